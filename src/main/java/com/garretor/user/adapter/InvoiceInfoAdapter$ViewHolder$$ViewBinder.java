package com.garretor.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garretor.user.R;

public class InvoiceInfoAdapter$ViewHolder$$ViewBinder<T extends InvoiceInfoAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.itemInvoiceInfoHead, "field 'mItemInvoiceInfoHead'");
        target.mItemInvoiceInfoHead = (TextView) finder.castView(view, R.id.itemInvoiceInfoHead, "field 'mItemInvoiceInfoHead'");
        view = (View) finder.findRequiredView(source, R.id.itemInvoiceInfoContactName, "field 'mItemInvoiceInfoContactName'");
        target.mItemInvoiceInfoContactName = (TextView) finder.castView(view, R.id.itemInvoiceInfoContactName, "field 'mItemInvoiceInfoContactName'");
        view = (View) finder.findRequiredView(source, R.id.itemInvoiceInfoContactPhone, "field 'mItemInvoiceInfoContactPhone'");
        target.mItemInvoiceInfoContactPhone = (TextView) finder.castView(view, R.id.itemInvoiceInfoContactPhone, "field 'mItemInvoiceInfoContactPhone'");
        view = (View) finder.findRequiredView(source, R.id.itemInvoiceInfoContactAddress, "field 'mItemInvoiceInfoContactAddress'");
        target.mItemInvoiceInfoContactAddress = (TextView) finder.castView(view, R.id.itemInvoiceInfoContactAddress, "field 'mItemInvoiceInfoContactAddress'");
    }

    @Override
    public void unbind(T target) {
        target.mItemInvoiceInfoHead = null;
        target.mItemInvoiceInfoContactName = null;
        target.mItemInvoiceInfoContactPhone = null;
        target.mItemInvoiceInfoContactAddress = null;
    }
}
