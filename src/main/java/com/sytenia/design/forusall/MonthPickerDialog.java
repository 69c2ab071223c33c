/*
 * Small stand-in for the unserved month-and-year picker library, written for this app's calls
 * only: PlanetsReturn.chooseYearOnly uses it with no import, so it lives in this package.
 *
 * new MonthPickerDialog.Builder(context, listener, year, month).showYearOnly()
 *     .setYearRange(first, last).build().show()
 * shows a dialog with one wheel holding the years first..last (opening on 'year', clamped to the
 * range); OK calls listener.onDateSet(month, chosenYear) with the month given to the Builder,
 * Cancel closes it without a call. Only the year-only form is offered, as the app asks for.
 * Without setYearRange the range is 1900..2100, widened to include 'year'.
 */
package com.sytenia.design.forusall;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

public class MonthPickerDialog {

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private final AlertDialog dialog;

    private MonthPickerDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private static final int DEFAULT_FIRST_YEAR = 1900;
        private static final int DEFAULT_LAST_YEAR = 2100;

        private final Context context;
        private final OnDateSetListener listener;
        private final int year;
        private final int month;
        private int firstYear;
        private int lastYear;

        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            this.listener = listener;
            this.year = year;
            this.month = month;
            this.firstYear = Math.min(DEFAULT_FIRST_YEAR, year);
            this.lastYear = Math.max(DEFAULT_LAST_YEAR, year);
        }

        /** Only years are offered; this is the only form this stand-in has. */
        public Builder showYearOnly() {
            return this;
        }

        /** The first and last year offered (given in either order). */
        public Builder setYearRange(int first, int last) {
            this.firstYear = Math.min(first, last);
            this.lastYear = Math.max(first, last);
            return this;
        }

        public MonthPickerDialog build() {
            final NumberPicker years = new NumberPicker(context);
            years.setMinValue(firstYear);
            years.setMaxValue(lastYear);
            years.setValue(Math.max(firstYear, Math.min(lastYear, year)));
            years.setWrapSelectorWheel(false);
            years.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

            FrameLayout frame = new FrameLayout(context);
            frame.addView(years, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setView(frame)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (listener != null) {
                                listener.onDateSet(month, years.getValue());
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            return new MonthPickerDialog(dialog);
        }
    }
}
