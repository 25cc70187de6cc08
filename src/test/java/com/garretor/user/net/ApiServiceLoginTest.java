/*
 * Drives ApiService's sign-in calls against the test server and records every presenter callback
 * as a short string in one shared Recorder. Each step clears the recorded events, makes one
 * ApiService call and then waits for a marker event, so the assertions only see what that call
 * produced. requestCode takes the SMS code from the server's log, and login builds on it and keeps
 * the cookie from onCookieCallback. The tests then send that cookie, a stale one or an unissued
 * one to getCustomerInfoAction and tell the outcomes apart by the result codes the callbacks
 * carry.
 */
package com.garretor.user.net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garretor.user.TestApp;
import com.garretor.user.entity.CustomerInfo;
import com.garretor.user.presenter.CustomerInfoPresenter;
import com.garretor.user.presenter.LoginPresenter;
import com.garretor.user.presenter.ValidateCodePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign-in against the server replacement, through ApiService with the arguments LoginActivity
 * passes: the SMS code is read from the server's log, as the phone would receive it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceLoginTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own Recorder. Within
     * a test, events is cleared before each call, while customer and cookie keep whatever the last
     * login set.
     */
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() throws Exception {
        // Each test signs in with its own phone numbers, so the customers and codes of one test
        // never meet those of another.
        TestApp.startServer();
    }

    @Test
    public void logsInWithTheCodeFromTheLog() {
        String cookie = login("13700000001", "device-a");
        // customer is only set by onLoginSuccess, so this id exists only after the successful
        // login just above.
        String customerId = recorder.customer.getCustomerId();
        assertNotNull(customerId);

        // Cleared so the check below sees only the customer-info callbacks, and not the
        // loginSuccess and finish left by the login.
        recorder.events.clear();
        ApiService.getCustomerInfoAction(cookie, customerId, recorder);
        // Waiting on finish rather than on the success event lets a failure or reLogin end the
        // wait too, and the assertion message then shows what arrived.
        waitFor("finish");
        assertTrue(recorder.events.toString(), recorder.events.contains("customer " + customerId));
    }

    @Test
    public void aWrongCodeIsRefused() {
        String code = requestCode("13700000002");
        // Picks a code that cannot match the logged one: if the log shows 000000 it sends 000001,
        // otherwise it sends 000000.
        String wrong = code.equals("000000") ? "000001" : "000000";

        ApiService.customerLoginByCustomerPhoneAndSmsValidateCodeAction("13700000002", wrong, "device-a", recorder);
        waitFor("finish");
        // The event is loginFailure plus the result code the server gave, so this checks the exact
        // refusal code and not just that login failed.
        assertTrue(recorder.events.toString(), recorder.events.contains("loginFailure err01002"));
        assertFalse(recorder.events.toString(), recorder.events.contains("loginSuccess"));
    }

    @Test
    public void aStaleCookieAsksForLoginAgain() {
        String first = login("13700000003", "device-a");
        String customerId = recorder.customer.getCustomerId();
        // The same customer signs in on another device, which ends the first session.
        String second = login("13700000003", "device-b");

        recorder.events.clear();
        // After device-b signed in, the first cookie gets reLogin with err01020.
        ApiService.getCustomerInfoAction(first, customerId, recorder);
        waitFor("finish");
        assertTrue(recorder.events.toString(), recorder.events.contains("reLogin err01020"));

        recorder.events.clear();
        // A cookie of the right form that no sign-in issued gets a different code, err01019, so
        // the two reLogin cases can be told apart.
        ApiService.getCustomerInfoAction("JSESSIONID=00000000000000000000000000000000", customerId, recorder);
        waitFor("finish");
        assertTrue(recorder.events.toString(), recorder.events.contains("reLogin err01019"));

        recorder.events.clear();
        // The second cookie still works, so only the older session was ended.
        ApiService.getCustomerInfoAction(second, customerId, recorder);
        waitFor("finish");
        assertTrue(recorder.events.toString(), recorder.events.contains("customer " + customerId));
    }

    /** Asks for a code as LoginActivity does and returns the one the server's log shows. */
    private String requestCode(String phone) {
        // The log's SMS count before the request is handed to smsCode with the phone, marking
        // where messages from this request can begin.
        int sent = TestApp.smsCount();
        recorder.events.clear();
        ApiService.customerGetSmsValidateCodeAction(phone, recorder);
        // The code can only be read from the log after the request has succeeded, which codeSent
        // marks.
        waitFor("codeSent");
        String code = TestApp.smsCode(phone, sent);
        assertNotNull("no SMS to " + phone + " in the log", code);
        return code;
    }

    /** Signs in with the logged code and returns the cookie the login callback hands on. */
    private String login(String phone, String deviceId) {
        String code = requestCode(phone);
        recorder.events.clear();
        // During this call the cookie arrives through onCookieCallback, which adds no event of its
        // own.
        ApiService.customerLoginByCustomerPhoneAndSmsValidateCodeAction(phone, code, deviceId, recorder);
        waitFor("finish");
        assertTrue(recorder.events.toString(), recorder.events.contains("loginSuccess"));
        // The assertion message is the cookie itself, so a failure shows the value that came back.
        assertTrue(recorder.cookie, recorder.cookie.startsWith("JSESSIONID="));
        return recorder.cookie;
    }

    /** Runs the main looper, where ApiService's callbacks arrive, until the event is there. */
    private void waitFor(final String event) {
        // The condition reads recorder.events, which the callbacks fill when the main looper runs
        // them.
        TestApp.idleUntil(event, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return recorder.events.contains(event);
            }
        });
    }

    /**
     * Turns each callback of the three presenters into a string in events. Result codes are
     * appended, for example reLogin err01020, so the tests can match exact strings with contains.
     */
    private static class Recorder implements LoginPresenter, ValidateCodePresenter, CustomerInfoPresenter {
        final List<String> events = new ArrayList<>();
        CustomerInfo customer;
        String cookie;

        @Override
        public void onLoginSuccess(CustomerInfo info) {
            customer = info;
            events.add("loginSuccess");
        }

        @Override
        public void onCookieCallback(String cookie) {
            // Adds no event, so login waits on finish and only then reads the cookie.
            this.cookie = cookie;
        }

        @Override
        public void onLoginFailure(String resultCode) {
            events.add("loginFailure " + resultCode);
        }

        @Override
        public void onValidateCodeRequestSuccess() {
            events.add("codeSent");
        }

        @Override
        public void onValidateCodeRequestFailure(String result) {
            events.add("codeFailure " + result);
        }

        @Override
        public void onCustomerInfoRequestSuccess(CustomerInfo info) {
            events.add("customer " + info.getCustomerId());
        }

        @Override
        public void onCustomerInfoRequestFailure(String result) {
            events.add("customerFailure " + result);
        }

        /**
         * No event is recorded here because nothing waits on the start of a request.
         */
        @Override
        public void onRequestStart() {
        }

        @Override
        public void onRequestFinish() {
            // finish is the marker that login, the wrong-code test and every customer-info request
            // wait on.
            events.add("finish");
        }

        @Override
        public void onRequestError() {
            events.add("error");
        }

        @Override
        public void onReLogin(String resultCode) {
            events.add("reLogin " + resultCode);
        }
    }
}
