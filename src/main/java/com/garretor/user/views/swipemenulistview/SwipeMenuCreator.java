/*
 * Single-method callback that receives a SwipeMenu through create.
 */
package com.garretor.user.views.swipemenulistview;

public interface SwipeMenuCreator {

	public void create(SwipeMenu menu);

}
