package com.garretor.user.views.swipemenulistview;

public abstract interface SwipeMenuCreator {

	/**
	 * Called with the menu to fill. Nothing is returned, so content goes into that object.
	 */
	public abstract void create(SwipeMenu menu);

}
