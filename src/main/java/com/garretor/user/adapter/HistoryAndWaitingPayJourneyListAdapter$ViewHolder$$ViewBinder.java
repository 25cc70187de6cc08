/*
 * Binds six TextViews of a journey row into HistoryAndWaitingPayJourneyListAdapter.ViewHolder
 * through ButterKnife's Finder and releases them on unbind. Every lookup is required, so the row
 * layout must contain all six ids, and each view found is cast to the type of its holder field.
 * The state field is spelled mjourneyOrderState here and in the holder, so renaming it means
 * changing both places.
 */
package com.garretor.user.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.garretor.user.R;

public class HistoryAndWaitingPayJourneyListAdapter$ViewHolder$$ViewBinder<T extends HistoryAndWaitingPayJourneyListAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups stop at the first missing id, so this order only decides which missing view is
    // reported first.
    view = finder.findRequiredView(source, R.id.journeyOrderType, "field 'mJourneyOrderType'");
    target.mJourneyOrderType = finder.castView(view, R.id.journeyOrderType, "field 'mJourneyOrderType'");
    view = finder.findRequiredView(source, R.id.journeyOrderState, "field 'mjourneyOrderState'");
    target.mjourneyOrderState = finder.castView(view, R.id.journeyOrderState, "field 'mjourneyOrderState'");
    view = finder.findRequiredView(source, R.id.journeyOrderStartPosition, "field 'mJourneyOrderStartPosition'");
    target.mJourneyOrderStartPosition = finder.castView(view, R.id.journeyOrderStartPosition, "field 'mJourneyOrderStartPosition'");
    view = finder.findRequiredView(source, R.id.journeyOrderEndPosition, "field 'mJourneyOrderEndPosition'");
    target.mJourneyOrderEndPosition = finder.castView(view, R.id.journeyOrderEndPosition, "field 'mJourneyOrderEndPosition'");
    view = finder.findRequiredView(source, R.id.journeyOrderBeginTime, "field 'mJourneyOrderBeginTime'");
    target.mJourneyOrderBeginTime = finder.castView(view, R.id.journeyOrderBeginTime, "field 'mJourneyOrderBeginTime'");
    view = finder.findRequiredView(source, R.id.journeyOrderEndTime, "field 'mJourneyOrderEndTime'");
    target.mJourneyOrderEndTime = finder.castView(view, R.id.journeyOrderEndTime, "field 'mJourneyOrderEndTime'");
  }

  /**
   * Nulls every field that bind set, matching them one for one, so a released holder keeps no
   * views of the row.
   */
  @Override public void unbind(T target) {
    target.mJourneyOrderType = null;
    target.mjourneyOrderState = null;
    target.mJourneyOrderStartPosition = null;
    target.mJourneyOrderEndPosition = null;
    target.mJourneyOrderBeginTime = null;
    target.mJourneyOrderEndTime = null;
  }
}
