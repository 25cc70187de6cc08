/*
 * Stand-in for com.baidu.mapapi.map.MapView of the Baidu map SDK (plain stand-in, not the SDK): a
 * plain view that owns a BaiduMap. It draws no map tiles, only a plain background, the markers at
 * their points, the device position when the location layer is on, and the info window's view;
 * a drag moves the map. Like the SDK's view its first child is the (here empty) logo image.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private static final int BACKGROUND_COLOR = 0xFFEDEAE2;
    private static final int LOCATION_COLOR = 0xFF2196F3;

    private BaiduMap map;
    private final SparseArray<Drawable> icons = new SparseArray<>();
    private final Paint locationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        map = new BaiduMap(this);
        setWillNotDraw(false);
        setBackgroundColor(BACKGROUND_COLOR);
        locationPaint.setColor(LOCATION_COLOR);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ImageView logo = new ImageView(context);
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        // the stand-in draws no zoom controls
    }

    public void showScaleControl(boolean show) {
        // the stand-in draws no scale
    }

    public void onResume() {
        // nothing is paused: the stand-in has no render thread
    }

    public void onPause() {
        // nothing to pause: the stand-in has no render thread
    }

    public void onSaveInstanceState(Bundle outState) {
        // the map keeps no state across activity instances
    }

    public void onDestroy() {
        map.destroy();
    }

    /** Called by the map when its status changed: markers and the info window move. */
    void statusChanged() {
        invalidate();
        if (map.infoWindow != null) {
            requestLayout();
        }
    }

    void swapInfoWindow(InfoWindow old, InfoWindow now) {
        if (old != null && old.view.getParent() == this) {
            removeView(old.view);
        }
        if (now != null) {
            ViewParent parent = now.view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(now.view);
            }
            addView(now.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private PointF toScreen(LatLng point) {
        MapStatus status = map.getMapStatus();
        double metresPerPixel = BaiduMap.metresPerPixel(status.zoom);
        float x = (float) (getWidth() / 2.0 + BaiduMap.metresEast(status.target, point) / metresPerPixel);
        float y = (float) (getHeight() / 2.0 - BaiduMap.metresNorth(status.target, point) / metresPerPixel);
        return new PointF(x, y);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        InfoWindow window = map.infoWindow;
        if (window != null && window.view.getParent() == this) {
            PointF point = toScreen(window.position);
            int width = window.view.getMeasuredWidth();
            int height = window.view.getMeasuredHeight();
            int windowLeft = Math.round(point.x - width / 2f);
            int windowBottom = Math.round(point.y) + window.yOffset;
            window.view.layout(windowLeft, windowBottom - height, windowLeft + width, windowBottom);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        // Only marker overlays are drawn; other overlay options are kept by the map but never
        // shown, whereas the SDK draws polylines, polygons and its other overlays too.
        for (Overlay overlay : map.overlays) {
            if (!(overlay.options instanceof MarkerOptions)) {
                continue;
            }
            MarkerOptions marker = (MarkerOptions) overlay.options;
            if (marker.icon == null || marker.position == null) {
                continue;
            }
            Drawable icon = icon(marker.icon.resourceId);
            int width = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : Math.round(24 * density);
            int height = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : Math.round(24 * density);
            PointF point = toScreen(marker.position);
            int left = Math.round(point.x - width / 2f);
            int bottom = Math.round(point.y);
            icon.setBounds(left, bottom - height, left + width, bottom);
            icon.draw(canvas);
        }
        MyLocationData data = map.myLocationData;
        if (map.myLocationEnabled && data != null) {
            PointF point = toScreen(new LatLng(data.latitude, data.longitude));
            // A plain dot with no accuracy circle or direction, where the SDK draws its location
            // icon with an accuracy circle.
            canvas.drawCircle(point.x, point.y, 6 * density, locationPaint);
        }
    }

    private Drawable icon(int resourceId) {
        Drawable icon = icons.get(resourceId);
        if (icon == null) {
            icon = getResources().getDrawable(resourceId);
            icons.put(resourceId, icon);
        }
        return icon;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Handles only a one-finger drag; the SDK's view also zooms by pinch or double tap,
        // flings, and can rotate and tilt the map, none of which happens here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!map.getUiSettings().scrollGesturesEnabled) {
                    return true;
                }
                if (!dragging && (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
                    dragging = true;
                    lastX = downX;
                    lastY = downY;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    map.dragStart();
                }
                if (dragging) {
                    map.dragBy(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    map.dragFinish();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
