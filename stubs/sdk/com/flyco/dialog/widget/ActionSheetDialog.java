// Stand-in for FlycoDialog's ActionSheetDialog (com.flyco.dialog.widget), which no registry
// serves: a working replacement written from its callers. A sheet at the bottom of the screen with
// an optional title, one row per item and a cancel button; a row tap is reported to the
// OnOperItemClickL (the dialog stays open: the listener decides), cancel closes the sheet.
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
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class ActionSheetDialog extends BaseDialog<ActionSheetDialog> {
    private final String[] mItems;
    private OnOperItemClickL mOnOperItemClickL;

    private TextView mTvTitle;
    private View mVLineTitle;
    private ListView mLv;
    private TextView mTvCancel;

    private String mTitle;
    private float mTitleTextSizeSp = 14.5f;
    private int mTitleBgColor = 0xFFEDEDED;
    private int mTitleTextColor = 0xFF8F8F8F;
    private float mTitleHeightDp = 48;
    private int mLvBgColor = 0xFFFFFFFF;
    private float mItemHeightDp = 48;
    private int mItemTextColor = 0xFF44A2FF;
    private float mCornerRadiusDp = 5;
    private String mCancelText = "取消";
    private int mCancelTextColor = 0xFF44A2FF;

    /**
     * @param animateView a view the sheet would animate along with it; the callers pass null and
     *                    this replacement does not use it.
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        mItems = items == null ? new String[0] : items;
    }

    @Override
    protected int contentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        int margin = dp2px(10);
        root.setPadding(margin, margin, margin, margin);

        mTvTitle = new TextView(mContext);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setPadding(margin, 0, margin, 0);
        root.addView(mTvTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mVLineTitle = new View(mContext);
        mVLineTitle.setBackgroundColor(0xFFD7D7D9);
        root.addView(mVLineTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mLv = new ListView(mContext);
        mLv.setDividerHeight(1);
        mLv.setCacheColorHint(0);
        mLv.setVerticalScrollBarEnabled(false);
        root.addView(mLv, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTvCancel = new TextView(mContext);
        mTvCancel.setGravity(Gravity.CENTER);
        mTvCancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp2px(48));
        cancelParams.topMargin = margin;
        root.addView(mTvCancel, cancelParams);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        float radius = dp2px(mCornerRadiusDp);
        // The title row shows only when title() has set one. The library's sheet instead shows a
        // default title unless isTitleShow(false) hides it, and this stub has no such switch.
        boolean hasTitle = mTitle != null;
        mTvTitle.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        mVLineTitle.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSizeSp);
        mTvTitle.setTextColor(mTitleTextColor);
        mTvTitle.setMinHeight(dp2px(mTitleHeightDp));
        mTvTitle.setBackgroundDrawable(roundedTop(mTitleBgColor, radius));

        mLv.setBackgroundDrawable(hasTitle ? roundedBottom(mLvBgColor, radius)
                : CornerUtils.cornerDrawable(mLvBgColor, radius));
        mLv.setAdapter(new ItemAdapter());
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });

        mTvCancel.setText(mCancelText);
        mTvCancel.setTextColor(mCancelTextColor);
        mTvCancel.setBackgroundDrawable(CornerUtils.cornerDrawable(mLvBgColor, radius));
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private static GradientDrawable roundedTop(int color, float r) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        return d;
    }

    private static GradientDrawable roundedBottom(int color, float r) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadii(new float[]{0, 0, 0, 0, r, r, r, r});
        return d;
    }

    public ActionSheetDialog title(String title) {
        mTitle = title;
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float titleTextSizeSp) {
        mTitleTextSizeSp = titleTextSizeSp;
        return this;
    }

    public ActionSheetDialog titleBgColor(int titleBgColor) {
        mTitleBgColor = titleBgColor;
        return this;
    }

    public ActionSheetDialog titleTextColor(int titleTextColor) {
        mTitleTextColor = titleTextColor;
        return this;
    }

    /** @param titleHeight in dp */
    public ActionSheetDialog titleHeight(float titleHeight) {
        mTitleHeightDp = titleHeight;
        return this;
    }

    public ActionSheetDialog lvBgColor(int lvBgColor) {
        mLvBgColor = lvBgColor;
        return this;
    }

    /** @param itemHeight in dp */
    public ActionSheetDialog itemHeight(float itemHeight) {
        mItemHeightDp = itemHeight;
        return this;
    }

    public ActionSheetDialog itemTextColor(int itemTextColor) {
        mItemTextColor = itemTextColor;
        return this;
    }

    /** @param cornerRadius in dp */
    public ActionSheetDialog cornerRadius(float cornerRadius) {
        mCornerRadiusDp = cornerRadius;
        return this;
    }

    public ActionSheetDialog cancelText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    /** The colour of the cancel button's text. */
    public ActionSheetDialog cancelText(int cancelTextColor) {
        mCancelTextColor = cancelTextColor;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    private class ItemAdapter extends BaseAdapter {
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
                    ViewGroup.LayoutParams.MATCH_PARENT, dp2px(mItemHeightDp)));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.5f);
            tv.setTextColor(mItemTextColor);
            tv.setText(mItems[position]);
            return tv;
        }
    }
}
