/*
 * Fills in and submits a flight pickup car order: start and drop-off points, flight number,
 * appointment time, car type, passenger contact, coupon and paying wallet account. Once the view
 * exists and the fragment is visible, initData asks for wallet accounts and, until a non-empty
 * list arrives, for car types. Choosing a drop-off point, or changing the start point or car type
 * once a drop-off is set, requests an expected cost. A successful estimate stores the prices and
 * then asks for coupons usable at that price. Pickers reply through onActivityResult and network
 * results through the presenter callbacks, which all write shared fields that the call-car branch
 * of onClick reads when it builds and submits the order.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.activities.BaseActivity;
import com.garretor.user.activities.CanUseCouponActivity;
import com.garretor.user.activities.ChooseContactsActivity;
import com.garretor.user.activities.ChoosePlaneNumberActivity;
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
import com.garretor.user.utils.DateUtils;
import com.garretor.user.views.MyTimePopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the adapter's item listener and five presenter interfaces so that ApiService can
 * report each request's result back to this instance.
 */
public class ReceivePlaneFragment extends BaseFragment
        implements ServiceCarRecyclerAdapter.ItemClickListener, WalletAccountPresenter, ServiceCarInfoPresenter, SubmitOrderPresenter, ExpectCostPresenter, UsableCouponListPresenter {
    /**
     * isInited becomes true in onViewCreated. isDataLoaded becomes true only when a non-empty car
     * type list arrives, so the one-time setup in initData repeats on each visible load until
     * then. Both become false again in onDestroyView, so that a new view is set up again.
     */
    private boolean isInited = false;
    private boolean isDataLoaded = false;
    /**
     * Created once in onCreate. onRequestStart shows it and onRequestFinish dismisses it, and some
     * failure paths also dismiss it before showing their own message.
     */
    private LoadingDialog mDialog;
    /**
     * The selected car type, which defaults to the first type in the list. Both this and
     * mDetailInfo must be set before the cost detail view or a submit can go ahead.
     */
    private CarTypeInfo serviceCarInfo;

    public static ReceivePlaneFragment newInstance() {
        return new ReceivePlaneFragment();
    }

    /**
     * These ButterKnife fields hold views from onCreateView until onDestroyView unbinds them,
     * after which they are null.
     */
    @Bind(R.id.receivePlaneForOther)
    TextView mReceivePlaneForOther;
    @Bind(R.id.receivePlaneChooseTime)
    TextView mReceivePlaneChooseTime;
    @Bind(R.id.receivePlanePlaneNumber)
    TextView mReceivePlanePlaneNumber;
    @Bind(R.id.receivePlaneStartPosition)
    TextView mReceivePlaneStartPosition;
    @Bind(R.id.receivePlaneArrivePosition)
    TextView mReceivePlaneArrivePosition;
    @Bind(R.id.receivePlaneTypeListView)
    RecyclerView mReceivePlaneTypeListView;
    @Bind(R.id.receivePlaneCoupon)
    TextView mReceivePlaneCoupon;
    @Bind(R.id.receivePlaneCouponLayout)
    LinearLayout mReceivePlaneCouponLayout;
    @Bind(R.id.receivePlaneAppointmentMoney)
    TextView mReceivePlaneAppointmentMoney;
    @Bind(R.id.receivePlaneWithUserAccount)
    TextView mReceivePlaneWithUserAccount;
    @Bind(R.id.receivePlaneWithUserAccountLayout)
    LinearLayout mReceivePlaneWithUserAccountLayout;
    @Bind(R.id.receivePlaneWithUserAccountLayoutRoot)
    LinearLayout mReceivePlaneWithUserAccountLayoutRoot;
    @Bind(R.id.receivePlaneProjectionDetail)
    TextView mReceivePlaneProjectionDetail;
    @Bind(R.id.receivePlaneChargeTypeTip)
    TextView mReceivePlaneChargeTypeTip;

    private ServiceCarRecyclerAdapter mAdapter;
    /**
     * The adapter is built with this list, and onServiceCarInfoRequestSuccess refills it in place
     * rather than assigning a new list, then calls notifyDataSetChanged.
     */
    private List<CarTypeInfo> mList = new ArrayList<>();

    /**
     * Replaced by each coupon callback. When it is empty, a tap on the coupon row shows a toast
     * instead of opening the coupon chooser.
     */
    private ArrayList<CouponInfo> mCouponInfos = new ArrayList<>();
    private ArrayList<WalletAccount> mWalletAccountList = new ArrayList<>();
    /**
     * The paying account. It stays null until the wallet callback or account picker sets it, and
     * until then call-car stops with a toast.
     */
    private WalletAccount mWalletAccount;

    /**
     * The last expected-cost result. Charge type 0 is priced by estimate and any other value is a
     * package price. It is set back to null when an estimate fails.
     */
    private OrderDetailInfo mDetailInfo;
    /**
     * These two flags are only compared with each other in showTipDialog: 0 means the balance is
     * too low and 1 means it is negative.
     */
    private int FLAG_BALANCE_NOT_ENOUGH = 0x0000;
    private int FLAG_BALANCE_NEGATIVE = 0x0001;
    private String arrivePosition;
    /**
     * Arrival coordinates are in degrees and default to -1 when the picker leaves them out. They
     * are scaled by 1e6 to ints whenever they are sent.
     */
    private double arrivePositionLatitude;
    private double arrivePositionLongitude;
    private String arrivePositionDetail;
    private String contactsName;
    private String contactsPhone;
    private String contactMessage;
    private String couponId;
    private String couponName;
    private String planeNumber;
    private String chooseCarTypeName;
    /**
     * Although this is a float, it is filled from an int cast, so an expected distance of 12.7 is
     * stored as 12.0.
     */
    private float distance;
    private int duration;
    private String relationCustomerId;
    private float avaliableBalance;
    /**
     * Both prices are truncated from the estimate's double values, so 45.9 becomes 45. A value of
     * 0 means no estimate yet and blocks call-car.
     */
    private int totalPrice = 0;
    private int packageCost = 0;
    /**
     * Sent with every cost estimate and with the order. It defaults to the first car type and
     * changes when an item is tapped.
     */
    private String chooseCarTypeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so one dialog serves the fragment through view
        // recreation.
        if (mDialog == null) {
            mDialog = new LoadingDialog(mContext);
        }
    }

    /**
     * lazy load data
     */
    private void initData() {
        // Runs from both onViewCreated and lazyLoad and does nothing unless the fragment is
        // visible and its view exists, because it writes to bound views. Accounts are re-requested
        // on each pass, but the setup below runs only while isDataLoaded is false.
        if (isVisible && isInited) {
            //获取用户可用账户信息列表,获取服务车辆类型列表
            ApiService.getBusinessAccountAction(getCookieInfo(mContext), BaseActivity.getCustomerId(mContext), ReceivePlaneFragment.this);
            if (!isDataLoaded) {
                //设置上车地点
                Intent intent = mContext.getIntent();
                // The start point comes from the host activity's intent, so each repeat of this
                // block replaces a start point chosen in the picker with the intent's values.
                startPositionLatitude = intent.getDoubleExtra("startLatitude", -1);
                startPositionLongitude = intent.getDoubleExtra("startLongitude", -1);
                startPosition = intent.getStringExtra("startPosition");
                startPositionDetail = intent.getStringExtra("startPositionDetail");
                mReceivePlaneStartPosition.setText(startPosition);

                // Each repeat builds a new adapter over the same mList and attaches this fragment
                // as its item listener before the car types are requested.
                mAdapter = new ServiceCarRecyclerAdapter(mContext, mList);
                mReceivePlaneTypeListView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                mReceivePlaneTypeListView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(this);
                // The result goes to onServiceCarInfoRequestSuccess, and only a non-empty list
                // stops this block from running again.
                ApiService.getServiceCarInfoAction(getCookieInfo(mContext), this);
            }
        }
    }

    /**
     * 提示账户的提示对话框
     *
     * @param flag:提示的类型，分为账户余额为负和余额不足两种
     */
    private void showTipDialog(int flag, final OrderDetailInfo orderInfo) {
        // Does nothing when no account is chosen. Any account type other than the one compared
        // here gets only a toast, and only that type gets the submit dialog.
        if (mWalletAccount != null) {
            if (!"WAT0001".equals(mWalletAccount.getWalletAccountType())) {
                showToast("企业账户余额不足,不能下单");
            } else {
                final SubmitOrderDialog dialog = new SubmitOrderDialog(mContext);
                // The negative case hides the button whose listener submits orderInfo, which is
                // why callers pass null with this flag.
                if (flag == FLAG_BALANCE_NEGATIVE) {
                    dialog.setDriverRechargeVisible(false);
                    dialog.setTitleText("您的可用余额为负,请前去充值");
                } else {
                    dialog.setDriverRechargeVisible(true);
                    dialog.setTitleText("您的可用余额不足");
                }
                dialog.show();
                //直接提交订单
                dialog.setOnDriverRechargeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Submits the same order as the normal path, even though the balance is
                        // short, and the result arrives in onSubmitOrderSuccess or
                        // onSubmitOrderFailure.
                        ApiService.getSubmitOrderAction(getCookieInfo(mContext), orderInfo, ReceivePlaneFragment.this, null);
                    }
                });
                //去充值
                dialog.setOnRechargeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the wallet screen for the chosen account and finishes the host
                        // activity, so the filled-in form is dropped.
                        Intent intent = new Intent(mContext, WalletActivity.class);
                        intent.putExtra("walletAccountId", mWalletAccount.getWalletAccountId());
                        startActivity(intent);
                        mContext.finish();
                    }
                });
            }
        }
    }

    /**
     * The start point is set from the host intent in initData and from the start picker. Its
     * coordinates are in degrees, with -1 when the extra is missing.
     */
    private String startPosition;
    private String startPositionDetail;
    private double startPositionLatitude;
    private double startPositionLongitude;
    /**
     * Holds the time in yyyy-MM-dd HH:mm:ss form from getTime, and it stays null until a time is
     * picked and parsed, which blocks call-car.
     */
    private String appointmentTime;

    @OnClick({R.id.receivePlaneForOtherLayout, R.id.receivePlaneChooseTime, R.id.receivePlaneWithUserAccountLayout, R.id.receivePlanePlaneNumber, R.id.receivePlaneStartPosition, R.id.receivePlaneArrivePosition, R.id.receivePlaneCouponLayout, R.id.receivePlaneProjectionDetail, R.id.receivePlaneCallCar})
    public void onClick(View view) {
        // Each picker started here replies through onActivityResult under the request code passed
        // here, and that is where the chosen values are stored.
        switch (view.getId()) {
            //设置替他人叫车信息
            case R.id.receivePlaneForOtherLayout:
                Intent intent = new Intent(mContext, ChooseContactsActivity.class);
                startActivityForResult(intent, AppConstants.ChooseContactsRequestCode);
                break;
            //预约时间
            case R.id.receivePlaneChooseTime:
                openChooseTimeView();
                break;
            //使用的个人账户或者商务账户
            case R.id.receivePlaneWithUserAccountLayout:
                Intent intentAccount = new Intent(mContext, ChooseWalletAccountActivity.class);
                // Passes the account list as it stands now, which is empty if the wallet request
                // has not answered yet.
                intentAccount.putParcelableArrayListExtra("walletAccountList", mWalletAccountList);
                startActivityForResult(intentAccount, AppConstants.ChooseWalletAccountRequestCode);
                break;
            //航班号
            case R.id.receivePlanePlaneNumber:
                Intent planeNumberIntent = new Intent(mContext, ChoosePlaneNumberActivity.class);
                startActivityForResult(planeNumberIntent, AppConstants.ChoosePlaneNumberRequestCode);
                break;
            //上车地点
            case R.id.receivePlaneStartPosition:
                Intent startPositionIntent = new Intent(mContext, ChoosePositionActivity.class);
                startPositionIntent.setAction("ChooseStartPositionAction");
                startActivityForResult(startPositionIntent, AppConstants.StartPositionRequestCode);
                // Called right after starting the picker so that its opening uses a fade instead
                // of the default transition.
                mContext.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            //下车地点
            case R.id.receivePlaneArrivePosition:
                Intent arrivePositionIntent = new Intent(mContext, ChoosePositionActivity.class);
                arrivePositionIntent.setAction("ChooseArrivePositionAction");
                startActivityForResult(arrivePositionIntent, AppConstants.ArrivePositionRequestCode);
                mContext.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            //代金券
            case R.id.receivePlaneCouponLayout:
                // The list is empty when the last coupon request failed or returned nothing.
                if (mCouponInfos.size() == 0) {
                    showToast("暂无可用代金券");
                } else {
                    Intent couponIntent = new Intent(mContext, CanUseCouponActivity.class);
                    couponIntent.setAction("ChooseUsableCouponAction");
                    couponIntent.putExtra("couponList", mCouponInfos);
                    startActivityForResult(couponIntent, AppConstants.ChooseCouponRequestCode);
                }
                break;
            //预估费用详情
            case R.id.receivePlaneProjectionDetail:
                // Charge type 0 opens the estimate detail screen with both objects; any other
                // charge type shows the package rules in a CostRulerDialog.
                if (serviceCarInfo != null && mDetailInfo != null) {
                    if (mDetailInfo.getChargeType() == 0) {
                        Intent costDetailIntent = new Intent(mContext, ProjectionCostDetailActivity.class);
                        costDetailIntent.putExtra("serviceCarInfo", serviceCarInfo);
                        costDetailIntent.putExtra("detailInfo", mDetailInfo);
                        startActivity(costDetailIntent);
                    } else {
                        final CostRulerDialog dialog = new CostRulerDialog(mContext);
                        dialog.setCostData(mDetailInfo);
                        dialog.show();
                    }
                } else {
                    showToast("未获取到计费规则信息");
                }
                break;
            case R.id.receivePlaneCallCar:
                // The checks run in order: account, start, drop-off, cost data, price for the
                // charge type, appointment time, and then totalPrice again. For example, a package
                // order with packageCost 120 but totalPrice 0 passes the package check and then
                // stops at the last one.
                if (mWalletAccount == null) {
                    showToast("未获取到账户信息");
                    return;
                }
                // This local shadows the field. The check reads the label text, while the order
                // below uses the field this.arrivePosition set by the picker.
                String arrivePosition = mReceivePlaneArrivePosition.getText().toString();
                String beginPosition = mReceivePlaneStartPosition.getText().toString();
                if (TextUtils.isEmpty(beginPosition)) {
                    showToast("上车地点不能为空");
                    return;
                }
                if (TextUtils.isEmpty(arrivePosition)) {
                    showToast("下车地点不能为空");
                    return;
                }
                if (serviceCarInfo != null && mDetailInfo != null) {
                    if (mDetailInfo.getChargeType() == 0 && totalPrice == 0) {
                        showToast("正在计算预估价,请稍后...");
                        return;
                    }
                    if (mDetailInfo.getChargeType() == 1 && packageCost == 0) {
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
                    // Coordinates are scaled and truncated. For example, 31.2304163 * 1e6 is
                    // 31230416.3, which is sent as 31230416, and a missing -1 is sent as -1000000.
                    // The expected cost is totalPrice even for package orders.
                    orderInfo.setOrderType("OT00003")
                            .setUseCarTime(appointmentTime)
                            .setOrderBeginAddress(startPosition)
                            .setOrderBeginAddressDetail(startPositionDetail)
                            .setOrderBeginAddressLatitude((int) (startPositionLatitude * 1e6))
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
                            .setFlightNumber(planeNumber)
                            .setChargeType(mDetailInfo.getChargeType());
                    // A negative balance only offers recharging. A balance below totalPrice, or a
                    // package order's packageCost, shows the dialog, whose direct-submit button can
                    // still send orderInfo. Otherwise the order is submitted straight away.
                    if (avaliableBalance < 0) {
                        showTipDialog(FLAG_BALANCE_NEGATIVE, null);
                    } else if (avaliableBalance < totalPrice || (mDetailInfo.getChargeType() == 1 && avaliableBalance < packageCost)) {
                        showTipDialog(FLAG_BALANCE_NOT_ENOUGH, orderInfo);
                    } else {
                        ApiService.getSubmitOrderAction(getCookieInfo(mContext), orderInfo, ReceivePlaneFragment.this, null);
                    }
                } else {
                    showToast("未获取到计费规则信息");
                }
                break;
        }
    }

    private MyTimePopupWindow pop;

    @SuppressLint("SimpleDateFormat")
    private void openChooseTimeView() {
        // The popup is created once and reused, and both of its listeners are set again on each
        // opening.
        if (pop == null) {
            pop = new MyTimePopupWindow(mContext);
        }
        pop.showAtLocation(mReceivePlaneChooseTime, Gravity.BOTTOM, 0, 0); // 设置layout在PopupWindow中显示的位置
        // Dims the whole host window to half opacity, and the dismiss listener below sets it back
        // to 1.0 however the popup closes.
        setWindowAlpha(0.5f);
        pop.setOnTimeSelectListener(new MyTimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String dateInfo, String minuteInfo) {
                // The pattern's literal characters must appear in the joined string, so dateInfo
                // must carry month and day in that form and minuteInfo the HH:mm part, or else
                // parse throws.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
                try {
                    // The popup gives no year, so the current year is put in front to fit the
                    // pattern, or the next for a month before the current one (its days run a week
                    // from today). appointmentTime changes only when parsing succeeds, but the
                    // label below is updated either way.
                    Date date = sdf.parse(DateUtils.getYearOfMonthDay(dateInfo) + "年" + dateInfo + minuteInfo);
                    // The pattern has no seconds, so the stored time always ends in :00.
                    appointmentTime = getTime(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The label shows the popup's own text and does not show the parsed value.
                mReceivePlaneChooseTime.setText(dateInfo + " " + minuteInfo);
                pop.dismiss();
            }
        });
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * Changes the alpha of the host activity's whole window. The edited attributes only take
     * effect once they are passed back through setAttributes.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getTime(Date date) {
        // A new formatter is made on each call, since SimpleDateFormat instances are not
        // thread-safe. Times use the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the request code only and never reads resultCode. Each branch acts only when
        // data is non-null, so a picker that returns no data changes nothing.
        if (requestCode == AppConstants.ArrivePositionRequestCode) {
            if (data != null) {
                arrivePosition = data.getStringExtra("arrivePosition");
                arrivePositionDetail = data.getStringExtra("arrivePositionDetail");
                arrivePositionLatitude = data.getDoubleExtra("arriveLatitude", -1);
                arrivePositionLongitude = data.getDoubleExtra("arriveLongitude", -1);

                mReceivePlaneArrivePosition.setText(arrivePosition);
                // A new drop-off point always requests an estimate with the current start
                // coordinates and car type, and the answer goes to onExpectCostRequestSuccess or
                // onExpectCostRequestFailure.
                ApiService.getExpectCostAction(getCookieInfo(mContext), (int) (startPositionLatitude * 1e6), (int) (startPositionLongitude * 1e6), (int) (arrivePositionLatitude * 1e6), (int) (arrivePositionLongitude * 1e6), "OT00003", chooseCarTypeId, this);
            }
        } else if (AppConstants.StartPositionRequestCode == requestCode) {
            if (data != null) {
                startPosition = data.getStringExtra("startPosition");
                startPositionDetail = data.getStringExtra("startPositionDetail");
                startPositionLatitude = data.getDoubleExtra("startLatitude", -1);
                startPositionLongitude = data.getDoubleExtra("startLongitude", -1);

                mReceivePlaneStartPosition.setText(startPosition);
                // A new start point requests an estimate only when a drop-off point has already
                // been chosen.
                if (!TextUtils.isEmpty(arrivePosition)) {
                    ApiService.getExpectCostAction(getCookieInfo(mContext), (int) (startPositionLatitude * 1e6), (int) (startPositionLongitude * 1e6), (int) (arrivePositionLatitude * 1e6), (int) (arrivePositionLongitude * 1e6), "OT00003", chooseCarTypeId, this);
                }
            }
        } else if (AppConstants.ChooseContactsRequestCode == requestCode) {
            if (data != null) {
                contactsName = data.getStringExtra("contactName");
                contactsPhone = data.getStringExtra("contactPhone");
                contactMessage = data.getStringExtra("contactMessage");
                mReceivePlaneForOther.setText(contactsName + "   " + contactsPhone);
            }
        } else if (AppConstants.ChooseCouponRequestCode == requestCode) {
            if (data != null) {
                couponId = data.getStringExtra("couponId");
                couponName = data.getStringExtra("couponName");
                // An empty name clears the label, and couponId is taken as returned, so a null id
                // sends the order with no coupon.
                if (TextUtils.isEmpty(couponName))
                    mReceivePlaneCoupon.setText("");
                else
                    mReceivePlaneCoupon.setText(couponName);
            }
        } else if (AppConstants.ChoosePlaneNumberRequestCode == requestCode) {
            if (data != null) {
                planeNumber = data.getStringExtra("planeNumber");
                mReceivePlanePlaneNumber.setText("航班号   " + planeNumber);
            }
        } else if (AppConstants.ChooseWalletAccountRequestCode == requestCode) {
            if (data != null) {
                mWalletAccount = data.getParcelableExtra("walletAccount");
                // The account label shows the group customer name, or the fixed personal-account
                // text when that name is empty.
                if (TextUtils.isEmpty(mWalletAccount.getGroupCustomerName())) {
                    mReceivePlaneWithUserAccount.setText("个人账户");
                } else {
                    mReceivePlaneWithUserAccount.setText(mWalletAccount.getGroupCustomerName());
                }
                //获取用户可以使用的优惠券列表
                relationCustomerId = mWalletAccount.getRelationCustomerId();
                if (totalPrice != 0) {
                    ApiService.getUsableCouponInfoListAction(getCookieInfo(mContext), relationCustomerId, totalPrice, ReceivePlaneFragment.this);
                }
                avaliableBalance = mWalletAccount.getWalletAccountAvaliableBalance();
                // Only a negative balance is flagged at once; a balance that is merely too low is
                // caught at call-car.
                if (avaliableBalance < 0) {
                    showTipDialog(FLAG_BALANCE_NEGATIVE, null);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receive_plane, container, false);
        // Binding goes through ReceivePlaneFragment$$ViewBinder, which fails if any required id is
        // missing from fragment_receive_plane.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Passes straight to initData, which does its own checks for visibility and a created
        // view.
        initData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is set before initData so that a fragment that is already visible loads at
        // once.
        isInited = true;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and resetting both flags makes the next view repeat the
        // adapter setup and reread the intent.
        ButterKnife.unbind(this);
        isInited = false;
        isDataLoaded = false;
    }

    @Override
    public void onItemClick(TextView textView, ImageView imageView, int position) {
        // Stores the tapped type and highlights its row after clearing the others. An estimate is
        // requested only when the drop-off label is non-empty after trimming.
        chooseCarTypeId = mList.get(position).getCarTypeId();
        chooseCarTypeName = mList.get(position).getCarTypeName();
        serviceCarInfo = mList.get(position);
        clearAllViewBackground();
        textView.setTextColor(getResources().getColor(R.color.edit_text_focus_stroke_color));
        imageView.setImageResource(R.drawable.icon_car_selected);
        //获取预估价
        if (!TextUtils.isEmpty(mReceivePlaneArrivePosition.getText().toString().trim())) {
            ApiService.getExpectCostAction(getCookieInfo(mContext), (int) (startPositionLatitude * 1e6), (int) (startPositionLongitude * 1e6), (int) (arrivePositionLatitude * 1e6), (int) (arrivePositionLongitude * 1e6), "OT00003", chooseCarTypeId, this);
        }
    }

    protected void clearAllViewBackground() {
        // Only rows that have a view holder are reset; rows scrolled off screen are skipped and
        // show whatever the adapter binds when they come back.
        for (int i = 0; i < mList.size(); i++) {
            RecyclerView.ViewHolder viewHolder = mReceivePlaneTypeListView.findViewHolderForAdapterPosition(i);
            //不在屏幕上的条目没有ViewHolder
            if (viewHolder == null) {
                continue;
            }
            TextView mTextView = (TextView) viewHolder.itemView.findViewById(R.id.itemServiceCarName);
            mTextView.setTextColor(getResources().getColor(R.color.edit_text_hint_color));
            ImageView mImageView = (ImageView) viewHolder.itemView.findViewById(R.id.itemServiceCarSelected);
            mImageView.setImageResource(0);
        }
    }

    @Override
    public void onExpectCostRequestSuccess(OrderDetailInfo orderInfo) {
        //设置预估价
        mDetailInfo = orderInfo;
        // For example, an expected cost of 45.9 becomes a totalPrice of 45 and the label shows
        // ¥45.
        packageCost = (int) orderInfo.getPackageFixPrice();
        totalPrice = (int) orderInfo.getExpectCost();
        // Charge type 0 shows totalPrice and hides the package tip; any other value shows
        // packageCost and makes the tip visible.
        if (mDetailInfo.getChargeType() == 0) {
            //计价
            mReceivePlaneAppointmentMoney.setText("¥" + totalPrice);
            mReceivePlaneChargeTypeTip.setVisibility(View.GONE);
        } else {
            //套餐
            mReceivePlaneAppointmentMoney.setText("¥" + packageCost);
            mReceivePlaneChargeTypeTip.setVisibility(View.VISIBLE);
        }
        mReceivePlaneProjectionDetail.setVisibility(View.VISIBLE);
        distance = (int) orderInfo.getExpectDistance();
        duration = orderInfo.getExpectDurationTime();
        //请求可用的优惠券列表
        ApiService.getUsableCouponInfoListAction(getCookieInfo(mContext), relationCustomerId, totalPrice, ReceivePlaneFragment.this);
    }

    //获取预估价失败,设置预估价为0
    @Override
    public void onExpectCostRequestFailure() {
        // Clearing mDetailInfo and both prices makes call-car stop at its cost checks until a new
        // estimate succeeds.
        mDetailInfo = null;
        mReceivePlaneProjectionDetail.setVisibility(View.GONE);
        duration = 0;
        mDialog.dismiss();
        distance = 0;
        totalPrice = 0;
        packageCost = 0;
        mReceivePlaneAppointmentMoney.setText("¥0");
        showToast("预估价估算失败");
    }

    @Override
    public void onServiceCarInfoRequestSuccess(List<CarTypeInfo> carInfoList) {
        mList.clear();
        mList.addAll(carInfoList);
        // An empty result leaves isDataLoaded false, so initData retries the setup on the next
        // visible load. The first type becomes the default, but no estimate is requested here.
        if (mList != null && mList.size() > 0) {
            chooseCarTypeId = mList.get(0).getCarTypeId();
            chooseCarTypeName = mList.get(0).getCarTypeName();
            serviceCarInfo = mList.get(0);
            mAdapter.notifyDataSetChanged();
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
        Toast.makeText(mContext, "下单成功，请等待管理员短信通知！", Toast.LENGTH_SHORT).show();
        mContext.finish();
    }

    @Override
    public void onSubmitOrderFailure(String errorCode) {
        showToast(errorCodeToString(errorCode));
    }

    @Override
    public void onUsableCouponRequestSuccess(ArrayList<CouponInfo> list) {
        // The first coupon is chosen automatically. A null or empty result becomes a new empty
        // list with no coupon id, so the coupon row's size check has a list to read.
        mCouponInfos = list;
        if (mCouponInfos != null && mCouponInfos.size() > 0) {
            couponName = mCouponInfos.get(0).getCouponName();
            couponId = mCouponInfos.get(0).getCouponId();
            mReceivePlaneCoupon.setText(couponName);
        } else {
            mReceivePlaneCoupon.setText("");
            mReceivePlaneCoupon.setHint("未使用");
            mCouponInfos = new ArrayList<>();
            couponId = null;
        }
        // The coupon row appears after the first coupon answer, whether it succeeded or not.
        mReceivePlaneCouponLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUsableCouponRequestFailure() {
        mReceivePlaneCoupon.setText("");
        mReceivePlaneCoupon.setHint("未使用");
        // Failure empties the current list in place and drops any chosen coupon id.
        mCouponInfos.clear();
        couponId = null;
        mReceivePlaneCouponLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWalletAccountRequestSuccess(ArrayList<WalletAccount> list) {
        mWalletAccountList.clear();
        mWalletAccountList = list;

        // The first account becomes the default, and the label is reset to the personal-account
        // text whichever account that is.
        mWalletAccount = mWalletAccountList.get(0);
        mReceivePlaneWithUserAccount.setText("个人账户");
        relationCustomerId = mWalletAccountList.get(0).getRelationCustomerId();
        avaliableBalance = mWalletAccountList.get(0).getWalletAccountAvaliableBalance();
        // With a single account the chooser row is hidden and a negative balance is flagged at
        // once, after the loading dialog is closed; with more accounts the row is shown and the
        // check waits for a pick or for call-car.
        if (mWalletAccountList.size() == 1) {
            mReceivePlaneWithUserAccountLayoutRoot.setVisibility(View.GONE);
            if (avaliableBalance < 0) {
                mDialog.dismiss();
                showTipDialog(FLAG_BALANCE_NEGATIVE, null);
            }
        } else {
            mReceivePlaneWithUserAccountLayoutRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nothing happens on failure, so mWalletAccount keeps its earlier value, which is null on a
     * first load, and call-car then reports the missing account.
     */
    @Override
    public void onWalletAccountRequestFailure() {

    }

    @Override
    public void onRequestStart() {
        // This callback and onRequestFinish show and hide the shared loading dialog around each
        // ApiService request.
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

    /**
     * 需要重新登录
     *
     * @param errorCode 错误信息
     */
    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        BaseActivity.ExitLoginSuccess(mContext);
        Intent intent = new Intent(mContext, LoginActivity.class);
        startActivity(intent);
        mContext.finish();
    }

    public void onBackPressed() {
        // Fragments get no back events of their own, so this runs only when called. It closes an
        // open time popup first and otherwise finishes the host activity.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        } else {
            mContext.finish();
        }
    }
}
