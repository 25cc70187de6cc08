/*
 * Collects the booking screen's views into the activity's fields and routes their clicks to it.
 * bind looks up each id in source through the Finder and casts the view into the matching field of
 * target. The clickable views get listeners that all call the one target.onClick, which dispatches
 * on the view id. bind has to run before the activity touches any bound field. unbind clears those
 * fields again, but it leaves the listeners attached to the views.
 */
package com.garretor.user.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garretor.user.R;

/**
 * T can be the activity or any subclass of it, since bind only touches fields and the onClick
 * method declared on GarreTorBookingCarActivity.
 */
public class GarreTorBookingCarActivity$$ViewBinder<T extends GarreTorBookingCarActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the ids are searched in; the activity passes itself through
     * ButterKnife.bind(this). findRequiredView throws if an id is missing from the layout, and the
     * description string goes into that error message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing view is reported
        // against everything that needs it.
        view = finder.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onClick'");
        target.leftButton = finder.castView(view, R.id.left_button, "field 'leftButton'");
        // A DebouncingOnClickListener drops clicks that come in before an earlier click has been
        // handled, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'onClick'");
        target.rightButton = finder.castView(view, R.id.right_button, "field 'rightButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The underline views only get fields, not click listeners, because initTableBar only
        // changes their visibility.
        view = finder.findRequiredView(source, R.id.left_line, "field 'leftLine'");
        target.leftLine = finder.castView(view, R.id.left_line, "field 'leftLine'");
        view = finder.findRequiredView(source, R.id.right_line, "field 'rightLine'");
        target.rightLine = finder.castView(view, R.id.right_line, "field 'rightLine'");
        view = finder.findRequiredView(source, R.id.begin_time_message, "field 'beginTimeMessage' and method 'onClick'");
        target.beginTimeMessage = finder.castView(view, R.id.begin_time_message, "field 'beginTimeMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.end_time_message, "field 'endTimeMessage' and method 'onClick'");
        target.endTimeMessage = finder.castView(view, R.id.end_time_message, "field 'endTimeMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.begin_address_message, "field 'beginAddressMessage' and method 'onClick'");
        target.beginAddressMessage = finder.castView(view, R.id.begin_address_message, "field 'beginAddressMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.end_address_message, "field 'endAddressMessage' and method 'onClick'");
        target.endAddressMessage = finder.castView(view, R.id.end_address_message, "field 'endAddressMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are read or filled by the activity but are not wired to onClick: the
        // spinners report through their own item listeners, and the text fields are only read on
        // commit.
        view = finder.findRequiredView(source, R.id.company_layout, "field 'companyLayout'");
        target.companyLayout = finder.castView(view, R.id.company_layout, "field 'companyLayout'");
        view = finder.findRequiredView(source, R.id.choice_car_brand, "field 'choiceCarBrand'");
        target.choiceCarBrand = finder.castView(view, R.id.choice_car_brand, "field 'choiceCarBrand'");
        view = finder.findRequiredView(source, R.id.choice_car_type, "field 'choiceCarType'");
        target.choiceCarType = finder.castView(view, R.id.choice_car_type, "field 'choiceCarType'");
        view = finder.findRequiredView(source, R.id.passenger_name, "field 'passengerName'");
        target.passengerName = finder.castView(view, R.id.passenger_name, "field 'passengerName'");
        view = finder.findRequiredView(source, R.id.company_name, "field 'companyName'");
        target.companyName = finder.castView(view, R.id.company_name, "field 'companyName'");
        view = finder.findRequiredView(source, R.id.passenger_phone_nu, "field 'passengerPhoneNu'");
        target.passengerPhoneNu = finder.castView(view, R.id.passenger_phone_nu, "field 'passengerPhoneNu'");
        view = finder.findRequiredView(source, R.id.comment_message, "field 'commentMessage'");
        target.commentMessage = finder.castView(view, R.id.comment_message, "field 'commentMessage'");
        view = finder.findRequiredView(source, R.id.car_amount_message, "field 'carAmountMessage'");
        target.carAmountMessage = finder.castView(view, R.id.car_amount_message, "field 'carAmountMessage'");
        // The back icon and the commit button have no field, so their description names only the
        // method and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.bookingCarBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.commit_button, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the sixteen fields bound above are cleared here; the click listeners set in bind stay
     * on their views.
     */
    @Override public void unbind(T target) {
        target.leftButton = null;
        target.rightButton = null;
        target.leftLine = null;
        target.rightLine = null;
        target.beginTimeMessage = null;
        target.endTimeMessage = null;
        target.beginAddressMessage = null;
        target.endAddressMessage = null;
        target.companyLayout = null;
        target.choiceCarBrand = null;
        target.choiceCarType = null;
        target.passengerName = null;
        target.companyName = null;
        target.passengerPhoneNu = null;
        target.commentMessage = null;
        target.carAmountMessage = null;
    }
}
