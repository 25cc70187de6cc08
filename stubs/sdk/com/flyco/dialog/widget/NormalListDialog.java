// Stand-in for FlycoDialog's NormalListDialog (com.flyco.dialog.widget), which no registry
// serves: a working replacement written from its callers. A centred dialog with a title bar and
// one row per item; a row tap is reported to the OnOperItemClickL (the listener decides whether
// the dialog closes).
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalListDialog extends BaseDialog<NormalListDialog> {
    private final String[] mItems;
    private OnOperItemClickL mOnOperItemClickL;
    private String mTitle = "提示";

    private TextView mTvTitle;
    private ListView mLv;

    public NormalListDialog(Context context, String[] items) {
        super(context);
        mItems = items == null ? new String[0] : items;
    }

    @Override
    public View onCreateView() {
        float r = dp2px(5);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        int side = mContext.getResources().getDisplayMetrics().widthPixels / 10;
        root.setPadding(side, 0, side, 0);

        // The title bar here always shows, with its colour, text size, height and corner radius
        // fixed in code; FlycoDialog's NormalListDialog lets callers change these through chained
        // setters such as titleBgColor, titleTextSize_SP and cornerRadius, and can also hide the
        // title with isTitleShow(false).
        mTvTitle = new TextView(mContext);
        mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
        mTvTitle.setPadding(dp2px(18), 0, dp2px(18), 0);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.5f);
        mTvTitle.setTextColor(0xFFFFFFFF);
        GradientDrawable titleBg = new GradientDrawable();
        titleBg.setColor(0xFF303030);
        titleBg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        mTvTitle.setBackgroundDrawable(titleBg);
        root.addView(mTvTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp2px(48)));

        mLv = new ListView(mContext);
        mLv.setCacheColorHint(0);
        mLv.setDividerHeight(1);
        GradientDrawable lvBg = new GradientDrawable();
        lvBg.setColor(0xFFFFFFFF);
        lvBg.setCornerRadii(new float[]{0, 0, 0, 0, r, r, r, r});
        mLv.setBackgroundDrawable(lvBg);
        root.addView(mLv, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setText(mTitle);
        mLv.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mItems.length;
            }

            @Override
            public Object getItem(int position) {
                return mItems[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
                tv.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dp2px(48)));
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setPadding(dp2px(18), 0, dp2px(18), 0);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setTextColor(0xFF303030);
                tv.setText(mItems[position]);
                return tv;
            }
        });
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
    }

    public NormalListDialog title(String title) {
        mTitle = title;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }
}
