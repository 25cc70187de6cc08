/*
 * Connects ChoosePositionActivity to its layout. It stores the title, search box and result list
 * in their fields, routes list taps to onItemClick, and sends back-button clicks through a
 * debouncing listener to onClick. unbind nulls the three fields but leaves both listeners on their
 * views.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

/**
 * Wires ChoosePositionActivity's bound fields and handlers, written by hand in the generated form.
 */
public class ChoosePositionActivity$$ViewBinder<T extends ChoosePositionActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choosePositionTitle, "field 'mChoosePositionTitle'");
    target.mChoosePositionTitle = finder.castView(view, R.id.choosePositionTitle, "field 'mChoosePositionTitle'");
    view = finder.findRequiredView(source, R.id.choosePositionSearch, "field 'mChoosePositionSearch'");
    target.mChoosePositionSearch = finder.castView(view, R.id.choosePositionSearch, "field 'mChoosePositionSearch'");
    // The list view is both stored and given the item listener, so its id must exist and the view
    // must be an AdapterView for the cast below to succeed.
    view = finder.findRequiredView(source, R.id.choosePositionListView, "field 'mChoosePositionListView' and method 'onItemClick'");
    target.mChoosePositionListView = finder.castView(view, R.id.choosePositionListView, "field 'mChoosePositionListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    // The back button is looked up only to attach its listener; it is not kept in a field.
    view = finder.findRequiredView(source, R.id.choosePositionBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mChoosePositionTitle = null;
    target.mChoosePositionSearch = null;
    target.mChoosePositionListView = null;
  }
}
