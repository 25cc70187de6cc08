/*
 * A lazily created singleton that tracks live activities in a stack: BaseActivity adds itself when
 * created and removes itself when destroyed. finishAllActivity and AppExit use the stack to close
 * every screen.
 */
package com.garretor.user.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用中Activity的管理类: BaseActivity 在创建时登记、销毁时移除, 退出应用时全部关闭
 */
public class AppManager {

    /**
     * Created on first use; the synchronized getter keeps two threads from each building one.
     */
    private static AppManager instance;
    /**
     * Stack extends Vector, so each single add, remove or copy is synchronized.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager newInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        // No duplicate check, so adding the same activity twice leaves two entries.
        activityStack.add(activity);
    }

    /**
     * 从栈中移除Activity
     */
    public void removeActivity(Activity activity) {
        // Removes only the first matching entry; an activity not in the stack is ignored.
        activityStack.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // finish() of a BaseActivity removes it from the stack later, in onDestroy; a copy is walked.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Activities already finishing are skipped, so finish is not called twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once, so the later onDestroy removals find nothing and change nothing.
        activityStack.clear();
    }

    /**
     * 退出应用程序
     */
    public void AppExit(Context context) {
        finishAllActivity();
        // Also finishes the calling activity if it was never added to the stack.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }
}
