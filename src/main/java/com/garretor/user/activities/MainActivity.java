/*
 * Main screen of a car-booking app. It follows the device location on a Baidu map, turns the point
 * under the map centre into a pickup name and address, fetches nearby cars for that point and
 * draws them as markers. It also offers six service tiles and a login-gated side drawer. The
 * location callback, map-move callbacks and the choose-position result all share state: `mGeoPt`,
 * the pickup strings and three flags that decide whether a map move triggers a new reverse
 * geocode. Results return through the presenter callbacks this class implements, each updating the
 * pickup popup, markers or order-count banner. `initMap` must run before `initLocation`, which
 * uses the map it obtains.
 */
package com.garretor.user.activities;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.garretor.user.R;
import com.garretor.user.adapter.CallCarRecyclerAdapter;
import com.garretor.user.application.MyApplication;
import com.garretor.user.constants.AppConstants;
import com.garretor.user.entity.AppVersionInfo;
import com.garretor.user.entity.AroundCarInfo;
import com.garretor.user.entity.CallCarLayoutInfo;
import com.garretor.user.entity.CustomerInfo;
import com.garretor.user.entity.OtherInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.AdvertisementPresenter;
import com.garretor.user.presenter.CheckUpdatePresenter;
import com.garretor.user.presenter.FindDriversComparedPresenter;
import com.garretor.user.presenter.UncompletedOrderCountPresenter;
import com.garretor.user.utils.AppManager;
import com.garretor.user.utils.ApplicationUtils;
import com.garretor.user.utils.CheckUpdateUtil;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.utils.SharedPreferenceUtil;
import com.garretor.user.views.ImageCycleView;
import com.garretor.user.views.RoundImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.SimplePanelSlideListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class MainActivity extends BaseActivity
implements BaiduMap.OnMapStatusChangeListener, BDLocationListener, OnGetGeoCoderResultListener,
CallCarRecyclerAdapter.onItemClickListener, FindDriversComparedPresenter, UncompletedOrderCountPresenter
, CheckUpdatePresenter, AdvertisementPresenter{
    private static final String TAG = MainActivity.class.getSimpleName();
    @Bind(R.id.mapView)
    MapView mMapView;
    @Bind(R.id.slidingToggle)
    ImageView mSlidingToggle;
    @Bind(R.id.processingOrderCount)
    TextView mProcessingOrderCount;
    @Bind(R.id.myLocation)
    Button mMyLocation;
    @Bind(R.id.mapCenter)
    ImageView mMapCenter;
    @Bind(R.id.popLoading)
    ProgressBar mPopLoading;
    @Bind(R.id.popDuration)
    TextView mPopDuration;
    @Bind(R.id.popTitle)
    TextView mPopTitle;
    @Bind(R.id.popDetail)
    TextView mPopDetail;
    @Bind(R.id.userHeader)
    RoundImageView mUserHeader;
    @Bind(R.id.userVipLevel)
    TextView mUserVipLevel;
    @Bind(R.id.drawer)
    DrawerLayout mDrawer;
    @Bind(R.id.userHeaderLayout)
    LinearLayout mUserHeaderLayout;
    @Bind(R.id.popWindowLayout)
    RelativeLayout mPopWindowLayout;
    @Bind(R.id.slidingUpPanelLayout)
    SlidingUpPanelLayout mSlidingUpPanelLayout;
    @Bind(R.id.callCarRecyclerView)
    RecyclerView mCallCarRecyclerView;
    @Bind(R.id.callCarLayoutIndicator)
    ImageView mCallCarLayoutIndicator;
    @Bind(R.id.advertisement)
    ImageView mAdvertisement;
    /**
     * Obtained in `initMap` and used by nearly every map update; `initLocation` dereferences it,
     * so `initMap` has to run first.
     */
    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;
    /**
     * Last device fix from the location client. Both start at 0, and the my-location button does
     * nothing until both are nonzero.
     */
    private double mLatitude, mLongitude;
    private GeoCoder mGeoSearch;
    /**
     * Only the first fix animates the camera onto the device; later fixes leave the camera where
     * the user put it.
     */
    private boolean isFirstLoc = true;
    /**
     * Time of the last back press that showed the exit prompt, used for the two-second double-back
     * exit.
     */
    private long timeSpace = 0;
    /**
     * Pickup name and address shown in the popup and passed to booking screens. They are filled by
     * the reverse geocode or the choose-position result.
     */
    private String startPosition = null, startPositionDetail = null;
    /**
     * Pulses the panel indicator while the panel is collapsed; it is started and cancelled by
     * `onStart`, `onStop` and the panel listener.
     */
    private ObjectAnimator animator;
    private CallCarRecyclerAdapter mCallCarAdapter;
    /**
     * Set by `onActivityResult` so the camera move it triggers does not reverse-geocode over the
     * chosen name. `onMapStatusChangeFinish` always clears it.
     */
    private boolean isAutoSlide = false;
    /**
     * True while the pickup came from the choose screen. Periodic fixes then only refresh nearby
     * cars instead of renaming the pickup.
     */
    private boolean isChosenPosition = false;
    /**
     * Pickup coordinates: the map centre after the last finished move, or the chosen location. It
     * is null until one of those happens.
     */
    private LatLng mGeoPt;
    private List<CallCarLayoutInfo> mCallCarLayoutList = new ArrayList<>();
    private CallCarPanelSlideListener mPanelSlideListener;
    /**
     * Time of the last advertisement request, used to throttle the ad button to one request per
     * second.
     */
    private long timeRange = 0;
    /**
     * True between the start and finish of a map move; location fixes skip all geocoding while it
     * is set.
     */
    private boolean isMapScrolling = false;

    /**
     * Views must be bound right after `setContentView`, because `initEvent` and `initMap` use the
     * bound fields. The update check and the ad download run asynchronously, and their results
     * arrive in the callbacks further down.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.slidingToggle));
        ImageViewTintUtil.setImageViewTint((ImageView)findViewById(R.id.advertisement));
        initEvent();
        initMap();
        initLocation();
        initGeo();
        // The outcome arrives in `hasAppUpdate` or `noAppUpdate`.
        ApiService.checkApplicationUpdate(getCookieInfo(MainActivity.this),"APT0002",
                ApplicationUtils.getVersionCode(MainActivity.this), this);
        loadAdImage();
    }

    /**
     * Downloads the advertisement image with the memory cache off, so each launch fetches it
     * again. Only a successful download opens the ad screen, passing it the same address. Errors
     * and cancellation are ignored, so a failed download shows nothing.
     */
    private void loadAdImage(){
        x.image().loadDrawable(
                "https://203.0.113.10:8102/touring-car-core-interface/res/advertisement.jpg",
                new ImageOptions.Builder().setUseMemCache(false).build(),
                new Callback.CommonCallback<Drawable>() {
                    @Override
                    public void onSuccess(Drawable result) {
                        Intent intent = new Intent(MainActivity.this, AdvertisementActivity01.class);
                        intent.putExtra("AdUrl","https://203.0.113.10:8102/touring-car-core-interface/res/advertisement.jpg");
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {

                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
    /**
     * Builds the six service tiles. Their order fixes the positions 0 to 5 that `onItemClick`
     * switches on, and the 3-column grid lays them out as two rows.
     */
    private void initEvent() {
        mCallCarLayoutList.add(new CallCarLayoutInfo("", 0,
                "立即用车", R.drawable.icon_main_call_car_appointment));
        mCallCarLayoutList.add(new CallCarLayoutInfo("", 0,
                "通勤车", R.drawable.icon_main_call_car_immediately));
        mCallCarLayoutList.add(new CallCarLayoutInfo("", 0,
                "旅游包车", R.drawable.icon_main_call_car_rs_plane));
        mCallCarLayoutList.add(new CallCarLayoutInfo("", 0,
                "短租自驾", R.drawable.commuting_bus));
        mCallCarLayoutList.add(new CallCarLayoutInfo("", 0,
                "长租服务", R.drawable.commuting_bus));
        mCallCarLayoutList.add(new CallCarLayoutInfo("", 0,
                "公务用车", R.drawable.commuting_bus));
        mCallCarRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mCallCarAdapter = new CallCarRecyclerAdapter(this, mCallCarLayoutList);
        mCallCarAdapter.setOnItemClickListener(this);
        mCallCarRecyclerView.setAdapter(mCallCarAdapter);
        // `onDrawerOpened` makes the drawer clickable so touches on its empty areas are consumed
        // by it instead of reaching the map underneath.
        mDrawer.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Fades the indicator between full and 0.3 alpha. Each leg takes 1500 ms and reverses, so
        // a full fade-out-and-back cycle is 3000 ms; repetition is endless until cancelled.
        animator = ObjectAnimator.ofFloat(mCallCarLayoutIndicator, "alpha",
                1, 0.3f);
        animator.setDuration(1500);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        // Kept in a field so `onDestroy` can remove the same instance from the panel.
        mPanelSlideListener = new CallCarPanelSlideListener();
        mSlidingUpPanelLayout.addPanelSlideListener(mPanelSlideListener);
    }

    private void initGeo() {
        mGeoSearch = GeoCoder.newInstance();
        mGeoSearch.setOnGetGeoCodeResultListener(this);
    }

    /**
     * Registers this activity for fixes and starts the client. A scan span of 10000 ms makes
     * `onReceiveLocation` fire about every ten seconds, and "bd09ll" requests coordinates in the
     * map's own system so fixes can be plotted as-is.
     */
    private void initLocation() {
        if (mLocClient == null) {
            mLocClient = new LocationClient(this);
        }
        mLocClient.registerLocationListener(this);
        // 开启地图的定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.showMapPoi(true);
        // 定位初始化
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);// 是否需要地址信息
        option.setIsNeedLocationPoiList(true);// 是否需要周边POI
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll");// 设置坐标类型
        option.setProdName("打车软件");
        option.setScanSpan(10000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * Hides zoom buttons and the compass, enables drag and zoom, and disables tilt. It also
     * registers this activity for map-move callbacks, which drive the pickup lookup.
     */
    private void initMap() {
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapStatusChangeListener(this);
        if (mBaiduMap == null) {
            mBaiduMap = mMapView.getMap();
        }
        UiSettings settings = mBaiduMap.getUiSettings();
        settings.setCompassEnabled(false);//是否允许指南针图标
        settings.setScrollGesturesEnabled(true);// 是否允许拖拽手势
        settings.setAllGesturesEnabled(true);//是否允许全部手势
        settings.setOverlookingGesturesEnabled(false);//俯视手势
        settings.setZoomGesturesEnabled(true);//是否允许缩放手势
    }

    /**
     * Routes every bound click by view id. Most cases just open a screen; the rest are explained
     * at their labels.
     */
    @OnClick({R.id.userHeaderLayout, R.id.walletLayout, R.id.couponLayout,R.id.exchangeCodeLayout,
            R.id.slidingToggle, R.id.moreLayout, R.id.journeyLayout, R.id.invoiceLayout,
            R.id.popWindowLayout, R.id.myLocation, R.id.processingOrderCount,R.id.advertisement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.userHeaderLayout:
                Intent intent = new Intent(this, UserInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.walletLayout:
                intent = new Intent(this, AccountActivity.class);
                startActivity(intent);
                break;
            case R.id.couponLayout:
                intent = new Intent(this,AllCouponActivity.class);
                startActivity(intent);
                break;
            case R.id.exchangeCodeLayout:
                intent = new Intent(this,ExchangeCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.invoiceLayout:
                intent = new Intent(this, InvoiceActivity.class);
                startActivity(intent);
                break;
            case R.id.journeyLayout:
                intent = new Intent(this, HistoryAndWaitingPayJourneyListActivity.class);
                startActivity(intent);
                break;
            case R.id.moreLayout:
                intent = new Intent(this, MoreActivity.class);
                startActivity(intent);
                break;
            // Logged-out users get the login screen instead of the drawer, which `checkLoginState`
            // also keeps locked closed for them.
            case R.id.slidingToggle:
                if (isLogin(this)) {
                    if (mDrawer.isDrawerOpen(Gravity.START)) {
                        mDrawer.closeDrawer(Gravity.START);
                    } else {
                        mDrawer.openDrawer(Gravity.START);
                    }
                }else{
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Throttles ad requests to one per second. For example, a click at t=5000 sends a
            // request, and a click at t=5600 is ignored because 600 < 1000. The reply comes to
            // `onAdvertisementRequestSuccess`.
            case R.id.advertisement:
                if(System.currentTimeMillis() - timeRange >= 1000){
                    timeRange = System.currentTimeMillis();
                    ApiService.getAdvertisementAction(this);
                }
                break;
            case R.id.processingOrderCount:
                intent = new Intent(this, UnCompletedJourneyActivity.class);
                intent.setAction("AppointmentCountAction");
                startActivity(intent);
                break;
            // Opens the pickup chooser for a result; the chosen place comes back through
            // `onActivityResult` under `PopRequestCode`.
            case R.id.popWindowLayout:
                if (isLogin(this)) {
                    intent = new Intent(this, ChoosePositionActivity.class);
                    intent.setAction("ChooseStartPositionAction");
                    startActivityForResult(intent, AppConstants.PopRequestCode);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Re-centres on the device only after a nonzero fix, animating over 500 ms at the
            // standard zoom.
            case R.id.myLocation:
                if (mLatitude != 0 && mLongitude != 0) {
                    LatLng ll = new LatLng(mLatitude, mLongitude);
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll).zoom(AppConstants.MAP_SCALE);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()), 500);
                }
                break;
        }
    }

    /**
     * Positions match the tile order from `initEvent`. Every tile except position 1 requires
     * login, a fix and a complete pickup before opening its booking screen with the pickup
     * attached. Positions 3, 4 and 5 all open `ImmediatelyCallCarActivity`.
     */
    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 0:
                //立即用车
                Intent intent;
                if (isLogin(this)) {
                    if (-1 == mLatitude || -1 == mLongitude) {
                        showToast("定位中,请稍后...");
                        return;
                    }

                    // The title is hidden while the map moves or after a failed lookup, so a tap
                    // during those states is refused even if older pickup strings remain.
                    if (TextUtils.isEmpty(startPosition) || TextUtils.isEmpty(startPositionDetail)
                            || mPopTitle.getVisibility() == View.GONE) {
                        showToast("位置信息不全,请重新选择上车");
                        return;
                    }

                    intent = new Intent(this, DailyRentCarActivity.class);
                    intent.putExtra("startPosition", startPosition);
                    intent.putExtra("startPositionDetail", startPositionDetail);
                    // Prefers the map-centre or chosen point, and falls back to the device fix
                    // only before any map move has finished.
                    if (null != mGeoPt) {
                        intent.putExtra("startLatitude", mGeoPt.latitude);
                        intent.putExtra("startLongitude", mGeoPt.longitude);
                    } else {
                        intent.putExtra("startLatitude", mLatitude);
                        intent.putExtra("startLongitude", mLongitude);
                    }
                } else {
                    intent = new Intent(this, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case 1:
                //通勤车
                if (isLogin(this)) {
                    intent = new Intent(this, CommutingBusActivity.class);
                } else {
                    intent = new Intent(this, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case 2:
                //旅游包车
                if (isLogin(this)) {
                    if (-1 == mLatitude || -1 == mLongitude) {
                        showToast("定位中,请稍后...");
                        return;
                    }

                    if (TextUtils.isEmpty(startPosition) || TextUtils.isEmpty(startPositionDetail)
                            || mPopTitle.getVisibility() == View.GONE) {
                        showToast("位置信息不全,请重新选择上车");
                        return;
                    }
                    intent = new Intent(this, ReceiveSendPlaneActivity.class);
                    intent.putExtra("startPosition", startPosition);
                    intent.putExtra("startPositionDetail", startPositionDetail);
                    if (null != mGeoPt) {
                        intent.putExtra("startLatitude", mGeoPt.latitude);
                        intent.putExtra("startLongitude", mGeoPt.longitude);
                    } else {
                        intent.putExtra("startLatitude", mLatitude);
                        intent.putExtra("startLongitude", mLongitude);
                    }
                } else {
                    intent = new Intent(this, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case 3:
                //短租自驾
                if (isLogin(this)) {
                    if (-1 == mLatitude || -1 == mLongitude) {
                        showToast("定位中,请稍后...");
                        return;
                    }

                    if (TextUtils.isEmpty(startPosition) || TextUtils.isEmpty(startPositionDetail)
                            || mPopTitle.getVisibility() == View.GONE) {
                        showToast("位置信息不全,请重新选择上车");
                        return;
                    }
                    intent = new Intent(this, ImmediatelyCallCarActivity.class);
                    intent.putExtra("startPosition", startPosition);
                    intent.putExtra("startPositionDetail", startPositionDetail);
                    if (null != mGeoPt) {
                        intent.putExtra("startLatitude", mGeoPt.latitude);
                        intent.putExtra("startLongitude", mGeoPt.longitude);
                    } else {
                        intent.putExtra("startLatitude", mLatitude);
                        intent.putExtra("startLongitude", mLongitude);
                    }
                } else {
                    intent = new Intent(this, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case 4:
                //长租服务
                if (isLogin(this)) {
                    if (-1 == mLatitude || -1 == mLongitude) {
                        showToast("定位中,请稍后...");
                        return;
                    }

                    if (TextUtils.isEmpty(startPosition) || TextUtils.isEmpty(startPositionDetail)
                            || mPopTitle.getVisibility() == View.GONE) {
                        showToast("位置信息不全,请重新选择上车");
                        return;
                    }
                    intent = new Intent(this, ImmediatelyCallCarActivity.class);
                    intent.putExtra("startPosition", startPosition);
                    intent.putExtra("startPositionDetail", startPositionDetail);
                    if (null != mGeoPt) {
                        intent.putExtra("startLatitude", mGeoPt.latitude);
                        intent.putExtra("startLongitude", mGeoPt.longitude);
                    } else {
                        intent.putExtra("startLatitude", mLatitude);
                        intent.putExtra("startLongitude", mLongitude);
                    }
                } else {
                    intent = new Intent(this, LoginActivity.class);
                }
                startActivity(intent);
                break;
            case 5:
                //公务用车
                if (isLogin(this)) {
                    if (-1 == mLatitude || -1 == mLongitude) {
                        showToast("定位中,请稍后...");
                        return;
                    }

                    if (TextUtils.isEmpty(startPosition) || TextUtils.isEmpty(startPositionDetail)
                            || mPopTitle.getVisibility() == View.GONE) {
                        showToast("位置信息不全,请重新选择上车");
                        return;
                    }
                    intent = new Intent(this, ImmediatelyCallCarActivity.class);
                    intent.putExtra("startPosition", startPosition);
                    intent.putExtra("startPositionDetail", startPositionDetail);
                    if (null != mGeoPt) {
                        intent.putExtra("startLatitude", mGeoPt.latitude);
                        intent.putExtra("startLongitude", mGeoPt.longitude);
                    } else {
                        intent.putExtra("startLatitude", mLatitude);
                        intent.putExtra("startLongitude", mLongitude);
                    }
                } else {
                    intent = new Intent(this, LoginActivity.class);
                }
                startActivity(intent);
                break;
            // Any position outside 0 to 5 only shows a toast with its index.
            default:
                if(position == mCallCarLayoutList.size() - 1){
                }
                showToast("当前点击的是第" + position + "个位置");
                break;
        }
    }

    /**
     * Runs on every fix. When logged in, it first requests the unfinished-order count, even for an
     * empty fix. It then stores the city and device coordinates and draws the location dot with a
     * fixed accuracy and heading.
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (isLogin(this)) {
            ApiService.checkUncompletedOrderCountInfo(getCookieInfo(this), getCustomerId(this), this);
        }
        if (bdLocation == null || mMapView == null) {
            return;
        }
        MyApplication.cityName = bdLocation.getCity();
        mLatitude = bdLocation.getLatitude();
        mLongitude = bdLocation.getLongitude();
        LatLng ll = new LatLng(mLatitude, mLongitude);
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(5f)
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(0).latitude(mLatitude)
                .longitude(mLongitude)
                .satellitesNum(50).build();
        mBaiduMap.setMyLocationData(locData);
        // While the user drags, nothing is looked up. Otherwise, with no map point yet, the device
        // position is geocoded; otherwise the map point is geocoded again, which refreshes both
        // the pickup name and the nearby cars every ten seconds.
        if (!isMapScrolling) {
            if (null == mGeoPt) {
                mGeoSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
            } else if (isChosenPosition) {
                // A position chosen on the choose screen keeps its name and address until the map
                // moves again; only the cars near it are looked up anew.
                ApiService.findServiceCarWithRadius(mGeoPt, this);
            } else {
                mGeoSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mGeoPt));
            }
        }

        // Only the first fix moves the camera, so later fixes do not pull the map away from a
        // point the user picked.
        if (isFirstLoc) {
            isFirstLoc = false;
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(AppConstants.MAP_SCALE);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }

    }

    /**
     * Fills the popup from the first car in the list only; callers pass a non-empty list. The
     * state string "DS00002" selects the timed popup, and any other state selects the untimed one.
     */
    private void getDifferentCarState(List<AroundCarInfo> list) {
        if ("DS00002".equals(list.get(0).getDriverState())) {
            //空闲
            SpannableStringBuilder builder = new SpannableStringBuilder((int) (list.get(0).
                    getDuration() / 60f + 1) + "\n分钟");
            builder.setSpan(new AbsoluteSizeSpan(18, true), 0, builder.length() - 2,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(getResources().
                            getColor(R.color.dialog_confirm_button_color)), 0, builder.length() - 2,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length() - 2,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            mPopDuration.setText(builder);
            showPopWindowByTime();
        } else {
            //忙碌
            showPopWindowByNoTime();
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * Takes the name and address of the first nearby POI rather than a street address. Cars are
     * then searched around that POI's location, not around the queried point.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
        if (poiList != null && poiList.size() > 0) {
            startPosition = poiList.get(0).name;
            startPositionDetail = poiList.get(0).address;
            setPopWindowTitleAndDetail(startPosition, startPositionDetail);
            LatLng pt = poiList.get(0).location;
            if (null != pt) {
                //查询周边
                ApiService.findServiceCarWithRadius(pt, this);
            }
        } else {
            //未获取到位置
            mPopDetail.setText("获取位置失败");
            showPopWindowByNoPosition();
            mBaiduMap.clear();
        }
    }

    /**
     * Wraps the name as "我从…上车" and styles only the name. For example, "ABC" gives a 7-character
     * string whose spans cover indices 2 to 5. An empty name gives empty spans.
     */
    private void setPopWindowTitleAndDetail(String startPosition, String startPositionDetail) {
        SpannableStringBuilder ssb = new SpannableStringBuilder("我从" + startPosition + "上车");
        ssb.setSpan(new AbsoluteSizeSpan(18, true), 2, ssb.length() - 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#64B5F6")), 2, ssb.length() - 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 2, ssb.length() - 2,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPopTitle.setText(ssb);
        mPopDetail.setText(startPositionDetail);
    }

    /**
     * Switches the popup to its loading state and suspends the geocoding done by location fixes
     * until the move finishes.
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
        hidePopWindow();
        isMapScrolling = true;
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    /**
     * Every finished move records the centre as the pickup point. Moves not caused by
     * `onActivityResult` also drop the chosen-position mode and reverse-geocode the centre.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        isMapScrolling = false;
        mGeoPt = mapStatus.target;
        if (!isAutoSlide) {
            isChosenPosition = false;
            if (null != mGeoPt) {
                mGeoSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mGeoPt));
            } else {
                mGeoSearch.reverseGeoCode(new ReverseGeoCodeOption().
                        location(new LatLng(mLatitude, mLongitude)));
            }
        }
        // Cleared on every finish, so only the single move right after a choice skips the lookup.
        isAutoSlide = false;
        // Drops the centre pin from 20 px above with a bounce over 500 ms, marking that the move
        // has settled.
        Animation animation = new TranslateAnimation(0.0f, 0.0f, -20f, 0f);
        animation.setInterpolator(new BounceInterpolator());
        animation.setDuration(500);
        mMapCenter.startAnimation(animation);
    }

    /**
     * Popup with the arrival time, name and address, shown when the first car is in the "DS00002"
     * state.
     */
    private void showPopWindowByTime() {
        mPopDuration.setVisibility(View.VISIBLE);
        mPopTitle.setVisibility(View.VISIBLE);
        mPopDetail.setVisibility(View.VISIBLE);
        mPopLoading.setVisibility(View.GONE);
    }

    /**
     * Popup without a time, used for other car states and when no cars are found.
     */
    private void showPopWindowByNoTime() {
        mPopDuration.setVisibility(View.GONE);
        mPopTitle.setVisibility(View.VISIBLE);
        mPopDetail.setVisibility(View.VISIBLE);
        mPopLoading.setVisibility(View.GONE);
    }

    /**
     * Loading popup shown while the map moves: the text is hidden and the spinner shown.
     */
    private void hidePopWindow() {
        mPopDuration.setVisibility(View.GONE);
        mPopTitle.setVisibility(View.GONE);
        mPopDetail.setVisibility(View.GONE);
        mPopLoading.setVisibility(View.VISIBLE);
    }

    /**
     * Failure popup: only the detail line stays, holding the error text set by the caller.
     */
    private void showPopWindowByNoPosition() {
        mPopDuration.setVisibility(View.GONE);
        mPopTitle.setVisibility(View.GONE);
        mPopDetail.setVisibility(View.VISIBLE);
        mPopLoading.setVisibility(View.GONE);
    }


    /**
     * Forwards lifecycle changes to the Baidu map view, which does not receive them on its own.
     */
    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Restarts location updates each time the screen becomes visible. The pulse resumes only while
     * the panel is collapsed, matching the panel listener. Login state is re-read because
     * returning from the login screen comes through here.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mLocClient != null) {
            mLocClient.start();
        }
        if (animator != null
                && mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            animator.start();
        }
        checkLoginState();
    }

    /**
     * Logged-out users lose the order banner and the drawer is locked closed, so the toggle button
     * leads to login instead.
     */
    private void checkLoginState() {
        if (isLogin(this)) {
            refreshUserInfo();
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            mProcessingOrderCount.setVisibility(View.GONE);
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Parses the customer JSON stored under "CustomerInfo" with Gson, which yields null when
     * nothing is stored, so the null check covers a fresh install. The avatar is always the
     * default drawable.
     */
    private void refreshUserInfo() {
        String customerInfo = SharedPreferenceUtil.readObject(this, "CustomerInfo");
        CustomerInfo mCustomerInfo = new Gson().fromJson(customerInfo, new TypeToken<CustomerInfo>() {
        }.getType());
        mUserHeader.setImageResource(R.drawable.icon_passenger_man);
        if (mCustomerInfo != null && !TextUtils.isEmpty(mCustomerInfo.getCustomerMemberTypeName()))
            mUserVipLevel.setText(mCustomerInfo.getCustomerMemberTypeName());
        else
            mUserVipLevel.setText("");
    }

    /**
     * Stops fixes and the pulse while hidden; `onStart` restarts both.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mLocClient != null)
            mLocClient.stop();
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * `mMapView` is nulled after being destroyed, and `onReceiveLocation` returns early on a null
     * map view, so a late fix after this point changes nothing.
     */
    @Override
    protected void onDestroy() {
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        mGeoSearch.destroy();
        destroyTts();
        if (mPanelSlideListener != null) {
            mSlidingUpPanelLayout.removePanelSlideListener(mPanelSlideListener);
        }
        super.onDestroy();
    }

    /**
     * Applies the choose screen's result; a null intent, such as from backing out, changes
     * nothing. `isAutoSlide` makes the camera move below keep the chosen name, and cars are
     * queried right away because that move will not trigger a lookup.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (AppConstants.PopRequestCode == requestCode && null != data) {
            isAutoSlide = true;
            isChosenPosition = true;
            startPosition = data.getStringExtra("startPosition");
            startPositionDetail = data.getStringExtra("startPositionDetail");
            setPopWindowTitleAndDetail(startPosition, startPositionDetail);
            mGeoPt = data.getParcelableExtra("startLocation");
            // A bounds built from a single point centres the camera on that point.
            LatLngBounds.Builder bound = new LatLngBounds.Builder();
            bound.include(mGeoPt);
            LatLngBounds bounds = bound.build();
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(bounds);
            mBaiduMap.animateMapStatus(mapStatusUpdate);
            //查询周边
            ApiService.findServiceCarWithRadius(mGeoPt, this);
        }
    }

    /**
     * Back first closes the drawer, then collapses an expanded or anchored panel. Only then does
     * it act as a double-press exit: a press at t=10000 shows the prompt, a press at 11500 exits
     * (1500 ≤ 2000), and one at 12500 would prompt again. Every key code returns true, so the
     * default back handling never runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDrawer.isDrawerVisible(Gravity.START)) {
                mDrawer.closeDrawer(Gravity.START);
            } else if (SlidingUpPanelLayout.PanelState.EXPANDED !=
                         mSlidingUpPanelLayout.getPanelState()
                    && SlidingUpPanelLayout.PanelState.ANCHORED !=
                                mSlidingUpPanelLayout.getPanelState()) {
                if ((System.currentTimeMillis() - timeSpace) > 2000) {
                    timeSpace = System.currentTimeMillis();
                    Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                } else {
                    AppManager.newInstance().AppExit(this);
                }
            } else {
                mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        }
        return true;
    }

    /**
     * Replaces all overlays with one marker per car, choosing the icon from the state string, then
     * updates the popup from the first car. A null or empty list leaves the map as it was.
     */
    @Override
    public void onFindDriversComparedRequestSuccess(List<AroundCarInfo> carInfoList) {
        if (null != carInfoList && carInfoList.size() > 0) {
            mBaiduMap.clear();
            for (AroundCarInfo info : carInfoList) {
                //构建Marker图标
                BitmapDescriptor bd;
                if ("DS00002".equals(info.getDriverState())) {
                    //空闲
                    bd = BitmapDescriptorFactory.fromResource(R.drawable.icon_car_map_idle);
                } else {
                    bd = BitmapDescriptorFactory.fromResource(R.drawable.icon_car_map_busy);
                }
                //构建MarkerOption，用于在地图上添加Marker
                OverlayOptions oo = new MarkerOptions().icon(bd).position(new LatLng(info.getLatitude(),
                        info.getLongitude()));
                //在地图上添加Marker
                mBaiduMap.addOverlay(oo);
            }
            getDifferentCarState(carInfoList);
        }
    }

    /**
     * Clears the markers and shows the popup without a time.
     */
    @Override
    public void onFindDriversComparedRequestNoResult() {
        mBaiduMap.clear();
        showPopWindowByNoTime();
    }

    /**
     * Builds the banner as HTML so the count is coloured, and hides it when the count is 0.
     */
    @Override
    public void onUncompletedOrderCountRequestSuccess(OtherInfo info) {
        String processingOrderCount = "您有<font color='#64B5F6'>" + info.getOrderNumber()
                + "</font>个正在进行的订单";
        if (info.getOrderNumber() != 0) {
            mProcessingOrderCount.setText(Html.fromHtml(processingOrderCount));
            mProcessingOrderCount.setVisibility(View.VISIBLE);
        } else {
            mProcessingOrderCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUncompletedOrderCountRequestFailure() {
        mProcessingOrderCount.setVisibility(View.GONE);
    }

    /**
     * Opens the ad carousel only for a non-empty list.
     */
    @Override
    public void onAdvertisementRequestSuccess(ArrayList<ImageCycleView.ImageInfo> list) {
        if(list != null && list.size() > 0) {
            Intent intent = new Intent(this, AdvertisementActivity.class);
            intent.putParcelableArrayListExtra("AdList", list);
            startActivity(intent);
        }
    }

    /**
     * Keeps the indicator in step with the sliding panel. Alpha is reset to 1 on every state
     * change because cancelling the pulse would otherwise leave it half faded. States other than
     * the three handled ones keep the current arrow and pulse.
     */
    public class CallCarPanelSlideListener extends SimplePanelSlideListener {
        @Override
        public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                        SlidingUpPanelLayout.PanelState newState) {
            super.onPanelStateChanged(panel, previousState, newState);
            mCallCarLayoutIndicator.setAlpha(1.0f);
            switch (newState) {
                case DRAGGING:
                    //拖动状态
                    if (animator != null) {
                        animator.cancel();
                    }
                    mCallCarLayoutIndicator.setImageResource(R.drawable.icon_line_arrow);
                    break;
                case COLLAPSED:
                    //收起状态
                    mCallCarLayoutIndicator.setImageResource(R.drawable.icon_top_arrow);
                    if (animator != null) {
                        animator.start();
                    }
                    break;
                case EXPANDED:
                    //展开状态
                    if (animator != null) {
                        animator.cancel();
                    }
                    mCallCarLayoutIndicator.setImageResource(R.drawable.icon_bottom_arrow);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the message mapped from the error code, logs the user out and sends them to the login
     * screen.
     */
    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void hasAppUpdate(AppVersionInfo info) {
        CheckUpdateUtil.showUpdateDialog(this, info);
    }

    /**
     * The update-check and request lifecycle hooks from here to the end take no action on this
     * screen.
     */
    @Override
    public void noAppUpdate(String errorCode) {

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
}
