package com.sytenia.design.forusall.CustomViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that never scrolls by itself: it lays out all of its items at full height and
 * leaves drags to the enclosing ScrollView, so the whole screen scrolls as one. Touches still
 * reach the item views.
 */
public class ScrollDisabledRecyclerView extends RecyclerView {

    public ScrollDisabledRecyclerView(@NonNull Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public ScrollDisabledRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public ScrollDisabledRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            // Let the layout manager lay out every item, as it does under a ScrollView.
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Never take the gesture from the item views for scrolling.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Not consuming the event lets it go on to the parent, which does the scrolling.
        return false;
    }
}
