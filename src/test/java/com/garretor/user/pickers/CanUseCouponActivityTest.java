/*
 * Gets the usable coupons for a logged-in customer through ApiService, then opens
 * CanUseCouponActivity twice with that list: once to pick the second coupon and once to pick none.
 * The Coupons presenter only keeps the list from the success callback, and the wait ends as soon
 * as that list is set. Each choice is checked through the result intent the finishing activity
 * leaves.
 */
package com.garretor.user.pickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.BaseActivity;
import com.garretor.user.activities.CanUseCouponActivity;
import com.garretor.user.entity.CouponInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.UsableCouponListPresenter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The coupon picker as the booking forms open it, with the coupons the usable-coupon URL gives
 * for the estimate: one is chosen, then none.
 */
@RunWith(RobolectricTestRunner.class)
public class CanUseCouponActivityTest {

    @Test
    public void choosesACouponOrNone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String customerId = TestApp.logIn("13600000041");
        final Coupons coupons = new Coupons();
        // The cookie comes from the application through BaseActivity.getCookieInfo once logIn has
        // run, and 120 is the estimate the usable coupons are asked for.
        ApiService.getUsableCouponInfoListAction(BaseActivity.getCookieInfo(app), customerId, 120, coupons);
        // The failure callback leaves list null, so only a successful reply ends this wait.
        TestApp.idleUntil("the usable coupons", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return coupons.list != null;
            }
        });
        // The used and the expired coupon are not offered.
        assertEquals(2, coupons.list.size());
        // Index 1 is checked here because that is the row clicked in the picker below.
        assertEquals("接送机立减券", coupons.list.get(1).getCouponName());

        CanUseCouponActivity picker = start(coupons.list);
        ListView list = picker.findViewById(R.id.canUseCouponListView);
        assertEquals(2, list.getAdapter().getCount());
        ChoosePositionActivityTest.click(list, 1);
        assertTrue(picker.isFinishing());
        Intent chosen = shadowOf(picker).getResultIntent();
        assertEquals(coupons.list.get(1).getCouponId(), chosen.getStringExtra("couponId"));
        assertEquals("接送机立减券", chosen.getStringExtra("couponName"));
        // The amount comes back as the string 30, not as a number.
        assertEquals("30", chosen.getStringExtra("couponMoney"));

        // A fresh picker is started for the no-coupon case because the first one is already
        // finishing.
        CanUseCouponActivity none = start(coupons.list);
        TestApp.click(none.findViewById(R.id.canUseCouponNotUse));
        assertTrue(none.isFinishing());
        Intent noCoupon = shadowOf(none).getResultIntent();
        assertNotNull(noCoupon);
        // Choosing none still returns an intent, but one without couponId or couponName.
        assertNull(noCoupon.getStringExtra("couponId"));
        assertNull(noCoupon.getStringExtra("couponName"));
    }

    /**
     * Opens the picker as the booking forms do, with the action string and the couponList extra.
     * setup runs the activity through create and resume, so the list view is filled before the
     * test reads it.
     */
    private static CanUseCouponActivity start(ArrayList<CouponInfo> couponList) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CanUseCouponActivity.class);
        intent.setAction("ChooseUsableCouponAction");
        intent.putExtra("couponList", couponList);
        return Robolectric.buildActivity(CanUseCouponActivity.class, intent).setup().get();
    }

    /**
     * Keeps only the list from a successful reply. The other callbacks do nothing, so a failed
     * request simply leaves list null.
     */
    private static class Coupons implements UsableCouponListPresenter {
        ArrayList<CouponInfo> list;

        @Override
        public void onUsableCouponRequestSuccess(ArrayList<CouponInfo> coupons) {
            list = coupons;
        }

        @Override
        public void onUsableCouponRequestFailure() {
        }

        @Override
        public void onRequestStart() {
        }

        @Override
        public void onRequestFinish() {
        }

        @Override
        public void onRequestError() {
        }

        @Override
        public void onReLogin(String resultCode) {
        }
    }
}
