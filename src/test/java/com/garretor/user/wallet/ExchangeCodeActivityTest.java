/*
 * Types codes into ExchangeCodeActivity, taps confirm and returns the message of the
 * ExchangeResultDialog that follows. The success case also checks that the first history row names
 * the coupon and its value. exchange notes how many dialogs have been shown before it clicks, and
 * looks only at dialogs shown after that. It keeps the last one that is a showing
 * ExchangeResultDialog, so a loading dialog or an earlier result is never read.
 */
package com.garretor.user.wallet;

import static com.garretor.user.TestApp.idleUntil;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.ExchangeCodeActivity;
import com.garretor.user.dialog.ExchangeResultDialog;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExchangeCodeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Test
    public void aCouponCodeGivesItsCoupon() throws Exception {
        TestApp.logIn("13800110004");
        ExchangeCodeActivity screen = Robolectric.buildActivity(ExchangeCodeActivity.class).setup().get();
        assertEquals("兑换成功", exchange(screen, "GT20CP0003"));
        final ListView history = (ListView) screen.findViewById(android.R.id.list);
        idleUntil("the exchange history", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return history.getAdapter() != null && !history.getAdapter().isEmpty();
            }
        });
        // getView builds the row for the first item after any header rows, so the test reads the
        // rendered texts.
        View row = history.getAdapter().getView(history.getHeaderViewsCount(), null, history);
        assertEquals("商务出行券", ((TextView) row.findViewById(R.id.exchangeName)).getText().toString());
        assertEquals("¥40.0", ((TextView) row.findViewById(R.id.exchangeValue)).getText().toString());
    }

    @Test
    public void anEmptyOrUnknownCodeGetsItsMessage() throws Exception {
        TestApp.logIn("13800110005");
        ExchangeCodeActivity screen = Robolectric.buildActivity(ExchangeCodeActivity.class).setup().get();
        // Both calls use the same screen. Counting only dialogs shown after each click keeps the
        // first result from being read again.
        assertEquals("请输入兑换码", exchange(screen, ""));
        assertEquals("兑换码不存在", exchange(screen, "NOSUCHCODE"));
    }

    /** Sends the code from the screen and returns the text of the result dialog it shows. */
    private static String exchange(ExchangeCodeActivity screen, String code) throws Exception {
        // This is the number of dialogs shown before the click. Earlier ones belong to other
        // exchanges.
        final int shownBefore = ShadowDialog.getShownDialogs().size();
        // A one-element array lets the anonymous Callable store the dialog, because it can only
        // capture variables that are never reassigned.
        final Dialog[] result = new Dialog[1];
        ((EditText) screen.findViewById(R.id.exchangeCodeInput)).setText(code);
        TestApp.click(screen.findViewById(R.id.exchangeCodeConfirm));
        idleUntil("the result dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A success reloads the history, so a loading dialog may show after the result.
                List<Dialog> shown = ShadowDialog.getShownDialogs();
                for (Dialog dialog : shown.subList(shownBefore, shown.size())) {
                    // isShowing skips result dialogs that have already been dismissed.
                    if (dialog instanceof ExchangeResultDialog && dialog.isShowing()) {
                        result[0] = dialog;
                    }
                }
                return result[0] != null;
            }
        });
        return ((TextView) result[0].findViewById(R.id.dialogExchangeResultDesc)).getText().toString();
    }
}
