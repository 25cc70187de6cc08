/*
 * Runs AccountActivity, and the screens it opens, against the test server that TestApp starts once
 * for the class, logged in as a fixture user for each test. The first test reads the two account
 * rows, taps the personal one and checks WalletActivity's total, usable and unusable balances. The
 * second opens the business account's detail screen, then its spend records through the
 * history-spend row. Opened activities are recorded by Robolectric's shadow and built by hand from
 * the recorded intent, and each wait uses idleUntil on a condition that holds only once the screen
 * has filled in.
 */
package com.garretor.user.wallet;

import static com.garretor.user.TestApp.awaitText;
import static com.garretor.user.TestApp.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.AccountActivity;
import com.garretor.user.activities.BusinessAccountDetailActivity;
import com.garretor.user.activities.RechargeAndSpendListActivity;
import com.garretor.user.activities.WalletActivity;
import com.garretor.user.entity.WalletRecordInfo;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // This runs once before both tests, so they share one server.
        TestApp.startServer();
    }

    @Test
    public void showsTheAccountsAndThePersonalBalance() throws Exception {
        // The figures expected below are this user's data on the server.
        TestApp.logIn("13800110001");
        final AccountActivity accounts = Robolectric.buildActivity(AccountActivity.class).setup().get();
        final ListView list = (ListView) accounts.findViewById(R.id.accountListView);
        idleUntil("the accounts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The list has no adapter until the accounts have loaded.
                return list.getAdapter() != null;
            }
        });
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("个人账户   可用余额 ¥85.5", list.getAdapter().getItem(0));
        assertEquals("深圳福田会展服务有限公司   可用余额 ¥4700.0", list.getAdapter().getItem(1));

        // Robolectric records the started intent instead of launching it, so the test builds the
        // next activity itself.
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(accounts).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), intent.getComponent().getClassName());
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        // 105.5 is the usable 85.5 plus the unusable 20.0.
        awaitText(wallet, R.id.balance, "105.5");
        assertEquals("85.5", ((android.widget.TextView) wallet.findViewById(R.id.useableBalance)).getText().toString());
        assertEquals("20.0", ((android.widget.TextView) wallet.findViewById(R.id.unUserableBalance)).getText().toString());
    }

    @Test
    public void opensTheBusinessAccountAndItsSpendRecords() throws Exception {
        TestApp.logIn("13800110002");
        // Row 1 is the business account, the second row shown above.
        Intent intent = WalletTestSupport.openAccount(1);
        assertEquals(BusinessAccountDetailActivity.class.getName(), intent.getComponent().getClassName());
        BusinessAccountDetailActivity detail = Robolectric.buildActivity(BusinessAccountDetailActivity.class, intent)
                .setup().get();
        awaitText(detail, R.id.balance, "5000.0");
        awaitText(detail, R.id.historySpend, "300.0元");

        TestApp.click(detail.findViewById(R.id.historySpendLayout));
        Intent records = shadowOf(detail).getNextStartedActivity();
        assertEquals(RechargeAndSpendListActivity.class.getName(), records.getComponent().getClassName());
        RechargeAndSpendListActivity screen = Robolectric.buildActivity(RechargeAndSpendListActivity.class, records)
                .setup().get();
        final ListView list = (ListView) screen.findViewById(android.R.id.list);
        idleUntil("the records", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting for a non-empty adapter, not just any adapter, skips the state where the
                // list exists but no records have arrived.
                return list.getAdapter() != null && !list.getAdapter().isEmpty();
            }
        });
        awaitText(screen, R.id.rechargeSpendTitle, "消费记录");
        // The newest spend comes first; the list's own header row sits before it.
        WalletRecordInfo newest = (WalletRecordInfo) list.getAdapter().getItem(list.getHeaderViewsCount());
        assertEquals(120f, newest.getDealAmount(), 0.001f);
        // Header and footer rows are counted by the adapter, so taking them off leaves the two
        // records.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }
}
