/*
 * Fills the two TextView fields of a ChoosePositionAdapter row holder from the row's view, and
 * clears them again on unbind.
 */
package com.garretor.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garretor.user.R;

/**
 * ButterKnife.bind in ViewHolder finds this class through the holder's class name.
 */
public class ChoosePositionAdapter$ViewHolder$$ViewBinder<T extends ChoosePositionAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView looks the id up in source, and castView gives it the field's type. The
        // quoted field name is only the label ButterKnife puts in its error when the id is missing
        // or the view has another type.
        view = finder.findRequiredView(source, R.id.itemPositionName, "field 'mItemPositionName'");
        target.mItemPositionName = finder.castView(view, R.id.itemPositionName, "field 'mItemPositionName'");
        view = finder.findRequiredView(source, R.id.itemPositionDetail, "field 'mItemPositionDetail'");
        target.mItemPositionDetail = finder.castView(view, R.id.itemPositionDetail, "field 'mItemPositionDetail'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields drops the holder's references to the row's views.
        target.mItemPositionName = null;
        target.mItemPositionDetail = null;
    }
}
