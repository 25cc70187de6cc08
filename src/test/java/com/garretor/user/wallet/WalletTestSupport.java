/*
 * Helpers shared by the wallet tests.
 */
package com.garretor.user.wallet;

import static com.garretor.user.TestApp.idleUntil;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.garretor.user.R;
import com.garretor.user.activities.AccountActivity;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

/**
 * What the wallet tests share beside TestApp: opening an account from the account list, as the
 * drawer's wallet entry does.
 */
final class WalletTestSupport {

    private WalletTestSupport() {
    }

    /** Opens the account list, waits for its rows and taps the row: the intent it starts. */
    static Intent openAccount(final int row) {
        // A fresh AccountActivity is built on each call, so the caller has to have logged in
        // first.
        AccountActivity accounts = Robolectric.buildActivity(AccountActivity.class).setup().get();
        final ListView list = (ListView) accounts.findViewById(R.id.accountListView);
        idleUntil("the accounts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting until the count passes the row index makes sure the row to tap exists.
                return list.getAdapter() != null && list.getAdapter().getCount() > row;
            }
        });
        list.performItemClick(null, row, row);
        Intent intent = shadowOf(accounts).getNextStartedActivity();
        // This fails the test if tapping the row started no activity.
        assertNotNull(intent);
        return intent;
    }
}
