/*
 * Wires MoreActivity's views by resource id. Only qRCodeDesc is stored in a field. The back button
 * and the six rows just get listeners that forward every click to the activity's single onClick,
 * which switches on the view id. unbind therefore has only that one field to clear. Every view is
 * looked up with findRequiredView, so a layout missing any of these ids fails during bind, not
 * later on a click.
 */
package com.garretor.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The only binding that also fills a field; the rest below attach listeners only.
    view = finder.findRequiredView(source, R.id.qRCodeDesc, "field 'mQRCodeDesc'");
    target.mQRCodeDesc = finder.castView(view, R.id.qRCodeDesc, "field 'mQRCodeDesc'");
    // The description names just the method, because no field holds this view.
    view = finder.findRequiredView(source, R.id.moreBack, "method 'onClick'");
    // Each row gets its own debouncing listener, and they all feed the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collectionDriverLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collectionAddressLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moreItemLayout01, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moreItemLayout02, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moreItemLayout03, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.moreItemLayout04, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners on the seven clickable views are left in place.
   */
  @Override public void unbind(T target) {
    target.mQRCodeDesc = null;
  }
}
