/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the backend's order store: every order a customer submits, with its type, state,
 * places, times, car type, passenger, coupon, wallet account, fees and driver. The field names of
 * {@link Order} are those of the app's entity.OrderDetailInfo, so Gson writes an Order as the JSON
 * the app parses. State and type codes are the ones the app's journey screens switch on.
 */
public class Orders {

    /** Published, waiting for a driver (the app offers to resend it). */
    public static final String STATE_PUBLISHED = "OS00001";
    /** Dispatched to a driver. */
    public static final String STATE_DISPATCHED = "OS00002";
    /** The driver is coming to the start place. */
    public static final String STATE_DRIVER_COMING = "OS00003";
    /** The driver is at the start place. */
    public static final String STATE_DRIVER_ARRIVED = "OS00004";
    /** Under way. */
    public static final String STATE_IN_SERVICE = "OS00005";
    /** At the target place. */
    public static final String STATE_AT_TARGET = "OS00006";
    /** Journey done, waiting to be paid. */
    public static final String STATE_WAITING_PAY = "OS00007";
    /** Paid (every paid order; the customer's rating, once given, is its commentQuality). */
    public static final String STATE_EVALUATED = "OS00008";
    /** Paid and evaluated by the administrator. */
    public static final String STATE_ADMIN_EVALUATED = "OS00009";
    /** Cancelled. */
    public static final String STATE_CANCELLED = "OS00010";

    /** Ride now. */
    public static final String TYPE_IMMEDIATELY = "OT00001";
    /** Ride by appointment (also the self-drive form). */
    public static final String TYPE_APPOINTMENT = "OT00002";
    /** Airport pick-up. */
    public static final String TYPE_RECEIVE_PLANE = "OT00003";
    /** Airport drop-off. */
    public static final String TYPE_SEND_PLANE = "OT00004";
    /** Half-day rent. */
    public static final String TYPE_HALF_DAY = "OT00005";
    /** Day rent. */
    public static final String TYPE_DAY = "OT00006";

    /** States in which an order is still under way (the journey lists' "uncompleted"). */
    public static final List<String> UNCOMPLETED_STATES = Arrays.asList(STATE_PUBLISHED, STATE_DISPATCHED,
            STATE_DRIVER_COMING, STATE_DRIVER_ARRIVED, STATE_IN_SERVICE, STATE_AT_TARGET);

    /** One order; field names as in the app's OrderDetailInfo. */
    public static class Order {
        public String orderId;
        public String orderNo;
        public String orderType;
        public String orderState;
        public String customerId;
        public String orderCreateTime;
        public String useCarTime;
        public String useCarEndTime;
        public String orderBeginAddress;
        public int orderBeginAddressLatitude;
        public int orderBeginAddressLongitude;
        public String orderTargetAddress;
        public int orderTargetAddressLatitude;
        public int orderTargetAddressLongitude;
        public String orderCarTypeId;
        public String orderCarTypeName;
        public String carTypeName;
        public String carTypeChargeRuleId;
        public int chargeType;
        public String passengerName;
        public String passengerPhone;
        public String passengerMessage;
        public String flightNumber;
        public String couponId;
        public String couponName;
        public float couponDenomination;
        public float couponPrice;
        public String walletAccountId;
        public float expectCost;
        public float expectDistance;
        public int expectDurationTime;
        public float packageFixPrice;
        public float packageKm;
        public int packageMinute;
        public float packageOutKmPrice;
        public float packageOutMinutePrice;
        public String packageOut;
        public float drivingCharge;
        public String startPrice;
        public String kmPrice;
        public String minutePrice;
        public String longPrice;
        public String longKm;
        public float realCostTotal;
        public float realPayTotal;
        public float realDistance;
        public int realDurationTime;
        public String driverId;
        public String driverName;
        public String driverNo;
        public String driverPhone;
        public String carNumber;
        public String carBrand;
        public String carColor;
        public String orderAcceptedTime;
        public String beginServiceTime;
        public String endServiceTime;
        public String orderPayTime;
        public String orderPayType;
        public String orderCancelTime;
        public String orderCancelReason;
        public int commentQuality;
        public String commentContent;
        public String orderBeginAddressDetail;
        public String orderTargetAddressDetail;
        public String acceptOrderCarTypeName;
        public float driverJudgeScore;
        public String arriveBeginAddressTime;
        // The journey as driven and its fare (JourneyHandlers)
        public String realBeginAddress;
        public String realEndAddress;
        public String chargeDesc;
        public String kmPriceDesc;
        public String minutePriceDesc;
        public String longPriceDesc;
        public float hightBridgeCost;
        public float parkingCost;
        public float cleaningCost;
        public float otherCost;
        public float discountRate;
        public float discountPrice;
        public float orderSmallChange;
    }

    private static final Map<String, Order> ORDERS = new LinkedHashMap<>();
    private static int nextId = 1;

    private Orders() {
    }

    /** Current time in the form the app shows ("yyyy-MM-dd HH:mm:ss"). */
    public static String now() {
        return time(System.currentTimeMillis());
    }

    /** A time in the form the app shows ("yyyy-MM-dd HH:mm:ss"). */
    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Keeps a new order: gives it an id, a number, a create time and, when it has none, the
     * published state. Returns the same object.
     */
    public static synchronized Order add(Order order) {
        int n = nextId++;
        order.orderId = "order" + n;
        order.orderNo = String.format(Locale.US, "GT%08d", n);
        order.orderCreateTime = now();
        if (order.orderState == null) {
            order.orderState = STATE_PUBLISHED;
        }
        ORDERS.put(order.orderId, order);
        return order;
    }

    /** The order with this id, or null. */
    public static synchronized Order get(String orderId) {
        return orderId == null ? null : ORDERS.get(orderId);
    }

    /** The customer's orders, newest first; with states given, only those in one of them. */
    public static synchronized List<Order> ofCustomer(String customerId, String... states) {
        List<String> wanted = Arrays.asList(states);
        List<Order> list = new ArrayList<>();
        for (Order order : ORDERS.values()) {
            if (customerId != null && customerId.equals(order.customerId)
                    && (wanted.isEmpty() || wanted.contains(order.orderState))) {
                list.add(0, order);
            }
        }
        return list;
    }

    /** Moves an order to a state; returns the order, or null when there is none. */
    public static synchronized Order setState(String orderId, String state) {
        Order order = get(orderId);
        if (order != null) {
            order.orderState = state;
        }
        return order;
    }
}
