/*
 * Wires AboutActivity's views and click handlers once its layout exists: bind looks up two text
 * fields and three clickable views by id, and unbind clears the fields afterwards. All three click
 * views route to the same target.onClick, which tells them apart by view id.
 */
package com.garretor.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field in its message, if the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.appVersion, "field 'mAppVersion'");
    target.mAppVersion = finder.castView(view, R.id.appVersion, "field 'mAppVersion'");
    view = finder.findRequiredView(source, R.id.companyPhone, "field 'mCompanyPhone'");
    target.mCompanyPhone = finder.castView(view, R.id.companyPhone, "field 'mCompanyPhone'");
    view = finder.findRequiredView(source, R.id.aboutBack, "method 'onClick'");
    // The debouncing listener drops clicks that follow too closely on another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.aboutItemLayout01, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.aboutItemLayout02, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mAppVersion = null;
    target.mCompanyPhone = null;
  }
}
