/*
 * Exercises the passenger picker through both of its sources. One test adds a finished pick-up on
 * the server for the customer logged in at setUp, waits for the history list to show it and clicks
 * it, so that order's passenger comes back together with the message typed first. The other
 * registers the Contacts provider under the contacts authority and checks that confirming with
 * empty fields only shows a toast. It then runs the ContactsActivity the picker opens, hands its
 * result back by hand and confirms the filled fields.
 */
package com.garretor.user.pickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ListView;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.ChooseContactsActivity;
import com.garretor.user.activities.ContactsActivity;
import com.garretor.user.entity.ContactsInfo;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The passenger picker as the booking forms open it: a passenger of the customer's finished
 * orders, one from the device's contacts, and none filled in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseContactsActivityTest {

    private Application app;
    private String customerId;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Every test starts logged in, because the history request is made for this customer.
        customerId = TestApp.logIn("13600000051");
    }

    @Test
    public void choosesAPassengerFromTheHistory() throws Exception {
        // The passenger name and phone expected below are the fixed values this helper puts on the
        // order.
        ChoosePlaneNumberActivityTest.finishedPickUp(customerId, "CZ3101");
        ChooseContactsActivity picker = start();
        final ListView history = picker.findViewById(R.id.chooseConstactsHistoryPeople);
        TestApp.idleUntil("the passenger history", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter can still be null before the reply arrives, and a count of exactly
                // one means only the order added above is in the history.
                return history.getAdapter() != null && history.getAdapter().getCount() == 1;
            }
        });
        ((EditText) picker.findViewById(R.id.chooseConstactsMessage)).setText("在T3出口");
        ChoosePositionActivityTest.click(history, 0);

        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("张伟", result.getStringExtra("contactName"));
        assertEquals("13912345678", result.getStringExtra("contactPhone"));
        assertEquals("在T3出口", result.getStringExtra("contactMessage"));
    }

    @Test
    public void choosesAPassengerFromTheContactsOrNone() throws Exception {
        // Registers the provider under the contacts authority, so ContactsActivity's queries read
        // the three rows below.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        ChooseContactsActivity picker = start();

        TestApp.click(picker.findViewById(R.id.chooseConstactsConfirm));
        assertEquals("乘车人姓名和手机号不能为空", ShadowToast.getTextOfLatestToast());
        // The empty check keeps the picker open, so the same activity is used for the rest of the
        // test.
        assertFalse(picker.isFinishing());

        TestApp.click(picker.findViewById(R.id.chooseConstacts));
        // Robolectric only records the started activity here, so the test builds it from the
        // recorded intent itself.
        ShadowActivity.IntentForResult opened = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(ContactsActivity.class.getName(), opened.intent.getComponent().getClassName());
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class, opened.intent).setup().get();
        ListView list = contacts.findViewById(R.id.contactsListView);
        // Grouped by the pinyin letter of the name: Li, Wang, Zhao.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("李娜", ((ContactsInfo) list.getAdapter().getItem(0)).getUserName());
        // Row 1 is the first contact in the W group, and it is the row clicked next.
        assertEquals("W", ((ContactsInfo) list.getAdapter().getItem(1)).getSortLetters());
        ChoosePositionActivityTest.click(list, 1);
        assertTrue(contacts.isFinishing());
        // Robolectric does not pass results between activities, so the contacts result is handed
        // to the picker with the request intent, code and data it left. The idle then runs any
        // work that posts on the main looper.
        shadowOf(picker).receiveResult(opened.intent, shadowOf(contacts).getResultCode(),
                shadowOf(contacts).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("王芳", ((EditText) picker.findViewById(R.id.chooseConstactsName)).getText().toString());
        // The provider stores this number with the +86 prefix, but the field shows it without.
        assertEquals("13800138000", ((EditText) picker.findViewById(R.id.chooseConstactsPhone)).getText().toString());
        TestApp.click(picker.findViewById(R.id.chooseConstactsConfirm));
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("王芳", result.getStringExtra("contactName"));
        assertEquals("13800138000", result.getStringExtra("contactPhone"));
    }

    private ChooseContactsActivity start() {
        Intent intent = new Intent(app, ChooseContactsActivity.class);
        return Robolectric.buildActivity(ChooseContactsActivity.class, intent).setup().get();
    }

    /** The device's contacts: three phone numbers, one with the country code. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor's columns follow whatever projection the caller asks for, so it fits any
            // query. uri, selection and sortOrder are ignored, and the rows are not in name order,
            // so any grouping or sorting must come from the activity.
            MatrixCursor cursor = new MatrixCursor(projection);
            row(cursor, projection, "赵磊", "13700137000", 1);
            row(cursor, projection, "王芳", "+8613800138000", 2);
            row(cursor, projection, "李娜", "13900139000", 3);
            return cursor;
        }

        /**
         * Fills each requested column: the display name and primary sort key both get the name,
         * the number column gets the number, and any other column gets the id.
         */
        private static void row(MatrixCursor cursor, String[] projection, String name, String number, long id) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                if (ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME.equals(projection[i])
                        || ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY.equals(projection[i])) {
                    values[i] = name;
                } else if (ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[i])) {
                    values[i] = number;
                } else {
                    values[i] = id;
                }
            }
            cursor.addRow(values);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
