/*
 * Shows an unpaid ride order with its costs and lets the user apply a coupon and pay by wallet,
 * WeChat or Alipay. onCreate binds the views, and initData sends two requests: one stores the
 * order, its payable total and the driver's phone and fills the labels, and the other lists usable
 * coupons and preselects the first. The pay button combines the stored total, the coupon amount
 * and the discount rate into finalMoney and offers payment methods in an action sheet. The chosen
 * item starts a server check with this activity as the callback, and the pre-pay handlers pass
 * control to the Alipay or WeChat helper. WeChat's outcome is read from the static
 * MyApplication.isWXPaySuccessed in onStart, and each success path stores the floored finalMoney
 * in the order before opening UserPayResultActivity.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.garretor.user.R;
import com.garretor.user.application.MyApplication;
import com.garretor.user.constants.AppConstants;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.dialog.RePayDialog;
import com.garretor.user.entity.CouponInfo;
import com.garretor.user.entity.GetPreParIdInfo;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.AliPayStatePresenter;
import com.garretor.user.presenter.AliPrePayPresenter;
import com.garretor.user.presenter.HistoryOrderDetailPresenter;
import com.garretor.user.presenter.UsableCouponListByOrderIdPresenter;
import com.garretor.user.presenter.WalletPayOrderPresenter;
import com.garretor.user.presenter.WeChatPrePayPresenter;
import com.garretor.user.utils.AliPayUtils;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.utils.WxPayUtils;

import java.util.ArrayList;

/**
 * Serves as the callback for every presenter interface listed, so all ApiService results arrive in
 * the methods below, and they share onRequestStart and onRequestFinish for one loading dialog.
 */
