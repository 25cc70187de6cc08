/*
 * Fragment that books a half-day or full-day car rental: it lists car types, shows a price
 * estimate and coupons, and submits the order against a chosen wallet account. onCreate derives
 * rentType from the arguments, and onCreateView binds the views and seeds both time pickers with
 * the current time. Once the view exists and the page is visible, initData requests wallet
 * accounts and, once per view, the car type list. A successful car type load preselects the first
 * type and requests an estimate for the rent type's order code, and each estimate in turn requests
 * usable coupons. Choices made in other screens come back through onActivityResult. The call-car
 * button checks the collected fields and then submits the order or shows a balance dialog, while
 * one shared loading dialog follows onRequestStart and onRequestFinish.
 */
package com.garretor.user.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.activities.BaseActivity;
import com.garretor.user.activities.CanUseCouponActivity;
import com.garretor.user.activities.ChooseContactsActivity;
import com.garretor.user.activities.ChoosePositionActivity;
import com.garretor.user.activities.ChooseWalletAccountActivity;
import com.garretor.user.activities.LoginActivity;
import com.garretor.user.activities.ProjectionCostDetailActivity;
import com.garretor.user.activities.WalletActivity;
import com.garretor.user.adapter.ServiceCarRecyclerAdapter;
import com.garretor.user.constants.AppConstants;
import com.garretor.user.dialog.CostRulerDialog;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.dialog.SubmitOrderDialog;
import com.garretor.user.entity.CarTypeInfo;
import com.garretor.user.entity.CouponInfo;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.entity.WalletAccount;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.ExpectCostPresenter;
import com.garretor.user.presenter.ServiceCarInfoPresenter;
import com.garretor.user.presenter.SubmitOrderPresenter;
import com.garretor.user.presenter.UsableCouponListPresenter;
import com.garretor.user.presenter.WalletAccountPresenter;
import com.garretor.user.views.MyTimePopupWindow;
import com.garretor.user.views.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DailyRentCarFragment extends BaseFragment implements ServiceCarRecyclerAdapter.ItemClickListener, ServiceCarInfoPresenter, SubmitOrderPresenter, UsableCouponListPresenter, ExpectCostPresenter, WalletAccountPresenter {
    /**
     * Set in onViewCreated and cleared in onDestroyView; initData acts only when this flag and the
     * visibility flag are both true.
     */
    private boolean isInited = false;//视图是否初始化
    /**
     * Becomes true only after a non-empty car type list arrives, so after an empty or failed
     * response the next initData rebuilds the adapter and asks again.
     */
    private boolean isDataLoaded = false;//是否加载过用车类型列表
    private LoadingDialog mDialog;
    /**
     * Estimate in whole units, cut from getExpectCost by an int cast (59.9 becomes 59). Zero means
     * there is no estimate yet or it failed, and the call-car branch refuses to submit on zero.
     */
    private int totalPrice = 0;
    /**
     * Package price, cut to int in the same way; it is checked instead of totalPrice when the
     * charge type is 1.
     */
    private int packageCost = 0;//套餐价

    @Bind(R.id.dailyRentCarForOther)
    TextView mDailyRentCarForOther;
    @Bind(R.id.dailyRentCarStartPosition)
    TextView mDailyRentCarStartPosition;
    @Bind(R.id.dailyRentCarTypeListView)
    RecyclerView mDailyRentCarTypeListView;
    @Bind(R.id.dailyRentCarCoupon)
    TextView mDailyRentCarCoupon;
    @Bind(R.id.dailyRentCarCouponLayout)
    LinearLayout mDailyRentCarCouponLayout;
    @Bind(R.id.dailyRentCarAppointmentMoney)
    TextView mDailyRentCarAppointmentMoney;
    @Bind(R.id.dailyRentCarWithUserAccount)
    TextView mDailyRentCarWithUserAccount;
    @Bind(R.id.dailyRentCarWithUserAccountLayout)
    LinearLayout mDailyRentCarWithUserAccountLayout;
    @Bind(R.id.dailyRentCarWithUserAccountLayoutRoot)
    LinearLayout mDailyRentCarWithUserAccountLayoutRoot;

    @Bind(R.id.dailyRentCarProjectionDetail)
    TextView mDailyRentCarProjectionDetail;
    @Bind(R.id.dailyRentCarChargeTypeTip)
    TextView mDailyRentCarChargeTypeTip;


    private ServiceCarRecyclerAdapter mAdapter;
    /**
     * The adapter receives this same list instance, so callers refill it in place and notify the
     * adapter instead of assigning a new list.
     */
    private List<CarTypeInfo> mList = new ArrayList<>();

    private String contactsName;//代替他人用车联系人姓名
    private String contactsPhone;
    private String startPosition;
    private String startPositionDetail;
    /**
     * Degrees from the position picker, or -1 when the extra is absent; on submit they are scaled
     * by 1e6 and cut to int.
     */
    private double startPositionLatitude;
    private double startPositionLongitude;
    private String chooseCarTypeId;
    private String chooseCarTypeName;
    private String couponId;//优惠券id
    private String couponName;//优惠券名字
    private String appointmentTime;//预约时间
    /**
     * Replaced by each coupon callback; when it is empty, the coupon row shows a toast instead of
     * opening the picker.
     */
    private ArrayList<CouponInfo> mCouponInfos = new ArrayList<>();//可用优惠券列表
    /**
     * Filled by the wallet callback and handed to the account picker as a parcelable list.
     */
    private ArrayList<WalletAccount> mWalletAccountList = new ArrayList<>();
    private CarTypeInfo serviceCarInfo;
    private OrderDetailInfo mDetailInfo;
    private WalletAccount mWalletAccount;
    private MyTimePopupWindow pop;
    private String contactMessage;
    /**
     * Balance of mWalletAccount, compared with totalPrice and packageCost before submitting.
     */
    private float avaliableBalance;
    /**
     * The two values of the flag argument to showTipDialog.
     */
    private int FLAG_BALANCE_NOT_ENOUGH = 0;
    private int FLAG_BALANCE_NEGATIVE = 1;
    private String relationCustomerId;

    private final int HALF_DAILY_RENT_CAR = 0;
    private final int DAILY_RENT_CAR = 1;
    /**
     * Equals the page position minus one. Any value other than 0 or 1 sends no estimate request
     * and leaves the order type unset.
     */
    private int rentType;//租车类型：0：包日租半天 、1：包日租全天

    private CustomDatePicker beginDatePicker, endDatePicker;
    /*
    * 预约订单使用车辆的开始时间和结束时间
    * */
    @Bind(R.id.begin_time_message)
    TextView beginTimeMessage;
    @Bind(R.id.end_time_message)
    TextView endTimeMessage;
    /**
     * The end picker keeps this in step with endTimeMessage; submission reads the label text.
     */
    private String useCarEndTime;

    public DailyRentCarFragment() {
    }

    /**
     * The host's page position: 1 is the half-day page and 2 the full-day page; onCreate turns it
     * into the rent type (0 half-day, 1 full-day).
     */
    public static DailyRentCarFragment newInstance(int position) {
        DailyRentCarFragment fragment = new DailyRentCarFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments rentType stays 0, the half-day type.
            rentType = getArguments().getInt("position") - 1;
        }
        // One loading dialog per fragment instance, shown and hidden by the request start and
        // finish callbacks.
        if (mDialog == null) {
            mDialog = new LoadingDialog(mContext);
        }

    }

    /*
    * 初始化预约时间、结束时间选择器
    * */
    private void initDatePicker() {
        // Minute precision. The same string is the labels' text, the default appointment time and
        // the start of each picker's range.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        beginTimeMessage.setText(now);
        endTimeMessage.setText(now);
        appointmentTime = now;//默认预约时间为当前时间
        useCarEndTime = now;

        Calendar endCalendar = Calendar.getInstance();
        // Both pickers allow times from now up to five years later.
        endCalendar.set(Calendar.YEAR, endCalendar.get(Calendar.YEAR) + 5);
        //预约时间
        beginDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                beginTimeMessage.setText(time);
                appointmentTime = time;
            }
        }, now, sdf.format(endCalendar.getTime()));

        beginDatePicker.showSpecificTime(true); // 显示时和分
        beginDatePicker.setIsLoop(true); // 允许循环滚动

        //结束时间
        endDatePicker = new CustomDatePicker(getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                endTimeMessage.setText(time);
                useCarEndTime = time;
            }
        }, now, sdf.format(endCalendar.getTime()));

        endDatePicker.showSpecificTime(true); // 显示时和分
        endDatePicker.setIsLoop(true); // 允许循环滚动
    }

    //view加载完成且fragment可见时加载数据
    private void initData() {
        // Called from onViewCreated and lazyLoad, so loading waits for both a bound view and a
        // visible page. Wallet accounts are fetched on every qualifying call, but the car type
        // list only until isDataLoaded is set.
        if (isVisible && isInited) {
            ApiService.getBusinessAccountAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), this);

            if (!isDataLoaded) {
                // A new adapter is set for each view because onDestroyView clears isDataLoaded.
                // Registering this fragment as the listener sends taps to onItemClick.
                mAdapter = new ServiceCarRecyclerAdapter(mContext, mList);
                mDailyRentCarTypeListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                mDailyRentCarTypeListView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(this);
                ApiService.getServiceCarInfoAction(getCookieInfo(mContext), this);
            }
        }

    }

    /**
     * 当账户余额不足的时候显示提示框
     */
    private void showTipDialog(int flag, OrderDetailInfo orderInfo) {
        // Without a selected account no dialog and no toast appear.
        if (mWalletAccount != null) {
            String accountType = mWalletAccount.getWalletAccountType();
            // Only accounts whose type equals "WAT0001" get the recharge dialog; every other type
            // gets just a toast.
            if ("WAT0001".equals(accountType)) {
                SubmitOrderDialog dialog = new SubmitOrderDialog(mContext);
                // The negative-balance dialog hides the direct-submit button; the not-enough
                // dialog shows it.
                if (flag == FLAG_BALANCE_NEGATIVE) {//账户余额为负
                    dialog.setDriverRechargeVisible(false);
                    dialog.setTitleText("您的可用余额为负,请前去充值");
                } else {//账户余额不足
                    dialog.setDriverRechargeVisible(true);
                    dialog.setTitleText("您的可用余额不足");
                }
                dialog.show();
                // Direct submit sends the prepared orderInfo together with the end label's text,
                // just as the normal submit path does.
                dialog.setOnDriverRechargeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApiService.getSubmitOrderAction(getCookieInfo(mContext), orderInfo, DailyRentCarFragment.this,endTimeMessage.getText().toString().trim());//直接提交订单
                    }
                });
                dialog.setOnRechargeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the wallet for the selected account and finishes the host
                        // activity, so the booking in progress is lost.
                        Intent intent = new Intent(mContext, WalletActivity.class);
                        intent.putExtra("walletAccountId", mWalletAccount.getWalletAccountId());
                        startActivity(intent);
                        mContext.finish();
                    }
                });

            } else {//员工账户
                showToast("企业账户余额不足,不能下单");
            }
        }
    }

    /**
     * 当车型图标被点击时,获取到点击项名称和图片
     *
     * @param textView
     * @param imageView
     */
    @Override
    public void onItemClick(TextView textView, ImageView imageView, int position) {
        // position indexes mList, the same list the adapter shows.
        chooseCarTypeId = mList.get(position).getCarTypeId();
        chooseCarTypeName = mList.get(position).getCarTypeName();
        serviceCarInfo = mList.get(position);
        // Clears the highlight of every visible item before highlighting the tapped one.
        clearAllViewBackground();
        textView.setTextColor(getResources().getColor(R.color.edit_text_focus_stroke_color));
        imageView.setImageResource(R.drawable.icon_car_selected);
        // Each tap requests a new estimate. Its success replaces mDetailInfo, totalPrice and
        // packageCost, and it then refetches the coupons.
        if (rentType == HALF_DAILY_RENT_CAR) {//半日租
            ApiService.getExpectCostAction(getCookieInfo(mContext), 0, 0, 0, 0, "OT00005", chooseCarTypeId, DailyRentCarFragment.this);
        } else if (DAILY_RENT_CAR == rentType) {//包日租全天
            ApiService.getExpectCostAction(getCookieInfo(mContext), 0, 0, 0, 0, "OT00006", chooseCarTypeId, DailyRentCarFragment.this);
        }
    }

    /**
     * 清除item选中背景
     */
    protected void clearAllViewBackground() {
        for (int i = 0; i < mList.size(); i++) {
            RecyclerView.ViewHolder vh = mDailyRentCarTypeListView.findViewHolderForAdapterPosition(i);
            // Items that are off screen have no view holder and keep whatever state they are bound
            // with later.
            if (vh == null) {//未显示的item没有ViewHolder
                continue;
            }
            TextView mTextView = (TextView) vh.itemView.findViewById(R.id.itemServiceCarName);
            mTextView.setTextColor(getResources().getColor(R.color.edit_text_hint_color));
            ImageView mImageView = (ImageView) vh.itemView.findViewById(R.id.itemServiceCarSelected);
            // Resource id 0 clears the image.
            mImageView.setImageResource(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initDatePicker, because it writes the current time into both
        // time labels.
        View view = inflater.inflate(R.layout.fragment_daily_rent_car, container, false);
        ButterKnife.bind(this, view);
        initDatePicker();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is set before initData, so a page that is already visible loads at once;
        // otherwise lazyLoad triggers the loading later.
        isInited = true;
        initData();
    }

    @Override
    protected void lazyLoad() {
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // A new view is set up again: its car type list gets the adapter and the list is reloaded.
        isInited = false;
        isDataLoaded = false;
    }

    @OnClick({R.id.begin_time_message, R.id.end_time_message, R.id.dailyRentCarForOtherLayout, R.id.dailyRentCarWithUserAccountLayout,R.id.dailyRentCarStartPosition, R.id.dailyRentCarCouponLayout, 	R.id.dailyRentCarProjectionDetail, R.id.dailyRentCallCar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.begin_time_message://预约时间
                // Opens the picker at the time currently shown in the label.
                beginDatePicker.show(beginTimeMessage.getText().toString().trim());
                break;

            case R.id.end_time_message://结束时间
                endDatePicker.show(endTimeMessage.getText().toString().trim());
                break;
            case R.id.dailyRentCarForOtherLayout:
                Intent contactsIntent = new Intent(mContext, ChooseContactsActivity.class);
                // The result comes back in onActivityResult under this request code.
                startActivityForResult(contactsIntent, AppConstants.ChooseContactsRequestCode);
                break;
            case R.id.dailyRentCarWithUserAccountLayout:
                Intent intent = new Intent(mContext, ChooseWalletAccountActivity.class);
                // Sends the list from the latest wallet callback; it is empty until that callback
                // arrives.
                intent.putParcelableArrayListExtra("walletAccountList", mWalletAccountList);
                startActivityForResult(intent, AppConstants.ChooseWalletAccountRequestCode);
                break;
            case R.id.dailyRentCarStartPosition:
                Intent startPositionIntent = new Intent(mContext, ChoosePositionActivity.class);
                startPositionIntent.setAction("ChooseStartPositionAction");
                startActivityForResult(startPositionIntent, AppConstants.StartPositionRequestCode);
                mContext.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.dailyRentCarCouponLayout://选择优惠券
                if (mCouponInfos.size() == 0) {
                    showToast("暂无可用代金券");
                } else {
                    Intent couponIntent = new Intent(mContext, CanUseCouponActivity.class);
                    couponIntent.setAction("ChooseUsableCouponAction");
                    couponIntent.putExtra("couponList", mCouponInfos);
                    startActivityForResult(couponIntent, AppConstants.ChooseCouponRequestCode);
                    mContext.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                }
                break;
            case R.id.dailyRentCarProjectionDetail:
                // 到预估价计算详情页面
                if (serviceCarInfo != null && mDetailInfo != null) {
                    // Charge type 0 opens the estimate detail page with the car type and cost
                    // info; any other type shows the cost rules in a dialog instead.
                    if (mDetailInfo.getChargeType() == 0) {
                        Intent costDetailIntent = new Intent(mContext, ProjectionCostDetailActivity.class);
                        costDetailIntent.putExtra("serviceCarInfo", serviceCarInfo);
                        costDetailIntent.putExtra("detailInfo", mDetailInfo);
                        startActivity(costDetailIntent);
                    } else {
                        CostRulerDialog dialog = new CostRulerDialog(mContext);
                        dialog.setCostData(mDetailInfo);
                        dialog.show();
                    }

                } else {
                    showToast("未获取到计费规则信息");
                }
                break;
            case R.id.dailyRentCallCar://叫车逻辑
                // Checks in order: account, cost info, start place, a price for the charge type,
                // appointment time and a non-zero estimate. Each failure shows a toast and stops.
                if (mWalletAccount == null) {
                    showToast("未获取到账户信息");
                    return;
                }
                if (serviceCarInfo != null && mDetailInfo != null) {
                    if (TextUtils.isEmpty(startPositionDetail)) {
                        showToast("上车地点不能为空");
                        return;
                    }
                    // Charge type 0 needs the estimate and type 1 needs the package price; a zero
                    // value means it is still being loaded or the request failed.
                    if (mDetailInfo.getChargeType() == 0 && totalPrice == 0) {
                        showToast("正在计算预估价,请稍后...");
                        return;
                    } else if (mDetailInfo.getChargeType() == 1 && packageCost == 0) {
                        showToast("未获取到套餐价");
                        return;
                    }
                    if (TextUtils.isEmpty(appointmentTime)) {
                        showToast("预约时间不能为空");
                        return;
                    }
                    if (totalPrice == 0) {
                        showToast("正在计算预估价,请稍后...");
                        return;
                    }

                    OrderDetailInfo orderInfo = new OrderDetailInfo();
                    if (rentType == HALF_DAILY_RENT_CAR) {//半日租
                        orderInfo.setOrderType("OT00005");
                    } else if (rentType == DAILY_RENT_CAR) {
                        orderInfo.setOrderType("OT00006");
                    }
                    // The coordinates become integer micro-degrees, so 120.5 is sent as 120500000.
                    // Contact and coupon fields stay null when they were never chosen.
                    orderInfo.setUseCarTime(beginTimeMessage.getText().toString())
                            .setOrderBeginAddress(startPosition)
                            .setOrderBeginAddressDetail(startPositionDetail)
                            .setOrderBeginAddressLatitude((int) (startPositionLatitude * 1e6))
                            .setOrderBeginAddressLongitude((int) (startPositionLongitude * 1e6))
                            .setOrderCarTypeId(chooseCarTypeId)
                            .setOrderCarTypeName(chooseCarTypeName)
                            .setExpectCost(totalPrice)
                            .setPassengerName(contactsName)
                            .setPassengerPhone(contactsPhone)
                            .setPassengerMessage(contactMessage)
                            .setCouponId(couponId)
                            .setCustomerId(BaseActivity.getCustomerId(mContext))
                            .setWalletAccountId(mWalletAccount.getWalletAccountId())
                            .setChargeType( mDetailInfo.getChargeType());

                    // Negative balance: the dialog without direct submit. Balance below the
                    // estimate, or a package order's package price: the dialog with direct submit.
                    // Otherwise the order is sent at once. For example, a balance of 50.5 against
                    // 60 counts as not enough.
                    if (avaliableBalance < 0) {
                        // This path passes a null order because the negative-balance dialog offers
                        // no direct submit.
                        showTipDialog(FLAG_BALANCE_NEGATIVE, null);
                    } else if (avaliableBalance < totalPrice || (mDetailInfo.getChargeType() == 1 && avaliableBalance < packageCost)) {
                        showTipDialog(FLAG_BALANCE_NOT_ENOUGH, orderInfo);
                    } else {
                        // Balance covers the price, so the order goes out at once, with the end
                        // time text as a separate argument.
                        ApiService.getSubmitOrderAction(getCookieInfo(mContext), orderInfo, DailyRentCarFragment.this,endTimeMessage.getText().toString().trim());
                    }

                } else {
                    showToast("未获取到计费规则信息");
                }
                break;
            default:
                break;
        }
    }

    /*
        设置添加屏幕的背景透明度
         */
    private void setWindowAlpha(float bgAlpha) {
        // Writes alpha into the host window's attributes; values below 1 make the whole window
        // translucent.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContext.getWindow().setAttributes(lp);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getTime(Date date) {
        // Seconds precision with the default locale, unlike the pickers' minute format.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request code only and never checks resultCode; a null data intent
        // leaves all state unchanged.
        if (AppConstants.StartPositionRequestCode == requestCode) {
            if (data != null) {
                startPosition = data.getStringExtra("startPosition");
                startPositionDetail = data.getStringExtra("startPositionDetail");
                startPositionLatitude = data.getDoubleExtra("startLatitude", -1);
                startPositionLongitude = data.getDoubleExtra("startLongitude", -1);
                mDailyRentCarStartPosition.setText(startPosition);
            }
        } else if (AppConstants.ChooseContactsRequestCode == requestCode) {
            if (data != null) {
                contactsName = data.getStringExtra("contactName");
                contactsPhone = data.getStringExtra("contactPhone");
                contactMessage = data.getStringExtra("contactMessage");
                // Shows the name and phone separated by three spaces.
                mDailyRentCarForOther.setText(contactsName + "   " + contactsPhone);
            }
        } else if (AppConstants.ChooseCouponRequestCode == requestCode) {
            if (data != null) {
                couponId = data.getStringExtra("couponId");
                couponName = data.getStringExtra("couponName");
                // An empty name clears the label, but couponId is still taken from the result.
                if (TextUtils.isEmpty(couponName)) {
                    mDailyRentCarCoupon.setText("");
                } else {
                    mDailyRentCarCoupon.setText(couponName);
                }

            }
        } else if (AppConstants.ChooseWalletAccountRequestCode == requestCode) {
            if (data != null) {
                // The returned account replaces the selected one. Coupons are refetched for its
                // customer id only when an estimate exists, because the coupon request sends
                // totalPrice.
                mWalletAccount = data.getParcelableExtra("walletAccount");
                if (TextUtils.isEmpty(mWalletAccount.getGroupCustomerName())) {
                    mDailyRentCarWithUserAccount.setText("个人账户");
                } else {
                    mDailyRentCarWithUserAccount.setText(mWalletAccount.getGroupCustomerName());
                }
                relationCustomerId = mWalletAccount.getRelationCustomerId();
                if (totalPrice != 0) {
                    ApiService.getUsableCouponInfoListAction(getCookieInfo(mContext), relationCustomerId, totalPrice, this);
                }

                // A negative balance shows the tip dialog right after switching accounts.
                avaliableBalance = mWalletAccount.getWalletAccountAvaliableBalance();
                if (avaliableBalance < 0) {
                    showTipDialog(FLAG_BALANCE_NEGATIVE, null);
                }
            }
        }
    }

    //-----------------------------callback backs-----------------------------------
    @Override
    public void onServiceCarInfoRequestSuccess(List<CarTypeInfo> carInfoList) {
        Log.v("json", "carTypeInfo" + rentType);
        // Refills in place because the adapter holds this list.
        mList.clear();
        mList.addAll(carInfoList);
        if (mList != null && mList.size() > 0) {
            // The first car type becomes the selection used for the estimate and the order,
            // without any item being highlighted.
            chooseCarTypeId = mList.get(0).getCarTypeId();
            chooseCarTypeName = mList.get(0).getCarTypeName();
            serviceCarInfo = mList.get(0);
            mAdapter.notifyDataSetChanged();
            isDataLoaded = true;
            if (rentType == HALF_DAILY_RENT_CAR) {//半日租
                Log.v("json", "半日租");
                ApiService.getExpectCostAction(getCookieInfo(mContext), 0, 0, 0, 0, "OT00005", chooseCarTypeId, DailyRentCarFragment.this);
            } else if (DAILY_RENT_CAR == rentType) {//包日租全天
                Log.v("json", "全日租");
                ApiService.getExpectCostAction(getCookieInfo(mContext), 0, 0, 0, 0, "OT00006", chooseCarTypeId, DailyRentCarFragment.this);
            }
        } else {
            showToast("暂无数据");
        }

    }

    @Override
    public void onServiceCarInfoRequestFailure(String errorCode) {
        showToast(errorCodeToString(errorCode));
    }

    @Override
    public void onSubmitOrderSuccess(String orderId, OrderDetailInfo orderInfo) {
        Toast.makeText(mContext, "下单成功，请等待管理员短信通知！", Toast.LENGTH_SHORT).show();
        mContext.finish();
    }

    @Override
    public void onSubmitOrderFailure(String errorCode) {
        showToast(errorCodeToString(errorCode));
    }

    @Override
    public void onUsableCouponRequestSuccess(ArrayList<CouponInfo> list) {
        // The first coupon is applied automatically. A null or empty list becomes a fresh empty
        // list, and a null couponId means the order carries no coupon.
        mCouponInfos = list;
        if (mCouponInfos != null && mCouponInfos.size() > 0) {
            couponName = mCouponInfos.get(0).getCouponName();
            couponId = mCouponInfos.get(0).getCouponId();
            mDailyRentCarCoupon.setText(couponName);
        } else {
            mDailyRentCarCoupon.setText("");
            mDailyRentCarCoupon.setHint("未使用");
            mCouponInfos = new ArrayList<>();
            couponId = null;
        }
        // The coupon row becomes visible after any coupon response, successful or failed.
        mDailyRentCarCouponLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUsableCouponRequestFailure() {
        mDailyRentCarCoupon.setText("");
        mDailyRentCarCoupon.setHint("未使用");
        mCouponInfos.clear();
        couponId = null;
        mDailyRentCarCouponLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExpectCostRequestSuccess(OrderDetailInfo info) {
        mDetailInfo = info;
        // Both prices are cut to int, and the one shown depends on the charge type.
        packageCost = (int) info.getPackageFixPrice();
        totalPrice = (int) info.getExpectCost();
        if (mDetailInfo.getChargeType() == 0) {
            mDailyRentCarAppointmentMoney.setText("¥" + totalPrice);
            mDailyRentCarChargeTypeTip.setVisibility(View.GONE);
        } else {
            mDailyRentCarChargeTypeTip.setVisibility(View.VISIBLE);
            mDailyRentCarAppointmentMoney.setText("¥" + packageCost);
        }
        mDailyRentCarProjectionDetail.setVisibility(View.VISIBLE);
        // relationCustomerId stays null until a wallet account has arrived or been chosen.
        ApiService.getUsableCouponInfoListAction(getCookieInfo(mContext), relationCustomerId, totalPrice, this);//每次计价成功请求一次可用优惠券列表
    }

    @Override
    public void onExpectCostRequestFailure() {
        mDailyRentCarProjectionDetail.setVisibility(View.GONE);
        // Zeroing both prices makes the call-car branch refuse until a new estimate succeeds.
        totalPrice = 0;
        packageCost = 0;
        mDailyRentCarAppointmentMoney.setText("¥0");
    }

    @Override
    public void onWalletAccountRequestSuccess(ArrayList<WalletAccount> list) {
        mWalletAccountList.clear();
        // The first account of the response becomes the default, labelled as the personal account.
        mWalletAccountList = list;
        mWalletAccount = mWalletAccountList.get(0);
        mDailyRentCarWithUserAccount.setText("个人账户");
        avaliableBalance = mWalletAccountList.get(0).getWalletAccountAvaliableBalance();
        relationCustomerId = mWalletAccountList.get(0).getRelationCustomerId();
        // With a single account the chooser row is hidden. A negative balance closes the loading
        // dialog and then shows the tip at once.
        if (mWalletAccountList.size() == 1) {
            mDailyRentCarWithUserAccountLayoutRoot.setVisibility(View.GONE);
            if (avaliableBalance < 0) {
                mDialog.dismiss();
                showTipDialog(FLAG_BALANCE_NEGATIVE, null);
            }
        } else {
            mDailyRentCarWithUserAccountLayoutRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWalletAccountRequestFailure() {

    }

    //-----------------------------base  callback backs-----------------------------------

    @Override
    public void onRequestStart() {
        // All requests share this one dialog, so the first request to finish hides it while others
        // may still be running.
        mDialog.show();
    }

    @Override
    public void onRequestError() {
        showToast(mContext.getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        // The session is ended through BaseActivity, the login screen is opened and the host
        // activity finishes.
        BaseActivity.ExitLoginSuccess(mContext);
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        mContext.finish();
    }

    public void onBackPressed() {
        // Back closes the time popup when it is showing; otherwise it finishes the host activity.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        } else mContext.finish();
    }
}
