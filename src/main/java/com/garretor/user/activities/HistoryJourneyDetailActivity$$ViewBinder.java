/*
 * Connects each view field and click handler of HistoryJourneyDetailActivity to its view in the
 * inflated layout. bind looks up every view by resource id, casts it to the field's type and
 * stores it on the target. It also attaches a click listener that forwards to the target's single
 * onClick method for five ids. unbind clears only the stored view fields. bind has to run after
 * the layout is set, and unbind reverses the field part of it.
 */
package com.garretor.user.activities;

import android.view.View;

import com.garretor.user.R;

/**
 * Views are looked up through the Finder, so the same code serves any source the Finder can
 * search. The target is passed in as the activity itself.
 */
public class HistoryJourneyDetailActivity$$ViewBinder<T extends HistoryJourneyDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> { 
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) { 
    View view; 
    // findRequiredView fails with an exception if the id is absent from the layout. The
    // description string names the field or method that needed the view, so that failure message
    // points at the right member.
    view = finder.findRequiredView(source, R.id.historyJourneyDetailDriverImage, "field 'mHistoryJourneyDetailDriverImage'");

    // castView casts to the declared field type, here RoundImageView. A layout whose view under
    // this id has a different class fails at this step instead of later, when the field is used.
    target.mHistoryJourneyDetailDriverImage  = finder.castView(view, R.id.historyJourneyDetailDriverImage, "field 'mHistoryJourneyDetailDriverImage'");

    view = finder.findRequiredView(source, R.id.historyJourneyDetailDriverInfo, "field 'mHistoryJourneyDetailDriverInfo'");

    target.mHistoryJourneyDetailDriverInfo  = finder.castView(view, R.id.historyJourneyDetailDriverInfo, "field 'mHistoryJourneyDetailDriverInfo'");

    view = finder.findRequiredView(source, R.id.historyJourneyDetailNumber, "field 'mHistoryJourneyDetailNumber'");

    target.mHistoryJourneyDetailNumber  = finder.castView(view, R.id.historyJourneyDetailNumber, "field 'mHistoryJourneyDetailNumber'");

    view = finder.findRequiredView(source, R.id.historyJourneyDetailType, "field 'mHistoryJourneyDetailType'");

    target.mHistoryJourneyDetailType  = finder.castView(view, R.id.historyJourneyDetailType, "field 'mHistoryJourneyDetailType'");

    view = finder.findRequiredView(source, R.id.historyJourneyDetailStartPosition, "field 'mHistoryJourneyDetailStartPosition'");

    target.mHistoryJourneyDetailStartPosition  = finder.castView(view, R.id.historyJourneyDetailStartPosition, "field 'mHistoryJourneyDetailStartPosition'");

    view = finder.findRequiredView(source, R.id.historyJourneyDetailArrivePosition, "field 'mHistoryJourneyDetailArrivePosition'");

    target.mHistoryJourneyDetailArrivePosition  = finder.castView(view, R.id.historyJourneyDetailArrivePosition, "field 'mHistoryJourneyDetailArrivePosition'");

    view = finder.findRequiredView(source, R.id.historyJourneyDetailUseCarTime, "field 'mHistoryJourneyDetailUseCarTime'");

    target.mHistoryJourneyDetailUseCarTime  = finder.castView(view, R.id.historyJourneyDetailUseCarTime, "field 'mHistoryJourneyDetailUseCarTime'");

    view = finder.findRequiredView(source, R.id.historyJourneyDetailTotalDistance, "field 'mHistoryJourneyDetailTotalDistance'");

    target.mHistoryJourneyDetailTotalDistance  = finder.castView(view, R.id.historyJourneyDetailTotalDistance, "field 'mHistoryJourneyDetailTotalDistance'");

    view = finder.findRequiredView(source, R.id.historyJourneyDetailTotalDuration, "field 'mHistoryJourneyDetailTotalDuration'");

    target.mHistoryJourneyDetailTotalDuration  = finder.castView(view, R.id.historyJourneyDetailTotalDuration, "field 'mHistoryJourneyDetailTotalDuration'");

    view = finder.findRequiredView(source, R.id.historyJourneyDetailTime, "field 'mHistoryJourneyDetailTime'");

    target.mHistoryJourneyDetailTime  = finder.castView(view, R.id.historyJourneyDetailTime, "field 'mHistoryJourneyDetailTime'");

    view = finder.findRequiredView(source, R.id.historyJourneyDetailPayStatus, "field 'mHistoryJourneyDetailPayStatus'");

    target.mHistoryJourneyDetailPayStatus  = finder.castView(view, R.id.historyJourneyDetailPayStatus, "field 'mHistoryJourneyDetailPayStatus'");

    view = finder.findRequiredView(source, R.id.historyJourneyDetailTotalCost, "field 'mHistoryJourneyDetailTotalCost'");

    target.mHistoryJourneyDetailTotalCost  = finder.castView(view, R.id.historyJourneyDetailTotalCost, "field 'mHistoryJourneyDetailTotalCost'");

    // This id serves both as a field and as a click target, so the same looked-up view is stored
    // and then given a listener. The description mentions both uses.
    view = finder.findRequiredView(source, R.id.historyJourneyDetailEvaluation, "field 'mHistoryJourneyDetailEvaluation' and method 'onClick'");

    target.mHistoryJourneyDetailEvaluation  = finder.castView(view, R.id.historyJourneyDetailEvaluation, "field 'mHistoryJourneyDetailEvaluation'");

    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. All five
    // listeners call the same target.onClick, which tells the sources apart by view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.historyJourneyDetailAttitude, "field 'mHistoryJourneyDetailAttitude'");

    target.mHistoryJourneyDetailAttitude  = finder.castView(view, R.id.historyJourneyDetailAttitude, "field 'mHistoryJourneyDetailAttitude'");

    view = finder.findRequiredView(source, R.id.historyJourneyDetailTotalCostDetailLayout, "field 'mHistoryJourneyDetailTotalCostDetailLayout'");

    target.mHistoryJourneyDetailTotalCostDetailLayout  = finder.castView(view, R.id.historyJourneyDetailTotalCostDetailLayout, "field 'mHistoryJourneyDetailTotalCostDetailLayout'");

    view = finder.findRequiredView(source, R.id.historyJourneyDetailCollectionDriverImage, "field 'mHistoryJourneyDetailCollectionDriverImage'");

    target.mHistoryJourneyDetailCollectionDriverImage  = finder.castView(view, R.id.historyJourneyDetailCollectionDriverImage, "field 'mHistoryJourneyDetailCollectionDriverImage'");

    view = finder.findRequiredView(source, R.id.historyJourneyDetailCollectionDriver, "field 'mHistoryJourneyDetailCollectionDriver'");

    target.mHistoryJourneyDetailCollectionDriver  = finder.castView(view, R.id.historyJourneyDetailCollectionDriver, "field 'mHistoryJourneyDetailCollectionDriver'");

    // Back, call driver, cost detail and collect driver are click-only: they get a listener but no
    // field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.historyJourneyDetailBack, "method 'onClick'");

    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() { 
      @Override public void doClick(android.view.View p0) { 
        target.onClick( p0 ); 
      }
    });

    view = finder.findRequiredView(source, R.id.historyJourneyDetailCallDriver, "method 'onClick'");

    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() { 
      @Override public void doClick(android.view.View p0) { 
        target.onClick( p0 ); 
      }
    });

    view = finder.findRequiredView(source, R.id.historyJourneyDetailTotalCostDetail, "method 'onClick'");

    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() { 
      @Override public void doClick(android.view.View p0) { 
        target.onClick( p0 ); 
      }
    });

    view = finder.findRequiredView(source, R.id.historyJourneyDetailCollectionDriverLayout, "method 'onClick'");

    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() { 
      @Override public void doClick(android.view.View p0) { 
        target.onClick( p0 ); 
      }
    });
  }

  /**
   * Only the seventeen view fields are set to null. Listeners attached in bind stay on the views,
   * so a click after unbind still reaches target.onClick.
   */
  @Override public void unbind(T target) { 
    target.mHistoryJourneyDetailDriverImage = null;
    target.mHistoryJourneyDetailDriverInfo = null;
    target.mHistoryJourneyDetailNumber = null;
    target.mHistoryJourneyDetailType = null;
    target.mHistoryJourneyDetailStartPosition = null;
    target.mHistoryJourneyDetailArrivePosition = null;
    target.mHistoryJourneyDetailUseCarTime = null;
    target.mHistoryJourneyDetailTotalDistance = null;
    target.mHistoryJourneyDetailTotalDuration = null;
    target.mHistoryJourneyDetailTime = null;
    target.mHistoryJourneyDetailPayStatus = null;
    target.mHistoryJourneyDetailTotalCost = null;
    target.mHistoryJourneyDetailEvaluation = null;
    target.mHistoryJourneyDetailAttitude = null;
    target.mHistoryJourneyDetailTotalCostDetailLayout = null;
    target.mHistoryJourneyDetailCollectionDriverImage = null;
    target.mHistoryJourneyDetailCollectionDriver = null;
  } 
}
