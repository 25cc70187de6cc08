/*
 * Shows five ride pages (immediate, half-day, day, airport pickup, airport drop-off) in a
 * ViewPager with a tab strip above it. onCreate binds views, tints the back icon, then builds the
 * pager and the navigator. The two stay in sync through ViewPagerHelper, and tapping a tab jumps
 * the pager directly. The pager adapter stores the fragments it creates in activity fields, and
 * onBackPressed forwards the back press to them instead of closing the screen; only the back
 * view's click finishes the activity.
 */
package com.garretor.user.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.fragment.AppointmentCarFragment;
import com.garretor.user.fragment.BaseFragment;
import com.garretor.user.fragment.DailyRentCarFragment;
import com.garretor.user.fragment.ReceivePlaneFragment;
import com.garretor.user.fragment.SendPlaneFragment;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.views.indicator.ScaleColorFadeTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class DailyRentCarActivity extends BaseActivity {
    @Bind(R.id.dailyRentCarIndicator)
    MagicIndicator mDailyRentCarIndicator;
    @Bind(R.id.dailyRentCarViewPager)
    ViewPager mDailyRentCarViewPager;
    private CommonNavigator commonNavigator;
    /**
     * Order matters: index i here is both tab i's label and adapter position i in getItem, so
     * adding a title needs a matching case there.
     */
    private String[] TITLES = {"立即用车", "半日租", "日租", "接机", "送机"};
    private AppointmentCarFragment mAppointmentCarFragment;
    /**
     * Set for page 1 and again for page 2 as the pager instantiates them, so it holds whichever of
     * the two came last.
     */
    private DailyRentCarFragment mDailyRentCarFragment;
    private ReceivePlaneFragment receivePlaneFragment;
    private SendPlaneFragment sendPlaneFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_rent_car);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.dailyRentCarBack));
        initViewPagerAndIndicator();
    }

    private void initViewPagerAndIndicator() {
        //用于显示, 防止快速滚动时销毁fragment
        mDailyRentCarViewPager.setOffscreenPageLimit(TITLES.length - 1);
        // With the offscreen limit of TITLES.length - 1 = 4 and five pages, the pager instantiates
        // all five pages up front from page 0 and keeps them, so getItem runs for every position
        // at start.
        mDailyRentCarViewPager.setAdapter(new DailyRentCarPagerAdapter(getSupportFragmentManager()));
        // viewPager导航
        commonNavigator = new CommonNavigator(this);
        // The pivot is a fraction of the navigator's width that the library uses when scrolling
        // the selected tab into view.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count and the adapter's page count both come from TITLES, so tabs and
                // pages stay one to one.
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab switches between the normal and selected colours set below as its page
                // gains or loses selection.
                ScaleColorFadeTitleView simplePagerTitleView = new ScaleColorFadeTitleView(context);
                simplePagerTitleView.setText(TITLES[index]);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.not_normal_text_color_2));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.title_bar_text_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false jumps straight to the page with no scroll animation; index
                        // is captured per tab because the listener is built inside getTitleView.
                        mDailyRentCarViewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(8);
                // MODE_WRAP_CONTENT sizes the underline to the selected title's content instead of
                // the whole tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.title_bar_text_color));
                return indicator;
            }
        });
        mDailyRentCarIndicator.setNavigator(commonNavigator);
        // The helper forwards the pager's scroll and selection events to the indicator, which
        // keeps the underline and highlighted tab in step with swipes.
        ViewPagerHelper.bind(mDailyRentCarIndicator, mDailyRentCarViewPager);
    }

    @OnClick(R.id.dailyRentCarBack)
    public void onClick() {
        finish();
    }

    /**
     * super.onBackPressed is never called, so the system back key does not close this screen; each
     * bound fragment decides what back does.
     */
    @Override
    public void onBackPressed() {
        // Fragment fields stay null until the pager instantiates their pages, hence the null
        // checks.
        if (mAppointmentCarFragment != null) {
            mAppointmentCarFragment.onBackPressed();
        }
        if (mDailyRentCarFragment != null) {
            mDailyRentCarFragment.onBackPressed();
        }
    }

    /**
     * Declared as an inner, non-static class so getItem and instantiateItem can write the
     * activity's fragment fields.
     */
    public class DailyRentCarPagerAdapter extends FragmentPagerAdapter {
        public DailyRentCarPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Valid only for positions 0 to 4; any other value indexes past TITLES.
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null for any position outside 0 to 4, since the switch has no default case.
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = AppointmentCarFragment.newInstance();
                    break;
                case 1:
                    // Pages 1 and 2 use the same fragment class and differ only in the position
                    // handed to newInstance.
                    mDailyRentCarFragment = DailyRentCarFragment.newInstance(position);
                    fragment = mDailyRentCarFragment;
                    break;
                case 2:
                    mDailyRentCarFragment = DailyRentCarFragment.newInstance(position);
                    fragment = mDailyRentCarFragment;
                    break;
                case 3:
                    receivePlaneFragment = ReceivePlaneFragment.newInstance();
                    fragment = receivePlaneFragment;
                    break;
                case 4:
                    sendPlaneFragment = SendPlaneFragment.newInstance();
                    fragment = sendPlaneFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fragment that the manager restores (after a rotation or a process restore) does
            // not pass through getItem, so the field that back uses is set here too.
            Object fragment = super.instantiateItem(container, position);
            // Only the two DailyRentCarFragment pages are recorded here; other positions pass
            // through unchanged.
            if (position == 1 || position == 2) {
                mDailyRentCarFragment = (DailyRentCarFragment) fragment;
            }
            return fragment;
        }
    }
}
