/*
 * Reads a logged-in customer's order lists and wallet balance straight from ApiService and turns
 * its callbacks into plain return values. Each method passes the cookie and customer id that
 * BaseActivity holds for the context and hands in a collector. The collector stores what the
 * success callback delivers and raises a flag in onRequestFinish, and the method polls that flag
 * with TestApp.idleUntil before returning. ofType and personalBalance fail the test when nothing
 * matches, so callers never get a null or a zero in place of a missing item.
 */
package com.garretor.user.journeys;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.content.Context;

import com.garretor.user.TestApp;
import com.garretor.user.activities.BaseActivity;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.entity.WalletAccount;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.HistoryOrderPresenter;
import com.garretor.user.presenter.WaitPayOrderListPresenter;
import com.garretor.user.presenter.WalletAccountPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the journeys' tests share beside TestApp: the customer's order lists and wallet balance
 * read through ApiService as the app reads them.
 */
final class JourneySession {
    /**
     * Only static helpers are used, so no instance is ever made.
     */
    private JourneySession() {
    }

    /** The customer's orders waiting to be paid, newest first. */
    static List<OrderDetailInfo> waitingPay(Context context) {
        Lists lists = new Lists();
        ApiService.getWaitingPayOrderListAction(BaseActivity.getCookieInfo(context),
                BaseActivity.getCustomerId(context), "1", lists);
        return lists.await();
    }

    /** The first page of the customer's finished orders, newest first. */
    static List<OrderDetailInfo> finished(Context context) {
        Lists lists = new Lists();
        ApiService.getFinishOrderListAction(BaseActivity.getCookieInfo(context),
                BaseActivity.getCustomerId(context), "1", lists);
        return lists.await();
    }

    /** The available balance of the customer's personal wallet account. */
    static float personalBalance(Context context) {
        final Accounts accounts = new Accounts();
        // This request returns all of the customer's wallet accounts, and the personal one is
        // picked by its type below.
        ApiService.getBusinessAccountAction(BaseActivity.getCookieInfo(context),
                BaseActivity.getCustomerId(context), accounts);
        TestApp.idleUntil("the wallet accounts", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return accounts.finished;
            }
        });
        // A request that never succeeded leaves the list null, and this assertion reports that
        // instead of letting the loop throw.
        assertNotNull("no wallet accounts", accounts.list);
        for (WalletAccount account : accounts.list) {
            // WAT0001 is the account type that this method treats as the personal account.
            if ("WAT0001".equals(account.getWalletAccountType())) {
                return account.getWalletAccountAvaliableBalance();
            }
        }
        fail("no personal account in " + accounts.list);
        // fail always throws, so this return only satisfies the compiler.
        return 0;
    }

    /** The order of that type in the list. */
    static OrderDetailInfo ofType(List<OrderDetailInfo> orders, String orderType) {
        for (OrderDetailInfo order : orders) {
            // Calling equals on the argument copes with orders whose type is null, and the first
            // match in list order wins.
            if (orderType.equals(order.getOrderType())) {
                return order;
            }
        }
        fail("no order of type " + orderType);
        return null;
    }

    /**
     * Implements both presenter interfaces, so one collector serves either list request, and each
     * success callback stores its list in orders. An instance is used for a single request,
     * because finished is never cleared.
     */
    private static class Lists implements WaitPayOrderListPresenter, HistoryOrderPresenter {
        List<OrderDetailInfo> orders;
        boolean finished;

        List<OrderDetailInfo> await() {
            TestApp.idleUntil("the order list", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return finished;
                }
            });
            // A request that finished without a success callback leaves orders null, which becomes
            // an empty list here, so ofType reports the missing type instead of crashing.
            return orders == null ? new ArrayList<OrderDetailInfo>() : orders;
        }

        @Override
        public void onWaitPayOrderListRequestSuccess(List<OrderDetailInfo> list) {
            orders = list;
        }

        @Override
        public void onWaitPayOrderListRequestFailure() {
        }

        @Override
        public void onHistoryOrderRequestSuccess(List<OrderDetailInfo> list) {
            orders = list;
        }

        @Override
        public void onHistoryOrderRequestFailure(String errorCode) {
        }

        @Override
        public void onRequestStart() {
        }

        @Override
        public void onRequestError() {
        }

        @Override
        public void onRequestFinish() {
            finished = true;
        }

        @Override
        public void onReLogin(String errorCode) {
        }
    }

    private static class Accounts implements WalletAccountPresenter {
        ArrayList<WalletAccount> list;
        boolean finished;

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
        public void onRequestError() {
        }

        @Override
        public void onRequestFinish() {
            finished = true;
        }

        @Override
        public void onReLogin(String errorCode) {
        }
    }
}
