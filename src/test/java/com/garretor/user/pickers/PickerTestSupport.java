package com.garretor.user.pickers;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.garretor.server.BackendServer;
import com.garretor.user.activities.BaseActivity;
import com.garretor.user.entity.CustomerInfo;
import com.garretor.user.net.ApiService;
import com.garretor.user.presenter.LoginPresenter;
import com.garretor.user.presenter.ValidateCodePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * What the pickers' tests share: signing in against the server replacement as LoginActivity does
 * (the SMS code read from the server's log, the cookie and customer id kept where the app keeps
 * them), and running the main looper until the callbacks of xUtils' HTTP thread have arrived.
 */
final class PickerTestSupport {

    private PickerTestSupport() {
    }

    /** Signs the phone's customer in on this device and returns the customer id. */
    static String login(Context context, final String phone) throws Exception {
        BackendServer.start();
        final List<String> sms = new ArrayList<>();
        Logger smsLog = Logger.getLogger("com.garretor.server.sms");
        Handler reader = new Handler() {
            @Override
            public void publish(LogRecord record) {
                synchronized (sms) {
                    sms.add(record.getMessage());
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
        final Login login = new Login();
        try {
            ApiService.customerGetSmsValidateCodeAction(phone, login);
            final String prefix = "SMS to " + phone + ": ";
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    synchronized (sms) {
                        for (String message : sms) {
                            if (message.startsWith(prefix)) {
                                login.code = message.substring(prefix.length());
                            }
                        }
                    }
                    return login.code != null && login.codeSent;
                }
            });
        } finally {
            smsLog.removeHandler(reader);
        }
        ApiService.customerLoginByCustomerPhoneAndSmsValidateCodeAction(phone, login.code, "test-device", login);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.finished;
            }
        });
        assertTrue("login of " + phone + " failed", login.info != null && login.cookie != null);
        BaseActivity.saveCookieInfo(context, login.cookie);
        BaseActivity.saveDeviceId(context, "test-device");
        assertTrue(BaseActivity.LoginSuccess(context, login.info.getCustomerId()));
        return login.info.getCustomerId();
    }

    /** Runs the main looper until the condition holds, for at most 15 seconds. */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 15 s");
            }
            Thread.sleep(20);
        }
    }

    private static class Login implements LoginPresenter, ValidateCodePresenter {
        String code;
        String cookie;
        CustomerInfo info;
        boolean codeSent;
        boolean finished;

        @Override
        public void onLoginSuccess(CustomerInfo info) {
            this.info = info;
        }

        @Override
        public void onCookieCallback(String cookie) {
            this.cookie = cookie;
        }

        @Override
        public void onLoginFailure(String resultCode) {
        }

        @Override
        public void onValidateCodeRequestSuccess() {
            codeSent = true;
        }

        @Override
        public void onValidateCodeRequestFailure(String result) {
        }

        @Override
        public void onRequestStart() {
        }

        @Override
        public void onRequestFinish() {
            finished = true;
        }

        @Override
        public void onRequestError() {
        }

        @Override
        public void onReLogin(String resultCode) {
        }
    }
}
