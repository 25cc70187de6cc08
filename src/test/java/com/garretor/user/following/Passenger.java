/*
 * Drives the app's order calls from a test as a logged-in customer, and also calls the server
 * replacement's operator endpoints directly. The constructor logs in and keeps the stored cookie
 * and customer id, and every later ApiService call passes them along. order and detail each start
 * an asynchronous ApiService call with this object as its presenter, then idle the app until a
 * callback sets the field they wait on. Both reset that field before calling, so one Passenger
 * should serve one call at a time. The static operator and passTime calls go over plain HTTP to
 * the loopback server and need no login.
 */
package com.garretor.user.following;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.garretor.server.BackendServer;
import com.garretor.user.TestApp;
import com.garretor.user.activities.BaseActivity;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.SubmitOrderPresenter;
import com.garretor.user.presenter.UnCompleteOrderDetailPresenter;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

/**
 * What the tests of following orders do as the passenger and as the drivers' side: log in, place an
 * order through the app's own submit call, read it back, and make the server replacement's own
 * calls (a dispatcher's order, the trip's start and end, time passing for its drivers).
 */
class Passenger implements SubmitOrderPresenter, UnCompleteOrderDetailPresenter {
    private final String cookie;
    private final String customerId;
    private final String phone;
    /**
     * Set by both the finish and the error callback, so it only says that a submit call ended, not
     * that it worked.
     */
    private volatile boolean done;
    /**
     * Filled only by the submit success callback, and stays null after a refused or failed call.
     */
    private String orderId;
    /**
     * Null until a detail reply arrives; the wait condition in detail reads it.
     */
    private volatile OrderDetailInfo detail;

    /** Logs in as the customer with this phone through LoginActivity, and keeps what it stored. */
    Passenger(String phone) throws Exception {
        TestApp.logIn(phone);
        Context context = RuntimeEnvironment.getApplication();
        // Read after logIn so that they hold what that login stored; every ApiService call this
        // Passenger makes sends this cookie.
        cookie = BaseActivity.getCookieInfo(context);
        customerId = BaseActivity.getCustomerId(context);
        this.phone = phone;
    }

    /**
     * Places an order of the type from the start place to the target place (micro-degrees; a
     * target of 0,0 for none), through the call the booking screens make; returns it with its id,
     * as AppointmentCarFragment hands it to the order's screen.
     */
    OrderDetailInfo order(String orderType, int beginLat, int beginLng, int targetLat, int targetLng) {
        OrderDetailInfo info = new OrderDetailInfo();
        info.setCustomerId(customerId);
        info.setOrderType(orderType);
        info.setOrderCarTypeId("CT001");
        info.setOrderCarTypeName("经济型");
        info.setOrderBeginAddress("出发地");
        info.setOrderBeginAddressDetail("测试路1号");
        info.setOrderBeginAddressLatitude(beginLat);
        info.setOrderBeginAddressLongitude(beginLng);
        // An empty target address marks an order with no destination whenever the target latitude
        // is 0; the longitude is not checked.
        info.setOrderTargetAddress(targetLat == 0 ? "" : "目的地");
        info.setOrderTargetAddressDetail("测试路2号");
        info.setOrderTargetAddressLatitude(targetLat);
        info.setOrderTargetAddressLongitude(targetLng);
        info.setUseCarTime("2026-12-16 09:00");
        info.setPassengerName("测试");
        info.setPassengerPhone(phone);
        // Both are reset before the call so that a previous order's id or finished flag cannot end
        // this wait early.
        orderId = null;
        done = false;
        // The reply comes back through the presenter callbacks below: success stores the id, and
        // finish or error sets done.
        ApiService.getSubmitOrderAction(cookie, info, this, null);
        TestApp.idleUntil("the order", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done;
            }
        });
        // done also turns true on a network error, so a missing id here is what shows that the
        // submit failed.
        assertNotNull("order not placed", orderId);
        info.setOrderId(orderId);
        return info;
    }

    /** The order as the server has it now, through the call the order screens poll with. */
    OrderDetailInfo detail(String id) {
        // Cleared first so that the wait below only ends on this call's reply; a failure reply
        // calls fail instead.
        detail = null;
        ApiService.getUncompletedJourneyDetailAction(cookie, id, this);
        TestApp.idleUntil("the order detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail != null;
            }
        });
        return detail;
    }

    /** Lets the drivers' time pass by the seconds given: a call of the server replacement's own. */
    static void passTime(int seconds) throws Exception {
        operator("passTime", "seconds", String.valueOf(seconds));
    }

    /** Makes the server replacement's own call operator/ACTION.json with the names and values; it must succeed. */
    static void operator(String action, String... namesAndValues) throws Exception {
        // Goes straight to the loopback port the server reports, bypassing any proxy configured
        // for the JVM.
        URL url = new URL("http://127.0.0.1:" + BackendServer.port() + BackendServer.BASE + "/operator/" + action + ".json");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder form = new StringBuilder();
        // Takes the arguments two at a time, name then value, so ("seconds", "30") gives
        // seconds=30. Only the values are URL-encoded, and an odd count throws on the missing
        // value.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(namesAndValues[i]).append('=')
                    .append(URLEncoder.encode(namesAndValues[i + 1], "UTF-8"));
        }
        OutputStream out = connection.getOutputStream();
        out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        out.close();
        assertEquals(200, connection.getResponseCode());
        // The \A delimiter makes the whole body a single token; an empty body would throw here.
        String answer = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // The body doubles as the failure message, so a refused operator call shows what the
        // server answered.
        assertTrue(answer, answer.contains("\"success\":true"));
    }

    @Override
    public void onSubmitOrderSuccess(String orderId, OrderDetailInfo info) {
        this.orderId = orderId;
    }

    /**
     * A refused order fails the test with the server's answer, so orderId is never set.
     */
    @Override
    public void onSubmitOrderFailure(String result) {
        fail("order refused: " + result);
    }

    @Override
    public void onUnCompleteOrderDetailRequestSuccess(OrderDetailInfo info) {
        detail = info;
    }

    @Override
    public void onUnCompleteOrderDetailRequestFailure() {
        fail("no order detail");
    }

    @Override
    public void onRequestStart() {
    }

    /**
     * Finish and error both end the wait in order; only orderId tells them apart.
     */
    @Override
    public void onRequestFinish() {
        done = true;
    }

    @Override
    public void onRequestError() {
        done = true;
    }

    /**
     * A request to log in again means the stored cookie was not accepted, which fails the test.
     */
    @Override
    public void onReLogin(String resultCode) {
        fail("asked to log in again: " + resultCode);
    }
}
