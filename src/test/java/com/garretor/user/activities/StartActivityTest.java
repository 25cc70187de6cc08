/*
 * Launches StartActivity through the package's launcher intent and checks the two splash paths
 * chosen by the isFirstStartApplication preference. A first launch shows the guide pager, and
 * later launches show a timed countdown. Robolectric gives each test a fresh application, so the
 * first test sees a first launch. The second test writes the flag as false itself before
 * launching.
 */
package com.garretor.user.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garretor.user.R;
import com.garretor.user.TestApp;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash: the three-page guide on a first launch, the four-second countdown later. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
    }

    @Test
    public void aFirstLaunchShowsTheGuideWhoseButtonOpensTheMainScreen() {
        StartActivity start = launch();
        ViewPager pager = start.findViewById(R.id.viewPager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // The guide has three pages. Moving to index 2, the last, and idling lets the pager build
        // that page, so its button can be found by its text.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        // Pressing 立即体验 must both finish the splash and start the main screen.
        TestApp.click(TestApp.findByText(pager, "立即体验"));
        assertTrue(start.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // The next launch counts down instead.
        assertEquals(View.GONE, launch().findViewById(R.id.viewPager).getVisibility());
    }

    @Test
    public void aLaterLaunchCountsDownFourSecondsThenOpensTheMainScreen() {
        // commit writes synchronously, so the flag is in place before launch reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("isFirstStartApplication", 0)
                .edit().putBoolean("isFirstStartApplication", false).commit();
        StartActivity start = launch();
        // Two seconds in, the countdown reads 跳过 1s and nothing has been started yet, which shows
        // the main screen is not opened early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(TestApp.shownTexts(start.getWindow().getDecorView()).contains("跳过 1s"));
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(start.isFinishing());

        // Three more seconds make five in all, past the four-second mark, so by now the splash has
        // finished and started the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(start.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the app from its launcher entry, as the home screen does. */
    private static StartActivity launch() {
        // Resolving the launcher intent through the package manager also checks that the
        // manifest's launcher entry is StartActivity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }
}
