/*
 * Shows the details of one finished order, fetched from the server by the order id passed in the
 * launching intent. onCreate binds the views and starts the request. The success callback stores
 * the order and the driver's phone number, then fills every view from it. The click handler reads
 * that stored state to dial the driver, collect the driver, open a cost-rule screen or go to the
 * evaluation screen. Until the request succeeds, those actions show a toast instead. Loading,
 * error and forced re-login are handled through the presenter callbacks.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.CollectionDriverPresenter;
import com.garretor.user.presenter.HistoryOrderDetailPresenter;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.views.RoundImageView;

import java.text.DecimalFormat;

/**
 * 已完成订单 详情
 */
public class HistoryJourneyDetailActivity extends BaseActivity implements HistoryOrderDetailPresenter, CollectionDriverPresenter {

    //司机头像
    @Bind(R.id.historyJourneyDetailDriverImage)
    RoundImageView mHistoryJourneyDetailDriverImage;
    //司机师傅车牌
    @Bind(R.id.historyJourneyDetailDriverInfo)
    TextView mHistoryJourneyDetailDriverInfo;
    //订单编号
    @Bind(R.id.historyJourneyDetailNumber)
    TextView mHistoryJourneyDetailNumber;
    //订单类型
    @Bind(R.id.historyJourneyDetailType)
    TextView mHistoryJourneyDetailType;
    //出发点
    @Bind(R.id.historyJourneyDetailStartPosition)
    TextView mHistoryJourneyDetailStartPosition;
    //到达点
    @Bind(R.id.historyJourneyDetailArrivePosition)
    TextView mHistoryJourneyDetailArrivePosition;
    //预约时间
    @Bind(R.id.historyJourneyDetailUseCarTime)
    TextView mHistoryJourneyDetailUseCarTime;
    //行程信息
    @Bind(R.id.historyJourneyDetailTotalDistance)
    TextView mHistoryJourneyDetailTotalDistance;
    //服务时长
    @Bind(R.id.historyJourneyDetailTotalDuration)
    TextView mHistoryJourneyDetailTotalDuration;
    //开始---结束时间
    @Bind(R.id.historyJourneyDetailTime)
    TextView mHistoryJourneyDetailTime;
    //支付状态
    @Bind(R.id.historyJourneyDetailPayStatus)
    TextView mHistoryJourneyDetailPayStatus;
    //总费用
    @Bind(R.id.historyJourneyDetailTotalCost)
    TextView mHistoryJourneyDetailTotalCost;
    //评价
    @Bind(R.id.historyJourneyDetailEvaluation)
    TextView mHistoryJourneyDetailEvaluation;
    //服务态度评价
    @Bind(R.id.historyJourneyDetailAttitude)
    RatingBar mHistoryJourneyDetailAttitude;
    //总费用明细
    @Bind(R.id.historyJourneyDetailTotalCostDetailLayout)
    RelativeLayout mHistoryJourneyDetailTotalCostDetailLayout;
    //收藏司机image
    @Bind(R.id.historyJourneyDetailCollectionDriverImage)
    ImageView mHistoryJourneyDetailCollectionDriverImage;
    //收藏司机text
    @Bind(R.id.historyJourneyDetailCollectionDriver)
    TextView mHistoryJourneyDetailCollectionDriver;

    //Loading框
    private LoadingDialog dialog;

    /**
     * Null until onHistoryOrderDetailRequestSuccess runs. The click branches that need it check
     * for null first.
     */
    private OrderDetailInfo orderInfo;

