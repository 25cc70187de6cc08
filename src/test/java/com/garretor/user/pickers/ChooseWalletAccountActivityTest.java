/*
 * Loads a logged-in customer's wallet accounts through ApiService and passes them to
 * ChooseWalletAccountActivity as a parcelable list extra. Accounts keeps only the list from the
 * success callback, and the wait ends once that list is set. The test clicks the second row and
 * checks that the account in the result intent matches the loaded one on id, group name, related
 * customer and balance.
 */
package com.garretor.user.pickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.BaseActivity;
import com.garretor.user.activities.ChooseWalletAccountActivity;
import com.garretor.user.entity.WalletAccount;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.WalletAccountPresenter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The wallet account picker as the booking forms open it, with the accounts the wallet account
 * list URL gives: the company account is chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseWalletAccountActivityTest {

    @Test
    public void choosesTheCompanyAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String customerId = TestApp.logIn("13600000021");
        final Accounts accounts = new Accounts();
        // The request uses the cookie that logIn left in the application, read back through
        // BaseActivity.getCookieInfo.
        ApiService.getBusinessAccountAction(BaseActivity.getCookieInfo(app), customerId, accounts);
        // The failure callback leaves list null, so only a successful reply ends this wait.
        TestApp.idleUntil("the wallet accounts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return accounts.list != null;
            }
        });
        assertEquals(2, accounts.list.size());

        Intent intent = new Intent(app, ChooseWalletAccountActivity.class);
        // The accounts travel as parcelables, so the values checked below are those that went
        // through the intent.
        intent.putParcelableArrayListExtra("walletAccountList", accounts.list);
        ChooseWalletAccountActivity picker = Robolectric.buildActivity(ChooseWalletAccountActivity.class, intent).setup().get();
        ListView list = picker.findViewById(R.id.chooseWalletAccountListView);
        assertEquals(2, list.getAdapter().getCount());
        // The first row's text starts with the personal account label, so the company account is
        // at index 1.
        assertTrue(String.valueOf(list.getAdapter().getItem(0)).startsWith("个人账户"));
        ChoosePositionActivityTest.click(list, 1);

        assertTrue(picker.isFinishing());
        WalletAccount chosen = shadowOf(picker).getResultIntent().getParcelableExtra("walletAccount");
        assertEquals(accounts.list.get(1).getWalletAccountId(), chosen.getWalletAccountId());
        assertEquals("深圳福田会展服务有限公司", chosen.getGroupCustomerName());
        assertEquals("GC0001", chosen.getRelationCustomerId());
        // The balances are floats, so they are compared with a tolerance of 0.001 instead of
        // exactly.
        assertEquals(accounts.list.get(1).getWalletAccountAvaliableBalance(),
                chosen.getWalletAccountAvaliableBalance(), 0.001f);
    }

    /**
     * Keeps only the list from a successful reply. The other callbacks are empty, so a failed
     * request simply leaves list null.
     */
    private static class Accounts implements WalletAccountPresenter {
        ArrayList<WalletAccount> list;

        @Override
        public void onWalletAccountRequestSuccess(ArrayList<WalletAccount> accounts) {
            list = accounts;
        }

        @Override
        public void onWalletAccountRequestFailure() {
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
