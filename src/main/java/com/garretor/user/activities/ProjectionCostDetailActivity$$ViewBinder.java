/*
 * Connects ProjectionCostDetailActivity to its inflated layout. bind looks up each view by
 * resource id, casts it to the type of the matching field and stores it on the target. It then
 * attaches a click handler on the back view that calls the target's onClick. unbind reverses only
 * the field assignments by nulling them, so the target must not touch these views after unbind
 * until bind runs again.
 */
package com.garretor.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class ProjectionCostDetailActivity$$ViewBinder<T extends ProjectionCostDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView call fails with an error naming
    // the field in its description string if the id is absent from source, so a layout missing any
    // of these ids stops binding at that point and later fields stay unset.
    View view;
    view = finder.findRequiredView(source, R.id.projectionCostServiceCar, "field 'mProjectionCostServiceCar'");
    // castView converts the found view to the field's declared type (an ImageView here, TextViews
    // for the rest), failing with the same description if the layout uses an incompatible widget.
    target.mProjectionCostServiceCar = finder.castView(view, R.id.projectionCostServiceCar, "field 'mProjectionCostServiceCar'");
    view = finder.findRequiredView(source, R.id.projectionCostServiceCarDesc, "field 'mProjectionCostServiceCarDesc'");
    target.mProjectionCostServiceCarDesc = finder.castView(view, R.id.projectionCostServiceCarDesc, "field 'mProjectionCostServiceCarDesc'");
    view = finder.findRequiredView(source, R.id.projectionCostServiceCarType, "field 'mProjectionCostServiceCarType'");
    target.mProjectionCostServiceCarType = finder.castView(view, R.id.projectionCostServiceCarType, "field 'mProjectionCostServiceCarType'");
    view = finder.findRequiredView(source, R.id.projectionStartCost, "field 'mProjectionStartCost'");
    target.mProjectionStartCost = finder.castView(view, R.id.projectionStartCost, "field 'mProjectionStartCost'");
    view = finder.findRequiredView(source, R.id.projectionDurationCost, "field 'mProjectionDurationCost'");
    target.mProjectionDurationCost = finder.castView(view, R.id.projectionDurationCost, "field 'mProjectionDurationCost'");
    view = finder.findRequiredView(source, R.id.projectionKmCost, "field 'mProjectionKmCost'");
    target.mProjectionKmCost = finder.castView(view, R.id.projectionKmCost, "field 'mProjectionKmCost'");
    view = finder.findRequiredView(source, R.id.projectionLongKmCost, "field 'mProjectionLongKmCost'");
    target.mProjectionLongKmCost = finder.castView(view, R.id.projectionLongKmCost, "field 'mProjectionLongKmCost'");
    view = finder.findRequiredView(source, R.id.projectionTotalCost, "field 'mProjectionTotalCost'");
    target.mProjectionTotalCost = finder.castView(view, R.id.projectionTotalCost, "field 'mProjectionTotalCost'");
    view = finder.findRequiredView(source, R.id.projectionAddOne, "field 'mProjectionAddOne'");
    target.mProjectionAddOne = finder.castView(view, R.id.projectionAddOne, "field 'mProjectionAddOne'");
    view = finder.findRequiredView(source, R.id.projectionAddTwo, "field 'mProjectionAddTwo'");
    target.mProjectionAddTwo = finder.castView(view, R.id.projectionAddTwo, "field 'mProjectionAddTwo'");
    view = finder.findRequiredView(source, R.id.projectionAddThree, "field 'mProjectionAddThree'");
    target.mProjectionAddThree = finder.castView(view, R.id.projectionAddThree, "field 'mProjectionAddThree'");
    view = finder.findRequiredView(source, R.id.drivingChargeAddOne, "field 'mDrivingChargeAddOne'");
    target.mDrivingChargeAddOne = finder.castView(view, R.id.drivingChargeAddOne, "field 'mDrivingChargeAddOne'");
    view = finder.findRequiredView(source, R.id.driverChargeCost, "field 'mDriverChargeCost'");
    target.mDriverChargeCost = finder.castView(view, R.id.driverChargeCost, "field 'mDriverChargeCost'");
    // The back view is looked up only to attach a listener; no field holds it, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.projectionCostDetailBack, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listener on the back view stays attached and still refers to
    // the target.
    target.mProjectionCostServiceCar = null;
    target.mProjectionCostServiceCarDesc = null;
    target.mProjectionCostServiceCarType = null;
    target.mProjectionStartCost = null;
    target.mProjectionDurationCost = null;
    target.mProjectionKmCost = null;
    target.mProjectionLongKmCost = null;
    target.mProjectionTotalCost = null;
    target.mProjectionAddOne = null;
    target.mProjectionAddTwo = null;
    target.mProjectionAddThree = null;
    target.mDrivingChargeAddOne = null;
    target.mDriverChargeCost = null;
  }
}
