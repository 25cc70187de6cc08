/*
 * Robolectric tests of GarreTorBookingCarActivity, the company car-booking form that the commuting
 * screen's title bar opens, against the test server. Bookings are checked through the server's
 * log. countBookings records how many "car booking " lines exist before each test, and saved
 * returns only the lines added after that. openForm starts the form from the commuting screen and
 * waits for its spinners. pickPlace answers the place picker, and the tests fill the text fields
 * with TestApp.type before they press commit.
 */
package com.garretor.user.commuting;

import static com.garretor.user.TestApp.text;
import static com.garretor.user.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.ChoosePositionActivity;
import com.garretor.user.activities.CommutingBusActivity;
import com.garretor.user.activities.GarreTorBookingCarActivity;
import com.garretor.user.activities.GongHangOrderDetail;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The car-booking form as the commuting screen's title bar opens it, and the booked order's detail,
 * against the server replacement's car models, brands and bookings.
 */
@RunWith(RobolectricTestRunner.class)
public class GarreTorBookingCarActivityTest {
    /** The car bookings the server had logged when the test began. */
    private int bookingsBefore;

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void countBookings() {
        // Counted before each test, so saved() skips lines that earlier tests on the same server
        // left in the log.
        bookingsBefore = TestApp.serverLog("car booking ").size();
    }

    /** The car bookings the server has logged since the test began. */
    private List<String> saved() {
        List<String> bookings = TestApp.serverLog("car booking ");
        // With 3 lines before the test and 4 now, this returns just the new one; it is a view over
        // the list read here.
        return bookings.subList(bookingsBefore, bookings.size());
    }

