/*
 * Books rides through the first page of DailyRentCarActivity against the TestApp server. It checks
 * the stored orders, the cost-detail screen and the refusal of a form without a time. openForm
 * logs in, builds the screen from the main screen's intent, waits for car types and the personal
 * account, sets a destination through the chooser and waits for a non-zero expected cost. Every
 * test therefore starts from a priced form that has no time. chooseTime and submit then drive the
 * time pop-up and the order request. The order is read back from Orders by the id carried in the
 * journey screen's intent.
 */
package com.garretor.user.booking;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garretor.server.Orders;
import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.ChoosePositionActivity;
import com.garretor.user.activities.DailyRentCarActivity;
import com.garretor.user.activities.ProjectionCostDetailActivity;
import com.garretor.user.activities.UnCompletedAppointmentJourneyDetailActivity;
import com.garretor.user.dialog.SubmitOrderDialog;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.views.wheel.WheelView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static com.garretor.user.booking.BookingTests.answer;
import static com.garretor.user.booking.BookingTests.arrivePlace;
import static com.garretor.user.TestApp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's "立即用车" page (AppointmentCarFragment, first page of DailyRentCarActivity):
 * a ride now, a ride by appointment dearer than the balance, the expected-cost detail and a form
 * without a time.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentCarTest {
    private static final String PHONE = "13800009001";

    private DailyRentCarActivity activity;
    private String customerId;

    @BeforeClass
    public static void server() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void openForm() throws Exception {
        customerId = TestApp.logIn(PHONE);
        activity = Robolectric.buildActivity(DailyRentCarActivity.class,
                BookingTests.fromMainScreen(RuntimeEnvironment.getApplication(), DailyRentCarActivity.class)).setup().get();
        // Both conditions must hold together: the list has car types and the account field reads
        // 个人账户.
        idleUntil("car types and accounts", () -> list().getAdapter().getItemCount() > 0
                && "个人账户".equals(text(R.id.appointmentCallCarWithUserAccount)));
        click(R.id.appointmentCallCarArrivePosition);
        answer(activity, ChoosePositionActivity.class, arrivePlace("深圳北站", 22.6094, 114.0292));
        // The cost field reads ¥0 until the quote for the chosen destination has arrived.
        idleUntil("the expected cost", () -> !"¥0".equals(text(R.id.appointmentCallCarProjectionCost)));
    }

    @Test
    public void bookARideNow() throws Exception {
        // Day 0 is today. The returned string is the time the form should send, and it must equal
        // the stored useCarTime.
        String time = chooseTime(0);
        OrderDetailInfo sent = submit();

        Orders.Order order = Orders.get(sent.getOrderId());
        assertEquals(Orders.TYPE_APPOINTMENT, order.orderType);
        assertEquals(Orders.STATE_PUBLISHED, order.orderState);
        assertEquals(customerId, order.customerId);
        assertEquals(time, order.useCarTime);
        assertTrue(order.orderTargetAddress.startsWith("深圳北站"));
        // The form shows whole yuan, so the stored expected cost is cast to int before comparing.
        assertEquals("¥" + (int) order.expectCost, text(R.id.appointmentCallCarProjectionCost));
    }

    @Test
    public void bookByAppointment() throws Exception {
        // Keeps the near destination's quote so the wait below ends only when the airport quote
        // replaces it.
        String near = text(R.id.appointmentCallCarProjectionCost);
        click(R.id.appointmentCallCarArrivePosition);
        answer(activity, ChoosePositionActivity.class, arrivePlace("宝安国际机场", 22.6393, 113.8107));
        idleUntil("the airport's expected cost, above the balance of ¥85.5", () -> !near.equals(text(R.id.appointmentCallCarProjectionCost)));
        // Day 2 is two days ahead, which the date-prefix check below confirms against the
        // calendar.
        String time = chooseTime(2);
        Calendar inTwoDays = Calendar.getInstance();
        inTwoDays.add(Calendar.DAY_OF_MONTH, 2);
        // The yyyy-MM-dd pattern gives a zero-padded date, which must begin the chosen time.
        assertTrue(time, time.startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(inTwoDays.getTime())));

        OrderDetailInfo sent = submit();

        assertEquals(time, Orders.get(sent.getOrderId()).useCarTime);
        assertEquals(Orders.TYPE_APPOINTMENT, Orders.get(sent.getOrderId()).orderType);
        // ShadowDialog records every dialog shown during the test. This proves that a
        // SubmitOrderDialog appeared, since the airport cost is above the balance.
        assertTrue("asked about the balance first", ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof SubmitOrderDialog));
    }

    @Test
    public void seeTheExpectedCostDetail() {
        click(R.id.appointmentCallCarProjectionDetail);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProjectionCostDetailActivity.class.getName(), detail.getComponent().getClassName());

        // Builds the detail screen from the exact intent the form started, so it shows what the
        // form passed along.
        ProjectionCostDetailActivity screen = Robolectric.buildActivity(ProjectionCostDetailActivity.class, detail).setup().get();
        OrderDetailInfo info = detail.getParcelableExtra("detailInfo");
        assertTrue(info.getExpectCost() > 0);
        // The total must be ¥ followed by getExpectCost's own string form, with no rounding
        // applied by the test.
        assertEquals("¥" + info.getExpectCost(), ((TextView) screen.findViewById(R.id.projectionTotalCost)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.projectionStartCost)).getText().toString().startsWith("起步价"));
        assertTrue(((TextView) screen.findViewById(R.id.projectionKmCost)).getText().toString().startsWith("里程费"));
        assertEquals("经济型", ((TextView) screen.findViewById(R.id.projectionCostServiceCarDesc)).getText().toString());
    }

    @Test
    public void aFormWithoutATimeSubmitsNothing() throws Exception {
        int before = Orders.ofCustomer(customerId).size();

        click(R.id.appointmentCallCarSubmitOrder);

        // The missing time is caught before any request: the toast appears, no order is stored and
        // no screen is started.
        assertEquals("预约时间不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Orders.ofCustomer(customerId).size());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }

    /** Picks a day of the time pop-up (0 is today) at its earliest hour and minute; returns the time the form sends. */
    private String chooseTime(int day) {
        // Opening the picker from the time field makes it the latest popup window.
        click(R.id.appointmentChooseTime);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) pop.getContentView().findViewById(R.id.timePopDate)).setCurrentItem(day);
        pop.getContentView().findViewById(R.id.timePopConfirm).performClick();
        String shown = text(R.id.appointmentChooseTime);
        // In the shown text, characters 0–1 are the month, 3–4 the day, and index 7 onward the
        // hour and minute. The year comes from the calendar and ':00' seconds are appended, giving
        // the year-MM-DD HH:mm:00 form the order stores.
        return Calendar.getInstance().get(Calendar.YEAR) + "-" + shown.substring(0, 2) + "-" + shown.substring(3, 5)
                + " " + shown.substring(7) + ":00";
    }

    /** Submits (answering the low-balance question with 司机代充) and returns the order that the journey screen is opened with. */
    private OrderDetailInfo submit() throws Exception {
        click(R.id.appointmentCallCarSubmitOrder);
        BookingTests.submitDespiteLowBalance();
        // A one-element array lets the lambda keep the intent it finds, since a lambda cannot
        // assign to a local variable.
        final Intent[] next = new Intent[1];
        // The poll both waits for the start and takes the intent, so it is consumed exactly once.
        idleUntil("the journey screen", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(UnCompletedAppointmentJourneyDetailActivity.class.getName(), next[0].getComponent().getClassName());
        // The journey screen must be started with the AppointmentCallCarAction action and must
        // carry the order under orderInfo.
        assertEquals("AppointmentCallCarAction", next[0].getAction());
        assertTrue(activity.isFinishing());
        return next[0].getParcelableExtra("orderInfo");
    }

    private RecyclerView list() {
        return (RecyclerView) activity.findViewById(R.id.appointmentCallCarTypeListView);
    }

    private String text(int id) {
        return TestApp.text(activity, id);
    }

    private void click(int id) {
        TestApp.click(activity.findViewById(id));
    }
}
