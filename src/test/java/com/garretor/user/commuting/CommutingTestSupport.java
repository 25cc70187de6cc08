package com.garretor.user.commuting;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.garretor.server.BackendServer;
import com.garretor.user.R;
import com.garretor.user.activities.BaseActivity;
import com.garretor.user.activities.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * What the commuting tests share: the server replacement, signing in through the login screen with
 * the code from the server's SMS log, and waiting for xUtils' answers on the main looper.
 */
final class CommutingTestSupport {

    private CommutingTestSupport() {
    }

    static void startServer() throws Exception {
        BackendServer.start();
    }

    /** Runs the main looper until the condition holds, while xUtils' thread talks to the server. */
    static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 2400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("the screen did not get there in time");
    }

    /** Signs in as the login screen does: asks for the code, reads it from the SMS log, logs in. */
    static void login(final String phone) throws Exception {
        final List<String> sms = new ArrayList<>();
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
        Logger smsLog = Logger.getLogger("com.garretor.server.sms");
        smsLog.addHandler(reader);
        try {
            ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
            final LoginActivity login = controller.get();
            ((EditText) login.findViewById(R.id.phoneNumber)).setText(phone);
            login.findViewById(R.id.getPassword).performClick();
            final String prefix = "SMS to " + phone + ": ";
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    synchronized (sms) {
                        for (String line : sms) {
                            if (line.startsWith(prefix)) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
            });
            String code = null;
            synchronized (sms) {
                for (String line : sms) {
                    if (line.startsWith(prefix)) {
                        code = line.substring(prefix.length()).trim();
                    }
                }
            }
            ((EditText) login.findViewById(R.id.password)).setText(code);
            login.findViewById(R.id.login).performClick();
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return BaseActivity.isLogin(login);
                }
            });
            controller.pause().stop().destroy();
        } finally {
            smsLog.removeHandler(reader);
        }
    }
}
