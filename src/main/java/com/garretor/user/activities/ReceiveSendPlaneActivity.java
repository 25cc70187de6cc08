/*
 * Hosts two fragment pages, one per entry in TITLES, inside a ViewPager, and drives a
 * MagicIndicator tab strip from the same titles. The inner adapter creates the pages and records
 * them in the activity's two fragment fields. onBackPressed uses those fields to forward the back
 * key to both pages instead of closing the activity. Tapping a title switches the pager directly,
 * while ViewPagerHelper feeds pager scroll and selection back to the strip, keeping both in step.
 * The back view in the title bar is the only path in this file that finishes the activity.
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
import com.garretor.user.fragment.BaseFragment;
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

/**
 * description: 接送机
 */

public class ReceiveSendPlaneActivity extends BaseActivity {

    @Bind(R.id.receiveSendPlaneIndicator)
    MagicIndicator mReceiveSendPlaneIndicator;
    @Bind(R.id.receiveSendPlaneViewPager)
    ViewPager mReceiveSendPlaneViewPager;
    /**
     * Index 0 is the receive page and index 1 the send page. Both the indicator and the adapter
     * take their count and labels from this array, and any index other than 0 produces a
     * SendPlaneFragment in getItem.
     */
    private final String[] TITLES = {"接机", "送机"};
    private CommonNavigator commonNavigator;
    /**
     * Stay null until the adapter instantiates the matching page; onBackPressed checks for null
     * before forwarding.
     */
    private ReceivePlaneFragment receivePlaneFragment;
    private SendPlaneFragment sendPlaneFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_send_plane);
        ButterKnife.bind(this);

        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.receiveSendPlaneBack));
        initViewPagerAndIndicator();
    }

    private void initViewPagerAndIndicator() {
        mReceiveSendPlaneViewPager.setAdapter(new ReceiveSendPlanePagerAdapter(getSupportFragmentManager()));
        commonNavigator = new CommonNavigator(this);
        // Sets the pivot the navigator uses when it scrolls the strip to bring the selected title
        // into view.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each index gets its own title view showing TITLES[index], with its normal and
                // selected colors taken from resources.
                ScaleColorFadeTitleView simplePagerTitleView = new ScaleColorFadeTitleView(context);
                simplePagerTitleView.setText(TITLES[index]);
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.not_normal_text_color_2));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.title_bar_text_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false skips smooth scrolling, so the page switches at once;
                        // index is final so the listener keeps the tapped position.
                        mReceiveSendPlaneViewPager.setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_WRAP_CONTENT sizes the underline to the title's content rather than the
                // full tab width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(8);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.title_bar_text_color));
                return indicator;
            }
        });
        mReceiveSendPlaneIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-selection events to the indicator, so swiping moves
        // the underline and the selected color.
        ViewPagerHelper.bind(mReceiveSendPlaneIndicator, mReceiveSendPlaneViewPager);
    }


    @OnClick(R.id.receiveSendPlaneBack)
    public void onClick() {
        finish();
    }

    /*返回键交由两个子页面处理，不关闭当前页面*/
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the system back key alone does not finish this
        // activity. Both existing fragments are notified, whichever page is visible.
        if (receivePlaneFragment != null) {
            receivePlaneFragment.onBackPressed();
        }
        if (sendPlaneFragment != null) {
            sendPlaneFragment.onBackPressed();
        }
    }

    /**
     * A non-static inner class, so it can read TITLES and assign the activity's fragment fields.
     */
    public class ReceiveSendPlanePagerAdapter extends FragmentPagerAdapter {
        public ReceiveSendPlanePagerAdapter(FragmentManager fm) {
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
            BaseFragment fragment;
            // getItem runs only when the manager holds no fragment for the position; with two
            // titles, every position other than 0 is the send page.
            if (position == 0) {
                receivePlaneFragment = ReceivePlaneFragment.newInstance();
                fragment = receivePlaneFragment;
            } else {
                sendPlaneFragment = SendPlaneFragment.newInstance();
                fragment = sendPlaneFragment;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fragment that the manager restores (after a rotation or a process restore) does
            // not pass through getItem, so the fields are set here too.
            Object fragment = super.instantiateItem(container, position);
            // The casts match the types getItem creates for each position.
            if (position == 0) {
                receivePlaneFragment = (ReceivePlaneFragment) fragment;
            } else {
                sendPlaneFragment = (SendPlaneFragment) fragment;
            }
            return fragment;
        }
    }
}
