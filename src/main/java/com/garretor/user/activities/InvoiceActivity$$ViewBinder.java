/*
 * Connects InvoiceActivity to its layout. bind finds the history list and casts it into
 * mInvoiceHistoryListView, then attaches debouncing click listeners to the back,
 * invoice-by-journey and invoice-by-money views, all calling the activity's single onClick. unbind
 * clears only the list field.
 */
package com.garretor.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class InvoiceActivity$$ViewBinder<T extends InvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, naming the field in its message.
    view = finder.findRequiredView(source, R.id.invoiceHistoryListView, "field 'mInvoiceHistoryListView'");
    target.mInvoiceHistoryListView = finder.castView(view, R.id.invoiceHistoryListView, "field 'mInvoiceHistoryListView'");
    view = finder.findRequiredView(source, R.id.invoiceBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoiceByJourney, "method 'onClick'");
    // Each view gets its own listener instance, but all of them pass the clicked view to onClick,
    // which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoiceByMoney, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Listeners attached in bind are not removed here.
    target.mInvoiceHistoryListView = null;
  }
}
