/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * Stands in for the backend's booking side: the car type list, the expected cost of a ride
 * (worked out from the great-circle distance between the two places, a duration at the
 * catalogue's average speed and the car type's fare rule for the order type, all in
 * booking-data.json beside this class) and the saving of a submitted order into {@link Orders}.
 * A request the backend would refuse ends in a {@link Failure} carrying its exception code.
 */
public class Booking {

    /** Unknown car type, or no fare rule of that car type for the order type. */
    public static final String ERR_NO_FARE = "err30001";
    /** A place the order type needs is missing. */
    public static final String ERR_NO_PLACE = "err30002";
    /** The use-car time is missing. */
    public static final String ERR_NO_TIME = "err30003";

    /** A refused request; the code goes to the QueryResult's exceptionCode. */
    public static class Failure extends RuntimeException {
        public final String code;

        public Failure(String code) {
            super(code);
            this.code = code;
        }
    }

    static class Fare {
        int chargeType;
        float startPrice;
        float startKm;
        float kmPrice;
        float minutePrice;
        float longKm;
        float longPrice;
        float packageFixPrice;
        float packageKm;
        int packageMinute;
        float packageOutKmPrice;
        float packageOutMinutePrice;
        float drivingCharge;
    }

    static class CarType {
        String carTypeId;
        String carTypeName;
        String carTypeDesc;
        String carBrand;
        String carTypeImage;
        Map<String, Fare> fares;
    }

    /** What booking-data.json holds. */
    static class Data {
        List<CarType> carTypes;
        double averageSpeedKmPerHour;
    }

    private static Data data;

    private Booking() {
    }

    static synchronized Data data() {
        if (data == null) {
            data = Catalogue.read("booking-data.json", Data.class);
        }
        return data;
    }

    static CarType carType(String carTypeId) {
        for (CarType type : data().carTypes) {
            if (type.carTypeId.equals(carTypeId)) {
                return type;
            }
        }
        return null;
    }

