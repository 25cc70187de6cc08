/*
 * Tracks one ride order on a map screen, from dispatch until the screen hands off or closes. The
 * order arrives as a parcelable in the launching intent. initData fills fields and places the
 * start marker. For the immediate-call action it also starts a two-minute wait countdown that ends
 * in a resend-or-cancel dialog. Each location fix, every 5 s while resumed, triggers a server
 * request for the order detail, and in some states one for the driver's position. The presenter
 * callbacks then update the driver card, the markers and the map pop-up text, speak state changes,
 * or leave the screen. Flags shared between these callbacks hold back the back key until a driver
 * takes the order, and limit how often each spoken notice plays.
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
 * 即时叫车的未完成行程详情页
 */
public class UnCompletedImmediatelyJourneyDetailActivity extends BaseActivity implements BDLocationListener,
        UnCompleteOrderDetailPresenter,
        FindDriverByIdPresenter,
        DispatchOrderPresenter ,CancelOrderPresenter{

    /**
     * Filled by the generated binder during ButterKnife.bind in onCreate, and nulled again by its
     * unbind.
     */
    @Bind(R.id.unCompletedJourneyDetailBack)
    ImageView mUnCompletedJourneyDetailBack;
    @Bind(R.id.unCompletedJourneyDetailCancelOrder)
    TextView mUnCompletedJourneyDetailCancelOrder;
    @Bind(R.id.driverHeadImage)
    RoundImageView mDriverHeadImage;
    @Bind(R.id.driverName)
    TextView mDriverName;
    @Bind(R.id.driverNumber)
    TextView mDriverNumber;
    @Bind(R.id.driverCarType)
    TextView mDriverCarType;
    @Bind(R.id.openDriverInfo)
    TextView mOpenDriverInfo;
    @Bind(R.id.driverInfoLayout)
    RelativeLayout mDriverInfoLayout;
    @Bind(R.id.unCompletedJourneyDetailMapView)
    MapView mMapView;
    @Bind(R.id.unCompletedJourneyDetailStartAddress)
    TextView mUnCompletedJourneyDetailStartAddress;
    @Bind(R.id.unCompletedJourneyDetailEndAddress)
    TextView mUnCompletedJourneyDetailEndAddress;
    @Bind(R.id.driverServiceQuality)
    RatingBar mDriverServiceQuality;

    /**
     * Taken from mMapView in initMap. initMap must therefore run before initLocation and before
     * any marker or info-window call.
     */
    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;

    //起始地经纬度
    private double startPositionLongitude;
    private double startPositionLatitude;
    private String startPosition;
    //目的地
    private String arrivePosition;
    //起始地详细信息
    private String startPositionDetail;
    //目的地详细信息
    private String arrivePositionDetail;
    //司机经纬度
    private double driverPositionLongitude;
    private double driverPositionLatitude;

    /**
     * Only the first location fix recentres the map. Later fixes just trigger server polling.
     */
    private boolean isFirstLoc = true;

    /**
     * Both overlays are kept so they can be removed before being re-added. Without the removal,
     * every poll would stack another marker.
     */
    private Overlay startPositionOverlay;
    private Overlay driverOverlay;

    //地图弹出窗口
    private View popDialogLayout;
    /**
     * Lives inside popDialogLayout. Every pop-up message is written here, and showInfoWindow then
     * shows that same layout at a new point.
     */
    private TextView mUnCompletedJourneyDetailPopDesc;

    /**
     * Stays null when the intent has no order info. In that case countdown ticks skip the pop-up
     * and onReceiveLocation sends no requests.
     */
    private String orderId = null;
    private String driverPhoneNumber;
    /**
     * Set from the intent only in the non-immediate branch; otherwise it comes from the server via
     * refreshViewData or onDispatchOrderSuccess. It decides which requests a location fix sends
     * and where the location button centres the map.
     */
    private String orderState;

    //用来标识当前的Action是否为即时叫车
    private String action;

    private String orderType;
    private String serviceCarTypeId;
    /**
     * A value of 0 selects the plain fare text in refreshViewData; any other value adds the
     * surcharge over the package price. The value is also passed on to the cancel screen.
     */
    private int chargeType;

    //从服务器获取未完成订单详情的请求
    private org.xutils.common.Callback.Cancelable JourneyDetailRequest;

    //从服务器端获取订单中司机实时位置的请求
    private org.xutils.common.Callback.Cancelable driverPositionRequest;


    //订单侯车倒计时
    private CountDownTimer downTimer;

    //重发叫车和取消叫车的dialog
    private ReSendOrderDialog reSendOrderDialog;

    //标志位，倒计时是否已结束
    private boolean isDownTimerFinished = false;
    //标志位，司机接单成功前禁止返回
    private boolean isPickOrderSuccessed = false;

    //标志位，当司机来接驾后，要向乘客语音播报一次司机已来接驾的消息
    private boolean isDriverComingPickPassenger = false;
    //标志位，当司机到达上车地点后，要向乘客语音播报一次司机已到达上车地点的消息
    private boolean isDriverArrivedStartPosition = false;

    /**
     * Steps run in dependency order. Binding comes first so the views exist. initPopView precedes
     * initData because the countdown writes pop-up text. initMap precedes initLocation and
     * initData because both use mBaiduMap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_un_completed_journey_detail);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.unCompletedJourneyDetailBack));
        initPopView();
        initMap();
        initLocation();
        initData();
    }

    /**
     * Inflated with no parent, so the layout never joins the activity's view tree and appears only
     * inside an InfoWindow.
     */
    private void initPopView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popDialogLayout = inflater.inflate(R.layout.pop_dialog_layout, null);

        mUnCompletedJourneyDetailPopDesc = ButterKnife.findById(popDialogLayout, R.id.unCompletedJourneyDetailPopDesc);
    }

    /**
     * y is the vertical offset handed to the InfoWindow. Every caller in this class passes -80.
     */
    private void showInfoWindow(LatLng latlng, int y) {
        InfoWindow infoWindow = new InfoWindow(popDialogLayout, latlng, y);
        // 显示InfoWindow
        mBaiduMap.showInfoWindow(infoWindow);
    }

    private void initData() {
        Intent intent = getIntent();

        action = intent.getAction();

        // When the extra is missing, only a toast is shown. All fields keep their defaults,
        // orderId stays null, and no start marker is added.
        OrderDetailInfo info = intent.getParcelableExtra("orderInfo");

        if (info == null) {
            showToast("未获取到订单信息");
        } else {
            orderId = info.getOrderId();
            orderType = info.getOrderType();
            startPosition = info.getOrderBeginAddress();
            startPositionDetail = info.getOrderBeginAddressDetail();
            arrivePosition = info.getOrderTargetAddress();
            arrivePositionDetail = info.getOrderTargetAddressDetail();
            serviceCarTypeId = info.getOrderCarTypeId();
            chargeType = info.getChargeType();

            // For the immediate-call action, addresses show with their details in parentheses and
            // the countdown starts. Other actions set all three flags to true, so refreshViewData
            // speaks none of its guarded notices and the back key works at once.
            if ("ImmediatelyCallCarAction".equals(action)) {
                // Coordinates arrive scaled by one million. For example, 39915000 / 1E6 gives
                // 39.915 degrees.
                startPositionLatitude = info.getOrderBeginAddressLatitude() / 1E6;
                startPositionLongitude = info.getOrderBeginAddressLongitude() / 1E6;
                mUnCompletedJourneyDetailStartAddress.setText(startPosition + "(" + startPositionDetail + ")");
                mUnCompletedJourneyDetailEndAddress.setText(arrivePosition + "(" + arrivePositionDetail + ")");

                countDownTimer();
            } else {
                orderState = info.getOrderState();
                mOpenDriverInfo.setVisibility(View.VISIBLE);
                // substring(0, 1) keeps only the first character of the driver's name, then
                // appends a title.
                mDriverName.setText("司机:" + (info.getDriverName()).substring(0, 1) + "师傅");
                mDriverNumber.setText("工号:" + info.getDriverNo());
                mDriverCarType.setText(info.getCarNumber() + " " + info.getCarColor() + "-" + info.getCarBrand() + "-" + info.getOrderCarTypeName());
                driverPhoneNumber = info.getDriverPhone();

                isPickOrderSuccessed = true;

                isDriverComingPickPassenger = true;
                isDriverArrivedStartPosition = true;
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                startPositionLatitude = info.getOrderBeginAddressLatitude() / 1E6;
                startPositionLongitude = info.getOrderBeginAddressLongitude() / 1E6;
                driverPhoneNumber = info.getDriverPhone();
                mUnCompletedJourneyDetailStartAddress.setText(startPosition);
                mUnCompletedJourneyDetailEndAddress.setText(arrivePosition);
                mDriverServiceQuality.setRating(info.getDriverJudgeScore());
            }
            // Runs after both branches because the marker uses the start coordinates each branch
            // has just set.
            addStartPositionMarker();
        }
    }

    /**
     * Runs on every order-detail poll result. A state code not listed in the switch changes
     * nothing except possibly closing the resend dialog.
     */
    private void refreshViewData(OrderDetailInfo info) {

        orderState = info.getOrderState();

        // Must come after orderState is updated, because the dismissal checks the new state.
        dismissReSendOrderDialog();

        switch (orderState) {
            case "OS00001":
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.VISIBLE);
                break;

            case "OS00002":
                // The flag is set after speaking, so polling every 5 s announces acceptance only
                // once.
                if(!isPickOrderSuccessed){
                    startSpeaking("司机已接单");
                }
                // setDriverInfo also cancels the countdown, so an accepted order stops the
                // two-minute wait.
                setDriverInfo(info);

                isPickOrderSuccessed = true;

                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.VISIBLE);
                break;

            case "OS00003":
                // Speaking is guarded by the flag, which the immediate-call path starts as false.
                if(!isDriverComingPickPassenger){
                    startSpeaking("司机已来接驾");

                }
                isDriverComingPickPassenger = true;

                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.VISIBLE);

                isPickOrderSuccessed = true;

                setDriverInfo(info);
                break;

            case "OS00004":
                // The flag is set inside the if, so the arrival notice plays once per screen.
                if(!isDriverArrivedStartPosition) {
                    startSpeaking("司机已到达");
                    isDriverArrivedStartPosition = true;
                }
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.VISIBLE);

                isPickOrderSuccessed = true;

                setDriverInfo(info);
                mUnCompletedJourneyDetailPopDesc.setText("司机已到达");
                // Uses the last driver position from onFindDriverSuccess. If no position has
                // arrived yet, both coordinates are still 0.
                showInfoWindow(new LatLng(driverPositionLatitude,driverPositionLongitude),-80);
                break;

            case "OS00005":

                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);

                isPickOrderSuccessed = true;

                setDriverInfo(info);

                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.GONE);
                float realDistanceRaw = info.getRealDistance();
                // A zero distance shows as "0.00" instead of the "0.0" String.valueOf would give.
                // Any other value prints as-is, so 3.5f shows "3.5".
                String realDistance = realDistanceRaw == 0.00 ? "0.00" : String.valueOf(realDistanceRaw);
                String desc;
                if(chargeType == 0){
                    desc = "已行驶<font color='#64B5F6'>" + realDistance + "</font>公里,<font color='#64B5F6'>" +
                            info.getRealDurationTime() + "</font>分钟," +
                            "共计<font color='#64B5F6'>" + info.getRealCostTotal() + "</font>元";
                }else {
                    // Surcharge above the package price. For example, a 58.5 total against a 50
                    // package gives "8.5", a 50.5 total "0.5", and any total at or below the
                    // package gives "0".
                    String overPrice = info.getRealCostTotal() - info.getPackageFixPrice() <= 0
                            ? "0" : (new DecimalFormat("0.##")).format(info.getRealCostTotal() - info.getPackageFixPrice());
                    desc = "已行驶<font color='#64B5F6'>" + realDistance + "</font>公里,<font color='#64B5F6'>" +
                            info.getRealDurationTime() + "</font>分钟,超出套餐价<font color='#64B5F6'>" + overPrice
                            + "</font>元,共计<font color='#64B5F6'>" + info.getRealCostTotal() + "</font>元";
                }

                mUnCompletedJourneyDetailPopDesc.setText(Html.fromHtml(desc));
                showInfoWindow(new LatLng(driverPositionLatitude,driverPositionLongitude),-80);
                break;

            case "OS00006":

                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                isPickOrderSuccessed = true;
                setDriverInfo(info);
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.GONE);
                mUnCompletedJourneyDetailPopDesc.setText("您已到达目的地");
                showInfoWindow(new LatLng(driverPositionLatitude,driverPositionLongitude),-80);
                break;

            case "OS00007":
                mUnCompletedJourneyDetailBack.setVisibility(View.VISIBLE);
                mUnCompletedJourneyDetailCancelOrder.setVisibility(View.GONE);
                isPickOrderSuccessed = true;
                setDriverInfo(info);

                // The waiting-pay screen receives only the order id, and this screen then closes.
                Intent intent = new Intent(UnCompletedImmediatelyJourneyDetailActivity.this,WaitingPayJourneyDetailActivity.class);
                intent.putExtra("orderId",orderId);
                startActivity(intent);
                finish();
                break;

            case "OS00008":

                // These three states all close the screen right after updating the back button,
                // the cancel button and the flag.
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
        }
    }

    /**
     * Fills the driver card, stores the phone number for the call button, slides the card in if
     * needed and stops the countdown. It uses the accepted car type name, whereas initData uses
     * the ordered car type name.
     */
    private void setDriverInfo(OrderDetailInfo info) {

        mDriverName.setText("司机:" + (info.getDriverName()).substring(0, 1) + "师傅");
        mDriverNumber.setText("工号:" + info.getDriverNo());
        mDriverCarType.setText(info.getCarNumber() + " " + info.getCarColor() + "-" + info.getCarBrand() + "-" + info.getAcceptOrderCarTypeName());
        mDriverServiceQuality.setRating(info.getDriverJudgeScore());
        driverPhoneNumber = info.getDriverPhone();

        // The check stops the slide-in animation from replaying on every poll.
        if (!isDriverInfoLayoutShowing()) {
            showDriverInfoLayout();
        }

        cancelDownTimer();
    }

    private boolean isDriverInfoLayoutShowing() {
        // Checks visibility only. A card moved off screen by hideDriverInfoLayout stays VISIBLE,
        // so setDriverInfo does not bring it back; the open button does.
        return mDriverInfoLayout.getVisibility() == View.VISIBLE;
    }

    private void showDriverInfoLayout() {
        mOpenDriverInfo.setVisibility(View.GONE);
        mDriverInfoLayout.setVisibility(View.VISIBLE);
        // Slides the card from 200 px above its resting place down to 0 over 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mDriverInfoLayout, "TranslationY", -200f, 0);
        animator.setInterpolator(new LinearOutSlowInInterpolator());
        animator.setDuration(500);
        animator.start();

    }

    private void hideDriverInfoLayout() {
        // Moves the card 1000 px up without changing its visibility, then shows the open button.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mDriverInfoLayout, "TranslationY", 0f, -1000);
        animator.setInterpolator(new LinearOutSlowInInterpolator());
        animator.setDuration(500);
        animator.start();
        mOpenDriverInfo.setVisibility(View.VISIBLE);
    }


    private void countDownTimer() {
        // Runs for 120 000 ms with one tick per 1000 ms. With 45 000 ms left, the tick shows 45000
        // / 1000 = 45 seconds.
        downTimer = new CountDownTimer(1000 * 120, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                isDownTimerFinished = false;
                if (orderId != null) {
                    String desc = "订单已发出,倒计时<font color='#ff0000'>" + millisUntilFinished / 1000 + "</font>秒";
                    mUnCompletedJourneyDetailPopDesc.setText(Html.fromHtml(desc));
                    // The pop-up is anchored at the start point, since no driver exists yet.
                    showInfoWindow(new LatLng(startPositionLatitude, startPositionLongitude), -80);
                }
            }

            @Override
            public void onFinish() {
                isDownTimerFinished = true;
                // A new dialog is created each time the timer ends. The field holds the latest one
                // so dismissReSendOrderDialog can close it.
                reSendOrderDialog = new ReSendOrderDialog(UnCompletedImmediatelyJourneyDetailActivity.this);
                reSendOrderDialog.show();
                reSendOrderDialog.setOnResendOrderClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reSendOrderDialog.dismiss();
                        // Resending passes this activity as the callback, so the reply lands in
                        // onDispatchOrderSuccess.
                        ApiService.getResendOrderAction(getCookieInfo(UnCompletedImmediatelyJourneyDetailActivity.this), orderId, UnCompletedImmediatelyJourneyDetailActivity.this);
                        // Starts a fresh two-minute wait and points downTimer at it, so
                        // cancelDownTimer stops the new timer.
                        countDownTimer();
                    }
                });
                reSendOrderDialog.setOnCancelOrderClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reSendOrderDialog.dismiss();
                        // Cancels with a fixed reason. A successful cancel reaches
                        // onCancelOrderSuccess, which finishes the screen.
                        ApiService.getCoustomerCancelOrderAction(getCookieInfo(UnCompletedImmediatelyJourneyDetailActivity.this),orderId,"无司机接单",UnCompletedImmediatelyJourneyDetailActivity.this);
                    }
                });
            }
        };
        downTimer.start();
    }

    private void dismissReSendOrderDialog() {
        // The dialog is closed only once the server reports a state other than OS00001.
        if (!"OS00001".equals(orderState)) {
            if (reSendOrderDialog != null && reSendOrderDialog.isShowing()) {
                reSendOrderDialog.dismiss();
            }
        }
    }

    /**
     * Repeated calls do nothing after the first, because downTimer is nulled.
     */
    public void cancelDownTimer() {
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
            isDownTimerFinished = true;
        }
    }

    //初始化定位
    private void initLocation() {
        //开启定位
        if (mLocClient == null) {
            // The client is created only once; registering this activity makes it receive every
            // fix.
            mLocClient = new LocationClient(this);
        }
        mLocClient.registerLocationListener(this);
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.showMapPoi(true);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll"); //设置坐标类型
        // The 5000 ms interval sets the polling rate, since each fix sends the server requests.
        // Location starts in onResume and stops in onPause.
        option.setScanSpan(5000);   //设置定时定位的时间间隔，单位为 ms
        mLocClient.setLocOption(option);

    }

    private void initMap() {
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        mBaiduMap.setTrafficEnabled(true);
        if (mBaiduMap == null) {
            mBaiduMap = mMapView.getMap();
        }
        // 隐藏地图上的第一个ImageView子控件
        int count = mMapView.getChildCount();
        // Hides only the first ImageView child of the map view; the loop stops after one.
        for (int i = 0; i < count; i++) {
            View child = mMapView.getChildAt(i);

            if (child instanceof ImageView) {
                child.setVisibility(View.GONE);
                break;
            }
        }
    }

    @OnClick({R.id.unCompletedJourneyDetailBack, R.id.unCompletedJourneyDetailCancelOrder, R.id.callDriverPhone, R.id.closeDriverInfo,R.id.openDriverInfo,R.id.unCompletedJourneyDetailLocation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.unCompletedJourneyDetailBack:
                finish();
                break;
            case R.id.unCompletedJourneyDetailCancelOrder:
                // Opens the cancel-reason screen with the state, type and charge type; this screen
                // stays open.
                Intent intent = new Intent(this, CancelOrderReasonActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderState", orderState);
                intent.putExtra("orderType", orderType);
                intent.putExtra("chargeType", chargeType);
                startActivity(intent);
                break;
            case R.id.callDriverPhone:
                try {
                    Intent telIntent = new Intent();
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    telIntent.setAction(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + driverPhoneNumber);
                    telIntent.setData(data);
                    startActivity(telIntent);
                } catch (Exception e) {
                    showToast("获取司机电话异常");
                    e.printStackTrace();
                }

                break;
            case R.id.closeDriverInfo:
                hideDriverInfoLayout();
                break;
            case R.id.openDriverInfo:
                showDriverInfoLayout();
                break;
            case R.id.unCompletedJourneyDetailLocation:
                LatLng latLng;
                // In OS00005 the map centres on the driver, and does nothing if either coordinate
                // is still 0.0. In every other state it centres on the start point.
                if("OS00005".equals(orderState)){
                    if(driverPositionLatitude == 0.0 || driverPositionLongitude == 0.0){
                        return;
                    }
                    latLng = new LatLng(driverPositionLatitude,driverPositionLongitude);
                }else {
                    latLng = new LatLng(startPositionLatitude,startPositionLongitude);
                }
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(AppConstants.MAP_SCALE);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                break;
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (isFirstLoc) {
            isFirstLoc = false;
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(startPositionLatitude, startPositionLongitude)).zoom(AppConstants.MAP_SCALE);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
        if (!TextUtils.isEmpty(orderId)) {
            // The request handle is stored so onDestroy can cancel it.
            JourneyDetailRequest = ApiService.getUncompletedJourneyDetailAction(getCookieInfo(this), orderId, this);

            // orderState here is the value from the previous poll, so driver polling begins one
            // fix after the state first reaches OS00002.
            if ("OS00002".equals(orderState) || "OS00003".equals(orderState) || "OS00004".equals(orderState) || "OS00005".equals(orderState)) {
                driverPositionRequest = ApiService.findDriverPositionByOrderId(getCookieInfo(this), orderId, this);
            }
        }

    }

    //添加上车地点的覆盖物
    private void addStartPositionMarker() {

        // Removing first keeps at most one start marker on the map.
        removeStartPositionMarker();
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_call_car_start_position);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .icon(bitmap)
                .position(new LatLng(startPositionLatitude, startPositionLongitude));
        //在地图上添加Marker，并显示
        startPositionOverlay = mBaiduMap.addOverlay(option);
    }

    private void removeStartPositionMarker() {
        if(startPositionOverlay != null){
            startPositionOverlay.remove();
            startPositionOverlay = null;
        }
    }

    /**
     * Stopping the client halts all polling while the screen is not in the foreground.
     */
    @Override
    protected void onPause() {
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
        // 开始定位
        if (mLocClient != null) {
            mLocClient.start();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;

        // Cancelling the timer stops further ticks from writing to the pop-up after destroy.
        cancelDownTimer();

        // Pending requests are cancelled so their callbacks do not update a destroyed screen.
        if (JourneyDetailRequest != null && !JourneyDetailRequest.isCancelled())
            JourneyDetailRequest.cancel();
        if (driverPositionRequest != null && !driverPositionRequest.isCancelled())
            driverPositionRequest.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isPickOrderSuccessed) {
                return super.onKeyDown(keyCode, event);
            }
        }
        return false;
    }

    //当坐标位移返回
    @Override
    public void onFindDriverSuccess(DriverPositionInfo info) {
        // Replaces the driver marker on every poll so only one car icon shows.
        if(driverOverlay != null){
            driverOverlay.remove();
            driverOverlay = null;
        }

        driverPositionLatitude = info.getLatitude();
        driverPositionLongitude = info.getLongitude();

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_car_map_idle);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .icon(bitmap)
                .position(new LatLng(driverPositionLatitude, driverPositionLongitude));
        //在地图上添加Marker，并显示
        driverOverlay = mBaiduMap.addOverlay(option);

        // In states OS00002 to OS00004 the start marker is redrawn; in any other state it is
        // removed. The ETA text is skipped in OS00004, leaving refreshViewData's arrival message
        // in place.
        if("OS00002".equals(orderState) || "OS00003".equals(orderState)|| "OS00004".equals(orderState)){
            addStartPositionMarker();

            if(!"OS00004".equals(orderState)){
                // The estimate adds one to duration / 60. For example, if getDuration returns the
                // int 150, this gives 2 + 1 = 3 minutes.
                String desc = "当前司机距您约<font color='#64B5F6'>" + info.getDistanceText() +
                        "</font>,预计<font color='#64B5F6'>" + ((info.getDuration()/60) + 1) + "分钟</font>后到达";
                mUnCompletedJourneyDetailPopDesc.setText(Html.fromHtml(desc));
                showInfoWindow(new LatLng(driverPositionLatitude,driverPositionLongitude),-80);
            }
        }else {
            removeStartPositionMarker();
        }
    }

    @Override
    public void onFindDriverFailure() {

    }

    @Override
    public void onUnCompleteOrderDetailRequestSuccess(OrderDetailInfo info) {
        refreshViewData(info);
    }

    @Override
    public void onUnCompleteOrderDetailRequestFailure() {

    }

    @Override
    public void onRequestStart() {
        //do nothing
    }

    @Override
    public void onRequestError() {
        //do nothing
    }

    @Override
    public void onRequestFinish() {
        //do nothing
    }

    @Override
    public void onCancelOrderSuccess() {
        finish();
    }

    @Override
    public void onCancelOrderFailure() {
        showToast("取消订单失败");
    }

    @Override
    public void onDispatchOrderSuccess(OrderDetailInfo info) {
        this.orderState = info.getOrderState();
    }

    @Override
    public void onReLogin(String statesCode) {
        showToast(errorCodeToString(statesCode));
        ExitLoginSuccess(this);
        Intent intent = new Intent(this,LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
