/*
 * Wires UnCompletedJourneyActivity's views when ButterKnife.bind runs. The list view is stored in
 * mUnCompletedJourneyListView and given an item listener that forwards all four arguments to
 * onItemClick. The back view gets a debounced listener that calls the no-argument onClick. unbind
 * clears only the field.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class UnCompletedJourneyActivity$$ViewBinder<T extends UnCompletedJourneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.unCompletedJourneyListView, "field 'mUnCompletedJourneyListView' and method 'onItemClick'");
    target.mUnCompletedJourneyListView = finder.<ListView>castView(view, R.id.unCompletedJourneyListView, "field 'mUnCompletedJourneyListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Row clicks are passed straight through without debouncing, unlike clicks on the back
          // view.
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.unCompletedJourneyBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view is dropped because onClick takes no parameter.
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mUnCompletedJourneyListView = null;
  }
}
