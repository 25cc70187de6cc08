package com.garretor.user.profile;

import com.garretor.user.TestApp;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

/**
 * What the profile tests share, over the shared TestApp: the server replacement, signing in
 * through the login screen, waiting for xUtils' answers on the main looper, and ButterKnife's
 * click guard.
 */
final class ProfileTestSupport {

    private ProfileTestSupport() {
    }

    static void startServer() throws Exception {
        TestApp.startServer();
        openClickGuard();
    }

    /**
     * ButterKnife's click guard is one static flag, opened again by a task on the main looper; a
     * click at the end of an earlier test, whose looper was then dropped, leaves it shut and every
     * later click of a bound view does nothing.
     */
    static void openClickGuard() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds, while xUtils' thread talks to the server. */
    static void await(Callable<Boolean> condition) {
        TestApp.idleUntil("the screen", condition);
    }

    /** Signs in through the login screen with the code from the server's SMS log. */
    static void login(String phone) throws Exception {
        openClickGuard();
        TestApp.logIn(phone);
    }
}
