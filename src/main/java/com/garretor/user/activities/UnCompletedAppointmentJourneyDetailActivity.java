/*
 * Shows a booked ride order that is still open. The screen reads the order passed in the intent,
 * marks the pickup point on a Baidu map and fills the driver and address views. Each location fix,
 * arriving every five seconds between onResume and onPause, also requests the order detail and, in
 * states OS00003 to OS00005, the driver position. The detail reply goes to refreshViewData, which
 * switches buttons, popup text and spoken notices by order state; the position reply moves the
 * driver marker. For an order just placed, a two-minute countdown ends in a dialog that resends or
 * cancels it.
 */
package com.garretor.user.activities;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.garretor.user.R;
import com.garretor.user.constants.AppConstants;
import com.garretor.user.dialog.LoadingDialog;
import com.garretor.user.dialog.ReSendOrderDialog;
import com.garretor.user.entity.DriverPositionInfo;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.CancelOrderPresenter;
import com.garretor.user.presenter.DispatchOrderPresenter;
import com.garretor.user.presenter.FindDriverByIdPresenter;
import com.garretor.user.presenter.UnCompleteOrderDetailPresenter;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.views.RoundImageView;

import java.text.DecimalFormat;

/**
 * Acts as its own location listener and as the callback target of four presenter interfaces, so
 * ApiService replies arrive on the methods below. orderState, updated by those replies, decides
 * what each later reply, fix and click does.
 */
public class UnCompletedAppointmentJourneyDetailActivity extends BaseActivity implements BDLocationListener, UnCompleteOrderDetailPresenter, FindDriverByIdPresenter, DispatchOrderPresenter,CancelOrderPresenter {
    @Bind(R.id.unCompletedAppointmentJourneyDetailBack)
    ImageView mUnCompletedJourneyDetailBack;
    @Bind(R.id.unCompletedAppointmentJourneyDetailCancelOrder)
    TextView mUnCompletedJourneyDetailCancelOrder;
    @Bind(R.id.unCompletedAppointmentJourneyDetailDriverHeadImage)
    RoundImageView mDriverHeadImage;
    @Bind(R.id.unCompletedAppointmentJourneyDetailDriverName)
    TextView mDriverName;
    @Bind(R.id.unCompletedAppointmentJourneyDetailDriverNumber)
    TextView mDriverNumber;
    @Bind(R.id.unCompletedAppointmentJourneyDetailDriverCarType)
    TextView mDriverCarType;
    @Bind(R.id.unCompletedAppointmentJourneyDetailCloseDriverInfo)
    TextView mCloseDriverInfo;
    @Bind(R.id.unCompletedAppointmentJourneyDetailOpenDriverInfo)
    TextView mOpenDriverInfo;
    @Bind(R.id.unCompletedAppointmentJourneyDetailDriverInfoLayout)
    RelativeLayout mDriverInfoLayout;
    @Bind(R.id.unCompletedAppointmentJourneyDetailMapView)
    MapView mMapView;
    @Bind(R.id.unCompletedAppointmentJourneyDetailStartAddress)
    TextView mUnCompletedJourneyDetailStartAddress;
    @Bind(R.id.unCompletedAppointmentJourneyDetailEndAddress)
    TextView mUnCompletedJourneyDetailEndAddress;
    @Bind(R.id.unCompletedAppointmentJourneyDetailTitleName)
    TextView mUnCompletedAppointmentJourneyDetailTitleName;
    @Bind(R.id.unCompletedAppointmentJourneyDetailUseCarTime)
    TextView mUnCompletedAppointmentJourneyDetailUseCarTime;
    @Bind(R.id.driverServiceQuality)
    RatingBar mDriverServiceQuality;
    private LoadingDialog dialog;
    private ReSendOrderDialog reSendOrderDialog;
    private String driverPhoneNumber;
    private View popDialogLayout;
    private TextView mUnCompletedJourneyDetailPopDesc;

