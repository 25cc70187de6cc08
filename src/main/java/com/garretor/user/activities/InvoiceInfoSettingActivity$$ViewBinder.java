/*
 * Connects InvoiceInfoSettingActivity to its inflated layout for ButterKnife. bind finds each view
 * by id in source, stores the five form views in the target's fields and gives three views click
 * listeners that all call target.onClick, which branches on the view id. unbind clears only the
 * stored fields.
 */
package com.garretor.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class InvoiceInfoSettingActivity$$ViewBinder<T extends InvoiceInfoSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with an exception naming the quoted field, so
    // layout and activity must keep the same ids.
    view = finder.findRequiredView(source, R.id.invoiceInfoSettingHead, "field 'mInvoiceInfoSettingHead'");
    target.mInvoiceInfoSettingHead = finder.castView(view, R.id.invoiceInfoSettingHead, "field 'mInvoiceInfoSettingHead'");
    // The content view is both stored and clickable, because tapping it opens the content picker
    // in onClick.
    view = finder.findRequiredView(source, R.id.invoiceInfoSettingContent, "field 'mInvoiceInfoSettingContent' and method 'onClick'");
    target.mInvoiceInfoSettingContent = finder.castView(view, R.id.invoiceInfoSettingContent, "field 'mInvoiceInfoSettingContent'");
    // The debouncing listener ignores a click that comes too soon after an earlier one, so a
    // double tap on add sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoiceInfoSettingContactName, "field 'mInvoiceInfoSettingContactName'");
    target.mInvoiceInfoSettingContactName = finder.castView(view, R.id.invoiceInfoSettingContactName, "field 'mInvoiceInfoSettingContactName'");
    view = finder.findRequiredView(source, R.id.invoiceInfoSettingContactPhone, "field 'mInvoiceInfoSettingContactPhone'");
    target.mInvoiceInfoSettingContactPhone = finder.castView(view, R.id.invoiceInfoSettingContactPhone, "field 'mInvoiceInfoSettingContactPhone'");
    view = finder.findRequiredView(source, R.id.invoiceInfoSettingContactAddress, "field 'mInvoiceInfoSettingContactAddress'");
    target.mInvoiceInfoSettingContactAddress = finder.castView(view, R.id.invoiceInfoSettingContactAddress, "field 'mInvoiceInfoSettingContactAddress'");
    // The back and add views get listeners only and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.invoiceInfoSettingBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invoiceInfoSettingAdd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the five form fields; listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mInvoiceInfoSettingHead = null;
    target.mInvoiceInfoSettingContent = null;
    target.mInvoiceInfoSettingContactName = null;
    target.mInvoiceInfoSettingContactPhone = null;
    target.mInvoiceInfoSettingContactAddress = null;
  }
}
