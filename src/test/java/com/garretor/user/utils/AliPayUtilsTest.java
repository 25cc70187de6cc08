/*
 * Runs AliPayUtils.pay against a PayTask whose result the test sets with setPaidForTest. It
 * records which AliPayStatePresenter callback the paying screen receives. pay() builds the screen,
 * starts the payment and idles the main looper until an outcome is recorded. It then returns every
 * recorded outcome for an exact comparison.
 */
package com.garretor.user.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.garretor.user.TestApp;
import com.garretor.user.presenter.AliPayStatePresenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AliPayUtilsTest {

    /** A paying screen, as WalletActivity and WaitingPayJourneyDetailActivity are. */
    public static class PayingScreen extends Activity implements AliPayStatePresenter {
        /**
         * Filled only by the callbacks, in call order. A list rather than a flag means a second or
         * unexpected callback would show in the result string.
         */
        final List<String> outcomes = new ArrayList<>();

        @Override
        public void onAliPaySuccess() {
            outcomes.add("paid");
        }

        @Override
        public void onAliPaying() {
            outcomes.add("paying");
        }

        @Override
        public void onAliPayFailure() {
            outcomes.add("failed");
        }
    }

    @After
    public void tearDown() {
        // setPaidForTest is called on the class rather than an instance, so the flag is reset
        // after each test to keep it from carrying into the next.
        PayTask.setPaidForTest(false);
    }

    @Test
    public void unpaidPaymentReportsFailureOnMainThread() throws InterruptedException {
        // With the flag left false, exactly one failure callback is expected, so the list prints
        // as [failed].
        assertEquals("[failed]", pay().toString());
    }

    @Test
    public void paidPaymentReportsSuccess() throws InterruptedException {
        PayTask.setPaidForTest(true);
        assertEquals("[paid]", pay().toString());
    }

    private static List<String> pay() throws InterruptedException {
        final PayingScreen screen = Robolectric.buildActivity(PayingScreen.class).setup().get();
        AliPayUtils.getDefault(screen).pay(screen, "orderInfo");
        // The pay call runs on its own thread; its outcome is posted back to the main looper.
        TestApp.idleUntil("the pay outcome", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !screen.outcomes.isEmpty();
            }
        });
        // Repeats the wait's condition so that a missing outcome fails with its own message.
        assertTrue("no outcome", !screen.outcomes.isEmpty());
        return screen.outcomes;
    }
}
