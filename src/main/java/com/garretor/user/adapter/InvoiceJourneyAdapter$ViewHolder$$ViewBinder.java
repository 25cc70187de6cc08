/*
 * Binds the six row views of InvoiceJourneyAdapter.ViewHolder and releases them again.
 * ButterKnife.bind in the holder's constructor leads here. bind finds each id under the source
 * view and casts it into the matching field, and unbind nulls those fields.
 */
package com.garretor.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garretor.user.R;

public class InvoiceJourneyAdapter$ViewHolder$$ViewBinder<T extends InvoiceJourneyAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a row layout missing any of these ids fails binding with
        // the quoted field name instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.itemInvoiceJourneyOrderMoney, "field 'mItemInvoiceJourneyOrderMoney'");
        target.mItemInvoiceJourneyOrderMoney = finder.castView(view, R.id.itemInvoiceJourneyOrderMoney, "field 'mItemInvoiceJourneyOrderMoney'");
        view = finder.findRequiredView(source, R.id.itemInvoiceJourneyInvoiceMoney, "field 'mItemInvoiceJourneyInvoiceMoney'");
        target.mItemInvoiceJourneyInvoiceMoney = finder.castView(view, R.id.itemInvoiceJourneyInvoiceMoney, "field 'mItemInvoiceJourneyInvoiceMoney'");
        view = finder.findRequiredView(source, R.id.itemInvoiceJourneyTime, "field 'mItemInvoiceJourneyTime'");
        target.mItemInvoiceJourneyTime = finder.castView(view, R.id.itemInvoiceJourneyTime, "field 'mItemInvoiceJourneyTime'");
        view = finder.findRequiredView(source, R.id.itemInvoiceJourneyStartPosition, "field 'mItemInvoiceJourneyStartPosition'");
        target.mItemInvoiceJourneyStartPosition = finder.castView(view, R.id.itemInvoiceJourneyStartPosition, "field 'mItemInvoiceJourneyStartPosition'");
        view = finder.findRequiredView(source, R.id.itemInvoiceJourneyArrivePosition, "field 'mItemInvoiceJourneyArrivePosition'");
        target.mItemInvoiceJourneyArrivePosition = finder.castView(view, R.id.itemInvoiceJourneyArrivePosition, "field 'mItemInvoiceJourneyArrivePosition'");
        // The check box field is typed AppCompatCheckBox, so this id must be that widget or a
        // subclass of it. Any other view under the id fails the cast, with the field name in the
        // message.
        view = finder.findRequiredView(source, R.id.itemInvoiceJourneyCheckBox, "field 'mItemInvoiceJourneyCheckBox'");
        target.mItemInvoiceJourneyCheckBox = finder.castView(view, R.id.itemInvoiceJourneyCheckBox, "field 'mItemInvoiceJourneyCheckBox'");
    }

    @Override
    public void unbind(T target) {
        // After this the holder's fields stay null until bind runs again.
        target.mItemInvoiceJourneyOrderMoney = null;
        target.mItemInvoiceJourneyInvoiceMoney = null;
        target.mItemInvoiceJourneyTime = null;
        target.mItemInvoiceJourneyStartPosition = null;
        target.mItemInvoiceJourneyArrivePosition = null;
        target.mItemInvoiceJourneyCheckBox = null;
    }
}
