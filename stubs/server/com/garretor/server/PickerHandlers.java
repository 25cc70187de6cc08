package com.garretor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the backend's side of the booking forms' pickers (stubs/server): the customer's
 * history passengers and flight numbers (from the passengers and flights of the customer's
 * finished orders in {@link Orders}), the wallet accounts an order can be paid from (the personal
 * one and the company accounts whose employee the customer is), and the coupons usable for a cost
 * or an order. Its fixed data is pickers-data.json beside it; the coupons each customer holds are
 * kept here, made from that file at the customer's first request.
 */
class PickerHandlers {
    static final String FILE = "pickers-data.json";

    /** The customer has no finished order with a passenger. */
    static final String NO_HISTORY_PASSENGER = "err15001";
    /** No order of that id for the customer. */
    static final String NO_SUCH_ORDER = "err15002";

    /** States of a finished journey. */
    private static final String[] FINISHED_STATES = {Orders.STATE_WAITING_PAY, Orders.STATE_EVALUATED,
            Orders.STATE_ADMIN_EVALUATED};

    private final BackendServer server;
    private final JsonObject data;
    /** Coupons per customer id, as the app's CouponInfo reads them. */
    private final Map<String, List<JsonObject>> coupons = new LinkedHashMap<>();

    private PickerHandlers(BackendServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    static void register(BackendServer server) {
        PickerHandlers h = new PickerHandlers(server, load());
        server.session("/finishOrder/c_getHistoryPassenger.json", h::historyPassengers);
        server.session("/finishOrder/c_getHistoryFlightNumber.json", h::historyFlightNumbers);
        server.session("/walletAccount/c_getWalletList.json", h::walletAccounts);
        server.session("/coupon/c_usableCouponList.json", h::usableCoupons);
        server.session("/coupon/c_usableCouponListByOrderId.json", h::usableCouponsByOrder);
    }

    private static JsonObject load() {
        InputStream in = PickerHandlers.class.getResourceAsStream(FILE);
        if (in == null) {
            throw new IllegalStateException(FILE + " is not on the class path beside " + PickerHandlers.class.getName());
        }
        try {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // read already
            }
        }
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
     * The personal account first (the booking forms take the first as the personal one), then
     * the company accounts that name the customer's phone among their employees.
     */
    void walletAccounts(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        Customer customer = call.customer;
        List<JsonObject> accounts = new ArrayList<>();
        JsonObject personal = data.getAsJsonObject("personalAccount").deepCopy();
        personal.addProperty("walletAccountId", "WA-" + customer.customerId);
        personal.addProperty("relationCustomerId", customer.customerId);
        available(personal);
        accounts.add(personal);
        for (JsonElement e : data.getAsJsonArray("companyAccounts")) {
            JsonObject company = e.getAsJsonObject();
            for (JsonElement employee : company.getAsJsonArray("employees")) {
                if (customer.customerPhone.equals(employee.getAsJsonObject().get("phone").getAsString())) {
                    JsonObject account = company.deepCopy();
                    account.remove("employees");
                    account.addProperty("groupDepartmentEmployeeName",
                            employee.getAsJsonObject().get("name").getAsString());
                    available(account);
                    accounts.add(account);
                }
            }
        }
        call.ok(accounts);
    }

    private static void available(JsonObject account) {
        account.addProperty("walletAccountAvaliableBalance", account.get("walletAccountBalance").getAsFloat()
                - account.get("walletAccountFreezingBalance").getAsFloat());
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
        call.ok(usable(call.customer.customerId, number(call.param("realCost"))));
    }

    /** The coupons usable for one of the customer's orders, for its real cost. */
    void usableCouponsByOrder(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        Orders.Order order = Orders.get(call.param("orderId"));
        if (order == null || !call.customer.customerId.equals(order.customerId)) {
            call.fail(NO_SUCH_ORDER, "没有该订单");
            return;
        }
        call.ok(usable(call.customer.customerId, order.realCostTotal));
    }

    /** Unused, unfrozen, unexpired coupons whose limit the cost reaches. */
    private synchronized List<JsonObject> usable(String customerId, double cost) {
        String now = Orders.now();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject coupon : couponsOf(customerId)) {
            if (coupon.has("couponUseState") || coupon.get("isFrozen").getAsInt() != 0
                    || coupon.get("couponExpiredTime").getAsString().compareTo(now) < 0
                    || number(coupon.get("couponLimitValue").getAsString()) > cost) {
                continue;
            }
            list.add(coupon);
        }
        return list;
    }

    private List<JsonObject> couponsOf(String customerId) {
        List<JsonObject> list = coupons.get(customerId);
        if (list == null) {
            list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("coupons")) {
                JsonObject coupon = e.getAsJsonObject().deepCopy();
                coupon.addProperty("couponId", customerId + "-" + coupon.get("couponId").getAsString());
                coupon.addProperty("isFrozen", 0);
                list.add(coupon);
            }
            coupons.put(customerId, list);
        }
        return list;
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
