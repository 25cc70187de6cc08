/*
 * Exercises BaseActivity's static session helpers, its error-code messages and its swipe-back
 * gesture through a bare subclass run under Robolectric. setUp gives each test a freshly set-up
 * Screen. The session tests pass that screen to the static save and read calls, so state written
 * by one call is read back by the next on the same screen. The drag helper feeds a synthetic touch
 * sequence into the swipe-back layout and then advances the main looper, so that posted callbacks
 * have run before the test checks whether the screen is finishing.
 */
package com.garretor.user.activities;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpCookie;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** A screen as the app's screens use the base class. */
    public static class Screen extends BaseActivity {
    }

    private Screen screen;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start, resume and visible, so the swipe-back
        // layout is attached and has a size when the drag test reads its width.
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    @Test
    public void loginKeepsCookieAndCustomerUntilLogout() {
        HttpCookie session = new HttpCookie("JSESSIONID", "abc123");
        HttpCookie route = new HttpCookie("route", "r1");
        HttpCookie expired = new HttpCookie("old", "gone");
        // A max age of zero marks the cookie as expired. The expected string shows that
        // parseCookieInfo drops it and joins the rest in list order with ';' and no spaces.
        expired.setMaxAge(0);
        String cookie = BaseActivity.parseCookieInfo(Arrays.asList(session, expired, route));
        assertEquals("JSESSIONID=abc123;route=r1", cookie);

        BaseActivity.saveCookieInfo(screen, cookie);
        BaseActivity.saveDeviceId(screen, "device-1");
        // Succeeds here because the customer id is non-empty; an empty id is refused below.
        assertTrue(BaseActivity.LoginSuccess(screen, "c42"));

        assertTrue(BaseActivity.isLogin(screen));
        assertEquals("c42", BaseActivity.getCustomerId(screen));
        // The saved device id comes back as a cookieDeviceId entry placed ahead of the session
        // cookies.
        assertEquals("cookieDeviceId=device-1;JSESSIONID=abc123;route=r1", BaseActivity.getCookieInfo(screen));

        BaseActivity.ExitLoginSuccess(screen);
        assertFalse(BaseActivity.isLogin(screen));
        assertNull(BaseActivity.getCustomerId(screen));
        // Logging out clears the customer id and the session cookies but keeps the device entry,
        // so the device id outlives a logout.
        assertEquals("cookieDeviceId=device-1", BaseActivity.getCookieInfo(screen));
    }

    @Test
    public void loginWithoutCustomerIdIsRefused() {
        assertFalse(BaseActivity.LoginSuccess(screen, ""));
        assertFalse(BaseActivity.isLogin(screen));
    }

    @Test
    public void errorCodesBecomeMessages() {
        String generic = screen.errorCodeToString("err99999");
        assertEquals("获取数据失败", generic);
        // An unknown code and null both fall back to the same generic message.
        assertEquals(generic, screen.errorCodeToString(null));
        for (String reLogin : new String[]{"err01010", "err01019", "err01020", "err01021"}) {
            String message = screen.errorCodeToString(reLogin);
            // Each re-login code must map to a message other than the generic one, and that
            // message must mention logging in (登录). The code is passed as the assertion message so
            // that a failure names it.
            assertNotEquals(reLogin, generic, message);
            assertTrue(reLogin, message.contains("登录"));
        }
        // ShadowToast records the latest toast text without a real window, which makes showToast
        // checkable.
        screen.showToast(screen.errorCodeToString("err01019"));
        assertEquals("登录已过期,请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dragFromLeftEdgeFinishesOnlyWhenEnabled() {
        // Swipe-back starts disabled, so this first drag must leave the screen running.
        dragFromLeftEdge(screen);
        assertFalse(screen.isFinishing());

        screen.setSwipeBackEnable(true);
        dragFromLeftEdge(screen);
        assertTrue(screen.isFinishing());
    }

    private static void dragFromLeftEdge(Activity activity) {
        View layout = ((BaseActivity) activity).getSwipeBackLayout();
        int width = layout.getWidth();
        assertTrue(width > 0);
        long down = SystemClock.uptimeMillis();
        float y = layout.getHeight() / 2f;
        // The touch starts two pixels from the left edge at mid-height, inside the edge zone a
        // swipe-back starts from.
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 2, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 16 ms apart each advance 8% of the width. At a width of 1000 the finger
            // goes from x=2 to x=802 in 160 ms.
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE,
                    2 + i * width * 0.08f, y, 0));
        }
        // The release comes at 176 ms, at 80% of the width plus the two-pixel start, far past
        // halfway.
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP,
                2 + width * 0.8f, y, 0));
        // One idle second lets the layout's posted settle and finish callbacks run before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
