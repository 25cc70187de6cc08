/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the backend's order following and its drivers (stubs/server): the detail of an
 * unfinished order, the customer's unfinished orders, the dispatch of an order to a driver, the
 * driver's position and distance, and the fee and the cancel of an order (the fee is taken from
 * the order's wallet account as a spend).
 *
 * The drivers of server-data.json do what a driver's app would: an order waiting for a driver is
 * taken, once it has waited acceptSeconds, by the nearest free driver within acceptRadiusKm of its
 * start place; a dispatch (the app's re-send) gives it at once to the nearest free driver of all.
 * The driver sets off after setOffSeconds and drives to the start place at the catalogue's city
 * speed, then waits there. The trip begins and ends by calls of the replacement's own, which
 * tests and an operator make over HTTP (no app calls them):
 * <ul>
 * <li>{@code /touring-car-core-interface/operator/placeOrder.json?customerPhone=} a dispatcher
 * places a ride-now order for the customer of that phone, with the car type and places named as
 * the app's c_saveOrder names them (orderCarTypeId, orderBeginAddress and its Latitude and
 * Longitude in micro-degrees, orderTargetAddress and its);</li>
 * <li>{@code /touring-car-core-interface/operator/startTrip.json?orderId=} the passenger is aboard;
 * the driver then drives to the target place, and the order's real distance, time and cost count
 * up: the way driven, the whole minutes passed and the fare of its car type's rule for them;</li>
 * <li>{@code /touring-car-core-interface/operator/finishTrip.json?orderId=} the trip ends, the
 * driver at the target place, and the order waits to be paid;</li>
 * <li>{@code /touring-car-core-interface/operator/passTime.json?seconds=} lets time pass for the
 * drivers (their clock runs ahead of the real one by the seconds given).</li>
 * </ul>
 * States move lazily, whenever an order is read. Fixed data: following-data.json beside this class.
 */
class FollowingHandlers {
    static final String FILE = "following-data.json";

    /** No order of that id for the customer. */
    static final String NO_SUCH_ORDER = "err10001";
    /** The order can't be cancelled in its state (the trip has begun or is over). */
    static final String CANNOT_CANCEL = "err10002";
    /** A trip call that doesn't fit the order's state. */
    static final String WRONG_STATE = "err10003";

    private final BackendServer server;
    private final JsonObject data;
    /** The drivers' clock runs ahead of the real one by this much (passTime). */
    private long offsetMillis;
    /** What the replacement knows of each order it has seen, by order id. */
    private final Map<String, Trip> trips = new HashMap<>();

    /** The moments of an order's way, in the drivers' clock; 0 until reached. */
    private static class Trip {
        long publishedAt;
        long acceptedAt;
        long setOffAt;
        long arrivedAt;
        long startedAt;
        double fromLatitude;
        double fromLongitude;
        JsonObject driver;
    }

