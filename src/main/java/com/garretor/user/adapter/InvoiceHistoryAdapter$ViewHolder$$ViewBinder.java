package com.garretor.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garretor.user.R;

/**
 * ButterKnife.bind in ViewHolder finds this class through the holder's class name, so the holder's
 * name and package must stay matched to it.
 */
public class InvoiceHistoryAdapter$ViewHolder$$ViewBinder<T extends InvoiceHistoryAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the inflated row, and castView throws
        // if that view is not a TextView. The field name in the message shows which binding
        // failed.
        view = (View) finder.findRequiredView(source, R.id.itemInvoiceHistoryMoney, "field 'mItemInvoiceHistoryMoney'");
        target.mItemInvoiceHistoryMoney = (TextView) finder.castView(view, R.id.itemInvoiceHistoryMoney, "field 'mItemInvoiceHistoryMoney'");
        view = (View) finder.findRequiredView(source, R.id.itemInvoiceHistoryTime, "field 'mItemInvoiceHistoryTime'");
        target.mItemInvoiceHistoryTime = (TextView) finder.castView(view, R.id.itemInvoiceHistoryTime, "field 'mItemInvoiceHistoryTime'");
        view = (View) finder.findRequiredView(source, R.id.itemInvoiceHistoryType, "field 'mItemInvoiceHistoryType'");
        target.mItemInvoiceHistoryType = (TextView) finder.castView(view, R.id.itemInvoiceHistoryType, "field 'mItemInvoiceHistoryType'");
        view = (View) finder.findRequiredView(source, R.id.itemInvoiceHistoryContactName, "field 'mItemInvoiceHistoryContactName'");
        target.mItemInvoiceHistoryContactName = (TextView) finder.castView(view, R.id.itemInvoiceHistoryContactName, "field 'mItemInvoiceHistoryContactName'");
        view = (View) finder.findRequiredView(source, R.id.itemInvoiceHistoryContactPhone, "field 'mItemInvoiceHistoryContactPhone'");
        target.mItemInvoiceHistoryContactPhone = (TextView) finder.castView(view, R.id.itemInvoiceHistoryContactPhone, "field 'mItemInvoiceHistoryContactPhone'");
        view = (View) finder.findRequiredView(source, R.id.itemInvoiceHistoryContactAddress, "field 'mItemInvoiceHistoryContactAddress'");
        target.mItemInvoiceHistoryContactAddress = (TextView) finder.castView(view, R.id.itemInvoiceHistoryContactAddress, "field 'mItemInvoiceHistoryContactAddress'");
        view = (View) finder.findRequiredView(source, R.id.itemInvoiceState, "field 'mItemInvoiceState'");
        target.mItemInvoiceState = (TextView) finder.castView(view, R.id.itemInvoiceState, "field 'mItemInvoiceState'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the holder drop its views. Each field stays null until bind
        // runs again.
        target.mItemInvoiceHistoryMoney = null;
        target.mItemInvoiceHistoryTime = null;
        target.mItemInvoiceHistoryType = null;
        target.mItemInvoiceHistoryContactName = null;
        target.mItemInvoiceHistoryContactPhone = null;
        target.mItemInvoiceHistoryContactAddress = null;
        target.mItemInvoiceState = null;
    }
}