    /** carType/c_getCarTypeList: the car types, with the fields of the app's CarTypeInfo. */
    public static List<Map<String, Object>> carTypeList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (CarType type : data().carTypes) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("carTypeId", type.carTypeId);
            item.put("carTypeName", type.carTypeName);
            item.put("carTypeDesc", type.carTypeDesc);
            item.put("carTypeImage", type.carTypeImage);
            list.add(item);
        }
        return list;
    }

    /**
     * ghl_waitDispatchOrder/c_getExpectCost: the expected distance, duration and cost, with the
     * fare rule's items, for orderType, orderCarTypeId and the four micro-degree coordinates.
     */
    public static Orders.Order expectCost(Function<String, String> params) {
        Orders.Order order = new Orders.Order();
        order.orderType = params.apply("orderType");
        order.orderCarTypeId = params.apply("orderCarTypeId");
        order.orderBeginAddressLatitude = toInt(params.apply("orderBeginAddressLatitude"));
        order.orderBeginAddressLongitude = toInt(params.apply("orderBeginAddressLongitude"));
        order.orderTargetAddressLatitude = toInt(params.apply("orderTargetAddressLatitude"));
        order.orderTargetAddressLongitude = toInt(params.apply("orderTargetAddressLongitude"));
        price(order);
        return order;
    }

    /**
     * ghl_waitDispatchOrder/c_saveOrder: checks what the backend needs, prices the order again
     * from its own rule and keeps it in {@link Orders} for the customer of the session.
     */
    public static Orders.Order saveOrder(String customerId, Function<String, String> params) {
        Orders.Order order = new Orders.Order();
        order.customerId = customerId;
        order.orderType = params.apply("orderType");
        order.orderCarTypeId = params.apply("orderCarTypeId");
        order.orderCarTypeName = params.apply("orderCarTypeName");
        order.orderBeginAddress = params.apply("orderBeginAddress");
        order.orderBeginAddressLatitude = toInt(params.apply("orderBeginAddressLatitude"));
        order.orderBeginAddressLongitude = toInt(params.apply("orderBeginAddressLongitude"));
        order.orderTargetAddress = params.apply("orderTargetAddress");
        order.orderTargetAddressLatitude = toInt(params.apply("orderTargetAddressLatitude"));
        order.orderTargetAddressLongitude = toInt(params.apply("orderTargetAddressLongitude"));
        order.useCarTime = params.apply("useCarTime");
        order.useCarEndTime = params.apply("useCarEndTime");
        order.passengerName = params.apply("passengerName");
        order.passengerPhone = params.apply("passengerPhone");
        order.passengerMessage = params.apply("passengerMessage");
        order.flightNumber = params.apply("flightNumber");
        order.couponId = params.apply("couponId");
        order.walletAccountId = params.apply("walletAccountId");
        if (isEmpty(order.useCarTime)) {
            throw new Failure(ERR_NO_TIME);
        }
        if (isEmpty(order.orderBeginAddress)) {
            throw new Failure(ERR_NO_PLACE);
        }
        if (!isRent(order.orderType) && isEmpty(order.orderTargetAddress)) {
            throw new Failure(ERR_NO_PLACE);
        }
        price(order);
        return Orders.add(order);
    }

    /** Half-day and day rent are priced by time from the start place alone. */
    static boolean isRent(String orderType) {
        return Orders.TYPE_HALF_DAY.equals(orderType) || Orders.TYPE_DAY.equals(orderType);
    }

    /** Fills the order's expected distance, duration, cost and fare items from its rule. */
    static void price(Orders.Order order) {
        CarType type = order.orderCarTypeId == null ? null : carType(order.orderCarTypeId);
        Fare fare = type == null || order.orderType == null ? null : type.fares.get(order.orderType);
        if (fare == null) {
            throw new Failure(ERR_NO_FARE);
        }
        boolean hasBegin = isPlace(order.orderBeginAddressLatitude, order.orderBeginAddressLongitude);
        boolean hasTarget = isPlace(order.orderTargetAddressLatitude, order.orderTargetAddressLongitude);
        if (!isRent(order.orderType) && (!hasBegin || !hasTarget)) {
            throw new Failure(ERR_NO_PLACE);
        }
        float km = 0;
        int minutes = 0;
        if (hasBegin && hasTarget) {
            km = round1(Geo.distanceMeters(order.orderBeginAddressLatitude / 1e6, order.orderBeginAddressLongitude / 1e6,
                    order.orderTargetAddressLatitude / 1e6, order.orderTargetAddressLongitude / 1e6) / 1000);
            minutes = (int) Math.ceil(km / data().averageSpeedKmPerHour * 60);
        }
        order.orderCarTypeName = type.carTypeName;
        order.carTypeName = type.carTypeName;
        order.carBrand = type.carBrand;
        order.chargeType = fare.chargeType;
        order.expectDistance = km;
        order.expectDurationTime = minutes;
        order.drivingCharge = fare.drivingCharge;
        if (fare.chargeType == 0) {
            float kmCost = Math.max(0, km - fare.startKm) * fare.kmPrice;
            float minuteCost = minutes * fare.minutePrice;
            float longCost = Math.max(0, km - fare.longKm) * fare.longPrice;
            order.startPrice = String.format(Locale.CHINA, "起步价¥%.1f(含%.0f公里)", fare.startPrice, fare.startKm);
            order.kmPrice = String.format(Locale.CHINA, "里程费¥%.1f(%.1f公里)", kmCost, km);
            order.minutePrice = String.format(Locale.CHINA, "时长费¥%.1f(%d分钟)", minuteCost, minutes);
            order.longPrice = longCost > 0 ? String.format(Locale.CHINA, "远途费¥%.1f", longCost) : "";
            order.longKm = String.valueOf(fare.longKm);
            order.expectCost = round1(fare.startPrice + kmCost + minuteCost + longCost + fare.drivingCharge);
        } else {
            order.packageFixPrice = fare.packageFixPrice;
            order.packageKm = fare.packageKm;
            order.packageMinute = fare.packageMinute;
            order.packageOutKmPrice = fare.packageOutKmPrice;
            order.packageOutMinutePrice = fare.packageOutMinutePrice;
            order.packageOut = String.format(Locale.CHINA, "超出套餐部分按¥%.1f/公里、¥%.1f/分钟计费",
                    fare.packageOutKmPrice, fare.packageOutMinutePrice);
            float outCost = Math.max(0, km - fare.packageKm) * fare.packageOutKmPrice
                    + Math.max(0, minutes - fare.packageMinute) * fare.packageOutMinutePrice;
            order.expectCost = round1(fare.packageFixPrice + outCost + fare.drivingCharge);
        }
    }

    /** A place is given when its micro-degree coordinates are in range and not the 0 or -1 defaults. */
    static boolean isPlace(int latitude, int longitude) {
        if ((latitude == 0 && longitude == 0) || (latitude == -1000000 && longitude == -1000000)) {
            return false;
        }
        return Math.abs(latitude) <= 90000000 && Math.abs(longitude) <= 180000000;
    }

    static float round1(double value) {
        return (float) (Math.round(value * 10) / 10.0);
    }

    static int toInt(String value) {
        if (isEmpty(value)) {
            return 0;
        }
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty() || "null".equals(value);
    }
}
