/*
 * Binds the evaluation screen's title text, rating bar and comment field to the activity's fields
 * by view id. It also sends clicks on both the submit and back views to the activity's single
 * onClick(View), which tells them apart by id. unbind nulls the three fields but leaves both click
 * listeners attached.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class EvaluationActivity$$ViewBinder<T extends com.garretor.user.activities.EvaluationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the layout lacks this id, so a
    // missing view fails at bind time, not at first use.
    view = finder.findRequiredView(source, R.id.evaluationTitleText, "field 'mEvaluationTitleText'");
    target.mEvaluationTitleText = finder.castView(view, R.id.evaluationTitleText, "field 'mEvaluationTitleText'");
    view = finder.findRequiredView(source, R.id.evaluationAttitude, "field 'mEvaluationAttitude'");
    target.mEvaluationAttitude = finder.castView(view, R.id.evaluationAttitude, "field 'mEvaluationAttitude'");
    view = finder.findRequiredView(source, R.id.evaluationText, "field 'mEvaluationText'");
    target.mEvaluationText = finder.castView(view, R.id.evaluationText, "field 'mEvaluationText'");
    // The clicked view p0 is passed through so onClick can switch on its id;
    // DebouncingOnClickListener drops a rapid repeat tap, which keeps a double tap from submitting
    // twice.
    view = finder.findRequiredView(source, R.id.evaluationSubmit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // Back uses the same target method as submit; only the view id differs, and onClick's switch
    // picks the branch.
    view = finder.findRequiredView(source, R.id.evaluationBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEvaluationTitleText = null;
    target.mEvaluationAttitude = null;
    target.mEvaluationText = null;
  }
}
