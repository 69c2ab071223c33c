/*
 * Small stand-in for the unserved swipe-menu list library (com.baoyz.swipemenulistview),
 * written for this app's calls only (SaveChartChange/SaveChartListChange): one button of the
 * menu that a swiped row shows, with a background, a title, its colour and size, and a width.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {

    private final Context context;
    private Drawable background;
    private String title;
    private int titleColor = Color.WHITE;
    /** Text size in sp; 0 keeps the TextView's default size. */
    private int titleSize;
    /** Width in pixels; 0 or less gives a default width. */
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
    }

    /** Size of the title in sp. */
    public void setTitleSize(int size) {
        this.titleSize = size;
    }

    /** Width of this button in pixels. */
    public void setWidth(int width) {
        this.width = width;
    }

    Context getContext() {
        return context;
    }

    Drawable getBackground() {
        return background;
    }

    String getTitle() {
        return title;
    }

    int getTitleColor() {
        return titleColor;
    }

    int getTitleSize() {
        return titleSize;
    }

    int getWidth() {
        return width;
    }
}
