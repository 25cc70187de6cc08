/*
 * Connects ShareActivity to its layout: bind looks up the recycler view, the share code text and
 * the share message text by id and stores them in the activity's fields. Taps on the back view and
 * the copy-code view both go to the same onClick(View), which tells them apart by the view's id.
 * unbind clears the three view fields but leaves the click listeners in place.
 */
package com.garretor.user.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shareRecyclerView, "field 'mShareRecyclerView'");
    target.mShareRecyclerView = finder.<RecyclerView>castView(view, R.id.shareRecyclerView, "field 'mShareRecyclerView'");
    view = finder.findRequiredView(source, R.id.shareCode, "field 'mShareCode'");
    target.mShareCode = finder.<TextView>castView(view, R.id.shareCode, "field 'mShareCode'");
    view = finder.findRequiredView(source, R.id.shareMessage, "field 'mShareMessage'");
    target.mShareMessage = finder.<TextView>castView(view, R.id.shareMessage, "field 'mShareMessage'");
    view = finder.findRequiredView(source, R.id.shareBack, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap runs onClick once; the tapped view p0 is passed on so its id can be switched
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shareCopyCode, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mShareRecyclerView = null;
    target.mShareCode = null;
    target.mShareMessage = null;
  }
}
