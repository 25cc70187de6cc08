/*
 * Drives LoginActivity against the test server that TestApp starts. It checks that a full SMS
 * login leaves a cookie and that bad input shows the right toast without sending a code.
 * TestApp.smsCount and smsCode read what the server has sent. Taking the count before a click
 * therefore shows whether that click sent anything.
 */
package com.garretor.user.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.garretor.user.R;
import com.garretor.user.TestApp;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logging in with the SMS code, and the messages for a bad number or a wrong code. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        TestApp.startServer();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void logsInWithTheSmsCode() throws Exception {
        TestApp.logIn("13900000001");
        // TestApp.logIn runs the whole SMS flow, and success is judged only by a cookie being
        // readable afterwards.
        assertNotNull(BaseActivity.getCookieInfo(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void anEmptyOrMalformedNumberGetsNoCode() {
        // Taken before any click, so the final assertion proves that none of the three clicks
        // reached the server.
        int sent = TestApp.smsCount();
        TestApp.click(login.findViewById(R.id.getPassword));
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        // A number too short for the format check gets the malformed-number toast rather than the
        // empty-number one.
        phone("1390000");
        TestApp.click(login.findViewById(R.id.getPassword));
        assertEquals("手机号码不合法", ShadowToast.getTextOfLatestToast());
        // With a number but no code, login is refused before any request is made.
        TestApp.click(login.findViewById(R.id.login));
        assertEquals("手机号码或验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, TestApp.smsCount());
    }

    @Test
    public void aWrongCodeIsRefused() {
        phone("13900000002");
        // Only codes sent after this count are looked up, so a code sent earlier to the same
        // number is not picked up.
        final int sent = TestApp.smsCount();
        TestApp.click(login.findViewById(R.id.getPassword));
        TestApp.idleUntil("the SMS code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return TestApp.smsCode("13900000002", sent) != null;
            }
        });
        String code = TestApp.smsCode("13900000002", sent);
        ((EditText) login.findViewById(R.id.password)).setText(code.equals("000000") ? "000001" : "000000");
        TestApp.click(login.findViewById(R.id.login));
        // The wait ends once the latest toast is neither of the two sending messages, which means
        // the login answer has arrived.
        TestApp.idleUntil("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !"验证码发送成功".equals(ShadowToast.getTextOfLatestToast())
                        && !"验证码发送中,请稍后...".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The expected toast is whatever errorCodeToString maps err01002 to, so the test does not
        // depend on the exact wording.
        assertEquals(login.errorCodeToString("err01002"), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // A refused login must leave no customer id behind.
        assertNull(BaseActivity.getCustomerId(RuntimeEnvironment.getApplication()));
    }

    private void phone(String number) {
        ((EditText) login.findViewById(R.id.phoneNumber)).setText(number);
    }
}
