/*
 * Runs the launch screen, which has two paths chosen by a stored boolean flag. On first run it
 * shows a three-page guide in a ViewPager, with three dot images marking the current page. On
 * later runs it shows a full-screen image and a button that counts down four seconds before
 * opening MainActivity; tapping the button opens it early. intoMain clears the flag, which sends
 * later launches down the countdown path. The resume and pause hooks also pass the lifecycle to
 * JPush and set the push alias for a logged-in user.
 */
package com.garretor.user.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.garretor.user.R;
import com.garretor.user.entity.QueryResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class StartActivity extends BaseActivity {

    @Bind(R.id.startRootImageView)
    ImageView mStartRootImageView;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.img_01)
    ImageView mImg01;
    @Bind(R.id.img_02)
    ImageView mImg02;
    @Bind(R.id.img_03)
    ImageView mImg03;
    @Bind(R.id.bottomLayout)
    LinearLayout mBottomLayout;
    @Bind(R.id.intoMainActivity)
    Button mIntoMainActivity;
    @Bind(R.id.startRootLayout)
    FrameLayout mStartRootLayout;
    /**
     * Created only on the countdown path. It stays null on first run, which is why onDestroy
     * checks for null.
     */
    private CountDownTimer downTimer;


    /**
     * Holds the three guide pages. The adapter reads this list by position, so its order is the
     * page order.
     */
    private List<View> list = new ArrayList<>();

    /**
     * Kept as a field so intoMain can write the flag back to the same preferences file.
     */
    private SharedPreferences preferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Must run before initData, because initData reads and changes the bound views.
        ButterKnife.bind(this);

        // Immersive sticky mode needs API 19, so on older devices the default system bars stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int option =  View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(option);

        }

        initData();
    }


    /**
     * viewPage的适配器方法
     */

    private void initViewPagerAdapter(){
        // Pages are inflated without a parent because the adapter adds them to the pager container
        // itself.
        View view1 = LayoutInflater.from(this).inflate(R.layout.pic01_layout, null);
        ImageView imageView1 = (ImageView) view1.findViewById(R.id.picImageView01);

        View view2 = LayoutInflater.from(this).inflate(R.layout.pic02_layout, null);
        ImageView imageView2 = (ImageView) view2.findViewById(R.id.picImageView02);

        View view3 = LayoutInflater.from(this).inflate(R.layout.pic03_layout, null);
        ImageView imageView3 = (ImageView) view3.findViewById(R.id.picImageView03);

        imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView1.setImageResource(R.drawable.pic1);

        imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView2.setImageResource(R.drawable.pic2);

        imageView3.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView3.setImageResource(R.drawable.pic3);

        list.add(view1);
        list.add(view2);
        list.add(view3);

        // Each page object is the page View itself. isViewFromObject is therefore an identity
        // check, and instantiateItem returns the same view it added.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = list.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view must be detached here, because a view may have only one parent.
                // Otherwise instantiateItem would fail when it adds the same instance again later.
                container.removeView(list.get(position));
            }
        });
    }

    /**
     * 初始化各view的显示数据
     */
    private void initData() {

        // The file and the key share one name. A missing key reads as true, so a fresh install
        // always takes the guide path.
        preferences = getSharedPreferences("isFirstStartApplication",MODE_PRIVATE);

        boolean isFirstStartApplication = preferences.getBoolean("isFirstStartApplication",true);


        if(isFirstStartApplication){
            initViewPagerAdapter();

            mViewPager.setCurrentItem(0);
            mViewPager.setVisibility(View.VISIBLE);
            mBottomLayout.setVisibility(View.VISIBLE);
            mIntoMainActivity.setVisibility(View.GONE);
            mStartRootImageView.setVisibility(View.GONE);
        }else{
            mStartRootImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mStartRootImageView.setImageResource(R.drawable.pic_start_page);

            mViewPager.setVisibility(View.GONE);
            mBottomLayout.setVisibility(View.GONE);
            mIntoMainActivity.setVisibility(View.VISIBLE);
            // The timer counts down 4000 ms and ticks every 1000 ms. Each tick shows whole seconds
            // left using integer division, so 2999 ms shows "2s".
            downTimer = new CountDownTimer(4 * 1000, 1 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mIntoMainActivity.setText("跳过" + "\n" + millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    // Reaching zero opens MainActivity and finishes this screen so it is not kept
                    // in the back stack.
                    Intent intent = new Intent(StartActivity.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }.start();
        }
    }

    /**
     * 获取广告内容
     */
    private void getAdInfo() {
        RequestParams params = new RequestParams("");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // 解析返回的广告信息
                parseAdInfoResult(result);
            }

            // Any request error falls back to a bundled background image on the root layout.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 获取广告信息失败
                // 加载本地广告图片
                mStartRootLayout.setBackgroundResource(R.drawable.pic01);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {}

            @Override
            public void onFinished() {}
        });

    }


    /**
     * 解析返回的广告信息
     *
     * @param result 返回的广告信息
     */
    private void parseAdInfoResult(String result) {
        Gson gson = new Gson();
        // The TypeToken keeps the generic List<String> type for Gson, which erasure would
        // otherwise lose.
        QueryResult<List<String>> adInfo = gson.fromJson(result, new TypeToken<QueryResult<List<String>>>() {
        }.getType());
        // A reply that reports failure gets the same local fallback as a network error.
        if (adInfo.isSuccess()) {
            List<String> ads = adInfo.getResult();

        } else {
            // 加载本地广告图片
            mStartRootLayout.setBackgroundResource(R.drawable.pic01);
        }

    }

    /**
     * Returning false without calling super skips Activity's default key handling, which is where
     * Back handling starts.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void intoMain(View view){

        // Writing false sends every later launch down the countdown path in initData. apply
        // commits the change in the background.
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean("isFirstStartApplication",false);
        edit.apply();

        Intent intent = new Intent(StartActivity.this,MainActivity.class);
        startActivity(intent);
        finish();
    }


    @OnPageChange(callback = OnPageChange.Callback.PAGE_SELECTED,value = R.id.viewPager)
    public void onPageSelected(int position){
        mViewPager.setScrollContainer(true);

    }

    @OnPageChange(callback = OnPageChange.Callback.PAGE_SCROLLED,value = R.id.viewPager)
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
        mViewPager.getCurrentItem();
        resetImage();
        // Only 0 to 2 can occur because the list holds three pages.
        switch (position) {
            case 0:
                mImg01.setImageResource(R.drawable.icon_point_arrived);
                break;
            case 1:
                mImg02.setImageResource(R.drawable.icon_point_arrived);
                break;
            case 2:
                mImg03.setImageResource(R.drawable.icon_point_arrived);
                break;
        }
    }

    /**
     * All three dots are set to gray first, so after each switch exactly one dot is highlighted.
     */
    private void resetImage() {
        mImg01.setImageResource(R.drawable.icon_start_activity_gray_point);
        mImg02.setImageResource(R.drawable.icon_start_activity_gray_point);
        mImg03.setImageResource(R.drawable.icon_start_activity_gray_point);

    }

    @Override
    protected void onResume() {
        JPushInterface.onResume(this);
        // Only a logged-in user's customer id is registered as the push alias, and the callback
        // ignores the result.
        if(isLogin(this)){
            JPushInterface.setAlias(this, getCustomerId(this),new TagAliasCallback() {
                @Override
                public void gotResult(int responseCode, String alias, Set<String> tags) {}
            });
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        JPushInterface.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {

        // Cancelling the timer keeps onFinish from starting MainActivity after this activity is
        // gone.
        super.onDestroy();
        if(downTimer!=null){
            downTimer.cancel();
        }
    }

    /**
     * The skip button leaves the countdown early. It does not touch the stored flag, and the timer
     * is cancelled in onDestroy after finish.
     */
    @OnClick(R.id.intoMainActivity)
    public void onClick() {
        Intent intent = new Intent(StartActivity.this,MainActivity.class);
        startActivity(intent);
        finish();
    }
}