    //司机手机号码
    private String driverPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_journey_detail);
        // Binding must follow setContentView, because the binder looks views up in the layout just
        // set.
        ButterKnife.bind(this);

        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.historyJourneyDetailBack));

        // The request is started here, so the views keep their layout defaults until the success
        // callback fills them.
        initData();

        setSwipeBackEnable(true);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // This is the only input the screen needs from its caller. A missing extra yields null,
        // which is sent to the server as is.
        String orderId = getIntent().getStringExtra("orderId");
        // The dialog is created before the request is sent because onRequestStart and
        // onRequestFinish show and dismiss it.
        dialog = new LoadingDialog(this);
        // This activity is passed as the presenter, so all results come back through the callback
        // methods below.
        ApiService.getOrderDetailAction(getCookieInfo(this), orderId, this);
    }

    /**
     * 刷新页面信息
     */
    private void refreshViewData(OrderDetailInfo info) {
        //师傅名称和车牌号码
        if (TextUtils.isEmpty(info.getDriverName()) || TextUtils.isEmpty(info.getCarNumber())) {
            // Either name or plate missing hides both, rather than showing a partial line.
            mHistoryJourneyDetailDriverInfo.setText("暂无司机信息");
        } else {
            String orderDriverName = info.getDriverName();
            // Only the first character of the driver's name is kept, followed by the honorific and
            // the plate. A two-character name such as "张三" becomes "张师傅 " and then the plate.
            mHistoryJourneyDetailDriverInfo.setText(orderDriverName.substring(0, 1) + "师傅 " + info.getCarNumber());
        }
        //付款总计
        SpannableStringBuilder ssb = new SpannableStringBuilder(new DecimalFormat("######0").format(orderInfo.getRealPayTotal()) + "元");
        // 30 with dip=true means 30 density-independent pixels, so the amount keeps the same
        // physical size on any screen density.
        AbsoluteSizeSpan amountSize = new AbsoluteSizeSpan(30, true);
        // The span ends one character early, so it enlarges only the digits and leaves the
        // trailing "元" at normal size. The pattern "######0" rounds to a whole number, so 36.4
        // becomes "36元" and the span covers "36".
        ssb.setSpan(amountSize, 0, ssb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mHistoryJourneyDetailTotalCost.setText(ssb);
        mHistoryJourneyDetailPayStatus.setText("已支付");
        //订单编号
        mHistoryJourneyDetailNumber.setText("订单编号: " + info.getOrderNo());
        //出发点
        mHistoryJourneyDetailStartPosition.setText(info.getOrderBeginAddress());
        //到达点
        mHistoryJourneyDetailArrivePosition.setText(TextUtils.isEmpty(info.getOrderTargetAddress()) ? "暂无":info.getOrderTargetAddress());
        //预约时间,非立即单显示
        if (!"OT00001".equals(info.getOrderType())){
            // The reservation time is shown only when the order type is not OT00001, the type
            // labelled "立即单" below. For that type, the view keeps whatever visibility the layout
            // gives it.
            mHistoryJourneyDetailUseCarTime.setVisibility(View.VISIBLE);
            mHistoryJourneyDetailUseCarTime.setText(info.getUseCarTime() + "  (预约时间)");
        }
        //订单类型
        mHistoryJourneyDetailType.setText(getOrderTypeText(info.getOrderType()));
        //订单开始---结束时间
        mHistoryJourneyDetailTime.setText(info.getOrderCreateTime() + "(下单) -- " + info.getEndServiceTime()+"(结束)");
        //总路程公里数
        if (info.getRealDistance() == 0)
            mHistoryJourneyDetailTotalDistance.setText("总距离:暂无");
        else
            mHistoryJourneyDetailTotalDistance.setText("行程" + info.getRealDistance() + "公里");
        //总时长
        if (info.getRealDurationTime() == 0)
            mHistoryJourneyDetailTotalDuration.setText("总时长:暂无");
        else
            mHistoryJourneyDetailTotalDuration.setText("共计" + info.getRealDurationTime() + "分钟");
        //服务态度评分
        if (info.getCommentQuality() == 0) {
            // A quality score of 0 is read as "not yet rated". The stars are hidden, and the
            // evaluation text becomes an underlined prompt. onClick recognises that prompt by its
            // "点击去评价" text.
            mHistoryJourneyDetailAttitude.setVisibility(View.GONE);
            mHistoryJourneyDetailEvaluation.setText("暂无评价,点击去评价");
            mHistoryJourneyDetailEvaluation.setTextColor(getResources().getColor(R.color.actionBarColor));
            mHistoryJourneyDetailEvaluation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mHistoryJourneyDetailEvaluation.getPaint().setAntiAlias(true);//去掉锯齿
        } else {
            // The score sets the number of stars shown. For example, a score of 4 displays four
            // stars.
            mHistoryJourneyDetailAttitude.setNumStars(info.getCommentQuality());
            mHistoryJourneyDetailAttitude.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(info.getCommentContent()))
                mHistoryJourneyDetailEvaluation.setVisibility(View.GONE);
            else
                mHistoryJourneyDetailEvaluation.setText("您的评价:" + info.getCommentContent());
        }

        // The cost-detail row appears only once order data has arrived.
        mHistoryJourneyDetailTotalCostDetailLayout.setVisibility(View.VISIBLE);

    }

    /**
     * 获得订单类型
     */
    private String getOrderTypeText(String orderType) {
        // Maps the six known order-type codes to their display labels. Any other code, including
        // null, gives an empty string.
        return "OT00001".equals(orderType) ? "立即单" : "OT00002".equals(orderType) ? "预约单" : "OT00003".equals(orderType) ? "接机单" :
                "OT00004".equals(orderType) ? "送机单" : "OT00005".equals(orderType) ? "半日租单" : "OT00006".equals(orderType) ? "全日租单" : "";
    }

    /**
     * One handler serves all five clickable ids and branches on the id of the clicked view.
     */
    @OnClick({R.id.historyJourneyDetailCollectionDriverLayout, R.id.historyJourneyDetailTotalCostDetail, R.id.historyJourneyDetailBack, R.id.historyJourneyDetailCallDriver, R.id.historyJourneyDetailEvaluation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.historyJourneyDetailBack:
                finish();
                break;
            case R.id.historyJourneyDetailCollectionDriverLayout:
                // orderInfo is still null if the detail request has not succeeded, so collecting
                // is refused with a toast.
                if (orderInfo == null) {
                    showToast("未获取到订单信息");
                    return;
                }
                // The result arrives through onCollectionDriverSuccess or
                // onCollectionDriverFailure.
                ApiService.collectionDriverAction(getCookieInfo(this), getCustomerId(this), orderInfo.getDriverId(), this);

                break;
            case R.id.historyJourneyDetailCallDriver:
                // driverPhoneNumber is set only in the success callback, so before that it is null
                // and this toast is shown.
                if (TextUtils.isEmpty(driverPhoneNumber)) {
                    showToast("暂无司机手机号");
                    return;
                }
                try {
                    Intent intent = new Intent();
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call. Starting it can throw if no app handles the intent, which the
                    // catch turns into a toast.
                    intent.setAction(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + driverPhoneNumber);
                    intent.setData(data);
                    startActivity(intent);
                } catch (Exception e) {
                    showToast("获取司机电话异常");
                    e.printStackTrace();
                }
                break;
            case R.id.historyJourneyDetailTotalCostDetail:
                if (orderInfo == null) {
                    showToast("未获取到订单信息");
                    return;
                }
                Intent intent;
                //计费方式 0非打包, 其他为打包
                if (orderInfo.getChargeType() == 0) {
                    // A chargeType of 0 opens the ordinary cost-rule screen. Any other value opens
                    // the package cost-rule screen.
                    intent = new Intent(this, CostRuleActivity.class);
                } else {
                    intent = new Intent(this, PackageCostRuleActivity.class);
                }
                // This putExtra overload only accepts a Serializable or Parcelable value, so
                // OrderDetailInfo must be one of them.
                intent.putExtra("orderInfo", orderInfo);
                startActivity(intent);
                break;
            case R.id.historyJourneyDetailEvaluation:
                // The evaluation screen opens only while the text holds the unrated prompt set in
                // refreshViewData. Once a comment is shown, clicks do nothing. This screen then
                // finishes, so returning from the evaluation does not show stale data.
                if (mHistoryJourneyDetailEvaluation.getText().toString().trim().contains("点击去评价")) {
                    intent = new Intent(this, EvaluationActivity.class);
                    intent.putExtra("orderInfo", orderInfo);
                    startActivity(intent);
                    finish();
                }
                break;

        }
    }

    @Override
    public void onHistoryOrderDetailRequestSuccess(OrderDetailInfo orderDetailInfo) {
        // The field must be set before refreshViewData, which reads orderInfo for the pay total in
        // addition to its parameter.
        this.orderInfo = orderDetailInfo;
        this.driverPhoneNumber = orderInfo.getDriverPhone();
        refreshViewData(orderInfo);

    }

    @Override
    public void onHistoryOrderDetailRequestFailure(String errorCode) {
        showToast(errorCodeToString(errorCode));
    }

    @Override
    public void onRequestStart() {
        // Relies on initData having created the dialog before the request was issued.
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
        // Clears the local login state, then sends the user to the login screen and closes this
        // one.
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCollectionDriverSuccess() {
        // Marks the driver as collected: the icon changes and the label turns to "已收藏" in the
        // fixed colour.
        mHistoryJourneyDetailCollectionDriverImage.setImageResource(R.drawable.icon_collection_driver);
        mHistoryJourneyDetailCollectionDriver.setText("已收藏");
        mHistoryJourneyDetailCollectionDriver.setTextColor(Color.parseColor("#FF5964"));
        showToast("收藏司机成功");
    }

    @Override
    public void onCollectionDriverFailure() {
        // A failure response is shown as the driver already being collected, and the view is
        // switched to the same collected state as on success.
        showToast("已收藏该司机");
        mHistoryJourneyDetailCollectionDriverImage.setImageResource(R.drawable.icon_collection_driver);
        mHistoryJourneyDetailCollectionDriver.setText("已收藏");
        mHistoryJourneyDetailCollectionDriver.setTextColor(Color.parseColor("#FF5964"));
        showToast("收藏司机成功");
    }
}