    /**
     * True until the first location fix, which centers the map on the pickup point once; later
     * fixes leave the camera wherever the user moved it.
     */
    private boolean isFirstLoc = true;
    /**
     * Last known order state code, read by setDriverInfo, the cancel screen extras, the locate
     * button and the polling in onReceiveLocation. For a newly placed order it stays null until
     * the first detail reply.
     */
    private String orderState;
    /**
     * Stays null when the intent carried no order, which stops both the polling in
     * onReceiveLocation and the countdown text in onTick.
     */
    private String orderId = null;
    private String serviceCarTypeId;
    private String startPosition;
    private String startPositionDetail;
    private String arrivePosition;
    private String arrivePositionDetail;
    /**
     * Pickup coordinates in degrees once initData has divided the stored values by 1E06; both are
     * zero until then.
     */
    private double startPositionLatitude;
    private double startPositionLongitude;
    /**
     * Driver coordinates from the last onFindDriverSuccess, used as returned; both are zero until
     * a reply arrives, which the locate button checks in state OS00005.
     */
    private double driverPositionLatitude;
    private double driverPositionLongitude;
    private String action;
    private CountDownTimer downTimer;
    /**
     * Set false on each countdown tick and true when the countdown ends or is cancelled.
     */
    private boolean isDownTimerFinished = false;
    private LocationClient mLocClient;
    private BaiduMap mBaiduMap;
    /**
     * Current pickup marker; addStartPositionMarker removes it before adding a new one, so only
     * one pickup marker is on the map.
     */
    private Overlay startPositionOverlay;

