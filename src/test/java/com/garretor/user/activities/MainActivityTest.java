/*
 * Runs MainActivity against the TestApp server, both logged out and logged in, and checks which
 * screens its controls start. Robolectric records started intents instead of launching them. The
 * helper next takes a recorded intent out of that record, and advertisement consumes the
 * advertisement start, so later checks see only the starts that their own clicks cause. Server
 * answers and location fixes arrive asynchronously. Every wait therefore goes through
 * TestApp.idleUntil with a condition instead of a fixed delay.
 */
package com.garretor.user.activities;

import static com.garretor.user.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;
import com.garretor.server.Orders;
import com.garretor.user.R;
import com.garretor.user.TestApp;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The main screen: the advertisement picture opens its screen, the location fix sets the pick-up
 * point and its address, near cars give the waiting time, the unfinished-order count shows, the
 * drawer and the ride-type list open their screens; logged out, they lead to login.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @Test
    public void loggedOutTheToggleAndThePickUpPointLeadToLogin() {
        // No logIn call here, so the screen starts without a customer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The advertisement picture, once it has come, opens in its screen, whose close button returns.
        final AdvertisementActivity01 ad = Robolectric.buildActivity(AdvertisementActivity01.class,
                advertisement(main)).setup().get();
        // The close button is pressed only after the image view holds a drawable, because the
        // picture is loaded asynchronously.
        TestApp.idleUntil("the picture", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) ad.findViewById(R.id.advertisementImage)).getDrawable() != null;
            }
        });
        TestApp.click(ad.findViewById(R.id.advertisementClose));
        assertTrue(ad.isFinishing());
        // Logged out, the drawer is locked closed, so it cannot be swiped open and the toggle has
        // to send the user to login instead.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                ((DrawerLayout) main.findViewById(R.id.drawer)).getDrawerLockMode(Gravity.START));
        TestApp.click(main.findViewById(R.id.slidingToggle));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        // The pick-up point panel likewise leads to login while logged out.
        TestApp.click(main.findViewById(R.id.popWindowLayout));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void theFixSetsThePickUpPointNearCarsAndTheOrderCount() throws Exception {
        // Logging in first and then adding a published immediate order for that customer gives the
        // screen exactly one unfinished order to count.
        TestApp.logIn("13900000011");
        Orders.Order order = new Orders.Order();
        order.customerId = BaseActivity.getCustomerId(RuntimeEnvironment.getApplication());
        order.orderType = Orders.TYPE_IMMEDIATELY;
        order.orderState = Orders.STATE_PUBLISHED;
        Orders.add(order);

        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Consumes the advertisement start so it is not mistaken for the screens the clicks below
        // open.
        advertisement(main);
        // The visible waiting-time view is taken as the sign that the location fix and the
        // near-car answer have both arrived.
        TestApp.idleUntil("the waiting time of the nearest car", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.popDuration).getVisibility() == View.VISIBLE;
            }
        });
        String title = text(main, R.id.popTitle);
        // The title wraps the address as 我从…上车. A length above the four wrapper characters proves
        // that an address sits between them.
        assertTrue(title, title.startsWith("我从") && title.endsWith("上车") && title.length() > 4);
        assertFalse(text(main, R.id.popDetail).isEmpty());
        // The waiting time is a number of minutes, a newline, then 分钟.
        assertTrue(text(main, R.id.popDuration).matches("\\d+\n分钟"));
        TestApp.idleUntil("the order count", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.processingOrderCount).getVisibility() == View.VISIBLE;
            }
        });
        // The single order added above yields a count of 1.
        assertEquals("您有1个正在进行的订单", text(main, R.id.processingOrderCount));
        TestApp.click(main.findViewById(R.id.processingOrderCount));
        assertEquals(UnCompletedJourneyActivity.class.getName(), next(main).getComponent().getClassName());

        // The first ride type books a car from the pick-up point.
        RecyclerView rideTypes = main.findViewById(R.id.callCarRecyclerView);
        // A RecyclerView creates no view holders until it is measured and laid out. It is laid out
        // by hand at 1000 by 1000 so that position 0 has a holder.
        rideTypes.measure(0, 0);
        rideTypes.layout(0, 0, 1000, 1000);
        TestApp.click(rideTypes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemCallCarImage));
        Intent booking = next(main);
        assertEquals(DailyRentCarActivity.class.getName(), booking.getComponent().getClassName());
        // The booking screen receives the bare address: substring(2, length - 2) strips 我从 in
        // front and 上车 behind.
        assertEquals(title.substring(2, title.length() - 2), booking.getStringExtra("startPosition"));
    }

    @Test
    public void aChosenPickUpPointOutlastsTheNextFix() throws Exception {
        TestApp.logIn("13900000013");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        advertisement(main);
        TestApp.idleUntil("the pick-up point", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.popTitle).getVisibility() == View.VISIBLE;
            }
        });
        // Logged in, the pick-up panel asks ChoosePositionActivity for a result instead of leading
        // to login.
        TestApp.click(main.findViewById(R.id.popWindowLayout));
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChoosePositionActivity.class.getName(), asked.intent.getComponent().getClassName());
        // A place of the history that is no place of the map's own.
        Intent chosen = new Intent().putExtra("startPosition", "科技大厦").putExtra("startPositionDetail", "福华路88号")
                .putExtra("startLocation", new LatLng(22.54, 114.05));
        // receiveResult hands the chosen place to the screen's result callback as if the chooser
        // had returned it.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, chosen);
        // The next fixes come every ten seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        // Twenty-one seconds covers two further fixes. The title and detail must still show the
        // chosen place, so a fix must not overwrite a chosen pick-up point.
        assertEquals("我从科技大厦上车", text(main, R.id.popTitle));
        assertEquals("福华路88号", text(main, R.id.popDetail));
    }

    @Test
    public void theDrawerOpensAndItsEntriesOpenTheirScreens() throws Exception {
        TestApp.logIn("13900000012");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        advertisement(main);
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        TestApp.click(main.findViewById(R.id.slidingToggle));
        // Robolectric draws no frames; the drawer slides in as frames ask it to scroll.
        for (int frame = 0; frame < 60; frame++) {
            // Sixty steps of 16 ms each give the drawer about a second of simulated frames, enough
            // for it to finish opening.
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // entries and screens are parallel arrays: a click on entries[i] must start screens[i].
        int[] entries = {R.id.userHeaderLayout, R.id.walletLayout, R.id.couponLayout, R.id.exchangeCodeLayout,
                R.id.journeyLayout, R.id.invoiceLayout, R.id.moreLayout};
        Class<?>[] screens = {UserInfoActivity.class, AccountActivity.class, AllCouponActivity.class,
                ExchangeCodeActivity.class, HistoryAndWaitingPayJourneyListActivity.class,
                InvoiceActivity.class, MoreActivity.class};
        for (int i = 0; i < entries.length; i++) {
            TestApp.click(main.findViewById(entries[i]));
            assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
        }
    }

    /** The advertisement picture's screen, which the main screen opens once the picture has come. */
    private static Intent advertisement(final MainActivity main) {
        // Polls with peek, which leaves the intent recorded, and then takes it with next so that
        // callers can build the advertisement screen from it.
        TestApp.idleUntil("the advertisement", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(main).peekNextStartedActivity() != null;
            }
        });
        Intent ad = next(main);
        assertEquals(AdvertisementActivity01.class.getName(), ad.getComponent().getClassName());
        return ad;
    }

    private static Intent next(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so repeated calls yield different
        // starts, and null once none are left.
        return shadowOf(main).getNextStartedActivity();
    }

}
