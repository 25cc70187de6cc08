/*
 * Wires UserInfoActivity to its layout when ButterKnife.bind runs. bind first looks up the six
 * display and input views by id and casts them into the activity's fields. It then gives six
 * clickable views a debounced listener that forwards the clicked view to the single onClick(View),
 * which branches on its id. unbind clears only the six fields, and the listeners stay on the
 * views.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description when the id is absent from the
    // layout, so a renamed id shows up as soon as the screen is bound.
    view = finder.findRequiredView(source, R.id.userInfoPhone, "field 'mUserInfoPhone'");
    target.mUserInfoPhone = finder.<TextView>castView(view, R.id.userInfoPhone, "field 'mUserInfoPhone'");
    view = finder.findRequiredView(source, R.id.userInfoName, "field 'mUserInfoName'");
    target.mUserInfoName = finder.<EditText>castView(view, R.id.userInfoName, "field 'mUserInfoName'");
    view = finder.findRequiredView(source, R.id.userInfoSexMan, "field 'mUserInfoSexMan'");
    target.mUserInfoSexMan = finder.<RadioButton>castView(view, R.id.userInfoSexMan, "field 'mUserInfoSexMan'");
    view = finder.findRequiredView(source, R.id.userInfoSexWoman, "field 'mUserInfoSexWoman'");
    target.mUserInfoSexWoman = finder.<RadioButton>castView(view, R.id.userInfoSexWoman, "field 'mUserInfoSexWoman'");
    view = finder.findRequiredView(source, R.id.userInfoBirthday, "field 'mUserInfoBirthday'");
    target.mUserInfoBirthday = finder.<TextView>castView(view, R.id.userInfoBirthday, "field 'mUserInfoBirthday'");
    view = finder.findRequiredView(source, R.id.userInfoEmail, "field 'mUserInfoEmail'");
    target.mUserInfoEmail = finder.<EditText>castView(view, R.id.userInfoEmail, "field 'mUserInfoEmail'");
    view = finder.findRequiredView(source, R.id.userInfoBack, "method 'onClick'");
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The birthday view is looked up a second time. It is both the mUserInfoBirthday field and a
    // click target that opens the date picker.
    view = finder.findRequiredView(source, R.id.userInfoBirthday, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userInfoSave, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userInfoShareLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userInfoMessageLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Also routed to onClick, where it opens the exit-login dialog rather than logging out at
    // once.
    view = finder.findRequiredView(source, R.id.userInfoExitLogin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mUserInfoPhone = null;
    target.mUserInfoName = null;
    target.mUserInfoSexMan = null;
    target.mUserInfoSexWoman = null;
    target.mUserInfoBirthday = null;
    target.mUserInfoEmail = null;
  }
}
