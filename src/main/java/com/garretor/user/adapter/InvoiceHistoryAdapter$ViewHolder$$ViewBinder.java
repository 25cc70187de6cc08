/*
 * Fills the seven TextView fields of an InvoiceHistoryAdapter.ViewHolder from a row view, and
 * later clears them. ButterKnife.bind in the holder's constructor leads to bind. bind looks up
 * each id under the source view and assigns the cast result to the matching field. unbind sets the
 * same fields back to null.
 */
package com.garretor.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garretor.user.R;

public class InvoiceHistoryAdapter$ViewHolder$$ViewBinder<T extends InvoiceHistoryAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair first finds the view by id, failing with the quoted field name in the message
        // if the row layout lacks it, and then casts it to the field's type. A layout that drops
        // or retypes one of these ids therefore fails binding for the whole row instead of leaving
        // a null field.
        view = finder.findRequiredView(source, R.id.itemInvoiceHistoryMoney, "field 'mItemInvoiceHistoryMoney'");
        target.mItemInvoiceHistoryMoney = finder.castView(view, R.id.itemInvoiceHistoryMoney, "field 'mItemInvoiceHistoryMoney'");
        view = finder.findRequiredView(source, R.id.itemInvoiceHistoryTime, "field 'mItemInvoiceHistoryTime'");
        target.mItemInvoiceHistoryTime = finder.castView(view, R.id.itemInvoiceHistoryTime, "field 'mItemInvoiceHistoryTime'");
        view = finder.findRequiredView(source, R.id.itemInvoiceHistoryType, "field 'mItemInvoiceHistoryType'");
        target.mItemInvoiceHistoryType = finder.castView(view, R.id.itemInvoiceHistoryType, "field 'mItemInvoiceHistoryType'");
        view = finder.findRequiredView(source, R.id.itemInvoiceHistoryContactName, "field 'mItemInvoiceHistoryContactName'");
        target.mItemInvoiceHistoryContactName = finder.castView(view, R.id.itemInvoiceHistoryContactName, "field 'mItemInvoiceHistoryContactName'");
        view = finder.findRequiredView(source, R.id.itemInvoiceHistoryContactPhone, "field 'mItemInvoiceHistoryContactPhone'");
        target.mItemInvoiceHistoryContactPhone = finder.castView(view, R.id.itemInvoiceHistoryContactPhone, "field 'mItemInvoiceHistoryContactPhone'");
        view = finder.findRequiredView(source, R.id.itemInvoiceHistoryContactAddress, "field 'mItemInvoiceHistoryContactAddress'");
        target.mItemInvoiceHistoryContactAddress = finder.castView(view, R.id.itemInvoiceHistoryContactAddress, "field 'mItemInvoiceHistoryContactAddress'");
        view = finder.findRequiredView(source, R.id.itemInvoiceState, "field 'mItemInvoiceState'");
        target.mItemInvoiceState = finder.castView(view, R.id.itemInvoiceState, "field 'mItemInvoiceState'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder drop its references to the row's views; they stay
        // null until bind runs again.
        target.mItemInvoiceHistoryMoney = null;
        target.mItemInvoiceHistoryTime = null;
        target.mItemInvoiceHistoryType = null;
        target.mItemInvoiceHistoryContactName = null;
        target.mItemInvoiceHistoryContactPhone = null;
        target.mItemInvoiceHistoryContactAddress = null;
        target.mItemInvoiceState = null;
    }
}
