/*
 * Checks the advertisement screens against data from the test server. The carousel screen is fed
 * the list that ApiService itself fetches, so the test follows the same path as the real caller.
 * The single-picture screen is given an image address and waited on until it shows a drawable.
 * Presenter callbacks run asynchronously, so results are collected into a list and the main looper
 * is idled until something arrives.
 */
package com.garretor.user.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.AdvertisementActivity;
import com.garretor.user.activities.AdvertisementActivity01;
import com.garretor.user.activities.WebViewActivity;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.AdvertisementPresenter;
import com.garretor.user.views.ImageCycleView;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdvertisementActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Test
    public void showsTheAdvertisementsAndOpensOnesLink() throws Exception {
        // The list as the main screen gets it and passes it on.
        final ArrayList<ArrayList<ImageCycleView.ImageInfo>> got = new ArrayList<>();
        // The request answers through the presenter. Only the success callback records anything,
        // so an error leaves got empty and the wait below is never satisfied.
        ApiService.getAdvertisementAction(new AdvertisementPresenter() {
            @Override
            public void onAdvertisementRequestSuccess(ArrayList<ImageCycleView.ImageInfo> list) {
                got.add(list);
            }

            @Override
            public void onRequestStart() {
            }

            @Override
            public void onRequestFinish() {
            }

            @Override
            public void onRequestError() {
            }

            @Override
            public void onReLogin(String resultCode) {
            }
        });
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !got.isEmpty();
            }
        });
        // Only the first answer is used; it is passed on as a parcelable extra, and the adapter
        // count check below shows the screen read it.
        ArrayList<ImageCycleView.ImageInfo> ads = got.get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertisementActivity.class);
        intent.putParcelableArrayListExtra("AdList", ads);
        AdvertisementActivity screen = Robolectric.buildActivity(AdvertisementActivity.class, intent).setup().get();

        ImageCycleView cycle = (ImageCycleView) screen.findViewById(R.id.advertisementCycleView);
        // The cycle view's first child is cast to its ViewPager; the page count must equal the
        // number of advertisements passed in.
        ViewPager pager = (ViewPager) cycle.getChildAt(0);
        assertEquals(ads.size(), pager.getAdapter().getCount());

        // Clicking the first page must start the web view screen with that advertisement's value
        // as the address; Robolectric records the intent rather than launching it.
        pager.getChildAt(0).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(ads.get(0).getValue(), link.getStringExtra("AdvertisementUrl"));
    }

    @Test
    public void showsThePictureItIsGiven() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvertisementActivity01.class);
        intent.putExtra("AdUrl", "https://203.0.113.10:8102/touring-car-core-interface/res/advertisement.jpg");
        AdvertisementActivity01 screen = Robolectric.buildActivity(AdvertisementActivity01.class, intent).setup().get();
        // The image loads asynchronously, so the test only waits for the ImageView to get any
        // drawable and does not inspect its content.
        final ImageView picture = (ImageView) screen.findViewById(R.id.advertisementImage);
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return picture.getDrawable() != null;
            }
        });
    }
}
