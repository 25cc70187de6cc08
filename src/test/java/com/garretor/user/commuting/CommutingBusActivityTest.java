/*
 * Robolectric tests of CommutingBusActivity against the test server. A customer who is not yet a
 * commuter sees an apply panel, enters a code and then sees the line list: an ExpandableListView
 * with lines as groups and their runs as children. openAsCommuter chains the login, the panel, the
 * code and the wait for lines. run builds a child row from the adapter, so tests can read seat
 * counts and press buttons on it. waitForToast and TestApp.idleUntil let the main looper run until
 * the server's answer shows. Each test logs in with a different phone number.
 */
package com.garretor.user.commuting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.CommutingBusActivity;
import com.garretor.user.activities.CommutingOrderDetailActivity;
import com.garretor.user.views.HorizontalListView;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The commuting screen as the main screen's commuting entry opens it, against the server
 * replacement's lines, runs and commuter codes.
 */
@RunWith(RobolectricTestRunner.class)
public class CommutingBusActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    private static CommutingBusActivity open() {
        // An intent with no extras; setup() runs the lifecycle up to resume.
        return Robolectric.buildActivity(CommutingBusActivity.class,
                new Intent(Intent.ACTION_VIEW)).setup().get();
    }

    private static void waitForToast(final String text) throws Exception {
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares the latest toast exactly; an equal toast left over from an earlier step
                // would satisfy it at once.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Applies through the screen with the code, as the customer types it. */
    private static void apply(CommutingBusActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.commutingBusCode)).setText(code);
        // Uses performClick, so the screen's own click handling runs as it would for a tap.
        activity.findViewById(R.id.commutingBusApply).performClick();
    }

    private static ExpandableListView lines(CommutingBusActivity activity) {
        return (ExpandableListView) activity.findViewById(R.id.commutingBusListView);
    }

    /** A commuter (admitted with a right code) sees the lines of the first tab. */
    private static CommutingBusActivity openAsCommuter(String phone) throws Exception {
        TestApp.logIn(phone);
        final CommutingBusActivity activity = open();
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the apply panel before typing, because apply writes into the code
                // field inside it.
                return activity.findViewById(R.id.commutingBusApplyLayout).getVisibility() == View.VISIBLE;
            }
        });
        // A code the server accepts; every test that uses openAsCommuter relies on it.
        apply(activity, "GT-COMMUTE-2026");
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Admission is done once the first tab's list has at least one group.
                return lines(activity).getExpandableListAdapter().getGroupCount() > 0;
            }
        });
        return activity;
    }

    private static View run(CommutingBusActivity activity, int child) {
        ExpandableListView list = lines(activity);
        // Builds a new view for group 0's child from the adapter's current data rather than
        // reading a row on screen, so call it again after every change.
        return list.getExpandableListAdapter().getChildView(0, child, false, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Books the first run at the third station of its line. */
    private static void bookFirstRun(CommutingBusActivity activity) throws Exception {
        // The order button opens a list dialog of the line's stations; item 2 picks the third
        // station.
        run(activity, 0).findViewById(R.id.itemCommutingOrderButton).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // The toast marks the server's reply; callers read the row only after it.
        waitForToast("预约成功");
    }

    @Test
    public void seesTheLines() throws Exception {
        final CommutingBusActivity activity = openAsCommuter("13700150001");
        ExpandableListAdapter adapter = lines(activity).getExpandableListAdapter();
        // The first tab holds one line with two runs, each with 30 seats.
        assertEquals(1, adapter.getGroupCount());
        View line = adapter.getGroupView(0, true, null, lines(activity));
        assertEquals("1号线 南山-福田", text(line, R.id.itemCommutingLineName));
        assertEquals(2, adapter.getChildrenCount(0));
        // Seat text is the prefix, the count taken, then "/30"; any count is accepted here.
        assertTrue(text(run(activity, 0), R.id.itemCommutingOrderSeats).matches("已预约\\d+/30"));

        // The off-work tab swaps in the reverse line; the wait checks group 0's name, because the
        // count is 1 on both tabs.
        activity.findViewById(R.id.commutingBusOffWork).performClick();
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ExpandableListAdapter a = lines(activity).getExpandableListAdapter();
                return a.getGroupCount() == 1 && "2号线 福田-南山".equals(
                        text(a.getGroupView(0, true, null, lines(activity)), R.id.itemCommutingLineName));
            }
        });
    }

    @Test
    public void appliesWithACommuterCode() throws Exception {
        TestApp.logIn("13700150002");
        final CommutingBusActivity activity = open();
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.commutingBusApplyLayout).getVisibility() == View.VISIBLE;
            }
        });

        // A wrong code gets its own toast and leaves the apply panel up.
        apply(activity, "GT-WRONG-0000");
        waitForToast("通勤码不正确");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.commutingBusApplyLayout).getVisibility());

        // A second accepted code, different from the one openAsCommuter uses; the panel goes away
        // and the single line loads.
        apply(activity, "GT-COMMUTE-2027");
        waitForToast("申请成功");
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.commutingBusApplyLayout).getVisibility() == View.GONE
                        && lines(activity).getExpandableListAdapter().getGroupCount() == 1;
            }
        });
    }

    @Test
    public void booksASeatAndCancelsIt() throws Exception {
        CommutingBusActivity activity = openAsCommuter("13700150003");
        String before = text(run(activity, 0), R.id.itemCommutingOrderSeats);
        // The count sits between the three-character prefix and the slash: "已预约7/30" gives 7.
        int taken = Integer.parseInt(before.substring(3, before.indexOf('/')));
        bookFirstRun(activity);
        View row = run(activity, 0);
        // Booking adds one seat and turns the button into a cancel button.
        assertEquals("已预约" + (taken + 1) + "/30", text(row, R.id.itemCommutingOrderSeats));
        assertEquals("取消预约", text(row, R.id.itemCommutingOrderButton));

        // Presses cancel on the same row view, then rebuilds the row, because the old view holds
        // stale data.
        row.findViewById(R.id.itemCommutingOrderButton).performClick();
        waitForToast("已取消预约");
        row = run(activity, 0);
        assertEquals(before, text(row, R.id.itemCommutingOrderSeats));
        assertEquals("预约", text(row, R.id.itemCommutingOrderButton));

        // The server forgot the seat: the list asked again shows none.
        final CommutingBusActivity again = open();
        // A new screen loads the list from the server again, so its seat count shows what the
        // server kept, not what the first screen's adapter holds.
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return again.findViewById(R.id.commutingBusListView).getVisibility() == View.VISIBLE
                        && lines(again).getExpandableListAdapter().getGroupCount() == 1;
            }
        });
        assertEquals(before, text(run(again, 0), R.id.itemCommutingOrderSeats));
        assertEquals("预约", text(run(again, 0), R.id.itemCommutingOrderButton));
    }

    @Test
    public void opensABookedRunsDetail() throws Exception {
        CommutingBusActivity activity = openAsCommuter("13700150004");
        bookFirstRun(activity);
        ExpandableListView list = lines(activity);
        // performItemClick takes a flat position, which counts group rows too, so child 0 of group
        // 0 is converted through its packed position.
        list.performItemClick(run(activity, 0),
                list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CommutingOrderDetailActivity.class.getName(), started.getComponent().getClassName());
        // The intent carries the order id that the server gave this booking.
        assertEquals("R000101", started.getStringExtra("scheduledBusOrderId"));

        final CommutingOrderDetailActivity detail = Robolectric.buildActivity(CommutingOrderDetailActivity.class, started)
                .setup().get();
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                HorizontalListView stations = (HorizontalListView) detail.findViewById(R.id.station_lists);
                // The detail has loaded once the station strip's first child holds four stations
                // and the next-stop distance has text.
                return ((ViewGroup) stations.getChildAt(0)).getChildCount() == 4
                        && ((TextView) detail.findViewById(R.id.next_distance)).length() > 0;
            }
        });
        assertEquals("1号线 南山-福田", ((TextView) detail.findViewById(R.id.line_name)).getText().toString());
        // One seat was booked by this customer.
        assertEquals("1", ((TextView) detail.findViewById(R.id.booded_person_number)).getText().toString());
        // The station picked by index 2 in bookFirstRun, shown with the boarding-place suffix.
        assertEquals("华侨城创意文化园东门(上车位置)",
                ((TextView) detail.findViewById(R.id.choice_station_name)).getText().toString());
        // The arrival mark is hidden for this booked run.
        assertEquals(View.GONE, detail.findViewById(R.id.is_arrived).getVisibility());
    }
}
