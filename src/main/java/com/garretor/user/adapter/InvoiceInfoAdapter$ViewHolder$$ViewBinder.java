/*
 * Connects the four TextViews of an InvoiceInfoAdapter row holder to their ids in the row view:
 * the invoice head and the contact's name, phone and address. It nulls all four on unbind.
 */
package com.garretor.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garretor.user.R;

/**
 * ButterKnife.bind in InvoiceInfoAdapter.ViewHolder looks this class up by the holder's class
 * name. Renaming the holder or its adapter means renaming this class too, or binding finds
 * nothing.
 */
public class InvoiceInfoAdapter$ViewHolder$$ViewBinder<T extends InvoiceInfoAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id must be present in the row view and be a TextView, or binding fails with an
        // error naming the quoted field.
        view = finder.findRequiredView(source, R.id.itemInvoiceInfoHead, "field 'mItemInvoiceInfoHead'");
        target.mItemInvoiceInfoHead = finder.castView(view, R.id.itemInvoiceInfoHead, "field 'mItemInvoiceInfoHead'");
        view = finder.findRequiredView(source, R.id.itemInvoiceInfoContactName, "field 'mItemInvoiceInfoContactName'");
        target.mItemInvoiceInfoContactName = finder.castView(view, R.id.itemInvoiceInfoContactName, "field 'mItemInvoiceInfoContactName'");
        view = finder.findRequiredView(source, R.id.itemInvoiceInfoContactPhone, "field 'mItemInvoiceInfoContactPhone'");
        target.mItemInvoiceInfoContactPhone = finder.castView(view, R.id.itemInvoiceInfoContactPhone, "field 'mItemInvoiceInfoContactPhone'");
        view = finder.findRequiredView(source, R.id.itemInvoiceInfoContactAddress, "field 'mItemInvoiceInfoContactAddress'");
        target.mItemInvoiceInfoContactAddress = finder.castView(view, R.id.itemInvoiceInfoContactAddress, "field 'mItemInvoiceInfoContactAddress'");
    }

    @Override
    public void unbind(T target) {
        target.mItemInvoiceInfoHead = null;
        target.mItemInvoiceInfoContactName = null;
        target.mItemInvoiceInfoContactPhone = null;
        target.mItemInvoiceInfoContactAddress = null;
    }
}
