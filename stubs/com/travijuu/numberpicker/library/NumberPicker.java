/*
 * Small stand-in for the unserved number-picker library (com.travijuu.numberpicker.library),
 * written for this app's calls only (PlanetTransition/FinalPlanetTransition reads getValue() of
 * the day, month, year, hour and minute pickers of bottom_shoeet_layout).
 *
 * A row of three parts: a minus button, the value, a plus button. The buttons step the value by
 * one and keep it within [min, max]; a button is disabled at its end of the range.
 * XML attributes (declared by the app in res/values/attrs_numberpicker.xml, styleable
 * "NumberPicker", read through the app's R): app:min (default 0), app:max (default 100; raised
 * to min if lower), app:value (default min; clamped to [min, max]).
 */
package com.travijuu.numberpicker.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sytenia.design.forusall.R;

public class NumberPicker extends LinearLayout {

    private static final int DEFAULT_MIN = 0;
    private static final int DEFAULT_MAX = 100;

    private int min = DEFAULT_MIN;
    private int max = DEFAULT_MAX;
    private int value = DEFAULT_MIN;

    private TextView minusButton;
    private TextView valueView;
    private TextView plusButton;

    public NumberPicker(Context context) {
        super(context);
        init(context, null, 0);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        int initial = DEFAULT_MIN;
        boolean hasValue = false;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker, defStyleAttr, 0);
            try {
                min = a.getInt(R.styleable.NumberPicker_min, DEFAULT_MIN);
                max = a.getInt(R.styleable.NumberPicker_max, DEFAULT_MAX);
                hasValue = a.hasValue(R.styleable.NumberPicker_value);
                initial = a.getInt(R.styleable.NumberPicker_value, min);
            } finally {
                a.recycle();
            }
        }
        if (max < min) {
            max = min;
        }
        value = clamp(hasValue ? initial : min);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        minusButton = makeButton(context, "\u2212", "Decrease");
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        valueView.setMinEms(Math.max(String.valueOf(min).length(), String.valueOf(max).length()));
        plusButton = makeButton(context, "+", "Increase");

        addView(minusButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(plusButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        minusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                show(clamp(value - 1));
            }
        });
        plusButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                show(clamp(value + 1));
            }
        });
        show(value);
    }

    private TextView makeButton(Context context, String text, String description) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setContentDescription(description);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics()));
        button.setPadding(pad, pad / 2, pad, pad / 2);
        TypedValue outValue = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                && outValue.resourceId != 0) {
            button.setBackgroundResource(outValue.resourceId);
        }
        button.setClickable(true);
        return button;
    }

    private int clamp(int v) {
        return Math.max(min, Math.min(max, v));
    }

    private void show(int newValue) {
        value = newValue;
        valueView.setText(String.valueOf(value));
        minusButton.setEnabled(value > min);
        plusButton.setEnabled(value < max);
    }

    /** The value shown, always within [min, max]. */
    public int getValue() {
        return value;
    }
}
