/*
 * Static helpers that the booking tests call on the Robolectric main looper. fromMainScreen builds
 * the launching intent with a start place already filled in. The tests then click a place field
 * and call answer, which pops the picker that the form started for result and hands it a RESULT_OK
 * reply built by startPlace or arrivePlace. These use the same extra keys as the launching intent.
 * submitDespiteLowBalance handles the balance dialog only when it is the latest dialog and is
 * showing, so it is harmless to call after every submit.
 */
package com.garretor.user.booking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.dialog.SubmitOrderDialog;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the booking tests share beside TestApp: the extras the main screen opens a booking screen
 * with, answering the picker screen a form started, and the low-balance question.
 */
final class BookingTests {

    /**
     * Holds only static helpers; the private constructor keeps the class from being created.
     */
    private BookingTests() {
    }

    /** The extras MainActivity gives a booking screen (the location stand-in's fix, Shenzhen). */
    static Intent fromMainScreen(Context context, Class<? extends Activity> screen) {
        // The keys and coordinates match the ones startPlace writes, so a booking screen reads the
        // same extras whether they come from here or from a picker reply.
        Intent intent = new Intent(context, screen);
        intent.putExtra("startPosition", "市民中心");
        intent.putExtra("startPositionDetail", "深圳市福田区福中三路");
        intent.putExtra("startLatitude", 22.5431);
        intent.putExtra("startLongitude", 114.0579);
        return intent;
    }

    /** Answers the picker screen that the form started last with the given result. */
    static void answer(Activity host, Class<? extends Activity> picker, Intent result) {
        ShadowActivity shadow = shadowOf(host);
        // Pops the next queued for-result start; the form's click has to come right before this
        // call so that the popped start is the picker's.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertNotNull("a picker was started", started);
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        // Also drops the plain started-activity entry, so a later getNextStartedActivity in the
        // test looks past the picker.
        shadow.getNextStartedActivity();
        // Delivers the reply to the host's onActivityResult, matched to the request the popped
        // intent was started with.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, result);
    }

    /**
     * When the account's balance is below the expected cost the form asks first (SubmitOrderDialog):
     * takes its "司机代充" answer, which sends the order all the same.
     */
    static void submitDespiteLowBalance() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be an older one or already dismissed, hence both checks; with no
        // balance question showing, nothing is clicked and the submit goes on alone.
        if (dialog instanceof SubmitOrderDialog && dialog.isShowing()) {
            TextView title = (TextView) dialog.findViewById(R.id.contentTwoButtonContent);
            assertEquals("您的可用余额不足", title.getText().toString());
            // The cancel-labelled button is the one that still sends the order.
            TestApp.click(dialog.findViewById(R.id.contentTwoButtonCancel));
        }
    }

    /**
     * Reply extras for a destination pick; the detail line is the name followed by a fixed suffix,
     * so "A" gives "A详细地址".
     */
    static Intent arrivePlace(String name, double latitude, double longitude) {
        return new Intent().putExtra("arrivePosition", name).putExtra("arrivePositionDetail", name + "详细地址")
                .putExtra("arriveLatitude", latitude).putExtra("arriveLongitude", longitude);
    }

    static Intent startPlace(String name, double latitude, double longitude) {
        return new Intent().putExtra("startPosition", name).putExtra("startPositionDetail", name + "详细地址")
                .putExtra("startLatitude", latitude).putExtra("startLongitude", longitude);
    }
}
