/*
 * Books a ride in advance. The fragment collects start and arrive places, a time, a passenger, a
 * car type, a coupon and a paying wallet account, asks the server for an expected cost, then
 * submits an order. initData runs once the view exists and the fragment is visible; it requests
 * the wallet accounts and, on first load, the car types, whose success preselects the first type.
 * Choosing an arrive place or a car type requests the expected cost. Its success stores
 * mDetailInfo, totalPrice and packageCost and then requests usable coupons for totalPrice.
 * Submitting reads all of these fields, while results from the chooser screens come back through
 * onActivityResult keyed by request code.
 */
package com.garretor.user.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.garretor.user.activities.UnCompletedAppointmentJourneyDetailActivity;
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
import com.garretor.user.utils.DateUtils;
import com.garretor.user.views.MyTimePopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 预约用车Fragment
 */
public class AppointmentCarFragment extends BaseFragment
        implements ServiceCarRecyclerAdapter.ItemClickListener, ServiceCarInfoPresenter, SubmitOrderPresenter,
        ExpectCostPresenter ,UsableCouponListPresenter, WalletAccountPresenter {

    @Bind(R.id.appointmentCallCarForOther)
    TextView mAppointmentCallCarForOther;   //乘车人信息

    @Bind(R.id.appointmentChooseTime)
    TextView mAppointmentChooseTime;  //选择预约时间

    @Bind(R.id.appointmentCallCarStartPosition)
    TextView mAppointmentCallCarStartPosition;    //起点位置

    @Bind(R.id.appointmentCallCarArrivePosition)
    TextView mAppointmentCallCarArrivePosition; //终点位置

    @Bind(R.id.appointmentCallCarTypeListView)
    RecyclerView mAppointmentCallCarTypeListView;  //用车类型列表

    @Bind(R.id.appointmentCallCarCoupon)
    TextView mAppointmentCallCarCoupon;   //代金券

    @Bind(R.id.appointmentCallCarCouponLayout)
    LinearLayout mAppointmentCallCarCouponLayout;   //代金券布局

    @Bind(R.id.appointmentCallCarServiceCarDesc)
    TextView mAppointmentCallCarServiceCarDesc;  //用车类型描述

    @Bind(R.id.appointmentCallCarProjectionCost)
    TextView mAppointmentCallCarProjectionCost;  //预估价

    @Bind(R.id.appointmentCallCarWithUserAccount)
    TextView mAppointmentCallCarWithUserAccount;  //钱包账户

    @Bind(R.id.appointmentCallCarWithUserAccountLayout)
    LinearLayout mAppointmentCallCarWithUserAccountLayout;  //钱包账户布局

    @Bind(R.id.appointmentCallCarWithUserAccountLayoutRoot)
    LinearLayout mAppointmentCallCarWithUserAccountLayoutRoot;  //钱包账户布局

    @Bind(R.id.appointmentCallCarProjectionDetail)
    TextView mAppointmentCallCarProjectionDetail;  //预估明细

    @Bind(R.id.appointmentCallCarChargeTypeTip)
    TextView mAppointmentCallCarChargeTypeTip;


    /**
     * The arrive fields stay null or 0 until a place comes back from the chooser screen; the field
     * arrivePosition, not the label text, is what the order carries.
     */
    private String arrivePosition;  //到达位置
    private String arrivePositionDetail; //到达位置详细地址
    /**
     * Coordinates are kept in degrees and sent as degrees times 1e6 cast to int. For example, 30.5
     * becomes 30500000, and the -1 default for a missing extra becomes -1000000.
     */
    private double arrivePositionLatitude;    //到达位置纬度
    private double arrivePositionLongitude; //到达位置经度
    private String startPosition; //开始位置
    private String startPositionDetail; //开始位置详细地址
    private double startPositionLatitude;    //开始位置纬度
    private double startPositionLongitude;  //开始位置经度
    /**
     * Distance and duration are copied from the expected-cost reply and reset to 0 when that
     * request fails.
     */
    private int distance; //预计路程
    private int duration; //预计时间
    /**
     * Holds the picked time as yyyy-MM-dd HH:mm:ss. An empty value blocks submitting.
     */
    private String appointmentTime; //预约时间
    private String contactMessage; //乘车人信息
    private String contactsName; // 乘车人姓名
    private String contactsPhone; //乘车人电话
    /**
     * Set from the first usable coupon or from the coupon screen's result, and set to null when no
     * coupon applies.
     */
    private String couponId;    //代金券ID
    private String couponName;  //代金券名称
    private String chooseCarTypeId; //用车类型ID
    private String chooseCarTypeName; //用车类型名称
    /**
     * Taken from the chosen wallet account and sent with every usable-coupon request.
     */
    private String relationCustomerId;

    /**
     * Compared against totalPrice and packageCost on submit; a negative value leads to the
     * recharge prompt.
     */
    private float avaliableBalance; //可用余额

    /**
     * Refilled in place by the car-type callback. onItemClick indexes it with the adapter position
     * it receives, so its order must match the adapter's.
     */
    private List<CarTypeInfo> mList = new ArrayList<>();
    /**
     * Replaced by each coupon reply. When it is empty, a tap on the coupon row shows a toast
     * instead of opening the chooser.
     */
    private ArrayList<CouponInfo> mCouponInfos = new ArrayList<>();
    /**
     * Passed whole to the wallet-account chooser screen.
     */
    private ArrayList<WalletAccount> mWalletAccountList = new ArrayList<>();

    /**
     * Stays null until the wallet accounts load. Submitting and showTipDialog both stop early
     * while it is null.
     */
    private WalletAccount mWalletAccount;

    /**
     * A value of 0 stands for "not yet computed": submit refuses to proceed on 0, and the
     * expected-cost failure resets both fields to 0.
     */
    private int totalPrice = 0;
    private int packageCost = 0;

    private ServiceCarRecyclerAdapter mAdapter;
    private CarTypeInfo serviceCarInfo;
    private OrderDetailInfo mDetailInfo;

    /**
     * One loading dialog is shared by all requests; onRequestStart shows it and onRequestFinish
     * hides it.
     */
    private LoadingDialog dialog;
    /**
     * These two flags select the title text of the balance dialog and whether its driver-recharge
     * button is shown in showTipDialog.
     */
    private int FLAG_BALANCE_NOT_ENOUGH = 0;
    private int FLAG_BALANCE_NEGATIVE = 1;

    /**
     * isInited becomes true once the view exists. isDataLoaded becomes true after car types load
     * with at least one entry. Both are reset in onDestroyView.
     */
    private boolean isInited = false;
    private boolean isDataLoaded = false;


    /**
     * 获取实例
     * @return 实例
     */
    public static AppointmentCarFragment newInstance() {
        // Takes no arguments; the start place is read later from the host activity's intent.
        return new AppointmentCarFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before any request runs, so that every presenter callback, including the
        // expected-cost failure, can show or dismiss it.
        if (dialog == null) {
            dialog = new LoadingDialog(mContext);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment_car, container, false);
        // Binding must happen before onViewCreated, because initData touches the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {
        initData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set only after the view exists, so initData never reaches unbound fields; lazyLoad
        // routes into the same gate.
        isInited = true;
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Both checks must pass: isVisible comes from the base class and isInited from
        // onViewCreated. Until both hold, nothing is requested.
        if (isVisible && isInited) {

            // Wallet accounts are fetched on every pass through the gate, unlike the car types
            // below.
            ApiService.getBusinessAccountAction(getCookieInfo(mContext)
                    , BaseActivity.getCustomerId(mContext), this);

            // The first load takes the start place from the host activity's intent. A missing
            // coordinate defaults to -1.
            if (!isDataLoaded) {
                Intent intent = mContext.getIntent();
                startPositionLatitude = intent.getDoubleExtra("startLatitude", -1);
                startPositionLongitude = intent.getDoubleExtra("startLongitude", -1);
                startPosition = intent.getStringExtra("startPosition");
                startPositionDetail = intent.getStringExtra("startPositionDetail");
                mAppointmentCallCarStartPosition.setText(startPosition);

                mAdapter = new ServiceCarRecyclerAdapter(mContext, mList);
                // The car types are shown as one horizontal row.
                mAppointmentCallCarTypeListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                mAppointmentCallCarTypeListView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(this);

                // isDataLoaded turns true only in the success callback with a non-empty list, so a
                // failed or empty reply makes the next pass through initData ask again.
                ApiService.getServiceCarInfoAction(getCookieInfo(mContext), this);
            }

        }
    }


    @OnClick({R.id.appointmentCallCarForOtherLayout, R.id.appointmentCallCarProjectionDetail,
            R.id.appointmentChooseTime, R.id.appointmentCallCarWithUserAccountLayout,
            R.id.appointmentCallCarStartPosition, R.id.appointmentCallCarArrivePosition,
            R.id.appointmentCallCarCouponLayout, R.id.appointmentCallCarSubmitOrder})
    public void onClick(View view) {
        // Every id listed in @OnClick is handled by this switch. Each chooser is opened for a
        // result that onActivityResult matches by its request code.
        switch (view.getId()) {

            case R.id.appointmentCallCarForOtherLayout :
                Intent intent = new Intent(mContext, ChooseContactsActivity.class);//去选择联系人
                startActivityForResult(intent, AppConstants.ChooseContactsRequestCode);

                break;
            case R.id.appointmentChooseTime:
                openChooseTimeView();

                break;
            case R.id.appointmentCallCarWithUserAccountLayout:  //更换支付业户

                Intent walletAccountIntent = new Intent(mContext, ChooseWalletAccountActivity.class);
                walletAccountIntent.putParcelableArrayListExtra("walletAccountList", mWalletAccountList);
                startActivityForResult(walletAccountIntent, AppConstants.ChooseWalletAccountRequestCode);

                break;

            case R.id.appointmentCallCarStartPosition :   //选择起点
                Intent startPositionIntent = new Intent(mContext, ChoosePositionActivity.class);
                // The same chooser activity serves both ends of the trip; the action tells it
                // which one, and the result extras use start or arrive key names accordingly.
                startPositionIntent.setAction("ChooseStartPositionAction");
                startActivityForResult(startPositionIntent, AppConstants.StartPositionRequestCode);
                mContext.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                break;

            case R.id.appointmentCallCarArrivePosition :  //选择终点
                Intent arrivePositionIntent = new Intent(mContext, ChoosePositionActivity.class);
                arrivePositionIntent.setAction("ChooseArrivePositionAction");
                startActivityForResult(arrivePositionIntent, AppConstants.ArrivePositionRequestCode);
                mContext.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                break;

            case R.id.appointmentCallCarCouponLayout:  //选择代金券

                // Without usable coupons the chooser is not opened at all.
                if (mCouponInfos.size() == 0) {
                    showToast("暂无可用代金券");
                    break;
                }
                Intent couponIntent = new Intent(mContext, CanUseCouponActivity.class);
                couponIntent.setAction("ChooseUsableCouponAction");
                couponIntent.putExtra("couponList", mCouponInfos);
                startActivityForResult(couponIntent, AppConstants.ChooseCouponRequestCode);

                break;

            case R.id.appointmentCallCarProjectionDetail:   //查看预估明细

                // Both a selected car type and an expected-cost reply are needed before the cost
                // details can be shown.
                if (serviceCarInfo == null || mDetailInfo == null) {
                    showToast("未获取到计费规则信息");
                    break;
                }

                // Charge type 0 opens the detail screen; any other charge type shows the rule
                // dialog, whose local variable shadows the loading-dialog field.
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

                break;
            case R.id.appointmentCallCarSubmitOrder:  //提交订单
                // Submitting checks, in order: the account, the arrive place, the cost data, the
                // price for the charge type, the time, and totalPrice again. The first check that
                // fails shows its toast and ends the click.
                if (mWalletAccount == null) {
                    showToast("未获取到账户信息");
                    break;
                }

                // This local copy of the label text shadows the field; the order itself is built
                // from the field, this.arrivePosition.
                String arrivePosition = mAppointmentCallCarArrivePosition.getText().toString();
                if (TextUtils.isEmpty(arrivePosition)) {
                    showToast("下车地点不能为空");
                    break;
                }

                if (serviceCarInfo == null || mDetailInfo == null) {
                    showToast("未获取到计费规则信息");
                    break;
                }

                // Charge type 0 needs totalPrice and charge type 1 needs packageCost. The
                // totalPrice check below then applies to every charge type.
                if (mDetailInfo.getChargeType() == 0) {
                    if (totalPrice == 0) {
                        showToast("正在计算预估价,请稍后...");
                        break;
                    }
                }else if (mDetailInfo.getChargeType() == 1) {
                    if (packageCost == 0) {
                        showToast("未获取到套餐价");
                        break;
                    }
                }

                if (TextUtils.isEmpty(appointmentTime)) {
                    showToast("预约时间不能为空");
                    break;
                }

                if (totalPrice == 0) {
                    showToast("正在计算预估价,请稍后...");
                    break;
                }

                // The expected cost sent is always totalPrice, even for charge type 1, and
                // coordinates are scaled by 1e6 as in the cost request.
                OrderDetailInfo orderInfo = new OrderDetailInfo();
                orderInfo.setOrderType("OT00002")
                        .setUseCarTime(appointmentTime)
                        .setOrderBeginAddress(startPosition)
                        .setOrderBeginAddressDetail(startPositionDetail)
                        .setOrderBeginAddressLatitude((int)(startPositionLatitude * 1e6))
                        .setOrderBeginAddressLongitude((int) (startPositionLongitude * 1e6))
                        .setOrderTargetAddress(this.arrivePosition)
                        .setOrderTargetAddressDetail(arrivePositionDetail)
                        .setOrderTargetAddressLatitude((int) (arrivePositionLatitude * 1e6))
                        .setOrderTargetAddressLongitude((int) (arrivePositionLongitude * 1e6))
                        .setOrderCarTypeId(chooseCarTypeId)
                        .setOrderCarTypeName(chooseCarTypeName)
                        .setExpectDistance(distance)
                        .setExpectDurationTime(duration)
                        .setExpectCost(totalPrice)
                        .setPassengerName(contactsName)
                        .setPassengerPhone(contactsPhone)
                        .setPassengerMessage(contactMessage)
                        .setCouponId(couponId)
                        .setCustomerId(BaseActivity.getCustomerId(mContext))
                        .setWalletAccountId(mWalletAccount.getWalletAccountId())
                        .setChargeType(mDetailInfo.getChargeType());

                // A negative balance is checked first. Otherwise the order waits if the balance is
                // below totalPrice, or below packageCost for charge type 1. For example, with a
                // balance of 100, a totalPrice of 80 and a packageCost of 120 under charge type 1,
                // the not-enough dialog appears.
                if (avaliableBalance < 0) {
                    showTipDialog(FLAG_BALANCE_NEGATIVE, null);
                } else if (avaliableBalance < totalPrice || (mDetailInfo.getChargeType() == 1 && avaliableBalance < packageCost)) {
                    showTipDialog(FLAG_BALANCE_NOT_ENOUGH, orderInfo);
                } else {
                    // When the balance covers the price, the order is sent at once with an empty
                    // final argument.
                    ApiService.getSubmitOrderAction(getCookieInfo(mContext),
                            orderInfo, this, "");
                }

                break;

        }
    }

    /**
     * 显示提示信息
     * @param flag 余额提示类型
     * @param orderInfo 订单信息
     */
    private void showTipDialog (int flag, final OrderDetailInfo orderInfo) {

        // Both dialog buttons use mWalletAccount, so nothing is shown without it.
        if (mWalletAccount == null) {
            return;
        }

        // Only an account whose type equals "WAT0001" gets the dialog. Any other account type gets
        // a toast, and no order is sent.
        if (!"WAT0001".equals(mWalletAccount.getWalletAccountType())) {
            showToast("企业账户余额不足,不能下单");
            return;
        }

        SubmitOrderDialog dialog = new SubmitOrderDialog(mContext);

        // For a negative balance, the driver-recharge button is hidden, so recharging is the only
        // option left.
        if (flag == FLAG_BALANCE_NEGATIVE) {
            dialog.setDriverRechargeVisible(false);
            dialog.setTitleText("您的可用余额为负,请前去充值");
        } else{
            dialog.setDriverRechargeVisible(true);
            dialog.setTitleText("您的可用余额不足");
        }

        dialog.show();
        dialog.setOnDriverRechargeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  //余额不足个人账户补差额下单
                // This sends the order with a null final argument, where the direct submit
                // passes "".
                ApiService.getSubmitOrderAction(getCookieInfo(mContext),
                        orderInfo, AppointmentCarFragment.this, null);
            }
        });
        // Opens the wallet for the chosen account and closes the host activity, which drops the
        // order being built.
        dialog.setOnRechargeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  //去充值

                Intent intent = new Intent(mContext, WalletActivity.class);
                intent.putExtra("walletAccountId", mWalletAccount.getWalletAccountId());
                startActivity(intent);
                mContext.finish();
            }
        });
    }

    /**
     * Created on first use and reused on later opens.
     */
    private MyTimePopupWindow pop;

    /**
     * 打开选择预约时间控件
     */
    @SuppressLint("SimpleDateFormat")
    private void openChooseTimeView() {

        if (pop == null) {
            pop = new MyTimePopupWindow(mContext);
        }
        //设置popupWindow显示在底部
        pop.showAtLocation(mAppointmentChooseTime, Gravity.BOTTOM, 0, 0);
        //改变窗口透明度
        setWindowAlpha(0.5f);

        // The listeners are set on every open, and they capture the same fields each time.
        pop.setOnTimeSelectListener(new MyTimePopupWindow.OnTimeSelectListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onTimeSelect(String dateInfo, String timeInfo) {

                // The pattern matches the joined string of year, the year marker, dateInfo and
                // timeInfo, so dateInfo and timeInfo must supply the rest of the pattern.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
                try {
                    // The picker gives only the month, day and time of its week from today, so the
                    // year is the current one, or the next for a month before the current one. If
                    // parsing fails, appointmentTime keeps its earlier value.
                    Date date = sdf.parse(DateUtils.getYearOfMonthDay(dateInfo) + "年" + dateInfo + timeInfo);
                    // Converts the parsed date into the format that the order expects.
                    appointmentTime = getTime(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The label shows the picked text even when parsing failed.
                mAppointmentChooseTime.setText(dateInfo + " " + timeInfo);

                pop.dismiss();
            }
        });
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * 设置背景透明度
     * @param alpha 透明度
     */
    private void setWindowAlpha(float alpha) {
        // Changing the alpha of the activity's window dims everything on screen behind the popup.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }

    
    /**
     * 将Date格式的时间转换为String格式的
     * @param date 时间
     * @return 转换结果
     */
    public static String getTime(Date date) {
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between callers.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(date);
    }

    @Override
    public void onItemClick(TextView textView, ImageView imageView, final int position) {

        // The tapped type becomes the selection used by the next cost request and by the order.
        chooseCarTypeId = mList.get(position).getCarTypeId();
        chooseCarTypeName = mList.get(position).getCarTypeName();
        serviceCarInfo = mList.get(position);

        mAppointmentCallCarServiceCarDesc.setText(mList.get(position).getCarTypeDesc());

        // The cost is requested only once an arrive place is shown; without one, only the
        // selection changes.
        String arrivePositionInfo = mAppointmentCallCarArrivePosition.getText().toString().trim();

        if (!TextUtils.isEmpty(arrivePositionInfo)) {

            ApiService.getExpectCostAction(getCookieInfo(mContext)
                    , (int) (startPositionLatitude * 1e6),
                    (int) (startPositionLongitude * 1e6), (int) (arrivePositionLatitude * 1e6)
                    , (int) (arrivePositionLongitude * 1e6), "OT00002"
                    , chooseCarTypeId,this);
        }

        // Clears every visible item before highlighting the tapped one, so exactly one item is
        // shown as selected.
        clearAllViewBackground();//清除其他View的选中状态

        textView.setTextColor(getResources().getColor(R.color.edit_text_focus_stroke_color));
        imageView.setImageResource(R.drawable.icon_car_selected);
        imageView.setVisibility(View.VISIBLE);
    }

    /**
     * 清除View选中状态
     */
    protected void clearAllViewBackground() {
        for (int i = 0; i < mList.size(); i++) {

            RecyclerView.ViewHolder holder = mAppointmentCallCarTypeListView.findViewHolderForAdapterPosition(i);
            //未显示的条目没有ViewHolder
            if (holder == null) {
                continue;
            }
            TextView mTextView = (TextView) holder.itemView.findViewById(R.id.itemServiceCarName);
            mTextView.setTextColor(getResources().getColor(R.color.edit_text_hint_color));
            ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.itemServiceCarSelected);
            // Resource 0 clears the check image.
            imageView.setImageResource(0);
            imageView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The base class is called first; each branch below then ignores a null result, for
        // example when the user backs out of the chooser.
        super.onActivityResult(requestCode, resultCode, data);

        //选择终点
        if (requestCode == AppConstants.ArrivePositionRequestCode) {
            if (data == null) {
                return;
            }

            arrivePosition = data.getStringExtra("arrivePosition");
            arrivePositionDetail = data.getStringExtra("arrivePositionDetail");
            arrivePositionLatitude = data.getDoubleExtra("arriveLatitude", -1);
            arrivePositionLongitude = data.getDoubleExtra("arriveLongitude", -1);
            mAppointmentCallCarArrivePosition.setText(arrivePosition);

            ApiService.getExpectCostAction(getCookieInfo(mContext)
                    , (int) (startPositionLatitude * 1e6)
                    , (int) (startPositionLongitude * 1e6), (int) (arrivePositionLatitude * 1e6)
                    , (int) (arrivePositionLongitude * 1e6), "OT00002"
                    , chooseCarTypeId,this);

        //选择起点
        } else if (AppConstants.StartPositionRequestCode == requestCode) {

            if (data == null) {
                return;
            }

            startPosition = data.getStringExtra("startPosition");
            startPositionDetail = data.getStringExtra("startPositionDetail");
            startPositionLatitude = data.getDoubleExtra("startLatitude", -1);
            startPositionLongitude = data.getDoubleExtra("startLongitude", -1);

            mAppointmentCallCarStartPosition.setText(startPosition);

            // A new start place triggers a cost request only when an arrive place is already set.
            if (!TextUtils.isEmpty(arrivePosition)) {

                ApiService.getExpectCostAction(getCookieInfo(mContext)
                        , (int) (startPositionLatitude * 1e6),
                        (int) (startPositionLongitude * 1e6), (int) (arrivePositionLatitude * 1e6)
                        , (int) (arrivePositionLongitude * 1e6), "OT00002"
                        , chooseCarTypeId,this);
            }

        } else if (AppConstants.ChooseContactsRequestCode == requestCode) {

            if (data == null) {
                return;
            }

            contactsName = data.getStringExtra("contactName");
            contactsPhone = data.getStringExtra("contactPhone");
            contactMessage = data.getStringExtra("contactMessage");

            // The passenger name and phone are shown together, separated by three spaces.
            mAppointmentCallCarForOther.setText(contactsName + "   " + contactsPhone);

        } else if (AppConstants.ChooseCouponRequestCode == requestCode) {

            if (data == null) {
                return;
            }

            couponId = data.getStringExtra("couponId"); //代金券ID
            couponName = data.getStringExtra("couponName"); //代金券名称

            // An empty coupon name clears the label.
            if (TextUtils.isEmpty(couponName)) {
                mAppointmentCallCarCoupon.setText("");
            } else {
                mAppointmentCallCarCoupon.setText(couponName);
            }

        } else if (AppConstants.ChooseWalletAccountRequestCode == requestCode) {

            if (data == null) {
                return;
            }

            // Switching the account updates the label, relationCustomerId and the balance. Coupons
            // are fetched again only if a price is already known.
            mWalletAccount = data.getParcelableExtra("walletAccount");

            if (TextUtils.isEmpty(mWalletAccount.getGroupCustomerName())) {
                mAppointmentCallCarWithUserAccount.setText("个人账户");
            } else {
                mAppointmentCallCarWithUserAccount.setText(mWalletAccount.getGroupCustomerName());
            }

            relationCustomerId = mWalletAccount.getRelationCustomerId();
            if (totalPrice != 0) {
                ApiService.getUsableCouponInfoListAction(getCookieInfo(mContext)
                        , relationCustomerId, totalPrice, this);
            }

            avaliableBalance = mWalletAccount.getWalletAccountAvaliableBalance();

        }


    }


    @Override
    public void onExpectCostRequestSuccess(OrderDetailInfo orderInfo) {
        
        // The detail link becomes visible only after a cost reply arrives.
        mAppointmentCallCarProjectionDetail.setVisibility(View.VISIBLE);

        mDetailInfo = orderInfo;

        // Values are cast to int, so any fraction is dropped; for example, 23.8 becomes 23.
        packageCost = (int) orderInfo.getPackageFixPrice();

        totalPrice = (int) orderInfo.getExpectCost();

        // Charge type 0 shows totalPrice; every other charge type shows packageCost along with the
        // charge-type tip.
        if (mDetailInfo.getChargeType() == 0) {
            mAppointmentCallCarProjectionCost.setText("¥" + totalPrice);
            mAppointmentCallCarChargeTypeTip.setVisibility(View.GONE);
        }else {
            mAppointmentCallCarChargeTypeTip.setVisibility(View.VISIBLE);
            mAppointmentCallCarProjectionCost.setText("¥" + packageCost);
        }

        distance = (int) orderInfo.getExpectDistance();
        duration = orderInfo.getExpectDurationTime();

        // Coupons depend on both the price and the account, so they are fetched again after each
        // cost reply.
        ApiService.getUsableCouponInfoListAction(getCookieInfo(mContext)
                , relationCustomerId, totalPrice, this);
    }

    @Override
    public void onExpectCostRequestFailure() {

        mAppointmentCallCarProjectionDetail.setVisibility(View.GONE);

        mDetailInfo = null;
        // The loading dialog is dismissed here as well as in onRequestFinish.
        dialog.dismiss();
        duration = 0;
        distance = 0;
        totalPrice = 0;
        packageCost = 0;
        mAppointmentCallCarProjectionCost.setText("¥" + 0);
        showToast("预估价估算失败");
    }


    @Override
    public void onServiceCarInfoRequestSuccess(List<CarTypeInfo> carInfoList) {

        // The list is refilled in place rather than replaced, and the adapter is then notified.
        mList.clear();
        mList.addAll(carInfoList);

        if (mList != null && mList.size() > 0) {

            // Preselects the first car type, so that a cost request can run before the user taps
            // any type.
            chooseCarTypeId = mList.get(0).getCarTypeId();
            chooseCarTypeName = mList.get(0).getCarTypeName();
            serviceCarInfo = mList.get(0);

            mAppointmentCallCarServiceCarDesc.setText(mList.get(0).getCarTypeDesc());

            mAdapter.notifyDataSetChanged();

            // Marks the car types as loaded, which keeps initData from reloading them on later
            // passes.
            isDataLoaded = true;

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

        orderInfo.setOrderId(orderId);
        Intent intent = new Intent(mContext, UnCompletedAppointmentJourneyDetailActivity.class);
        intent.setAction("AppointmentCallCarAction");
        intent.putExtra("orderInfo", orderInfo);
        startActivity(intent);
        mContext.finish();

    }

    @Override
    public void onSubmitOrderFailure(String errorCode) {
        showToast(errorCodeToString(errorCode));
    }

    @Override
    public void onUsableCouponRequestSuccess(ArrayList<CouponInfo> list) {

        // The reply list is adopted as is. An empty or null reply is swapped for a fresh empty
        // list below, so the size check in onClick still works.
        mCouponInfos = list;

        if (mCouponInfos != null && mCouponInfos.size() > 0) {
            couponName = mCouponInfos.get(0).getCouponName();
            couponId = mCouponInfos.get(0).getCouponId();

            mAppointmentCallCarCoupon.setText(couponName);
        } else {
            mAppointmentCallCarCoupon.setText("");
            mAppointmentCallCarCoupon.setHint("未使用");
            mCouponInfos = new ArrayList<>();
            couponId = null;
        }
        // The coupon row is shown after any coupon reply, even when no coupon applies.
        mAppointmentCallCarCouponLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onUsableCouponRequestFailure() {

        mAppointmentCallCarCoupon.setText("");
        mAppointmentCallCarCoupon.setHint("未使用");
        // Clears the list and the coupon id, so a failed lookup leaves no coupon on the order.
        mCouponInfos.clear();
        couponId = null;
        mAppointmentCallCarCouponLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWalletAccountRequestSuccess(ArrayList<WalletAccount> list) {

        mWalletAccountList.clear();
        // The first account in the reply becomes the default, labeled as the personal account.
        mWalletAccountList = list;

        mWalletAccount = mWalletAccountList.get(0);
        mAppointmentCallCarWithUserAccount.setText("个人账户");

        avaliableBalance = mWalletAccountList.get(0).getWalletAccountAvaliableBalance();
        relationCustomerId = mWalletAccountList.get(0).getRelationCustomerId();

        // The account row is hidden when there is only one account to choose from.
        if (mWalletAccountList.size() == 1) {
            mAppointmentCallCarWithUserAccountLayoutRoot.setVisibility(View.GONE);
        } else {
            mAppointmentCallCarWithUserAccountLayoutRoot.setVisibility(View.VISIBLE);
        }


    }

    /**
     * On failure nothing is set; mWalletAccount stays null, and submitting shows the account
     * toast.
     */
    @Override
    public void onWalletAccountRequestFailure() {

    }

    @Override
    public void onRequestStart() {
        dialog.show();
    }

    @Override
    public void onRequestError() {
        showToast(mContext.getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        dialog.dismiss();
    }

    /**
     * Logs the user out, opens the login screen and closes the host activity.
     */
    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        BaseActivity.ExitLoginSuccess(mContext);
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        mContext.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so any callback that arrives after this point finds
        // null views.
        ButterKnife.unbind(this);
        // A new view is set up again by initData: start place, car type adapter and car types.
        isInited = false;
        isDataLoaded = false;
    }



    /**
     * A back press closes the time picker first if it is showing; otherwise it closes the host
     * activity.
     */
    public void onBackPressed() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        } else {
            mContext.finish();
        }
    }



}
