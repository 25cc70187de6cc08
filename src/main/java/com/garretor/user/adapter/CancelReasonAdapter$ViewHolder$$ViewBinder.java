/*
 * Fills CancelReasonAdapter.ViewHolder's mReasonDesc from the row view passed to ButterKnife.bind,
 * so the id is looked up in that row rather than in an activity. unbind clears the field.
 */
package com.garretor.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garretor.user.R;

/**
 * ButterKnife.bind in ViewHolder finds this class through the holder's class name.
 */
public class CancelReasonAdapter$ViewHolder$$ViewBinder<T extends CancelReasonAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.reasonDesc, "field 'mReasonDesc'");
        target.mReasonDesc = finder.castView(view, R.id.reasonDesc, "field 'mReasonDesc'");
    }

    @Override
    public void unbind(T target) {
        target.mReasonDesc = null;
    }
}
