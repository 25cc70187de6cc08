/*
 * Base adapter whose rows allow swiping unless a subclass overrides the check.
 */
package com.garretor.user.views.swipemenulistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {
	public boolean getSwipeEnableByPosition(int position) {
		return true;
	}
}
