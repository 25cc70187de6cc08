/*
 * Wires an InvoiceByJourneyActivity to its inflated layout for ButterKnife. bind looks up each
 * view by id in the source and casts it into the matching field on the target. It also attaches
 * listeners that pass switch changes to the target's onCheckedChanged, and back and next-page
 * clicks to its onClick. unbind clears the five view fields again but leaves the listeners on the
 * views.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class InvoiceByJourneyActivity$$ViewBinder<T extends InvoiceByJourneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without one of these ids fails here, and the quoted
    // text names the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.invoiceByJourneyMoney, "field 'mInvoiceByJourneyMoney'");
    target.mInvoiceByJourneyMoney = finder.castView(view, R.id.invoiceByJourneyMoney, "field 'mInvoiceByJourneyMoney'");
    view = finder.findRequiredView(source, R.id.invoiceByJourneyListView, "field 'mInvoiceByJourneyListView'");
    target.mInvoiceByJourneyListView = finder.castView(view, R.id.invoiceByJourneyListView, "field 'mInvoiceByJourneyListView'");
    view = finder.findRequiredView(source, R.id.invoiceByJourneyTotalMoney, "field 'mInvoiceByJourneyTotalMoney'");
    target.mInvoiceByJourneyTotalMoney = finder.castView(view, R.id.invoiceByJourneyTotalMoney, "field 'mInvoiceByJourneyTotalMoney'");
    view = finder.findRequiredView(source, R.id.invoiceByJourneyNumber, "field 'mInvoiceByJourneyNumber'");
    target.mInvoiceByJourneyNumber = finder.castView(view, R.id.invoiceByJourneyNumber, "field 'mInvoiceByJourneyNumber'");
    view = finder.findRequiredView(source, R.id.invoiceByJourneySwitchButton, "field 'mInvoiceByJourneySwitchButton' and method 'onCheckedChanged'");
    target.mInvoiceByJourneySwitchButton = finder.castView(view, R.id.invoiceByJourneySwitchButton, "field 'mInvoiceByJourneySwitchButton'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p0, p1);

        }
      });
    view = finder.findRequiredView(source, R.id.invoiceByJourneyBack, "method 'onClick'");
    // Both click targets use ButterKnife's debouncing listener, which drops clicks that come in
    // too quickly after one it has already accepted.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.invoiceByJourneyNextPage, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mInvoiceByJourneyMoney = null;
    target.mInvoiceByJourneyListView = null;
    target.mInvoiceByJourneyTotalMoney = null;
    target.mInvoiceByJourneyNumber = null;
    target.mInvoiceByJourneySwitchButton = null;
  }
}
