/*
 * Connects InvoiceInfoActivity to its inflated layout for ButterKnife. bind looks up each view by
 * id in source, stores the five form views in the target's package-visible fields, and attaches
 * click listeners to four views. Every listener calls the same target.onClick, which tells views
 * apart by id, so the ids wired here must match that switch. unbind undoes only the field
 * assignments.
 */
package com.garretor.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class InvoiceInfoActivity$$ViewBinder<T extends InvoiceInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when the id is absent from
    // the layout, so a renamed or removed view breaks binding at startup instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.invoiceInfoHead, "field 'mInvoiceInfoHead'");
    target.mInvoiceInfoHead = finder.castView(view, R.id.invoiceInfoHead, "field 'mInvoiceInfoHead'");
    view = finder.findRequiredView(source, R.id.invoiceInfoContent, "field 'mInvoiceInfoContent' and method 'onClick'");
    target.mInvoiceInfoContent = finder.castView(view, R.id.invoiceInfoContent, "field 'mInvoiceInfoContent'");
    // DebouncingOnClickListener ignores a click that follows too quickly after an earlier one,
    // which keeps a double tap from opening two dialogs or sending two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoiceInfoContactName, "field 'mInvoiceInfoContactName'");
    target.mInvoiceInfoContactName = finder.castView(view, R.id.invoiceInfoContactName, "field 'mInvoiceInfoContactName'");
    view = finder.findRequiredView(source, R.id.invoiceInfoContactPhone, "field 'mInvoiceInfoContactPhone'");
    target.mInvoiceInfoContactPhone = finder.castView(view, R.id.invoiceInfoContactPhone, "field 'mInvoiceInfoContactPhone'");
    view = finder.findRequiredView(source, R.id.invoiceInfoContactAddress, "field 'mInvoiceInfoContactAddress'");
    target.mInvoiceInfoContactAddress = finder.castView(view, R.id.invoiceInfoContactAddress, "field 'mInvoiceInfoContactAddress'");
    // The back, previous-info and submit views get listeners only; no field holds them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.invoiceInfoBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoicePreInfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoiceInfoSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the five form fields but leaves the click listeners attached to the views.
   */
  @Override public void unbind(T target) {
    target.mInvoiceInfoHead = null;
    target.mInvoiceInfoContent = null;
    target.mInvoiceInfoContactName = null;
    target.mInvoiceInfoContactPhone = null;
    target.mInvoiceInfoContactAddress = null;
  }
}
