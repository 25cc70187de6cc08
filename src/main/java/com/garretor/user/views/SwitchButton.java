/*
 * The checked state inherited from CompoundButton is the only state. onMeasure asks for 50 by 30
 * dp plus padding. On each draw, onDraw paints the track and thumb from isChecked, with the thumb
 * at the right end when on and at the left when off.
 */
package com.garretor.user.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

/**
 * An on/off switch drawn as a rounded track with a round thumb. A tap toggles it; listeners set
 * through setOnCheckedChangeListener hear every change, as with any CompoundButton.
 */
public class SwitchButton extends CompoundButton {
    private static final int WIDTH_DP = 50;
    private static final int HEIGHT_DP = 30;
    private static final int ON_COLOR = 0xFF64B5F6;
    private static final int OFF_COLOR = 0xFFDDDDDD;
    private static final int THUMB_COLOR = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clickable, so a tap reaches CompoundButton's click handling, which toggles the state.
        setClickable(true);
        // With no button drawable and no background, only what onDraw paints shows.
        setButtonDrawable(null);
        setBackground(null);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the wanted size unless the parent's spec limits or fixes it.
        int width = resolveSize(dp(WIDTH_DP) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(dp(HEIGHT_DP) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Using half the height as the corner radius makes both ends full semicircles.
        float radius = track.height() / 2f;
        paint.setColor(isChecked() ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(track, radius, radius, paint);
        // A track 60 px tall gives radius 30, inset 3 and thumb radius 27; very small switches
        // keep an inset of at least 1 px.
        float inset = Math.max(1f, radius / 10f);
        float thumbRadius = radius - inset;
        // Centred one radius in from the end, the thumb sits inside the round end.
        float cx = isChecked() ? track.right - radius : track.left + radius;
        paint.setColor(THUMB_COLOR);
        canvas.drawCircle(cx, track.centerY(), thumbRadius, paint);
    }
}