    /**
     * Current driver marker, replaced on each driver position reply.
     */
    private Overlay driverOverlay;
    /**
     * Each of these three flags records that its spoken notice has been given: refreshViewData
     * speaks only while the flag is false and then sets it, so a notice is not repeated on every
     * poll. isPickOrderSuccessed also lets the back key through.
     */
    private boolean isPickOrderSuccessed = false;
    private boolean isDriverComingPickPassenger = false;
    private boolean isDriverArrivedStartPosition = false;
    private String orderType;
    /**
     * 0 selects the plain fare text in refreshViewData; any other value adds the amount above the
     * package price.
     */
    private int chargeType;
    /**
     * Handles of the latest detail and driver-position requests, cancelled in onDestroy; each fix
     * overwrites them, so only the newest pair is cancelled.
     */
    private org.xutils.common.Callback.Cancelable JourneyDetailRequest;
    private org.xutils.common.Callback.Cancelable driverPositionRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_completed_appointment_journey_detail);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.unCompletedAppointmentJourneyDetailBack));
        // The popup view is inflated first so its text view exists before initData can start the
        // countdown that writes into it.
        initPopView();
        // initMap must run before initLocation and initData, because both use mBaiduMap, which
        // initMap sets.
        initMap();
        initLocation();
        initData();
    }

    /**
     * Inflates the popup layout once; the same view is reused for every info window, so callers
     * set its text and then only pick the point it is shown at.
     */
    private void initPopView() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popDialogLayout = inflater.inflate(R.layout.pop_dialog_layout, null);
        mUnCompletedJourneyDetailPopDesc = ButterKnife.findById(popDialogLayout, R.id.unCompletedJourneyDetailPopDesc);
    }

    /**
     * popHeight is the vertical offset of the window from the point; every caller passes -80.
     */
    private void showInfoWindow(LatLng pt, int popHeight) {
        InfoWindow infoWindow = new InfoWindow(popDialogLayout, pt, popHeight);
        mBaiduMap.showInfoWindow(infoWindow);
    }

    /**
     * Reads the order from the orderInfo extra, along with the intent action. Without an order it
     * only shows a toast, leaving orderId null so no polling or countdown text follows.
     */
    private void initData() {
        dialog = new LoadingDialog(this);

        // get Order Information by extras
        Intent intent = this.getIntent();
        action = intent.getAction();
        OrderDetailInfo orderInfo = intent.getParcelableExtra("orderInfo");

        if (orderInfo == null) {
            showToast("未获取到订单信息");
        } else {
            setActivityTitle(orderInfo.getOrderType());
            orderId = orderInfo.getOrderId();
            orderType = orderInfo.getOrderType();
            chargeType = orderInfo.getChargeType();
            serviceCarTypeId = orderInfo.getOrderCarTypeId();

            startPosition = orderInfo.getOrderBeginAddress();
            startPositionDetail = orderInfo.getOrderBeginAddressDetail();
            arrivePosition = orderInfo.getOrderTargetAddress();
            arrivePositionDetail = orderInfo.getOrderTargetAddressDetail();
            mUnCompletedAppointmentJourneyDetailUseCarTime.setText(orderInfo.getUseCarTime() + "   出发");

            BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.icon_call_car_start_position);
            OverlayOptions oo = new MarkerOptions().icon(bd).position(new LatLng(startPositionLatitude,startPositionLongitude));
            // Kept as the start marker, so that addStartPositionMarker below, once the start
            // coordinates are read, replaces it.
            startPositionOverlay = mBaiduMap.addOverlay(oo);

            // The AppointmentCallCarAction branch handles an order just placed: addresses show
            // with their detail in brackets, and the two-minute wait starts. Any other action
            // treats the order as already taken by a driver.
            if ("AppointmentCallCarAction".equals(action)) {
                //预约用车初始状态获取信息
                startPositionLatitude = orderInfo.getOrderBeginAddressLatitude()/1E06;
                // Stored coordinates are scaled whole numbers; for example, 39915000 / 1E06 gives
                // 39.915 degrees.
                startPositionLongitude = orderInfo.getOrderBeginAddressLongitude()/1E06;

                // For example, a start of Park with detail North Gate shows as Park(North Gate).
                mUnCompletedJourneyDetailStartAddress.setText(startPosition + "(" + startPositionDetail + ")");
                //目的地址
                if (TextUtils.isEmpty(arrivePosition)) {
                    mUnCompletedJourneyDetailEndAddress.setText("暂无");
                } else {
                    mUnCompletedJourneyDetailEndAddress.setText(arrivePosition + "(" + arrivePositionDetail + ")");
                }

                countDownTimer();
            } else {
                //接单后状态初始化地址信息
                orderState = orderInfo.getOrderState();
                //设置司机信息
                mOpenDriverInfo.setVisibility(View.VISIBLE);
                // Only the first character of the driver's name is shown, followed by a fixed
                // suffix.
                mDriverName.setText("司机:" + orderInfo.getDriverName().substring(0, 1) + "师傅");
                mDriverNumber.setText("工号:" + orderInfo.getDriverNo());
                mDriverCarType.setText(orderInfo.getCarNumber() + " " + orderInfo.getCarColor() + "-" + orderInfo.getCarBrand() + "-" + orderInfo.getOrderCarTypeName());
                driverPhoneNumber = orderInfo.getDriverPhone();
                mDriverServiceQuality.setRating(orderInfo.getDriverJudgeScore());

                // All three notice flags start true here, so refreshViewData gives none of the
                // spoken notices for an order that was already taken when the screen opened.
                isPickOrderSuccessed = true;
                isDriverComingPickPassenger = true;
                isDriverArrivedStartPosition = true;
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);

                startPositionLatitude = orderInfo.getOrderBeginAddressLatitude()/ 1E06;
                startPositionLongitude = orderInfo.getOrderBeginAddressLongitude()/ 1E06;

                driverPhoneNumber = orderInfo.getDriverPhone();
                // Unlike the new-order branch, addresses here are shown without their detail text.
                mUnCompletedJourneyDetailStartAddress.setText(startPosition);

                //目的地址
                if (TextUtils.isEmpty(arrivePosition)) {
                    mUnCompletedJourneyDetailEndAddress.setText("暂无");
                } else {
                    mUnCompletedJourneyDetailEndAddress.setText(arrivePosition);
                }
            }
            // Redraws the pickup marker at the coordinates just read, replacing the one added
            // above at 0,0.
            addStartPositionMarker();
        }
    }

    /**
     * Maps the order type code to the title text; an unknown code leaves the layout's own title in
     * place. Switching on a null String throws NullPointerException.
     */
    private void setActivityTitle(String orderType) {
        switch (orderType) {
            case "OT00002":
                mUnCompletedAppointmentJourneyDetailTitleName.setText("预约用车");
                break;
            case "OT00003":
                mUnCompletedAppointmentJourneyDetailTitleName.setText("接机用车");
                break;
            case "OT00004":
                mUnCompletedAppointmentJourneyDetailTitleName.setText("送机用车");
                break;
            case "OT00005":
                mUnCompletedAppointmentJourneyDetailTitleName.setText("半日租用车");
                break;
            case "OT00006":
                mUnCompletedAppointmentJourneyDetailTitleName.setText("全日租用车");
                break;
            default:
                break;
        }
    }

    /**
     * onFindDriverSuccess calls this again while the state is OS00003 or OS00004, and removes the
     * marker in other states.
     */
    private void addStartPositionMarker() {
        removeStartPositionMarker();
        BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.icon_call_car_start_position);
        OverlayOptions oo = new MarkerOptions().icon(bd).position(new LatLng(startPositionLatitude,startPositionLongitude));
        startPositionOverlay = mBaiduMap.addOverlay(oo);
    }
    private void removeStartPositionMarker() {
        if (startPositionOverlay != null) {
            startPositionOverlay.remove();
            startPositionOverlay = null;
        }
    }

    /**
     * Applies one detail reply. It stores the new state, closes the resend dialog once the order
     * has left OS00001, then sets the buttons, the driver card and the popup for that state.
     * States OS00007 to OS00010 close this screen, and OS00007 first opens the payment screen with
     * the order id. An unknown state only updates orderState.
     */
    private void refreshViewData(OrderDetailInfo orderInfo) {
        orderState = orderInfo.getOrderState();
        dismissReSendOrderDialog();
        switch (orderState) {
            case "OS00001":
                //发布订单
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.VISIBLE);
                break;
            case "OS00002":
                // This guard keeps the dispatch notice and card animation from repeating on every
                // five-second poll while the state stays OS00002.
                if (!isPickOrderSuccessed){
                    startSpeaking("已派单");
                    setDriverInfo(orderInfo);
                    isPickOrderSuccessed = true;
                }
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.VISIBLE);
                mUnCompletedJourneyDetailPopDesc.setText("已派单");
                // Here the popup sits on the pickup point; the later states anchor it on the
                // driver position instead.
                showInfoWindow(new LatLng(startPositionLatitude,startPositionLongitude), -80);
                break;
            case "OS00003":
                // 显示司机信息
                if (!isDriverComingPickPassenger) {
                    startSpeaking("司机已来接驾");
                    isDriverComingPickPassenger = true;
                }
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.VISIBLE);
                isPickOrderSuccessed = true;
                setDriverInfo(orderInfo);
                break;
            case "OS00004":
                // 显示司机已到达
                if (!isDriverArrivedStartPosition) {
                    startSpeaking("司机已到达");
                    isDriverArrivedStartPosition = true;
                }
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                isPickOrderSuccessed = true;
                setDriverInfo(orderInfo);
                mUnCompletedJourneyDetailPopDesc.setText("司机已到达");
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.VISIBLE);
                // Uses the last position from onFindDriverSuccess; before one arrives, this point
                // is 0,0.
                showInfoWindow(new LatLng(driverPositionLatitude,driverPositionLongitude), -80);
                break;
            case "OS00005":
                // 显示司机和车辆信息
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                isPickOrderSuccessed = true;
                setDriverInfo(orderInfo);
                // 隐藏取消订单
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.GONE);

                String costPrice = "";
                // A zero distance shows as 0.0; any other value prints the float as Java formats
                // it, so 12.5f shows 12.5.
                String realDistance = orderInfo.getRealDistance() == 0.0f?"0.0":orderInfo.getRealDistance()+"";
                // chargeType 0 shows distance, minutes and total; any other value also shows how
                // far the total exceeds the package price.
                if (chargeType == 0) {
                    costPrice = "已行驶<font color='#64B5F6'>" + realDistance + "</font>公里," +
                            "<font color='#64B5F6'>" + orderInfo.getRealDurationTime() + "</font>分钟,共计<font color='#64B5F6'>" +
                            orderInfo.getRealCostTotal() + "</font>元";
                } else {
                    String chaoChu;
                    // Worked case: a total of 125.5 and a package price of 100 give 25.5, which
                    // #####0.00 formats as 25.50; a total at or below the package price shows 0.
                    if ((orderInfo.getRealCostTotal() - orderInfo.getPackageFixPrice()) <= 0) {
                        chaoChu = "0";
                    } else {
                        DecimalFormat df = new DecimalFormat("#####0.00");
                        chaoChu = df.format(orderInfo.getRealCostTotal() - orderInfo.getPackageFixPrice());
                    }
                    costPrice = "已行驶<font color='#64B5F6'>" + realDistance + "</font>公里," +
                            "<font color='#64B5F6'>" + orderInfo.getRealDurationTime() + "</font>分钟,超出套餐价<font color='#64B5F6'>" + chaoChu
                            + "</font>元,共计<font color='#64B5F6'>"+orderInfo.getRealCostTotal() + "</font>元";
                }
                mUnCompletedJourneyDetailPopDesc.setText(Html.fromHtml(costPrice));
                showInfoWindow(new LatLng(driverPositionLatitude,driverPositionLongitude), -80);
                break;
            case "OS00006":
                // 显示司机和车辆信息
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                isPickOrderSuccessed = true;
                setDriverInfo(orderInfo);
                // 隐藏取消订单
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.GONE);
                mUnCompletedJourneyDetailPopDesc.setText("您已到达目的地");
                showInfoWindow(new LatLng(driverPositionLatitude,driverPositionLongitude), -80);
                break;
            case "OS00007":
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.GONE);
                isPickOrderSuccessed = true;
                setDriverInfo(orderInfo);
                //跳转到等待支付页面
                Intent payIntent = new Intent(this, WaitingPayJourneyDetailActivity.class);
                // The payment screen receives only the order id and must load the rest itself;
                // this screen finishes right after starting it.
                payIntent.putExtra("orderId", orderId);
                startActivity(payIntent);
                finish();
                break;
            case "OS00008":
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.GONE);
                isPickOrderSuccessed = true;
                finish();
                break;
            case "OS00009":
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.GONE);
                isPickOrderSuccessed = true;
                finish();
                break;
            case "OS00010":
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.GONE);
                isPickOrderSuccessed = true;
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Fills the driver card from a detail reply, using the car type name of the accepting driver
     * rather than the ordered one that initData shows. The card slides in when the state is
     * OS00002 or the layout is not VISIBLE, and the countdown is stopped because a driver is now
     * assigned.
     */
    private void setDriverInfo(OrderDetailInfo orderInfo) {
        mDriverName.setText("司机:" + orderInfo.getDriverName().substring(0, 1) + "师傅");
        mDriverNumber.setText("工号:" + orderInfo.getDriverNo());
        mDriverCarType.setText(orderInfo.getCarNumber() + " " + orderInfo.getCarColor() + "-" + orderInfo.getCarBrand() + "-" + orderInfo.getAcceptOrderCarTypeName());
        mDriverServiceQuality.setRating(orderInfo.getDriverJudgeScore());
        driverPhoneNumber = orderInfo.getDriverPhone();
        if (orderState.equals("OS00002") || !isDriverInfoLayoutShowing()) {
            showDriverInfoLayout();
        }
        cancelDownTimer();
    }

    /**
     * Slides the card from 200 pixels above its place down to it over 500 ms, and hides the open
     * button while the card is out.
     */
    private void showDriverInfoLayout() {
        mOpenDriverInfo.setVisibility(View.GONE);
        mDriverInfoLayout.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(mDriverInfoLayout, "TranslationY", -200, 0);
        animator.setInterpolator(new LinearOutSlowInInterpolator());
        animator.setDuration(500);
        animator.start();
    }

    /**
     * Moves the card 1000 pixels up rather than changing its visibility, so
     * isDriverInfoLayoutShowing still reports it as visible afterwards.
     */
    private void hideDriverInfoLayout() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mDriverInfoLayout, "TranslationY", 0, -1000);
        animator.setInterpolator(new LinearOutSlowInInterpolator());
        animator.setDuration(500);
        animator.start();
        mOpenDriverInfo.setVisibility(View.VISIBLE);
    }

    private boolean isDriverInfoLayoutShowing() {
        if (mDriverInfoLayout.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /*等待司机接单   2分钟超时未接单弹Dialog*/
    private void countDownTimer() {
        // Cancels any running countdown first, so a resend never leaves two timers writing to the
        // popup. The timer runs 120000 ms with 1000 ms ticks, and the popup shows whole seconds
        // left; for example, 119500 ms left shows 119.
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
        downTimer = new CountDownTimer(120000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isDownTimerFinished = false;
                if (orderId != null) {
                    String desc = "订单已发出,倒计时<font color='#ff0000'>" + millisUntilFinished / 1000 + "</font>秒";
                    mUnCompletedJourneyDetailPopDesc.setText(Html.fromHtml(desc));
                    showInfoWindow(new LatLng(startPositionLatitude,startPositionLongitude), -80);
                }
            }
            @Override
            public void onFinish() {
                // When time runs out with no driver, a dialog offers two choices: resend the order
                // or cancel it.
                isDownTimerFinished = true;
                //弹窗提示当前无司机接单
                reSendOrderDialog = new ReSendOrderDialog(UnCompletedAppointmentJourneyDetailActivity.this);
                reSendOrderDialog.show();
                //重新发单
                reSendOrderDialog.setOnResendOrderClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reSendOrderDialog.dismiss();
                        ApiService.getResendOrderAction(getCookieInfo(UnCompletedAppointmentJourneyDetailActivity.this), orderId, UnCompletedAppointmentJourneyDetailActivity.this);
                        // Resending restarts the two-minute wait at once, without waiting for the
                        // resend reply.
                        countDownTimer();
                    }
                });
                // 取消订单
                reSendOrderDialog.setOnCancelOrderClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reSendOrderDialog.dismiss();
                        // The cancel reason sent is the fixed no-driver text; onCancelOrderSuccess
                        // then closes the screen.
                        ApiService.getCoustomerCancelOrderAction(getCookieInfo(UnCompletedAppointmentJourneyDetailActivity.this), orderId, "无司机接单", UnCompletedAppointmentJourneyDetailActivity.this);
                    }
                });
            }
        };
        downTimer.start();
    }

    /**
     * Leaves the dialog up while the state is still OS00001, so a poll that only confirms the
     * order is unassigned does not close it; a null state counts as having left OS00001.
     */
    private void dismissReSendOrderDialog() {
        if (!"OS00001".equals(orderState)) {
            if (reSendOrderDialog != null && reSendOrderDialog.isShowing()) {
                reSendOrderDialog.dismiss();
            }
        }
    }

    /**
     * Also marks the countdown finished; when no timer is running, nothing changes.
     */
    private void cancelDownTimer() {
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
            isDownTimerFinished = true;
        }
    }

    /*百度地图设置*/
    private void initLocation() {
        // Registers this activity for location fixes and sets the options, but does not start the
        // client; onResume starts it. bd09ll gives Baidu coordinates that match the map, and the
        // 5000 ms scan span makes onReceiveLocation, and with it the order polling, run about
        // every five seconds.
        if (mLocClient == null) {
            mLocClient = new LocationClient(this);
        }
        mLocClient.registerLocationListener(this);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.showMapPoi(true);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        mLocClient.setLocOption(option);
    }
    private void initMap() {
        // Takes the BaiduMap from the map view, turns off the zoom and scale controls, shows
        // traffic, and hides the first ImageView child of the map view.
        mBaiduMap = mMapView.getMap();

        mMapView.showZoomControls(false);

        mMapView.showScaleControl(false);

        mBaiduMap.setTrafficEnabled(true);
        if (mBaiduMap == null) {
            mBaiduMap = mMapView.getMap();
        }
        int childCount = mMapView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = mMapView.getChildAt(i);
            if (child instanceof ImageView) {
                child.setVisibility(View.GONE);
                break;
            }
        }
    }
    /*点击事件监听*/
    @OnClick({R.id.unCompletedAppointmentJourneyDetailBack, R.id.unCompletedAppointmentJourneyDetailCancelOrder,
            R.id.unCompletedAppointmentJourneyDetailCallDriverPhone, R.id.unCompletedAppointmentJourneyDetailCloseDriverInfo,
            R.id.unCompletedAppointmentJourneyDetailOpenDriverInfo, R.id.unCompletedAppointmentJourneyDetailLocation})
    public void onClick(View view) {
        // Every bound click arrives here and is chosen by view id; the cancel screen receives the
        // state, type and chargeType it needs.
        switch (view.getId()) {
            case R.id.unCompletedAppointmentJourneyDetailBack:
                finish();
                break;
            case R.id.unCompletedAppointmentJourneyDetailCancelOrder:
                Intent intent = new Intent(this,CancelOrderReasonActivity.class);
                intent.putExtra("orderId",orderId);
                intent.putExtra("orderState",orderState);
                intent.putExtra("orderType",orderType);
                intent.putExtra("chargeType",chargeType);
                startActivity(intent);
                break;
            case R.id.unCompletedAppointmentJourneyDetailCallDriverPhone:
                //call Phone
                try {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call; a failure to start it shows a toast.
                    Intent telIntent = new Intent();
                    telIntent.setAction(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + driverPhoneNumber);
                    telIntent.setData(data);
                    startActivity(telIntent);
                } catch (Exception e) {
                    showToast("获取司机电话异常");
                    e.printStackTrace();
                }
                break;
            case R.id.unCompletedAppointmentJourneyDetailCloseDriverInfo:
                hideDriverInfoLayout();
                break;
            case R.id.unCompletedAppointmentJourneyDetailOpenDriverInfo:
                showDriverInfoLayout();
                break;
            case R.id.unCompletedAppointmentJourneyDetailLocation :
                LatLng ll;
                // In OS00005 the locate button centers on the driver, and does nothing until a
                // driver position has arrived; in any other state it centers on the pickup point.
                if ("OS00005".equals(orderState)) {
                    if (driverPositionLatitude != 0 && driverPositionLongitude != 0) {
                        ll = new LatLng(driverPositionLatitude,driverPositionLongitude);
                    } else {
                        break;
                    }
                } else {
                    ll = new LatLng(startPositionLatitude, startPositionLongitude);
                }

                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(AppConstants.MAP_SCALE);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                break;
        }
    }
    /**
     * The fix itself is not drawn or stored: the first one only centers the map on the pickup
     * point. Each fix with an order id requests the order detail, and in states OS00003 to OS00005
     * also the driver position, so this callback is the screen's five-second poll.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (isFirstLoc) {
            isFirstLoc = false;
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(startPositionLatitude, startPositionLongitude)).zoom(AppConstants.MAP_SCALE);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
        //接口获取信息
        if (!TextUtils.isEmpty(orderId)) {
            JourneyDetailRequest = ApiService.getUncompletedJourneyDetailAction(BaseActivity.getCookieInfo(this), orderId, this);
            if ("OS00003".equals(orderState) || "OS00004".equals(orderState) || "OS00005".equals(orderState)) {
                driverPositionRequest = ApiService.findDriverPositionByOrderId(BaseActivity.getCookieInfo(this), orderId, this);
            }
        }
    }
    /*生命周期*/
    @Override
    protected void onPause() {
        // Stopping the client on pause also stops the polling until onResume starts it again.
        mMapView.onPause();
        super.onPause();
        if (mLocClient != null) {
            mLocClient.stop();
        }
    }
    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        // 在activity执行onResume时必须调用mMapView. onResume ()
        if (mLocClient != null) {
            mLocClient.start();
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
    /**
     * Stops the countdown and cancels the latest pending detail and position requests when the
     * screen goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocClient = null;
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        cancelDownTimer();
        if (JourneyDetailRequest != null) {
            JourneyDetailRequest.cancel();
        }
        if (driverPositionRequest != null) {
            driverPositionRequest.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reaches the default handling only after a driver has taken the order;
        // before that it returns false without calling super, as it does for every other key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && isPickOrderSuccessed) {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /*获取Order信息*/
    @Override
    public void onUnCompleteOrderDetailRequestSuccess(OrderDetailInfo orderInfo) {
        // Every poll reply runs the full state switch in refreshViewData.
        refreshViewData(orderInfo);
    }
    @Override
    public void onUnCompleteOrderDetailRequestFailure() {

    }

    @Override
    public void onRequestStart() {

    }
    @Override
    public void onRequestError() {

    }
    @Override
    public void onRequestFinish() {

    }

    /**
     * Replaces the driver marker with one at the new position. In OS00003 and OS00004 the pickup
     * marker is drawn too, and in OS00003 the popup shows the distance and an arrival estimate of
     * duration/60 + 1 minutes. For a whole-number duration, 150 gives 3 and anything under 60
     * gives 1. In other states the pickup marker is removed.
     */
    @Override
    public void onFindDriverSuccess(DriverPositionInfo info) {
        if (driverOverlay != null) {
            driverOverlay.remove();
            driverOverlay = null;
        }
        driverPositionLatitude = info.getLatitude();
        driverPositionLongitude = info.getLongitude();
        BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.icon_car_map_idle);
        OverlayOptions oo = new MarkerOptions().icon(bd).position(new LatLng(driverPositionLatitude,driverPositionLongitude));
        driverOverlay = mBaiduMap.addOverlay(oo);

        if ("OS00003".equals(orderState) || "OS00004".equals(orderState)) {
            addStartPositionMarker();
            if ("OS00003".equals(orderState)) {
                String desc = "当前司机距您约<font color='#64B5F6'>" + info.getDistanceText() + "</font>,预计<font color='#64B5F6'>" + (info.getDuration()/60 + 1) + "分钟</font>后到达";
                mUnCompletedJourneyDetailPopDesc.setText(Html.fromHtml(desc));
                showInfoWindow(new LatLng(driverPositionLatitude, driverPositionLongitude), -80);
            }
        } else {
            removeStartPositionMarker();
        }
    }

    @Override
    public void onFindDriverFailure() {

    }

    /**
     * A confirmed cancel, whether from the no-driver dialog or elsewhere, closes the screen.
     */
    @Override
    public void onCancelOrderSuccess() {
        finish();
    }

    @Override
    public void onCancelOrderFailure() {
        showToast("取消订单失败");
    }

    /**
     * Only the state is taken from a resend reply; the views change on the next detail poll.
     */
    @Override
    public void onDispatchOrderSuccess(OrderDetailInfo orderInfo) {
        orderState = orderInfo.getOrderState();
    }

    /**
     * Shows the error text, clears the login, opens the login screen and closes this one.
     */
    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
