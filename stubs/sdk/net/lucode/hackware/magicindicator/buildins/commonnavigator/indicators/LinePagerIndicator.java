// Stand-in for MagicIndicator's LinePagerIndicator
// (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators), which no registry
// serves: a working replacement written from its callers. A line along the bottom of the
// navigator under the current title (its whole width, or its text's with MODE_WRAP_CONTENT) that
// slides to the next title as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private List<Integer> mColors = new ArrayList<Integer>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private List<PositionData> mPositionDataList = new ArrayList<PositionData>();
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.FILL);
        mColors.add(0xFF000000);
    }

    /** @param lineHeight in pixels */
    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    /** MODE_MATCH_EDGE or MODE_WRAP_CONTENT. */
    public void setMode(int mode) {
        // This stub accepts only 0 and 1 and throws for 2, the library's MODE_EXACTLY, which the
        // library accepts for a line of fixed width.
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
        invalidate();
    }

    /** One colour a page, used in turn; the line blends them while it slides. */
    public void setColors(Integer... colors) {
        mColors = new ArrayList<Integer>(Arrays.asList(colors));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositionDataList.isEmpty() || mColors.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        int current = Math.max(0, Math.min(mPosition, last));
        int next = Math.min(current + 1, last);
        PositionData a = mPositionDataList.get(current);
        PositionData b = mPositionDataList.get(next);
        float leftA = mMode == MODE_WRAP_CONTENT ? a.mContentLeft : a.mLeft;
        float rightA = mMode == MODE_WRAP_CONTENT ? a.mContentRight : a.mRight;
        float leftB = mMode == MODE_WRAP_CONTENT ? b.mContentLeft : b.mLeft;
        float rightB = mMode == MODE_WRAP_CONTENT ? b.mContentRight : b.mRight;
        float left = leftA + (leftB - leftA) * mPositionOffset;
        float right = rightA + (rightB - rightA) * mPositionOffset;
        int colorA = mColors.get(current % mColors.size());
        int colorB = mColors.get(next % mColors.size());
        mPaint.setColor((Integer) mArgbEvaluator.evaluate(mPositionOffset, colorA, colorB));
        // Draws a plain rectangle flush with the bottom, without the library's x and y offsets,
        // round radius or interpolators.
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The library's onPageSelected does nothing, but here the line jumps to the page when idle
        // or when the page is more than one away.
        if (mPositionOffset == 0f || Math.abs(position - mPosition) > 1) {
            mPosition = position;
            mPositionOffset = 0f;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
        invalidate();
    }
}
