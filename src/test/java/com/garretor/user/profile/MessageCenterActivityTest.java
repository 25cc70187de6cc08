/*
 * Walks one customer's message center. The list loads three notices from the test server, and the
 * second notice opens a notice dialog showing the booking windows. Deleting the first row leaves
 * two notices, both on the open screen and on a fresh one. Rows are read straight from the adapter
 * through title. Asynchronous steps are awaited with TestApp.idleUntil or an explicit main-looper
 * idle.
 */
package com.garretor.user.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.MessageCenterActivity;
import com.garretor.user.dialog.NoticeDialog;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    /**
     * Builds the row at position fresh from the adapter, with no recycled view, and returns its
     * title text; the list need not be laid out.
     */
    private static String title(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.itemMessageTitle)).getText().toString();
    }

    @Test
    public void seesAndDeletesANotice() throws Exception {
        TestApp.logIn("13811110005");
        MessageCenterActivity screen = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        final ListView list = (ListView) screen.findViewById(R.id.messageCenterListView);
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The rest of the test assumes exactly three rows in this order, with the
                // booking-time notice at position 1.
                return list.getAdapter().getCount() == 3;
            }
        });
        assertEquals("通勤车预订时间", title(list, 1));

        // The booking-time notice opens in the notice dialog.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Idling the main looper runs whatever the click posted, so the dialog is in place before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(NoticeDialog.class, dialog.getClass());
        // The same windows as the commuting screen's 预订须知 (commuting-data.json).
        assertEquals("上班预订时间：06:00-08:00",
                ((TextView) dialog.findViewById(R.id.onWork_time)).getText().toString());
        assertEquals("下班预订时间：15:00-17:30",
                ((TextView) dialog.findViewById(R.id.offWork_time)).getText().toString());
        // Closes the dialog through its own button before the list is changed.
        dialog.findViewById(R.id.i_know).performClick();

        // The swipe menu's delete button of the first row.
        screen.onMenuItemClick(0, null, 0);
        // Deleting position 0 removes the first notice. The count drops from 3 to 2, and the
        // booking-time notice moves from position 1 to 0, as checked below.
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 2;
            }
        });
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("通勤车预订时间", title(list, 0));

        // A fresh screen reloads from the server; two rows there show that the deletion was
        // stored.
        MessageCenterActivity again = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        final ListView againList = (ListView) again.findViewById(R.id.messageCenterListView);
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return againList.getAdapter().getCount() == 2;
            }
        });
    }
}
