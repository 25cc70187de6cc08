/*
 * Connects the name and phone TextViews of a HistoryPassengerAdapter row holder to their ids in
 * the row view, and clears them on unbind.
 */
package com.garretor.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garretor.user.R;

/**
 * ButterKnife.bind in ViewHolder finds this class through the holder's class name.
 */
public class HistoryPassengerAdapter$ViewHolder$$ViewBinder<T extends HistoryPassengerAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView needs the id in the row layout, and castView needs it to be a TextView.
        // When either fails, ButterKnife's error names the quoted field.
        view = finder.findRequiredView(source, R.id.itemHistoryPassengerName, "field 'mItemHistoryPassengerName'");
        target.mItemHistoryPassengerName = finder.castView(view, R.id.itemHistoryPassengerName, "field 'mItemHistoryPassengerName'");
        view = finder.findRequiredView(source, R.id.itemHistoryPassengerPhone, "field 'mItemHistoryPassengerPhone'");
        target.mItemHistoryPassengerPhone = finder.castView(view, R.id.itemHistoryPassengerPhone, "field 'mItemHistoryPassengerPhone'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder keeps no views, so its fields must be bound again before use.
        target.mItemHistoryPassengerName = null;
        target.mItemHistoryPassengerPhone = null;
    }
}
