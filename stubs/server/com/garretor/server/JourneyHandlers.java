/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The customer's journeys on the server replacement (stubs/server): the lists and details of the
 * orders waiting for a driver (its detail answers an order in any state), waiting to be paid and
 * finished, the rating of a finished trip, the coupons usable for an order and its payment by
 * wallet (the personal account is debited with a spend record and the coupon is used), by Alipay
 * or by WeChat (an unpaid payment is opened; the app's pay stand-ins never pay it, so the order
 * stays waiting to be paid).
 *
 * Every customer starts, at the first login, with the past journeys of journey-data.json beside
 * this class, kept in {@link Orders}; their fares are worked out from the car type's fare
 * rule ({@link Booking}) for the journey's real distance and time. What is due for an order is
 * worked out as the app shows it: the cost less the coupon, times the discount rate (0 or 1: none),
 * in whole yuan; the fraction dropped is the order's small change.
 */
class JourneyHandlers {
    static final String FILE = "journey-data.json";

    /** The order is paid already. */
    static final String ALREADY_PAID = "err60001";
    /** No order of that id of the customer, or not in the state the request is for. */
    static final String NO_ORDER = "err60002";
    /** No orders (or no more) on the list or page asked for. */
    static final String NO_ORDER_LIST = "err60003";
    /** The trip is rated already. */
    static final String ALREADY_RATED = "err60004";
    /** A rating that is not 1 to 5 or an empty comment. */
    static final String BAD_RATING = "err60005";
    /** The chosen coupon can't be used for the order. */
    static final String COUPON_UNUSABLE = "err60010";
    /** The personal account's available balance is less than what is due. */
    static final String BALANCE_SHORT = "err60011";

    private static final long HOUR = 3600L * 1000;
    private static final long DAY = 24 * HOUR;

    /** The catalogue, as journey-data.json holds it. */
    static class Data {
        int pageSize;
        String couponRangeAll;
        Map<String, String> couponRanges;
        List<JourneyData> journeys;
    }

    static class JourneyData {
        String orderState;
        String orderType;
        String carTypeId;
        String driverId;
        int daysAgo;
        int hour;
        String orderBeginAddress;
        int orderBeginAddressLatitude;
        int orderBeginAddressLongitude;
        String orderTargetAddress;
        int orderTargetAddressLatitude;
        int orderTargetAddressLongitude;
        String flightNumber;
        float realDistance;
        int realDurationTime;
        float hightBridgeCost;
        float parkingCost;
        float cleaningCost;
        float otherCost;
        float discountRate;
        int commentQuality;
        String commentContent;
    }

    /** A payment opened by Alipay or WeChat; it stays unpaid, as no payment ever reaches it. */
    static class Payment {
        String paymentId;
        float amount;
    }

    private final BackendServer server;
    private final Data data;
    private final Set<String> seeded = new HashSet<>();
    private int lastPayment;

    private JourneyHandlers(BackendServer server, Data data) {
        this.server = server;
        this.data = data;
    }

    static JourneyHandlers register(BackendServer server) {
        JourneyHandlers h = new JourneyHandlers(server, load());
        server.session("/ghl_waitDispatchOrder/c_getWaitDispatchList.json", h::waitDispatchList);
        server.session("/waitPayOrder/c_getWaitPayOrderList.json", h::waitPayList);
        server.session("/finishOrder/c_getHistoryOrderList.json", h::finishList);
        server.session("/ghl_waitDispatchOrder/c_getWaitDispatchOrderDetails.json", h::waitDispatchDetail);
        server.session("/waitPayOrder/c_getWaitPayOrderDetail.json", h::waitPayDetail);
        server.session("/finishOrder/c_getHistoryOrderDetail.json", h::finishDetail);
        server.session("/orderComment/c_save.json", h::rate);
        server.session("/coupon/c_usableCouponListByOrderId.json", h::usableCoupons);
        server.session("/orderPay/c_orderWalletPay.json", h::walletPay);
        server.session("/pay/c_aliPayOrder.json", h::aliPay);
        server.session("/pay/c_wechatPayOrder.json", h::weChatPay);
        return h;
    }

