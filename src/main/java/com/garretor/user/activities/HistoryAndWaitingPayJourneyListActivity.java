/*
 * Shows a screen with a tab strip above a swipeable pager of three list pages, one per entry in
 * TITLES. Each page is a fragment built from its tab index. onCreate sets the layout, binds the
 * views, tints the back image and then builds the pager and indicator. The binding must come first
 * because initViewPagerAndIndicator dereferences the bound fields. Both the pager adapter and the
 * navigator adapter read TITLES, so that array alone sets how many tabs and pages exist. The back
 * view closes the activity.
 */
package com.garretor.user.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garretor.user.R;
import com.garretor.user.fragment.HistoryAndWaitingPayJourneyListFragment;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.views.indicator.ScaleColorFadeTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HistoryAndWaitingPayJourneyListActivity extends BaseActivity {

    @Bind(R.id.historyAndWaitingPayJourneyListIndicator)
    MagicIndicator mHistoryAndWaitingPayJourneyListIndicator;
    @Bind(R.id.historyAndWaitingPayJourneyListViewPager)
    ViewPager mHistoryAndWaitingPayJourneyListViewPager;

    /**
     * Order matters: entry i is pager position i, tab i in the strip, and the index handed to the
     * fragment for that page.
     */
    private String[] TITLES={"待派订单","代计费订单","历史订单"};
    private CommonNavigator commonNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_and_waiting_pay_journey_list);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint(((ImageView)findViewById(R.id.historyAndWaitingPayJourneyListBack)));
        initViewPagerAndIndicator();

    }

    /**
     * 对ViewPager和指示器进行初始化
     */
    private void initViewPagerAndIndicator() {
        // With three titles the limit is 2, so once created every page stays alive and switching
        // tabs does not rebuild its fragment.
        mHistoryAndWaitingPayJourneyListViewPager.setOffscreenPageLimit(TITLES.length - 1);
        mHistoryAndWaitingPayJourneyListViewPager.setAdapter(new HistoryAndWaitingPayJourneyListPagerAdapter(getSupportFragmentManager()));
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // A new title view is built for each index, and its click listener captures that
                // index.
                ScaleColorFadeTitleView simplePagerTitleView = new ScaleColorFadeTitleView(context);
                simplePagerTitleView.setText(TITLES[index]);
                simplePagerTitleView.setTextSize(18.0f);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.not_normal_text_color_2));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.title_bar_text_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false skips the scroll animation, so tapping a tab jumps
                        // straight to its page, even from the first tab to the third.
                        mHistoryAndWaitingPayJourneyListViewPager.setCurrentItem(index,false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(8.0f);
                // MODE_WRAP_CONTENT sizes the underline to the title's text width instead of the
                // full tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors( getResources().getColor(R.color.title_bar_text_color));
                return indicator;
            }
        });
        mHistoryAndWaitingPayJourneyListIndicator.setNavigator(commonNavigator);
        // This forwards the pager's scroll and selection events to the indicator. Without it, the
        // underline and title colors would not follow swipes, and the strip would drift out of
        // step with the shown page.
        ViewPagerHelper.bind(mHistoryAndWaitingPayJourneyListIndicator,mHistoryAndWaitingPayJourneyListViewPager);
    }

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the fragment manager and reuses them
     * by position. getItem therefore runs only for a position that has no fragment yet.
     */
    public class HistoryAndWaitingPayJourneyListPagerAdapter extends FragmentPagerAdapter{

        public HistoryAndWaitingPayJourneyListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The fragment gets the tab position itself, so the third tab, historical orders, is
            // built with 2.
            return HistoryAndWaitingPayJourneyListFragment.newInstance(position);
        }
    }


    @OnClick(R.id.historyAndWaitingPayJourneyListBack)
    public void onClick() {
        // Closing the activity returns to whatever screen opened it.
        finish();
    }
}
