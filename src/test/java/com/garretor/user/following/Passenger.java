package com.garretor.user.following;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.garretor.server.BackendServer;
import com.garretor.user.activities.BaseActivity;
import com.garretor.user.entity.CustomerInfo;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.LoginPresenter;
import com.garretor.user.presenter.SubmitOrderPresenter;
import com.garretor.user.presenter.UnCompleteOrderDetailPresenter;
import com.garretor.user.presenter.ValidateCodePresenter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * What the tests of following orders do as the passenger and as the drivers' side: sign in through
 * the server's SMS code and login (as LoginActivity stores it), place an order through the app's
 * own submit call, and make the server replacement's own calls (time passing, trip start).
 */
class Passenger implements LoginPresenter, ValidateCodePresenter, SubmitOrderPresenter, UnCompleteOrderDetailPresenter {
    private volatile String smsCode;
    private volatile boolean done;
    private String cookie;
    private CustomerInfo customer;
    private String orderId;
    private volatile OrderDetailInfo detail;

    /** Signs in with the code the server's log shows and keeps the login as LoginActivity does. */
    String login(Context context, String phone) throws Exception {
        BackendServer.start();
        Logger smsLog = Logger.getLogger("com.garretor.server.sms");
        final String prefix = "SMS to " + phone + ": ";
        Handler reader = new Handler() {
            @Override
            public void publish(LogRecord record) {
                if (record.getMessage().startsWith(prefix)) {
                    smsCode = record.getMessage().substring(prefix.length());
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        smsLog.addHandler(reader);
        try {
            ApiService.customerGetSmsValidateCodeAction(phone, this);
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return smsCode != null;
                }
            });
        } finally {
            smsLog.removeHandler(reader);
        }
        done = false;
        ApiService.customerLoginByCustomerPhoneAndSmsValidateCodeAction(phone, smsCode, "test-device", this);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done;
            }
        });
        assertNotNull("no login", customer);
        BaseActivity.saveCookieInfo(context, cookie);
        BaseActivity.LoginSuccess(context, customer.getCustomerId());
        return customer.getCustomerId();
    }

    /**
     * Places an order of the type from the start place to the target place (micro-degrees; a
     * target of 0,0 for none), through the call the booking screens make; returns it with its id,
     * as AppointmentCarFragment hands it to the order's screen.
     */
    OrderDetailInfo order(String orderType, int beginLat, int beginLng, int targetLat, int targetLng) {
        OrderDetailInfo info = new OrderDetailInfo();
        info.setCustomerId(customer.getCustomerId());
        info.setOrderType(orderType);
        info.setOrderCarTypeId("CT001");
        info.setOrderCarTypeName("经济型");
        info.setOrderBeginAddress("出发地");
        info.setOrderBeginAddressDetail("测试路1号");
        info.setOrderBeginAddressLatitude(beginLat);
        info.setOrderBeginAddressLongitude(beginLng);
        info.setOrderTargetAddress(targetLat == 0 ? "" : "目的地");
        info.setOrderTargetAddressDetail("测试路2号");
        info.setOrderTargetAddressLatitude(targetLat);
        info.setOrderTargetAddressLongitude(targetLng);
        info.setUseCarTime("2026-12-16 09:00");
        info.setPassengerName("测试");
        info.setPassengerPhone(customer.getCustomerPhone());
        orderId = null;
        done = false;
        ApiService.getSubmitOrderAction(cookie, info, this, null);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done;
            }
        });
        assertNotNull("order not placed", orderId);
        info.setOrderId(orderId);
        return info;
    }

    /** The order as the server has it now, through the call the order screens poll with. */
    OrderDetailInfo detail(String id) {
        detail = null;
        ApiService.getUncompletedJourneyDetailAction(cookie, id, this);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail != null;
            }
        });
        return detail;
    }

    /** A call of the server replacement's own (operator/...), straight to it; returns its answer. */
    static String operator(String action, String form) throws Exception {
        URL url = new URL("http://127.0.0.1:" + BackendServer.port() + BackendServer.BASE + "/operator/" + action);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(form.getBytes(StandardCharsets.UTF_8));
        out.close();
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            body.write(buffer, 0, n);
        }
        in.close();
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Lets the drivers' time pass by the seconds given. */
    static void passTime(int seconds) throws Exception {
        operator("passTime.json", "seconds=" + seconds);
    }

    /** Runs the main looper, where the HTTP callbacks arrive, until the condition holds. */
    static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void onLoginSuccess(CustomerInfo info) {
        customer = info;
    }

    @Override
    public void onCookieCallback(String cookie) {
        this.cookie = cookie;
    }

    @Override
    public void onLoginFailure(String resultCode) {
        fail("login refused: " + resultCode);
    }

    @Override
    public void onValidateCodeRequestSuccess() {
    }

    @Override
    public void onValidateCodeRequestFailure(String result) {
        fail("no SMS code: " + result);
    }

    @Override
    public void onSubmitOrderSuccess(String orderId, OrderDetailInfo info) {
        this.orderId = orderId;
    }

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

    @Override
    public void onRequestFinish() {
        done = true;
    }

    @Override
    public void onRequestError() {
        done = true;
    }

    @Override
    public void onReLogin(String resultCode) {
        fail("asked to log in again: " + resultCode);
    }
}
