/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the backend's side of the booking forms' pickers (stubs/server): the customer's
 * history passengers and flight numbers (from the passengers and flights of the customer's
 * finished orders in {@link Orders}), and the coupons usable for the cost of an order form (from
 * the customer's coupons that {@link WalletRoutes} keeps). The coupons usable for an order and the
 * wallet account list that the pickers show are JourneyHandlers' and WalletRoutes' URLs.
 */
class PickerHandlers {
    /** The customer has no finished order with a passenger. */
    static final String NO_HISTORY_PASSENGER = "err16001";

    /** States of a finished journey. */
    private static final String[] FINISHED_STATES = {Orders.STATE_WAITING_PAY, Orders.STATE_EVALUATED,
            Orders.STATE_ADMIN_EVALUATED};

    private final BackendServer server;

    private PickerHandlers(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        PickerHandlers h = new PickerHandlers(server);
        server.session("/finishOrder/c_getHistoryPassenger.json", h::historyPassengers);
        server.session("/finishOrder/c_getHistoryFlightNumber.json", h::historyFlightNumbers);
        server.session("/coupon/c_usableCouponList.json", h::usableCoupons);
    }

    /** The passengers of the customer's finished orders, newest first, each phone once. */
    void historyPassengers(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        Map<String, JsonObject> passengers = new LinkedHashMap<>();
        for (Orders.Order order : Orders.ofCustomer(call.customer.customerId, FINISHED_STATES)) {
            if (isEmpty(order.passengerName) || isEmpty(order.passengerPhone)
                    || passengers.containsKey(order.passengerPhone)) {
                continue;
            }
            JsonObject passenger = new JsonObject();
            passenger.addProperty("passengerName", order.passengerName);
            passenger.addProperty("passengerPhone", order.passengerPhone);
            passengers.put(order.passengerPhone, passenger);
        }
        if (passengers.isEmpty()) {
            call.fail(NO_HISTORY_PASSENGER, "暂无历史乘车人");
        } else {
            call.ok(new ArrayList<>(passengers.values()));
        }
    }

    /** The flight numbers of the customer's finished orders, newest first, each once. */
    void historyFlightNumbers(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        Map<String, JsonObject> flights = new LinkedHashMap<>();
        for (Orders.Order order : Orders.ofCustomer(call.customer.customerId, FINISHED_STATES)) {
            if (isEmpty(order.flightNumber) || flights.containsKey(order.flightNumber)) {
                continue;
            }
            JsonObject flight = new JsonObject();
            flight.addProperty("flightNumber", order.flightNumber);
            flight.addProperty("useCarTime", order.useCarTime);
            flights.put(order.flightNumber, flight);
        }
        call.ok(new ArrayList<>(flights.values()));
    }

    /**
     * The coupons usable for a cost of realCost. They are the session customer's: a company
     * account's customer id (relationCustomerId) holds none.
     */
    void usableCoupons(Call call) throws IOException {
        String customerId = call.param("customerId");
        if (!isEmpty(customerId) && !customerId.equals(call.customer.customerId)) {
            call.ok(new ArrayList<JsonObject>());
            return;
        }
        call.ok(server.wallet.usableFor(call.customer, (float) number(call.param("realCost"))));
    }

    private static double number(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
