/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The accounts' and drivers' state of the server replacement (stubs/server), in memory only:
 * customers, sessions, the SMS codes sent and the drivers' positions and states (taken from the
 * catalogue at start). The orders are kept by Orders, the wallets and coupons by WalletRoutes, the
 * rest by the route class of its side. A restart forgets all of it, as a cookie from before it
 * then shows.
 */
class Store {
    /** Re-login codes, as the app checks them (net.Api) and names their messages (strings.xml). */
    static final String LOGIN_INVALID = "err01010";
    static final String SESSION_EXPIRED = "err01019";
    static final String LOGGED_IN_ELSEWHERE = "err01020";
    static final String NOT_LOGGED_IN = "err01021";

    private final SecureRandom random = new SecureRandom();
    private final Catalogue catalogue;
    private final Map<String, Customer> customersById = new HashMap<>();
    private final Map<String, Customer> customersByPhone = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    /** Sessions ended by a later login on another device, by id: the code they then get. */
    private final Map<String, String> endedSessions = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** Driver positions and states, starting from the catalogue's. */
    final List<JsonObject> drivers = new ArrayList<>();
    private int lastCustomerNumber;

    Store(Catalogue catalogue) {
        this.catalogue = catalogue;
        for (JsonElement driver : catalogue.list("drivers")) {
            drivers.add(driver.getAsJsonObject().deepCopy());
        }
    }

    static class Session {
        final String id;
        final String customerId;
        final String deviceId;
        long lastUsed;

        Session(String id, String customerId, String deviceId, long lastUsed) {
            this.id = id;
            this.customerId = customerId;
            this.deviceId = deviceId;
            this.lastUsed = lastUsed;
        }
    }

    private static class SmsCode {
        final String code;
        final long validUntil;

        SmsCode(String code, long validUntil) {
            this.code = code;
            this.validUntil = validUntil;
        }
    }

    /** A session looked up: its customer, or the re-login code and message when it is not live. */
    static class Lookup {
        final Customer customer;
        final String code;
        final String message;

        Lookup(Customer customer, String code, String message) {
            this.customer = customer;
            this.code = code;
            this.message = message;
        }
    }

    /** Makes a new six-digit code for the phone, replacing one sent before. */
    synchronized String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        long validFor = (long) (catalogue.number("smsCodeValidMinutes") * 60000);
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis() + validFor));
        return code;
    }

    /** True when the code is the one last sent to the phone and still valid; it is used up then. */
    synchronized boolean useSmsCode(String phone, String code) {
        SmsCode sent = smsCodes.get(phone);
        if (sent == null || System.currentTimeMillis() > sent.validUntil || !sent.code.equals(code)) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    /** The customer with this id, or null. */
    synchronized Customer customerById(String customerId) {
        return customersById.get(customerId);
    }

    /** The customer with this phone, made on the first login. */
    synchronized Customer customerByPhone(String phone) {
        Customer customer = customersByPhone.get(phone);
        if (customer == null) {
            lastCustomerNumber++;
            customer = new Customer(String.format("CU%06d", lastCustomerNumber), phone,
                    catalogue.text("newCustomerMemberTypeName"));
            customersByPhone.put(phone, customer);
            customersById.put(customer.customerId, customer);
        }
        return customer;
    }

    /**
     * Opens a session for the customer on the device. The customer's sessions on other devices end
     * (they then get LOGGED_IN_ELSEWHERE); one on the same device is replaced.
     */
    synchronized String login(Customer customer, String deviceId) {
        List<String> old = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.customerId.equals(customer.customerId)) {
                old.add(s.id);
            }
        }
        for (String id : old) {
            Session s = sessions.remove(id);
            if (deviceId == null || !deviceId.equals(s.deviceId)) {
                endedSessions.put(id, LOGGED_IN_ELSEWHERE);
            }
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder id = new StringBuilder();
        for (byte b : bytes) {
            id.append(String.format("%02X", b));
        }
        sessions.put(id.toString(), new Session(id.toString(), customer.customerId, deviceId, System.currentTimeMillis()));
        return id.toString();
    }

    /**
     * The session's customer, when the session is live; a session idle longer than the
     * catalogue's timeout, or unknown (from before a restart), has expired.
     */
    synchronized Lookup session(String id) {
        String ended = endedSessions.get(id);
        if (ended != null) {
            return new Lookup(null, ended, "账号已在其他设备登录");
        }
        Session s = sessions.get(id);
        long now = System.currentTimeMillis();
        if (s != null && now - s.lastUsed > (long) (catalogue.number("sessionTimeoutMinutes") * 60000)) {
            sessions.remove(id);
            s = null;
        }
        if (s == null) {
            return new Lookup(null, SESSION_EXPIRED, "登录已过期");
        }
        s.lastUsed = now;
        return new Lookup(customersById.get(s.customerId), null, null);
    }

    /** The driver of that id, with his position and state, or null. */
    JsonObject driver(String driverId) {
        for (JsonObject driver : drivers) {
            if (driver.get("driverId").getAsString().equals(driverId)) {
                return driver;
            }
        }
        return null;
    }

    /** Orders of the customer (kept by Orders) whose state is one of the given states. */
    int countOrders(String customerId, Set<String> states) {
        return Orders.ofCustomer(customerId, states.toArray(new String[0])).size();
    }
}
