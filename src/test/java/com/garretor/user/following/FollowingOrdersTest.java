package com.garretor.user.following;

import static com.garretor.user.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.CancelOrderReasonActivity;
import com.garretor.user.activities.MainActivity;
import com.garretor.user.activities.UnCompletedAppointmentJourneyDetailActivity;
import com.garretor.user.activities.UnCompletedImmediatelyJourneyDetailActivity;
import com.garretor.user.activities.UnCompletedJourneyActivity;
import com.garretor.user.entity.OrderDetailInfo;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Following and cancelling unfinished orders against the server replacement, whose drivers take,
 * drive to and wait for the orders.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowingOrdersTest {
    /**
     * Start places near the drivers of the server's data (Futian, Shenzhen), 1.5 km apart: a
     * driver who came to one of them waits there for the next order. A target 7 km away.
     */
    private static final int NEAR_LAT = 22543100;
    private static final int NEAR_LNG = 114057900;
    private static final int SOUTH_LAT = 22530000;
    private static final int SOUTH_LNG = 114060000;
    private static final int TARGET_LAT = 22609700;
    private static final int TARGET_LNG = 114029300;

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aWaitingOrderIsTakenByADriverWhoComes() throws Exception {
        Passenger passenger = new Passenger("13800001001");
        OrderDetailInfo order = passenger.order("OT00002", SOUTH_LAT, SOUTH_LNG, TARGET_LAT, TARGET_LNG);
        final Activity screen = openWaiting(order);
        final View driverInfo = screen.findViewById(R.id.unCompletedAppointmentJourneyDetailDriverInfoLayout);
        assertEquals(View.GONE, driverInfo.getVisibility());

        Passenger.passTime(6);
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return driverInfo.getVisibility() == View.VISIBLE;
            }
        });
        assertTrue(text(screen, R.id.unCompletedAppointmentJourneyDetailDriverName).matches("司机:.师傅"));
        assertTrue(text(screen, R.id.unCompletedAppointmentJourneyDetailDriverNumber).startsWith("工号:GT"));
        assertTrue(spoken("已派单"));

        // The driver sets off: the screen reports how far he is.
        Passenger.passTime(6);
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return spoken("司机已来接驾") && text(screen, R.id.unCompletedJourneyDetailPopDesc).startsWith("当前司机距您约");
            }
        });
    }

    @Test
    public void anOrderNoDriverTookIsSentAgain() throws Exception {
        Passenger passenger = new Passenger("13800001002");
        // In Beijing, far from every driver: nobody takes it by himself.
        OrderDetailInfo order = passenger.order("OT00002", 39908700, 116397500, 39990000, 116480000);
        final Activity screen = openWaiting(order);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        final Dialog resend = ShadowDialog.getLatestDialog();
        assertTrue(resend.isShowing());
        assertEquals("您的订单超过2分钟没有响应", ((TextView) resend.findViewById(R.id.contentTwoButtonContent)).getText().toString());

        TestApp.click(resend.findViewById(R.id.contentTwoButtonConfirm));
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(R.id.unCompletedAppointmentJourneyDetailDriverInfoLayout).getVisibility() == View.VISIBLE;
            }
        });
        assertFalse(resend.isShowing());
        assertTrue(text(screen, R.id.unCompletedAppointmentJourneyDetailDriverName).matches("司机:.师傅"));
    }

    @Test
    public void anOrderIsCancelledWithAReasonAndTheWaitingFee() throws Exception {
        Passenger passenger = new Passenger("13800001003");
        OrderDetailInfo order = passenger.order("OT00002", NEAR_LAT, NEAR_LNG, TARGET_LAT, TARGET_LNG);
        final Activity detail = openWaiting(order);
        // The driver takes it, comes and then waits at the start place beyond the free minutes.
        Passenger.passTime(1200);
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return spoken("司机已到达");
            }
        });
        TestApp.click(detail.findViewById(R.id.unCompletedAppointmentJourneyDetailCancelOrder));
        Intent cancelIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CancelOrderReasonActivity.class.getName(), cancelIntent.getComponent().getClassName());
        assertEquals("OS00004", cancelIntent.getStringExtra("orderState"));

        final Activity cancel = Robolectric.buildActivity(CancelOrderReasonActivity.class, cancelIntent).setup().get();
        final ListView reasons = (ListView) cancel.findViewById(R.id.cancelOrderReasonListView);
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reasons.getAdapter() != null;
            }
        });
        // Start price 12 of the car type, and 1 for each minute waited beyond the free ones.
        Matcher minutes = Pattern.compile("额外等您(\\d+)分钟").matcher(text(cancel, R.id.cancelOrderReasonDescState));
        Matcher fee = Pattern.compile("共计([0-9.]+)元").matcher(text(cancel, R.id.cancelOrderReasonDesc));
        assertTrue(minutes.find() && fee.find());
        assertEquals(12 + Integer.parseInt(minutes.group(1)), Float.parseFloat(fee.group(1)), 0.001);

        shadowOf(reasons).populateItems();
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        TestApp.click(cancel.findViewById(R.id.cancelOrderReasonConfirm));
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cancel.isFinishing();
            }
        });
        assertEquals(MainActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        OrderDetailInfo cancelled = passenger.detail(order.getOrderId());
        assertEquals("OS00010", cancelled.getOrderState());
        assertEquals("司机要求取消订单", cancelled.getOrderCancelReason());
        assertEquals(Float.parseFloat(fee.group(1)), cancelled.getRealCostTotal(), 0.001);
    }

    @Test
    public void theUnfinishedOrdersAreListedAndOpenTheirScreens() throws Exception {
        Passenger passenger = new Passenger("13800001004");
        OrderDetailInfo near = passenger.order("OT00001", NEAR_LAT, NEAR_LNG, TARGET_LAT, TARGET_LNG);
        OrderDetailInfo far = passenger.order("OT00002", 39908700, 116397500, 39990000, 116480000);
        Intent intent = new Intent(app, UnCompletedJourneyActivity.class);
        intent.setAction("AppointmentCountAction");
        org.robolectric.android.controller.ActivityController<UnCompletedJourneyActivity> controller =
                Robolectric.buildActivity(UnCompletedJourneyActivity.class, intent).setup();
        final ListView list = (ListView) controller.get().findViewById(R.id.unCompletedJourneyListView);
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 2;
            }
        });

        // A driver takes the near order; coming back to the list shows it taken.
        Passenger.passTime(6);
        controller.pause().resume();
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 2
                        && ((OrderDetailInfo) list.getAdapter().getItem(1)).getDriverName() != null;
            }
        });
        // Newest first: the booked far order, still waiting, then the near ride-now one, taken.
        assertEquals(far.getOrderId(), ((OrderDetailInfo) list.getAdapter().getItem(0)).getOrderId());
        shadowOf(list).populateItems();

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(UnCompletedImmediatelyJourneyDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertNull(opened.getAction());
        OrderDetailInfo taken = opened.getParcelableExtra("orderInfo");
        assertEquals(near.getOrderId(), taken.getOrderId());
        Activity takenScreen = Robolectric.buildActivity(UnCompletedImmediatelyJourneyDetailActivity.class, opened).setup().get();
        assertEquals(View.VISIBLE, takenScreen.findViewById(R.id.unCompletedJourneyDetailBack).getVisibility());
        assertTrue(text(takenScreen, R.id.driverName).matches("司机:.师傅"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(UnCompletedAppointmentJourneyDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("AppointmentCallCarAction", opened.getAction());
        assertEquals(far.getOrderId(), ((OrderDetailInfo) opened.getParcelableExtra("orderInfo")).getOrderId());
    }

    /** The order's screen as the booking form opens it after placing the order. */
    private Activity openWaiting(OrderDetailInfo order) {
        Intent intent = new Intent(app, UnCompletedAppointmentJourneyDetailActivity.class);
        intent.setAction("AppointmentCallCarAction");
        intent.putExtra("orderInfo", order);
        final Activity screen = Robolectric.buildActivity(UnCompletedAppointmentJourneyDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(screen, R.id.unCompletedJourneyDetailPopDesc).startsWith("订单已发出,倒计时"));
        // The first poll has reached the server once the screen offers to cancel.
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(R.id.unCompletedAppointmentJourneyDetailCancelOrder).getVisibility() == View.VISIBLE;
            }
        });
        return screen;
    }

    private static boolean spoken(String words) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SpeechSynthesizer")) {
            if (words.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    /** Lets the screen's clock run (its location fixes poll the server) until the condition holds. */
    private static void runUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(50);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
