/*
 * Tests the payment paths of the waiting-pay detail screen, each as a different customer. open
 * builds the screen with the order id and the positon extra, then waits until both the order
 * number and the chosen coupon's amount show. pay taps the pay button, takes the ActionSheetDialog
 * it shows and clicks a row found by searching the sheet's views with find. setUp makes the Alipay
 * PayTask and WXAPIFactory answer unpaid before every test. Results are checked through started
 * intents, toasts and dialogs, and by reading balances and order lists back through
 * JourneySession.
 */
package com.garretor.user.journeys;

import static com.garretor.user.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.CanUseCouponActivity;
import com.garretor.user.activities.UserPayResultActivity;
import com.garretor.user.activities.WaitingPayJourneyDetailActivity;
import com.garretor.user.dialog.RePayDialog;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Paying a driven trip from the waiting-pay tab: by wallet with the coupon the screen picks, by
 * Alipay or WeChat (their stand-ins answer unpaid), and by wallet with too little balance.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitingPayJourneyDetailActivityTest {
    private Context context;
    /**
     * open sets this to the last screen it built, and the WeChat test uses it to pause that screen
     * while WXPayEntryActivity runs.
     */
    private ActivityController<WaitingPayJourneyDetailActivity> controller;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Both flags are set through static calls, so they are reset before each test to stop one
        // test's setting from reaching the next.
        PayTask.setPaidForTest(false);
        WXAPIFactory.setPaidForTest(false);
    }

    /** The screen as the waiting-pay tab opens it, its order and coupons loaded. */
    private WaitingPayJourneyDetailActivity open(OrderDetailInfo order) {
        Intent intent = new Intent(context, WaitingPayJourneyDetailActivity.class);
        intent.putExtra("orderId", order.getOrderId());
        intent.putExtra("positon", 1);
        controller = Robolectric.buildActivity(WaitingPayJourneyDetailActivity.class, intent).setup();
        final WaitingPayJourneyDetailActivity activity = controller.get();
        TestApp.idleUntil("the order and its coupons", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions must hold: the number means the order has loaded, and a
                // non-empty amount means the coupons have loaded and one was chosen. Waiting on
                // either alone would let a test read an unset label.
                return text(activity, R.id.waitingPayJourneyDetailNumber).contains(order.getOrderNo())
                        && !text(activity, R.id.waitingPayJourneyDetailChooseCouponDenomination).isEmpty();
            }
        });
        return activity;
    }

    /** Taps pay and the row of the payment sheet; returns the sheet. */
    private ActionSheetDialog pay(WaitingPayJourneyDetailActivity activity, int row) {
        TestApp.click(activity.findViewById(R.id.waitingPayJourneyDetailToPay));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ActionSheetDialog);
        ActionSheetDialog sheet = (ActionSheetDialog) dialog;
        // The sheet's rows are the first ListView that a depth-first search of its window's views
        // finds.
        ListView rows = find(sheet.getWindow().getDecorView(), ListView.class);
        // Row 0 pays by wallet, row 1 by WeChat and row 2 by Alipay, as the tests below use them.
        rows.performItemClick(null, row, row);
        return sheet;
    }

    @Test
    public void paysByWalletWithACoupon() throws Exception {
        TestApp.logIn("13711000001");
        OrderDetailInfo order = JourneySession.ofType(JourneySession.waitingPay(context), "OT00001");
        // The balance is read before paying so that the charge can be checked as a difference.
        float before = JourneySession.personalBalance(context);
        WaitingPayJourneyDetailActivity activity = open(order);
        // 55.96 less the first usable coupon (20), no discount: 35 in whole yuan
        assertEquals("新用户专享券", text(activity, R.id.waitingPayJourneyDetailChooseCoupon));
        assertEquals("-20元", text(activity, R.id.waitingPayJourneyDetailChooseCouponDenomination));

        ActionSheetDialog sheet = pay(activity, 0);
        // Choosing a row closes the sheet, and the message is shown only if the sheet is still
        // open.
        assertFalse("the payment sheet stays open", sheet.isShowing());
        final org.robolectric.shadows.ShadowActivity shadow = shadowOf(activity);
        TestApp.idleUntil("the pay result screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent in place, so getNextStartedActivity on the next line
                // still receives it.
                return shadow.peekNextStartedActivity() != null;
            }
        });
        Intent started = shadow.getNextStartedActivity();
        assertEquals(UserPayResultActivity.class.getName(), started.getComponent().getClassName());
        OrderDetailInfo paid = started.getParcelableExtra("orderInfo");
        assertEquals(35f, paid.getRealPayTotal(), 0.001f);

        // The personal wallet is charged the 35 after the coupon, not the 55.96 before it.
        assertEquals(before - 35, JourneySession.personalBalance(context), 0.001f);
        OrderDetailInfo finished = null;
        // The whole first page is scanned and the last match is kept, and the order counts as paid
        // only if it now appears among the finished ones.
        for (OrderDetailInfo o : JourneySession.finished(context)) {
            if (o.getOrderId().equals(order.getOrderId())) {
                finished = o;
            }
        }
        assertNotNull("the paid order is not among the finished ones", finished);
        assertEquals(35f, finished.getRealPayTotal(), 0.001f);
        assertEquals(20f, finished.getCouponDenomination(), 0.001f);

        // The result screen is built from the started intent, which carries the paid order under
        // orderInfo.
        UserPayResultActivity result = Robolectric.buildActivity(UserPayResultActivity.class, started).setup().get();
        assertEquals("35元", text(result, R.id.userPayResultMoney));
    }

    @Test
    public void choosingNoCouponDropsItsAmount() throws Exception {
        TestApp.logIn("13711000004");
        OrderDetailInfo order = JourneySession.ofType(JourneySession.waitingPay(context), "OT00001");
        WaitingPayJourneyDetailActivity activity = open(order);
        // Tapping the coupon row starts CanUseCouponActivity for a result, so the test builds the
        // picker from that intent, taps its not-use button and hands its result back by hand with
        // receiveResult.
        TestApp.click(activity.findViewById(R.id.waitingPayJourneyDetailChooseCouponLayout));
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        CanUseCouponActivity picker = Robolectric.buildActivity(CanUseCouponActivity.class, asked.intent).setup().get();
        TestApp.click(picker.findViewById(R.id.canUseCouponNotUse));
        shadowOf(activity).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // With no coupon chosen, both the coupon name and its amount go blank.
        assertEquals("", text(activity, R.id.waitingPayJourneyDetailChooseCoupon));
        assertEquals("", text(activity, R.id.waitingPayJourneyDetailChooseCouponDenomination));
    }

    @Test
    public void alipayAndWeChatLeaveTheOrderUnpaid() throws Exception {
        TestApp.logIn("13711000002");
        OrderDetailInfo order = JourneySession.ofType(JourneySession.waitingPay(context), "OT00001");
        WaitingPayJourneyDetailActivity activity = open(order);

        // Row 2 is Alipay, which answers unpaid after setUp, so the screen shows 支付失败 and starts
        // nothing.
        pay(activity, 2);
        TestApp.idleUntil("the Alipay outcome", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "支付失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The pay call did reach Alipay's stand-in, which answered unpaid.
        boolean asked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PayTask")) {
            // The |= keeps asked true once any PayTask log line contains "not paid".
            asked |= item.msg.contains("not paid");
        }
        assertTrue("Alipay was not asked", asked);
        // After the failed payment no result screen has started and the detail screen is still
        // open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // WeChat's answer comes back through WXPayEntryActivity while the screen is behind it
        ShadowToast.reset();
        // The toasts were cleared just before this, so the 支付失败 checked later can only come from
        // the WeChat attempt.
        pay(activity, 1);
        final org.robolectric.shadows.ShadowActivity shadow = shadowOf(activity);
        // The WeChat payment shows up as an activity started by the screen, and that intent then
        // builds WXPayEntryActivity.
        TestApp.idleUntil("WeChat's answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadow.peekNextStartedActivity() != null;
            }
        });
        // The screen is paused and stopped while the answer screen runs, as it would be behind it,
        // and the toast is checked only after the screen has come back.
        controller.pause().stop();
        WXPayEntryActivity answer = Robolectric.buildActivity(WXPayEntryActivity.class,
                shadow.getNextStartedActivity()).setup().get();
        // WXPayEntryActivity finishes itself once it has handled the answer.
        assertTrue(answer.isFinishing());
        controller.restart().resume();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Finding the same order id in a fresh waiting-pay list shows that the order is still
        // unpaid.
        assertEquals(order.getOrderId(),
                JourneySession.ofType(JourneySession.waitingPay(context), "OT00001").getOrderId());
    }

    @Test
    public void tooLittleBalanceGetsItsMessage() throws Exception {
        TestApp.logIn("13711000003");
        OrderDetailInfo order = JourneySession.ofType(JourneySession.waitingPay(context), "OT00006");
        // The balance is read first so that the end of the test can show the failed payment left
        // it unchanged.
        float before = JourneySession.personalBalance(context);
        final WaitingPayJourneyDetailActivity activity = open(order);

        pay(activity, 0);
        TestApp.idleUntil("the pay-again dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // This failure shows a RePayDialog instead of a toast, and isShowing is checked as
                // well so that a dismissed dialog does not count.
                return ShadowDialog.getLatestDialog() instanceof RePayDialog
                        && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("支付失败,余额不足",
                ((TextView) dialog.findViewById(R.id.contentTwoButtonContent)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(before, JourneySession.personalBalance(context), 0.001f);
    }

    /**
     * Searches depth first and checks each view before its children, returning the first view of
     * the type or null when the tree holds none, in which case pay's click would throw.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
