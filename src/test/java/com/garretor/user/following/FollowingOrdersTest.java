/*
 * Robolectric tests that follow orders through their screens while the test server's drivers move
 * on a simulated clock. Passenger places orders, moves the server's clock with passTime and calls
 * its operator actions. openWaiting opens the appointment detail screen as the booking form does
 * and waits for its first poll. runUntil and awaitBubble then step the main looper one second at a
 * time, so the screen's polling picks up what the server changed. spoken reads the speech lines
 * that the app logs under the SpeechSynthesizer tag, which is how the tests see announcements.
 */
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.AccountActivity;
import com.garretor.user.activities.CancelOrderReasonActivity;
import com.garretor.user.activities.MainActivity;
import com.garretor.user.activities.UnCompletedAppointmentJourneyDetailActivity;
import com.garretor.user.activities.UnCompletedImmediatelyJourneyDetailActivity;
import com.garretor.user.activities.UnCompletedJourneyActivity;
import com.garretor.user.activities.UserPayResultActivity;
import com.garretor.user.activities.WaitingPayJourneyDetailActivity;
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
 * Following, cancelling and paying orders against the server replacement, whose drivers take,
 * drive to and wait for the orders, and drive the trips that its operator calls start and end.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowingOrdersTest {
    /**
     * Start places near the drivers of the server's data (Futian, Shenzhen), 1.5 km apart: a
     * driver who came to one of them waits there for the next order. A target 7 km away.
     */
    private static final int NEAR_LAT = 22543100;
    /**
     * Coordinates are whole millionths of a degree: 22543100 is 22.5431, the same place
     * fromMainScreen uses.
     */
    private static final int NEAR_LNG = 114057900;
    private static final int SOUTH_LAT = 22530000;
    private static final int SOUTH_LNG = 114060000;
    private static final int TARGET_LAT = 22609700;
    private static final int TARGET_LNG = 114029300;

    /**
     * The application context used to build the screens' intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aWaitingOrderIsTakenByADriverWhoComes() throws Exception {
        Passenger passenger = new Passenger("13800001001");
        // OT00002 is the booked-order type; the ride-now type OT00001 appears only in the last
        // test.
        OrderDetailInfo order = passenger.order("OT00002", SOUTH_LAT, SOUTH_LNG, TARGET_LAT, TARGET_LNG);
        final Activity screen = openWaiting(order);
        final View driverInfo = screen.findViewById(R.id.unCompletedAppointmentJourneyDetailDriverInfoLayout);
        // No driver yet, so the driver block stays hidden.
        assertEquals(View.GONE, driverInfo.getVisibility());

        // passTime moves only the server's clock; the screen sees the change on its next poll,
        // hence runUntil.
        Passenger.passTime(6);
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return driverInfo.getVisibility() == View.VISIBLE;
            }
        });
        assertTrue(text(screen, R.id.unCompletedAppointmentJourneyDetailDriverName).matches("司机:.师傅"));
        assertTrue(text(screen, R.id.unCompletedAppointmentJourneyDetailDriverNumber).startsWith("工号:GT"));
        // Five stars, as many of them filled as the driver's score.
        RatingBar stars = (RatingBar) screen.findViewById(R.id.driverServiceQuality);
        assertEquals(5, stars.getNumStars());
        // The stars equal the driver's score read from the server within a quarter star, allowing
        // for the RatingBar rounding to its step.
        assertEquals(passenger.detail(order.getOrderId()).getDriverJudgeScore(), stars.getRating(), 0.25f);
        // The assignment is announced by speech, which shows up in the log.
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
        // Runs 121 simulated seconds, one past the two minutes the dialog names, so the screen's
        // timer callbacks in that span all fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        final Dialog resend = ShadowDialog.getLatestDialog();
        assertTrue(resend.isShowing());
        assertEquals("您的订单超过2分钟没有响应", ((TextView) resend.findViewById(R.id.contentTwoButtonContent)).getText().toString());

        // Confirming sends the order again; a driver must then take it.
        TestApp.click(resend.findViewById(R.id.contentTwoButtonConfirm));
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.findViewById(R.id.unCompletedAppointmentJourneyDetailDriverInfoLayout).getVisibility() == View.VISIBLE;
            }
        });
        // The resend dialog closes once the order is taken.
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
        // The cancel button starts the reason screen with the state the server reported after the
        // driver arrived.
        Intent cancelIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CancelOrderReasonActivity.class.getName(), cancelIntent.getComponent().getClassName());
        assertEquals("OS00004", cancelIntent.getStringExtra("orderState"));

        final Activity cancel = Robolectric.buildActivity(CancelOrderReasonActivity.class, cancelIntent).setup().get();
        final ListView reasons = (ListView) cancel.findViewById(R.id.cancelOrderReasonListView);
        // The reasons adapter is set once the server answers; the fee text is read only after
        // that.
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
        // With 15 extra minutes, the fee must read 27.
        assertEquals(12 + Integer.parseInt(minutes.group(1)), Float.parseFloat(fee.group(1)), 0.001);

        // populateItems lays out the rows, so getChildAt(1) returns the second reason's view.
        shadowOf(reasons).populateItems();
        // Picks the second reason, whose text the server must store as the cancel reason.
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        TestApp.click(cancel.findViewById(R.id.cancelOrderReasonConfirm));
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cancel.isFinishing();
            }
        });
        // After cancelling, the reason screen goes back to the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        OrderDetailInfo cancelled = passenger.detail(order.getOrderId());
        assertEquals("OS00010", cancelled.getOrderState());
        assertEquals("司机要求取消订单", cancelled.getOrderCancelReason());
        // The order's real total equals the fee the screen quoted.
        assertEquals(Float.parseFloat(fee.group(1)), cancelled.getRealCostTotal(), 0.001);
        // The fee came out of the wallet's available balance (85.5 at first).
        final ListView accounts = (ListView) Robolectric.buildActivity(AccountActivity.class).setup().get()
                .findViewById(R.id.accountListView);
        // Built with float arithmetic: a fee of 27 gives "¥58.5" after the label.
        final String balance = "个人账户   可用余额 ¥" + (85.5f - Float.parseFloat(fee.group(1)));
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return accounts.getAdapter() != null && balance.equals(accounts.getAdapter().getItem(0));
            }
        });
    }

    @Test
    public void aTripCountsUpAndEndsOnItsPayScreen() throws Exception {
        Passenger passenger = new Passenger("13800001005");
        OrderDetailInfo order = passenger.order("OT00002", NEAR_LAT, NEAR_LNG, TARGET_LAT, TARGET_LNG);
        final Activity screen = openWaiting(order);
        // 600 seconds let the driver reach the near start place.
        Passenger.passTime(600);
        awaitBubble(screen, "司机已到达");
        Passenger.operator("startTrip", "orderId", order.getOrderId());
        // At the start nothing has been driven, and the fare is the start price of 12.0.
        awaitBubble(screen, "已行驶0.0公里,0分钟,共计12.0元");

        // Five minutes on, 2.5 km at city speed: start price 12 (3 km in it), 0.5 a minute.
        Passenger.passTime(300);
        // The first digit must be 1 to 9, so at least 1 km has been counted, not just 0.x.
        awaitBubble(screen, "已行驶[1-9].*");
        Matcher driven = Pattern.compile("已行驶([0-9.]+)公里,(\\d+)分钟,共计([0-9.]+)元")
                .matcher(text(screen, R.id.unCompletedJourneyDetailPopDesc));
        assertTrue(driven.matches());
        float km = Float.parseFloat(driven.group(1));
        int minutes = Integer.parseInt(driven.group(2));
        // Five simulated minutes at city speed come to at least 2.5 km; the looper's extra seconds
        // can add a little more.
        assertTrue(km >= 2.5 && km < 2.8 && minutes >= 5);
        // With 2.6 km and 5 minutes: 12 + max(0, -0.4) × 2.6 + 5 × 0.5 = 14.5.
        assertEquals(12 + Math.max(0, km - 3) * 2.6 + minutes * 0.5, Float.parseFloat(driven.group(3)), 0.01);

        // The trip ends: its pay screen, opened with the order id alone, shows its fare and pays it.
        Passenger.operator("finishTrip", "orderId", order.getOrderId());
        // Waits for the ride screen to finish once the trip has ended.
        runUntil(TestApp.finished(screen));
        Intent payIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(WaitingPayJourneyDetailActivity.class.getName(), payIntent.getComponent().getClassName());
        OrderDetailInfo finished = passenger.detail(order.getOrderId());
        assertEquals("OS00007", finished.getOrderState());
        // The distance driven is more than the 7 km between start and target.
        assertTrue(finished.getRealDistance() > 7);
        final Activity pay = Robolectric.buildActivity(WaitingPayJourneyDetailActivity.class, payIntent).setup().get();
        // The total spans two lines: "总计¥", a line break, then the fare and "元".
        TestApp.awaitText(pay, R.id.waitingPayJourneyDetailTotalCost, "总计¥\n" + finished.getRealCostTotal() + "元");
        TestApp.click(pay.findViewById(R.id.waitingPayJourneyDetailToPay));
        // Finds the wallet label in the pay dialog and walks up its parents to the ListView
        // holding it, because performItemClick needs the list itself.
        View row = TestApp.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "钱包支付");
        while (!(row instanceof ListView)) {
            row = (View) row.getParent();
        }
        ((ListView) row).performItemClick(null, 0, 0);
        // peek leaves the start queued; the wallet payment has gone through once the result screen
        // is started.
        TestApp.idleUntil("the pay result", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next = shadowOf(pay).peekNextStartedActivity();
                return next != null && next.getComponent().getClassName().equals(UserPayResultActivity.class.getName());
            }
        });
    }

    @Test
    public void theUnfinishedOrdersAreListedAndOpenTheirScreens() throws Exception {
        Passenger passenger = new Passenger("13800001004");
        // A ride-now order comes from a dispatcher: no form of the app books one.
        Passenger.operator("placeOrder", "customerPhone", "13800001004", "orderCarTypeId", "CT001",
                "orderBeginAddress", "出发地(测试路1号)", "orderBeginAddressLatitude", String.valueOf(NEAR_LAT),
                "orderBeginAddressLongitude", String.valueOf(NEAR_LNG), "orderTargetAddress", "目的地(测试路2号)",
                "orderTargetAddressLatitude", String.valueOf(TARGET_LAT), "orderTargetAddressLongitude", String.valueOf(TARGET_LNG));
        // A booked order far from every driver, so it keeps waiting.
        OrderDetailInfo far = passenger.order("OT00002", 39908700, 116397500, 39990000, 116480000);
        Intent intent = new Intent(app, UnCompletedJourneyActivity.class);
        intent.setAction("AppointmentCountAction");
        org.robolectric.android.controller.ActivityController<UnCompletedJourneyActivity> controller =
                Robolectric.buildActivity(UnCompletedJourneyActivity.class, intent).setup();
        final ListView list = (ListView) controller.get().findViewById(R.id.unCompletedJourneyListView);
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two unfinished orders: the one the operator placed and the booked one.
                return list.getAdapter() != null && list.getAdapter().getCount() == 2;
            }
        });

        // A driver takes the near order; coming back to the list shows it taken.
        Passenger.passTime(6);
        // Pausing and resuming makes the list ask the server again, as coming back to the screen
        // does.
        controller.pause().resume();
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Item 1 is the near ride-now order; a driver name on it means it was taken.
                return list.getAdapter().getCount() == 2
                        && ((OrderDetailInfo) list.getAdapter().getItem(1)).getDriverName() != null;
            }
        });
        // Newest first: the booked far order, still waiting, then the near ride-now one, taken.
        assertEquals(far.getOrderId(), ((OrderDetailInfo) list.getAdapter().getItem(0)).getOrderId());
        // Lays out the rows, so getChildAt returns real row views for the clicks below.
        shadowOf(list).populateItems();

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(UnCompletedImmediatelyJourneyDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The ride-now screen opens with no action; the booked order's screen below gets
        // AppointmentCallCarAction.
        assertNull(opened.getAction());
        OrderDetailInfo taken = opened.getParcelableExtra("orderInfo");
        // OT00001 is the ride-now type that the operator placed.
        assertEquals("OT00001", taken.getOrderType());
        Activity takenScreen = Robolectric.buildActivity(UnCompletedImmediatelyJourneyDetailActivity.class, opened).setup().get();
        assertEquals(View.VISIBLE, takenScreen.findViewById(R.id.unCompletedJourneyDetailBack).getVisibility());
        assertTrue(text(takenScreen, R.id.driverName).matches("司机:.师傅"));
        RatingBar stars = (RatingBar) takenScreen.findViewById(R.id.driverServiceQuality);
        assertEquals(5, stars.getNumStars());
        assertEquals(taken.getDriverJudgeScore(), stars.getRating(), 0.25f);
        // Its driver is followed as the booked orders' are: how far he is.
        awaitBubble(takenScreen, "当前司机距您约.*");

        list.performItemClick(list.getChildAt(0), 0, 0);
        opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(UnCompletedAppointmentJourneyDetailActivity.class.getName(), opened.getComponent().getClassName());
        // A booked order opens the appointment screen with the same action that openWaiting uses.
        assertEquals("AppointmentCallCarAction", opened.getAction());
        assertEquals(far.getOrderId(), ((OrderDetailInfo) opened.getParcelableExtra("orderInfo")).getOrderId());
    }

    /** The order's screen as the booking form opens it after placing the order. */
    private Activity openWaiting(OrderDetailInfo order) {
        Intent intent = new Intent(app, UnCompletedAppointmentJourneyDetailActivity.class);
        intent.setAction("AppointmentCallCarAction");
        intent.putExtra("orderInfo", order);
        final Activity screen = Robolectric.buildActivity(UnCompletedAppointmentJourneyDetailActivity.class, intent).setup().get();
        // A single idle lets the countdown text appear before the bubble is checked.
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

    /** Lets the screen's clock run until its bubble's text matches the pattern. */
    private static void awaitBubble(final Activity screen, final String pattern) {
        // String.matches needs the whole text to match, so patterns need ".*" for any tail.
        runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView bubble = (TextView) screen.findViewById(R.id.unCompletedJourneyDetailPopDesc);
                return bubble != null && bubble.getText().toString().matches(pattern);
            }
        });
    }

    /**
     * Scans every SpeechSynthesizer line logged so far for an exact match; the lines stay in
     * ShadowLog, so an earlier announcement still counts.
     */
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
        // A 20-second wall-clock limit; each step idles one simulated second, running any timers
        // due, then sleeps 50 ms so work off the main looper can progress.
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(50);
            }
        } catch (Exception e) {
            // Only exceptions from the condition are wrapped; the timeout's AssertionError is an
            // Error, so it escapes the catch unchanged.
            throw new AssertionError(e);
        }
    }
}
