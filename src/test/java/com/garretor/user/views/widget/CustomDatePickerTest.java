/*
 * Opens CustomDatePicker in a Robolectric activity with a range from 2026-03-15 10:20 to
 * 2027-02-10 08:05, specific time shown and looping on. It reads each wheel's item count from the
 * latest shown dialog. The tests check that the wheels at the range's start offer only values from
 * the start onward, and that moving to the last year narrows every lower wheel to the range's end.
 * They also check that confirm passes the formatted time to the ResultHandler and closes the
 * dialog, and that a start time outside the range, or one that cannot be read, opens at the nearer
 * end.
 */
package com.garretor.user.views.widget;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.garretor.user.R;
import com.garretor.user.views.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomDatePickerTest {
    private Activity activity;
    /**
     * This holds the last string the picker passed to handle.
     */
    private String result;
    private CustomDatePicker picker;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        picker = new CustomDatePicker(activity, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                result = time;
            }
        }, "2026-03-15 10:20", "2027-02-10 08:05");
        picker.showSpecificTime(true);
        picker.setIsLoop(true);
    }

    /**
     * The wheels live in the dialog that show builds, not in the activity's own layout.
     */
    private WheelView wheel(Dialog dialog, int id) {
        return (WheelView) dialog.findViewById(id);
    }

    private int count(Dialog dialog, int id) {
        return wheel(dialog, id).getViewAdapter().getItemsCount();
    }

    @Test
    public void wheelsOfferOnlyTimesWithinTheRange() {
        picker.show("2026-03-15 10:20");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The year wheel holds 2026 and 2027.
        assertEquals(2, count(dialog, R.id.datePickerYear));
        assertEquals(10, count(dialog, R.id.datePickerMonth));   // March to December
        assertEquals(17, count(dialog, R.id.datePickerDay));     // 15 to 31
        assertEquals(14, count(dialog, R.id.datePickerHour));    // 10 to 23
        assertEquals(40, count(dialog, R.id.datePickerMinute));  // 20 to 59

        // Moving to the last year holds every lower wheel to the end of the range.
        wheel(dialog, R.id.datePickerYear).setCurrentItem(1);
        // In 2027 the range ends at 02-10 08:05: months 1 to 2, days 1 to 10, hours 0 to 8 and
        // minutes 0 to 5. That gives 2, 10, 9 and 6 items.
        assertEquals(2, count(dialog, R.id.datePickerMonth));
        assertEquals(10, count(dialog, R.id.datePickerDay));
        assertEquals(9, count(dialog, R.id.datePickerHour));
        assertEquals(6, count(dialog, R.id.datePickerMinute));
        dialog.findViewById(R.id.datePickerConfirm).performClick();
        // Each lower wheel was left on the range's end, so confirm gives exactly the end time.
        assertEquals("2027-02-10 08:05", result);
        assertFalse(dialog.isShowing());

        // A day inside the range offers every hour and minute.
        picker.show("2026-07-31 23:59");
        dialog = ShadowDialog.getLatestDialog();
        // July has 31 days, and a day strictly inside the range is not cut at either end.
        assertEquals(31, count(dialog, R.id.datePickerDay));
        assertEquals(24, count(dialog, R.id.datePickerHour));
        assertEquals(60, count(dialog, R.id.datePickerMinute));
        // Four months after July is November, which has 30 days, so day 31 comes back as 30.
        wheel(dialog, R.id.datePickerMonth).setCurrentItem(wheel(dialog, R.id.datePickerMonth).getCurrentItem() + 4);
        dialog.findViewById(R.id.datePickerConfirm).performClick();
        assertEquals("2026-11-30 23:59", result);
    }

    @Test
    public void aTimeOutsideTheRangeOpensAtTheNearestEnd() {
        // 2020 is before the range, so the picker opens at the start.
        picker.show("2020-01-01 00:00");
        ShadowDialog.getLatestDialog().findViewById(R.id.datePickerConfirm).performClick();
        assertEquals("2026-03-15 10:20", result);

        picker.show("2030-01-01 00:00");
        ShadowDialog.getLatestDialog().findViewById(R.id.datePickerConfirm).performClick();
        assertEquals("2027-02-10 08:05", result);

        // With the time hidden, the result is the date alone. Text that cannot be read as a time
        // opens at the range's start.
        picker.showSpecificTime(false);
        picker.show("not a time");
        ShadowDialog.getLatestDialog().findViewById(R.id.datePickerConfirm).performClick();
        assertEquals("2026-03-15", result);
    }
}
