/*
 * Binds the four TextView fields of RechargeAndSpendAdapter.ViewHolder from a row view, using
 * required lookups and casts. Binding fails with the quoted field name if an id is missing or has
 * the wrong type. unbind nulls the same four fields.
 */
package com.garretor.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garretor.user.R;

public class RechargeAndSpendAdapter$ViewHolder$$ViewBinder<T extends RechargeAndSpendAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup stands alone, so the order of these pairs does not matter.
        view = finder.findRequiredView(source, R.id.recordTime, "field 'mRecordTime'");
        target.mRecordTime = finder.castView(view, R.id.recordTime, "field 'mRecordTime'");
        view = finder.findRequiredView(source, R.id.recordWay, "field 'mRecordWay'");
        target.mRecordWay = finder.castView(view, R.id.recordWay, "field 'mRecordWay'");
        view = finder.findRequiredView(source, R.id.recordMoney, "field 'mRecordMoney'");
        target.mRecordMoney = finder.castView(view, R.id.recordMoney, "field 'mRecordMoney'");
        view = finder.findRequiredView(source, R.id.recordComment, "field 'mRecordComment'");
        target.mRecordComment = finder.castView(view, R.id.recordComment, "field 'mRecordComment'");
    }

    @Override
    public void unbind(T target) {
        target.mRecordTime = null;
        target.mRecordWay = null;
        target.mRecordMoney = null;
        target.mRecordComment = null;
    }
}
