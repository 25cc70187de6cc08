/*
 * Connects RechargeAndSpendListActivity to its layout: bind looks up the record list and the title
 * view by id and stores them in the activity's fields, and sends taps on the back view to the
 * activity's no-argument onClick. unbind clears only the two stored view fields.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class RechargeAndSpendListActivity$$ViewBinder<T extends RechargeAndSpendListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // layout, so the activity must set its content view before binding.
    view = finder.findRequiredView(source, R.id.rechargeSpendListView, "field 'mRechargeSpendListView'");
    target.mRechargeSpendListView = finder.<PullToRefreshListView>castView(view, R.id.rechargeSpendListView, "field 'mRechargeSpendListView'");
    view = finder.findRequiredView(source, R.id.rechargeSpendTitle, "field 'mRechargeSpendTitle'");
    target.mRechargeSpendTitle = finder.<TextView>castView(view, R.id.rechargeSpendTitle, "field 'mRechargeSpendTitle'");
    view = finder.findRequiredView(source, R.id.rechargeSpendBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRechargeSpendListView = null;
    target.mRechargeSpendTitle = null;
  }
}
