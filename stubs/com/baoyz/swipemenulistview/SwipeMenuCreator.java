/*
 * Small stand-in for the unserved swipe-menu list library (com.baoyz.swipemenulistview),
 * written for this app's calls only (SaveChartChange/SaveChartListChange): builds the menu of
 * a row. SwipeMenuListView calls create once for each row view it makes.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