    /** Opens the form from the commuting screen's title bar, as the customer does. */
    private static GarreTorBookingCarActivity openForm() throws Exception {
        CommutingBusActivity commuting = Robolectric.buildActivity(CommutingBusActivity.class).setup().get();
        commuting.findViewById(R.id.commutingBusBookingCar).performClick();
        // The start recorded for the button is checked and reused to build the form, so the form
        // gets exactly the extras the commuting screen set.
        Intent started = shadowOf(commuting).getNextStartedActivity();
        assertEquals(GarreTorBookingCarActivity.class.getName(), started.getComponent().getClassName());
        final GarreTorBookingCarActivity form = Robolectric.buildActivity(GarreTorBookingCarActivity.class, started)
                .setup().get();
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three entries in each spinner mark the server's models and brands as loaded;
                // selecting before that would pick from a shorter list.
                return ((Spinner) form.findViewById(R.id.choice_car_type)).getCount() == 3
                        && ((Spinner) form.findViewById(R.id.choice_car_brand)).getCount() == 3;
            }
        });
        return form;
    }

    /** Picks a place through ChoosePositionActivity: the form asks for it, the picker answers. */
    private static void pickPlace(GarreTorBookingCarActivity form, int viewId, String prefix, String name) {
        TestApp.click(form.findViewById(viewId));
        // Takes the next started-for-result intent; the loop below drops entries until it reaches
        // the picker's.
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        // The commuting screen's plain start of the form is queued before it.
        while (!ChoosePositionActivity.class.getName().equals(asked.getComponent().getClassName())) {
            asked = shadowOf(form).getNextStartedActivityForResult().intent;
        }
        // Extra keys are the prefix followed by Position, PositionDetail, Latitude and Longitude,
        // so "start" gives startPosition; the detail repeats the name and the coordinates are
        // fixed.
        Intent answer = new Intent();
        answer.putExtra(prefix + "Position", name);
        answer.putExtra(prefix + "PositionDetail", name);
        answer.putExtra(prefix + "Latitude", 22.54);
        answer.putExtra(prefix + "Longitude", 114.05);
        // Delivers the reply to the form's onActivityResult as the picker's RESULT_OK.
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, answer);
    }

    @Test
    public void booksACarAndOpensItsOrder() throws Exception {
        TestApp.logIn("13700150101");
        final GarreTorBookingCarActivity form = openForm();
        // The title bar's right button switches the form to a company booking, which shows the
        // company name field.
        TestApp.click(form.findViewById(R.id.right_button));
        assertEquals(View.VISIBLE, form.findViewById(R.id.company_layout).getVisibility());
        type(form, R.id.company_name, "深圳某某科技有限公司");
        type(form, R.id.passenger_name, "张三");
        type(form, R.id.passenger_phone_nu, "13700150101");
        // A count of 2 cars, which the detail screen must show again.
        type(form, R.id.car_amount_message, "2");
        type(form, R.id.comment_message, "需要开发票");
        pickPlace(form, R.id.begin_address_message, "start", "科技园");
        pickPlace(form, R.id.end_address_message, "arrive", "深圳北站");
        ((Spinner) form.findViewById(R.id.choice_car_type)).setSelection(1);
        // Runs the main looper so the spinner's selection has reached the form before commit reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();

        TestApp.click(form.findViewById(R.id.commit_button));
        // Finishing marks the end of the submit; the toast and the log are read after it.
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        assertEquals("\u63d0\u4ea4\u6210\u529f", ShadowToast.getTextOfLatestToast());
        List<String> saved = saved();
        // Exactly one new booking line; the list is printed when this fails.
        assertEquals(saved.toString(), 1, saved.size());
        // The form opens the saved booking's order.
        Intent intent = shadowOf(form).getNextStartedActivity();
        // Other starts can be queued ahead of the detail screen; the loop skips them.
        while (!GongHangOrderDetail.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(form).getNextStartedActivity();
        }
        GongHangOrderDetail detail = Robolectric.buildActivity(GongHangOrderDetail.class, intent).setup().get();
        // awaitText lets the looper run until the passenger name loads; the other fields are read
        // directly after that.
        TestApp.awaitText(detail, R.id.person_name, "张三");
        assertEquals("单位用车", text(detail, R.id.orderTypeMessage));
        assertEquals("深圳某某科技有限公司", text(detail, R.id.company_name));
        assertEquals("科技园", text(detail, R.id.begin_address_mes));
        assertEquals("深圳北站", text(detail, R.id.end_address_mes));
        // Spinner item 1, chosen before the commit, comes back as the car type's name.
        assertEquals("七座商务车", text(detail, R.id.car_type_message));
        assertEquals("大众", text(detail, R.id.car_brande_message));
        assertEquals("2", text(detail, R.id.car_amount_message));
        // A new booking is shown in the under-review state.
        assertEquals("审核中", text(detail, R.id.order_state));
    }

    @Test
    public void aFormWithAMissingFieldOrATooLargeCountGetsTheCodesMessage() throws Exception {
        TestApp.logIn("13700150102");
        GarreTorBookingCarActivity form = openForm();
        // The passenger name is left out, so the first commit has to be rejected.
        type(form, R.id.passenger_phone_nu, "13700150102");
        type(form, R.id.car_amount_message, "1");
        pickPlace(form, R.id.begin_address_message, "start", "科技园");
        pickPlace(form, R.id.end_address_message, "arrive", "深圳北站");

        TestApp.click(form.findViewById(R.id.commit_button));
        // The rejection toast is there without idling the looper, and the form stays open.
        assertEquals("\u4fe1\u606f\u4e0d\u591f\u5b8c\u5584", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // The name given, but a car count of more digits than a count holds.
        ShadowToast.reset();
        type(form, R.id.passenger_name, "张三");
        // Eleven digits are more than an int can hold (its maximum is 2147483647); the form must
        // answer with the same message as for a missing field.
        type(form, R.id.car_amount_message, "99999999999");
        TestApp.click(form.findViewById(R.id.commit_button));
        assertEquals("\u4fe1\u606f\u4e0d\u591f\u5b8c\u5584", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // A short wait, so a request that either rejected commit sent would have reached the
        // server log before the log is read.
        Thread.sleep(300);
        List<String> saved = saved();
        assertTrue(saved.toString(), saved.isEmpty());
    }
}
