/*
 * Tests the finished-journey detail screen, with each test logged in as a different customer. A
 * finished order is picked from JourneySession.finished by its order type. open builds the screen
 * with that order's id and waits until the order number has been filled in. The fare test follows
 * the cost-detail link into CostRuleActivity. The rating test submits through EvaluationActivity
 * and then reopens the detail. The driver test reads the saved-driver list back through
 * ApiService, with SavedDrivers as the callback.
 */
package com.garretor.user.journeys;

import static com.garretor.user.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.BaseActivity;
import com.garretor.user.activities.CostRuleActivity;
import com.garretor.user.activities.EvaluationActivity;
import com.garretor.user.activities.HistoryJourneyDetailActivity;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.CollectionDriverListPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A finished journey from the completed tab: its detail and fare, rating it, keeping its driver.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryJourneyDetailActivityTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    /** The detail screen as the completed tab opens it, its order loaded. */
    private HistoryJourneyDetailActivity open(final String orderId) {
        Intent intent = new Intent(context, HistoryJourneyDetailActivity.class);
        // The order id is the only extra the screen receives, and the rest of what it shows
        // arrives through the load that the wait below watches for.
        intent.putExtra("orderId", orderId);
        final HistoryJourneyDetailActivity activity =
                Robolectric.buildActivity(HistoryJourneyDetailActivity.class, intent).setup().get();
        TestApp.idleUntil("the order detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The number label begins with this prefix only after the detail has arrived, so
                // the prefix marks the load as done.
                return text(activity, R.id.historyJourneyDetailNumber).startsWith("订单编号: GT");
            }
        });
        return activity;
    }

    @Test
    public void opensAFinishedJourneyAndItsFare() throws Exception {
        TestApp.logIn("13711000011");
        // ofType returns the first order of that type and fails the test when the first page has
        // none.
        OrderDetailInfo order = JourneySession.ofType(JourneySession.finished(context), "OT00002");
        HistoryJourneyDetailActivity activity = open(order.getOrderId());
        assertEquals("王师傅 粤B1A23X", text(activity, R.id.historyJourneyDetailDriverInfo));
        assertEquals("南山科技园", text(activity, R.id.historyJourneyDetailStartPosition));
        assertEquals("32元", text(activity, R.id.historyJourneyDetailTotalCost));
        assertEquals("您的评价:司机很准时,车内干净", text(activity, R.id.historyJourneyDetailEvaluation));

        TestApp.click(activity.findViewById(R.id.historyJourneyDetailTotalCostDetail));
        // The started intent is checked first and then used to build CostRuleActivity, so the fare
        // screen sees exactly the extras that the detail screen put in.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CostRuleActivity.class.getName(), started.getComponent().getClassName());
        CostRuleActivity fare = Robolectric.buildActivity(CostRuleActivity.class, started).setup().get();
        // 12 start + (8.2-3) km x 2.6 + 22 min x 0.5 = 36.52, at 9.0折 32.87, paid 32
        assertEquals("¥12.0", text(fare, R.id.costRuleStartCost));
        assertEquals("¥13.52", text(fare, R.id.costRuleDistanceCost));
        assertEquals("¥11.00", text(fare, R.id.costRuleDurationCost));
        assertEquals("¥36.52", text(fare, R.id.costRuleTotalCostMoney));
        assertEquals("折扣价 (9.0折)", text(fare, R.id.costRuleDiscount));
        assertEquals("¥32.87", text(fare, R.id.costRuleDiscountMoney));
        // 0.87 is the discounted 32.87 less the whole-yuan 32 that is charged, and it is shown as
        // a negative amount.
        assertEquals("-¥0.87", text(fare, R.id.costRuleKillZero));
        assertEquals("¥32", text(fare, R.id.costRuleFinalCost));
    }

    @Test
    public void ratesATrip() throws Exception {
        TestApp.logIn("13711000012");
        OrderDetailInfo order = JourneySession.ofType(JourneySession.finished(context), "OT00003");
        HistoryJourneyDetailActivity detail = open(order.getOrderId());
        // This order starts without a rating, so the label invites one and tapping it opens
        // EvaluationActivity.
        assertEquals("暂无评价,点击去评价", text(detail, R.id.historyJourneyDetailEvaluation));

        TestApp.click(detail.findViewById(R.id.historyJourneyDetailEvaluation));
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(EvaluationActivity.class.getName(), started.getComponent().getClassName());
        final EvaluationActivity evaluation = Robolectric.buildActivity(EvaluationActivity.class, started).setup().get();
        ((RatingBar) evaluation.findViewById(R.id.evaluationAttitude)).setRating(4);
        ((EditText) evaluation.findViewById(R.id.evaluationText)).setText("接机很及时");
        TestApp.click(evaluation.findViewById(R.id.evaluationSubmit));
        // The wait ends when the evaluation screen finishes itself after the submit, and only then
        // is the success toast read.
        TestApp.idleUntil("the rating", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return evaluation.isFinishing();
            }
        });
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());

        // A fresh detail screen loads the order again, so the new text and rating can only come
        // from what was stored, not from the first screen's state.
        HistoryJourneyDetailActivity again = open(order.getOrderId());
        assertEquals("您的评价:接机很及时", text(again, R.id.historyJourneyDetailEvaluation));
        // The attitude is read as the bar's star count through getNumStars, which should equal the
        // 4 given above.
        assertEquals(4, ((RatingBar) again.findViewById(R.id.historyJourneyDetailAttitude)).getNumStars());
    }

    @Test
    public void keepsTheDriver() throws Exception {
        TestApp.logIn("13711000013");
        OrderDetailInfo order = JourneySession.ofType(JourneySession.finished(context), "OT00002");
        final HistoryJourneyDetailActivity activity = open(order.getOrderId());

        // Tapping the layout, not the label inside it, starts the request, and the wait ends when
        // the label reads 已收藏.
        TestApp.click(activity.findViewById(R.id.historyJourneyDetailCollectionDriverLayout));
        TestApp.idleUntil("the driver kept", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已收藏".equals(text(activity, R.id.historyJourneyDetailCollectionDriver));
            }
        });
        // Only the success toast may have shown here, because the already-kept message would mean
        // this driver had been kept before the tap.
        assertFalse(ShadowToast.showedToast("已收藏该司机"));
        assertTrue(ShadowToast.showedToast("收藏司机成功"));

        final SavedDrivers saved = new SavedDrivers();
        // The kept drivers are read straight through ApiService with this customer's cookie and
        // id, so the check does not depend on the detail screen's state.
        ApiService.getCollectionDriverList(BaseActivity.getCookieInfo(context),
                BaseActivity.getCustomerId(context), saved);
        TestApp.idleUntil("the saved drivers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return saved.finished;
            }
        });
        // Exactly one id, DR0001, means that this tap kept a single driver for the customer.
        assertEquals("[DR0001]", saved.driverIds.toString());
    }

    /**
     * Collects the driver ids that a collection-list request returns. finished is set only in
     * onRequestFinish, which the wait polls. The failure and error callbacks record nothing, so a
     * failed request leaves driverIds empty.
     */
    private static class SavedDrivers implements CollectionDriverListPresenter {
        final List<String> driverIds = new ArrayList<>();
        boolean finished;

        @Override
        public void onCollectionDriverListSuccess(List<OrderDetailInfo> list) {
            for (OrderDetailInfo driver : list) {
                driverIds.add(driver.getDriverId());
            }
        }

        @Override
        public void onCollectionDriverListFailure() {
        }

        @Override
        public void onRequestStart() {
        }

        @Override
        public void onRequestFinish() {
            finished = true;
        }

        @Override
        public void onRequestError() {
        }

        @Override
        public void onReLogin(String resultCode) {
        }
    }
}
