/*
 * One Robolectric test books a self-drive rental on ImmediatelyCallCarActivity from start to end.
 * It logs in and opens the screen with the main screen's extras. It waits for car types and
 * accounts, picks a destination through the picker and waits for the expected cost. It then moves
 * the end date's year wheel and submits. Last, it compares the customer's newest server order with
 * the times and cost the screen showed.
 */
package com.garretor.user.booking;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.garretor.server.Orders;
import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.ChoosePositionActivity;
import com.garretor.user.activities.ImmediatelyCallCarActivity;
import com.garretor.user.views.wheel.WheelView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.garretor.user.booking.BookingTests.answer;
import static com.garretor.user.booking.BookingTests.arrivePlace;
import static com.garretor.user.TestApp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** ImmediatelyCallCarActivity, which the main screen's "短租自驾" opens. */
@RunWith(RobolectricTestRunner.class)
public class SelfDriveTest {
    private static final String PHONE = "13800009004";

    private ImmediatelyCallCarActivity activity;

    @BeforeClass
    public static void server() throws Exception {
        TestApp.startServer();
    }

    @Test
    public void selfDrive() throws Exception {
        // Logs in before the activity is built, so the screen's first requests are made as this
        // customer.
        String customerId = TestApp.logIn(PHONE);
        activity = Robolectric.buildActivity(ImmediatelyCallCarActivity.class,
                BookingTests.fromMainScreen(RuntimeEnvironment.getApplication(), ImmediatelyCallCarActivity.class)).setup().get();
        // Waits for server data before clicking, so the clicks don't land on an empty form.
        idleUntil("car types and accounts",
                () -> ((RecyclerView) activity.findViewById(R.id.immediatelyCallCarTypeListView)).getAdapter().getItemCount() > 0
                        && "个人账户".equals(text(R.id.immediatelyCallCarWithUserAccount)));
        click(R.id.immediatelyCallCarArrivePosition);
        answer(activity, ChoosePositionActivity.class, arrivePlace("深圳湾公园", 22.5147, 113.9463));
        // The cost leaves ¥0 only after the destination reply is handled; reading it sooner would
        // compare the placeholder.
        idleUntil("the expected cost", () -> !"¥0".equals(text(R.id.immediatelyCallCarProjectionCost)));
        click(R.id.end_time_message);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.datePickerYear)).setCurrentItem(1);
        TestApp.click(picker.findViewById(R.id.datePickerConfirm));
        // Counted before the submit, so exactly one new order has to appear afterwards.
        int before = Orders.ofCustomer(customerId).size();

        click(R.id.immediatelyCallCarSubmitOrder);
        BookingTests.submitDespiteLowBalance();
        // The screen finishing is the sign that the submit completed; the toast and the order are
        // read after it.
        idleUntil("the order", () -> activity.isFinishing());

        assertEquals("下单成功，请等待管理员短信通知！", ShadowToast.getTextOfLatestToast());
        List<Orders.Order> orders = Orders.ofCustomer(customerId);
        assertEquals(before + 1, orders.size());
        Orders.Order order = orders.get(0);
        // A self-drive booking is stored as an appointment-type order.
        assertEquals(Orders.TYPE_APPOINTMENT, order.orderType);
        assertEquals(text(R.id.begin_time_message), order.useCarTime);
        assertEquals(text(R.id.end_time_message), order.useCarEndTime);
        // The shown cost is the order's expected cost cut to an integer, so 86.7 must appear as
        // ¥86.
        assertEquals("¥" + (int) order.expectCost, text(R.id.immediatelyCallCarProjectionCost));
    }

    private String text(int id) {
        return TestApp.text(activity, id);
    }

    private void click(int id) {
        TestApp.click(activity.findViewById(id));
    }
}
