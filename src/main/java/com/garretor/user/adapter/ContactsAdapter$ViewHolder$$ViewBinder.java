package com.garretor.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garretor.user.R;

/**
 * ButterKnife.bind in ViewHolder finds this class through the holder's class name.
 */
public class ContactsAdapter$ViewHolder$$ViewBinder<T extends ContactsAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id is looked up and then cast to the field's type in one pair of calls. The quoted
        // field name is the text ButterKnife reports if the id is missing or the view is not of
        // the field's type.
        view = finder.findRequiredView(source, R.id.itemContactsCatalog, "field 'mItemContactsCatalog'");
        target.mItemContactsCatalog = finder.castView(view, R.id.itemContactsCatalog, "field 'mItemContactsCatalog'");
        view = finder.findRequiredView(source, R.id.itemContactsName, "field 'mItemContactsName'");
        target.mItemContactsName = finder.castView(view, R.id.itemContactsName, "field 'mItemContactsName'");
        view = finder.findRequiredView(source, R.id.itemContactsPhone, "field 'mItemContactsPhone'");
        target.mItemContactsPhone = finder.castView(view, R.id.itemContactsPhone, "field 'mItemContactsPhone'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding clears all three fields, so the holder no longer points at the row's views;
        // they must be bound again before reuse.
        target.mItemContactsCatalog = null;
        target.mItemContactsName = null;
        target.mItemContactsPhone = null;
    }
}
