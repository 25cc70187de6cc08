/*
 * Booking form that collects the passenger, times, start and arrive places, and the car brand,
 * type and count, and then posts them through ApiService. Two tabs set tag to 1 or 2, and tab 2
 * also shows the company field. Position choices come back through onActivityResult, and times
 * come from two CustomDatePicker instances. ApiService reports back through the
 * BookingCarPresenter callbacks. onRequestStart and onRequestFinish show and hide one shared
 * loading dialog, while the other callbacks parse the JSON reply with Gson into a QueryResult. The
 * car type and brand lists and their adapters must exist before the two lookups are sent, because
 * the replies refill those same list objects.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.adapter.CarTypeAdapter;
import com.garretor.user.constants.AppConstants;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.GongHangCarType;
import com.garretor.user.entity.QueryResult;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.BookingCarPresenter;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.utils.KeybordS;
import com.garretor.user.views.MyTimePopupWindow;
import com.garretor.user.views.widget.CustomDatePicker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GarreTorBookingCarActivity extends BaseActivity implements BookingCarPresenter {
    @Bind(R.id.left_button)
    TextView leftButton;
    @Bind(R.id.right_button)
    TextView rightButton;
    @Bind(R.id.left_line)
    TextView leftLine;
    @Bind(R.id.right_line)
    TextView rightLine;
    @Bind(R.id.begin_time_message)
    TextView beginTimeMessage;
    @Bind(R.id.end_time_message)
    TextView endTimeMessage;
    @Bind(R.id.begin_address_message)
    TextView beginAddressMessage;
    @Bind(R.id.end_address_message)
    TextView endAddressMessage;
    @Bind(R.id.company_layout)
    RelativeLayout companyLayout;
    @Bind(R.id.choice_car_brand)
    Spinner choiceCarBrand;
    @Bind(R.id.choice_car_type)
    Spinner choiceCarType;
    @Bind(R.id.passenger_name)
    EditText passengerName;
    @Bind(R.id.company_name)
    EditText companyName;
    @Bind(R.id.passenger_phone_nu)
    EditText passengerPhoneNu;
    @Bind(R.id.comment_message)
    EditText commentMessage;
    @Bind(R.id.car_amount_message)
    EditText carAmountMessage;
    /**
     * Positions and coordinates chosen in ChoosePositionActivity are stored here by
     * onActivityResult; only the position names are shown in the address fields.
     */
    private MyTimePopupWindow pop;
    private CustomDatePicker beginDatePicker, endDatePicker;
    private String arrivePosition, arrivePositionDetail;
    private double arrivePositionLatitude, arrivePositionLongitude;
    private String startPosition, startPositionDetail;
    private double startPositionLatitude, startPositionLongitude;
    /**
     * Either 1 or 2, written only by initTableBar, and sent as the first argument of the booking
     * request.
     */
    private int tag;
    private List<GongHangCarType> carTypeList;
    private List<GongHangCarType> carBrandList;
    private CarTypeAdapter carTypeAdapter;
    private CarTypeAdapter carBrandAdapter;
    /**
     * Each id starts as null. It is set to the first entry when its list loads and replaced
     * whenever the user picks another spinner item.
     */
    private String carTypeId, carBrandId;
    private LoadingDialog mDialog;
    private String appointmentBeginTime, appointmentEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_hang_tour_booking_car);
        // Binding must come before initViews, because initViews sets adapters and listeners on the
        // bound spinners and tab views.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mDialog = new LoadingDialog(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.bookingCarBack));
        carTypeList = new ArrayList<>();
        carBrandList = new ArrayList<>();
        // Each adapter keeps the list object it is given, so both lists are created once here and
        // only refilled later.
        carTypeAdapter = new CarTypeAdapter(this, carTypeList);
        carBrandAdapter = new CarTypeAdapter(this, carBrandList);
        choiceCarBrand.setAdapter(carBrandAdapter);
        choiceCarBrand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position comes from the adapter over carBrandList, so it must stay the same list
                // object the adapter was built with. For that reason getCarBrandMessage refills it
                // in place.
                carBrandId = carBrandList.get(position).getEntry_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        choiceCarType.setAdapter(carTypeAdapter);
        choiceCarType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Same rule as the brand spinner: carTypeList must stay the list object the
                // adapter was built with.
                carTypeId = carTypeList.get(position).getEntry_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The replies come back in getCarTypeMessage and getCarBrandMessage. Until then, carTypeId
        // and carBrandId stay null.
        ApiService.getCarTypeMessage(getCookieInfo(this), this);
        ApiService.getCarBrandMessage(getCookieInfo(this), this);
        // Starting on tab 1 sets tag before the user can press commit.
        initTableBar(1);
        initDatePicker();
    }

    /**
     * flag 1 selects the left tab and flag 2 the right one. Any other value only closes the
     * keyboard and leaves tag unchanged.
     */
    private void initTableBar(int flag) {
        if (KeybordS.isSoftInputShow(this)) {
            KeybordS.closeKeyboard(this);
        }
        switch (flag) {
            case 1:
                leftButton.setTextColor(ContextCompat.getColor(this, R.color.material_blue_500));
                rightButton.setTextColor(ContextCompat.getColor(this, R.color.black_content_text_color));
                leftLine.setVisibility(View.VISIBLE);
                rightLine.setVisibility(View.INVISIBLE);
                // The company field is only hidden here, not cleared, so text typed on tab 2 is
                // still sent after switching back to tab 1.
                companyLayout.setVisibility(View.GONE);
                tag = 1;
                Log.v("tagmes", tag + "");
                break;
            case 2:
                leftButton.setTextColor(ContextCompat.getColor(this, R.color.black_content_text_color));
                rightButton.setTextColor(ContextCompat.getColor(this, R.color.material_blue_500));
                leftLine.setVisibility(View.INVISIBLE);
                rightLine.setVisibility(View.VISIBLE);
                companyLayout.setVisibility(View.VISIBLE);
                tag = 2;
                Log.v("tagmes", tag + "");
                break;
        }
    }

    /**
     * The ViewBinder attaches a listener to each of these ids that calls this method, so one
     * switch on the view id handles them all.
     */
    @OnClick({R.id.bookingCarBack, R.id.left_button, R.id.right_button, R.id.begin_time_message, R.id.end_time_message, R.id.begin_address_message,
            R.id.end_address_message, R.id.commit_button})
    public void onClick(View view) {
        // The keyboard is closed first so that a date picker, a new activity or a toast does not
        // open behind it.
        if (KeybordS.isSoftInputShow(this)) {
            KeybordS.closeKeyboard(this);
        }
        switch (view.getId()) {
            case R.id.bookingCarBack:
                finish();
                break;
            case R.id.left_button:
                initTableBar(1);
                break;
            case R.id.right_button:
                initTableBar(2);
                break;
            case R.id.begin_time_message:
                // The field's current text, in the yyyy-MM-dd HH:mm form, becomes the value the
                // picker opens on.
                beginDatePicker.show(beginTimeMessage.getText().toString().trim());
                break;
            case R.id.end_time_message:
                endDatePicker.show(endTimeMessage.getText().toString().trim());
                break;
            case R.id.begin_address_message:
                // One position screen serves both ends. The action tells it which end is being
                // chosen, and the request code tells onActivityResult which field to fill.
                Intent intent1 = new Intent(this, ChoosePositionActivity.class);
                intent1.setAction(AppConstants.ChooseStartPositionAction);
                startActivityForResult(intent1, AppConstants.StartPositionRequestCode);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.end_address_message:
                Intent intent = new Intent(this, ChoosePositionActivity.class);
                intent.setAction(AppConstants.ChooseArrivePositionAction);
                startActivityForResult(intent, AppConstants.ArrivePositionRequestCode);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.commit_button:
                commitBookingMesToServer();
                break;
        }
    }

    /**
     * Every value is trimmed before the check, so a field holding only spaces counts as empty.
     * Company name and comment may be blank; the other seven fields are required. For example, a
     * passenger name of "  " becomes "" and stops the commit with a toast.
     */
    private void commitBookingMesToServer() {
        String companyNameMsg = companyName.getText().toString().trim();
        String passengerNameMes = passengerName.getText().toString().trim();
        String passengerPhoneNmMes = passengerPhoneNu.getText().toString().trim();
        String beginTimeMes = beginTimeMessage.getText().toString().trim();
        String endTimeMes = endTimeMessage.getText().toString().trim();
        String beginAddressMes = beginAddressMessage.getText().toString().trim();
        String endAddressMes = endAddressMessage.getText().toString().trim();
        String commentMes = commentMessage.getText().toString().trim();
        String carAmountMes = carAmountMessage.getText().toString().trim();
        if (TextUtils.isEmpty(passengerNameMes) || TextUtils.isEmpty(passengerPhoneNmMes) || TextUtils.isEmpty(beginTimeMes) || TextUtils.isEmpty(endTimeMes) || TextUtils.isEmpty(beginAddressMes) || TextUtils.isEmpty(endAddressMes) || TextUtils.isEmpty(carAmountMes)) {
            Toast.makeText(this, "\u4fe1\u606f\u4e0d\u591f\u5b8c\u5584", Toast.LENGTH_SHORT).show();
            return;
        }
        // A car count that is no integer, or too large for one, gets the same message as a
        // missing field. carBrandId and carTypeId stay null if their lookup failed.
        int carAmount;
        try {
            carAmount = Integer.valueOf(carAmountMes);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "\u4fe1\u606f\u4e0d\u591f\u5b8c\u5584", Toast.LENGTH_SHORT).show();
            return;
        }
        // tag picks the kind of booking. The reply arrives in bookingCarResultFromServer, with the
        // loading dialog shown in between.
        ApiService.bookingCarToServer(tag, getCookieInfo(this), getCustomerId(this), companyNameMsg, passengerNameMes, passengerPhoneNmMes,
                beginTimeMes, endTimeMes, beginAddressMes, endAddressMes, carBrandId, carTypeId, commentMes, carAmount, this);

    }

    private void initDatePicker() {
        // The fields use the same yyyy-MM-dd HH:mm pattern as the picker, so their text can be
        // passed straight back into show().
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        beginTimeMessage.setText(now);
        endTimeMessage.setText(now);
        Calendar calendarNow = Calendar.getInstance();
        //当前时间
        calendarNow.set(Calendar.YEAR, calendarNow.get(Calendar.YEAR) + 5);
        Calendar calendarEnd = Calendar.getInstance();
        //当前时间
        calendarEnd.set(Calendar.YEAR, calendarEnd.get(Calendar.YEAR) + 5);
        //设置最大时间
        String maxDate = sdf.format(calendarEnd.getTime());
        // Both pickers get the current time as their lower bound, so neither time can be set
        // earlier than the moment the screen was opened.
        beginDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                beginTimeMessage.setText(time);
            }
        }, now, maxDate);
        beginDatePicker.showSpecificTime(true);
        beginDatePicker.setIsLoop(true);
        endDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                endTimeMessage.setText(time);
            }
        }, now, maxDate);
        endDatePicker.showSpecificTime(true);
        endDatePicker.setIsLoop(true);
    }

    /**
     * 修改添加屏幕的背景透明度
     */
    private void setWindowAlpha(float bgAlpha) {
        // The alpha applies to the whole window, from 0.0 (transparent) to 1.0 (opaque).
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 时间转为字符串
     */
    public static String getTime(Date date) {
        // Unlike the picker fields, this format includes seconds and uses the default locale. For
        // example, 9:05 becomes "… 09:05:00", not "… 09:05".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(date);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. A null data leaves the earlier choice and field text as they
        // were.
        if (requestCode == AppConstants.ArrivePositionRequestCode) {//得到到达位置
            if (data != null) {
                arrivePosition = data.getStringExtra("arrivePosition");
                arrivePositionDetail = data.getStringExtra("arrivePositionDetail");
                // -1.00 stands in for a coordinate when the result has no such extra.
                arrivePositionLatitude = data.getDoubleExtra("arriveLatitude", -1.00);
                arrivePositionLongitude = data.getDoubleExtra("arriveLongitude", -1.00);
                endAddressMessage.setText(arrivePosition);
            }

        } else if (AppConstants.StartPositionRequestCode == requestCode) {//得到出发位置
            if (data != null) {
                startPosition = data.getStringExtra("startPosition");
                startPositionDetail = data.getStringExtra("startPositionDetail");
                startPositionLatitude = data.getDoubleExtra("startLatitude", -1.00);
                startPositionLongitude = data.getDoubleExtra("startLongitude", -1.00);
                beginAddressMessage.setText(startPosition);
            }

        }
        // The keyboard is closed again when the position screen returns, whatever the request
        // code.
        if (KeybordS.isSoftInputShow(this)) {
            KeybordS.closeKeyboard(this);
        }

    }

    @Override
    public void onRequestStart() {
        // All three requests share this one dialog, so each onRequestStart is expected to be
        // followed by an onRequestFinish.
        mDialog.show();
    }

    @Override
    public void onRequestError() {

    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onReLogin(String errorCode) {

    }

    @Override
    public void bookingCarResultFromServer(String bookingCarMes) {
        Gson gson = new Gson();
        // The result is read as a plain Object because it is only needed as text for the order id.
        QueryResult<Object> result = gson.fromJson(bookingCarMes, new TypeToken<QueryResult<Object>>() {
        }.getType());
        if (result.isSuccess()) {
            Toast.makeText(this, "\u63d0\u4ea4\u6210\u529f", Toast.LENGTH_SHORT).show();
            // The saved booking's record id opens its order.
            startActivity(new Intent(this, GongHangOrderDetail.class).putExtra("orderId", String.valueOf(result.getResult())));
            // Finishing the form means that going back from the order detail skips the already
            // submitted form.
            finish();
        } else {
            Toast.makeText(this, "\u63d0\u4ea4\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getCarTypeMessage(String carTypeMes) {
        Gson gson = new Gson();
        // The reply is parsed as a QueryResult wrapping a list of GongHangCarType entries, each
        // providing an entry id.
        QueryResult<List<GongHangCarType>> result = gson.fromJson(carTypeMes, new TypeToken<QueryResult<List<GongHangCarType>>>() {
        }.getType());
        if (result.isSuccess()) {
            // The list is refilled in place and the adapter notified, because the adapter holds
            // this exact list object.
            carTypeList.clear();
            carTypeList.addAll(result.getResult());
            carTypeAdapter.notifyDataSetChanged();
            // The first entry becomes the default, matching the spinner's initial position 0, so a
            // commit without touching the spinner still carries a type id.
            carTypeId = result.getResult().get(0).getEntry_id();
        } else {
            Toast.makeText(this, "\u8f66\u4fe9\u7c7b\u578b\u67e5\u8be2\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void getCarBrandMessage(String carBrandMes) {
        Gson gson = new Gson();
        QueryResult<List<GongHangCarType>> result = gson.fromJson(carBrandMes, new TypeToken<QueryResult<List<GongHangCarType>>>() {
        }.getType());
        if (result.isSuccess()) {
            carBrandList.clear();
            carBrandList.addAll(result.getResult());
            carBrandAdapter.notifyDataSetChanged();
            // Same default rule as for the car type: the first brand's id is used until the user
            // picks another.
            carBrandId = result.getResult().get(0).getEntry_id();
        } else {
            Toast.makeText(this, "\u8f66\u4fe9\u54c1\u724c\u67e5\u8be2\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }

    }
}