    private static Data load() {
        return Catalogue.read(FILE, Data.class);
    }

    private static float round2(double value) {
        return (float) (Math.round(value * 100) / 100.0);
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static boolean isFinished(Orders.Order order) {
        return Orders.STATE_EVALUATED.equals(order.orderState) || Orders.STATE_ADMIN_EVALUATED.equals(order.orderState);
    }

    /** The customer's past journeys, made from the catalogue at the customer's first login. */
    synchronized void seed(Customer customer) {
        if (!seeded.add(customer.customerId)) {
            return;
        }
        long now = System.currentTimeMillis();
        for (JourneyData j : data.journeys) {
            long midnight = now - now % DAY;
            long begin = j.daysAgo == 0 && j.hour == 0 ? now - (j.realDurationTime + 30) * 60000L
                    : midnight - j.daysAgo * DAY + j.hour * HOUR;
            Orders.Order order = new Orders.Order();
            order.customerId = customer.customerId;
            order.orderType = j.orderType;
            order.orderState = j.orderState;
            order.orderCarTypeId = j.carTypeId;
            order.orderBeginAddress = j.orderBeginAddress;
            order.orderBeginAddressLatitude = j.orderBeginAddressLatitude;
            order.orderBeginAddressLongitude = j.orderBeginAddressLongitude;
            order.orderTargetAddress = j.orderTargetAddress;
            order.orderTargetAddressLatitude = j.orderTargetAddressLatitude;
            order.orderTargetAddressLongitude = j.orderTargetAddressLongitude;
            order.realBeginAddress = j.orderBeginAddress;
            order.realEndAddress = j.orderTargetAddress;
            order.flightNumber = j.flightNumber;
            order.passengerPhone = customer.customerPhone;
            order.passengerName = customer.customerName;
            driver(order, j.driverId);
            Orders.add(order);
            order.orderCreateTime = Orders.time(begin - 20 * 60000L);
            order.useCarTime = Orders.time(begin);
            order.orderAcceptedTime = Orders.time(begin - 15 * 60000L);
            order.beginServiceTime = Orders.time(begin);
            order.endServiceTime = Orders.time(begin + j.realDurationTime * 60000L);
            order.realDistance = j.realDistance;
            order.realDurationTime = j.realDurationTime;
            order.hightBridgeCost = j.hightBridgeCost;
            order.parkingCost = j.parkingCost;
            order.cleaningCost = j.cleaningCost;
            order.otherCost = j.otherCost;
            order.discountRate = j.discountRate;
            fare(order);
            if (isFinished(order)) {
                settle(order, 0);
                order.orderPayTime = order.endServiceTime;
                order.commentQuality = j.commentQuality;
                order.commentContent = j.commentContent;
            }
        }
    }

    /** Puts the catalogue's driver on the order. */
    private void driver(Orders.Order order, String driverId) {
        synchronized (server.store) {
            com.google.gson.JsonObject d = server.store.driver(driverId);
            if (d != null) {
                order.driverId = driverId;
                order.driverName = d.get("driverName").getAsString();
                order.driverPhone = d.get("driverPhone").getAsString();
                order.carNumber = d.get("carLicense").getAsString();
                order.driverNo = order.carNumber;
            }
        }
    }

    /**
     * The order's real cost from its car type's fare rule, with each item and how it is made up,
     * for the real distance and time, the extra costs added.
     */
    static void fare(Orders.Order order) {
        Booking.CarType type = Booking.carType(order.orderCarTypeId);
        Booking.Fare fare = type.fares.get(order.orderType);
        float km = order.realDistance;
        int minutes = order.realDurationTime;
        order.orderCarTypeName = type.carTypeName;
        order.carTypeName = type.carTypeName;
        order.carBrand = type.carBrand;
        order.chargeType = fare.chargeType;
        order.drivingCharge = fare.drivingCharge;
        double cost;
        if (fare.chargeType == 0) {
            double kmCost = Math.max(0, km - fare.startKm) * fare.kmPrice;
            double minuteCost = minutes * fare.minutePrice;
            double longCost = Math.max(0, km - fare.longKm) * fare.longPrice;
            order.packageFixPrice = fare.startPrice;
            order.startPrice = money(fare.startPrice);
            order.kmPrice = money(kmCost);
            order.kmPriceDesc = String.format(Locale.CHINA, "(%.1f-%.0f)公里 × %.1f元/公里", km, fare.startKm, fare.kmPrice);
            order.minutePrice = money(minuteCost);
            order.minutePriceDesc = String.format(Locale.CHINA, "%d分钟 × %.1f元/分钟", minutes, fare.minutePrice);
            order.longKm = String.valueOf(fare.longKm);
            order.longPrice = money(longCost);
            order.longPriceDesc = longCost > 0
                    ? String.format(Locale.CHINA, "(%.1f-%.0f)公里 × %.1f元/公里", km, fare.longKm, fare.longPrice) : "";
            order.chargeDesc = String.format(Locale.CHINA, "%s: 起步价%.1f元(含%.0f公里), 里程费%.1f元/公里, 时长费%.1f元/分钟, 超过%.0f公里加收远途费%.1f元/公里",
                    type.carTypeName, fare.startPrice, fare.startKm, fare.kmPrice, fare.minutePrice, fare.longKm, fare.longPrice);
            cost = fare.startPrice + kmCost + minuteCost + longCost;
        } else {
            double outKmCost = Math.max(0, km - fare.packageKm) * fare.packageOutKmPrice;
            double outMinuteCost = Math.max(0, minutes - fare.packageMinute) * fare.packageOutMinutePrice;
            order.packageFixPrice = fare.packageFixPrice;
            order.packageKm = fare.packageKm;
            order.packageMinute = fare.packageMinute;
            order.packageOutKmPrice = fare.packageOutKmPrice;
            order.packageOutMinutePrice = fare.packageOutMinutePrice;
            order.longPrice = "";
            order.chargeDesc = String.format(Locale.CHINA, "%s: 套餐%.1f元(含%.0f公里, %d分钟), 超出部分%.1f元/公里、%.1f元/分钟",
                    type.carTypeName, fare.packageFixPrice, fare.packageKm, fare.packageMinute,
                    fare.packageOutKmPrice, fare.packageOutMinutePrice);
            cost = fare.packageFixPrice + outKmCost + outMinuteCost;
        }
        cost += fare.drivingCharge + order.hightBridgeCost + order.parkingCost + order.cleaningCost + order.otherCost;
        order.realCostTotal = round2(cost);
        order.discountPrice = round2(discounted(order.realCostTotal, order.discountRate));
    }

    private static double discounted(double money, float rate) {
        return rate == 0f || rate == 1f ? money : money * rate;
    }

    /** What is due for the order with a coupon of this value, before the fraction is dropped. */
    private static double due(Orders.Order order, float coupon) {
        return Math.max(0, discounted(order.realCostTotal - coupon, order.discountRate));
    }

    /** Marks the order paid with a coupon of this value: what was paid, the small change. */
    private static void settle(Orders.Order order, float coupon) {
        double due = due(order, coupon);
        int paid = (int) Math.floor(due);
        order.couponDenomination = coupon;
        order.couponPrice = coupon;
        order.discountPrice = round2(due);
        order.realPayTotal = paid;
        order.orderSmallChange = round2(due - paid);
        order.orderState = Orders.STATE_EVALUATED;
    }

    /** The session customer's order of the request's orderId; null if none. */
    private Orders.Order order(Call call) {
        Orders.Order order = Orders.get(call.param("orderId"));
        if (order == null || !call.customer.customerId.equals(order.customerId)) {
            return null;
        }
        return order;
    }

    private void list(Call call, String... states) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        List<Orders.Order> list = Orders.ofCustomer(call.customer.customerId, states);
        if (list.isEmpty()) {
            call.fail(NO_ORDER_LIST, "暂无订单");
        } else {
            call.ok(list);
        }
    }

