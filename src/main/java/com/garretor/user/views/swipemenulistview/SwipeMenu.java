/*
 * Holds an ordered list of items that only grows; getMenuItems returns the live list itself, so
 * changes made through it change the menu.
 */
package com.garretor.user.views.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The items one row shows when it is swiped open. A SwipeMenuCreator fills it, in the order the
 * items are added; that order gives the index passed to the item click listener.
 */
public class SwipeMenu {

    private List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
