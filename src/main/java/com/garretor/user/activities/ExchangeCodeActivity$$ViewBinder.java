/*
 * Connects ExchangeCodeActivity to its layout. bind looks up the code input and the history list
 * by id, casts them into the activity's fields, and sends clicks on the back and confirm buttons
 * to the activity's one onClick method. unbind only nulls the two fields.
 */
package com.garretor.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class ExchangeCodeActivity$$ViewBinder<T extends ExchangeCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, quoting this field description, if the layout lacks the id, so the
    // layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.exchangeCodeInput, "field 'mExchangeCodeInput'");
    target.mExchangeCodeInput = finder.castView(view, R.id.exchangeCodeInput, "field 'mExchangeCodeInput'");
    view = finder.findRequiredView(source, R.id.exchangeHistoryListView, "field 'mExchangeHistoryListView'");
    target.mExchangeHistoryListView = finder.castView(view, R.id.exchangeHistoryListView, "field 'mExchangeHistoryListView'");
    view = finder.findRequiredView(source, R.id.exchangeCodeBack, "method 'onClick'");
    // The debouncing listener ignores a click that follows too quickly on one just handled, so a
    // fast double tap on confirm does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.exchangeCodeConfirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Listeners set in bind stay on their views; only the field references are cleared.
    target.mExchangeCodeInput = null;
    target.mExchangeHistoryListView = null;
  }
}
