/*
 * Binds the login screen's six views from a source by resource id and stores each in the matching
 * LoginActivity field. The back, get-code and login buttons also get a click listener that
 * forwards to the activity's single onClick, which switches on the view id. bind must run before
 * the activity reads any of these fields, and unbind clears the same six fields afterwards.
 */
package com.garretor.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout missing
    // loginBack stops binding here.
    view = finder.findRequiredView(source, R.id.loginBack, "field 'mLoginBack' and method 'onClick'");
    target.mLoginBack = finder.castView(view, R.id.loginBack, "field 'mLoginBack'");
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, R.id.phoneNumber, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, R.id.getPassword, "field 'mGetPassword' and method 'onClick'");
    target.mGetPassword = finder.castView(view, R.id.getPassword, "field 'mGetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onClick'");
    target.mLogin = finder.castView(view, R.id.login, "field 'mLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.protocol, "field 'mProtocol'");
    target.mProtocol = finder.castView(view, R.id.protocol, "field 'mProtocol'");
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mLoginBack = null;
    target.mPhoneNumber = null;
    target.mGetPassword = null;
    target.mPassword = null;
    target.mLogin = null;
    target.mProtocol = null;
  }
}
