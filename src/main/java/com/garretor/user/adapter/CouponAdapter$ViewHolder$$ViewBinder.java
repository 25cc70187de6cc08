/*
 * Binds the six views of a coupon row into a CouponAdapter.ViewHolder through ButterKnife's Finder
 * and clears them again on unbind. Every lookup is required, so a row layout missing any of these
 * ids fails at bind time with the field's name in the message. Five views are cast to the holder
 * field's type, while the header is stored as a plain View.
 */
package com.garretor.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garretor.user.R;

public class CouponAdapter$ViewHolder$$ViewBinder<T extends CouponAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field, so a missing id is reported against the field
    // that needed it.
    view = finder.findRequiredView(source, R.id.couponName, "field 'mCouponName'");
    target.mCouponName = finder.castView(view, R.id.couponName, "field 'mCouponName'");
    view = finder.findRequiredView(source, R.id.couponExpiredTime, "field 'mCouponValidTime'");
    target.mCouponValidTime = finder.castView(view, R.id.couponExpiredTime, "field 'mCouponValidTime'");
    view = finder.findRequiredView(source, R.id.couponLimitValue, "field 'mCouponLimit'");
    target.mCouponLimit = finder.castView(view, R.id.couponLimitValue, "field 'mCouponLimit'");
    view = finder.findRequiredView(source, R.id.couponDenomination, "field 'mCouponMoney'");
    target.mCouponMoney = finder.castView(view, R.id.couponDenomination, "field 'mCouponMoney'");
    view = finder.findRequiredView(source, R.id.couponState, "field 'mCouponState'");
    target.mCouponState = finder.castView(view, R.id.couponState, "field 'mCouponState'");
    view = finder.findRequiredView(source, R.id.couponHead, "field 'mCouponHead'");
    target.mCouponHead = view;
  }

  /**
   * Nulls each field that bind set, one for one, so the holder no longer references the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.mCouponName = null;
    target.mCouponValidTime = null;
    target.mCouponLimit = null;
    target.mCouponMoney = null;
    target.mCouponState = null;
    target.mCouponHead = null;
  }
}
