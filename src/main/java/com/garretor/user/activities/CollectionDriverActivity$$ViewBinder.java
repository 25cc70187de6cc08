/*
 * Binds CollectionDriverActivity's swipe list and empty-state text into its fields and sends
 * debounced back-button clicks to its onClick. unbind clears both fields. If any of the three ids
 * is missing from the layout, findRequiredView fails during bind.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.TextView;
import com.garretor.user.views.swipemenulistview.SwipeMenuListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class CollectionDriverActivity$$ViewBinder<T extends CollectionDriverActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collectionDriverListView, "field 'mCollectionDriverListView'");
    // The explicit type argument makes castView return a SwipeMenuListView, which matches the
    // field the activity uses for its swipe menu.
    target.mCollectionDriverListView = finder.<SwipeMenuListView>castView(view, R.id.collectionDriverListView, "field 'mCollectionDriverListView'");
    view = finder.findRequiredView(source, R.id.collectionDriverEmpty, "field 'mCollectionDriverEmpty'");
    target.mCollectionDriverEmpty = finder.<TextView>castView(view, R.id.collectionDriverEmpty, "field 'mCollectionDriverEmpty'");
    view = finder.findRequiredView(source, R.id.collectionDriverBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCollectionDriverListView = null;
    target.mCollectionDriverEmpty = null;
  }
}
