/*
 * Keeps the chosen time as five ints (year, month 1-12, day, hour, minute) in selected, and shows
 * each on its own wheel. Each wheel's adapter lists only the values allowed between the start and
 * end fields read in the constructor. show clamps the opening time into the range and rebuilds
 * every wheel. Turning a wheel stores its value and rebuilds only the wheels below it, since a
 * higher field sets the limits of the lower ones. values keeps the numbers behind each wheel's
 * labels, so a wheel position maps back to a value.
 */
package com.garretor.user.views.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garretor.user.R;
import com.garretor.user.views.wheel.OnWheelChangedListener;
import com.garretor.user.views.wheel.WheelView;
import com.garretor.user.views.wheel.adapters.ArrayWheelAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A dialog of year, month, day (and, with showSpecificTime(true), hour and minute) wheels that
 * only offers times between the start and end given, both "yyyy-MM-dd HH:mm". Confirm hands the
 * chosen time to the ResultHandler in the same form ("yyyy-MM-dd" without hour and minute).
 */
public class CustomDatePicker implements OnWheelChangedListener {
    /**
     * parse tries this full pattern before the date-only one.
     */
    private static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_DATE = "yyyy-MM-dd";

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    /**
     * start and end hold the output of fields(), so they share selected's layout and can be
     * compared field by field.
     */
    private final int[] start;
    private final int[] end;
    // the chosen year, month (1-12), day, hour and minute
    private final int[] selected = new int[5];
    /**
     * For each field, the value at wheel position i; the first entry is that wheel's minimum, so
     * position = value - min.
     */
    private final List<List<Integer>> values = new ArrayList<List<Integer>>();
    private final WheelView[] wheels = new WheelView[5];
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};
    /**
     * These indexes are shared by selected, start, end, values, wheels and UNITS.
     */
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4;
    private static final int VISIBLE_ITEMS = 3;

    private Dialog datePickerDialog;
    private boolean showSpecificTime = false;
    private boolean isLoop = false;
    /**
     * Set only while refreshFrom runs, so onChanged can tell the rebuild's own changes from the
     * user's.
     */
    private boolean refreshing;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        Date startTime = parse(startDate);
        Date endTime = parse(endDate);
        // A start after the end is rejected; equal times are allowed and leave exactly one value
        // on every wheel.
        if (startTime == null || endTime == null || startTime.after(endTime)) {
            throw new IllegalArgumentException("No time range from " + startDate + " to " + endDate);
        }
        start = fields(startTime);
        end = fields(endTime);
        // One list per field; they stay empty until the first show calls refreshFrom.
        for (int i = 0; i < UNITS.length; i++) {
            values.add(new ArrayList<Integer>());
        }
        initDialog();
    }

    private void initDialog() {
        datePickerDialog = new Dialog(context);
        datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelling with back or a touch outside closes the dialog without calling the handler.
        datePickerDialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.custom_date_picker, null);
        datePickerDialog.setContentView(view);
        Window window = datePickerDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        wheels[YEAR] = (WheelView) view.findViewById(R.id.datePickerYear);
        wheels[MONTH] = (WheelView) view.findViewById(R.id.datePickerMonth);
        wheels[DAY] = (WheelView) view.findViewById(R.id.datePickerDay);
        wheels[HOUR] = (WheelView) view.findViewById(R.id.datePickerHour);
        wheels[MINUTE] = (WheelView) view.findViewById(R.id.datePickerMinute);
        // Every wheel, including the hidden hour and minute wheels, reports to onChanged.
        for (WheelView wheel : wheels) {
            wheel.setVisibleItems(VISIBLE_ITEMS);
            wheel.addChangingListener(this);
        }
        view.findViewById(R.id.datePickerCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        view.findViewById(R.id.datePickerConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedTime reads selected, which onChanged keeps in step with the wheels.
                handler.handle(getSelectedTime());
                datePickerDialog.dismiss();
            }
        });
        // The field is still false here, so the hour and minute wheels start hidden.
        showSpecificTime(showSpecificTime);
    }

    /** Shows or hides the hour and minute wheels; without them the result is the date alone. */
    public void showSpecificTime(boolean show) {
        showSpecificTime = show;
        // Hidden wheels are still rebuilt and clamped by refreshFrom; their values are simply left
        // out of the result.
        wheels[HOUR].setVisibility(show ? View.VISIBLE : View.GONE);
        wheels[MINUTE].setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Lets the wheels scroll round from their last item to their first and back; a wheel with no
     * more items than it shows at once does not, so that no value appears twice.
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        for (int field = YEAR; field <= MINUTE; field++) {
            // Called before the first show, every list is still empty, so no wheel becomes cyclic
            // here; refreshFrom applies isLoop on each rebuild.
            wheels[field].setCyclic(isLoop && values.get(field).size() > VISIBLE_ITEMS);
        }
    }

    /**
     * Opens the dialog with the wheels on the given time; a time that can't be read or lies outside
     * the range is replaced by the nearest end of the range.
     */
    public void show(String time) {
        Date date = parse(time);
        // A time that can't be read opens on the start; a date-only string parses as midnight of
        // that day.
        int[] shown = date == null ? start : fields(date);
        // compare stops at the day when hour and minute are hidden, but refreshFrom still clamps
        // them. For example, with start 2020-01-05 10:30, showing 2020-01-05 08:00 keeps that day,
        // and refreshFrom then raises the hour to 10 and the minute to 30.
        if (compare(shown, start) < 0) {
            shown = start;
        } else if (compare(shown, end) > 0) {
            shown = end;
        }
        // The values are copied rather than aliased, because shown may be the start or end array
        // itself, and later changes to selected must not alter the range.
        System.arraycopy(shown, 0, selected, 0, selected.length);
        // The flag makes onChanged ignore the setCurrentItem calls made during the rebuild;
        // finally clears it even if the rebuild throws.
        refreshing = true;
        try {
            refreshFrom(YEAR);
        } finally {
            refreshing = false;
        }
        datePickerDialog.show();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Anything reported while refreshing comes from the rebuild, not from the user.
        if (refreshing) {
            return;
        }
        for (int field = YEAR; field <= MINUTE; field++) {
            // newValue is a wheel position; it is checked against the list size so it never
            // indexes past the values.
            if (wheels[field] == wheel && newValue < values.get(field).size()) {
                selected[field] = values.get(field).get(newValue);
                refreshing = true;
                try {
                    // For MINUTE, field + 1 is 5, so the loop in refreshFrom does not run and
                    // nothing is rebuilt.
                    refreshFrom(field + 1);
                } finally {
                    refreshing = false;
                }
                return;
            }
        }
    }

    /**
     * Rebuilds the wheels from the given field down: each one offers only the values that keep the
     * time within the range, given the fields above it, and keeps its value where it still fits.
     */
    private void refreshFrom(int first) {
        for (int field = first; field <= MINUTE; field++) {
            // Each field is bounded by the range only while every field above it equals the
            // range's end. For YEAR the inner loop is empty, so both flags stay true and the year
            // wheel spans the start year to the end year.
            boolean atStart = true;
            boolean atEnd = true;
            for (int above = YEAR; above < field; above++) {
                atStart &= selected[above] == start[above];
                atEnd &= selected[above] == end[above];
            }
            // For example, with start 2020-03-15 and end 2021-02-10: in 2020 the months run 3..12,
            // and in 2021 they run 1..2.
            int min = atStart ? start[field] : lowest(field);
            // highest(DAY) reads selected year and month, which earlier passes of this loop (or
            // the caller) have already clamped.
            int max = atEnd ? end[field] : highest(field);
            List<Integer> list = values.get(field);
            list.clear();
            // The list is never empty: when both flags hold, start is not after end, so
            // start[field] <= end[field].
            String[] labels = new String[max - min + 1];
            for (int value = min; value <= max; value++) {
                list.add(value);
                // The year is plain and the other fields take two digits plus their unit, e.g. 3
                // becomes "03月". The fixed locale keeps the labels independent of the device
                // locale.
                labels[value - min] = String.format(Locale.CHINA, field == YEAR ? "%d" : "%02d", value) + UNITS[field];
            }
            // The old value is kept where it still fits; otherwise it moves to the nearer limit,
            // e.g. day 31 becomes 28 on moving to February 2021.
            selected[field] = Math.max(min, Math.min(selected[field], max));
            wheels[field].setViewAdapter(new ArrayWheelAdapter<String>(context, labels));
            // Cyclic is decided again on every rebuild because the number of values changes with
            // the fields above.
            wheels[field].setCyclic(isLoop && labels.length > VISIBLE_ITEMS);
            wheels[field].setCurrentItem(selected[field] - min);
        }
    }

    private int lowest(int field) {
        // Year never reaches here, because for YEAR both flags are always true.
        return field == MONTH || field == DAY ? 1 : 0;
    }

    private int highest(int field) {
        switch (field) {
            case MONTH:
                return 12;
            case DAY:
                // clear() removes the current time so only the given year and month count, and the
                // month is made 0-based for Calendar; for example, year 2020 and month 2 give 29.
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(selected[YEAR], selected[MONTH] - 1, 1);
                return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            case HOUR:
                return 23;
            default:
                return 59;
        }
    }

    private String getSelectedTime() {
        // Four-digit year and two-digit month and day, e.g. 2020-03-05.
        String date = String.format(Locale.CHINA, "%04d-%02d-%02d", selected[YEAR], selected[MONTH], selected[DAY]);
        if (!showSpecificTime) {
            return date;
        }
        return date + String.format(Locale.CHINA, " %02d:%02d", selected[HOUR], selected[MINUTE]);
    }

    /** Compares as far as the wheels shown reach: to the minute, or to the day alone. */
    private int compare(int[] a, int[] b) {
        // With the hour and minute wheels hidden, those fields are ignored in the comparison.
        int last = showSpecificTime ? MINUTE : DAY;
        for (int field = YEAR; field <= last; field++) {
            if (a[field] != b[field]) {
                return a[field] < b[field] ? -1 : 1;
            }
        }
        return 0;
    }

    private static int[] fields(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar months are 0-based, hence the +1; HOUR_OF_DAY gives 0-23. Both this and parse
        // use the default time zone, so the fields match the text that was parsed.
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)};
    }

    private static Date parse(String time) {
        if (time == null) {
            return null;
        }
        // The full pattern must come first: parse(String) need not use the whole text, so the
        // date-only pattern would also accept a full time and drop its hour and minute.
        for (String pattern : new String[]{FORMAT_DATE_TIME, FORMAT_DATE}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Non-lenient, so an input like month 13 fails instead of rolling over into the next
            // year.
            format.setLenient(false);
            try {
                return format.parse(time.trim());
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }
}
