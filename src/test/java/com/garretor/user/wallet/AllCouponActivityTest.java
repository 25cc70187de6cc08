/*
 * Opens AllCouponActivity as a logged-in fixture user and reads the coupons on its usable page. It
 * then switches the ViewPager to page 1 and reads the unusable page. coupons finds the page's
 * fragment by class among the activity's support fragments, waits until its list has rows, and
 * returns each coupon's name and use state.
 */
package com.garretor.user.wallet;

import static com.garretor.user.TestApp.idleUntil;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.AllCouponActivity;
import com.garretor.user.entity.CouponInfo;
import com.garretor.user.fragment.CanUseCouponListFragment;
import com.garretor.user.fragment.NotCanUseCouponListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllCouponActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Test
    public void listsUsableThenUnusableCoupons() throws Exception {
        TestApp.logIn("13800110006");
        AllCouponActivity screen = Robolectric.buildActivity(AllCouponActivity.class).setup().get();
        // Usable coupons have use state 0, while the unusable ones below have 1 and 2.
        assertEquals("[新用户专享券 0, 接送机立减券 0]", coupons(screen, CanUseCouponListFragment.class));

        // The unusable page loads when it is shown.
        ((ViewPager) screen.findViewById(R.id.couponViewPager)).setCurrentItem(1);
        assertEquals("[周末出行券 1, 春节感恩券 2]", coupons(screen, NotCanUseCouponListFragment.class));
    }

    /** Waits for the page's list and returns its coupons' names and use states. */
    private static String coupons(AllCouponActivity screen, Class<? extends Fragment> page) throws Exception {
        Fragment fragment = null;
        // If more than one fragment matches, the last one wins.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                fragment = f;
            }
        }
        final ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        idleUntil("the coupons", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && !list.getAdapter().isEmpty();
            }
        });
        List<String> rows = new ArrayList<>();
        // The loop starts after the header rows and stops before the footer rows, so only coupon
        // items are cast.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            CouponInfo coupon = (CouponInfo) list.getAdapter().getItem(i);
            rows.add(coupon.getCouponName() + " " + coupon.getCouponUseState());
        }
        return rows.toString();
    }
}
