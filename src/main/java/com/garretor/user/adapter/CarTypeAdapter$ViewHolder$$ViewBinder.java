/*
 * Fills CarTypeAdapter.ViewHolder's mItemCarTypeName from the row view given to ButterKnife.bind.
 * findRequiredView fails with the quoted description if the row layout lacks the id, and unbind
 * clears the field.
 */
package com.garretor.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garretor.user.R;

/**
 * ButterKnife.bind in ViewHolder finds this class through the holder's class name.
 */
public class CarTypeAdapter$ViewHolder$$ViewBinder<T extends CarTypeAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.itemCarTypeName, "field 'mItemCarTypeName'");
        target.mItemCarTypeName = finder.castView(view, R.id.itemCarTypeName, "field 'mItemCarTypeName'");
    }

    @Override
    public void unbind(T target) {
        target.mItemCarTypeName = null;
    }
}
