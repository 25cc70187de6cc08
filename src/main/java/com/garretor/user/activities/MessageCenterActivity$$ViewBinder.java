/*
 * Connects MessageCenterActivity to its layout. bind stores the swipe-menu message list and the
 * empty-state text in their fields with explicit casts, and sends clicks on the back view to
 * onClick through a debouncing listener. unbind clears the two fields.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.TextView;
import com.garretor.user.views.swipemenulistview.SwipeMenuListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.messageCenterListView, "field 'mMessageCenterListView'");
    // The explicit type argument fixes the cast target, so a view of another type at this id fails
    // here.
    target.mMessageCenterListView = finder.<SwipeMenuListView>castView(view, R.id.messageCenterListView, "field 'mMessageCenterListView'");
    view = finder.findRequiredView(source, R.id.messageCenterEmpty, "field 'mMessageCenterEmpty'");
    target.mMessageCenterEmpty = finder.<TextView>castView(view, R.id.messageCenterEmpty, "field 'mMessageCenterEmpty'");
    view = finder.findRequiredView(source, R.id.messageCenterBack, "method 'onClick'");
    // Debouncing drops a rapid second click, so finish runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // The back listener is left on its view.
    target.mMessageCenterListView = null;
    target.mMessageCenterEmpty = null;
  }
}
