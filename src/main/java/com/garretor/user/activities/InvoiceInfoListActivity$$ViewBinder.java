/*
 * Connects InvoiceInfoListActivity to its layout. bind stores the invoice-info list in
 * mInvoiceInfoListView and sends clicks on the back and add views to onClick through debouncing
 * listeners. unbind clears only the list field.
 */
package com.garretor.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class InvoiceInfoListActivity$$ViewBinder<T extends InvoiceInfoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout must define this id; otherwise findRequiredView fails, quoting the field name.
    view = finder.findRequiredView(source, R.id.invoiceInfoListView, "field 'mInvoiceInfoListView'");
    target.mInvoiceInfoListView = finder.castView(view, R.id.invoiceInfoListView, "field 'mInvoiceInfoListView'");
    view = finder.findRequiredView(source, R.id.invoiceInfoListBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoiceInfoListAdd, "method 'onClick'");
    // Debouncing keeps a quick double tap on add from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Click listeners set in bind stay attached.
    target.mInvoiceInfoListView = null;
  }
}
