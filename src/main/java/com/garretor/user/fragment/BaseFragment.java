/*
 * Shared base for the app's list fragments. It keeps the host activity in mContext from onAttach,
 * tracks whether the fragment is shown to the user and calls lazyLoad each time it becomes
 * visible. It also offers helpers for toasts, the request cookie string and turning server error
 * codes into text.
 */
package com.garretor.user.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.garretor.user.R;

public abstract class BaseFragment extends Fragment {

    protected boolean isVisible;
    /**
     * Set in onAttach and null until then, so showToast and errorCodeToString need the fragment to
     * be attached.
     */
    protected Activity mContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // lazyLoad runs on every switch to visible, not just the first, so subclasses must guard
        // against repeat loads themselves.
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    /**
     * 惰性初始化，继承于BaseFragment的子类，可通过重写这个方法，达到惰性加载的效果，
     * 进而节省不必要的开销
     */
    protected abstract void lazyLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public String getCookieInfo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("cookieInfo", Context.MODE_PRIVATE);
        String cookie = sharedPreferences.getString("cookie", null);

        StringBuilder sb = new StringBuilder();
        String deviceID = getDeviceId(context);
        // Builds "cookieDeviceId=<id>;<cookie>". A missing preference is appended as the text
        // "null", e.g. "cookieDeviceId=null;null".
        sb.append("cookieDeviceId").append("=").append(deviceID).append(";").append(cookie);
        return sb.toString();
    }

    public String getDeviceId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("deviceId", Context.MODE_PRIVATE);
        return sharedPreferences.getString("deviceId", null);
    }

    public String errorCodeToString(String errorCode) {

        // getIdentifier returns 0 when no string resource has the error code as its name, which
        // selects the fixed fallback text.
        int resourceId = mContext.getResources().getIdentifier(errorCode, "string", mContext.getPackageName());
        if (resourceId != 0) {
            return getString(resourceId);
        } else {
            return "获取数据失败";
        }
    }
}
