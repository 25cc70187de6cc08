/*
 * Wires the order detail screen's text fields and back button to views found by id in the given
 * source. bind looks up each of the fourteen TextView fields by resource id and assigns it to the
 * activity, then attaches a click handler on the back view that forwards to the activity's
 * onClick. unbind clears the same fields afterwards, so bind must run before any of them are read.
 */
package com.garretor.user.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

public class GongHangOrderDetail$$ViewBinder<T extends GongHangOrderDetail> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, so a layout missing any of these ids fails right
     * away instead of leaving a field null.
     */
    @Override
    public void bind( final ButterKnife.Finder finder, final T target, Object source ) {
        View view;
        // The string passed with each id is only the label used in the error message when the view
        // is absent or of the wrong type.
        view = finder.findRequiredView( source, R.id.orderTypeMessage, "field 'orderTypeMessage'" );
        // castView converts the found view to the field's declared type, TextView here, and
        // reports a mismatch using the same label.
        target.orderTypeMessage = finder.castView( view, R.id.orderTypeMessage, "field 'orderTypeMessage'" );
        view = finder.findRequiredView( source, R.id.company_name, "field 'companyName'" );
        target.companyName = finder.castView( view, R.id.company_name, "field 'companyName'" );
        view = finder.findRequiredView( source, R.id.begin_time_mes, "field 'beginTimeMes'" );
        target.beginTimeMes = finder.castView( view, R.id.begin_time_mes, "field 'beginTimeMes'" );
        view = finder.findRequiredView( source, R.id.end_time_mes, "field 'endTimeMes'" );
        target.endTimeMes = finder.castView( view, R.id.end_time_mes, "field 'endTimeMes'" );
        view = finder.findRequiredView( source, R.id.person_name, "field 'personName'" );
        target.personName = finder.castView( view, R.id.person_name, "field 'personName'" );
        view = finder.findRequiredView( source, R.id.person_phone_num, "field 'personPhoneNum'" );
        target.personPhoneNum = finder.castView( view, R.id.person_phone_num, "field 'personPhoneNum'" );
        view = finder.findRequiredView( source, R.id.order_state, "field 'orderState'" );
        target.orderState = finder.castView( view, R.id.order_state, "field 'orderState'" );
        view = finder.findRequiredView( source, R.id.begin_address_mes, "field 'beginAddressMes'" );
        target.beginAddressMes = finder.castView( view, R.id.begin_address_mes, "field 'beginAddressMes'" );
        view = finder.findRequiredView( source, R.id.end_address_mes, "field 'endAddressMes'" );
        target.endAddressMes = finder.castView( view, R.id.end_address_mes, "field 'endAddressMes'" );
        view = finder.findRequiredView( source, R.id.car_type_message, "field 'carTypeMessage'" );
        target.carTypeMessage = finder.castView( view, R.id.car_type_message, "field 'carTypeMessage'" );
        view = finder.findRequiredView( source, R.id.car_brande_message, "field 'carBrandeMessage'" );
        target.carBrandeMessage = finder.castView( view, R.id.car_brande_message, "field 'carBrandeMessage'" );
        view = finder.findRequiredView( source, R.id.car_amount_message, "field 'carAmountMessage'" );
        target.carAmountMessage = finder.castView( view, R.id.car_amount_message, "field 'carAmountMessage'" );
        view = finder.findRequiredView( source, R.id.comment_message, "field 'commentMessage'" );
        target.commentMessage = finder.castView( view, R.id.comment_message, "field 'commentMessage'" );
        view = finder.findRequiredView( source, R.id.cash_pledge, "field 'cashPledge'" );
        target.cashPledge = finder.castView( view, R.id.cash_pledge, "field 'cashPledge'" );
        // The back view is looked up only to attach the listener; no field keeps it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView( source, R.id.waitingPayJourneyDetailBack, "method 'onClick'" );
        // DebouncingOnClickListener ignores further clicks that arrive before it resets, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                // target is a final parameter, which lets the anonymous listener capture it and
                // call back into the activity.
                target.onClick( p0 );
            }
        } );
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity stops holding views from a
     * released layout.
     */
    @Override
    public void unbind( T target ) {
        target.orderTypeMessage = null;
        target.companyName = null;
        target.beginTimeMes = null;
        target.endTimeMes = null;
        target.personName = null;
        target.personPhoneNum = null;
        target.orderState = null;
        target.beginAddressMes = null;
        target.endAddressMes = null;
        target.carTypeMessage = null;
        target.carBrandeMessage = null;
        target.carAmountMessage = null;
        target.commentMessage = null;
        target.cashPledge = null;
    }
}
