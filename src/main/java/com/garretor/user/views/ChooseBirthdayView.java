/*
 * Builds a full-width popup with year, month and day wheels for picking a birth date, and passes
 * the picked date to a listener as one string. The constructor must run initView before initEvent
 * and initData, because both use the wheels that initView looks up. The wheel labels live in three
 * string lists that also serve as the adapters' data. Moving the year or month wheel rebuilds the
 * day list to fit that month. The confirm button joins the three selected labels, so 1990年 + 2月 +
 * 1日 gives 1990年2月1日.
 */
package com.garretor.user.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garretor.user.R;
import com.garretor.user.views.wheel.OnWheelChangedListener;
import com.garretor.user.views.wheel.WheelView;
import com.garretor.user.views.wheel.adapters.ArrayWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseBirthdayView extends PopupWindow implements View.OnClickListener, OnWheelChangedListener {
	private Context mContext;
	private Map<String,String[]> mDateMap = new HashMap<>();
	/**
	 * Year labels from 1970 up to the current year. A list index equals the wheel's item index,
	 * which onClick and updateDay rely on.
	 */
	private List<String> mYearList = new ArrayList<String>();
	private List<String> mMonthList = new ArrayList<String>();
	/**
	 * Day labels, from 1日 up to the last day of the chosen month. updateDay clears and refills
	 * this list.
	 */
	private List<String> mDayList = new ArrayList<String>();
	private TextView cancelPop;
	private TextView confirmPop;
	private View rootView;
	private WheelView yearWV;
	private WheelView monthWV;
	private WheelView dayWV;
	private SimpleDateFormat sdf;
	private OnDateConfirmListener dateConfirmListener;
	public interface OnDateConfirmListener {
		public void OnDateConfirm(String date);
	}
	public ChooseBirthdayView(Context context) {
		super(context);
		mContext = context;
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Setting a background drawable together with setOutsideTouchable lets a touch outside the
		// popup dismiss it.
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
		setAnimationStyle(R.style.timepopwindow_anim_style);
		initView();
		initEvent();
		initData();
	}
	
	/**
	 * Reads the selected year and month labels, cuts each one at its suffix character and parses
	 * the number: 2000年 gives 2000 and 2月 gives 2. It then refills the day wheel with
	 * getDays(2000, 2) = 29 entries. The day selection resets to the first item, so any day picked
	 * earlier is lost.
	 */
	private void updateDay(){
		String chooseYear = mYearList.get(yearWV.getCurrentItem());
		int yearIndex = chooseYear.indexOf("年");
		chooseYear = chooseYear.substring(0,yearIndex);
		int year = Integer.parseInt(chooseYear);
		String chooseMonth = mMonthList.get(monthWV.getCurrentItem());
		int monthIndex = chooseMonth.indexOf("月");
		chooseMonth = chooseMonth.substring(0,monthIndex);
		int month = Integer.parseInt(chooseMonth);
		int days = getDays(year,month);
		mDayList.clear();
		for(int i = 1; i <= days; i++){
			mDayList.add(i+"日");
		}
		dayWV.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mDayList.toArray(new String[mDayList.size()])));
		dayWV.setCurrentItem(0);
	}
	
	/**
	 * The day wheel starts with 31 entries. That matches January, the month selected at index 0,
	 * so no updateDay call is needed here.
	 */
	private void initData() {
		int currentYear = Calendar.getInstance().get(Calendar.YEAR); 
		for(int i = 1970; i <= currentYear; i++){
			mYearList.add(i+"年");
		}
		yearWV.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mYearList.toArray(new String[mYearList.size()])));
		yearWV.setCurrentItem(0);
		yearWV.setVisibleItems(3);
		for(int i = 1; i <= 12; i++){
			mMonthList.add(i+"月");
		}
		monthWV.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mMonthList.toArray(new String[mMonthList.size()])));
		monthWV.setCurrentItem(0);
		monthWV.setVisibleItems(3);
		for(int i = 1; i <= 31; i++){
			mDayList.add(i+"日");
		}
		dayWV.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mDayList.toArray(new String[mDayList.size()])));
		dayWV.setCurrentItem(0);
		dayWV.setVisibleItems(3);
	}

	private void initEvent() {
		cancelPop.setOnClickListener(this);
		confirmPop.setOnClickListener(this);
		yearWV.addChangingListener(this);
		monthWV.addChangingListener(this);
		dayWV.addChangingListener(this);
	}

	private void initView() {
		rootView = LayoutInflater.from(mContext).inflate(
				R.layout.choose_birthday_layout, null);
		cancelPop = (TextView) rootView.findViewById(R.id.chooseBirthdayCancelPop);
		confirmPop = (TextView) rootView.findViewById(R.id.chooseBirthdayConfirmPop);
		yearWV = (WheelView) rootView.findViewById(R.id.yearWV);
		monthWV = (WheelView) rootView.findViewById(R.id.monthWV);
		dayWV = (WheelView) rootView.findViewById(R.id.dayWV);
		yearWV.setWheelBackground(R.color.white);
		monthWV.setWheelBackground(R.color.white);
		dayWV.setWheelBackground(R.color.white);
		yearWV.setDrawShadows(true);
		monthWV.setDrawShadows(true);
		dayWV.setDrawShadows(true);
		setContentView(rootView);
	}

	/**
	 * Confirm looks up each wheel's current index in its list and sends the joined labels. Confirm
	 * itself does not dismiss the popup; only cancel does.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.chooseBirthdayCancelPop:
			dismiss();
			break;
		case R.id.chooseBirthdayConfirmPop:
			String year = mYearList.get(yearWV.getCurrentItem());
			String month = mMonthList.get(monthWV.getCurrentItem());
			String day = mDayList.get(dayWV.getCurrentItem());
			dateConfirmListener.OnDateConfirm(year+month+day);
			break;
		default:
				break;
		}
	}

    /**
     * Only year and month changes can change the number of days, so changes on the day wheel are
     * ignored.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        switch (wheel.getId()) {
            case R.id.yearWV:
            case R.id.monthWV:
                updateDay();
                break;
            default:
                break;
        }
    }
    
    public void setOnDateConfirmListener(OnDateConfirmListener onDateConfirmListener){
    	this.dateConfirmListener = onDateConfirmListener;
    }
    
    /**
     * Treats any year divisible by 4 as a leap year, so month 2 gives 29 days for 2024 and 28 for
     * 2023. A month outside 1 to 12 returns 0, which would leave the day wheel empty.
     */
    private int getDays(int year, int month) {
		
    	int days = 0;
		boolean isLeapYear = false;
		switch (year % 4) {
		case 0:
			isLeapYear = true;
			break;
		default:
			isLeapYear = false;
			break;
		}
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			days = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			days = 30;
			break;
		case 2:
			days = isLeapYear ? 29 : 28;
			break;
		default:
			break;
		}
		return days;
	}

}
