package com.garretor.user.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class Api {

    private Api() {
        // 不允许实例化
    }

    //基础信息URL

    public static final String baseUrl = "http://203.0.113.10:8102/touring-car-core-interface";

    public static final String imageUrl = "http://203.0.113.10:8101";

    //Action

    public static final String checkUpdateUrl = "http://203.0.113.10:8102/touring-car-core-interface/appVersionInfo/checkUpdate.json";

    public static final String customerGetSmsValidateCode = "http://203.0.113.10:8102/touring-car-core-interface/login/semiLogin/c_getSmsValidateCode.json";

    public static final String customerLoginByCustomerPhoneAndSmsValidateCode = "http://203.0.113.10:8102/touring-car-core-interface/login/semiLogin/c_login.json";

    public static final String carBrandMessageAction = "http://203.0.113.10:8102/touring-car-core-interface/carBrand/c_getCarBrandList.json";

    public static final String carTypeMessageAction = "http://203.0.113.10:8102/touring-car-core-interface/carModels/c_getCarModelsList.json";

    public static final String getServiceCarInfo = "http://203.0.113.10:8102/touring-car-core-interface/carType/c_getCarTypeList.json";

    public static final String getExpectCost = "http://203.0.113.10:8102/touring-car-core-interface/ghl_waitDispatchOrder/c_getExpectCost.json";

    public static final String getWaitSendOrderList = "http://203.0.113.10:8102/touring-car-core-interface/ghl_waitDispatchOrder/c_getWaitDispatchList.json";

    public static final String getWaitSendOrderDetail = "http://203.0.113.10:8102/touring-car-core-interface/ghl_waitDispatchOrder/c_getWaitDispatchOrderDetails.json";

    public static final String submitOrder = "http://203.0.113.10:8102/touring-car-core-interface/ghl_waitDispatchOrder/c_saveOrder.json";

    public static final String getHistoryPassenger = "http://203.0.113.10:8102/touring-car-core-interface/finishOrder/c_getHistoryPassenger.json";

    public static final String getHistoryFlightNumber = "http://203.0.113.10:8102/touring-car-core-interface/finishOrder/c_getHistoryFlightNumber.json";

    public static final String getWaitPayOrderList = "http://203.0.113.10:8102/touring-car-core-interface/waitPayOrder/c_getWaitPayOrderList.json";

    public static final String getWaitPayOrderDetail = "http://203.0.113.10:8102/touring-car-core-interface/waitPayOrder/c_getWaitPayOrderDetail.json";

    public static final String preCancelOrderAction = "http://203.0.113.10:8102/touring-car-core-interface/orderService/c_preCancelOrder.json";

    public static final String cancelOrderAction = "http://203.0.113.10:8102/touring-car-core-interface/cancelOrder/c_cancelOrder.json";

    public static final String deleteMessageAction = "http://203.0.113.10:8102/touring-car-core-interface/notice/c_deleteNotice.json";

    public static final String evaluationAction = "http://203.0.113.10:8102/touring-car-core-interface/orderComment/c_save.json";

    public static final String getUsableCouponList = "http://203.0.113.10:8102/touring-car-core-interface/coupon/c_usableCouponList.json";

    public static final String getCanUseCouponList = "http://203.0.113.10:8102/touring-car-core-interface/coupon/c_useableCouponList.json";

    public static final String getNotCanUseCouponList = "http://203.0.113.10:8102/touring-car-core-interface/coupon/c_unuseableCouponList.json";

    public static final String getUsableCouponListByOrderId = "http://203.0.113.10:8102/touring-car-core-interface/coupon/c_usableCouponListByOrderId.json";

    public static final String customerPrePayWalletAction = "http://203.0.113.10:8102/touring-car-core-interface/pay/c_aliPay.json";

    public static final String customerPrePayOrderAction = "http://203.0.113.10:8102/touring-car-core-interface/pay/c_aliPayOrder.json";

    public static final String PreInsteadPayWalletWebChat = "http://203.0.113.10:8102/touring-car-core-interface/pay/c_wechatPay.json";

    public static final String PayOrderWebChat = "http://203.0.113.10:8102/touring-car-core-interface/pay/c_wechatPayOrder.json";

    public static final String addInvoiceInfoAction = "http://203.0.113.10:8102/touring-car-core-interface/billSetting/c_save.json";

    public static final String invoiceInfoListAction = "http://203.0.113.10:8102/touring-car-core-interface/billSetting/c_list.json";

    public static final String walletAccountList = "http://203.0.113.10:8102/touring-car-core-interface/walletAccount/c_getWalletList.json";

    public static final String customerWalletPayOrderAction = "http://203.0.113.10:8102/touring-car-core-interface/orderPay/c_orderWalletPay.json";

    public static final String customerWalletBalanceAction = "http://203.0.113.10:8102/touring-car-core-interface/walletAccount/c_getWalletInfo.json";

    public static final String walletExpenseRecordAction = "http://203.0.113.10:8102/touring-car-core-interface/walletAccountDeal/c_getWalletDealList.json";

    public static final String advertisementAction = "http://203.0.113.10:8102/touring-car-core-interface/res/advertisement.jpg";

    public static final String messageCenterAction = "http://203.0.113.10:8102/touring-car-core-interface/notice/c_getNoticeList.json";

    public static final String unCompleteOrderDetail = "http://203.0.113.10:8102/touring-car-core-interface/orderService/c_orderDetail.json";

    public static final String getServiceOrderList = "http://203.0.113.10:8102/touring-car-core-interface/orderService/c_getServiceOrderList.json";

    public static final String findOneDriverById = "http://203.0.113.10:8102/touring-car-core-interface/orderService/c_getDriverRangeForBeginAddressDistanceAndDuration.json";

    public static final String findDriversCompared = "http://203.0.113.10:8102/touring-car-core-interface/redisDriverPosition/c_getNearDriverPositionList.json";

    public static final String dispatchOrder = "http://203.0.113.10:8102/touring-car-core-interface/waitDispatchOrder/c_callCar.json";

    public static final String finishOrder = "http://203.0.113.10:8102/touring-car-core-interface/finishOrder/c_getHistoryOrderList.json";

    public static final String customerInfo = "http://203.0.113.10:8102/touring-car-core-interface/customer/c_getCustomerInfo.json";

    public static final String updateCustomerInfo = "http://203.0.113.10:8102/touring-car-core-interface/customer/c_updateCustomerInfo.json";

    public static final String orderDetail = "http://203.0.113.10:8102/touring-car-core-interface/finishOrder/c_getHistoryOrderDetail.json";

    public static final String problem = "http://203.0.113.10:8102/touring-car-core-interface/mobile/problem.jsp";

    public static final String userItem = "http://203.0.113.10:8102/touring-car-core-interface/mobile/userItem.jsp";

    public static final String chargeProtocol = "http://203.0.113.10:8102/touring-car-core-interface/mobile/chargeProtocol.jsp";

    public static final String exchangeCodeAction = "http://203.0.113.10:8102/touring-car-core-interface/exchangeCode/c_exchange.json";

    public static final String exchangeHistoryListAction = "http://203.0.113.10:8102/touring-car-core-interface/exchangeCode/c_exchangeList.json";

    public static final String NoticeInfoUrl = "http://203.0.113.10:8102/touring-car-core-interface/notice/c_getNoticeList.json";

    public static final String DeleteNoticeUrl = "http://203.0.113.10:8102/touring-car-core-interface/notice/c_deleteNotice.json";

    public static final String ShareInfoURL = "http://203.0.113.10:8102/touring-car-core-interface/customerPrivateCode/c_customerPrivateCode.json";

    public static final String getBillOrderList = "http://203.0.113.10:8102/touring-car-core-interface/bill/c_billOrderList.json";

    public static final String getAvailableBillAmount = "http://203.0.113.10:8102/touring-car-core-interface/bill/c_avaliableBillAmount.json";

    public static final String getBillByJourney = "http://203.0.113.10:8102/touring-car-core-interface/bill/c_billByOrders.json";

    public static final String getBillByMoney = "http://203.0.113.10:8102/touring-car-core-interface/bill/c_billByMoney.json";

    public static final String getHistoryBillList = "http://203.0.113.10:8102/touring-car-core-interface/bill/c_list.json";

    public static final String getCollectionDriverList = "http://203.0.113.10:8102/touring-car-core-interface/customerStoreDriver/c_getCustomerStoreDriverListPage.json";

    public static final String collectionDriver = "http://203.0.113.10:8102/touring-car-core-interface/customerStoreDriver/c_store.json";

    public static final String cancelCollectionDriver = "http://203.0.113.10:8102/touring-car-core-interface/customerStoreDriver/c_deleteStore.json";


    public static final String bookingCarToServerAction = "http://203.0.113.10:8102/touring-car-core-interface/passengerOrder/c_savePassengerOrder.json";

    public static final String bookingCarOrlerList = "http://203.0.113.10:8102/touring-car-core-interface/passengerOrder/c_getPassengerOrderList.json";

    public static final String getBookingCarDetail = "http://203.0.113.10:8102/touring-car-core-interface/passengerOrder/c_getPassengerOrderDetails.json";

    public static final String getCommutingBusMessageUrl = "http://203.0.113.10:8102/touring-car-core-interface/commuterCar/c_getRouteAndRouteOrderList.json";

    public static final String getCommutingBusTimeUrl = "http://203.0.113.10:8102/touring-car-core-interface/commuterCar/c_getScheduledTime.json";

    public static final String commutingBusStationDistanceDetailWithId = "http://203.0.113.10:8102/touring-car-core-interface/commuterCar/c_getDistance.json";

    public static final String getDistanceWithDriverUrl = "http://203.0.113.10:8102/touring-car-core-interface/commuterCar/c_getDistanceDriverPosition.json";

    public static final String commutingBusOrderDetailWithId = "http://203.0.113.10:8102/touring-car-core-interface/commuterCar/c_getScheduledOrderDetil.json";

    public static final String toBookingCommutingBusUrl = "http://203.0.113.10:8102/touring-car-core-interface/commuterCar/c_myOnCar.json";

    public static final String toCancelCommutingBusUrl = "http://203.0.113.10:8102/touring-car-core-interface/commuterCar/c_passengerCancelReservation.json";

    public static final String toApplyForCommutingBus = "http://203.0.113.10:8102/touring-car-core-interface/commuterCar/c_applicationCommuterCustomer.json";

    public static final String uncompletedOrderCount = "http://203.0.113.10:8102/touring-car-core-interface/orderService/c_getServiceOrderCount.json";

    public static final String suggestionAction = "http://203.0.113.10:8102/touring-car-core-interface/suggestion/c_save.json";

    /**
     * 转换为Url地址
     */
    private static String urlEncode(Map<String, ?> data) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, ?> i : data.entrySet()) {
            try {
                sb.append(i.getKey()).append("=").append(URLEncoder.encode(i.getValue() + "", "UTF-8")).append("&");// 默认编码UTF—8
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Get请求
     */
    public static String getParams(String url, String Action, Map<String, String> params) {
        String s = urlEncode(params);
        url = url + Action + "?" + s;
        return url;
    }

    public static final String reLoginErrorCode = "err01021";

    public static final String reLoginErrorCode02 = "err01010";

    public static final String reLoginErrorCode03 = "err01019";

    public static final String reLoginErrorCode04 = "err01020";
}
