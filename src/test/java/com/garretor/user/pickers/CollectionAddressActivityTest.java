/*
 * Fills the saved-address screen through the place pickers it opens, then deletes one address by
 * swiping. pick taps a view, checks the action and request code of the intent the screen starts,
 * runs a ChoosePositionActivity on that intent with a keyword, and hands its result back to the
 * screen. The test fills the company and home slots and two other addresses, swipes the first
 * other row open, taps delete, and checks that only that row went away.
 */
package com.garretor.user.pickers;

import static com.garretor.user.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.ChoosePositionActivity;
import com.garretor.user.activities.CollectionAddressActivity;
import com.garretor.user.entity.HistoryPositionInfo;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The saved addresses: the company and home slots and the other addresses each take a place
 * chosen in the place picker it opens; an other address is deleted from its swipe menu.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionAddressActivityTest {

    @Test
    public void keepsCompanyAndHomeAndDeletesAnother() throws Exception {
        CollectionAddressActivity screen = Robolectric.buildActivity(CollectionAddressActivity.class).setup().get();

        // The company slot uses request code 16, the home slot 17, and every other address 9.
        pick(screen, R.id.collectionCompanyAddressLayout, "ChooseCompanyPositionAction", 16, "会展");
        pick(screen, R.id.collectionHomeAddressLayout, "ChooseHomePositionAction", 17, "音乐厅");
        pick(screen, R.id.collectionAddAddress, "ChooseOtherPositionAction", 9, "华强北");
        // The second other address goes through the same add button, so the list grows to two
        // entries instead of replacing the first one.
        pick(screen, R.id.collectionAddAddress, "ChooseOtherPositionAction", 9, "深圳站");

        assertEquals("深圳会展中心", text(screen, R.id.collectionCompanyAddress));
        assertEquals("广东省深圳市福田区福华三路111号", text(screen, R.id.collectionCompanyAddressDetail));
        // The company detail line is checked as visible here, now that the slot holds a place.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.collectionCompanyAddressDetail).getVisibility());
        assertEquals("深圳音乐厅", text(screen, R.id.collectionHomeAddress));
        ListView others = screen.findViewById(R.id.collectionAddressListView);
        assertEquals(2, others.getAdapter().getCount());

        // Swipe the first other address open and tap its delete button.
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt only returns rows that are laid out, which is why the looper is run just
        // before this.
        ViewGroup row = (ViewGroup) others.getChildAt(0);
        // Swipe parameters: the gesture runs along the middle of the row, starts 10 pixels from
        // the list's right edge, and moves 200 pixels left in two steps before lifting.
        float y = row.getTop() + row.getHeight() / 2f;
        float from = others.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        others.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        others.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, from - 100, y, 0));
        others.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, from - 200, y, 0));
        others.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, from - 200, y, 0));
        // The delete button is found by its text inside the swiped row, not by an id.
        TestApp.click(TestApp.findByText(row, "删除"));

        assertEquals(1, others.getAdapter().getCount());
        assertEquals("深圳站", ((HistoryPositionInfo) others.getAdapter().getItem(0)).getPosition());
        // Deleting an other address leaves the company and home slots as they were.
        assertEquals("深圳会展中心", text(screen, R.id.collectionCompanyAddress));
        assertEquals("深圳音乐厅", text(screen, R.id.collectionHomeAddress));
    }

    /** Taps the view, runs the place picker it opens with the typed text, and hands its answer back. */
    private static void pick(CollectionAddressActivity screen, int viewId, String action, int requestCode,
                             String keyword) throws Exception {
        // The screen starts the picker for a result, so Robolectric only records the intent, and
        // the test builds the picker from it.
        TestApp.click(screen.findViewById(viewId));
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ChoosePositionActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(action, opened.intent.getAction());
        assertEquals(requestCode, opened.requestCode);

        ChoosePositionActivity picker = Robolectric.buildActivity(ChoosePositionActivity.class, opened.intent).setup().get();
        ((EditText) picker.findViewById(R.id.choosePositionSearch)).setText(keyword);
        final ListView list = picker.findViewById(R.id.choosePositionListView);
        TestApp.idleUntil("the found place", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The test waits for exactly one match, so each keyword must find a single place.
                return list.getAdapter().getCount() == 1;
            }
        });
        ChoosePositionActivityTest.click(list, 0);
        // Robolectric does not deliver the result by itself, so the picker's result code and
        // intent are handed to the screen along with the original request intent.
        shadowOf(screen).receiveResult(opened.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        // Runs whatever the screen posts while handling the result, so the next pick or assertion
        // sees the updated screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