public class WaitingPayJourneyDetailActivity extends BaseActivity implements UsableCouponListByOrderIdPresenter,
        HistoryOrderDetailPresenter, WeChatPrePayPresenter, AliPrePayPresenter,
        WalletPayOrderPresenter, OnOperItemClickL, AliPayStatePresenter {
    /**
     * Assigned by the view binder during ButterKnife.bind in onCreate, so these fields must stay
     * non-private.
     */
    @Bind(R.id.waitingPayJourneyDetailDriverInfo)
    TextView mWaitingPayJourneyDetailDriverInfo;
    @Bind(R.id.waitingPayJourneyDetailCallDriver)
    TextView mWaitingPayJourneyDetailCallDriver;
    @Bind(R.id.waitingPayJourneyDetailTotalCost)
    TextView mWaitingPayJourneyDetailTotalCost;
    @Bind(R.id.waitingPayJourneyDetailStartPosition)
    TextView mWaitingPayJourneyDetailStartPosition;
    @Bind(R.id.waitingPayJourneyDetailArrivePosition)
    TextView mWaitingPayJourneyDetailArrivePosition;
    @Bind(R.id.waitingPayJourneyDetailNumber)
    TextView mWaitingPayJourneyDetailNumber;
    @Bind(R.id.waitingPayJourneyDetailPayStatus)
    TextView mWaitingPayJourneyDetailPayStatus;
    @Bind(R.id.waitingPayJourneyDetailType)
    TextView mWaitingPayJourneyDetailType;
    @Bind(R.id.waitingPayJourneyDetailBeginTime)
    TextView mWaitingPayJourneyDetailBeginTime;
    @Bind(R.id.waitingPayJourneyDetailFinishTime)
    TextView mWaitingPayJourneyDetailFinishTime;
    @Bind(R.id.waitingPayJourneyDetailDisCount)
    TextView mWaitingPayJourneyDetailDisCount;
    @Bind(R.id.waitingPayJourneyDetailTotalDuration)
    TextView mWaitingPayJourneyDetailTotalDuration;
    @Bind(R.id.waitingPayJourneyDetailTotalDistance)
    TextView mWaitingPayJourneyDetailTotalDistance;
    @Bind(R.id.waitingPayJourneyDetailStopCarCost)
    TextView mWaitingPayJourneyDetailStopCarCost;
    @Bind(R.id.waitingPayJourneyDetailRoadBridgeCost)
    TextView mWaitingPayJourneyDetailRoadBridgeCost;
    @Bind(R.id.waitingPayJourneyDetailCleanCost)
    TextView mWaitingPayJourneyDetailCleanCost;
    @Bind(R.id.waitingPayJourneyDetailOtherCost)
    TextView mWaitingPayJourneyDetailOtherCost;
    @Bind(R.id.waitingPayJourneyDetailChooseCoupon)
    TextView mWaitingPayJourneyDetailChooseCoupon;
    @Bind(R.id.waitingPayJourneyDetailChooseCouponDenomination)
    TextView mWaitingPayJourneyDetailChooseCouponDenomination;
    /**
     * Read from the launching intent and sent with the detail request, the coupon request and all
     * three payment checks.
     */
    private String orderId;
    /**
     * Null until the detail request succeeds. openPayPopWindow refuses to continue without it, and
     * the success paths write the paid amount into it before passing it on.
     */
    private OrderDetailInfo orderInfo;
    private ArrayList<CouponInfo> mCouponInfos;
    /**
     * couponId, couponName and couponMoney describe the applied coupon. They are set from the
     * first usable coupon or from the chooser's result and stay null while none was picked.
     * couponMoney is the amount as text and is parsed with Float.parseFloat when paying.
     */
    private String couponId;
    private String couponName;
    private String couponMoney;
    /**
     * realPayMoney is the order's real cost total before any coupon or discount. finalMoney is
     * derived from it in openPayPopWindow and holds a meaningful value only after that method has
     * run.
     */
    private float realPayMoney;
    private float finalMoney;
    private String driverPhoneNumber;
    /**
     * Taken from the intent extra of the same name, defaults to 0, and is only forwarded to
     * getWaitPayOrderDetailAction.
     */
    private int positon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_pay_journey_detail);
        // Binding must follow setContentView because every bound view is required. initData styles
        // mWaitingPayJourneyDetailCallDriver, so it must run after the binding.
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.waitingPayJourneyDetailBack));
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is static application state. It is set to null before acting so that one
        // outcome is reported only once, and any value other than the two handled strings is left
        // in place.
        if (!TextUtils.isEmpty(MyApplication.isWXPaySuccessed)) {
            if (TextUtils.equals(MyApplication.isWXPaySuccessed, "successed")) {
                MyApplication.isWXPaySuccessed = null;
                showToast("支付成功");
                // finalMoney here is the amount computed when the pay sheet was last opened.
                // Math.floor drops the fraction, so 31.6 is recorded as 31.
                orderInfo.setRealPayTotal((int) Math.floor(finalMoney));
                Intent intent = new Intent(WaitingPayJourneyDetailActivity.this, UserPayResultActivity.class);
                intent.putExtra("orderInfo", orderInfo);
                startActivity(intent);
                finish();
            } else if (TextUtils.equals(MyApplication.isWXPaySuccessed, "failed")) {
                MyApplication.isWXPaySuccessed = null;
                showToast("支付失败");
            }
        }
    }

    /**
     * dialog is the one loading dialog shown and dismissed around every request. payDialog keeps
     * the last pay sheet so the item click handler can dismiss it.
     */
    private LoadingDialog dialog;
    private ActionSheetDialog payDialog;

    private void initData() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        positon = intent.getIntExtra("positon", 0);
        dialog = new LoadingDialog(this);
        // setFlags replaces all paint flags with the underline flag, which drops anti-aliasing.
        // The next line turns anti-aliasing back on, so it must stay after this one.
        mWaitingPayJourneyDetailCallDriver.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mWaitingPayJourneyDetailCallDriver.getPaint().setAntiAlias(true);// 抗锯齿
        Log.v("orderId", orderId);
        // Both requests take this activity as the callback. Their success handlers write separate
        // state (order fields versus coupon fields), so neither depends on the other finishing
        // first.
        ApiService.getWaitPayOrderDetailAction(getCookieInfo(WaitingPayJourneyDetailActivity.this), orderId,
                this, positon);
        ApiService.getUsableCouponInfoListByOrderIdAction(getCookieInfo(WaitingPayJourneyDetailActivity.this),
                getCustomerId(WaitingPayJourneyDetailActivity.this),
                orderId, this);
    }

    private void refreshViewData(OrderDetailInfo orderInfo) {
        // Requiring a non-empty name also keeps substring(0, 1) from failing. The label shows the
        // name's first character followed by 师傅, with the driver number on a second line.
        if (!TextUtils.isEmpty(orderInfo.getDriverName()) && !TextUtils.isEmpty(orderInfo.getDriverNo())) {
            String orderDriverName = orderInfo.getDriverName();
            mWaitingPayJourneyDetailDriverInfo.setText(orderDriverName.substring(0, 1) + "师傅\n" + orderInfo.getDriverNo());
        } else {
            mWaitingPayJourneyDetailDriverInfo.setText("暂无司机信息");
        }
        // Shows the real cost total as received, before any coupon or discount. The amount
        // actually charged appears only in the pay sheet's title.
        mWaitingPayJourneyDetailTotalCost.setText("总计¥\n" + orderInfo.getRealCostTotal() + "元");
        mWaitingPayJourneyDetailPayStatus.setText("支付状态: " + "待支付");
        mWaitingPayJourneyDetailNumber.setText("订单编号:" + orderInfo.getOrderNo());
        mWaitingPayJourneyDetailTotalDuration.setText("总时长:" + orderInfo.getRealDurationTime() + "分钟");
        mWaitingPayJourneyDetailTotalDistance.setText("总距离:" + orderInfo.getRealDistance() + "公里");
        mWaitingPayJourneyDetailStartPosition.setText(orderInfo.getOrderBeginAddress());
        mWaitingPayJourneyDetailArrivePosition.setText(TextUtils.isEmpty(orderInfo.getOrderTargetAddress()) ?
                "暂无" : orderInfo.getOrderTargetAddress());
        mWaitingPayJourneyDetailType.setText(getOrderTypeText(orderInfo.getOrderType()));
        mWaitingPayJourneyDetailBeginTime.setText("下单时间: " + orderInfo.getOrderCreateTime());

        if (TextUtils.isEmpty(orderInfo.getEndServiceTime())) {
            mWaitingPayJourneyDetailFinishTime.setText("结束时间: 暂无");
        } else {
            mWaitingPayJourneyDetailFinishTime.setText("结束时间: " + orderInfo.getEndServiceTime());
        }
        // A rate of 0 is no discount too, as openPayPopWindow charges it.
        if (orderInfo.getDiscountRate() == 0 || orderInfo.getDiscountRate() == 1) {
            mWaitingPayJourneyDetailDisCount.setText("折扣率: " + "无折扣");
        } else {
            // The rate is shown times ten followed by 折, so a rate of 0.8 gives 折扣率: 8.0折.
            mWaitingPayJourneyDetailDisCount.setText("折扣率: " + orderInfo.getDiscountRate() * 10 + "折");
        }

        // A zero cost prints a literal 0 after a full-width colon, while other costs print their
        // value after an ASCII colon. The same pattern repeats for the three fees below.
        if (orderInfo.getParkingCost() == 0) {
            mWaitingPayJourneyDetailStopCarCost.setText("停车费：" + 0 + "元");
        } else {
            mWaitingPayJourneyDetailStopCarCost.setText("停车费:" + orderInfo.getParkingCost() + "元");
        }

        if (orderInfo.getHightBridgeCost() == 0) {
            mWaitingPayJourneyDetailRoadBridgeCost.setText("路桥费：" + 0 + "元");
        } else {
            mWaitingPayJourneyDetailRoadBridgeCost.setText("路桥费:" + orderInfo.getHightBridgeCost() + "元");
        }

        if (orderInfo.getCleaningCost() == 0) {
            mWaitingPayJourneyDetailCleanCost.setText("清洁费：" + 0 + "元");
        } else {
            mWaitingPayJourneyDetailCleanCost.setText("清洁费:" + orderInfo.getCleaningCost() + "元");
        }

        if (orderInfo.getOtherCost() == 0) {
            mWaitingPayJourneyDetailOtherCost.setText("其他费用：" + 0 + "元");
        } else {
            mWaitingPayJourneyDetailOtherCost.setText("其他费用:" + orderInfo.getOtherCost() + "元");
        }
    }

    /**
     * equals is called on the literal, so a null type causes no error. A null or unknown code
     * yields an empty label.
     */
    private String getOrderTypeText(String type) {
        String returnType = "";
        if ("OT00001".equals(type)) {
            returnType = "订单类型: " + "立即单";
        } else if ("OT00002".equals(type)) {
            returnType = "订单类型: " + "预约单";
        } else if ("OT00003".equals(type)) {
            returnType = "订单类型: " + "接机单";
        } else if ("OT00004".equals(type)) {
            returnType = "订单类型: " + "送机单";
        } else if ("OT00005".equals(type)) {
            returnType = "订单类型: " + "半日租单";
        } else if ("OT00006".equals(type)) {
            returnType = "订单类型: " + "全日租单";
        }
        return returnType;
    }

    @OnClick({R.id.waitingPayJourneyDetailBack, R.id.waitingPayJourneyDetailToPay,
            R.id.waitingPayJourneyDetailCallDriver,
            R.id.waitingPayJourneyDetailChooseCouponLayout})
    public void onClick(View view) {
        // All four clickable views reach this method through the binder and are told apart by id.
        switch (view.getId()) {
            case R.id.waitingPayJourneyDetailBack:
                finish();
                break;
            case R.id.waitingPayJourneyDetailToPay:
                openPayPopWindow();
                break;
            case R.id.waitingPayJourneyDetailCallDriver:
                if (TextUtils.isEmpty(driverPhoneNumber)) {
                    showToast("暂无司机手机号");
                } else {
                    try {
                        /**用intent启动拨打电话**/
                        Intent intent = new Intent();
                        // ACTION_DIAL only opens the dialer with the number filled in and places
                        // no call itself. The catch covers startActivity failing, for instance
                        // when no app handles the intent.
                        intent.setAction(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + driverPhoneNumber);
                        intent.setData(data);
                        startActivity(intent);
                    } catch (Exception e) {
                        showToast("获取司机电话异常");
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.waitingPayJourneyDetailChooseCouponLayout:
                // mCouponInfos stays null until a coupon response has entries and is emptied by a
                // later empty or failed response, so both cases show the no-coupon toast.
                if (mCouponInfos != null && mCouponInfos.size() > 0) {
                    Intent intent = new Intent(WaitingPayJourneyDetailActivity.this,
                            CanUseCouponActivity.class);
                    intent.setAction("ChooseUsableCouponAction");
                    // Passing an ArrayList selects the Serializable putExtra overload, so each
                    // CouponInfo must be serializable for the intent to be delivered. The choice
                    // returns in onActivityResult under ChooseCouponRequestCode.
                    intent.putExtra("couponList", mCouponInfos);
                    startActivityForResult(intent, AppConstants.ChooseCouponRequestCode);
                } else {
                    showToast("暂无可用代金券");
                }
                break;
        }
    }

    /**
     * 设定最终支付金额
     */
    private void openPayPopWindow() {
        // Without the order there is no base amount, so no pay sheet is shown.
        if (orderInfo == null) {
            showToast("未获取到订单信息,请重新加载页面后重试");
        } else {
            // The coupon is subtracted before the discount is applied. For example, realPayMoney
            // 50 with coupon "10" and rate 0.8 gives (50 - 10) × 0.8 = 32, while rate 0 or 1 gives
            // 40. A couponMoney that is not numeric makes Float.parseFloat throw
            // NumberFormatException.
            if (orderInfo.getDiscountRate() == 0 ||//如果折扣率为0,给的是无折扣,按钱不打折
                    orderInfo.getDiscountRate() == 1) {
                if (TextUtils.isEmpty(couponMoney)) { //如果没有代金券
                    finalMoney = realPayMoney;
                } else {
                    finalMoney = realPayMoney - Float.parseFloat(couponMoney);//有代金券
                }
            } else {//给定的折扣率非0
                if (TextUtils.isEmpty(couponMoney)) { //如果没有代金券
                    finalMoney = realPayMoney * orderInfo.getDiscountRate();
                } else {
                    finalMoney = (realPayMoney - Float.parseFloat(couponMoney))
                            * orderInfo.getDiscountRate();//有代金券
                }
            }
            String[] Items;
            // A coupon larger than the total, such as 5 - 10 = -5, is clamped to 0, and then only
            // the wallet is offered. The order of Items fixes the positions that onOperItemClick
            // reads: 0 is wallet, 1 is WeChat and 2 is Alipay.
            if (finalMoney <= 0) {
                finalMoney = 0;
                Items = new String[]{"钱包支付"};
            } else {
                Items = new String[]{"钱包支付", "微信支付", "支付宝支付"};
            }
            // This local dialog hides the LoadingDialog field of the same name, so the sheet is
            // kept in payDialog instead. The title floors the amount, so 31.6 is shown as 31.
            ActionSheetDialog dialog = new ActionSheetDialog(this, Items, null);
            dialog.title("本次支付" + (int) Math.floor(finalMoney) + "元" + "\r\n" + "请选择支付方式")
                    .titleTextSize_SP(16f)
                    .titleBgColor(getResources().getColor(R.color.actionBarColor))
                    .titleTextColor(0xffffffff)
                    .titleHeight(60)
                    .lvBgColor(0xffffffff)
                    .itemHeight(53)
                    .itemTextColor(getResources().getColor(R.color.actionBarColor))
                    .show();
            dialog.setOnOperItemClickL(this);
            payDialog = dialog;
        }
    }

    @Override
    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any position other than 0 or 1 goes to Alipay, which is reachable only when all three
        // items were offered. finalMoney is not sent: each check carries only the login data,
        // orderId and couponId, which is null when no coupon is applied.
        payDialog.dismiss();
        if (position == 0) {
            ApiService.checkWalletPayEnvironment(getCookieInfo(WaitingPayJourneyDetailActivity.this),
                    getCustomerId(WaitingPayJourneyDetailActivity.this),
                    orderId, couponId, this);
        }/**********微信支付*************/ else if (position == 1) {
            ApiService.checkWeChatEnvironment(getCookieInfo(WaitingPayJourneyDetailActivity.this),
                    getCustomerId(WaitingPayJourneyDetailActivity.this),
                    orderId, couponId, this);
        }/**********支付宝支付*************/ else {
            ApiService.checkAliPayEnvironment(getCookieInfo(WaitingPayJourneyDetailActivity.this),
                    getCustomerId(WaitingPayJourneyDetailActivity.this),
                    orderId, couponId, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned Intent replaces the coupon selection, while a
        // null Intent keeps the previous one. A missing couponMoney extra leaves couponMoney null,
        // which openPayPopWindow treats as no coupon.
        if (AppConstants.ChooseCouponRequestCode == requestCode && data != null) {
            couponId = data.getStringExtra("couponId");
            couponName = data.getStringExtra("couponName");
            couponMoney = data.getStringExtra("couponMoney");
            // An empty couponName leaves the label blank with the "未使用代金券" hint and no amount.
            // couponId and couponMoney still take whatever the chooser returned.
            if (TextUtils.isEmpty(couponName)) {
                mWaitingPayJourneyDetailChooseCoupon.setText("");
                mWaitingPayJourneyDetailChooseCoupon.setHint("未使用代金券");
                mWaitingPayJourneyDetailChooseCouponDenomination.setText("");
            } else {
                mWaitingPayJourneyDetailChooseCoupon.setText(couponName);
                mWaitingPayJourneyDetailChooseCouponDenomination.setText("-" + couponMoney + "元");
            }
        }
    }

    @Override
    public void onHistoryOrderDetailRequestSuccess(OrderDetailInfo info) {
        // Stores the order used by the payment and success paths. realPayMoney is taken from the
        // real cost total, which is the base of openPayPopWindow's calculation.
        orderInfo = info;
        driverPhoneNumber = orderInfo.getDriverPhone();
        realPayMoney = orderInfo.getRealCostTotal();
        refreshViewData(orderInfo);
    }

    @Override
    public void onHistoryOrderDetailRequestFailure(String errCode) {
        showToast(errorCodeToString(errCode));
    }

    @Override
    public void onUsableCouponByOrderIdRequestSuccess(ArrayList<CouponInfo> couponInfos) {
        // Preselects the first usable coupon, so the pay amount includes it by default until the
        // user picks another through the chooser.
        if (couponInfos != null && couponInfos.size() > 0) {
            mCouponInfos = couponInfos;
            couponName = mCouponInfos.get(0).getCouponName();
            couponId = mCouponInfos.get(0).getCouponId();
            couponMoney = mCouponInfos.get(0).getCouponDenomination();
            mWaitingPayJourneyDetailChooseCoupon.setText(couponName);
            mWaitingPayJourneyDetailChooseCouponDenomination.setText("-" + couponMoney + "元");
        } else {
            // Resets only the labels and the list; couponId, couponName and couponMoney keep any
            // earlier values.
            mWaitingPayJourneyDetailChooseCoupon.setText("");
            mWaitingPayJourneyDetailChooseCoupon.setHint("未使用代金券");
            mWaitingPayJourneyDetailChooseCouponDenomination.setText("");
            if (mCouponInfos != null) {
                mCouponInfos.clear();
            }
        }
    }

    @Override
    public void onUsableCouponByOrderIdRequestFailure() {
        // Performs the same reset as an empty result, so a failed coupon lookup shows the
        // no-coupon hint.
        mWaitingPayJourneyDetailChooseCoupon.setText("");
        mWaitingPayJourneyDetailChooseCoupon.setHint("未使用代金券");
        mWaitingPayJourneyDetailChooseCouponDenomination.setText("");
        if (mCouponInfos != null) {
            mCouponInfos.clear();
        }
    }

    @Override
    public void onRequestStart() {
        // All requests share this one dialog, so when requests overlap, the first to finish
        // dismisses it.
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
    public void onWalletPayOrderSuccess() {
        Intent intent = new Intent(WaitingPayJourneyDetailActivity.this,
                UserPayResultActivity.class);
        // The paid total is recorded as floor(finalMoney) from the last opened pay sheet. The
        // activity then finishes, so going back does not return to this unpaid view.
        orderInfo.setRealPayTotal((int) Math.floor(finalMoney));
        intent.putExtra("orderInfo", orderInfo);
        startActivity(intent);
        finish();
    }

    @Override
    public void onWalletPayOrderFailure(String errorCode) {
        final RePayDialog dialog = new RePayDialog(WaitingPayJourneyDetailActivity.this);
        // Only three error codes get a specific title, and any other code shows the dialog with
        // its default title. Both buttons only dismiss the dialog, so paying again goes through
        // the pay button.
        if ("err60011".equals(errorCode)) {
            dialog.setDialogTitle("支付失败,余额不足");
        } else if ("err60001".equals(errorCode)) {
            dialog.setDialogTitle("当前订单已支付");
        } else if ("err60010".equals(errorCode)) {
            dialog.setDialogTitle("支付失败,所选优惠券不可用");
        }
        dialog.show();
        dialog.setOnCancelPayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRePayClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /******************支付宝支付的回调**********************/

    @Override
    public void onAliPaySuccess() {
        // Follows the same steps as the wallet and WeChat success paths: toast, floored amount
        // into the order, result screen, then finish.
        showToast("支付成功");
        orderInfo.setRealPayTotal((int) Math.floor(finalMoney));
        Intent intent = new Intent(WaitingPayJourneyDetailActivity.this,
                UserPayResultActivity.class);
        intent.putExtra("orderInfo", orderInfo);
        startActivity(intent);
        finish();
    }

    @Override
    public void onAliPayFailure() {
        showToast("支付失败");
    }

    @Override
    public void onAliPaying() {
        // A pending result only informs the user; the page stays open and nothing is recorded.
        showToast("支付结果确认中");
    }

    /******************支付宝预支付的回调**********************/
    @Override
    public void onAliPrePaySuccess(String preParIdInfo) {
        // Passes the pre-pay string to the Alipay helper, with this activity as both context and
        // caller. This activity implements AliPayStatePresenter, whose outcome methods are
        // onAliPaySuccess, onAliPayFailure and onAliPaying.
        AliPayUtils.getDefault(this).pay(this, preParIdInfo);
    }

    @Override
    public void onAliPrePayFailure() {
        showToast("支付失败");
    }

    /*******************微信预支付的回调******************************/
    @Override
    public void onWeChatPrePaySuccess(GetPreParIdInfo info) {
        // WxPayUtils is given no result callback. This activity learns the WeChat outcome only
        // from MyApplication.isWXPaySuccessed the next time onStart runs.
        WxPayUtils.pay(this, info);
    }

    @Override
    public void onWeChatPrePayFailure() {
        showToast("支付失败");
    }

    @Override
    public void onReLogin(String errCode) {
        // Shows the error, clears the stored login through ExitLoginSuccess, opens the login
        // screen and closes this page.
        showToast(errorCodeToString(errCode));
        ExitLoginSuccess(WaitingPayJourneyDetailActivity.this);
        Intent intent = new Intent(WaitingPayJourneyDetailActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
