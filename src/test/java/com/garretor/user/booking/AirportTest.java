/*
 * Books airport pick-up and drop-off orders through ReceiveSendPlaneActivity against the TestApp
 * server, then reads the stored order back from Orders. The server starts once per class. Each
 * test logs the same number in again and builds the screen from the intent the main screen would
 * send. Every flow follows the same steps: wait for the form's car types and account, set places
 * through answer with the expected chooser screen and its result, wait for a price, confirm the
 * time pop-up, and submit through callCar. callCar also proves that exactly one order was added.
 */
package com.garretor.user.booking;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.garretor.server.Orders;
import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.ChoosePlaneNumberActivity;
import com.garretor.user.activities.ChoosePositionActivity;
import com.garretor.user.activities.ReceiveSendPlaneActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.garretor.user.booking.BookingTests.answer;
import static com.garretor.user.booking.BookingTests.arrivePlace;
import static com.garretor.user.booking.BookingTests.startPlace;
import static com.garretor.user.TestApp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ReceiveSendPlaneActivity (the main screen's "旅游包车"): airport pick-up and drop-off. */
@RunWith(RobolectricTestRunner.class)
public class AirportTest {
    private static final String PHONE = "13800009003";

    private ReceiveSendPlaneActivity activity;
    private String customerId;

    @BeforeClass
    public static void server() throws Exception {
        TestApp.startServer();
    }

    @Before
    public void login() throws Exception {
        // logIn returns the customer id, which callCar uses to count that customer's orders.
        customerId = TestApp.logIn(PHONE);
        activity = Robolectric.buildActivity(ReceiveSendPlaneActivity.class,
                BookingTests.fromMainScreen(RuntimeEnvironment.getApplication(), ReceiveSendPlaneActivity.class)).setup().get();
    }

    @Test
    public void airportPickUpWithAFlightNumber() throws Exception {
        waitForForm(R.id.receivePlaneTypeListView, R.id.receivePlaneWithUserAccount);
        click(R.id.receivePlaneArrivePosition);
        answer(activity, ChoosePositionActivity.class, arrivePlace("宝安国际机场", 22.6393, 113.8107));
        click(R.id.receivePlanePlaneNumber);
        answer(activity, ChoosePlaneNumberActivity.class, new Intent().putExtra("planeNumber", "CZ3101"));
        // The flight number is shown after a fixed label and three spaces.
        assertEquals("航班号   CZ3101", text(R.id.receivePlanePlaneNumber));
        // The price field starts at ¥0. Any other value means the server's quote has arrived.
        idleUntil("the package price", () -> !"¥0".equals(text(R.id.receivePlaneAppointmentMoney)));
        chooseTime(R.id.receivePlaneChooseTime);

        Orders.Order order = callCar(R.id.receivePlaneCallCar);

        assertEquals(Orders.TYPE_RECEIVE_PLANE, order.orderType);
        assertEquals("CZ3101", order.flightNumber);
        // The screen shows whole yuan, so the stored price is cast to int before comparing; a
        // price of 120.7 would have to show as ¥120.
        assertEquals("¥" + (int) order.packageFixPrice, text(R.id.receivePlaneAppointmentMoney));
    }

    @Test
    public void airportDropOff() throws Exception {
        ((ViewPager) activity.findViewById(R.id.receiveSendPlaneViewPager)).setCurrentItem(1, false);
        waitForForm(R.id.sendPlaneTypeListView, R.id.sendPlaneWithUserAccount);
        click(R.id.sendPlaneStartPosition);
        answer(activity, ChoosePositionActivity.class, startPlace("市民中心", 22.5431, 114.0579));
        click(R.id.sendPlaneArrivePosition);
        answer(activity, ChoosePositionActivity.class, arrivePlace("宝安国际机场", 22.6393, 113.8107));
        idleUntil("the expected cost", () -> !"¥0".equals(text(R.id.sendPlaneAppointmentMoney)));
        chooseTime(R.id.sendPlaneChooseTime);

        Orders.Order order = callCar(R.id.sendPlaneCallCar);

        assertEquals(Orders.TYPE_SEND_PLANE, order.orderType);
        // Only the start of the target address is checked against the chosen place name.
        assertTrue(order.orderTargetAddress.startsWith("宝安国际机场"));
        assertEquals("¥" + (int) order.expectCost, text(R.id.sendPlaneAppointmentMoney));
    }

    @Test
    public void backLeavesAfterARotation() {
        // recreate destroys the activity and builds it again, as a configuration change does. Back
        // must still leave the rebuilt screen.
        ActivityController<ReceiveSendPlaneActivity> rotated = Robolectric.buildActivity(ReceiveSendPlaneActivity.class,
                BookingTests.fromMainScreen(RuntimeEnvironment.getApplication(), ReceiveSendPlaneActivity.class)).setup().recreate();
        rotated.get().onBackPressed();
        assertTrue(rotated.get().isFinishing());
    }

    private void waitForForm(final int list, final int account) throws Exception {
        // The adapter is checked for null before its item count is read. The account field must
        // also read 个人账户 before the form counts as ready.
        idleUntil("car types and accounts", () -> ((RecyclerView) activity.findViewById(list)).getAdapter() != null
                && ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount() > 0
                && "个人账户".equals(text(account)));
    }

    private void chooseTime(int id) {
        click(id);
        // The time picker is a PopupWindow, so it is reached through the application shadow's
        // latest popup rather than through the activity's view tree.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        // Confirms with the wheels at their initial positions.
        pop.getContentView().findViewById(R.id.timePopConfirm).performClick();
    }

    private Orders.Order callCar(int id) throws Exception {
        // The count is taken before the click, so the assertion below proves that exactly one
        // order was added.
        int before = Orders.ofCustomer(customerId).size();
        click(id);
        // Called after the click to get past the low-balance question if one is shown.
        BookingTests.submitDespiteLowBalance();
        // The screen finishes after a successful order, so finishing marks the end of the request.
        idleUntil("the order", () -> activity.isFinishing());
        assertEquals("下单成功，请等待管理员短信通知！", ShadowToast.getTextOfLatestToast());
        List<Orders.Order> orders = Orders.ofCustomer(customerId);
        assertEquals(before + 1, orders.size());
        // get(0) is read as the order just placed, so ofCustomer is relied on to list that order
        // first.
        assertEquals(Orders.STATE_PUBLISHED, orders.get(0).orderState);
        return orders.get(0);
    }

    private String text(int id) {
        return TestApp.text(activity, id);
    }

    private void click(int id) {
        TestApp.click(activity.findViewById(id));
    }
}
