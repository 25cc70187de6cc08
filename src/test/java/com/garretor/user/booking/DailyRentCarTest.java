/*
 * Robolectric tests for the two rental pages of DailyRentCarActivity against the test server,
 * which starts once per class. Each test logs in and builds the activity with the main screen's
 * extras. open then switches the ViewPager to a page, finds that page's fragment view and waits
 * until server data fills it. callCar picks a start place, submits, and reads back the customer's
 * newest order. The page field that open sets is where text and click look, so open must run
 * before either of them.
 */
package com.garretor.user.booking;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garretor.server.Orders;
import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.ChoosePositionActivity;
import com.garretor.user.activities.DailyRentCarActivity;
import com.garretor.user.dialog.CostRulerDialog;
import com.garretor.user.fragment.DailyRentCarFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.garretor.user.booking.BookingTests.answer;
import static com.garretor.user.booking.BookingTests.startPlace;
import static com.garretor.user.TestApp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The half-day ("半日租", page 1) and day ("日租", page 2) pages of DailyRentCarActivity. */
@RunWith(RobolectricTestRunner.class)
public class DailyRentCarTest {
    /**
     * A phone number that differs from the other booking tests, so the order counts below are
     * taken for this class's own customer.
     */
    private static final String PHONE = "13800009002";

    private DailyRentCarActivity activity;
    private View page;
    private String customerId;

    @BeforeClass
    public static void server() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void login() throws Exception {
        // The id that logIn returns scopes the Orders.ofCustomer lookups in callCar.
        customerId = TestApp.logIn(PHONE);
        // setup() drives the activity through create, start and resume, so the pager and its
        // fragments exist before a test touches them.
        activity = Robolectric.buildActivity(DailyRentCarActivity.class,
                BookingTests.fromMainScreen(RuntimeEnvironment.getApplication(), DailyRentCarActivity.class)).setup().get();
    }

    @Test
    public void halfDayRent() throws Exception {
        open(1);
        Orders.Order order = callCar();

        // The page shows the order's fixed package price cut to an integer: 298.0 is shown as
        // ¥298.
        assertEquals(Orders.TYPE_HALF_DAY, order.orderType);
        assertEquals("¥" + (int) order.packageFixPrice, text(R.id.dailyRentCarAppointmentMoney));
        // The start and end times the page displayed must be the ones the server stored.
        assertEquals(text(R.id.begin_time_message), order.useCarTime);
        assertEquals(text(R.id.end_time_message), order.useCarEndTime);
    }

    @Test
    public void dayRent() throws Exception {
        open(2);
        // The detail link opens CostRulerDialog, which must repeat the car type and the same
        // package price the page shows.
        click(R.id.dailyRentCarProjectionDetail);
        Dialog rule = ShadowDialog.getLatestDialog();
        assertTrue(rule instanceof CostRulerDialog && rule.isShowing());
        assertEquals("经济型-大众朗逸", ((TextView) rule.findViewById(R.id.costRulerCarType)).getText().toString());
        assertEquals(text(R.id.dailyRentCarAppointmentMoney), ((TextView) rule.findViewById(R.id.costRulerPackageCost)).getText().toString());
        // Closes the rule dialog so the page is in front again before the car is called.
        TestApp.click(rule.findViewById(R.id.costRulerClose));

        Orders.Order order = callCar();

        assertEquals(Orders.TYPE_DAY, order.orderType);
        assertEquals("¥" + (int) order.packageFixPrice, text(R.id.dailyRentCarAppointmentMoney));
        // The start place picked in callCar is stored as the start of the order's begin address.
        assertTrue(order.orderBeginAddress.startsWith("会展中心"));
    }

    @Test
    public void backLeavesAfterARotation() {
        // recreate() destroys and rebuilds the activity the way a rotation does; back on the
        // rebuilt instance must still finish it.
        ActivityController<DailyRentCarActivity> rotated = Robolectric.buildActivity(DailyRentCarActivity.class,
                BookingTests.fromMainScreen(RuntimeEnvironment.getApplication(), DailyRentCarActivity.class)).setup().recreate();
        rotated.get().onBackPressed();
        assertTrue(rotated.get().isFinishing());
    }

    /** Opens the page and waits for its car types, accounts and package price. */
    private void open(int position) {
        ((ViewPager) activity.findViewById(R.id.dailyRentCarViewPager)).setCurrentItem(position, false);
        // Looked up after the pager moves, because the fragment for that position has to exist
        // first.
        page = page(position);
        // A page is ready once its car-type list has items, the account line shows the personal
        // account and the price has left ¥0; reading it sooner would compare placeholders.
        idleUntil("car types, accounts and the package price",
                () -> ((RecyclerView) page.findViewById(R.id.dailyRentCarTypeListView)).getAdapter().getItemCount() > 0
                        && "个人账户".equals(text(R.id.dailyRentCarWithUserAccount))
                        && !"¥0".equals(text(R.id.dailyRentCarAppointmentMoney)));
    }

    /** Picks the start place and calls the car; returns the order the server keeps. */
    private Orders.Order callCar() {
        click(R.id.dailyRentCarStartPosition);
        // Answers the picker that the start-place click opened.
        answer(activity, ChoosePositionActivity.class, startPlace("会展中心", 22.5370, 114.0553));
        // Counted before submitting, so the check afterwards sees exactly one new order; with 3
        // before, 4 must follow.
        int before = Orders.ofCustomer(customerId).size();

        click(R.id.dailyRentCallCar);
        // Handles the balance question when the form asks it; otherwise it does nothing.
        BookingTests.submitDespiteLowBalance();
        // Finishing marks the end of the submit; the toast and the server's rows are checked only
        // after it.
        idleUntil("the order", () -> activity.isFinishing());

        assertEquals("下单成功，请等待管理员短信通知！", ShadowToast.getTextOfLatestToast());
        List<Orders.Order> orders = Orders.ofCustomer(customerId);
        assertEquals(before + 1, orders.size());
        // Index 0 is taken as the new order, which relies on Orders.ofCustomer listing the newest
        // first.
        assertEquals(Orders.STATE_PUBLISHED, orders.get(0).orderState);
        return orders.get(0);
    }

    private View page(int position) {
        // Fragments are matched by their position argument, not by their place in the fragment
        // manager's list, whose order need not follow the pager.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DailyRentCarFragment && fragment.getArguments().getInt("position") == position) {
                return fragment.getView();
            }
        }
        // Fails the test at once, instead of returning null, when the pager has not created that
        // page.
        throw new AssertionError("no page " + position);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        TestApp.click(page.findViewById(id));
    }
}
