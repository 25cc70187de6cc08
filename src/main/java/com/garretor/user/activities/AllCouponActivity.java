/*
 * Shows the user's coupons on two swipeable tabs, usable and not usable, with a title strip that
 * follows the pager. onCreate binds the views and then builds both the pager adapter and the
 * indicator. The TITLES array sets the tab count and labels for both. The pager adapter maps
 * position 0 to the usable list and every other position to the other list. Tapping a title and
 * swiping the pager both change the same current item.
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
import com.garretor.user.fragment.CanUseCouponListFragment;
import com.garretor.user.fragment.NotCanUseCouponListFragment;
import com.garretor.user.utils.ImageViewTintUtil;
import com.garretor.user.views.indicator.ScaleColorFadeTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class AllCouponActivity extends BaseActivity {

    /**
     * Index order must match getItem: entry 0 labels the usable-coupon fragment and entry 1 labels
     * the other.
     */
    private final String[] TITLES = {"可用", "不可用"};
    private CommonNavigator commonNavigator;

    @Bind(R.id.couponViewPager)
    ViewPager mCouponViewPager;
    @Bind(R.id.CouponIndicator)
    MagicIndicator mCouponIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_coupon);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.allCouponBack));
        initViewPagerAndIndicator();
    }

    public void initViewPagerAndIndicator() {
        mCouponViewPager.setAdapter(new MyCouponPagerAdapter(getSupportFragmentManager()));
        commonNavigator = new CommonNavigator(this);
        // Sets the horizontal pivot that the selected title is scrolled toward, as a fraction of
        // the navigator width.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleColorFadeTitleView simplePagerTitleView = new ScaleColorFadeTitleView(context);
                simplePagerTitleView.setText(TITLES[index]);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.not_normal_text_color_2));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.title_bar_text_color));
                // index is final so this listener can jump the pager to the title's own page.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCouponViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(8);
                // Wrap-content mode sizes the underline to the title's text rather than to the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.title_bar_text_color));
                return indicator;
            }
        });
        // The navigator is attached first; ViewPagerHelper.bind then forwards the pager's scroll
        // and selection events to the indicator.
        mCouponIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mCouponIndicator, mCouponViewPager);
    }

    @OnClick(R.id.allCouponBack)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.allCouponBack:
                finish();
                break;
        }
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the fragment manager, so getItem runs only
     * when a page's fragment does not exist yet.
     */
    public class MyCouponPagerAdapter extends FragmentPagerAdapter {

        public MyCouponPagerAdapter(FragmentManager fm) {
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
            // With getCount at two, position 1 is the only value that reaches the second branch.
            return position == 0 ? CanUseCouponListFragment.newInstance() : NotCanUseCouponListFragment.newInstance();
        }
    }
}