    /** The orders published and waiting for a driver, newest first. */
    void waitDispatchList(Call call) throws IOException {
        list(call, Orders.STATE_PUBLISHED);
    }

    /** The orders driven and waiting to be paid, newest first. */
    void waitPayList(Call call) throws IOException {
        list(call, Orders.STATE_WAITING_PAY);
    }

    /** A page (pageIndex from 1) of the finished orders, newest first. */
    void finishList(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        int page;
        try {
            page = Math.max(1, Integer.parseInt(call.param("pageIndex")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        List<Orders.Order> list = Orders.ofCustomer(call.customer.customerId,
                Orders.STATE_EVALUATED, Orders.STATE_ADMIN_EVALUATED);
        int from = (page - 1) * data.pageSize;
        if (from >= list.size()) {
            call.fail(NO_ORDER_LIST, "暂无更多订单");
        } else {
            call.ok(list.subList(from, Math.min(list.size(), from + data.pageSize)));
        }
    }

    /** The order; with states given, only in one of them. */
    private void detail(Call call, String... states) throws IOException {
        Orders.Order order = order(call);
        if (order == null || states.length > 0 && !java.util.Arrays.asList(states).contains(order.orderState)) {
            call.fail(NO_ORDER, "没有该订单");
        } else {
            call.ok(order);
        }
    }

    /** Whatever its state: the order screens open the pay screen of a driven trip with this route. */
    void waitDispatchDetail(Call call) throws IOException {
        detail(call);
    }

    void waitPayDetail(Call call) throws IOException {
        detail(call, Orders.STATE_WAITING_PAY);
    }

    void finishDetail(Call call) throws IOException {
        detail(call, Orders.STATE_EVALUATED, Orders.STATE_ADMIN_EVALUATED);
    }

    /** Rates a finished trip once: commentQuality 1 to 5 and a comment. */
    void rate(Call call) throws IOException {
        Orders.Order order = order(call);
        if (order == null || !isFinished(order)) {
            call.fail(NO_ORDER, "没有该订单");
            return;
        }
        int quality;
        try {
            quality = Integer.parseInt(call.param("commentQuality"));
        } catch (NumberFormatException e) {
            quality = 0;
        }
        String content = call.param("commentContent");
        if (quality < 1 || quality > 5 || content == null || content.trim().isEmpty()) {
            call.fail(BAD_RATING, "评价内容不完整");
            return;
        }
        synchronized (this) {
            if (order.commentQuality != 0) {
                call.fail(ALREADY_RATED, "该订单已评价");
                return;
            }
            order.commentQuality = quality;
            order.commentContent = content.trim();
        }
        call.ok("评价成功");
    }

    /** Whether the coupon may be used for the order: its cost reaches the limit, its type the range. */
    private boolean fits(WalletRoutes.Coupon coupon, Orders.Order order) {
        float limit;
        try {
            limit = Float.parseFloat(coupon.couponLimitValue);
        } catch (NumberFormatException | NullPointerException e) {
            limit = 0;
        }
        String range = coupon.couponUseRange;
        return order.realCostTotal >= limit && (range == null || range.equals(data.couponRangeAll)
                || range.equals(data.couponRanges.get(order.orderType)));
    }

    private List<WalletRoutes.Coupon> couponsFor(Call call, Orders.Order order) {
        List<WalletRoutes.Coupon> list = new ArrayList<>();
        for (WalletRoutes.Coupon coupon : server.wallet.usableFor(call.customer, order.realCostTotal)) {
            if (fits(coupon, order)) {
                list.add(coupon);
            }
        }
        return list;
    }

    /** The customer's coupons usable for an order waiting to be paid (maybe none). */
    void usableCoupons(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        Orders.Order order = order(call);
        if (order == null || !Orders.STATE_WAITING_PAY.equals(order.orderState)) {
            call.fail(NO_ORDER, "没有该订单");
            return;
        }
        call.ok(couponsFor(call, order));
    }

    /**
     * The order to pay, with the coupon the request names looked up: null, after answering, when
     * the order is not the customer's, is paid already or the coupon does not fit it.
     */
    private Orders.Order payable(Call call, WalletRoutes.Coupon[] coupon) throws IOException {
        if (!call.ownCustomerId()) {
            return null;
        }
        Orders.Order order = order(call);
        if (order != null && isFinished(order)) {
            call.fail(ALREADY_PAID, "当前订单已支付");
            return null;
        }
        if (order == null || !Orders.STATE_WAITING_PAY.equals(order.orderState)) {
            call.fail(NO_ORDER, "没有该订单");
            return null;
        }
        String couponId = call.param("couponId");
        if (couponId != null && !couponId.isEmpty() && !"null".equals(couponId)) {
            for (WalletRoutes.Coupon c : couponsFor(call, order)) {
                if (couponId.equals(c.couponId)) {
                    coupon[0] = c;
                }
            }
            if (coupon[0] == null) {
                call.fail(COUPON_UNUSABLE, "所选优惠券不可用");
                return null;
            }
        }
        return order;
    }

    private static float value(WalletRoutes.Coupon coupon) {
        return coupon == null ? 0 : Float.parseFloat(coupon.couponDenomination);
    }

    /**
     * Pays the order from the personal account: what is due is debited with a spend record, the
     * coupon is used, the order is paid.
     */
    void walletPay(Call call) throws IOException {
        synchronized (this) {
            WalletRoutes.Coupon[] coupon = new WalletRoutes.Coupon[1];
            Orders.Order order = payable(call, coupon);
            if (order == null) {
                return;
            }
            int amount = (int) Math.floor(due(order, value(coupon[0])));
            String content = order.orderCarTypeName + " " + order.orderBeginAddress
                    + (order.orderTargetAddress == null || order.orderTargetAddress.isEmpty() ? "" : "-" + order.orderTargetAddress);
            String accountId = server.wallet.payOrder(call.customer, amount, content,
                    coupon[0] == null ? null : coupon[0].couponId);
            if (accountId == null) {
                call.fail(BALANCE_SHORT, "余额不足");
                return;
            }
            if (coupon[0] != null) {
                order.couponId = coupon[0].couponId;
                order.couponName = coupon[0].couponName;
            }
            settle(order, value(coupon[0]));
            order.walletAccountId = accountId;
            order.orderPayType = "wallet";
            order.orderPayTime = Orders.now();
            call.ok("支付成功");
        }
    }

    /** Opens an unpaid payment of what is due by Alipay or WeChat; the order stays waiting to be paid. */
    private Payment open(Call call, String payWay) throws IOException {
        WalletRoutes.Coupon[] coupon = new WalletRoutes.Coupon[1];
        Orders.Order order = payable(call, coupon);
        if (order == null) {
            return null;
        }
        Payment payment = new Payment();
        lastPayment++;
        payment.paymentId = String.format(Locale.US, "OP%06d", lastPayment);
        payment.amount = (int) Math.floor(due(order, value(coupon[0])));
        BackendServer.LOG.info("payment " + payment.paymentId + " of order " + order.orderNo + ", " + payment.amount
                + " by " + payWay + " opened, unpaid");
        return payment;
    }

    /** Alipay's order string of an opened payment, as the app hands it to the pay call. */
    void aliPay(Call call) throws IOException {
        synchronized (this) {
            Payment payment = open(call, "alipay");
            if (payment != null) {
                call.ok(WalletRoutes.aliPayInfo(payment.paymentId, payment.amount, "订单支付"));
            }
        }
    }

    /** WeChat's prepay fields of an opened payment, as the app's GetPreParIdInfo reads them. */
    void weChatPay(Call call) throws IOException {
        synchronized (this) {
            Payment payment = open(call, "wechat");
            if (payment != null) {
                call.ok(WalletRoutes.weChatPrepay(payment.paymentId));
            }
        }
    }
}
