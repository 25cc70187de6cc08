/*
 * Drives the about screen under Robolectric against the test server that TestApp starts once per
 * class. Tapping the first item runs an update check, and its answer depends on the installed
 * version code. Tapping the second item starts a dial intent. Each test builds its own activity
 * with setup() and clicks through TestApp.click. Where the outcome arrives asynchronously, the
 * test polls with TestApp.idleUntil instead of asserting at once.
 */
package com.garretor.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.AboutActivity;
import com.qiangxi.checkupdatelibrary.dialog.UpdateDialog;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Runs once before any test, so every check in this class can reach the server; the tests
     * assume the server stays up for the whole class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Test
    public void noUpdateAboveTheRunningVersion() throws Exception {
        final AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TestApp.click(screen.findViewById(R.id.aboutItemLayout01));
        // The toast text expected when the served version is not above the running one; the wait
        // ends only when the latest toast equals it exactly.
        final String noUpdate = "当前已是最新版本";
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return noUpdate.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Checked after the toast has arrived. A null latest dialog also passes, since instanceof
        // is false for null.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof UpdateDialog));
    }

    @Test
    public void offersTheNewerVersionOfTheData() throws Exception {
        // The app runs a version below the one the data file has.
        String name = RuntimeEnvironment.getApplication().getPackageName();
        // A version code of 0 puts the running version below whatever the served data declares, so
        // the same click now leads to the update dialog instead of the toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(name).versionCode = 0;
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TestApp.click(screen.findViewById(R.id.aboutItemLayout01));
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog instanceof UpdateDialog && dialog.isShowing();
            }
        });
    }

    @Test
    public void dialsTheCompanyPhone() {
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TestApp.click(screen.findViewById(R.id.aboutItemLayout02));
        // Dialing only starts an activity, which Robolectric records instead of launching;
        // getNextStartedActivity hands back that recorded intent.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008008800", dial.getDataString());
    }
}
