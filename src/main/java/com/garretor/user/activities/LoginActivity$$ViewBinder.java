package com.garretor.user.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

/**
 * Wires the LoginActivity views by id. Three of them also get click listeners that forward to
 * target.onClick, where the view id picks the branch.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // goes into that error.
    view = (View) finder.findRequiredView(source, R.id.loginBack, "field 'mLoginBack' and method 'onClick'");
    target.mLoginBack = (ImageView) finder.castView(view, R.id.loginBack, "field 'mLoginBack'");
    // The debouncing listener drops a second click posted before the main loop runs again, so a
    // double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.phoneNumber, "field 'mPhoneNumber'");
    target.mPhoneNumber = (EditText) finder.castView(view, R.id.phoneNumber, "field 'mPhoneNumber'");
    view = (View) finder.findRequiredView(source, R.id.getPassword, "field 'mGetPassword' and method 'onClick'");
    target.mGetPassword = (Button) finder.castView(view, R.id.getPassword, "field 'mGetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = (EditText) finder.castView(view, R.id.password, "field 'mPassword'");
    view = (View) finder.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onClick'");
    target.mLogin = (Button) finder.castView(view, R.id.login, "field 'mLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.protocol, "field 'mProtocol'");
    target.mProtocol = (TextView) finder.castView(view, R.id.protocol, "field 'mProtocol'");
  }

  /**
   * Only the fields are cleared. The click listeners stay attached to the views.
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
