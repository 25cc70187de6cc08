/*
 * Wires UserPayResultActivity to its layout when ButterKnife.bind runs. Four text views, for the
 * amount, the order number and the start and arrival addresses, are found by id and stored in the
 * activity's fields. The back and finish views get debounced listeners that both call onClick,
 * which closes the screen for either id. unbind clears only the four fields.
 */
package com.garretor.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class UserPayResultActivity$$ViewBinder<T extends UserPayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userPayResultMoney, "field 'mUserPayResultMoney'");
    // castView infers the target type from the field it is assigned to, so no explicit type
    // argument is written.
    target.mUserPayResultMoney = finder.castView(view, R.id.userPayResultMoney, "field 'mUserPayResultMoney'");
    view = finder.findRequiredView(source, R.id.userPayResultNumber, "field 'mUserPayResultNumber'");
    target.mUserPayResultNumber = finder.castView(view, R.id.userPayResultNumber, "field 'mUserPayResultNumber'");
    view = finder.findRequiredView(source, R.id.userPayResultStartPosition, "field 'mUserPayResultStartPosition'");
    target.mUserPayResultStartPosition = finder.castView(view, R.id.userPayResultStartPosition, "field 'mUserPayResultStartPosition'");
    view = finder.findRequiredView(source, R.id.userPayResultArrivePosition, "field 'mUserPayResultArrivePosition'");
    target.mUserPayResultArrivePosition = finder.castView(view, R.id.userPayResultArrivePosition, "field 'mUserPayResultArrivePosition'");
    view = finder.findRequiredView(source, R.id.userPayResultBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Finish behaves like back, since onClick closes the screen for both ids.
    view = finder.findRequiredView(source, R.id.userPayResultFinish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mUserPayResultMoney = null;
    target.mUserPayResultNumber = null;
    target.mUserPayResultStartPosition = null;
    target.mUserPayResultArrivePosition = null;
  }
}