    private FollowingHandlers(BackendServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    static void register(BackendServer server) {
        FollowingHandlers h = new FollowingHandlers(server, load());
        server.session("/orderService/c_orderDetail.json", h::orderDetail);
        server.session("/orderService/c_getServiceOrderList.json", h::serviceOrderList);
        server.session("/orderService/c_getDriverRangeForBeginAddressDistanceAndDuration.json", h::driverPosition);
        server.session("/waitDispatchOrder/c_callCar.json", h::dispatch);
        server.session("/orderService/c_preCancelOrder.json", h::preCancel);
        server.session("/cancelOrder/c_cancelOrder.json", h::cancel);
        server.open("/operator/placeOrder.json", h::placeOrder);
        server.open("/operator/startTrip.json", h::startTrip);
        server.open("/operator/finishTrip.json", h::finishTrip);
        server.open("/operator/passTime.json", h::passTime);
    }

    private static JsonObject load() {
        return Catalogue.read(FILE, JsonObject.class);
    }

    private long now() {
        return System.currentTimeMillis() + offsetMillis;
    }

    /** orderService/c_orderDetail: the session customer's order, as it stands now. */
    void orderDetail(Call call) throws IOException {
        synchronized (server.store) {
            Orders.Order order = ownOrder(call);
            if (order != null) {
                advance(order);
                call.ok(order);
            }
        }
    }

    /** orderService/c_getServiceOrderList: the session customer's unfinished orders, newest first. */
    void serviceOrderList(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        synchronized (server.store) {
            List<Orders.Order> list = new ArrayList<>();
            for (Orders.Order order : Orders.ofCustomer(call.customer.customerId)) {
                advance(order);
                if (Orders.UNCOMPLETED_STATES.contains(order.orderState)) {
                    list.add(order);
                }
            }
            call.ok(list);
        }
    }

    /**
     * orderService/c_getDriverRangeForBeginAddressDistanceAndDuration: where the order's driver
     * is, and how far and how many seconds he is from the start place (from the target place once
     * the trip has begun).
     */
    void driverPosition(Call call) throws IOException {
        synchronized (server.store) {
            Orders.Order order = ownOrder(call);
            if (order == null) {
                return;
            }
            advance(order);
            Trip trip = trips.get(order.orderId);
            if (trip.driver == null) {
                call.fail(WRONG_STATE, "订单尚无司机接单");
                return;
            }
            double lat = trip.driver.get("latitude").getAsDouble();
            double lng = trip.driver.get("longitude").getAsDouble();
            boolean onTrip = Orders.STATE_IN_SERVICE.equals(order.orderState) || Orders.STATE_AT_TARGET.equals(order.orderState);
            double meters = onTrip && hasTarget(order)
                    ? Geo.distanceMeters(lat, lng, order.orderTargetAddressLatitude / 1e6, order.orderTargetAddressLongitude / 1e6)
                    : Geo.distanceMeters(lat, lng, order.orderBeginAddressLatitude / 1e6, order.orderBeginAddressLongitude / 1e6);
            JsonObject info = new JsonObject();
            info.addProperty("latitude", lat);
            info.addProperty("longitude", lng);
            info.addProperty("distanceText", meters >= 1000
                    ? String.format(Locale.CHINA, "%.1f公里", meters / 1000) : Math.round(meters) + "米");
            info.addProperty("duration", Math.round(meters / metersPerSecond()));
            call.ok(info);
        }
    }

    /**
     * waitDispatchOrder/c_callCar: an order still waiting is published again and given at once to
     * the nearest free driver, however far; with none free it waits on. Answers the order.
     */
    void dispatch(Call call) throws IOException {
        synchronized (server.store) {
            Orders.Order order = ownOrder(call);
            if (order == null) {
                return;
            }
            advance(order);
            if (Orders.STATE_PUBLISHED.equals(order.orderState)) {
                Trip trip = trips.get(order.orderId);
                trip.publishedAt = now();
                JsonObject driver = nearestFreeDriver(order, Double.MAX_VALUE);
                if (driver != null) {
                    accept(order, trip, driver, now());
                }
            }
            call.ok(order);
        }
    }

    /**
     * orderService/c_preCancelOrder: the reasons to choose from and what a cancel costs now. Free
     * until the driver is at the start place; from then on the car type's start price (its package
     * price when it charges by package), and past freeWaitMinutes of waiting each further minute
     * at waitMinutePrice.
     */
    void preCancel(Call call) throws IOException {
        synchronized (server.store) {
            Orders.Order order = ownOrder(call);
            if (order == null) {
                return;
            }
            advance(order);
            JsonObject info = new JsonObject();
            int extraMinutes = extraWaitMinutes(order);
            info.addProperty("realPay", cancelFee(order, extraMinutes));
            info.addProperty("realTime", extraMinutes);
            info.add("resonList", data.getAsJsonArray("cancelReasons").deepCopy());
            call.ok(info);
        }
    }

    /**
     * cancelOrder/c_cancelOrder: cancels an order whose trip has not begun, with the reason sent
     * (orderReturnReson); the fee that pre-cancel shows at that moment is kept as the order's
     * cost and taken from its wallet account, and the driver is free again.
     */
    void cancel(Call call) throws IOException {
        synchronized (server.store) {
            Orders.Order order = ownOrder(call);
            if (order == null) {
                return;
            }
            advance(order);
            String state = order.orderState;
            if (!Orders.STATE_PUBLISHED.equals(state) && !Orders.STATE_DISPATCHED.equals(state)
                    && !Orders.STATE_DRIVER_COMING.equals(state) && !Orders.STATE_DRIVER_ARRIVED.equals(state)) {
                call.fail(CANNOT_CANCEL, "行程已开始或已结束,不能取消");
                return;
            }
            order.realCostTotal = cancelFee(order, extraWaitMinutes(order));
            if (order.realCostTotal > 0) {
                server.wallet.payCancelFee(call.customer, order.walletAccountId, order.realCostTotal,
                        "取消订单 " + order.orderNo);
            }
            order.orderCancelReason = call.param("orderReturnReson");
            order.orderCancelTime = Orders.time(now());
            order.orderState = Orders.STATE_CANCELLED;
            freeDriver(trips.get(order.orderId));
            call.ok("订单已取消");
        }
    }

    /**
     * operator/placeOrder: a ride-now order, from now, for the customer of customerPhone (made if
     * new, as at a first login), the passenger; answers the order.
     */
    void placeOrder(Call call) throws IOException {
        String phone = call.param("customerPhone");
        if (Booking.isEmpty(phone)) {
            call.fail(AppRoutes.BAD_PARAMETER, "customerPhone 不能为空");
            return;
        }
        Customer customer = server.store.customerByPhone(phone);
        String useCarTime = Orders.time(now());
        try {
            call.ok(Booking.saveOrder(customer.customerId, name -> {
                switch (name) {
                    case "orderType":
                        return Orders.TYPE_IMMEDIATELY;
                    case "useCarTime":
                        return useCarTime;
                    case "passengerPhone":
                        return phone;
                    case "passengerName":
                        return customer.customerName;
                    default:
                        return call.param(name);
                }
            }));
        } catch (Booking.Failure e) {
            call.fail(e.code, "订单信息不全");
        }
    }

    /** operator/startTrip: the passenger of an order whose driver is at the start place is aboard. */
    void startTrip(Call call) throws IOException {
        synchronized (server.store) {
            Orders.Order order = Orders.get(call.param("orderId"));
            if (order == null) {
                call.fail(NO_SUCH_ORDER, "没有该订单");
                return;
            }
            advance(order);
            if (!Orders.STATE_DRIVER_ARRIVED.equals(order.orderState)) {
                call.fail(WRONG_STATE, "司机尚未到达上车地点");
                return;
            }
            Trip trip = trips.get(order.orderId);
            trip.startedAt = now();
            trip.fromLatitude = order.orderBeginAddressLatitude / 1e6;
            trip.fromLongitude = order.orderBeginAddressLongitude / 1e6;
            order.beginServiceTime = Orders.time(trip.startedAt);
            order.orderState = Orders.STATE_IN_SERVICE;
            call.ok(order);
        }
    }

    /**
     * operator/finishTrip: ends the trip of an order under way, the driver at the target place (when
     * it has one), with the real distance, time and cost it then has; the order waits to be paid
     * and the driver is free again.
     */
    void finishTrip(Call call) throws IOException {
        synchronized (server.store) {
            Orders.Order order = Orders.get(call.param("orderId"));
            if (order == null) {
                call.fail(NO_SUCH_ORDER, "没有该订单");
                return;
            }
            advance(order);
            if (!Orders.STATE_IN_SERVICE.equals(order.orderState) && !Orders.STATE_AT_TARGET.equals(order.orderState)) {
                call.fail(WRONG_STATE, "行程尚未开始");
                return;
            }
            Trip trip = trips.get(order.orderId);
            if (hasTarget(order)) {
                moveDriver(trip.driver, order.orderTargetAddressLatitude / 1e6, order.orderTargetAddressLongitude / 1e6);
            }
            meter(order, trip);
            order.endServiceTime = Orders.time(now());
            order.orderState = Orders.STATE_WAITING_PAY;
            freeDriver(trip);
            call.ok(order);
        }
    }

    /** operator/passTime: the drivers' clock moves on by the seconds given. */
    void passTime(Call call) throws IOException {
        long seconds;
        try {
            seconds = Long.parseLong(call.param("seconds"));
        } catch (NumberFormatException e) {
            call.fail(AppRoutes.BAD_PARAMETER, "seconds 须为整数");
            return;
        }
        synchronized (server.store) {
            offsetMillis += seconds * 1000;
            call.ok(Orders.time(now()));
        }
    }

    /** The session customer's order of the request's orderId, or null after answering that there is none. */
    private Orders.Order ownOrder(Call call) throws IOException {
        Orders.Order order = Orders.get(call.param("orderId"));
        if (order == null || !call.customer.customerId.equals(order.customerId)) {
            call.fail(NO_SUCH_ORDER, "没有该订单");
            return null;
        }
        return order;
    }

    /** Brings the order and its driver to where they are now, in the drivers' clock. */
    private void advance(Orders.Order order) {
        Trip trip = trips.get(order.orderId);
        if (trip == null) {
            trip = new Trip();
            trip.publishedAt = now();
            trips.put(order.orderId, trip);
            splitDetail(order);
        }
        long t = now();
        if (Orders.STATE_PUBLISHED.equals(order.orderState)) {
            long due = trip.publishedAt + (long) (data.get("acceptSeconds").getAsDouble() * 1000);
            if (t >= due) {
                JsonObject driver = nearestFreeDriver(order, data.get("acceptRadiusKm").getAsDouble() * 1000);
                if (driver != null) {
                    accept(order, trip, driver, due);
                }
            }
        }
        if (Orders.STATE_DISPATCHED.equals(order.orderState)) {
            long due = trip.acceptedAt + (long) (data.get("setOffSeconds").getAsDouble() * 1000);
            if (t >= due) {
                trip.setOffAt = due;
                trip.fromLatitude = trip.driver.get("latitude").getAsDouble();
                trip.fromLongitude = trip.driver.get("longitude").getAsDouble();
                order.orderState = Orders.STATE_DRIVER_COMING;
            }
        }
        if (Orders.STATE_DRIVER_COMING.equals(order.orderState)) {
            double lat = order.orderBeginAddressLatitude / 1e6;
            double lng = order.orderBeginAddressLongitude / 1e6;
            long arrival = drive(trip, trip.setOffAt, lat, lng, t);
            if (arrival > 0) {
                trip.arrivedAt = arrival;
                order.arriveBeginAddressTime = Orders.time(arrival);
                order.orderState = Orders.STATE_DRIVER_ARRIVED;
            }
        }
        if (Orders.STATE_IN_SERVICE.equals(order.orderState) && hasTarget(order)) {
            long arrival = drive(trip, trip.startedAt, order.orderTargetAddressLatitude / 1e6,
                    order.orderTargetAddressLongitude / 1e6, t);
            if (arrival > 0) {
                order.orderState = Orders.STATE_AT_TARGET;
            }
        }
        if (Orders.STATE_IN_SERVICE.equals(order.orderState) || Orders.STATE_AT_TARGET.equals(order.orderState)) {
            meter(order, trip);
        }
    }

    /**
     * The order's real distance (the way driven since the start place, in km), time (the whole
     * minutes since the trip began) and cost (its car type's fare rule for them) as they are now.
     */
    private void meter(Orders.Order order, Trip trip) {
        order.realDistance = Booking.round1(Geo.distanceMeters(trip.fromLatitude, trip.fromLongitude,
                trip.driver.get("latitude").getAsDouble(), trip.driver.get("longitude").getAsDouble()) / 1000);
        order.realDurationTime = (int) ((now() - trip.startedAt) / 60000);
        JourneyHandlers.fare(order);
    }

    /**
     * Puts the trip's driver where he is at time t on the straight way from the trip's from-place,
     * left at the given moment, to the place; returns the moment he got there, or 0 while under way.
     */
    private long drive(Trip trip, long leftAt, double lat, double lng, long t) {
        double meters = Geo.distanceMeters(trip.fromLatitude, trip.fromLongitude, lat, lng);
        long needed = (long) (meters / metersPerSecond() * 1000);
        if (t >= leftAt + needed) {
            moveDriver(trip.driver, lat, lng);
            return leftAt + needed;
        }
        double part = needed == 0 ? 1 : (double) (t - leftAt) / needed;
        moveDriver(trip.driver, trip.fromLatitude + (lat - trip.fromLatitude) * part,
                trip.fromLongitude + (lng - trip.fromLongitude) * part);
        return 0;
    }

    private static void moveDriver(JsonObject driver, double lat, double lng) {
        driver.addProperty("latitude", lat);
        driver.addProperty("longitude", lng);
    }

    /** The driver takes the order: his details go on it and he is busy. */
    private void accept(Orders.Order order, Trip trip, JsonObject driver, long at) {
        trip.driver = driver;
        trip.acceptedAt = at;
        driver.addProperty("driverState", data.get("busyDriverState").getAsString());
        String driverId = driver.get("driverId").getAsString();
        JsonObject details = data.getAsJsonObject("driverDetails").getAsJsonObject(driverId);
        order.driverId = driverId;
        order.driverName = driver.get("driverName").getAsString();
        order.driverPhone = driver.get("driverPhone").getAsString();
        order.carNumber = driver.get("carLicense").getAsString();
        order.driverNo = details == null ? driverId : details.get("driverNo").getAsString();
        order.carColor = details == null ? "" : details.get("carColor").getAsString();
        order.driverJudgeScore = details == null ? 5 : details.get("driverJudgeScore").getAsFloat();
        order.acceptOrderCarTypeName = order.orderCarTypeName;
        order.orderAcceptedTime = Orders.time(at);
        order.orderState = Orders.STATE_DISPATCHED;
    }

    private void freeDriver(Trip trip) {
        if (trip != null && trip.driver != null) {
            trip.driver.addProperty("driverState", server.catalogue.text("idleDriverState"));
        }
    }

    /** The nearest free driver to the order's start place within the distance, or null. */
    private JsonObject nearestFreeDriver(Orders.Order order, double withinMeters) {
        String idle = server.catalogue.text("idleDriverState");
        double lat = order.orderBeginAddressLatitude / 1e6;
        double lng = order.orderBeginAddressLongitude / 1e6;
        JsonObject nearest = null;
        double best = withinMeters;
        for (JsonObject driver : server.store.drivers) {
            if (!idle.equals(driver.get("driverState").getAsString())) {
                continue;
            }
            double meters = Geo.distanceMeters(lat, lng, driver.get("latitude").getAsDouble(), driver.get("longitude").getAsDouble());
            if (meters <= best) {
                best = meters;
                nearest = driver;
            }
        }
        return nearest;
    }

    /** Whole minutes the driver has waited at the start place beyond the free ones. */
    private int extraWaitMinutes(Orders.Order order) {
        if (!Orders.STATE_DRIVER_ARRIVED.equals(order.orderState)) {
            return 0;
        }
        long waited = (now() - trips.get(order.orderId).arrivedAt) / 60000;
        return (int) Math.max(0, waited - data.get("freeWaitMinutes").getAsLong());
    }

    /** What a cancel costs: nothing before the driver is at the start place. */
    private float cancelFee(Orders.Order order, int extraMinutes) {
        if (!Orders.STATE_DRIVER_ARRIVED.equals(order.orderState)) {
            return 0;
        }
        Booking.CarType type = order.orderCarTypeId == null ? null : Booking.carType(order.orderCarTypeId);
        Booking.Fare fare = type == null ? null : type.fares.get(order.orderType);
        float base = fare == null ? 0 : (fare.chargeType == 0 ? fare.startPrice : fare.packageFixPrice);
        return Booking.round1(base + extraMinutes * data.get("waitMinutePrice").getAsDouble());
    }

    private double metersPerSecond() {
        return server.catalogue.number("citySpeedKmPerHour") / 3.6;
    }

    private static boolean hasTarget(Orders.Order order) {
        return Booking.isPlace(order.orderTargetAddressLatitude, order.orderTargetAddressLongitude);
    }

    /**
     * The app sends a place as "name(detail)" in one field; its screens show the name and the
     * detail apart, so they are kept apart on the order as well.
     */
    private static void splitDetail(Orders.Order order) {
        if (order.orderBeginAddressDetail == null && order.orderBeginAddress != null) {
            String[] parts = nameAndDetail(order.orderBeginAddress);
            order.orderBeginAddress = parts[0];
            order.orderBeginAddressDetail = parts[1];
        }
        if (order.orderTargetAddressDetail == null && order.orderTargetAddress != null) {
            String[] parts = nameAndDetail(order.orderTargetAddress);
            order.orderTargetAddress = parts[0];
            order.orderTargetAddressDetail = parts[1];
        }
    }

    private static String[] nameAndDetail(String place) {
        int open = place.indexOf('(');
        if (open > 0 && place.endsWith(")")) {
            return new String[]{place.substring(0, open), place.substring(open + 1, place.length() - 1)};
        }
        return new String[]{place, ""};
    }
}
