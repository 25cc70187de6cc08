/*
 * Checks the flight number picker against orders put straight into the server's store.
 * finishedPickUp, also used by the contacts picker test, adds a pick-up order and moves it to the
 * evaluated state. The test adds two such orders, waits for three history entries and picks one,
 * then tries the typed path first with an empty field and then with a filled one.
 */
package com.garretor.user.pickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.garretor.server.Orders;
import com.garretor.user.R;
import com.garretor.user.TestApp;
import com.garretor.user.activities.ChoosePlaneNumberActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The flight number picker as the pick-up form opens it: a number from the customer's finished
 * pick-ups, a typed one, and none typed.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoosePlaneNumberActivityTest {

    @Test
    public void choosesAFlightNumberFromTheHistoryOrTyped() throws Exception {
        String customerId = TestApp.logIn("13600000031");
        finishedPickUp(customerId, "CZ3101");
        finishedPickUp(customerId, "MU5302");

        ChoosePlaneNumberActivity history = start();
        final ListView list = history.findViewById(R.id.choosePlaneNumberListView);
        TestApp.idleUntil("the flight history", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three, not two: the two orders added above plus the one every customer starts
                // with.
                return list.getAdapter() != null && list.getAdapter().getCount() == 3;
            }
        });
        // The order added last heads the list, so index 1 holds the first number added.
        assertEquals("MU5302", list.getAdapter().getItem(0));
        // The past pick-up that every customer starts with (journey-data.json).
        assertEquals("CZ3456", list.getAdapter().getItem(2));
        ChoosePositionActivityTest.click(list, 1);
        assertTrue(history.isFinishing());
        assertEquals("CZ3101", shadowOf(history).getResultIntent().getStringExtra("planeNumber"));

        ChoosePlaneNumberActivity typed = start();
        TestApp.click(typed.findViewById(R.id.choosePlaneNumberConfirm));
        assertEquals("航班号不能为空", ShadowToast.getTextOfLatestToast());
        // An empty field only raises the toast, so the same activity is reused for the typed
        // number.
        assertFalse(typed.isFinishing());
        ((EditText) typed.findViewById(R.id.choosePlaneNumberEdit)).setText("HU7708");
        TestApp.click(typed.findViewById(R.id.choosePlaneNumberConfirm));
        assertTrue(typed.isFinishing());
        assertEquals("HU7708", shadowOf(typed).getResultIntent().getStringExtra("planeNumber"));
    }

    private static ChoosePlaneNumberActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoosePlaneNumberActivity.class);
        return Robolectric.buildActivity(ChoosePlaneNumberActivity.class, intent).setup().get();
    }

    /** A pick-up of the customer that has been driven, as the server keeps it. */
    static void finishedPickUp(String customerId, String flightNumber) {
        // setState is called after add with order.orderId, which this code never sets itself.
        Orders.Order order = new Orders.Order();
        order.customerId = customerId;
        order.orderType = Orders.TYPE_RECEIVE_PLANE;
        order.flightNumber = flightNumber;
        order.passengerName = "张伟";
        // The contacts picker test expects exactly these passenger values back from its history.
        order.passengerPhone = "13912345678";
        Orders.add(order);
        Orders.setState(order.orderId, Orders.STATE_EVALUATED);
    }
}
