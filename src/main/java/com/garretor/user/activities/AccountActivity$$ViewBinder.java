/*
 * Connects AccountActivity to its layout. bind looks up the account list and the back button in
 * source, stores the list in mAccountListView, and routes item taps to onItemClick and back taps
 * to onClick. unbind clears only the field and leaves both listeners on their views.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class AccountActivity$$ViewBinder<T extends AccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.accountListView, "field 'mAccountListView' and method 'onItemClick'");
    // findRequiredView fails with the given description when source has no accountListView, so
    // binding stops here for a layout without it.
    target.mAccountListView = finder.castView(view, R.id.accountListView, "field 'mAccountListView'");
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
    view = finder.findRequiredView(source, R.id.accountBack, "method 'onClick'");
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
    target.mAccountListView = null;
  }
}
