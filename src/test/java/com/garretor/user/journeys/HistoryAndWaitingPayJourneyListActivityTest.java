/*
 * Drives the journeys screen end to end in one Robolectric test: it logs a customer in, adds a
 * booked order, builds the activity and walks its pager's three tabs in turn. A tab's list is
 * found through the tag the pager gives each page's fragment, then polled with TestApp.idleUntil
 * until its adapter holds OrderDetailInfo rows. rows and starts turn those rows into a printed
 * list of start addresses, which each assertion compares. A reload is detected by the list being
 * given a new adapter, so each wait keeps the current adapter before the pull or the return that
 * triggers it.
 */
package com.garretor.user.journeys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.garretor.server.Orders;
import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.HistoryAndWaitingPayJourneyListActivity;
import com.garretor.user.activities.WaitingPayJourneyDetailActivity;
import com.garretor.user.entity.OrderDetailInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The journeys screen: its waiting-send, waiting-pay and completed tabs, each listing the
 * customer's orders of that kind and reloading them on a pull down (a waiting tab also on the way
 * back from an order's detail), and the completed tab's pull for more.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryAndWaitingPayJourneyListActivityTest {

    @Test
    public void listsTheThreeTabs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // logIn returns the customer's id, and the added order carries it so that it belongs to
        // this customer.
        String customerId = TestApp.logIn("13711000021");
        // An order the customer has booked, still waiting for a driver
        Orders.Order booked = new Orders.Order();
        booked.customerId = customerId;
        booked.orderType = Orders.TYPE_APPOINTMENT;
        booked.orderBeginAddress = "会展中心";
        booked.orderTargetAddress = "深圳北站";
        booked.useCarTime = "2026-12-20 09:00:00";
        Orders.add(booked);

        ActivityController<HistoryAndWaitingPayJourneyListActivity> controller =
                Robolectric.buildActivity(HistoryAndWaitingPayJourneyListActivity.class).setup();
        HistoryAndWaitingPayJourneyListActivity activity = controller.get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.historyAndWaitingPayJourneyListViewPager);
        // The three pages are waiting-send, waiting-pay and completed, in that order, and the
        // later list(activity, n) calls depend on that order.
        assertEquals(3, pager.getAdapter().getCount());

        PullToRefreshListView waitingSend = list(activity, 0);
        assertEquals("[会展中心]", starts(waitingSend));
        // A waiting order opens the detail of its own tab
        waitingSend.getRefreshableView().performItemClick(null, 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(WaitingPayJourneyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(booked.orderId, detail.getStringExtra("orderId"));
        assertEquals(0, detail.getIntExtra("positon", -1));
        // Pulling down reloads the tab's own orders
        final ListView waitingSendRows = waitingSend.getRefreshableView();
        // The wait below ends only once the list holds a different adapter than this one, which is
        // how a finished reload shows.
        final ListAdapter before = waitingSendRows.getAdapter();
        // Releasing a PULL_FROM_START pull does what a user's pull down does and starts the
        // reload.
        waitingSend.onPullReleased(PullToRefreshBase.Mode.PULL_FROM_START);
        TestApp.idleUntil("the reloaded rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return waitingSendRows.getAdapter() != before;
            }
        });
        assertEquals("[会展中心]", starts(waitingSend));
        // Passing false skips the scroll animation, so the page changes at once.
        pager.setCurrentItem(1, false);
        PullToRefreshListView waitingPay = list(activity, 1);
        // The order added above starts elsewhere and is not among these rows, so both of them come
        // from orders the customer already had.
        assertEquals("[深圳北站, 罗湖口岸]", starts(waitingPay));
        // Back from a waiting-pay order's detail, the tab reloads its own orders
        final ListView waitingPayRows = waitingPay.getRefreshableView();
        final ListAdapter shown = waitingPayRows.getAdapter();
        waitingPayRows.performItemClick(null, 1, 1);
        // Walking the lifecycle from pause through resume plays the return from the detail screen,
        // which is never built here.
        controller.pause().stop().restart().start().resume();
        TestApp.idleUntil("the reloaded waiting-pay rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return waitingPayRows.getAdapter() != shown;
            }
        });
        assertEquals("[深圳北站, 罗湖口岸]", starts(waitingPay));
        pager.setCurrentItem(2, false);
        PullToRefreshListView completed = list(activity, 2);
        assertEquals("[南山科技园, 宝安国际机场T3航站楼]", starts(completed));

        // Pulling for more asks for page 2, which holds nothing more
        completed.onPullReleased(PullToRefreshBase.Mode.PULL_FROM_END);
        TestApp.idleUntil("the next page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "没有更多了".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The tab's list once its rows have loaded. */
    private static PullToRefreshListView list(HistoryAndWaitingPayJourneyListActivity activity, int tab) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each
        // page's fragment, so this finds the tab without reaching into the adapter.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.historyAndWaitingPayJourneyListViewPager + ":" + tab);
        final PullToRefreshListView list = (PullToRefreshListView) fragment.getView()
                .findViewById(R.id.fragmentHistoryAndWaitingPayJourneyListView);
        // The wait needs at least one order row, so a tab that loads empty would never satisfy it.
        TestApp.idleUntil("the rows of tab " + tab, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !rows(list).isEmpty();
            }
        });
        return list;
    }

    private static List<OrderDetailInfo> rows(PullToRefreshListView list) {
        List<OrderDetailInfo> rows = new ArrayList<>();
        ListAdapter adapter = list.getRefreshableView().getAdapter();
        // Before the first load the adapter is null, and this gives an empty list rather than an
        // exception.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Only OrderDetailInfo items are kept, so any other item the adapter returns is
            // skipped.
            if (adapter.getItem(i) instanceof OrderDetailInfo) {
                rows.add((OrderDetailInfo) adapter.getItem(i));
            }
        }
        return rows;
    }

    private static String starts(PullToRefreshListView list) {
        List<String> starts = new ArrayList<>();
        for (OrderDetailInfo order : rows(list)) {
            starts.add(order.getOrderBeginAddress());
        }
        // List.toString gives the bracketed, comma-separated form that the assertions compare,
        // e.g. [深圳北站, 罗湖口岸].
        return starts.toString();
    }
}
