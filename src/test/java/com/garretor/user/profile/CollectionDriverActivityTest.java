/*
 * Exercises the saved-drivers list end to end for one logged-in customer. A driver is first saved
 * through ApiService, the way a journey detail does. The list screen must then show that driver
 * and delete it through its swipe menu. A fresh screen must afterwards still show nothing. Order
 * matters: the save is confirmed before the list screen is built, and the deletion is awaited
 * before the second screen loads.
 */
package com.garretor.user.profile;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.BaseActivity;
import com.garretor.user.activities.CollectionDriverActivity;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.CollectionDriverPresenter;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectionDriverActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.startServer();
    }

    @Test
    public void listsAndDeletesASavedDriver() throws Exception {
        // Must come before the request, because the cookie and customer id passed to it are read
        // back through BaseActivity from what logIn stored.
        TestApp.logIn("13811110003");
        // The driver is saved as a finished journey's detail saves it.
        final boolean[] saved = new boolean[1];
        // saved is a one-element array so the anonymous presenter can set it. Only the success
        // callback sets it, so a failure leaves the wait below unsatisfied.
        ApiService.collectionDriverAction(BaseActivity.getCookieInfo(RuntimeEnvironment.getApplication()),
                BaseActivity.getCustomerId(RuntimeEnvironment.getApplication()), "DR0001",
                new CollectionDriverPresenter() {
                    @Override
                    public void onCollectionDriverSuccess() {
                        saved[0] = true;
                    }

                    @Override
                    public void onCollectionDriverFailure() {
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
                return saved[0];
            }
        });

        final CollectionDriverActivity screen = Robolectric.buildActivity(CollectionDriverActivity.class).setup().get();
        final ListView list = (ListView) screen.findViewById(R.id.collectionDriverListView);
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter fills once the list request answers; exactly one row is expected for
                // the one driver saved above.
                return list.getAdapter().getCount() == 1;
            }
        });
        // getView with a null convertView builds the row straight from the adapter, so its fields
        // can be read without laying out the ListView.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("王建国", ((TextView) row.findViewById(R.id.itemCollectionDriverName)).getText().toString());
        assertEquals("粤B1A23X", ((TextView) row.findViewById(R.id.itemCollectionDriverCar)).getText().toString());

        // The swipe menu's delete button of the first row.
        screen.onMenuItemClick(0, null, 0);
        // Deletion is asynchronous. The row count dropping to zero is the signal that the server
        // answered; only then are the toast and the empty placeholder checked.
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 0;
            }
        });
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.collectionDriverEmpty).getVisibility());

        // A new screen reloads the list. Its visible empty placeholder shows the deletion was
        // kept, and not only removed from the first screen's adapter.
        final CollectionDriverActivity again = Robolectric.buildActivity(CollectionDriverActivity.class).setup().get();
        TestApp.idleUntil("the screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return again.findViewById(R.id.collectionDriverEmpty).getVisibility() == View.VISIBLE;
            }
        });
    }
}
