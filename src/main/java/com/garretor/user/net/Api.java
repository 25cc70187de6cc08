/*
 * Holds the app's server endpoints as string constants, plus a helper that turns a parameter map
 * into a GET query string. Every endpoint except imageUrl repeats the baseUrl prefix literally
 * instead of being built from baseUrl, so moving the service means editing each constant, not just
 * baseUrl. The class holds no state and cannot be instantiated; callers either read the constants
 * directly or pass a base and an action to getParams. The four reLogin error codes at the end are
 * plain string constants, and nothing in this class compares against them.
 */
package com.garretor.user.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class Api {

    /**
     * The private constructor makes the class a holder of static members only.
     */
    private Api() {
        // 不允许实例化
    }

    //基础信息URL

    public static final String baseUrl = "https://203.0.113.10:8102/touring-car-core-interface";

    /**
     * Uses a different scheme and port from baseUrl, so image paths resolve against a separate
     * root from the JSON actions.
     */
    public static final String imageUrl = "http://203.0.113.10:8101";

    //Action

    public static final String checkUpdateUrl = "https://203.0.113.10:8102/touring-car-core-interface/appVersionInfo/checkUpdate.json";

    public static final String customerGetSmsValidateCode = "https://203.0.113.10:8102/touring-car-core-interface/login/semiLogin/c_getSmsValidateCode.json";

    public static final String customerLoginByCustomerPhoneAndSmsValidateCode = "https://203.0.113.10:8102/touring-car-core-interface/login/semiLogin/c_login.json";

    public static final String carBrandMessageAction = "https://203.0.113.10:8102/touring-car-core-interface/carBrand/c_getCarBrandList.json";

    public static final String carTypeMessageAction = "https://203.0.113.10:8102/touring-car-core-interface/carModels/c_getCarModelsList.json";

    public static final String getServiceCarInfo = "https://203.0.113.10:8102/touring-car-core-interface/carType/c_getCarTypeList.json";

    public static final String getExpectCost = "https://203.0.113.10:8102/touring-car-core-interface/ghl_waitDispatchOrder/c_getExpectCost.json";

    public static final String getWaitSendOrderList = "https://203.0.113.10:8102/touring-car-core-interface/ghl_waitDispatchOrder/c_getWaitDispatchList.json";

    public static final String getWaitSendOrderDetail = "https://203.0.113.10:8102/touring-car-core-interface/ghl_waitDispatchOrder/c_getWaitDispatchOrderDetails.json";

    public static final String submitOrder = "https://203.0.113.10:8102/touring-car-core-interface/ghl_waitDispatchOrder/c_saveOrder.json";

    public static final String getHistoryPassenger = "https://203.0.113.10:8102/touring-car-core-interface/finishOrder/c_getHistoryPassenger.json";

    public static final String getHistoryFlightNumber = "https://203.0.113.10:8102/touring-car-core-interface/finishOrder/c_getHistoryFlightNumber.json";

    public static final String getWaitPayOrderList = "https://203.0.113.10:8102/touring-car-core-interface/waitPayOrder/c_getWaitPayOrderList.json";

    public static final String getWaitPayOrderDetail = "https://203.0.113.10:8102/touring-car-core-interface/waitPayOrder/c_getWaitPayOrderDetail.json";

    public static final String preCancelOrderAction = "https://203.0.113.10:8102/touring-car-core-interface/orderService/c_preCancelOrder.json";

    public static final String cancelOrderAction = "https://203.0.113.10:8102/touring-car-core-interface/cancelOrder/c_cancelOrder.json";

    /**
     * Holds the same string as DeleteNoticeUrl, and messageCenterAction likewise duplicates
     * NoticeInfoUrl; editing one does not change its twin.
     */
    public static final String deleteMessageAction = "https://203.0.113.10:8102/touring-car-core-interface/notice/c_deleteNotice.json";

    public static final String evaluationAction = "https://203.0.113.10:8102/touring-car-core-interface/orderComment/c_save.json";

    /**
     * The three coupon list paths differ by only a few letters (c_usableCouponList,
     * c_useableCouponList, c_unuseableCouponList), so each constant maps to a distinct action and
     * must not be swapped for another.
     */
    public static final String getUsableCouponList = "https://203.0.113.10:8102/touring-car-core-interface/coupon/c_usableCouponList.json";

    public static final String getCanUseCouponList = "https://203.0.113.10:8102/touring-car-core-interface/coupon/c_useableCouponList.json";

    public static final String getNotCanUseCouponList = "https://203.0.113.10:8102/touring-car-core-interface/coupon/c_unuseableCouponList.json";

    /**
     * Unlike the lists above, this coupon action is keyed by an order id that the caller supplies.
     */
    public static final String getUsableCouponListByOrderId = "https://203.0.113.10:8102/touring-car-core-interface/coupon/c_usableCouponListByOrderId.json";

    /**
     * The wallet and order payment constants come in pairs, one pair per payment channel, and each
     * maps to its own action.
     */
    public static final String customerPrePayWalletAction = "https://203.0.113.10:8102/touring-car-core-interface/pay/c_aliPay.json";

    public static final String customerPrePayOrderAction = "https://203.0.113.10:8102/touring-car-core-interface/pay/c_aliPayOrder.json";

    public static final String PreInsteadPayWalletWebChat = "https://203.0.113.10:8102/touring-car-core-interface/pay/c_wechatPay.json";

    public static final String PayOrderWebChat = "https://203.0.113.10:8102/touring-car-core-interface/pay/c_wechatPayOrder.json";

    public static final String addInvoiceInfoAction = "https://203.0.113.10:8102/touring-car-core-interface/billSetting/c_save.json";

    public static final String invoiceInfoListAction = "https://203.0.113.10:8102/touring-car-core-interface/billSetting/c_list.json";

    public static final String walletAccountList = "https://203.0.113.10:8102/touring-car-core-interface/walletAccount/c_getWalletList.json";

    public static final String customerWalletPayOrderAction = "https://203.0.113.10:8102/touring-car-core-interface/orderPay/c_orderWalletPay.json";

    public static final String customerWalletBalanceAction = "https://203.0.113.10:8102/touring-car-core-interface/walletAccount/c_getWalletInfo.json";

    public static final String walletExpenseRecordAction = "https://203.0.113.10:8102/touring-car-core-interface/walletAccountDeal/c_getWalletDealList.json";

    /**
     * Points at a static .jpg resource, not a JSON action, so it is fetched as an image.
     */
    public static final String advertisementAction = "https://203.0.113.10:8102/touring-car-core-interface/res/advertisement.jpg";

    public static final String messageCenterAction = "https://203.0.113.10:8102/touring-car-core-interface/notice/c_getNoticeList.json";

    public static final String unCompleteOrderDetail = "https://203.0.113.10:8102/touring-car-core-interface/orderService/c_orderDetail.json";

    public static final String getServiceOrderList = "https://203.0.113.10:8102/touring-car-core-interface/orderService/c_getServiceOrderList.json";

    public static final String findOneDriverById = "https://203.0.113.10:8102/touring-car-core-interface/orderService/c_getDriverRangeForBeginAddressDistanceAndDuration.json";

    public static final String findDriversCompared = "https://203.0.113.10:8102/touring-car-core-interface/redisDriverPosition/c_getNearDriverPositionList.json";

    public static final String dispatchOrder = "https://203.0.113.10:8102/touring-car-core-interface/waitDispatchOrder/c_callCar.json";

    public static final String finishOrder = "https://203.0.113.10:8102/touring-car-core-interface/finishOrder/c_getHistoryOrderList.json";

    public static final String customerInfo = "https://203.0.113.10:8102/touring-car-core-interface/customer/c_getCustomerInfo.json";

    public static final String updateCustomerInfo = "https://203.0.113.10:8102/touring-car-core-interface/customer/c_updateCustomerInfo.json";

    public static final String orderDetail = "https://203.0.113.10:8102/touring-car-core-interface/finishOrder/c_getHistoryOrderDetail.json";

    /**
     * This one and the next two are .jsp pages, so they return web pages rather than JSON.
     */
    public static final String problem = "https://203.0.113.10:8102/touring-car-core-interface/mobile/problem.jsp";

    public static final String userItem = "https://203.0.113.10:8102/touring-car-core-interface/mobile/userItem.jsp";

    public static final String chargeProtocol = "https://203.0.113.10:8102/touring-car-core-interface/mobile/chargeProtocol.jsp";

    public static final String exchangeCodeAction = "https://203.0.113.10:8102/touring-car-core-interface/exchangeCode/c_exchange.json";

    public static final String exchangeHistoryListAction = "https://203.0.113.10:8102/touring-car-core-interface/exchangeCode/c_exchangeList.json";

    /**
     * Same value as messageCenterAction, and the next constant repeats deleteMessageAction.
     */
    public static final String NoticeInfoUrl = "https://203.0.113.10:8102/touring-car-core-interface/notice/c_getNoticeList.json";

    public static final String DeleteNoticeUrl = "https://203.0.113.10:8102/touring-car-core-interface/notice/c_deleteNotice.json";

    public static final String ShareInfoURL = "https://203.0.113.10:8102/touring-car-core-interface/customerPrivateCode/c_customerPrivateCode.json";

    public static final String getBillOrderList = "https://203.0.113.10:8102/touring-car-core-interface/bill/c_billOrderList.json";

    public static final String getAvailableBillAmount = "https://203.0.113.10:8102/touring-car-core-interface/bill/c_avaliableBillAmount.json";

    public static final String getBillByJourney = "https://203.0.113.10:8102/touring-car-core-interface/bill/c_billByOrders.json";

    public static final String getBillByMoney = "https://203.0.113.10:8102/touring-car-core-interface/bill/c_billByMoney.json";

    public static final String getHistoryBillList = "https://203.0.113.10:8102/touring-car-core-interface/bill/c_list.json";

    public static final String getCollectionDriverList = "https://203.0.113.10:8102/touring-car-core-interface/customerStoreDriver/c_getCustomerStoreDriverListPage.json";

    public static final String collectionDriver = "https://203.0.113.10:8102/touring-car-core-interface/customerStoreDriver/c_store.json";

    public static final String cancelCollectionDriver = "https://203.0.113.10:8102/touring-car-core-interface/customerStoreDriver/c_deleteStore.json";


    public static final String bookingCarToServerAction = "https://203.0.113.10:8102/touring-car-core-interface/passengerOrder/c_savePassengerOrder.json";

    /**
     * The name stays as it stands because callers refer to it by this identifier.
     */
    public static final String bookingCarOrlerList = "https://203.0.113.10:8102/touring-car-core-interface/passengerOrder/c_getPassengerOrderList.json";

    public static final String getBookingCarDetail = "https://203.0.113.10:8102/touring-car-core-interface/passengerOrder/c_getPassengerOrderDetails.json";

    public static final String getCommutingBusMessageUrl = "https://203.0.113.10:8102/touring-car-core-interface/commuterCar/c_getRouteAndRouteOrderList.json";

    public static final String getCommutingBusTimeUrl = "https://203.0.113.10:8102/touring-car-core-interface/commuterCar/c_getScheduledTime.json";

    public static final String commutingBusStationDistanceDetailWithId = "https://203.0.113.10:8102/touring-car-core-interface/commuterCar/c_getDistance.json";

    public static final String getDistanceWithDriverUrl = "https://203.0.113.10:8102/touring-car-core-interface/commuterCar/c_getDistanceDriverPosition.json";

    public static final String commutingBusOrderDetailWithId = "https://203.0.113.10:8102/touring-car-core-interface/commuterCar/c_getScheduledOrderDetil.json";

    public static final String toBookingCommutingBusUrl = "https://203.0.113.10:8102/touring-car-core-interface/commuterCar/c_myOnCar.json";

    public static final String toCancelCommutingBusUrl = "https://203.0.113.10:8102/touring-car-core-interface/commuterCar/c_passengerCancelReservation.json";

    public static final String toApplyForCommutingBus = "https://203.0.113.10:8102/touring-car-core-interface/commuterCar/c_applicationCommuterCustomer.json";

    /**
     * Returns a count rather than a list, unlike getServiceOrderList, which uses the same
     * orderService path.
     */
    public static final String uncompletedOrderCount = "https://203.0.113.10:8102/touring-car-core-interface/orderService/c_getServiceOrderCount.json";

    public static final String suggestionAction = "https://203.0.113.10:8102/touring-car-core-interface/suggestion/c_save.json";

    /**
     * 转换为Url地址
     */
    private static String urlEncode(Map<String, ?> data) {
        // Builds a "key=value&" pair for each entry in the map's iteration order; for example, a
        // LinkedHashMap of page=1 and name="a b" gives "page=1&name=a+b&". A non-empty map always
        // leaves a trailing "&", and an empty map gives "".
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> entry : data.entrySet()) {
            try {
                // Only values are URL-encoded (a space becomes "+") while keys go in as they are;
                // concatenating with "" turns a null value into the text "null" instead of
                // throwing.
                sb.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue() + "", "UTF-8")).append("&");// 默认编码UTF—8
            } catch (UnsupportedEncodingException e) {
                // UTF-8 support is required of every Java platform, so this branch is not reached
                // in practice; if it were, that entry would simply be left out of the query.
                e.printStackTrace();
            }
        }
        // No trailing separator is removed, so the result can be appended straight after "?".
        return sb.toString();
    }

    /**
     * Get请求
     */
    public static String getParams(String url, String action, Map<String, String> params) {
        // No separator is inserted between url and action, so the caller supplies any slash; for
        // example, base "B", action "list.json" and id=7 give "Blist.json?id=7&", and an empty map
        // leaves a bare "?" at the end.
        url = url + action + "?" + urlEncode(params);
        return url;
    }

    /**
     * The four re-login codes are kept as separate constants, so any check against them has to
     * test each one.
     */
    public static final String reLoginErrorCode = "err01021";

    public static final String reLoginErrorCode02 = "err01010";

    public static final String reLoginErrorCode03 = "err01019";

    public static final String reLoginErrorCode04 = "err01020";
}
