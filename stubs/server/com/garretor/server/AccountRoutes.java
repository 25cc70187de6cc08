/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * Sign-in and the customer of the server replacement (stubs/server): the SMS code, login with it
 * (a new customer's past journeys are made then), the customer's info and its update.
 */
class AccountRoutes {
    /**
     * The SMS gateway's log: the code request writes "SMS to PHONE: CODE" here, as a gateway would
     * send it to the phone. java.util.logging is the JVM's own, so a test in any class loader can
     * read it by adding a handler to this logger.
     */
    static final Logger SMS = Logger.getLogger("com.garretor.server.sms");

    /** A phone number that is not eleven digits. */
    static final String BAD_PHONE = "err01001";
    /** A wrong SMS code, an expired one or none asked for. */
    static final String WRONG_SMS_CODE = "err01002";

    static void register(BackendServer server) {
        server.open("/login/semiLogin/c_getSmsValidateCode.json", AccountRoutes::smsCode);
        server.open("/login/semiLogin/c_login.json", AccountRoutes::login);
        server.session("/customer/c_getCustomerInfo.json", AccountRoutes::customerInfo);
        server.session("/customer/c_updateCustomerInfo.json", AccountRoutes::updateCustomerInfo);
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[0-9]{10}");
    }

    static void smsCode(Call call) throws IOException {
        String phone = call.param("customerPhone");
        if (!isPhone(phone)) {
            call.fail(BAD_PHONE, "手机号码不合法");
            return;
        }
        String code = call.server.store.newSmsCode(phone);
        SMS.info("SMS to " + phone + ": " + code);
        call.ok("验证码已发送");
    }

    static void login(Call call) throws IOException {
        String phone = call.param("customerPhone");
        String code = call.param("smsValidateCode");
        if (!isPhone(phone)) {
            call.fail(BAD_PHONE, "手机号码不合法");
            return;
        }
        Store store = call.server.store;
        if (code == null || !store.useSmsCode(phone, code)) {
            call.fail(WRONG_SMS_CODE, "验证码错误或已失效");
            return;
        }
        Customer customer = store.customerByPhone(phone);
        call.server.journeys.seed(customer);
        call.setSessionCookie(store.login(customer, call.param("loginDeviceId")));
        synchronized (store) {
            call.ok(customer);
        }
    }

    static void customerInfo(Call call) throws IOException {
        if (call.ownCustomerId()) {
            synchronized (call.server.store) {
                call.ok(call.customer);
            }
        }
    }

    /** Sets the fields the request sends; a field it leaves out stays as it was. */
    static void updateCustomerInfo(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        Customer c = call.customer;
        synchronized (call.server.store) {
            if (call.param("customerName") != null) {
                c.customerName = call.param("customerName");
            }
            if (call.param("customerSex") != null) {
                c.customerSex = call.param("customerSex");
            }
            if (call.param("customerBirthday") != null) {
                c.customerBirthday = call.param("customerBirthday");
            }
            if (call.param("customerEmail") != null) {
                c.customerEmail = call.param("customerEmail");
            }
            call.ok(c);
        }
    }
}
