/*
 * Lets a user order a car right away by collecting a start and destination point, a car type, a
 * time window, an optional passenger for someone else, a coupon and a paying wallet account, then
 * sending the order through ApiService. The activity is the callback for every network presenter,
 * so its state is filled in by responses. The car list fills the adapter and preselects the first
 * type, and the wallet list picks the first account and its balance. Each estimate sets the
 * prices, distance and duration and then starts a coupon lookup. Picker screens report back
 * through onActivityResult, and a new route point triggers a fresh estimate.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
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
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.views.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImmediatelyCallCarActivity extends BaseActivity implements ServiceCarRecyclerAdapter.ItemClickListener,
                                                                        ServiceCarInfoPresenter,
                                                                        SubmitOrderPresenter,
                                                                        ExpectCostPresenter,
                                                                        UsableCouponListPresenter,
                                                                        WalletAccountPresenter {

    @Bind(R.id.immediatelyCallCarForOther)
    TextView mImmediatelyCallCarForOther;

    @Bind(R.id.immediatelyCallCarStartPosition)
    TextView mImmediatelyCallCarStartPosition;

    @Bind(R.id.immediatelyCallCarArrivePosition)
    TextView mImmediatelyCallCarArrivePosition;

    @Bind(R.id.immediatelyCallCarTypeListView)
    RecyclerView mImmediatelyCallCarTypeListView;

    @Bind(R.id.immediatelyCallCarCoupon)
    TextView mImmediatelyCallCarCoupon;

    @Bind(R.id.immediatelyCallCarCouponLayout)
    LinearLayout mImmediatelyCallCarCouponLayout;

    @Bind(R.id.immediatelyCallCarServiceCarDesc)
    TextView mImmediatelyCallCarServiceCarDesc;

    @Bind(R.id.immediatelyCallCarProjectionCost)
    TextView mImmediatelyCallCarProjectionCost;

    @Bind(R.id.immediatelyCallCarWithUserAccount)
    TextView mImmediatelyCallCarWithUserAccount;

    @Bind(R.id.immediatelyCallCarWithUserAccountLayout)
    LinearLayout mImmediatelyCallCarWithUserAccountLayout;

    @Bind(R.id.immediatelyCallCarWithUserAccountLayoutRoot)
    LinearLayout mImmediatelyCallCarWithUserAccountLayoutRoot;

    @Bind(R.id.immediatelyCallCarRuleDetail)
    TextView mImmediatelyCallCarRuleDetail;

    @Bind(R.id.immediatelyCallCarChargeTypeTip)
    TextView mImmediatelyCallCarChargeTypeTip;

    @Bind(R.id.begin_time_message)
    TextView beginTimeMessage;

    @Bind(R.id.end_time_message)
    TextView endTimeMessage;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps holding the same list object.
     */
    private List<CarTypeInfo> mList = new ArrayList<>();

    /**
     * Replaced by each coupon response. When it is empty, tapping the coupon row shows a toast
     * instead of opening the picker.
     */
    private ArrayList<CouponInfo> mCouponInfos = new ArrayList<>();

    /**
     * Handed whole to the account picker. It is replaced by the wallet response.
     */
    private ArrayList<WalletAccount> mWalletAccountList = new ArrayList<>();

    private ServiceCarRecyclerAdapter mAdapter;

    /**
     * Id and name of the selected car type. They are set from the first entry when the list
     * arrives and from item taps, and both are sent with estimate requests and orders.
     */
    private String chooseCarTypeId;
    private String chooseCarTypeName;

    /**
     * Start point. The coordinates are degrees that default to -1 when the intent extra is
     * missing, and the name fields are what the order sends.
     */
    private String startPosition;
    private double startPositionLongitude;
    private double startPositionLatitude;
    private String startPositionDetail;

    /**
     * Destination point. The label in onClick is read into a local with the same name, which is
     * why the order builder writes this.arrivePosition.
     */
    private String arrivePosition;
    private double arrivePositionLongitude;
    private double arrivePositionLatitude;
    private String arrivePositionDetail;

    private String couponName;
    private String contactsName;
    private String contactsPhone;
    private String contactMessage;
    private String couponId;
    //账户可用余额
    private float avaliableBalance;
    //所选账户的关联顾客ID
    private String relationCustomerId;

    /**
     * Account that pays for the order. It is null until the wallet response or the account picker
     * sets it, and submitting stops with a toast while it is null.
     */
    private WalletAccount mWalletAccount;

    /**
     * Prices from the last estimate, cut to whole units by the int cast. A value of zero is read
     * as "no estimate yet" by the submit checks.
     */
    private int totalPrice = 0;
    //套餐价钱
    private int packageCost = 0;

    /**
     * Loading dialog shared by all requests. onRequestStart shows it and onRequestFinish dismisses
     * it, and some failure paths dismiss it too.
     */
    private LoadingDialog dialog;

    /**
     * Last estimate response. A charge type of 0 prices by the expected cost; a charge type of 1
     * also requires the package price.
     */
    private OrderDetailInfo mDetailInfo;

    /**
     * Car type used by the cost detail screen. The rule and submit checks need both this and
     * mDetailInfo to be set.
     */
    private CarTypeInfo serviceCarInfo;

    private int distance;
    private int duration;

    private CustomDatePicker beginDatePicker;
    private CustomDatePicker endDatePicker;
    private String beginTimeMes;
    private String endTimeMes;

    /**
     * Flags for showTipDialog. Only the negative flag is tested there, so any other value gets the
     * insufficient-balance dialog.
     */
    private int FLAG_BALANCE_NOT_ENOUGH = 0;
    private int FLAG_BALANCE_NEGATIVE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immediately_call_car);
        // Binding must come before initData, because initData writes to the bound views and the
        // list view.
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.immediatelyCallCarBack));
        // The request callbacks show and dismiss this dialog, so it has to exist before initData
        // starts any request.
        dialog = new LoadingDialog(this);

        initData();

        initDatePicker();
    }

    private void initDatePicker() {
        // Minute precision on a 24-hour clock. The same format builds the picker bounds and the
        // label text, and the labels are sent as they are.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());


        beginTimeMessage.setText(now);
        endTimeMessage.setText(now);

        Calendar calendar = Calendar.getInstance();
        // Both pickers get the current minute as their start bound and a point five years ahead as
        // their end bound.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 5);

        beginDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override public void handle(String time) { // 回调接口，获得选中的时间
                // The chosen string goes straight into the label. onClick later hands it back as
                // the initial selection, and submit reads it from there.
                beginTimeMessage.setText(time);
            }
        }, now, sdf.format(calendar.getTime()));

        beginDatePicker.showSpecificTime(true); // 显示时和分
        beginDatePicker.setIsLoop(true); // 允许循环滚动

        endDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override public void handle(String time) { // 回调接口，获得选中的时间
                endTimeMessage.setText(time);
            }
        }, now, sdf.format(calendar.getTime()));

        // 显示时和分
        endDatePicker.showSpecificTime(true);
        endDatePicker.setIsLoop(true); // 允许循环滚动
    }

    private void initData() {
        //获取当前位置
        Intent intent = getIntent();
        // A value of -1 marks a missing coordinate, but it is still scaled and sent like a real
        // one.
        startPositionLatitude = intent.getDoubleExtra("startLatitude", -1);
        startPositionLongitude = intent.getDoubleExtra("startLongitude", -1);
        startPosition = intent.getStringExtra("startPosition");
        startPositionDetail = intent.getStringExtra("startPositionDetail");
        mImmediatelyCallCarStartPosition.setText(startPosition);

        // The adapter gets mList itself, so the later refill plus notifyDataSetChanged updates the
        // list view.
        mAdapter = new ServiceCarRecyclerAdapter(this,mList);
        mImmediatelyCallCarTypeListView.setAdapter(mAdapter);
        mImmediatelyCallCarTypeListView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        // Taps on items come back through onItemClick.
        mAdapter.setOnItemClickListener(this);

        //获得可用账户 默认包含个人账户
        ApiService.getBusinessAccountAction(getCookieInfo(this),getCustomerId(this),this);
        //获取车型列表
        ApiService.getServiceCarInfoAction(getCookieInfo(this),this);

    }

    /**
     * One handler serves all ten clickable views and branches on the view id. The branches that
     * open another screen get their answers later in onActivityResult.
     */
    @OnClick({R.id.immediatelyCallCarBack,R.id.immediatelyCallCarForOtherLayout,R.id.immediatelyCallCarSubmitOrder,
            R.id.immediatelyCallCarStartPosition,R.id.immediatelyCallCarArrivePosition,R.id.immediatelyCallCarCouponLayout,
            R.id.immediatelyCallCarRuleDetail,R.id.immediatelyCallCarWithUserAccountLayout, R.id.begin_time_message,
            R.id.end_time_message})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.immediatelyCallCarBack:
                finish();
                break;

            case R.id.begin_time_message:
                // The current label text is passed as the picker's initial selection, so reopening
                // the picker starts at the last choice.
                beginDatePicker.show(beginTimeMessage.getText().toString().trim());
                break;

            case R.id.end_time_message:

                endDatePicker.show(endTimeMessage.getText().toString().trim());
                break;

            //为他人叫车
            case R.id.immediatelyCallCarForOtherLayout:
                Intent intent = new Intent(this,ChooseContactsActivity.class);
                // The chosen contact comes back under ChooseContactsRequestCode.
                startActivityForResult(intent,AppConstants.ChooseContactsRequestCode);

                break;
            case R.id.immediatelyCallCarWithUserAccountLayout:
                Intent accountIntent = new Intent(this,ChooseWalletAccountActivity.class);
                // The picker gets the full account list from the last wallet response and returns
                // one account.
                accountIntent.putParcelableArrayListExtra("walletAccountList",mWalletAccountList);
                startActivityForResult(accountIntent,AppConstants.ChooseWalletAccountRequestCode);

                break;
            case R.id.immediatelyCallCarStartPosition:
                Intent startIntent = new Intent(this,ChoosePositionActivity.class);
                startIntent.setAction("ChooseStartPositionAction");
                startActivityForResult(startIntent,AppConstants.StartPositionRequestCode);
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                break;
            case R.id.immediatelyCallCarArrivePosition:
                Intent endIntent = new Intent(this,ChoosePositionActivity.class);
                endIntent.setAction("ChooseArrivePositionAction");
                startActivityForResult(endIntent,AppConstants.ArrivePositionRequestCode);
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                break;

            case R.id.immediatelyCallCarCouponLayout:
                // The list is only filled by the coupon lookup that follows each estimate, so
                // before any estimate this always shows the toast.
                if(mCouponInfos.size()==0){
                    showToast("暂无可用代金券");
                    break;
                }
                Intent couponIntent = new Intent(this,CanUseCouponActivity.class);
                couponIntent.setAction("ChooseUsableCouponAction");
                couponIntent.putExtra("couponList",mCouponInfos);
                startActivityForResult(couponIntent,AppConstants.ChooseCouponRequestCode);

                break;

            case R.id.immediatelyCallCarRuleDetail:
                if(serviceCarInfo==null||mDetailInfo==null){
                    showToast("未获取到计费规则信息");
                    break;

                }
                Log.v("cyargeType",mDetailInfo.getChargeType()+"");
                // Charge type 0 opens the detail screen with the car type and the estimate; any
                // other charge type shows the rules in a dialog instead.
                if(mDetailInfo.getChargeType()==0){
                    Intent costIntent = new Intent(this,ProjectionCostDetailActivity.class);
                    costIntent.putExtra("serviceCarInfo",serviceCarInfo);
                    costIntent.putExtra("detailInfo",mDetailInfo);
                    startActivity(costIntent);

                }else{
                    CostRulerDialog dialog = new CostRulerDialog(this);
                    dialog.setCostData(mDetailInfo);
                    dialog.show();
                }

                break;

            case R.id.immediatelyCallCarSubmitOrder:
                // Checks run in order and stop at the first failure: account, start label,
                // destination label, pricing data, then the price for the charge type.
                if(mWalletAccount==null){
                    showToast("未获取到账户信息");
                    break;
                }

                String arrivePosition = mImmediatelyCallCarArrivePosition.getText().toString();
                String beginPosition = mImmediatelyCallCarStartPosition.getText().toString();

                if(TextUtils.isEmpty(beginPosition)){
                    showToast("上车地点不能为空");
                    break;
                }
                if(TextUtils.isEmpty(arrivePosition)){
                    showToast("下车地点不能为空");
                    break;
                }
                if(serviceCarInfo==null||mDetailInfo==null){
                    showToast("未获取到计费规则信息");
                    break;

                }
                // With charge type 0 a totalPrice of zero is taken to mean the estimate has not
                // arrived yet.
                if(mDetailInfo.getChargeType()==0 && totalPrice==0){
                    showToast("正在计算预估价,请稍后...");
                    break;
                }
                if(mDetailInfo.getChargeType()==1&&packageCost==0){
                    showToast("未获取到套餐价");
                    break;
                }
                final OrderDetailInfo orderInfo = new OrderDetailInfo();
                // Coordinates are sent as integer micro-degrees, truncated by the cast; for
                // example 39.9042 becomes 39904200 and the default -1 becomes -1000000.
                orderInfo.setOrderType("OT00002")
                        .setOrderBeginAddress(startPosition)
                        .setOrderBeginAddressDetail(startPositionDetail)
                        .setOrderBeginAddressLatitude((int) (startPositionLatitude * 1E6))
                        .setOrderBeginAddressLongitude((int) (startPositionLongitude * 1E6))
                        .setOrderTargetAddress(this.arrivePosition)
                        .setOrderTargetAddressDetail(arrivePositionDetail)
                        .setOrderTargetAddressLatitude((int) (arrivePositionLatitude * 1E6))
                        .setOrderTargetAddressLongitude((int) (arrivePositionLongitude * 1E6))
                        .setOrderCarTypeId(chooseCarTypeId)
                        .setOrderCarTypeName(chooseCarTypeName)
                        .setExpectDistance(distance)
                        .setExpectDurationTime(duration)
                        .setExpectCost(totalPrice)
                        .setPassengerName(contactsName)
                        .setPassengerPhone(contactsPhone)
                        .setPassengerMessage(contactMessage)
                        .setCouponId(couponId)
                        .setCustomerId(getCustomerId(this))
                        .setWalletAccountId(mWalletAccount.getWalletAccountId())
                        .setChargeType(mDetailInfo.getChargeType())
                        .setUseCarTime(beginTimeMessage.getText().toString());

                // The balance is compared with totalPrice, the expected cost, and for a package
                // order with the package price as well. A negative balance passes a null order,
                // because that dialog offers only recharging. Any balance of at least both submits
                // directly.
                if(avaliableBalance<0){
                    //余额若为负 不能下单
                    showTipDialog(FLAG_BALANCE_NEGATIVE,null);
                }else if(avaliableBalance<totalPrice||(mDetailInfo.getChargeType()==1&&avaliableBalance<packageCost)){
                    //余额不足
                    showTipDialog(FLAG_BALANCE_NOT_ENOUGH,orderInfo);
                }else{
                    // The begin time goes inside the order as the use-car time, while the end-time
                    // label is passed as a separate argument.
                    ApiService.getSubmitOrderAction(getCookieInfo(this),orderInfo,this,endTimeMessage.getText().toString().trim());
                }

                break;
        }
    }

    /**
     * Nothing is shown when no account is selected. For the account type that may continue, the
     * dialog's driver option is the only path that submits orderInfo, and it is hidden in the
     * negative-balance case, which passes null.
     */
    private void showTipDialog(int flag, final OrderDetailInfo orderInfo) {

        if(mWalletAccount!=null){
            //余额不足时只有个人账户可以下单
            if(!"WAT0001".equals(mWalletAccount.getWalletAccountType())){
                showToast("企业账户余额不足,不能下单");
            }else{
                //余额不足 前往充值
                final SubmitOrderDialog dialog = new SubmitOrderDialog(this);
                if(flag==FLAG_BALANCE_NEGATIVE){
                    //显示前往充值 隐藏司机代叫
                    dialog.setDriverRechargeVisible(false);
                    dialog.setTitleText("您的可用余额为负,请前去充值");
                }else{
                    //显示前往充值 显示司机代叫
                    dialog.setDriverRechargeVisible(true);
                    dialog.setTitleText("您的可用余额不足");
                }
                // The listeners are attached after show; they run only on a later tap, so the
                // order of these steps does not affect the buttons.
                dialog.show();

                dialog.setOnDriverRechargeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Submits the same order that was built before the balance check, with the
                        // balance still short.
                        ApiService.getSubmitOrderAction(getCookieInfo(ImmediatelyCallCarActivity.this),orderInfo,ImmediatelyCallCarActivity.this,endTimeMessage.getText().toString().trim());
                    }
                });

                dialog.setOnRechargeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(ImmediatelyCallCarActivity.this, WalletActivity.class);
                        intent.putExtra("walletAccountId",mWalletAccount.getWalletAccountId());
                        startActivity(intent);
                        // Closing this screen after starting the wallet screen drops the order
                        // that was being built, so the user starts over after recharging.
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void onItemClick(TextView mTextView, ImageView mImageView, int position) {
        // The tapped position indexes mList directly, so it assumes the adapter shows mList
        // unchanged.
        chooseCarTypeId = mList.get(position).getCarTypeId();
        chooseCarTypeName = mList.get(position).getCarTypeName();
        serviceCarInfo = mList.get(position);
        mImmediatelyCallCarServiceCarDesc.setText(mList.get(position).getCarTypeDesc());

        // An estimate is requested only once a destination label is set; until then the
        // destination coordinates are unset.
        if(!TextUtils.isEmpty(mImmediatelyCallCarArrivePosition.getText().toString().trim())){
            ApiService.getExpectCostAction(getCookieInfo(this), (int) (startPositionLatitude * 1E6),
                    (int) (startPositionLongitude * 1E6),
                    (int) (arrivePositionLatitude * 1E6),
                    (int) (arrivePositionLongitude * 1E6),
                    "OT00002",
                    chooseCarTypeId,
                    this);
        }


        // Visible rows are reset first and then the tapped row is marked, so only one visible row
        // looks selected.
        clearAllViewBackground();
        mTextView.setTextColor(getResources().getColor(R.color.edit_text_focus_stroke_color));
        mImageView.setImageResource(R.drawable.icon_car_selected);

    }

    protected void clearAllViewBackground(){
        for(int i = 0;i<mList.size();i++){
            // Only rows currently laid out have a holder, so rows that are off screen keep
            // whatever look they had.
            RecyclerView.ViewHolder holder = mImmediatelyCallCarTypeListView.findViewHolderForAdapterPosition(i) ;
            // 不在屏幕上的条目没有 ViewHolder
            if(holder==null){
                continue;
            }

            TextView mTextView = (TextView)holder.itemView.findViewById(R.id.itemServiceCarName);
            mTextView.setTextColor(getResources().getColor(R.color.edit_text_hint_color));

            ImageView mImageView = (ImageView)holder.itemView.findViewById(R.id.itemServiceCarSelected);
            // A resource id of 0 clears the image, removing the selected mark.
            mImageView.setImageResource(0);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==AppConstants.ArrivePositionRequestCode){

            if(data!=null){
                arrivePosition = data.getStringExtra("arrivePosition");
                arrivePositionDetail = data.getStringExtra("arrivePositionDetail");
                arrivePositionLatitude = data.getDoubleExtra("arriveLatitude",-1);
                arrivePositionLongitude = data.getDoubleExtra("arriveLongitude",-1);
                mImmediatelyCallCarArrivePosition.setText(arrivePosition);

                // A new destination always triggers an estimate, using whatever start coordinates
                // and car type are set at that moment.
                ApiService.getExpectCostAction(getCookieInfo(this), (int) (startPositionLatitude * 1E6),
                                                                    (int) (startPositionLongitude * 1E6),
                                                                    (int) (arrivePositionLatitude * 1E6),
                                                                    (int) (arrivePositionLongitude * 1E6),
                                                                    "OT00002",
                                                                     chooseCarTypeId,
                                                                    this);
            }
        }else if(AppConstants.StartPositionRequestCode==requestCode){

            if(data!=null){
                startPosition = data.getStringExtra("startPosition");
                startPositionDetail = data.getStringExtra("startPositionDetail");
                startPositionLatitude = data.getDoubleExtra("startLatitude",-1);
                startPositionLongitude = data.getDoubleExtra("startLongitude",-1);

                mImmediatelyCallCarStartPosition.setText(startPosition);

                // A new start point triggers an estimate only when a destination has already been
                // chosen.
                if(!TextUtils.isEmpty(arrivePosition)){
                    ApiService.getExpectCostAction(getCookieInfo(this),
                            (int) (startPositionLatitude * 1E6),
                            (int) (startPositionLongitude * 1E6),
                            (int) (arrivePositionLatitude * 1E6),
                            (int) (arrivePositionLongitude * 1E6),
                            "OT00002",
                            chooseCarTypeId,
                            this);
                }


            }
        }
        else if(AppConstants.ChooseContactsRequestCode==requestCode){
            if(data!=null){
                contactsName = data.getStringExtra("contactName");
                contactsPhone = data.getStringExtra("contactPhone");
                contactMessage = data.getStringExtra("contactMessage");
                mImmediatelyCallCarForOther.setText(contactsName+"   "+contactsPhone);
            }
        }else if(AppConstants.ChooseCouponRequestCode==requestCode){
            if(data!=null){
                couponId = data.getStringExtra("couponId");
                couponName = data.getStringExtra("couponName");
                // An empty name clears the label, which lets the picker remove a coupon that was
                // chosen earlier.
                if(TextUtils.isEmpty(couponName)){
                    mImmediatelyCallCarCoupon.setText("");
                }else{
                    mImmediatelyCallCarCoupon.setText(couponName);
                }

            }
        }
        else if(AppConstants.ChooseWalletAccountRequestCode==requestCode){
            if(data!=null){
                // The chosen account replaces the default, and its customer id and balance replace
                // the stored ones.
                mWalletAccount = data.getParcelableExtra("walletAccount");
                if(TextUtils.isEmpty(mWalletAccount.getGroupCustomerName()))
                    mImmediatelyCallCarWithUserAccount.setText("个人账户");
                else
                mImmediatelyCallCarWithUserAccount.setText(mWalletAccount.getGroupCustomerName());

                relationCustomerId = mWalletAccount.getRelationCustomerId();

                // Coupons are tied to the account's customer, so they are looked up again once a
                // price exists; with totalPrice still 0 the next estimate does this instead.
                if(totalPrice!=0){
                    ApiService.getUsableCouponInfoListAction(getCookieInfo(this),
                            relationCustomerId,
                            totalPrice,
                            this);
                }

                avaliableBalance = mWalletAccount.getWalletAccountAvaliableBalance();

                // Choosing an account with a negative balance shows the recharge prompt right
                // away, without waiting for a submit attempt.
                if(avaliableBalance<0){
                    //余额若为负 不能下单
                    showTipDialog(FLAG_BALANCE_NEGATIVE,null);
                }
            }
        }
    }

    @Override
    public void onExpectCostRequestSuccess(OrderDetailInfo orderInfo) {

        mDetailInfo = orderInfo;

        packageCost = (int) orderInfo.getPackageFixPrice();

        totalPrice = (int) orderInfo.getExpectCost();

        // The label and the tip follow the charge type. Type 0 shows the expected cost; any other
        // type shows the package price and reveals the charge-type tip.
        if(mDetailInfo.getChargeType()==0){
            mImmediatelyCallCarProjectionCost.setText("¥"+totalPrice);
            mImmediatelyCallCarChargeTypeTip.setVisibility(View.GONE);
        }else{
            mImmediatelyCallCarProjectionCost.setText("¥"+packageCost);
            mImmediatelyCallCarChargeTypeTip.setVisibility(View.VISIBLE);
        }

        mImmediatelyCallCarRuleDetail.setVisibility(View.VISIBLE);

        distance = (int) orderInfo.getExpectDistance();
        duration = orderInfo.getExpectDurationTime();

        // The coupon lookup always uses totalPrice and the current account's customer id,
        // whichever charge type applies.
        ApiService.getUsableCouponInfoListAction(getCookieInfo(this),relationCustomerId,totalPrice,this);
    }

    @Override
    public void onExpectCostRequestFailure() {
        // The dialog is dismissed here as well as in onRequestFinish, so the failure path does not
        // depend on that call.
        dialog.dismiss();

        // Resets everything the success path set, so the submit checks block ordering until a new
        // estimate succeeds.
        mDetailInfo = null;

        mImmediatelyCallCarRuleDetail.setVisibility(View.GONE);
        totalPrice = 0;
        packageCost = 0;
        distance = 0;
        duration = 0;
        mImmediatelyCallCarProjectionCost.setText("¥0");
        showToast("预估价估算失败");
    }

    @Override
    public void onServiceCarInfoRequestSuccess(List<CarTypeInfo> carInfoList) {
        // The list is refilled in place because the adapter holds this same object.
        mList.clear();
        mList.addAll(carInfoList);

        if(mList!=null&&mList.size()>0){
            // The first car type becomes the selection, and an estimate is later requested with
            // its id.
            chooseCarTypeId = mList.get(0).getCarTypeId();
            chooseCarTypeName = mList.get(0).getCarTypeName();
            serviceCarInfo = mList.get(0);
            mImmediatelyCallCarServiceCarDesc.setText(mList.get(0).getCarTypeDesc());
            mAdapter.notifyDataSetChanged();

        }else{
            showToast("暂无数据");
        }

    }

    @Override
    public void onServiceCarInfoRequestFailure(String errorCode) {
        showToast(errorCodeToString(errorCode));
    }


    @Override
    public void onSubmitOrderSuccess(String orderId,OrderDetailInfo orderInfo) {
        Toast.makeText(this,"下单成功，请等待管理员短信通知！",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onSubmitOrderFailure(String errorCode) {
        showToast(errorCodeToString(errorCode));
    }

    @Override
    public void onUsableCouponRequestSuccess(ArrayList<CouponInfo> list) {
        // The response list replaces the field, so later clear calls act on the list from the
        // response.
        mCouponInfos = list;

        if(mCouponInfos!=null&&mCouponInfos.size()>0){
            // The first coupon is applied automatically; the user can change it through the coupon
            // picker.
            couponName = mCouponInfos.get(0).getCouponName();
            couponId = mCouponInfos.get(0).getCouponId();
            mImmediatelyCallCarCoupon.setText(couponName);

        }else{
            mImmediatelyCallCarCoupon.setText("");
            mImmediatelyCallCarCoupon.setHint("未使用");
            // Clearing the list and nulling couponId keeps a coupon from an earlier estimate out
            // of the next order.
            mCouponInfos.clear();
            couponId = null;
        }

        mImmediatelyCallCarCouponLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUsableCouponRequestFailure() {
        mImmediatelyCallCarCoupon.setText("");
        mImmediatelyCallCarCoupon.setHint("未使用");

        mCouponInfos.clear();
        couponId = null;

        mImmediatelyCallCarCouponLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void onWalletAccountRequestSuccess(ArrayList<WalletAccount> list) {
        // Clears the previous list and then replaces it with the response.
        mWalletAccountList.clear();
        mWalletAccountList = list;

        // The first entry becomes the default account and is labelled as the personal one.
        mWalletAccount = mWalletAccountList.get(0);
        mImmediatelyCallCarWithUserAccount.setText("个人账户");
        avaliableBalance = mWalletAccountList.get(0).getWalletAccountAvaliableBalance();
        relationCustomerId  = mWalletAccountList.get(0).getRelationCustomerId();

        // With a single account the account row is hidden. If its balance is negative, the
        // recharge prompt is shown at once after the loading dialog is dismissed.
        if(mWalletAccountList.size()==1){
            mImmediatelyCallCarWithUserAccountLayoutRoot.setVisibility(View.GONE);
            if(avaliableBalance<0){
                dialog.dismiss();
                //余额若为负 不能下单
                showTipDialog(FLAG_BALANCE_NEGATIVE,null);
            }
        }else{
            mImmediatelyCallCarWithUserAccountLayoutRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWalletAccountRequestFailure() {

    }

    @Override
    public void onRequestStart() {
        // One dialog serves all requests, so overlapping requests share it and the first one to
        // finish hides it.
        dialog.show();
    }

    @Override
    public void onRequestError() {
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        dialog.dismiss();
    }

    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));

        ExitLoginSuccess(this);
        Intent intent = new Intent(this,LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
