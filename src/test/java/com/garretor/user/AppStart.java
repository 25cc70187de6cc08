/*
 * Runs the real activities under Robolectric, which records the activities a screen starts instead
 * of starting them. Each next screen is therefore built from the intent the previous one queued,
 * taken with getNextStartedActivity. The main looper is run by hand: everything pending, four
 * seconds of looper time for the countdown, or through TestApp.idleUntil. idleUntil fails after 15
 * seconds if the awaited view state never comes.
 */
package com.garretor.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garretor.user.activities.AdvertisementActivity01;
import com.garretor.user.activities.MainActivity;
import com.garretor.user.activities.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start of the program (README: "Start the app"), not a test: starts the server replacement
 * and the app from its launcher entry, goes through the splash's guide to the main screen, closes
 * the advertisement screen it opens, waits for the location fix and the near cars, prints what each
 * screen shows and writes a PNG of the main screen to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server is started before the first activity is built, so it is running when the
        // screens make their requests.
        TestApp.startServer();
        // The launcher intent comes from the manifest, so StartActivity is built with the same
        // intent a launcher would send.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        ViewPager guide = start.findViewById(R.id.viewPager);
        if (guide.getVisibility() == View.VISIBLE) {
            // The first launch: the guide's last page leads into the app.
            guide.setCurrentItem(2);
            // Running the looper lets the page change settle before the texts are read and the
            // button is clicked.
            shadowOf(Looper.getMainLooper()).idle();
            show("StartActivity (guide, last page)", start);
            TestApp.click(TestApp.findByText(guide, "立即体验"));
        } else {
            show("StartActivity (countdown)", start);
            // idleFor advances the looper clock by four seconds, so the countdown's delayed
            // messages run without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        }
        // getNextStartedActivity takes the intent off the queue; if nothing was started it returns
        // null and the next line throws.
        Intent next = shadowOf(start).getNextStartedActivity();
        System.out.println("-> " + next.getComponent().getClassName());
        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestApp.idleUntil("the pick-up point", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.popTitle).getVisibility() == View.VISIBLE;
            }
        });
        // Once its picture has come, the advertisement opens over the main screen; its close
        // button returns.
        TestApp.idleUntil("the advertisement", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peek leaves the intent queued, so the following getNextStartedActivity can take
                // it.
                return shadowOf(main).peekNextStartedActivity() != null;
            }
        });
        next = shadowOf(main).getNextStartedActivity();
        System.out.println("-> " + next.getComponent().getClassName());
        AdvertisementActivity01 ad = Robolectric.buildActivity(AdvertisementActivity01.class, next).setup().get();
        show("AdvertisementActivity01", ad);
        TestApp.click(ad.findViewById(R.id.advertisementClose));
        // isFinishing is true once the close button has called finish.
        System.out.println("<- " + (ad.isFinishing() ? "closed" : "still open"));
        show("MainActivity", main);
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing real pixels into the bitmap depends on the NATIVE graphics mode set on the
        // class.
        screen.draw(new Canvas(bitmap));
        // The path is resolved against the working directory; FileOutputStream does not create
        // target/, so that directory must already exist.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + png.getAbsolutePath());
    }

    private static void show(String name, Activity activity) {
        System.out.println("== " + name);
        for (String text : TestApp.shownTexts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
