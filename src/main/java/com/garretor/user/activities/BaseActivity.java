/*
 * Base for the app's activities, combining per-screen lifecycle code with static helpers that
 * other code calls without an instance. Each instance registers with AppManager for its lifetime
 * and owns a SwipeBackLayout, created disabled in onCreate and attached in onPostCreate. The
 * static helpers keep login state, customer id, cookie and device id in separate private
 * preference files. Requests read these back through getCookieInfo and getCustomerId, and
 * ExitLoginSuccess clears them on logout or a re-login response. The speech synthesizer is a
 * single static object, created lazily by startSpeaking and released by destroyTts.
 */
package com.garretor.user.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.garretor.user.swipeback.SwipeBackActivityBase;
import com.garretor.user.swipeback.SwipeBackLayout;
import com.garretor.user.utils.AppManager;
import com.garretor.user.utils.SharedPreferenceUtil;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import java.net.HttpCookie;
import java.util.List;

/**
 * 所有界面的基类: 登录状态与 cookie 的保存和读取, 提示, 服务端错误码的文字, 语音播报, 滑动返回
 */
public class BaseActivity extends AppCompatActivity implements SwipeBackActivityBase {

    private static final String TAG = "BaseActivity";

    /**
     * 登录后服务端下发的 cookie; fragment.BaseFragment 读同一个文件和键
     */
    private static final String COOKIE_FILE = "cookieInfo";
    private static final String COOKIE_KEY = "cookie";

    /**
     * 登录时所用的设备标识; fragment.BaseFragment 读同一个文件和键
     */
    private static final String DEVICE_ID_FILE = "deviceId";
    private static final String DEVICE_ID_KEY = "deviceId";

    /**
     * 登录状态和乘客id
     */
    private static final String LOGIN_FILE = "loginInfo";
    private static final String LOGIN_KEY = "isLogin";
    private static final String CUSTOMER_ID_KEY = "customerId";

    /**
     * LoginActivity 保存乘客信息所用的键
     */
    private static final String CUSTOMER_INFO_KEY = "CustomerInfo";

    private static final String WEIXIN_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    /**
     * 语音合成对象, 全应用共用一个; 由首页(MainActivity)销毁时的 destroyTts 释放
     */
    private static SpeechSynthesizer sTts;

