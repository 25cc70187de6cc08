/*
 * Binds AllCouponActivity's pager and indicator fields. It routes the back view's clicks to
 * target.onClick through a debouncing listener. unbind nulls only the two fields and leaves the
 * listener in place.
 */
package com.garretor.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class AllCouponActivity$$ViewBinder<T extends AllCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw; castView then casts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.couponViewPager, "field 'mCouponViewPager'");
    target.mCouponViewPager = finder.castView(view, R.id.couponViewPager, "field 'mCouponViewPager'");
    view = finder.findRequiredView(source, R.id.CouponIndicator, "field 'mCouponIndicator'");
    target.mCouponIndicator = finder.castView(view, R.id.CouponIndicator, "field 'mCouponIndicator'");
    view = finder.findRequiredView(source, R.id.allCouponBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCouponViewPager = null;
    target.mCouponIndicator = null;
  }
}
