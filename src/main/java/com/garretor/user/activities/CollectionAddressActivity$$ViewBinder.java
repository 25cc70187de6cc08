/*
 * Connects the views of a CollectionAddressActivity to its fields and its click handler. bind
 * looks up five views by resource id and casts them into the activity's fields. It then gives four
 * clickable views a listener that forwards each click to the activity's single onClick method,
 * which tells the views apart by id. unbind clears the five view fields again, so bind must run
 * before the activity touches them.
 */
package com.garretor.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class CollectionAddressActivity$$ViewBinder<T extends com.garretor.user.activities.CollectionAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error containing the given description if the id is
   * absent from source, so every listed id must exist in the layout; castView then converts the
   * found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collectionCompanyAddress, "field 'mCollectionCompanyAddress'");
    target.mCollectionCompanyAddress = finder.castView(view, R.id.collectionCompanyAddress, "field 'mCollectionCompanyAddress'");
    view = finder.findRequiredView(source, R.id.collectionCompanyAddressDetail, "field 'mCollectionCompanyAddressDetail'");
    target.mCollectionCompanyAddressDetail = finder.castView(view, R.id.collectionCompanyAddressDetail, "field 'mCollectionCompanyAddressDetail'");
    view = finder.findRequiredView(source, R.id.collectionHomeAddress, "field 'mCollectionHomeAddress'");
    target.mCollectionHomeAddress = finder.castView(view, R.id.collectionHomeAddress, "field 'mCollectionHomeAddress'");
    view = finder.findRequiredView(source, R.id.collectionHomeAddressDetail, "field 'mCollectionHomeAddressDetail'");
    target.mCollectionHomeAddressDetail = finder.castView(view, R.id.collectionHomeAddressDetail, "field 'mCollectionHomeAddressDetail'");
    view = finder.findRequiredView(source, R.id.collectionAddressListView, "field 'mCollectionAddressListView'");
    target.mCollectionAddressListView = finder.castView(view, R.id.collectionAddressListView, "field 'mCollectionAddressListView'");
    view = finder.findRequiredView(source, R.id.collectionAddressBack, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on back or add runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collectionAddAddress, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collectionCompanyAddressLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collectionHomeAddressLayout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five view fields are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mCollectionCompanyAddress = null;
    target.mCollectionCompanyAddressDetail = null;
    target.mCollectionHomeAddress = null;
    target.mCollectionHomeAddressDetail = null;
    target.mCollectionAddressListView = null;
  }
}