    /**
     * Both listeners are static, so they hold no activity reference and the shared synthesizer can
     * outlive the activity that created it. A failed init is only logged, and startSpeaking still
     * goes ahead.
     */
    private static final InitListener TTS_INIT_LISTENER = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != ErrorCode.SUCCESS) {
                Log.e(TAG, "语音合成初始化失败,错误码: " + code);
            }
        }
    };

    /**
     * Only onCompleted acts: a non-null error means the utterance failed and is logged, and the
     * other callbacks do nothing.
     */
    private static final SynthesizerListener TTS_LISTENER = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error != null) {
                Log.e(TAG, "语音播报失败: " + error.getErrorCode() + " " + error.getErrorDescription());
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * Created in onCreate, so getSwipeBackLayout, setSwipeBackEnable and scrollToFinishActivity
     * need onCreate to have run first.
     */
    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        AppManager.newInstance().addActivity(this);
        mSwipeBackLayout = new SwipeBackLayout(this);
        // 滑动返回默认关闭, 需要的界面自己打开
        mSwipeBackLayout.setEnableGesture(false);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Attaching waits for onPostCreate because subclasses call setContentView after
        // super.onCreate; by this point their content view is in place.
        mSwipeBackLayout.attachToActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.newInstance().removeActivity(this);
        super.onDestroy();
    }

    /******************滑动返回**********************/

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackLayout.setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        mSwipeBackLayout.scrollToFinishActivity();
    }

    /******************提示**********************/

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 把服务端的错误码转为提示文字: 错误码即字符串资源名(res/values), 没有对应资源时为通用提示
     */
    public String errorCodeToString(String errorCode) {
        if (TextUtils.isEmpty(errorCode)) {
            return "获取数据失败";
        }
        // getIdentifier returns 0 for a name with no string resource, and that 0 is what selects
        // the generic message; an empty code skips the lookup entirely.
        int resourceId = getResources().getIdentifier(errorCode, "string", getPackageName());
        if (resourceId != 0) {
            return getString(resourceId);
        } else {
            return "获取数据失败";
        }
    }

    /******************cookie 与登录状态**********************/

    /**
     * 把登录响应带回的 cookie 拼成请求头 "cookie" 的值: name=value, 以 ";" 分隔; 已过期的不要
     */
    public static String parseCookieInfo(List<HttpCookie> cookies) {
        StringBuilder sb = new StringBuilder();
        // A null list gives an empty string, not null.
        if (cookies == null) {
            return sb.toString();
        }
        for (HttpCookie cookie : cookies) {
            // Null entries and expired cookies are skipped, and the separator goes only between
            // kept entries. For example, a=1 (live), b=2 (expired), c=3 (live) gives "a=1;c=3",
            // with no leading or trailing ";".
            if (cookie == null || cookie.hasExpired()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(";");
            }
            sb.append(cookie.getName()).append("=").append(cookie.getValue());
        }
        return sb.toString();
    }

    public static void saveCookieInfo(Context context, String cookie) {
        // commit writes synchronously, so a getCookieInfo call right after sees the new value.
        context.getSharedPreferences(COOKIE_FILE, Context.MODE_PRIVATE).edit()
                .putString(COOKIE_KEY, cookie).commit();
    }

    /**
     * 请求头 "cookie" 的值: "cookieDeviceId=设备标识;" 加上登录时保存的 cookie
     */
    public static String getCookieInfo(Context context) {
        String cookie = context.getSharedPreferences(COOKIE_FILE, Context.MODE_PRIVATE)
                .getString(COOKIE_KEY, null);
        String deviceId = getDeviceId(context);
        StringBuilder sb = new StringBuilder();
        // The device-id pair always comes first, even when no device id is saved. With device id
        // d1 and saved cookie a=1;c=3 the result is "cookieDeviceId=d1;a=1;c=3"; with no saved
        // cookie it is "cookieDeviceId=d1", with no trailing separator.
        sb.append("cookieDeviceId").append("=").append(deviceId == null ? "" : deviceId);
        if (!TextUtils.isEmpty(cookie)) {
            sb.append(";").append(cookie);
        }
        return sb.toString();
    }

    public static void saveDeviceId(Context context, String deviceId) {
        context.getSharedPreferences(DEVICE_ID_FILE, Context.MODE_PRIVATE).edit()
                .putString(DEVICE_ID_KEY, deviceId).commit();
    }

    public static String getDeviceId(Context context) {
        return context.getSharedPreferences(DEVICE_ID_FILE, Context.MODE_PRIVATE)
                .getString(DEVICE_ID_KEY, null);
    }

    /**
     * 登录成功后记下登录状态和乘客id
     *
     * @return 保存成功为true; 乘客id为空时不保存, 返回false
     */
    public static boolean LoginSuccess(Context context, String customerId) {
        if (TextUtils.isEmpty(customerId)) {
            return false;
        }
        // The flag and the id are written in one commit, and the method returns whether that
        // commit succeeded.
        return context.getSharedPreferences(LOGIN_FILE, Context.MODE_PRIVATE).edit()
                .putBoolean(LOGIN_KEY, true)
                .putString(CUSTOMER_ID_KEY, customerId)
                .commit();
    }

    /**
     * 退出登录(或登录失效): 清除登录状态、乘客id、cookie 和保存的乘客信息
     */
    public static void ExitLoginSuccess(Context context) {
        // The device-id file is left alone, so getCookieInfo still sends cookieDeviceId after
        // logout. The saved customer info is overwritten with null through SharedPreferenceUtil.
        context.getSharedPreferences(LOGIN_FILE, Context.MODE_PRIVATE).edit().clear().commit();
        context.getSharedPreferences(COOKIE_FILE, Context.MODE_PRIVATE).edit().clear().commit();
        SharedPreferenceUtil.saveObject(context, CUSTOMER_INFO_KEY, null);
    }

    public static boolean isLogin(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(LOGIN_FILE, Context.MODE_PRIVATE);
        // Being logged in needs both the flag and a non-empty customer id, so a flag left without
        // an id counts as logged out.
        return preferences.getBoolean(LOGIN_KEY, false)
                && !TextUtils.isEmpty(preferences.getString(CUSTOMER_ID_KEY, null));
    }

    /**
     * 当前登录乘客的id, 未登录时为null
     */
    public static String getCustomerId(Context context) {
        // Goes through isLogin, so a stored id is not returned while the flag is false.
        if (!isLogin(context)) {
            return null;
        }
        return context.getSharedPreferences(LOGIN_FILE, Context.MODE_PRIVATE).getString(CUSTOMER_ID_KEY, null);
    }

    /******************第三方客户端**********************/

    public static boolean isWeixinAvilible(Context context) {
        return isAppInstalled(context, WEIXIN_PACKAGE);
    }

    public static boolean isQQClientAvailable(Context context) {
        return isAppInstalled(context, QQ_PACKAGE);
    }

    private static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // the catch turns that into false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /******************语音播报**********************/

    /**
     * 播报一段文字(讯飞在线语音合成)
     */
    public void startSpeaking(String text) {
        if (sTts == null) {
            // Created with the application context, so the static object does not keep this
            // activity alive. Parameters are set right after creation and again only after
            // destroyTts has cleared the field.
            sTts = SpeechSynthesizer.createSynthesizer(getApplicationContext(), TTS_INIT_LISTENER);
            if (sTts == null) {
                Log.e(TAG, "语音合成对象创建失败");
                return;
            }
            setTtsParam(sTts);
        }
        // Every call goes to the same shared synthesizer. A non-success start code is logged but
        // not reported to the caller.
        int code = sTts.startSpeaking(text, TTS_LISTENER);
        if (code != ErrorCode.SUCCESS) {
            Log.e(TAG, "语音播报失败,错误码: " + code);
        }
    }

    /**
     * 停止播报并释放语音合成对象
     */
    public void destroyTts() {
        // Clears the static field, so the next startSpeaking from any activity creates and
        // configures a new synthesizer.
        if (sTts != null) {
            if (sTts.isSpeaking()) {
                sTts.stopSpeaking();
            }
            sTts.destroy();
            sTts = null;
        }
    }

    private static void setTtsParam(SpeechSynthesizer tts) {
        // 清空参数后重新设置
        tts.setParameter(SpeechConstant.PARAMS, null);
        tts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        tts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
        tts.setParameter(SpeechConstant.SPEED, "50");
        tts.setParameter(SpeechConstant.PITCH, "50");
        tts.setParameter(SpeechConstant.VOLUME, "80");
        // 音乐流播放
        tts.setParameter(SpeechConstant.STREAM_TYPE, "3");
        // 播报时打断其他音频
        tts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");
    }
}
