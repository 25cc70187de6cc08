/*
 * Recharges the personal account twice with nothing actually paid, starting from a balance of
 * 105.5. The first recharge picks the first row of the payment ActionSheetDialog and waits for the
 * 支付失败 toast. The second picks the second row, whose answer comes back as an intent the wallet
 * starts for WXPayEntryActivity. That activity runs while the wallet is stopped, and the 充值失败
 * toast is checked once the wallet is back. A fresh wallet then shows the balance and the recharge
 * history unchanged. find supplies the sheet's ListView by walking its window's views.
 */
package com.garretor.user.wallet;

import static com.garretor.user.TestApp.awaitText;
import static com.garretor.user.TestApp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.WalletActivity;
import com.garretor.user.wxapi.WXPayEntryActivity;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Test
    public void alipayAndWeChatRechargesStayUnpaid() throws Exception {
        TestApp.logIn("13800110003");
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class,
                WalletTestSupport.openAccount(0)).setup();
        WalletActivity wallet = controller.get();
        awaitText(wallet, R.id.balance, "105.5");

        // An amount has to be chosen before confirm brings up the sheet.
        TestApp.click(wallet.findViewById(R.id.walletMoneyOne));
        // The sheet fills in its rows once its window is attached, as the looper runs.
        TestApp.click(wallet.findViewById(R.id.walletConfirmPay));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ActionSheetDialog && sheet.isShowing());
        ListView ways = find(sheet.getWindow().getDecorView());
        // The row's own view is passed so the click reaches the sheet's item listener as a real
        // tap would.
        ways.performItemClick(ways.getChildAt(0), 0, 0);
        // Running the looper lets the sheet's dismissal take effect before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the sheet closes on a choice", sheet.isShowing());

        idleUntil("the unpaid answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "支付失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // By WeChat: its answer comes back through WXPayEntryActivity while the wallet is behind it
        TestApp.click(wallet.findViewById(R.id.walletConfirmPay));
        ways = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ways.performItemClick(ways.getChildAt(1), 1, 1);
        final ShadowActivity shadow = shadowOf(wallet);
        idleUntil("WeChat's answer", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity
                // can take it just below.
                return shadow.peekNextStartedActivity() != null;
            }
        });
        Intent toApp = shadow.getNextStartedActivity();
        // resolveActivity gives null when no manifest entry matches the intent.
        assertNotNull("WXPayEntryActivity is not in the manifest",
                wallet.getPackageManager().resolveActivity(toApp, 0));
        // The wallet is paused and stopped, as it would be with another activity in front of it.
        controller.pause().stop();
        WXPayEntryActivity answer = Robolectric.buildActivity(WXPayEntryActivity.class, toApp).setup().get();
        // The answer activity finishes itself during setup.
        assertTrue(answer.isFinishing());
        // The 充值失败 toast is checked only after the wallet is restarted and resumed.
        controller.restart().resume();
        assertEquals("充值失败", ShadowToast.getTextOfLatestToast());
        // Nothing was paid, so a fresh look at the wallet shows the same balance.
        WalletActivity again = Robolectric.buildActivity(WalletActivity.class,
                WalletTestSupport.openAccount(0)).setup().get();
        awaitText(again, R.id.balance, "105.5");
        assertEquals("170.0元", ((android.widget.TextView) again.findViewById(R.id.historyRecharge)).getText().toString());
    }

    /**
     * This is a depth-first search that returns the first ListView in child order, or null when
     * the tree has none.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
