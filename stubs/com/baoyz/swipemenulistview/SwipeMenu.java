/*
 * Small stand-in for the unserved swipe-menu list library (com.baoyz.swipemenulistview),
 * written for this app's calls only (SaveChartChange/SaveChartListChange): the menu of one row,
 * filled by a SwipeMenuCreator with addMenuItem. Items are indexed in the order they are added.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    private final Context context;
    private final List<SwipeMenuItem> items = new ArrayList<>();

    SwipeMenu(Context context) {
        this.context = context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    Context getContext() {
        return context;
    }

    List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
