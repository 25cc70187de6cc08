/*
 * Binds the cancel-reason screen's views and listeners to its activity with ButterKnife. bind
 * looks up each required view in source by resource id and casts it into the matching activity
 * field. It routes list item clicks to the activity's onItemClick, and clicks on the back and
 * confirm views to its onClick. unbind clears only the four view fields; the listeners stay
 * attached to their views.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

/**
 * The type parameter lets this binder fill any subclass of the activity, since it only touches
 * fields and methods that the activity declares.
 */
public class CancelOrderReasonActivity$$ViewBinder<T extends CancelOrderReasonActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * The quoted text in each lookup names the field or method in the error ButterKnife raises when
   * the id is absent from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancelOrderReasonDesc, "field 'mCancelOrderReasonDesc'");
    target.mCancelOrderReasonDesc = finder.castView(view, R.id.cancelOrderReasonDesc, "field 'mCancelOrderReasonDesc'");
    // One lookup serves both the list field and its item listener, so its description names both.
    view = finder.findRequiredView(source, R.id.cancelOrderReasonListView, "field 'mCancelOrderReasonListView' and method 'onItemClick'");
    target.mCancelOrderReasonListView = finder.castView(view, R.id.cancelOrderReasonListView, "field 'mCancelOrderReasonListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, R.id.cancelOrderReasonDescState, "field 'mCancelOrderReasonDescState'");
    target.mCancelOrderReasonDescState = finder.castView(view, R.id.cancelOrderReasonDescState, "field 'mCancelOrderReasonDescState'");
    view = finder.findRequiredView(source, R.id.cancelOrderReasonDescLayout, "field 'mCancelOrderReasonDescLayout'");
    target.mCancelOrderReasonDescLayout = finder.castView(view, R.id.cancelOrderReasonDescLayout, "field 'mCancelOrderReasonDescLayout'");
    view = finder.findRequiredView(source, R.id.cancelOrderReasonBack, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that follow in quick succession, so a rapid double
    // tap reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Back and confirm share target.onClick; the activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.cancelOrderReasonConfirm, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The back and confirm views were never stored in fields, so only the four bound fields need
   * clearing.
   */
  @Override public void unbind(T target) {
    target.mCancelOrderReasonDesc = null;
    target.mCancelOrderReasonListView = null;
    target.mCancelOrderReasonDescState = null;
    target.mCancelOrderReasonDescLayout = null;
  }
}
