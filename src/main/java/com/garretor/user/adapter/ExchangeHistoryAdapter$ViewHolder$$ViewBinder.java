/*
 * Connects the name, value and time TextViews of an ExchangeHistoryAdapter row holder to their ids
 * in the row view, and clears them on unbind.
 */
package com.garretor.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garretor.user.R;

/**
 * ButterKnife.bind in ExchangeHistoryAdapter.ViewHolder reaches this class by the holder's class
 * name with $$ViewBinder appended, so the two names must change together.
 */
public class ExchangeHistoryAdapter$ViewHolder$$ViewBinder<T extends ExchangeHistoryAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.exchangeName, "field 'mExchangeName'");
        target.mExchangeName = finder.castView(view, R.id.exchangeName, "field 'mExchangeName'");
        view = finder.findRequiredView(source, R.id.exchangeValue, "field 'mExchangeValue'");
        target.mExchangeValue = finder.castView(view, R.id.exchangeValue, "field 'mExchangeValue'");
        view = finder.findRequiredView(source, R.id.exchangeTime, "field 'mExchangeTime'");
        target.mExchangeTime = finder.castView(view, R.id.exchangeTime, "field 'mExchangeTime'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field releases the holder's hold on the row's views.
        target.mExchangeName = null;
        target.mExchangeValue = null;
        target.mExchangeTime = null;
    }
}
