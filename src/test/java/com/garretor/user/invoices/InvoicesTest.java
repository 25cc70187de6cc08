/*
 * Runs the invoice screens under Robolectric against the local server replacement, with a
 * different customer per test so that each starts from its own available amount. Each test seeds
 * paid orders straight into the server's Orders store and opens a screen. It then waits with
 * TestApp.idleUntil for the asynchronous loads, drives the screen by typing and clicking, and
 * checks its texts, its toasts and the intents it starts. The available amounts checked are the
 * seeded amounts plus the ¥308 from the two journeys every customer starts with. Screens are built
 * one at a time, so an intent one screen starts is handed by hand to the next screen's builder.
 */
package com.garretor.user.invoices;

import static com.garretor.user.TestApp.text;
import static com.garretor.user.TestApp.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garretor.server.Orders;
import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.InvoiceActivity;
import com.garretor.user.activities.InvoiceByJourneyActivity;
import com.garretor.user.activities.InvoiceByMoneyActivity;
import com.garretor.user.activities.InvoiceInfoActivity;
import com.garretor.user.activities.InvoiceInfoListActivity;
import com.garretor.user.activities.InvoiceInfoSettingActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Invoices: by chosen journeys, by an amount, saved titles, the history, and the cap. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {

    /**
     * Starts the server once for the whole class; the tests share it and stay apart by each using
     * a different phone.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    /**
     * Logs in as a new customer who has paid orders of these amounts, besides the two past paid
     * journeys that every customer starts with (journey-data.json: ¥276 and ¥32); returns their ids.
     */
    private static String[] customerWithPaidOrders(String phone, float... amounts) throws Exception {
        // Logs in first so that the app holds this customer's session when the test's screens
        // load.
        String customerId = TestApp.logIn(phone);
        String[] ids = new String[amounts.length];
        for (int i = 0; i < amounts.length; i++) {
            Orders.Order order = new Orders.Order();
            order.customerId = customerId;
            order.orderType = Orders.TYPE_IMMEDIATELY;
            // Evaluated orders with equal cost and payment count toward the amount open to
            // invoicing, as the amounts checked in the tests show.
            order.orderState = Orders.STATE_EVALUATED;
            order.orderBeginAddress = "起点" + i;
            order.orderTargetAddress = "终点" + i;
            order.realCostTotal = amounts[i];
            order.realPayTotal = amounts[i];
            ids[i] = Orders.add(order).orderId;
        }
        return ids;
    }

    /** The rows a list shows, besides its header and footer views. */
    private static int rows(ListView list) {
        // Subtracting the header and footer views leaves the data rows; with no adapter yet
        // nothing has loaded, and the count is 0.
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Waits until the screen shows the available amount, and returns its text. */
    private static String available(final Activity activity, final int id) {
        // The amount field holds no ¥ until the screen's load of the available amount returns, so
        // the ¥ marks it as loaded.
        TestApp.idleUntil("the available amount", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, id).contains("¥");
            }
        });
        return text(activity, id);
    }

    /** Fills the invoice form that the intent opens and submits it; returns what it started. */
    private static Intent submitInfo(Intent intent) {
        // The form screen reads its action and extras from the intent, the same ones the
        // by-journey and by-money screens start it with.
        InvoiceInfoActivity info = Robolectric.buildActivity(InvoiceInfoActivity.class, intent).setup().get();
        type(info, R.id.invoiceInfoHead, "某某科技有限公司");
        type(info, R.id.invoiceInfoContactName, "张三");
        type(info, R.id.invoiceInfoContactPhone, "13800138000");
        type(info, R.id.invoiceInfoContactAddress, "北京市海淀区1号");
        TestApp.click(info.findViewById(R.id.invoiceInfoSubmit));
        // Submission is asynchronous, and the screen finishing marks the server's acceptance.
        // After that, the intent it started is read, which is null if it started none.
        TestApp.idleUntil("the submission", TestApp.finished(info));
        return shadowOf(info).getNextStartedActivity();
    }

    /**
     * Builds the intent the by-money screen starts, with a count and an amount per invoice, so
     * that a test can open the form without that screen.
     */
    private static Intent byMoney(String number, String perMoney) {
        return new Intent(RuntimeEnvironment.getApplication(), InvoiceInfoActivity.class)
                .setAction("InvoiceByMoneyAction").putExtra("invoiceNumber", number)
                .putExtra("invoicePerMoney", perMoney);
    }

    @Test
    public void invoicesTheChosenJourneys() throws Exception {
        String[] ids = customerWithPaidOrders("13911300001", 10f, 20.5f, 30f);
        InvoiceByJourneyActivity screen = Robolectric.buildActivity(InvoiceByJourneyActivity.class).setup().get();
        // The seeded 10 + 20.5 + 30 = 60.5, plus the starting 308, gives ¥368.5.
        assertTrue(available(screen, R.id.invoiceByJourneyMoney).contains("¥368.5"));
        final ListView list = ((PullToRefreshListView) screen.findViewById(R.id.invoiceByJourneyListView)).getRefreshableView();
        // pages of three, newest first, after the list's header row
        TestApp.idleUntil("the journeys", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) == 3;
            }
        });
        ListAdapter adapter = list.getAdapter();
        // Position 0 is the header, so positions 1 and 2 are the two newest journeys, the seeded
        // 30 and 20.5, which sum to ¥50.50.
        list.performItemClick(adapter.getView(1, null, list), 1, 1);
        list.performItemClick(adapter.getView(2, null, list), 2, 2);
        assertEquals("¥50.50", text(screen, R.id.invoiceByJourneyTotalMoney));
        TestApp.click(screen.findViewById(R.id.invoiceByJourneyNextPage));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("50.50", next.getStringExtra("invoiceTotalMoney"));
        // One invoice covers all the chosen journeys here, and both of their ids travel in
        // orderIdStr.
        assertEquals("1", next.getStringExtra("invoiceNumber"));
        assertTrue(next.getStringExtra("orderIdStr").contains(ids[1]));
        assertTrue(next.getStringExtra("orderIdStr").contains(ids[2]));

        // After a successful submission, the form opens the invoice history screen.
        assertEquals(InvoiceActivity.class.getName(), submitInfo(next).getComponent().getClassName());
        InvoiceByJourneyActivity again = Robolectric.buildActivity(InvoiceByJourneyActivity.class).setup().get();
        // 368.5 − 50.5 = 318.0 stays open to invoicing, and the three journeys not invoiced still
        // fill a page.
        assertTrue(available(again, R.id.invoiceByJourneyMoney).contains("¥318.0"));
        final ListView left = ((PullToRefreshListView) again.findViewById(R.id.invoiceByJourneyListView)).getRefreshableView();
        TestApp.idleUntil("the journeys left", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(left) == 3;
            }
        });
    }

    @Test
    public void invoicesAnAmountAsOneTotalOrCountTimesAmount() throws Exception {
        customerWithPaidOrders("13911300002", 500f);
        InvoiceByMoneyActivity screen = Robolectric.buildActivity(InvoiceByMoneyActivity.class).setup().get();
        // 500 + 308 = 808.
        assertTrue(available(screen, R.id.invoiceByMoney).contains("¥808.0"));
        type(screen, R.id.invoiceByTotalMoney, "200");
        assertEquals("¥200", text(screen, R.id.invoiceByMoneyTotalMoney));
        TestApp.click(screen.findViewById(R.id.invoiceByMoneyNextPage));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("invoiceNumber"));
        assertEquals("200", next.getStringExtra("invoicePerMoney"));
        assertEquals("200", next.getStringExtra("invoiceTotalMoney"));
        submitInfo(next);

        screen = Robolectric.buildActivity(InvoiceByMoneyActivity.class).setup().get();
        // 808 − 200 = 608 is left after the first invoice.
        assertTrue(available(screen, R.id.invoiceByMoney).contains("¥608.0"));
        // The switch button changes the form to a count times an amount per invoice, so 3 × 100
        // shows ¥300.
        screen.findViewById(R.id.invoiceByMoneySwitchButton).performClick();
        type(screen, R.id.invoiceByMoneyNumber, "3");
        type(screen, R.id.invoiceByMoneyPerMoney, "100");
        assertEquals("¥300", text(screen, R.id.invoiceByMoneyTotalMoney));
        TestApp.click(screen.findViewById(R.id.invoiceByMoneyNextPage));
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals("3", next.getStringExtra("invoiceNumber"));
        assertEquals("100", next.getStringExtra("invoicePerMoney"));
        submitInfo(next);

        screen = Robolectric.buildActivity(InvoiceByMoneyActivity.class).setup().get();
        // 608 − 300 = 308 is left after both invoices.
        assertTrue(available(screen, R.id.invoiceByMoney).contains("¥308.0"));
    }

    @Test
    public void savesAnInvoiceTitleAndPicksIt() throws Exception {
        TestApp.logIn("13911300003");
        InvoiceInfoActivity info = Robolectric.buildActivity(InvoiceInfoActivity.class, byMoney("1", "100")).setup().get();
        TestApp.click(info.findViewById(R.id.invoicePreInfo));
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        // 7 is the request code the form uses to ask for a saved title.
        assertEquals(7, pick.requestCode);

        // Kept as a controller so that the list can be paused and resumed after the setting screen
        // finishes.
        ActivityController<InvoiceInfoListActivity> controller = Robolectric.buildActivity(InvoiceInfoListActivity.class, pick.intent).setup();
        final InvoiceInfoListActivity titles = controller.get();
        TestApp.click(titles.findViewById(R.id.invoiceInfoListAdd));
        Intent add = shadowOf(titles).getNextStartedActivity();
        InvoiceInfoSettingActivity setting = Robolectric.buildActivity(InvoiceInfoSettingActivity.class, add).setup().get();
        type(setting, R.id.invoiceInfoSettingHead, "某某科技有限公司");
        type(setting, R.id.invoiceInfoSettingContactName, "李四");
        type(setting, R.id.invoiceInfoSettingContactPhone, "13800138001");
        type(setting, R.id.invoiceInfoSettingContactAddress, "上海市浦东新区2号");
        TestApp.click(setting.findViewById(R.id.invoiceInfoSettingAdd));
        TestApp.idleUntil("the title saved", TestApp.finished(setting));

        // Cycles the list through pause and resume, as coming back from the setting screen would,
        // before waiting for the new title to show.
        controller.pause().resume();
        final ListView list = (ListView) titles.findViewById(R.id.invoiceInfoListView);
        TestApp.idleUntil("the saved title", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) == 1;
            }
        });
        // This list has no header, so position 0 is the saved title.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(titles).getResultCode());
        // The two screens were built apart, so the picked title's result is handed to the form by
        // hand, together with the request's intent.
        shadowOf(info).receiveResult(pick.intent, shadowOf(titles).getResultCode(), shadowOf(titles).getResultIntent());
        assertEquals("某某科技有限公司", text(info, R.id.invoiceInfoHead));
        assertEquals("李四", text(info, R.id.invoiceInfoContactName));
        assertEquals("13800138001", text(info, R.id.invoiceInfoContactPhone));
        assertEquals("上海市浦东新区2号", text(info, R.id.invoiceInfoContactAddress));
    }

    @Test
    public void showsTheInvoiceHistory() throws Exception {
        customerWithPaidOrders("13911300004", 400f);
        // 400 + 308 = 708 is open, and two invoices of 75 ask for 150 in one submission.
        Intent started = submitInfo(byMoney("2", "75"));
        InvoiceActivity screen = Robolectric.buildActivity(InvoiceActivity.class, started).setup().get();
        final ListView list = ((PullToRefreshListView) screen.findViewById(R.id.invoiceHistoryListView)).getRefreshableView();
        TestApp.idleUntil("the history", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) == 1;
            }
        });
        // The first data row sits after the header views.
        android.view.View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The history row shows the request's total, 2 × 75 = 150, along with its by-amount type,
        // its applying state and the contact typed in submitInfo.
        assertEquals("150元", ((TextView) row.findViewById(R.id.itemInvoiceHistoryMoney)).getText().toString());
        assertEquals("按金额开票", ((TextView) row.findViewById(R.id.itemInvoiceHistoryType)).getText().toString());
        assertEquals("申请中", ((TextView) row.findViewById(R.id.itemInvoiceState)).getText().toString());
        assertEquals("张三", ((TextView) row.findViewById(R.id.itemInvoiceHistoryContactName)).getText().toString());
    }

    @Test
    public void anAmountAboveTheAvailableGetsTheMessage() throws Exception {
        // 100 + 308 = 408 is open, so 450 is above the cap.
        customerWithPaidOrders("13911300005", 100f);
        InvoiceByMoneyActivity screen = Robolectric.buildActivity(InvoiceByMoneyActivity.class).setup().get();
        available(screen, R.id.invoiceByMoney);
        type(screen, R.id.invoiceByTotalMoney, "450");
        // The screen warns as soon as the amount is typed and again when next is clicked, and it
        // starts nothing.
        assertEquals("实际开票金额大于最大开票金额", ShadowToast.getTextOfLatestToast());
        TestApp.click(screen.findViewById(R.id.invoiceByMoneyNextPage));
        assertEquals("实际开票金额大于最大开票金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // the server refuses it as well
        final InvoiceInfoActivity info = Robolectric.buildActivity(InvoiceInfoActivity.class, byMoney("1", "450")).setup().get();
        type(info, R.id.invoiceInfoHead, "某某科技有限公司");
        type(info, R.id.invoiceInfoContactName, "张三");
        type(info, R.id.invoiceInfoContactPhone, "13800138000");
        type(info, R.id.invoiceInfoContactAddress, "北京市海淀区1号");
        TestApp.click(info.findViewById(R.id.invoiceInfoSubmit));
        // Opening the form straight from an intent skips the amount screen's own check, so this
        // waits for the server's refusal toast, and no history screen opens.
        TestApp.idleUntil("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "开票金额大于可开票额度".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void theCountAndTheSumFollowTheCheckedJourneys() throws Exception {
        customerWithPaidOrders("13911300006", 3.3f, 2.2f, 1.1f);
        InvoiceByJourneyActivity screen = Robolectric.buildActivity(InvoiceByJourneyActivity.class).setup().get();
        available(screen, R.id.invoiceByJourneyMoney);
        final ListView list = ((PullToRefreshListView) screen.findViewById(R.id.invoiceByJourneyListView)).getRefreshableView();
        TestApp.idleUntil("the journeys", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) == 3;
            }
        });
        // Checks all three journeys on the page, past the header at position 0.
        for (int row = 1; row <= 3; row++) {
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        }
        TestApp.click(screen.findViewById(R.id.invoiceByJourneyNextPage));
        // The started intent is taken here, so the later assertNull only sees what the second
        // click on next would start.
        assertEquals("1", shadowOf(screen).getNextStartedActivity().getStringExtra("invoiceNumber"));
        // back on the screen, as one invoice each
        screen.findViewById(R.id.invoiceByJourneySwitchButton).performClick();
        // Switched to one invoice per journey, the count follows the three checked journeys.
        assertEquals("开3张", text(screen, R.id.invoiceByJourneyNumber));

        // Clicking the same rows again unchecks them, which leaves nothing chosen.
        for (int row = 1; row <= 3; row++) {
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        }
        assertEquals("¥0.00", text(screen, R.id.invoiceByJourneyTotalMoney));
        TestApp.click(screen.findViewById(R.id.invoiceByJourneyNextPage));
        // A zero total is refused with a message before anything starts.
        assertEquals("开票金额为0", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aPageThatFailedToLoadComesWithTheNextPull() throws Exception {
        // The four seeded journeys plus the two starting ones make six, which is two pages of
        // three.
        customerWithPaidOrders("13911300007", 10f, 20f, 30f, 40f);
        final InvoiceByJourneyActivity screen = Robolectric.buildActivity(InvoiceByJourneyActivity.class).setup().get();
        PullToRefreshListView pull = (PullToRefreshListView) screen.findViewById(R.id.invoiceByJourneyListView);
        final ListView list = pull.getRefreshableView();
        TestApp.idleUntil("the first page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) == 3;
            }
        });
        // the network is down while the next page loads
        String port = System.getProperty("https.proxyPort");
        // Setting the HTTPS proxy port to 1 makes the next page's request fail to connect; the old
        // value is put back in finally so that later requests work.
        System.setProperty("https.proxyPort", "1");
        try {
            // Acts as a pull released at the list's end, which asks for the next page.
            pull.onPullReleased(PullToRefreshBase.Mode.PULL_FROM_END);
            TestApp.idleUntil("the network error", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Waits for both the connection error toast and the loading dialog closing, so
                    // the failed request has fully ended before the network returns.
                    return screen.getString(R.string.server_connection_error).equals(ShadowToast.getTextOfLatestToast())
                            && !ShadowDialog.getLatestDialog().isShowing();
                }
            });
        } finally {
            System.setProperty("https.proxyPort", port);
        }
        // A second pull must fetch the page that failed, and six rows show that the page was not
        // skipped.
        pull.onPullReleased(PullToRefreshBase.Mode.PULL_FROM_END);
        TestApp.idleUntil("the second page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list) == 6;
            }
        });
    }

    @Test
    public void anAmountBeyondTheFormsNumbersGetsTheMessage() throws Exception {
        customerWithPaidOrders("13911300008", 100f);
        InvoiceByMoneyActivity screen = Robolectric.buildActivity(InvoiceByMoneyActivity.class).setup().get();
        available(screen, R.id.invoiceByMoney);
        // 99999999999 is beyond an int's 2147483647, yet it still gets the cap message.
        type(screen, R.id.invoiceByTotalMoney, "99999999999");
        assertEquals("实际开票金额大于最大开票金额", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.invoiceByMoneySwitchButton).performClick();
        // Sets the count that the first case of the loop multiplies by.
        type(screen, R.id.invoiceByMoneyNumber, "50000");
        // the product beyond an int from either field, then a count beyond an int
        int[] fields = {R.id.invoiceByMoneyPerMoney, R.id.invoiceByMoneyNumber, R.id.invoiceByMoneyNumber};
        // 50000 × 50000 = 2.5 billion and 50000 × 60000 = 3 billion both exceed an int's
        // 2147483647; the last case is a count that is itself beyond one.
        String[] typed = {"50000", "60000", "99999999999"};
        for (int i = 0; i < fields.length; i++) {
            type(screen, fields[i], typed[i]);
            TestApp.click(screen.findViewById(R.id.invoiceByMoneyNextPage));
            assertEquals("实际开票金额大于最大开票金额", ShadowToast.getTextOfLatestToast());
            // In each case the screen must stay where it is and start nothing.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }
}
