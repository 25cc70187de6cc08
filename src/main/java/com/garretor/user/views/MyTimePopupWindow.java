/*
 * initData rounds the current time up to the next ten-minute mark and stores it as earliest,
 * builds seven day entries from it and fills the wheels; the constructor and each showAtLocation
 * call it. Turning a wheel reaches onChanged, which rebuilds the hour and minute wheels so nothing
 * before earliest can be picked, keeping the chosen hour and minute where they are still offered.
 * The refreshing flag marks these rebuilds so the wheel changes they cause are ignored. The three
 * lists hold the values behind each wheel's labels, index for index.
 */
package com.garretor.user.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garretor.user.R;
import com.garretor.user.views.wheel.OnWheelChangedListener;
import com.garretor.user.views.wheel.WheelView;
import com.garretor.user.views.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Popup for choosing an appointment time: a day wheel ("MM月dd日", from today for a week), an hour
 * wheel and a minute wheel in steps of ten minutes. Times before the next ten-minute step from now
 * are not offered. Confirm hands the listener the day and the time as "HH:mm".
 */
public class MyTimePopupWindow extends PopupWindow implements OnWheelChangedListener {
    private static final int DAY_COUNT = 7;
    private static final int MINUTE_STEP = 10;

    public interface OnTimeSelectListener {
        void onTimeSelect(String dateInfo, String timeInfo);
    }

    private Context mContext;
    private WheelView dateWV;
    private WheelView hourWV;
    private WheelView minuteWV;
    private final List<Calendar> mDayList = new ArrayList<Calendar>();
    private final List<Integer> mHourList = new ArrayList<Integer>();
    private final List<Integer> mMinuteList = new ArrayList<Integer>();
    /**
     * The first time that can be picked, with seconds and milliseconds zeroed and minutes on a
     * multiple of ten.
     */
    private Calendar earliest;
    private boolean refreshing;
    private OnTimeSelectListener timeSelectListener;

    public MyTimePopupWindow(Context context) {
        super(context);
        mContext = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.my_time_popup_window, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setAnimationStyle(R.style.timepopwindow_anim_style);
        dateWV = (WheelView) rootView.findViewById(R.id.timePopDate);
        hourWV = (WheelView) rootView.findViewById(R.id.timePopHour);
        minuteWV = (WheelView) rootView.findViewById(R.id.timePopMinute);
        for (WheelView wheel : new WheelView[]{dateWV, hourWV, minuteWV}) {
            wheel.setVisibleItems(3);
            wheel.addChangingListener(this);
        }
        rootView.findViewById(R.id.timePopCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.timePopConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeSelectListener != null) {
                    // The values come from the lists, not from the labels, so they match whatever
                    // updateHours and updateMinutes offered.
                    Calendar day = mDayList.get(dateWV.getCurrentItem());
                    String dateInfo = String.format(Locale.CHINA, "%02d月%02d日",
                            day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
                    String timeInfo = String.format(Locale.CHINA, "%02d:%02d",
                            mHourList.get(hourWV.getCurrentItem()), mMinuteList.get(minuteWV.getCurrentItem()));
                    timeSelectListener.onTimeSelect(dateInfo, timeInfo);
                }
            }
        });
        initData();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.timeSelectListener = listener;
    }

    /** The popup is reused, so each showing starts again from the current time. */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        initData();
        super.showAtLocation(parent, gravity, x, y);
    }

    private void initData() {
        earliest = Calendar.getInstance();
        earliest.set(Calendar.SECOND, 0);
        earliest.set(Calendar.MILLISECOND, 0);
        int minute = earliest.get(Calendar.MINUTE);
        // Rounds up to a multiple of ten: 14:23 adds (10 - 3) % 10 = 7 to give 14:30, and 14:20
        // adds nothing. 23:55 gives 00:00 of the next day, so the day list then starts tomorrow.
        earliest.add(Calendar.MINUTE, (MINUTE_STEP - minute % MINUTE_STEP) % MINUTE_STEP);
        mDayList.clear();
        String[] dayLabels = new String[DAY_COUNT];
        for (int i = 0; i < DAY_COUNT; i++) {
            // Each day is a copy of earliest moved on by i days; only its date is used later.
            Calendar day = (Calendar) earliest.clone();
            day.add(Calendar.DAY_OF_MONTH, i);
            mDayList.add(day);
            dayLabels[i] = String.format(Locale.CHINA, "%02d月%02d日",
                    day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        }
        // Setting adapters and items can reach onChanged, so the flag stops it rebuilding
        // mid-setup; finally clears the flag even if a step throws.
        refreshing = true;
        try {
            dateWV.setViewAdapter(new ArrayWheelAdapter<String>(mContext, dayLabels));
            dateWV.setCurrentItem(0);
            // Passing 0 picks the first offered hour and minute, since max(0, first) is first.
            updateHours(0);
            updateMinutes(0);
        } finally {
            refreshing = false;
        }
    }

    /** Hours of the first day start at the earliest hour; other days offer the whole day. */
    private void updateHours(int keepHour) {
        // Earliest 14:30 on day 0 gives the hours 14 to 23, ten labels; any other day gives 24.
        int first = dateWV.getCurrentItem() == 0 ? earliest.get(Calendar.HOUR_OF_DAY) : 0;
        mHourList.clear();
        String[] labels = new String[24 - first];
        for (int hour = first; hour < 24; hour++) {
            mHourList.add(hour);
            labels[hour - first] = String.format(Locale.CHINA, "%02d时", hour);
        }
        hourWV.setViewAdapter(new ArrayWheelAdapter<String>(mContext, labels));
        // Keeps the previous hour when it is still offered, else takes the first. Hour 9 moving to
        // day 0 with first 14 gives max(9, 14) - 14 = 0, so 14; hour 16 moving to day 1 gives
        // index 16.
        hourWV.setCurrentItem(Math.max(keepHour, first) - first);
    }

    /** Minutes of the earliest hour start at the earliest minute. */
    private void updateMinutes(int keepMinute) {
        boolean earliestHour = dateWV.getCurrentItem() == 0
                && mHourList.get(hourWV.getCurrentItem()) == earliest.get(Calendar.HOUR_OF_DAY);
        // The minute of earliest is a multiple of ten, so the offered minutes stay on the
        // ten-minute grid.
        int first = earliestHour ? earliest.get(Calendar.MINUTE) : 0;
        mMinuteList.clear();
        List<String> labels = new ArrayList<String>();
        for (int minute = first; minute < 60; minute += MINUTE_STEP) {
            mMinuteList.add(minute);
            labels.add(String.format(Locale.CHINA, "%02d分", minute));
        }
        minuteWV.setViewAdapter(new ArrayWheelAdapter<String>(mContext, labels.toArray(new String[labels.size()])));
        // The same clamp in steps of ten: first 30 and kept 50 give (50 - 30) / 10 = 2, the label
        // 50, while kept 10 gives index 0, so 30.
        minuteWV.setCurrentItem((Math.max(keepMinute, first) - first) / MINUTE_STEP);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        try {
            // Read before any rebuild, so these are the hour and minute shown before this change;
            // after a day change, the hour index still maps through the old hour list.
            int hour = mHourList.get(hourWV.getCurrentItem());
            int minute = mMinuteList.get(minuteWV.getCurrentItem());
            if (wheel == dateWV) {
                updateHours(hour);
                updateMinutes(minute);
            } else if (wheel == hourWV) {
                updateMinutes(minute);
            }
        } finally {
            refreshing = false;
        }
    }
}
