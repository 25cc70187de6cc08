/*
 * Binds BusinessAccountDetailActivity's five balance text fields and three clickable rows by id.
 * The back view and the two history rows each get their own debouncing listener. All three
 * listeners call target.onClick, which switches on the view id. unbind sets the five text fields
 * back to null but leaves the click listeners attached to their views.
 */
package com.garretor.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class BusinessAccountDetailActivity$$ViewBinder<T extends BusinessAccountDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming the field, if the layout lacks the id, so all eight views must
    // exist for bind to complete.
    view = finder.findRequiredView(source, R.id.balance, "field 'mBalance'");
    target.mBalance = finder.castView(view, R.id.balance, "field 'mBalance'");
    view = finder.findRequiredView(source, R.id.unUserableBalance, "field 'mUnUserableBalance'");
    target.mUnUserableBalance = finder.castView(view, R.id.unUserableBalance, "field 'mUnUserableBalance'");
    view = finder.findRequiredView(source, R.id.useableBalance, "field 'mUseableBalance'");
    target.mUseableBalance = finder.castView(view, R.id.useableBalance, "field 'mUseableBalance'");
    view = finder.findRequiredView(source, R.id.historySpend, "field 'mHistorySpend'");
    target.mHistorySpend = finder.castView(view, R.id.historySpend, "field 'mHistorySpend'");
    view = finder.findRequiredView(source, R.id.historyRecharge, "field 'mHistoryRecharge'");
    target.mHistoryRecharge = finder.castView(view, R.id.historyRecharge, "field 'mHistoryRecharge'");
    // These descriptions name onClick because these views only carry listeners and fill no field.
    view = finder.findRequiredView(source, R.id.businessAccountBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.historySpendLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.historyRechargeLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the fields are cleared; nothing here removes the listeners, which still hold the target.
   */
  @Override public void unbind(T target) {
    target.mBalance = null;
    target.mUnUserableBalance = null;
    target.mUseableBalance = null;
    target.mHistorySpend = null;
    target.mHistoryRecharge = null;
  }
}
