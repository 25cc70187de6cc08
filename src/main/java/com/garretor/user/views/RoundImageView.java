/*
 * onDraw replaces the usual ImageView drawing. It renders the drawable into a bitmap at its
 * natural size, then paints a circle with that bitmap as a shader, scaled and moved by
 * shaderMatrix so the picture is centred on the circle. The paint and matrix are reused across
 * draws, while the bitmap and shader are made anew on each one.
 */
package com.garretor.user.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture cropped to a circle, centred and scaled to fill it (used for
 * the user's and the drivers' head pictures).
 */
public class RoundImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn when there is no picture or no room left inside the padding.
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        int diameter = Math.min(width, height);
        // A drawable with no size of its own reports -1, so it is drawn at the circle's size
        // instead.
        int drawableWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : diameter;
        int drawableHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : diameter;
        Bitmap bitmap = Bitmap.createBitmap(drawableWidth, drawableHeight, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawableWidth, drawableHeight);
        drawable.draw(bitmapCanvas);

        // centre crop: scale the picture so that its shorter side fills the circle
        float scale = Math.max(diameter / (float) drawableWidth, diameter / (float) drawableHeight);
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        // A 200x100 picture in a 50 px circle scales by max(0.25, 0.5) = 0.5 to 100x50; the
        // translation then moves its centre onto the circle's centre.
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(centerX - drawableWidth * scale / 2f, centerY - drawableHeight * scale / 2f);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);
        paint.setShader(shader);
        // The circle's diameter is the shorter side inside the padding, and the circle is centred
        // in that area.
        canvas.drawCircle(centerX, centerY, diameter / 2f, paint);
    }
}
