/*
 * Connects ChoosePlaneNumberActivity to its layout. It stores the flight-number edit box and the
 * history list view, and routes list taps to onItemClick. The back and confirm buttons both go
 * through debouncing listeners to the single onClick, which switches on the view id. unbind nulls
 * both fields and leaves the listeners attached.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

/**
 * Wires ChoosePlaneNumberActivity's bound fields and handlers, written by hand in the generated
 * form.
 */
public class ChoosePlaneNumberActivity$$ViewBinder<T extends ChoosePlaneNumberActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choosePlaneNumberEdit, "field 'mChoosePlaneNumberEdit'");
    target.mChoosePlaneNumberEdit = finder.castView(view, R.id.choosePlaneNumberEdit, "field 'mChoosePlaneNumberEdit'");
    // The description names both the field and the method, so a missing id reports every binding
    // that depends on it.
    view = finder.findRequiredView(source, R.id.choosePlaneNumberListView, "field 'mChoosePlaneNumberListView' and method 'onItemClick'");
    target.mChoosePlaneNumberListView = finder.castView(view, R.id.choosePlaneNumberListView, "field 'mChoosePlaneNumberListView'");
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
    view = finder.findRequiredView(source, R.id.choosePlaneNumberBack, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Confirm shares onClick with back, so another button added here also needs a case in the
    // activity's switch, or its clicks do nothing.
    view = finder.findRequiredView(source, R.id.choosePlaneNumberConfirm, "method 'onClick'");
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
    target.mChoosePlaneNumberEdit = null;
    target.mChoosePlaneNumberListView = null;
  }
}
