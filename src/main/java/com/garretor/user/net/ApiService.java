/*
 * Wraps each backend call the passenger app makes in a static method that builds an xUtils
 * RequestParams, posts it and sends the outcome to a presenter interface. Most methods follow one
 * path: put the caller's cookie string in a cookie header, add form fields, call onRequestStart,
 * post, then in onSuccess parse the body with Gson into a QueryResult and call a success or
 * failure callback. On failure they also compare the exception code with four re-login codes from
 * Api, while onError maps transport failures to onRequestError and onFinished closes the pair with
 * onRequestFinish. The login method is the only one that touches shared state: it empties the
 * global DbCookieStore and hands back the cookie string that every other method expects as
 * cookieInfo. A few methods hand raw JSON to their presenter instead of parsing it, and two return
 * the request's Cancelable handle.
 */
package com.garretor.user.net;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.garretor.user.activities.BaseActivity;
import com.garretor.user.entity.AppVersionInfo;
import com.garretor.user.entity.AroundCarInfo;
import com.garretor.user.entity.CancelOrderReasonInfo;
import com.garretor.user.entity.CarTypeInfo;
import com.garretor.user.entity.ContactsInfo;
import com.garretor.user.entity.CouponInfo;
import com.garretor.user.entity.CustomerInfo;
import com.garretor.user.entity.DriverPositionInfo;
import com.garretor.user.entity.ExchangeCodeInfo;
import com.garretor.user.entity.GetPreParIdInfo;
import com.garretor.user.entity.InvoiceHistoryInfo;
import com.garretor.user.entity.InvoiceInfo;
import com.garretor.user.entity.OrderDetailInfo;
import com.garretor.user.entity.OtherInfo;
import com.garretor.user.entity.QueryResult;
import com.garretor.user.entity.WalletAccount;
import com.garretor.user.entity.WalletRecordInfo;
import com.garretor.user.presenter.AddInvoiceInfoPresenter;
import com.garretor.user.presenter.AdvertisementPresenter;
import com.garretor.user.presenter.AliPrePayPresenter;
import com.garretor.user.presenter.AvaliableBillAmountPresenter;
import com.garretor.user.presenter.BillByJourneyPresenter;
import com.garretor.user.presenter.BillByMoneyOrJourneyPresenter;
import com.garretor.user.presenter.BookingCarPresenter;
import com.garretor.user.presenter.BookingOrderDetailPresenter;
import com.garretor.user.presenter.CancelCollectionDriverPresenter;
import com.garretor.user.presenter.CancelOrderPresenter;
import com.garretor.user.presenter.CheckUpdatePresenter;
import com.garretor.user.presenter.CollectionDriverListPresenter;
import com.garretor.user.presenter.CollectionDriverPresenter;
import com.garretor.user.presenter.CommutingBusMessagePresenter;
import com.garretor.user.presenter.CommutingBusOrderPresenter;
import com.garretor.user.presenter.CouponListPresenter;
import com.garretor.user.presenter.CustomerInfoPresenter;
import com.garretor.user.presenter.DeleteMessagePresenter;
import com.garretor.user.presenter.DispatchOrderPresenter;
import com.garretor.user.presenter.EvaluationPresenter;
import com.garretor.user.presenter.ExchangeCodePresenter;
import com.garretor.user.presenter.ExchangeHistoryListPresenter;
import com.garretor.user.presenter.ExpectCostPresenter;
import com.garretor.user.presenter.FindDriverByIdPresenter;
import com.garretor.user.presenter.FindDriversComparedPresenter;
import com.garretor.user.presenter.HistoryBillListPresenter;
import com.garretor.user.presenter.HistoryOrderDetailPresenter;
import com.garretor.user.presenter.HistoryOrderPresenter;
import com.garretor.user.presenter.HistoryPassengerPresenter;
import com.garretor.user.presenter.HistoryPlaneNumberPresenter;
import com.garretor.user.presenter.InvoiceInfoListPresenter;
import com.garretor.user.presenter.LoginPresenter;
import com.garretor.user.presenter.PreCancelOrderPresenter;
import com.garretor.user.presenter.ServiceCarInfoPresenter;
import com.garretor.user.presenter.SubmitOrderPresenter;
import com.garretor.user.presenter.SuggestionPresenter;
import com.garretor.user.presenter.UnCompleteOrderDetailPresenter;
import com.garretor.user.presenter.UnCompletedOrderPresenter;
import com.garretor.user.presenter.UncompletedOrderCountPresenter;
import com.garretor.user.presenter.UpdateCustomerInfoPresenter;
import com.garretor.user.presenter.UsableCouponListByOrderIdPresenter;
import com.garretor.user.presenter.UsableCouponListPresenter;
import com.garretor.user.presenter.ValidateCodePresenter;
import com.garretor.user.presenter.WaitPayOrderListPresenter;
import com.garretor.user.presenter.WalletAccountPresenter;
import com.garretor.user.presenter.WalletBalancePresenter;
import com.garretor.user.presenter.WalletPayOrderPresenter;
import com.garretor.user.presenter.WalletRechargeSpendRecordPresenter;
import com.garretor.user.presenter.WeChatPrePayPresenter;
import com.garretor.user.views.ImageCycleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

/**
 * Every member is static and there is no instance state. Each call builds its own RequestParams
 * and anonymous callback, and that callback holds the presenter passed in until the request ends.
 * Concurrent calls therefore do not interfere inside this class, but two calls given the same
 * presenter can both deliver callbacks to it in any order.
 */
public class ApiService {
    private static final String TAG = ApiService.class.getSimpleName();

    /**
     * Fetches the reasons a passenger can pick before cancelling an order, sending the order id,
     * state and type as form fields exactly as the caller gives them. On success the presenter
     * gets the CancelOrderReasonInfo wrapper whose payload is a list of CancelOrderReason entries.
     * On any unsuccessful answer it gets a no-argument failure call, then a re-login call if the
     * code matches.
     */
    public static void getPreCancelOrderAction(String cookieInfo, String orderId, String orderState, String orderType, final PreCancelOrderPresenter preCancelOrderPresenter) {

        RequestParams requestParams;
        requestParams = new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/orderService/c_preCancelOrder.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("orderId",orderId);
        requestParams.addBodyParameter("orderState",orderState);
        requestParams.addBodyParameter("orderType",orderType);
        // Called before the post so the presenter can enter its busy state. The onFinished
        // override below calls onRequestFinish, and xUtils runs onFinished after success, error or
        // cancellation alike, so each start is matched by exactly one finish.
        preCancelOrderPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The anonymous TypeToken subclass keeps the full nested generic type at run time.
                // Gson can then build CancelOrderReason objects inside the list instead of the
                // generic maps it produces when it only knows the raw type.
                QueryResult<CancelOrderReasonInfo<List<CancelOrderReasonInfo.CancelOrderReason>>> cancelOrderReasonResult=new Gson().fromJson(s,new TypeToken<QueryResult<CancelOrderReasonInfo<List<CancelOrderReasonInfo.CancelOrderReason>>>>(){}.getType());
                if (cancelOrderReasonResult.isSuccess()){
                    preCancelOrderPresenter.onPreCancelOrderSuccess(cancelOrderReasonResult.getResult());
                }else {
                    // Failure is reported for every unsuccessful result first, and only then is
                    // the exception code compared. A re-login code therefore produces two
                    // callbacks in this order: failure, then onReLogin.
                    preCancelOrderPresenter.onPreCancelOrderFailure();
                    // Each Api constant is the receiver of equalsIgnoreCase, so a null exception
                    // code fails all four comparisons and no re-login is requested. Letter case is
                    // ignored, so "abc" and "ABC" would match the same constant.
                    if (Api.reLoginErrorCode.equalsIgnoreCase(cancelOrderReasonResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(cancelOrderReasonResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(cancelOrderReasonResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(cancelOrderReasonResult.getExceptionCode())) {
                        preCancelOrderPresenter.onReLogin(cancelOrderReasonResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Connection failures, timeouts and HTTP error statuses land here instead of in
                // onSuccess, so no body is parsed. The boolean flag from xUtils is not consulted
                // and every error gets the same callback.
                preCancelOrderPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                preCancelOrderPresenter.onRequestFinish();
            }
        });
    }

    //客户端取消订单
    public static void getCoustomerCancelOrderAction(String cookieInfo, String orderId, String desc, final CancelOrderPresenter cancelOrderPresenter) {
        // Sends only the order id and the free-text reason. The reason travels in a form field
        // spelled orderReturnReson, and a server reading it expects that exact spelling, so
        // renaming the key would silently drop the reason.
        RequestParams requestParams;
        requestParams = new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/cancelOrder/c_cancelOrder.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("orderId",orderId);
        requestParams.addBodyParameter("orderReturnReson",desc);
        cancelOrderPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The String payload is parsed but never read. Only isSuccess decides which
                // callback runs, so the success callback carries no data and the caller must
                // refresh order state itself if it needs it.
                QueryResult<String> cancelOrderResult=new Gson().fromJson(s,new TypeToken<QueryResult<String>>(){}.getType());
                if (cancelOrderResult.isSuccess()){
                    cancelOrderPresenter.onCancelOrderSuccess();
                }else {
                    cancelOrderPresenter.onCancelOrderFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(cancelOrderResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(cancelOrderResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(cancelOrderResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(cancelOrderResult.getExceptionCode())) {
                        cancelOrderPresenter.onReLogin(cancelOrderResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                cancelOrderPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                cancelOrderPresenter.onRequestFinish();
            }
        });
    }

    /**
     * Loads the contacts this customer has used as passengers before and returns them as
     * ContactsInfo objects. An unsuccessful answer is reported through the no-result callback
     * rather than a failure callback, so by callback alone the presenter cannot tell an empty
     * history from a refused request; the re-login check still runs after it.
     */
    public static void getHistoryPassengerAction(String cookieInfo, String customerId, final HistoryPassengerPresenter historyPassengerPresenter) {
        RequestParams requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/finishOrder/c_getHistoryPassenger.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);
        historyPassengerPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The payload is a bare JSON array inside QueryResult. The TypeToken gives Gson
                // the ContactsInfo element type so each entry becomes a typed object.
                QueryResult<List<ContactsInfo>> customerResult=new Gson().fromJson(s,new TypeToken<QueryResult<List<ContactsInfo>>>(){}.getType());
                if (customerResult.isSuccess()){
                    historyPassengerPresenter.onHistoryPassengerRequestSuccess(customerResult.getResult());
                }else {
                    historyPassengerPresenter.onHistoryPassengerRequestNoResult();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(customerResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(customerResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(customerResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(customerResult.getExceptionCode())) {
                        historyPassengerPresenter.onReLogin(customerResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                    historyPassengerPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                historyPassengerPresenter.onRequestFinish();
            }
        });

    }

    /**
     * Posts a rating for a finished order. The comment text goes in commentContent and the score,
     * which the caller already formats as a string, goes in commentQuality. Nothing from the
     * response body besides isSuccess and the exception code is read, so the presenter only learns
     * whether the rating was stored.
     */
    public static void getEvaluationAction(String cookieInfo, String orderId, String comment, String evaluationAttitudeNumber, final EvaluationPresenter evaluationPresenter) {

        RequestParams requestParams;
        requestParams = new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/orderComment/c_save.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("orderId",orderId);
        requestParams.addBodyParameter("commentContent",comment);
        requestParams.addBodyParameter("commentQuality",evaluationAttitudeNumber);
        evaluationPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<String> evaluationResult=new Gson().fromJson(s,new TypeToken<QueryResult<String>>(){}.getType());
                if (evaluationResult.isSuccess()){
                    evaluationPresenter.onEvaluationSuccess();
                }else {
                    evaluationPresenter.onEvaluationFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(evaluationResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(evaluationResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(evaluationResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(evaluationResult.getExceptionCode())) {
                        evaluationPresenter.onReLogin(evaluationResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                evaluationPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                evaluationPresenter.onRequestFinish();
            }
        });
    }

    /**
     * Loads one page of the customer's redeemed exchange codes. pageIndex is passed through
     * unchanged and no page size field is sent, so how many codes come back is decided by the
     * server. An unsuccessful answer goes to the no-result callback.
     */
    public static void getExchangeCodeHistory(String cookieInfo, String customerId, String pageIndex, final ExchangeHistoryListPresenter exchangeHistoryListPresenter) {
        RequestParams requestParams;
        requestParams = new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/exchangeCode/c_exchangeList.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("pageIndex",pageIndex);
        requestParams.addBodyParameter("customerId",customerId);

        exchangeHistoryListPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Each page is parsed independently. Combining pages, and noticing that a page
                // came back shorter than the last, is left to the presenter.
                QueryResult<List<ExchangeCodeInfo>> exchangeCodeHistoryListResult=new Gson().fromJson(s,new TypeToken<QueryResult<List<ExchangeCodeInfo>>>(){}.getType());
                if (exchangeCodeHistoryListResult.isSuccess()){
                    exchangeHistoryListPresenter.onExchangeHistoryRequestSuccess(exchangeCodeHistoryListResult.getResult());
                }else {
                    exchangeHistoryListPresenter.onExchangeHistoryRequestNoResult();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(exchangeCodeHistoryListResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(exchangeCodeHistoryListResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(exchangeCodeHistoryListResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(exchangeCodeHistoryListResult.getExceptionCode())) {
                        exchangeHistoryListPresenter.onReLogin(exchangeCodeHistoryListResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                exchangeHistoryListPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                exchangeHistoryListPresenter.onRequestFinish();
            }
        });
    }


    /**
     * Redeems one exchange code for the customer. Unlike the history call above, the failure
     * callback receives the server's exception code, so the presenter can tell different refusals
     * apart. The re-login check runs on the same code afterwards.
     */
    public static void getExchangeCodeAction(String cookieInfo, String customerId, String exchangeCode, final ExchangeCodePresenter exchangeCodePresenter) {

        RequestParams requestParams;
        requestParams = new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/exchangeCode/c_exchange.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("exchangeCode",exchangeCode);
        requestParams.addBodyParameter("customerId",customerId);

        exchangeCodePresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<String> exchangeCodeResult=new Gson().fromJson(s,new TypeToken<QueryResult<String>>(){}.getType());
                if (exchangeCodeResult.isSuccess()){
                    exchangeCodePresenter.onExchangeCodeRequestSuccess();
                }else {
                    exchangeCodePresenter.onExchangeCodeRequestFailure(exchangeCodeResult.getExceptionCode());
                    if (Api.reLoginErrorCode.equalsIgnoreCase(exchangeCodeResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(exchangeCodeResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(exchangeCodeResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(exchangeCodeResult.getExceptionCode())) {
                        exchangeCodePresenter.onReLogin(exchangeCodeResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                exchangeCodePresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                exchangeCodePresenter.onRequestFinish();
            }
        });
    }

    public static void submitSuggestionAction(String cookieInfo, String customerId, String suggestionContent, final SuggestionPresenter suggestionPresenter) {

        RequestParams requestParams;
        // The address comes from the Api.suggestionAction constant instead of a literal, the only
        // such case in this class. Changing the endpoint for this call means editing Api, not this
        // method.
        requestParams = new RequestParams(Api.suggestionAction);
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);
        requestParams.addBodyParameter("suggestionContent",suggestionContent);

        suggestionPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<String> suggestionResult=new Gson().fromJson(s,new TypeToken<QueryResult<String>>(){}.getType());
                if (suggestionResult.isSuccess()){
                    suggestionPresenter.onSuggestionSuccess();
                }else {
                    // The failure callback receives the exception message instead of the code, the
                    // only method here that does so, while the re-login test below still reads the
                    // code. A server answer with a message but no code reaches the presenter with
                    // text and triggers no re-login.
                    suggestionPresenter.onSuggestionFailure(suggestionResult.getExceptionMessage());
                    if (Api.reLoginErrorCode.equalsIgnoreCase(suggestionResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(suggestionResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(suggestionResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(suggestionResult.getExceptionCode())) {
                        suggestionPresenter.onReLogin(suggestionResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                suggestionPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                suggestionPresenter.onRequestFinish();
            }
        });
    }

    /**
     * Loads the full detail of one finished order by id and returns a single OrderDetailInfo. The
     * same presenter type is also driven by getWaitPayOrderDetailAction, so its callbacks must
     * handle orders in several states.
     */
    public static void getOrderDetailAction(String cookieInfo, String orderId, final HistoryOrderDetailPresenter historyOrderPresenter) {
        RequestParams requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/finishOrder/c_getHistoryOrderDetail.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("orderId",orderId);
        historyOrderPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The raw body is written to the verbose log under the tag orderDetail before
                // parsing, so a response that Gson cannot map can still be inspected in the log.
                Log.v("orderDetail",s);
                QueryResult<OrderDetailInfo> orderDetailResult=new Gson().fromJson(s,new TypeToken<QueryResult<OrderDetailInfo>>(){}.getType());
                if (orderDetailResult.isSuccess()){
                    historyOrderPresenter.onHistoryOrderDetailRequestSuccess(orderDetailResult.getResult());
                }else {
                    historyOrderPresenter.onHistoryOrderDetailRequestFailure(orderDetailResult.getExceptionCode());
                    if (Api.reLoginErrorCode.equalsIgnoreCase(orderDetailResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(orderDetailResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(orderDetailResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(orderDetailResult.getExceptionCode())) {
                        historyOrderPresenter.onReLogin(orderDetailResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                historyOrderPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                historyOrderPresenter.onRequestFinish();
            }
        });
    }
    /**
     * Asks how much the customer may still invoice. The server replies with a whole InvoiceInfo,
     * but only its avaliable bill amount is handed on, so any other fields in that response never
     * reach the presenter.
     */
    public static void getMaxInvoiceMoneyAction(String cookieInfo, String customerId, final AvaliableBillAmountPresenter avaliableBillAmountPresenter) {
        RequestParams requestParams;
        requestParams = new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/bill/c_avaliableBillAmount.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);
        avaliableBillAmountPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<InvoiceInfo> billAmountResult=new Gson().fromJson(s,new TypeToken<QueryResult<InvoiceInfo>>(){}.getType());
                if (billAmountResult.isSuccess()){
                    // getResult is dereferenced straight away. A successful answer is expected to
                    // carry an InvoiceInfo payload for the amount to be read.
                    avaliableBillAmountPresenter.onAvaliableBillSuccess(billAmountResult.getResult().getAvaliableBillAmount());
                }else {
                    avaliableBillAmountPresenter.onAvaliableBillRequestFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(billAmountResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(billAmountResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(billAmountResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(billAmountResult.getExceptionCode())) {
                        avaliableBillAmountPresenter.onReLogin(billAmountResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                avaliableBillAmountPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                avaliableBillAmountPresenter.onRequestFinish();
            }
        });
    }

    /**
     * Lists the customer's orders that can be invoiced one by one, three per page. pageIndex comes
     * from the caller while pageSize is fixed at "3". If pages count from 1, page 2 covers the
     * fourth to sixth orders.
     */
    public static void getInvoiceJourneyAction(String cookieInfo, String customerId, String pageIndex, final BillByJourneyPresenter billByJourneyPresenter) {
        RequestParams requestParams;
        requestParams = new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/bill/c_billOrderList.json");
        requestParams.addHeader("cookie", cookieInfo);
        requestParams.addBodyParameter("customerId", customerId);
        requestParams.addBodyParameter("pageIndex", pageIndex);
        // The page size is a string literal because addBodyParameter takes strings. Changing the
        // number of orders per page means editing this value, since the caller cannot pass it.
        requestParams.addBodyParameter("pageSize", "3");
        billByJourneyPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<List<OrderDetailInfo>> billByJourneyResult = new Gson().fromJson(s, new TypeToken<QueryResult<List<OrderDetailInfo>>>() {
                }.getType());
                if (billByJourneyResult.isSuccess()) {
                    billByJourneyPresenter.onBillByJourneyRequestSuccess(billByJourneyResult.getResult());
                } else {
                    billByJourneyPresenter.onBillByJourneyRequestFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(billByJourneyResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(billByJourneyResult.getExceptionCode()) || Api.reLoginErrorCode03.equalsIgnoreCase(billByJourneyResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(billByJourneyResult.getExceptionCode())) {
                        billByJourneyPresenter.onReLogin(billByJourneyResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                billByJourneyPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                billByJourneyPresenter.onRequestFinish();
            }
        });
    }

    /**
     * Loads one page of invoices already issued to the customer as InvoiceHistoryInfo entries. As
     * with the exchange history, only pageIndex is sent and the server decides the page length.
     */
    public static void getHistoryInvoiceAction(String cookieInfo, String customerId, String pageIndex, final HistoryBillListPresenter historyBillListPresenter) {
        RequestParams requestParams;
        requestParams = new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/bill/c_list.json");
        requestParams.addHeader("cookie", cookieInfo);
        requestParams.addBodyParameter("customerId", customerId);
        requestParams.addBodyParameter("pageIndex", pageIndex);

        historyBillListPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<List<InvoiceHistoryInfo>> invoiceHistoryListResult=new Gson().fromJson(s,new TypeToken<QueryResult<List<InvoiceHistoryInfo>>>(){}.getType());
                if (invoiceHistoryListResult.isSuccess()){
                    historyBillListPresenter.onHistoryBillListRequestSuccess(invoiceHistoryListResult.getResult());
                }else {
                    historyBillListPresenter.onHistoryBillListRequestFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(invoiceHistoryListResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(invoiceHistoryListResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(invoiceHistoryListResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(invoiceHistoryListResult.getExceptionCode())) {
                        historyBillListPresenter.onReLogin(invoiceHistoryListResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                historyBillListPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                historyBillListPresenter.onRequestFinish();
            }
        });

    }

    /**
     * Requests an invoice for a money amount instead of for specific orders. Every field is read
     * from the InvoiceInfo the caller filled in: billAmount from getInvoicePerMoney, pages from
     * getInvoiceNumber, and the title, content and mailing name, phone and address from their
     * matching getters.
     */
    public static void submitInvoiceInfoByMoneyAction(String cookieInfo, String customerId, InvoiceInfo invoiceInfo, final BillByMoneyOrJourneyPresenter billByMoneyPresenter) {
        RequestParams requestParams;
        requestParams = new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/bill/c_billByMoney.json");
        requestParams.addHeader("cookie", cookieInfo);
        requestParams.addBodyParameter("customerId", customerId);
        requestParams.addBodyParameter("billAmount", invoiceInfo.getInvoicePerMoney());
        requestParams.addBodyParameter("billType", invoiceInfo.getInvoiceType());
        // The same fixed "0" is sent as billSettingType by both invoice submissions and by
        // addInvoiceInfoAction. The three requests stay consistent only if this literal is changed
        // in all of them together.
        requestParams.addBodyParameter("billSettingType", "0");
        requestParams.addBodyParameter("billSettingRise", invoiceInfo.getInvoiceHead());
        requestParams.addBodyParameter("billSettingContent", invoiceInfo.getInvoiceContent());
        requestParams.addBodyParameter("billSettingReceiveName", invoiceInfo.getInvoiceContactName());
        requestParams.addBodyParameter("billSettingReceivePhone", invoiceInfo.getInvoiceContactPhone());
        requestParams.addBodyParameter("billSettingReceiveAddress", invoiceInfo.getInvoiceContactAddress());
        requestParams.addBodyParameter("pages", invoiceInfo.getInvoiceNumber());


        billByMoneyPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The response holds no data the code reads. The presenter gets an argument-free
                // success, or a failure carrying the exception code so it can show a specific
                // message.
                QueryResult<String> submitInvoiceByMoneyResult = new Gson().fromJson(s, new TypeToken<QueryResult<String>>() {
                }.getType());
                if (submitInvoiceByMoneyResult.isSuccess()) {
                    billByMoneyPresenter.onBillByMoneyOrJourneyRequestSuccess();
                } else {
                    billByMoneyPresenter.onBillByMoneyOrJourneyRequestFailure(submitInvoiceByMoneyResult.getExceptionCode());
                    if (Api.reLoginErrorCode.equalsIgnoreCase(submitInvoiceByMoneyResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(submitInvoiceByMoneyResult.getExceptionCode()) || Api.reLoginErrorCode03.equalsIgnoreCase(submitInvoiceByMoneyResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(submitInvoiceByMoneyResult.getExceptionCode())) {
                        billByMoneyPresenter.onReLogin(submitInvoiceByMoneyResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                billByMoneyPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                billByMoneyPresenter.onRequestFinish();
            }
        });
    }

    /**
     * Submits an invoice request tied to chosen orders. It sends the same title, content and
     * mailing fields as submitInvoiceInfoByMoneyAction, but leaves out billAmount and adds
     * orderIds taken from getOrderIdStr as one string.
     */
    public static void submitInvoiceInfoByJourneyAction(String cookieInfo, String customerId, InvoiceInfo invoiceInfo, final BillByMoneyOrJourneyPresenter billByJourneyPresenter) {
        RequestParams requestParams;
        requestParams = new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/bill/c_billByOrders.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);
        requestParams.addBodyParameter("billType",invoiceInfo.getInvoiceType());
        requestParams.addBodyParameter("billSettingType","0");
        requestParams.addBodyParameter("billSettingRise",invoiceInfo.getInvoiceHead());
        requestParams.addBodyParameter("billSettingContent",invoiceInfo.getInvoiceContent());
        requestParams.addBodyParameter("billSettingReceiveName",invoiceInfo.getInvoiceContactName());
        requestParams.addBodyParameter("billSettingReceivePhone",invoiceInfo.getInvoiceContactPhone());
        requestParams.addBodyParameter("billSettingReceiveAddress",invoiceInfo.getInvoiceContactAddress());
        requestParams.addBodyParameter("pages",invoiceInfo.getInvoiceNumber());
        // getOrderIdStr must already hold the selected order ids in the form the server accepts.
        // This method passes the string through without checking or splitting it.
        requestParams.addBodyParameter("orderIds",invoiceInfo.getOrderIdStr());

        billByJourneyPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<String> submitInvoiceByJourneyResult=new Gson().fromJson(s,new TypeToken<QueryResult<String>>(){}.getType());
                if (submitInvoiceByJourneyResult.isSuccess()){
                    // Both invoice submissions report through BillByMoneyOrJourneyPresenter. A
                    // presenter shared between the two screens cannot tell from the callback which
                    // kind of request succeeded.
                    billByJourneyPresenter.onBillByMoneyOrJourneyRequestSuccess();
                }else {
                    billByJourneyPresenter.onBillByMoneyOrJourneyRequestFailure(submitInvoiceByJourneyResult.getExceptionCode());
                    if (Api.reLoginErrorCode.equalsIgnoreCase(submitInvoiceByJourneyResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(submitInvoiceByJourneyResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(submitInvoiceByJourneyResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(submitInvoiceByJourneyResult.getExceptionCode())) {
                        billByJourneyPresenter.onReLogin(submitInvoiceByJourneyResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                billByJourneyPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                billByJourneyPresenter.onRequestFinish();
            }
        });
    }


    /**
     * Fetches the invoice settings the customer has saved and returns them as a list of
     * InvoiceInfo. These are the same objects whose getters feed the invoice submission methods
     * above, so a chosen entry can be sent on directly.
     */
    public static void getInvoiceInfoListAction(String cookieInfo, String customerId, final InvoiceInfoListPresenter invoiceInfoListPresenter) {
        RequestParams requestParams;
        requestParams = new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/billSetting/c_list.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);

        invoiceInfoListPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<List<InvoiceInfo>> invoiceInfoListResult=new Gson().fromJson(s,new TypeToken<QueryResult<List<InvoiceInfo>>>(){}.getType());
                if (invoiceInfoListResult.isSuccess()){
                    invoiceInfoListPresenter.onInvoiceInfoListRequestSuccess(invoiceInfoListResult.getResult());
                }else {
                    invoiceInfoListPresenter.onInvoiceInfoListRequestFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(invoiceInfoListResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(invoiceInfoListResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(invoiceInfoListResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(invoiceInfoListResult.getExceptionCode())) {
                        invoiceInfoListPresenter.onReLogin(invoiceInfoListResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                invoiceInfoListPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                invoiceInfoListPresenter.onRequestFinish();
            }
        });
    }

    /**
     * Saves a new invoice setting from seven separate strings instead of an InvoiceInfo. It uses
     * the same billSetting field names and the same fixed type value as the invoice submissions,
     * so a saved setting describes the title, content and mailing contact in the same form.
     */
    public static void addInvoiceInfoAction(String cookieInfo, String customerId, String invoiceInfoHead, String invoiceInfoContent, String invoiceInfoContactName, String invoiceInfoContactPhone, String invoiceInfoContactAddress, final AddInvoiceInfoPresenter addInvoiceInfoPresenter) {
        RequestParams requestParams;
        requestParams = new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/billSetting/c_save.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);
        requestParams.addBodyParameter("billSettingRise",invoiceInfoHead);
        requestParams.addBodyParameter("billSettingContent",invoiceInfoContent);
        requestParams.addBodyParameter("billSettingType","0");
        requestParams.addBodyParameter("billSettingReceiveName",invoiceInfoContactName);
        requestParams.addBodyParameter("billSettingReceivePhone",invoiceInfoContactPhone);
        requestParams.addBodyParameter("billSettingReceiveAddress",invoiceInfoContactAddress);

        addInvoiceInfoPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<String> addInvoiceInfoResult=new Gson().fromJson(s,new TypeToken<QueryResult<String>>(){}.getType());
                if (addInvoiceInfoResult.isSuccess()){
                    addInvoiceInfoPresenter.onAddInvoiceInfoSuccess();
                }else {
                    // The exception code goes to the failure callback so the presenter can explain
                    // why the save was refused. A re-login code reaches the presenter twice: as
                    // the failure argument and again through onReLogin.
                    addInvoiceInfoPresenter.onAddInvoiceInfoFailure(addInvoiceInfoResult.getExceptionCode());
                    if (Api.reLoginErrorCode.equalsIgnoreCase(addInvoiceInfoResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(addInvoiceInfoResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(addInvoiceInfoResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(addInvoiceInfoResult.getExceptionCode())) {
                        addInvoiceInfoPresenter.onReLogin(addInvoiceInfoResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                addInvoiceInfoPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                addInvoiceInfoPresenter.onRequestFinish();
            }
        });
    }


    /**
     * Requests an SMS verification code for a phone number before login, so no cookie header is
     * added. It calls neither onRequestStart nor onRequestFinish: onFinished is empty and the
     * presenter must manage any busy state itself.
     */
    public static void customerGetSmsValidateCodeAction(String phoneNum, final ValidateCodePresenter validateCodePresenter) {
        RequestParams requestParams;
        //获取短信验证码
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/login/semiLogin/c_getSmsValidateCode.json");
        // The phone number is added with addParameter rather than addBodyParameter, unlike most
        // fields in this class. The literal number is sent unchanged.
        requestParams.addParameter("customerPhone",phoneNum);
        Log.v("param",requestParams.toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("json",s);
                // A failure passes the exception code, so the presenter can react to specific
                // refusals. The re-login check that follows is the same one used by authenticated
                // calls, although this request carries no session.
                QueryResult<String> validateCodeResult=new Gson().fromJson(s,new TypeToken<QueryResult<String>>(){}.getType());
                if (validateCodeResult.isSuccess()){
                    validateCodePresenter.onValidateCodeRequestSuccess();
                }else {
                    validateCodePresenter.onValidateCodeRequestFailure(validateCodeResult.getExceptionCode());
                    if (Api.reLoginErrorCode.equalsIgnoreCase(validateCodeResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(validateCodeResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(validateCodeResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(validateCodeResult.getExceptionCode())) {
                        validateCodePresenter.onReLogin(validateCodeResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // The throwable is logged before the presenter is told, so the cause of a failed
                // send stays visible even though onRequestError itself receives no details.
                Log.v("json_ex",throwable.toString());
                validateCodePresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Logs in with phone number, SMS code and device id. The cookie string produced here is what
     * every other method in this class expects as its cookieInfo argument, so a caller must keep
     * the value from onCookieCallback and pass it back on later calls.
     */
    public static void customerLoginByCustomerPhoneAndSmsValidateCodeAction(String phoneNum, String smsCode, String deviceId, final LoginPresenter loginPresenter) {
        RequestParams requestParams;
        //登录
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/login/semiLogin/c_login.json");
        requestParams.addBodyParameter("customerPhone",phoneNum);
        requestParams.addBodyParameter("smsValidateCode",smsCode);
        requestParams.addBodyParameter("loginDeviceId",deviceId);
        loginPresenter.onRequestStart();
        // DbCookieStore.INSTANCE is the process-wide store that xUtils fills from responses.
        // Emptying it before the post keeps cookies from an earlier session out of the string
        // built after this login.
        DbCookieStore dbCookieStore = DbCookieStore.INSTANCE;

        //清除一切历史Cookie
        dbCookieStore.removeAll();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                DbCookieStore cm = DbCookieStore.INSTANCE;

                // Cookies are read and handed over before the body is parsed. onCookieCallback
                // therefore runs on every answer that reaches onSuccess, even one where the login
                // itself is refused.
                List<HttpCookie> cookies = cm.getCookies();
                // BaseActivity.parseCookieInfo turns the stored cookie list into the single string
                // other requests put in their cookie header. Whatever format it produces is the
                // format every cookieInfo argument must use.
                String cookieInfo=BaseActivity.parseCookieInfo(cookies);
                loginPresenter.onCookieCallback(cookieInfo);
                QueryResult<CustomerInfo> customerInfoResult=new Gson().fromJson(s,new TypeToken<QueryResult<CustomerInfo>>(){}.getType());
                if (customerInfoResult.isSuccess()){
                    // On success the presenter receives the CustomerInfo for the logged-in
                    // passenger, whose id is what most methods here take as customerId.
                    loginPresenter.onLoginSuccess(customerInfoResult.getResult());
                }else {
                    loginPresenter.onLoginFailure(customerInfoResult.getExceptionCode());
                    if (Api.reLoginErrorCode.equalsIgnoreCase(customerInfoResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(customerInfoResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(customerInfoResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(customerInfoResult.getExceptionCode())) {
                        loginPresenter.onReLogin(customerInfoResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                loginPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                loginPresenter.onRequestFinish();
            }
        });

    }


    /**
     * Asks whether a newer app build exists, sending the app type and the integer version code as
     * decimal text. For example, versionCode 57 is sent as "57".
     */
    public static void checkApplicationUpdate(String cookie, String appType, int versionCode, final CheckUpdatePresenter checkUpdatePresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/appVersionInfo/checkUpdate.json");
        requestParams.addHeader("cookie",cookie);
        requestParams.addBodyParameter("deviceType",appType);
        requestParams.addBodyParameter("versionCode",String.valueOf(versionCode));
        checkUpdatePresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<AppVersionInfo> appVersionResult = new Gson().fromJson(s, new TypeToken<QueryResult<AppVersionInfo>>() {
                }.getType());
                // A successful answer is taken to mean an update is available and its
                // AppVersionInfo goes to hasAppUpdate. Every unsuccessful answer goes to
                // noAppUpdate with the exception code, so no update and a server error share one
                // callback and differ only by that code.
                if (appVersionResult.isSuccess()) {
                    checkUpdatePresenter.hasAppUpdate(appVersionResult.getResult());
                } else {
                    checkUpdatePresenter.noAppUpdate(appVersionResult.getExceptionCode());
                    if (Api.reLoginErrorCode.equalsIgnoreCase(appVersionResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(appVersionResult.getExceptionCode()) || Api.reLoginErrorCode03.equalsIgnoreCase(appVersionResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(appVersionResult.getExceptionCode())) {
                        checkUpdatePresenter.onReLogin(appVersionResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                checkUpdatePresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                checkUpdatePresenter.onRequestFinish();
            }
        });

    }


    /**
     * Fetches the banner entries shown by ImageCycleView. It adds no cookie, makes no start or
     * finish calls, and ignores errors and cancellation.
     */
    public static void getAdvertisementAction(final AdvertisementPresenter advertisementPresenter) {
        RequestParams requestParams;
        //获取广告
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/res/advertisement.jpg");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The body is parsed as JSON into a QueryResult of ImageInfo items even though the
                // address ends in .jpg. Only a successful result reaches the presenter, and an
                // unsuccessful one, with or without a re-login code, produces no callback at all.
                QueryResult<ArrayList<ImageCycleView.ImageInfo>> advertResult=new Gson().fromJson(s,new TypeToken<QueryResult<ArrayList<ImageCycleView.ImageInfo>>>(){}.getType());
                if (advertResult.isSuccess()){
                    advertisementPresenter.onAdvertisementRequestSuccess(advertResult.getResult());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Asks how many of the customer's orders are still in service and returns the count inside an
     * OtherInfo. There is no onRequestStart or onRequestFinish, and onError is empty, so a
     * transport failure produces no callback and the presenter keeps whatever count it showed
     * before.
     */
    public static void checkUncompletedOrderCountInfo(String cookieInfo, String customerId, final UncompletedOrderCountPresenter uncompletedOrderCountPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/orderService/c_getServiceOrderCount.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);
        x.http().post(requestParams, new Callback.CommonCallback<String>(){
            @Override
            public void onSuccess(String s){
                // On an unsuccessful answer a failure callback still fires, followed by the usual
                // re-login check. Only a transport failure is silent here.
                QueryResult<OtherInfo> uncompletedOrderCountResult=new Gson().fromJson(s,new TypeToken<QueryResult<OtherInfo>>(){}.getType());
                if (uncompletedOrderCountResult.isSuccess()){
                    uncompletedOrderCountPresenter.onUncompletedOrderCountRequestSuccess(uncompletedOrderCountResult.getResult());
                }else {
                    uncompletedOrderCountPresenter.onUncompletedOrderCountRequestFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(uncompletedOrderCountResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(uncompletedOrderCountResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(uncompletedOrderCountResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(uncompletedOrderCountResult.getExceptionCode())) {
                        uncompletedOrderCountPresenter.onReLogin(uncompletedOrderCountResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //周边司机地理位置查询
    public static void findServiceCarWithRadius(LatLng currentAddress, final FindDriversComparedPresenter findDriversComparedPresenter) {
        // Sends a map position's latitude and longitude as doubles with addParameter and no cookie
        // header, so the lookup does not depend on a session. The position is the Baidu LatLng the
        // caller passes; its coordinates are used as they are.
        RequestParams requestParams;
        requestParams = new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/redisDriverPosition/c_getNearDriverPositionList.json");
        requestParams.addParameter("latitude",currentAddress.latitude);
        requestParams.addParameter("longitude",currentAddress.longitude);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The answer is a list of AroundCarInfo, one per nearby car, handed over
                // unchanged. Filtering or drawing them is left to the presenter.
                QueryResult<List<AroundCarInfo>> serviceCarResult=new Gson().fromJson(s,new TypeToken<QueryResult<List<AroundCarInfo>>>(){}.getType());
                if (serviceCarResult.isSuccess()){
                    findDriversComparedPresenter.onFindDriversComparedRequestSuccess(serviceCarResult.getResult());

                }else {
                    findDriversComparedPresenter.onFindDriversComparedRequestNoResult();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(serviceCarResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(serviceCarResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(serviceCarResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(serviceCarResult.getExceptionCode())) {
                        findDriversComparedPresenter.onReLogin(serviceCarResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A transport error is reported through the same no-result callback as an
                // unsuccessful answer, so the presenter handles "no cars" and "no network"
                // identically. This call has no start or finish callbacks.
                findDriversComparedPresenter.onFindDriversComparedRequestNoResult();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Deletes one notice by id. position is the list index the caller supplies; it is captured by
     * the callback because it is final and handed back unchanged on success, so the caller knows
     * which row to remove. For example, deleting the third row passes 2 and onDeleteMessageSuccess
     * receives 2.
     */
    public static void deleteMessageAction(String cookieInfo, String noticeId, final int position, final DeleteMessagePresenter deleteMessagePresenter){
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/notice/c_deleteNotice.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("noticeId",noticeId);
        deleteMessagePresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<String> deleteMessageResult=new Gson().fromJson(s,new TypeToken<QueryResult<String>>(){}.getType());
                if (deleteMessageResult.isSuccess()){
                    deleteMessagePresenter.onDeleteMessageSuccess(position);
                }else {
                    deleteMessagePresenter.onDeleteMessageFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(deleteMessageResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(deleteMessageResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(deleteMessageResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(deleteMessageResult.getExceptionCode())) {
                        deleteMessagePresenter.onReLogin(deleteMessageResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                deleteMessagePresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                deleteMessagePresenter.onRequestFinish();

            }
        });
    }

    /**
     * Loads one page of deals for a single wallet account. pageIndex and chargeOut are ints
     * converted with String.valueOf, so page 3 is sent as "3", and chargeOut's value is passed
     * through unchanged.
     */
    public static void getWalletRecordAction(String cookieInfo, int chargeOut, String walletAccountId, int pageIndex, final WalletRechargeSpendRecordPresenter walletRechargeSpendRecordPresenter){
        RequestParams requestParams;
        requestParams= new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/walletAccountDeal/c_getWalletDealList.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("pageIndex",String.valueOf(pageIndex));
        requestParams.addBodyParameter("chargeOut",String.valueOf(chargeOut));
        requestParams.addBodyParameter("walletAccountId",walletAccountId);

        walletRechargeSpendRecordPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Each page parses to a list of WalletRecordInfo. An unsuccessful answer gives an
                // argument-free failure, so the presenter cannot show the server's reason.
                QueryResult<List<WalletRecordInfo>> walletRechargeResult=new Gson().fromJson(s,new TypeToken<QueryResult<List<WalletRecordInfo>>>(){}.getType());
                if (walletRechargeResult.isSuccess()){
                    walletRechargeSpendRecordPresenter.onWalletRechargeSpendRecordRequestSuccess(walletRechargeResult.getResult());
                }else {
                    walletRechargeSpendRecordPresenter.onWalletRechargeSpendRecordRequestFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(walletRechargeResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(walletRechargeResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(walletRechargeResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(walletRechargeResult.getExceptionCode())) {
                        walletRechargeSpendRecordPresenter.onReLogin(walletRechargeResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                    walletRechargeSpendRecordPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                walletRechargeSpendRecordPresenter.onRequestFinish();

            }
        });
    }

    /**
     * Loads the detail of an order that is not finished and returns the xUtils Cancelable, so the
     * caller can stop the request while it is in flight. No start or finish callbacks are made,
     * and transport errors and cancellation are silent, so the presenter hears only about answers
     * the server actually returned.
     */
    public static Callback.Cancelable getUncompletedJourneyDetailAction(String cookieInfo, String orderId, final UnCompleteOrderDetailPresenter unCompleteOrderDetailPresenter){
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/orderService/c_orderDetail.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("orderId",orderId);
        return x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("json",s);
                // Parses a single OrderDetailInfo. Success hands it over, an unsuccessful answer
                // gives a bare failure, and then the usual re-login check runs.
                QueryResult<OrderDetailInfo> uncompletedOrderResult=new Gson().fromJson(s,new TypeToken<QueryResult<OrderDetailInfo>>(){}.getType());
                if (uncompletedOrderResult.isSuccess()){
                    unCompleteOrderDetailPresenter.onUnCompleteOrderDetailRequestSuccess(uncompletedOrderResult.getResult());
                }else {
                    unCompleteOrderDetailPresenter.onUnCompleteOrderDetailRequestFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(uncompletedOrderResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(uncompletedOrderResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(uncompletedOrderResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(uncompletedOrderResult.getExceptionCode())) {
                        unCompleteOrderDetailPresenter.onReLogin(uncompletedOrderResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Fetches the assigned driver's distance and travel time to the order's pickup point as a
     * DriverPositionInfo, and returns the Cancelable so the caller can stop it. Only a successful
     * answer produces a callback: failures, re-login codes, transport errors and cancellation are
     * all ignored.
     */
    public static Callback.Cancelable findDriverPositionByOrderId(String cookieInfo, String orderId, final FindDriverByIdPresenter findDriverByIdPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/orderService/c_getDriverRangeForBeginAddressDistanceAndDuration.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("orderId",orderId);
        return x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<DriverPositionInfo> driverPositionResult=new Gson().fromJson(s,new TypeToken<QueryResult<DriverPositionInfo>>(){}.getType());
                if (driverPositionResult.isSuccess()){
                    findDriverByIdPresenter.onFindDriverSuccess(driverPositionResult.getResult());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Takes a RequestParams the caller has already built, so the URL, cookie header and any paging
     * fields are the caller's job. This method only runs the post, parses a list of
     * OrderDetailInfo and drives the usual callbacks.
     */
    public static void getUnCompletedOrderAction(RequestParams requestParams, final UnCompletedOrderPresenter unCompletedOrderPresenter) {

        unCompletedOrderPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("json",s);
                QueryResult<List<OrderDetailInfo>> uncompletedOrderResult=new Gson().fromJson(s,new TypeToken<QueryResult<List<OrderDetailInfo>>>(){}.getType());
                if (uncompletedOrderResult.isSuccess()){
                    unCompletedOrderPresenter.onUncompletedOrderRequestSuccess(uncompletedOrderResult.getResult());
                }else {
                    unCompletedOrderPresenter.onUncompletedOrderRequestFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(uncompletedOrderResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(uncompletedOrderResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(uncompletedOrderResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(uncompletedOrderResult.getExceptionCode())) {
                        unCompletedOrderPresenter.onReLogin(uncompletedOrderResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                unCompletedOrderPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                unCompletedOrderPresenter.onRequestFinish();
            }
        });
    }
    /**
     * Updates the passenger's name, sex, birthday and e-mail, all as strings exactly as the caller
     * formats them. The CustomerInfo parsed from the answer goes to the presenter, so the screen
     * can show what the server stored rather than what was typed.
     */
    public static void getUpdateCustomerInfoAction(String cookieInfo, String customerId, String userName, String userSex, String userEmailAddressStr, String customerBirthday, final UpdateCustomerInfoPresenter updateCustomerInfoPresenter) {
        RequestParams requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/customer/c_updateCustomerInfo.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);
        requestParams.addBodyParameter("customerName",userName);
        requestParams.addBodyParameter("customerSex",userSex);
        requestParams.addBodyParameter("customerBirthday",customerBirthday);
        requestParams.addBodyParameter("customerEmail",userEmailAddressStr);
        updateCustomerInfoPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<CustomerInfo> updateCustomerInfoResult=new Gson().fromJson(s,new TypeToken<QueryResult<CustomerInfo>>(){}.getType());
                if (updateCustomerInfoResult.isSuccess()){
                    updateCustomerInfoPresenter.onUpdateCustomerInfoSuccess(updateCustomerInfoResult.getResult());
                }else {
                    // The failure carries the exception code, letting the presenter explain a
                    // rejected field. A re-login code still leads to onReLogin afterwards.
                    updateCustomerInfoPresenter.onUpdateCustomerInfoFailure(updateCustomerInfoResult.getExceptionCode());
                    if (Api.reLoginErrorCode.equalsIgnoreCase(updateCustomerInfoResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(updateCustomerInfoResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(updateCustomerInfoResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(updateCustomerInfoResult.getExceptionCode())) {
                        updateCustomerInfoPresenter.onReLogin(updateCustomerInfoResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                updateCustomerInfoPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                updateCustomerInfoPresenter.onRequestFinish();
            }
        });
    }

    /**
     * getCustomerInfoAction
     * 客户端获取乘车人信息
     * @param cookieInfo  cookie
     * @param customerId 乘车人id
     * @param customerInfoPresenter 结果回调
     */
    public static void getCustomerInfoAction(String cookieInfo, String customerId, final CustomerInfoPresenter customerInfoPresenter){
        // onRequestStart runs before the params are built here, the reverse of most methods. The
        // order makes no difference because nothing is sent until the post below.
        customerInfoPresenter.onRequestStart();
        RequestParams requestParams =new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/customer/c_getCustomerInfo.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // A successful answer supplies a CustomerInfo for the requested id. A failure
                // passes the code on and then runs the re-login check.
                QueryResult<CustomerInfo> customerInfoResult=new Gson().fromJson(s,new TypeToken<QueryResult<CustomerInfo>>(){}.getType());
                if (customerInfoResult.isSuccess()){
                    customerInfoPresenter.onCustomerInfoRequestSuccess(customerInfoResult.getResult());
                }else {
                    customerInfoPresenter.onCustomerInfoRequestFailure(customerInfoResult.getExceptionCode());
                    if (Api.reLoginErrorCode.equalsIgnoreCase(customerInfoResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(customerInfoResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(customerInfoResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(customerInfoResult.getExceptionCode())) {
                        customerInfoPresenter.onReLogin(customerInfoResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                customerInfoPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                customerInfoPresenter.onRequestFinish();
            }
        });
    }

    /**
     * Loads orders waiting for dispatch, always the first page of at most 50. pageIndex 1 and
     * pageSize 50 are fixed ints added with addParameter. Results use the
     * WaitPayOrderListPresenter callbacks, the same ones as getWaitingPayOrderListAction, so a
     * presenter given to both cannot tell from a callback which list it received.
     */
    public static void getWaitingSendOrderListAction(String cookieInfo, String customerId, String pageIndex, final WaitPayOrderListPresenter waitSendOrderListPresenter) {

        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/ghl_waitDispatchOrder/c_getWaitDispatchList.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);
        requestParams.addParameter("pageIndex",1);
        requestParams.addParameter("pageSize",50);

        waitSendOrderListPresenter.onRequestStart();

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("json",s);
                QueryResult<List<OrderDetailInfo>> getWaitSendOrderResult= new Gson().fromJson(s, new TypeToken<QueryResult<List<OrderDetailInfo>>>(){}.getType());
                if (getWaitSendOrderResult.isSuccess()){
                    waitSendOrderListPresenter.onWaitPayOrderListRequestSuccess(getWaitSendOrderResult.getResult());
                }else {
                    waitSendOrderListPresenter.onWaitPayOrderListRequestFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(getWaitSendOrderResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(getWaitSendOrderResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(getWaitSendOrderResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(getWaitSendOrderResult.getExceptionCode())) {
                        waitSendOrderListPresenter.onReLogin(getWaitSendOrderResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Errors and cancellations are logged with their toString text. Only an error
                // reaches the presenter; a cancellation is just logged, and onFinished still runs.
                Log.v("onError",throwable.toString());
                waitSendOrderListPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.v("onCancelled",e.toString());
            }

            @Override
            public void onFinished() {
                waitSendOrderListPresenter.onRequestFinish();
            }
        });
    }

    /**
     * Loads orders waiting for payment with the same fixed first page of up to 50 as the dispatch
     * list. The caller's pageIndex argument does not change what is requested.
     */
    public static void getWaitingPayOrderListAction(String cookieInfo, String customerId, String pageIndex, final WaitPayOrderListPresenter waitPayOrderListPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/waitPayOrder/c_getWaitPayOrderList.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);
        requestParams.addParameter("pageIndex",1);
        requestParams.addParameter("pageSize",50);

        waitPayOrderListPresenter.onRequestStart();

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("json",s);
                // The body is logged in full under json before parsing, which helps when a list
                // arrives empty or malformed.
                QueryResult<List<OrderDetailInfo>> getWaitPayOrderResult= new Gson().fromJson(s, new TypeToken<QueryResult<List<OrderDetailInfo>>>(){}.getType());
                if (getWaitPayOrderResult.isSuccess()){
                    waitPayOrderListPresenter.onWaitPayOrderListRequestSuccess(getWaitPayOrderResult.getResult());
                }else {
                    waitPayOrderListPresenter.onWaitPayOrderListRequestFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(getWaitPayOrderResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(getWaitPayOrderResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(getWaitPayOrderResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(getWaitPayOrderResult.getExceptionCode())) {
                        waitPayOrderListPresenter.onReLogin(getWaitPayOrderResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.v("onError",throwable.toString());
                waitPayOrderListPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.v("onCancelled",e.toString());
            }

            @Override
            public void onFinished() {
                waitPayOrderListPresenter.onRequestFinish();
            }
        });

    }

    /**
     * Lists the coupons the customer can apply to one specific order, parsed as an ArrayList of
     * CouponInfo. The order id lets the server judge each coupon against that order, unlike
     * getUsableCouponInfoListAction, which sends a price instead.
     */
    public static void getUsableCouponInfoListByOrderIdAction(String cookieInfo, String customerId, String orderId, final UsableCouponListByOrderIdPresenter usableCouponListByOrderIdPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/coupon/c_usableCouponListByOrderId.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("orderId",orderId);
        requestParams.addBodyParameter("customerId",customerId);
        usableCouponListByOrderIdPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<ArrayList<CouponInfo>> useableOrderIdCouponListResult=new Gson().fromJson(s,new TypeToken<QueryResult<ArrayList<CouponInfo>>>(){}.getType());
                if (useableOrderIdCouponListResult.isSuccess()){
                    usableCouponListByOrderIdPresenter.onUsableCouponByOrderIdRequestSuccess(useableOrderIdCouponListResult.getResult());
                }else {
                    usableCouponListByOrderIdPresenter.onUsableCouponByOrderIdRequestFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(useableOrderIdCouponListResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(useableOrderIdCouponListResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(useableOrderIdCouponListResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(useableOrderIdCouponListResult.getExceptionCode())) {
                        usableCouponListByOrderIdPresenter.onReLogin(useableOrderIdCouponListResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                usableCouponListByOrderIdPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                usableCouponListByOrderIdPresenter.onRequestFinish();
            }
        });

    }

    /**
     * Pays an order from the wallet, sending the order, customer and coupon id as given. Nothing
     * from a successful answer is read, so the presenter must reload the order to see its paid
     * state, and a failure passes the exception code for a specific message.
     */
    public static void checkWalletPayEnvironment(String cookieInfo, String customerId, String orderId, String couponId, final WalletPayOrderPresenter walletPayOrderPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/orderPay/c_orderWalletPay.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("orderId",orderId);
        requestParams.addBodyParameter("customerId",customerId);
        requestParams.addBodyParameter("couponId",couponId);
        walletPayOrderPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<String> walletPayOrderResult=new Gson().fromJson(s,new TypeToken<QueryResult<String>>(){}.getType());
                if (walletPayOrderResult.isSuccess()){
                    walletPayOrderPresenter.onWalletPayOrderSuccess();
                }else {
                    walletPayOrderPresenter.onWalletPayOrderFailure(walletPayOrderResult.getExceptionCode());
                    if (Api.reLoginErrorCode.equalsIgnoreCase(walletPayOrderResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(walletPayOrderResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(walletPayOrderResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(walletPayOrderResult.getExceptionCode())) {
                        walletPayOrderPresenter.onReLogin(walletPayOrderResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                walletPayOrderPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                walletPayOrderPresenter.onRequestFinish();
            }
        });

    }

    /**
     * Requests WeChat payment parameters for an order, with an optional coupon id passed through
     * as given. The whole GetPreParIdInfo goes to the presenter. The Alipay variant below passes
     * only getPayInfo from the same type.
     */
    public static void checkWeChatEnvironment(String cookieInfo, String customerId, String orderId, String couponId, final WeChatPrePayPresenter weChatPrePayPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/pay/c_wechatPayOrder.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("orderId",orderId);
        requestParams.addBodyParameter("customerId",customerId);
        requestParams.addBodyParameter("couponId",couponId);

        weChatPrePayPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<GetPreParIdInfo> weChatPrePayResult=new Gson().fromJson(s,new TypeToken<QueryResult<GetPreParIdInfo>>(){}.getType());
                if (weChatPrePayResult.isSuccess()){
                    weChatPrePayPresenter.onWeChatPrePaySuccess(weChatPrePayResult.getResult());
                }else {
                    weChatPrePayPresenter.onWeChatPrePayFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(weChatPrePayResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(weChatPrePayResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(weChatPrePayResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(weChatPrePayResult.getExceptionCode())) {
                        weChatPrePayPresenter.onReLogin(weChatPrePayResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                weChatPrePayPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                weChatPrePayPresenter.onRequestFinish();
            }
        });

    }

    /**
     * Requests Alipay payment data for an order. On success only the pay-info string from
     * GetPreParIdInfo is handed on, so any other field in that answer is dropped here.
     */
    public static void checkAliPayEnvironment(String cookieInfo, String customerId, String orderId, String couponId, final AliPrePayPresenter aliPrePayPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/pay/c_aliPayOrder.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("orderId",orderId);
        requestParams.addBodyParameter("customerId",customerId);
        requestParams.addBodyParameter("couponId",couponId);
        aliPrePayPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<GetPreParIdInfo> aliPrePayResult=new Gson().fromJson(s,new TypeToken<QueryResult<GetPreParIdInfo>>(){}.getType());
                if (aliPrePayResult.isSuccess()){
                    // getResult is dereferenced directly. A successful answer is expected to
                    // include the payload for getPayInfo to be read.
                    aliPrePayPresenter.onAliPrePaySuccess(aliPrePayResult.getResult().getPayInfo());
                }else {
                    aliPrePayPresenter.onAliPrePayFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(aliPrePayResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(aliPrePayResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(aliPrePayResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(aliPrePayResult.getExceptionCode())) {
                        aliPrePayPresenter.onReLogin(aliPrePayResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                aliPrePayPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                aliPrePayPresenter.onRequestFinish();
            }
        });

    }

    /**
     * Reads the balance and details of one wallet account by id and passes the WalletAccount on. A
     * failure carries the exception code.
     */
    public static void getCoustomeWalletBalanceAction(String cookie, String walletAccountId, final WalletBalancePresenter walletBalancePresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/walletAccount/c_getWalletInfo.json");
        requestParams.addHeader("cookie",cookie);
        requestParams.addBodyParameter("walletAccountId",walletAccountId);
        walletBalancePresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<WalletAccount> walletBalanceResult=new Gson().fromJson(s,new TypeToken<QueryResult<WalletAccount>>(){}.getType());
                if (walletBalanceResult.isSuccess()){
                    walletBalancePresenter.onWalletBalanceRequestSuccess(walletBalanceResult.getResult());
                }else {
                    walletBalancePresenter.onWalletBalanceRequestFailure(walletBalanceResult.getExceptionCode());
                    if (Api.reLoginErrorCode.equalsIgnoreCase(walletBalanceResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(walletBalanceResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(walletBalanceResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(walletBalanceResult.getExceptionCode())) {
                        walletBalancePresenter.onReLogin(walletBalanceResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                walletBalancePresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                walletBalancePresenter.onRequestFinish();
            }
        });

    }

    /**
     * Requests Alipay payment data for an amount tied to the customer rather than to an order.
     * networkPaymentAmount is the string the caller formats, sent unchanged. It reports through
     * the same AliPrePayPresenter as order payment, so both flows end in onAliPrePaySuccess with a
     * pay-info string.
     */
    public static void checkWalletAliPayEnvironment(String cookieInfo, String customerId, String totalMoney, final AliPrePayPresenter aliPrePayPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/pay/c_aliPay.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);
        requestParams.addBodyParameter("networkPaymentAmount",totalMoney);
        aliPrePayPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<GetPreParIdInfo> aliPrePayResult=new Gson().fromJson(s,new TypeToken<QueryResult<GetPreParIdInfo>>(){}.getType());
                if (aliPrePayResult.isSuccess()){
                    aliPrePayPresenter.onAliPrePaySuccess(aliPrePayResult.getResult().getPayInfo());
                }else {
                    aliPrePayPresenter.onAliPrePayFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(aliPrePayResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(aliPrePayResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(aliPrePayResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(aliPrePayResult.getExceptionCode())) {
                        aliPrePayPresenter.onReLogin(aliPrePayResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                aliPrePayPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                aliPrePayPresenter.onRequestFinish();
            }
        });
    }

    /**
     * The WeChat counterpart of checkWalletAliPayEnvironment. It sends customer id and amount
     * instead of order and coupon, and hands the full GetPreParIdInfo to the same callbacks used
     * by order payment.
     */
    public static void checkWalletWeChatEnvironment(String cookieInfo, String customerId, String totalMoney, final WeChatPrePayPresenter weChatPrePayPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/pay/c_wechatPay.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);
        requestParams.addBodyParameter("networkPaymentAmount",totalMoney);

        weChatPrePayPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<GetPreParIdInfo> weChatPrePayResult=new Gson().fromJson(s,new TypeToken<QueryResult<GetPreParIdInfo>>(){}.getType());
                if (weChatPrePayResult.isSuccess()){
                    weChatPrePayPresenter.onWeChatPrePaySuccess(weChatPrePayResult.getResult());
                }else {
                    weChatPrePayPresenter.onWeChatPrePayFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(weChatPrePayResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(weChatPrePayResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(weChatPrePayResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(weChatPrePayResult.getExceptionCode())) {
                        weChatPrePayPresenter.onReLogin(weChatPrePayResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                weChatPrePayPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                weChatPrePayPresenter.onRequestFinish();
            }
        });
    }

    /**
     * Loads the list of car types a customer can book, sending only the cookie. The list is
     * logged, parsed into CarTypeInfo objects and passed on; a failure carries the exception code.
     */
    public static void getServiceCarInfoAction(String cookieInfo, final ServiceCarInfoPresenter serviceCarInfoPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/carType/c_getCarTypeList.json");
        requestParams.addHeader("cookie",cookieInfo);
        serviceCarInfoPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("json",s);
                QueryResult<List<CarTypeInfo>> carTypeResult=new Gson().fromJson(s,new TypeToken<QueryResult<List<CarTypeInfo>>>(){}.getType());
                if (carTypeResult.isSuccess()){
                    serviceCarInfoPresenter.onServiceCarInfoRequestSuccess(carTypeResult.getResult());
                }else {
                    serviceCarInfoPresenter.onServiceCarInfoRequestFailure(carTypeResult.getExceptionCode());
                    if (Api.reLoginErrorCode.equalsIgnoreCase(carTypeResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(carTypeResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(carTypeResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(carTypeResult.getExceptionCode())) {
                        serviceCarInfoPresenter.onReLogin(carTypeResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                serviceCarInfoPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                serviceCarInfoPresenter.onRequestFinish();
            }
        });
    }

    /**
     * Submits a new order built from an OrderDetailInfo the caller has filled in, plus a separate
     * end time. Numeric fields are turned into text with String.valueOf. For example, a latitude
     * of 31.25 is sent as "31.25" and an expected distance keeps whatever unit the object holds.
     */
    public static void getSubmitOrderAction(String cookieInfo, final OrderDetailInfo orderInfo, final SubmitOrderPresenter submitOrderPresenter, String useCarEndTime) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/ghl_waitDispatchOrder/c_saveOrder.json");
        requestParams.addHeader("cookie",cookieInfo);
        // TextUtils.isEmpty is true for null or "". An empty target is sent as it is, so no "()"
        // is added to an order without a destination. A non-empty target gets its detail appended
        // in parentheses: "Station" with detail "Gate 3" becomes "Station(Gate 3)".
        if (TextUtils.isEmpty(orderInfo.getOrderTargetAddress())){
            requestParams.addBodyParameter("orderTargetAddress",orderInfo.getOrderTargetAddress());
        }else {
            requestParams.addBodyParameter("orderTargetAddress",orderInfo.getOrderTargetAddress()+"("+orderInfo.getOrderTargetAddressDetail()+")");
        }
        requestParams.addBodyParameter("passengerName",orderInfo.getPassengerName());
        requestParams.addBodyParameter("passengerPhone",orderInfo.getPassengerPhone());
        requestParams.addBodyParameter("passengerMessage",orderInfo.getPassengerMessage());
        requestParams.addBodyParameter("walletAccountId",orderInfo.getWalletAccountId());
        requestParams.addBodyParameter("orderType",orderInfo.getOrderType());
        requestParams.addBodyParameter("customerId",orderInfo.getCustomerId());
        requestParams.addBodyParameter("couponId",orderInfo.getCouponId());
        requestParams.addBodyParameter("orderBeginAddressLatitude",String.valueOf(orderInfo.getOrderBeginAddressLatitude()));
        requestParams.addBodyParameter("orderBeginAddressLongitude",String.valueOf(orderInfo.getOrderBeginAddressLongitude()));
        // The begin address is always combined with its detail in the same "address(detail)" form.
        // There is no emptiness check here, so the begin address is expected to be set.
        requestParams.addBodyParameter("orderBeginAddress",orderInfo.getOrderBeginAddress()+"("+orderInfo.getOrderBeginAddressDetail()+")");
        requestParams.addBodyParameter("orderTargetAddressLatitude",String.valueOf(orderInfo.getOrderTargetAddressLatitude()));
        requestParams.addBodyParameter("orderTargetAddressLongitude",String.valueOf(orderInfo.getOrderTargetAddressLongitude()));
        requestParams.addBodyParameter("orderCarTypeId",orderInfo.getOrderCarTypeId());
        requestParams.addBodyParameter("orderCarTypeName",orderInfo.getOrderCarTypeName());

        // Expected distance, duration and cost come from the caller's object. The server receives
        // whatever estimate was stored there, for example one fetched earlier through
        // getExpectCostAction.
        requestParams.addBodyParameter("expectDistance",String.valueOf(orderInfo.getExpectDistance()));
        requestParams.addBodyParameter("expectDurationTime",String.valueOf(orderInfo.getExpectDurationTime()));
        requestParams.addBodyParameter("expectCost",String.valueOf(orderInfo.getExpectCost()));
        requestParams.addBodyParameter("flightNumber",orderInfo.getFlightNumber());

        requestParams.addBodyParameter("useCarTime",orderInfo.getUseCarTime());
        //添加包车时间
        requestParams.addBodyParameter("useCarEndTime",useCarEndTime);

        submitOrderPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("getSubmitOrderAction",s);
                QueryResult<OrderDetailInfo> submitOrderResult=new Gson().fromJson(s,new TypeToken<QueryResult<OrderDetailInfo>>(){}.getType());
                if (submitOrderResult.isSuccess()){
                    // From the server's answer only the new order id is used. The presenter also
                    // gets back the same orderInfo the caller sent, which the callback can reach
                    // because the parameter is final.
                    submitOrderPresenter.onSubmitOrderSuccess(submitOrderResult.getResult().getOrderId(),orderInfo);
                }else {
                    submitOrderPresenter.onSubmitOrderFailure(submitOrderResult.getExceptionCode());
                    if (Api.reLoginErrorCode.equalsIgnoreCase(submitOrderResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(submitOrderResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(submitOrderResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(submitOrderResult.getExceptionCode())) {
                        submitOrderPresenter.onReLogin(submitOrderResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.v("onError",throwable.toString());
                submitOrderPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                submitOrderPresenter.onRequestFinish();
            }
        });
    }




    /**
     * Asks for an estimated price between two points for an order type and car type. The
     * coordinates arrive as ints and are sent as decimal text, so 31 becomes "31". Whatever scale
     * the caller uses reaches the server unchanged.
     */
    public static void getExpectCostAction(String cookieInfo, int orderBeginAddressLatitude, int orderBeginAddressLongitude, int orderTargetAddressLatitude, int orderTargetAddressLongitude, String orderType, String chooseCarTypeId, final ExpectCostPresenter expectCostPresenter) {
        Log.v("json","getExpectCostAction begin");
        RequestParams requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/ghl_waitDispatchOrder/c_getExpectCost.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("orderBeginAddressLatitude",String.valueOf(orderBeginAddressLatitude));
        requestParams.addBodyParameter("orderBeginAddressLongitude",String.valueOf(orderBeginAddressLongitude));
        requestParams.addBodyParameter("orderTargetAddressLatitude",String.valueOf(orderTargetAddressLatitude));
        requestParams.addBodyParameter("orderTargetAddressLongitude",String.valueOf(orderTargetAddressLongitude));
        requestParams.addBodyParameter("orderType",orderType);
        requestParams.addBodyParameter("orderCarTypeId",chooseCarTypeId);
        expectCostPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("expectjson",s);
                // The estimate comes back as an OrderDetailInfo, and the whole object goes to the
                // presenter, which may read cost and other expected values from it.
                QueryResult<OrderDetailInfo> expectCostResult=new Gson().fromJson(s,new TypeToken<QueryResult<OrderDetailInfo>>(){}.getType());
                if (expectCostResult.isSuccess()){
                    expectCostPresenter.onExpectCostRequestSuccess(expectCostResult.getResult());
                }else {
                    expectCostPresenter.onExpectCostRequestFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(expectCostResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(expectCostResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(expectCostResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(expectCostResult.getExceptionCode())) {
                        expectCostPresenter.onReLogin(expectCostResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                expectCostPresenter.onRequestError();
                Log.v("expectjson",throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.v("expectjson",e.toString());
            }

            @Override
            public void onFinished() {
                // Finish is reported before the trailing log line. Both happen for success, error
                // and cancellation, since xUtils always runs onFinished.
                expectCostPresenter.onRequestFinish();
                Log.v("expectjson","finish");
            }
        });
    }

    /**
     * Lists coupons usable against a price. totalPrice is an int sent as realCost, for example 120
     * becomes "120". The unit is whatever the caller uses; this method does no conversion.
     */
    public static void getUsableCouponInfoListAction(String cookieInfo, String customerId, int totalPrice, final UsableCouponListPresenter usableCouponListPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/coupon/c_usableCouponList.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);
        requestParams.addBodyParameter("realCost",String.valueOf(totalPrice));
        usableCouponListPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<ArrayList<CouponInfo>> useableCouponListResult=new Gson().fromJson(s,new TypeToken<QueryResult<ArrayList<CouponInfo>>>(){}.getType());
                if (useableCouponListResult.isSuccess()){
                    usableCouponListPresenter.onUsableCouponRequestSuccess(useableCouponListResult.getResult());
                }else {
                    usableCouponListPresenter.onUsableCouponRequestFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(useableCouponListResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(useableCouponListResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(useableCouponListResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(useableCouponListResult.getExceptionCode())) {
                        usableCouponListPresenter.onReLogin(useableCouponListResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                usableCouponListPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                usableCouponListPresenter.onRequestFinish();
            }
        });
    }

    /**
     * Asks the server to dispatch an existing order again and returns the refreshed
     * OrderDetailInfo on success. No start or finish callbacks are made.
     */
    public static void getResendOrderAction(String cookieInfo, String orderId, final DispatchOrderPresenter dispatchOrderPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/waitDispatchOrder/c_callCar.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("orderId",orderId);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<OrderDetailInfo> dispatchOrderResult=new Gson().fromJson(s,new TypeToken<QueryResult<OrderDetailInfo>>(){}.getType());
                // An unsuccessful answer produces a callback only when its code is a re-login
                // code. Any other refusal, and any cancellation, reaches the presenter not at all,
                // while transport errors still go to onRequestError.
                if (dispatchOrderResult.isSuccess()){
                    dispatchOrderPresenter.onDispatchOrderSuccess(dispatchOrderResult.getResult());
                }else if (Api.reLoginErrorCode.equalsIgnoreCase(dispatchOrderResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(dispatchOrderResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(dispatchOrderResult.getExceptionCode())
                        || Api.reLoginErrorCode04.equalsIgnoreCase(dispatchOrderResult.getExceptionCode())) {
                    dispatchOrderPresenter.onReLogin(dispatchOrderResult.getExceptionCode());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                dispatchOrderPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Loads one page of the customer's finished orders, with pageIndex passed through. The list is
     * logged and parsed into OrderDetailInfo objects, and a failure carries the exception code.
     */
    public static void getFinishOrderListAction(String cookieInfo, String customerId, String pageIndex, final HistoryOrderPresenter historyOrderPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/finishOrder/c_getHistoryOrderList.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("pageIndex",pageIndex);
        requestParams.addBodyParameter("customerId",customerId);
        historyOrderPresenter.onRequestStart();

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("json",s);
                QueryResult<List<OrderDetailInfo>> finishOrderResult= new Gson().fromJson(s, new TypeToken<QueryResult<List<OrderDetailInfo>>>(){}.getType());
                if (finishOrderResult.isSuccess()){
                    historyOrderPresenter.onHistoryOrderRequestSuccess(finishOrderResult.getResult());
                }else {
                    historyOrderPresenter.onHistoryOrderRequestFailure(finishOrderResult.getExceptionCode());
                    if (Api.reLoginErrorCode.equalsIgnoreCase(finishOrderResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(finishOrderResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(finishOrderResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(finishOrderResult.getExceptionCode())) {
                        historyOrderPresenter.onReLogin(finishOrderResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                historyOrderPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                historyOrderPresenter.onRequestFinish();
            }
        });
    }

    /**
     * Loads one page of coupons the customer can still use. The next method uses the same
     * CouponListPresenter callbacks for unusable coupons, so a presenter shared by both lists must
     * remember which request it made.
     */
    public static void getCanUseCouponListAction(String cookieInfo, String customerId, String pageIndex, final CouponListPresenter couponListPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/coupon/c_useableCouponList.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addParameter("customerId",customerId);
        requestParams.addParameter("pageIndex",pageIndex);
        couponListPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<List<CouponInfo>> couponInfoListResult=new Gson().fromJson(s,new TypeToken<QueryResult<List<CouponInfo>>>(){}.getType());
                if (couponInfoListResult.isSuccess()){
                    couponListPresenter.onCouponListRequestSuccess(couponInfoListResult.getResult());
                }else {
                    couponListPresenter.onCouponListRequestFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(couponInfoListResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(couponInfoListResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(couponInfoListResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(couponInfoListResult.getExceptionCode())) {
                        couponListPresenter.onReLogin(couponInfoListResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                couponListPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                couponListPresenter.onRequestFinish();
            }
        });
    }




    /**
     * Same request shape as the usable-coupon list, pointed at the endpoint for coupons that can
     * no longer be used. Results, failures and re-login go through identical callbacks.
     */
    public static void getNotCanUseCouponListAction(String cookieInfo, String customerId, String pageIndex, final CouponListPresenter couponListPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/coupon/c_unuseableCouponList.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addParameter("customerId",customerId);
        requestParams.addParameter("pageIndex",pageIndex);
        couponListPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<List<CouponInfo>> couponInfoListResult=new Gson().fromJson(s,new TypeToken<QueryResult<List<CouponInfo>>>(){}.getType());
                if (couponInfoListResult.isSuccess()){
                    couponListPresenter.onCouponListRequestSuccess(couponInfoListResult.getResult());
                }else {
                    couponListPresenter.onCouponListRequestFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(couponInfoListResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(couponInfoListResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(couponInfoListResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(couponInfoListResult.getExceptionCode())) {
                        couponListPresenter.onReLogin(couponInfoListResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                couponListPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                couponListPresenter.onRequestFinish();
            }
        });
    }

    /**
     * Loads one order's detail from one of two endpoints. posiontion 0 picks the wait-dispatch
     * detail and any other value, such as 1 or 5, picks the wait-pay detail. Both answers are
     * parsed as OrderDetailInfo and reported through the HistoryOrderDetailPresenter callbacks
     * shared with getOrderDetailAction.
     */
    public static void getWaitPayOrderDetailAction(String cookieInfo, String orderId, final HistoryOrderDetailPresenter waitPayOrderDetailPresenter, int posiontion) {
        RequestParams requestParams;
        String url;
        if(posiontion==0){
            url="https://203.0.113.1:8102/touring-car-core-interface/ghl_waitDispatchOrder/c_getWaitDispatchOrderDetails.json";
        }else {
            url="https://203.0.113.1:8102/touring-car-core-interface/waitPayOrder/c_getWaitPayOrderDetail.json";
        }
        requestParams=new RequestParams(url);
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("orderId",orderId);
        waitPayOrderDetailPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("json",s);
                QueryResult<OrderDetailInfo> orderDetailResult=new Gson().fromJson(s,new TypeToken<QueryResult<OrderDetailInfo>>(){}.getType());

                if (orderDetailResult.isSuccess()){
                    waitPayOrderDetailPresenter.onHistoryOrderDetailRequestSuccess(orderDetailResult.getResult());
                }else {
                    waitPayOrderDetailPresenter.onHistoryOrderDetailRequestFailure(orderDetailResult.getExceptionCode());
                    if (Api.reLoginErrorCode.equalsIgnoreCase(orderDetailResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(orderDetailResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(orderDetailResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(orderDetailResult.getExceptionCode())) {
                        waitPayOrderDetailPresenter.onReLogin(orderDetailResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                waitPayOrderDetailPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                waitPayOrderDetailPresenter.onRequestFinish();
            }
        });
    }

    /**
     * Lists the wallet accounts linked to the customer as an ArrayList of WalletAccount. One of
     * their ids is what the wallet balance and wallet record calls take as walletAccountId.
     */
    public static void getBusinessAccountAction(String cookieInfo, String customerId, final WalletAccountPresenter walletAccountPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/walletAccount/c_getWalletList.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);
        walletAccountPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<ArrayList<WalletAccount>> walletAccountResult=new Gson().fromJson(s,new TypeToken<QueryResult<ArrayList<WalletAccount>>>(){}.getType());
                if (walletAccountResult.isSuccess()){
                    walletAccountPresenter.onWalletAccountRequestSuccess(walletAccountResult.getResult());
                }else {
                    walletAccountPresenter.onWalletAccountRequestFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(walletAccountResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(walletAccountResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(walletAccountResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(walletAccountResult.getExceptionCode())) {
                        walletAccountPresenter.onReLogin(walletAccountResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                walletAccountPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }


            @Override
            public void onFinished() {
                walletAccountPresenter.onRequestFinish();
            }
        });
    }

    /**
     * Loads flight numbers from the customer's past orders. They come back as a list of
     * OrderDetailInfo, so the presenter reads the flight number from each order object rather than
     * from a list of strings.
     */
    public static void getPlaneNumberHistoryAction(String cookieInfo, String customerId, final HistoryPlaneNumberPresenter historyPlaneNumberPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/finishOrder/c_getHistoryFlightNumber.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);
        historyPlaneNumberPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<List<OrderDetailInfo>> historyPlaneNumberResult=new Gson().fromJson(s,new TypeToken<QueryResult<List<OrderDetailInfo>>>(){}.getType());
                if (historyPlaneNumberResult.isSuccess()){
                    historyPlaneNumberPresenter.onHistoryPlaneNumberRequestSuccess(historyPlaneNumberResult.getResult());
                }else {
                    historyPlaneNumberPresenter.onHistoryPlaneNumberRequestFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(historyPlaneNumberResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(historyPlaneNumberResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(historyPlaneNumberResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(historyPlaneNumberResult.getExceptionCode())) {
                        historyPlaneNumberPresenter.onReLogin(historyPlaneNumberResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                historyPlaneNumberPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                historyPlaneNumberPresenter.onRequestFinish();
            }
        });
    }


    /**
     * Adds a driver to the customer's saved drivers. The answer carries no data; only success or
     * an argument-free failure is reported, then the usual re-login check.
     */
    public static void collectionDriverAction(String cookieInfo, String customerId, String driverId, final CollectionDriverPresenter collectionDriverPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/customerStoreDriver/c_store.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);
        requestParams.addBodyParameter("driverId",driverId);
        collectionDriverPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<String> collectionDriverResult=new Gson().fromJson(s,new TypeToken<QueryResult<String>>(){}.getType());
                if (collectionDriverResult.isSuccess()){
                    collectionDriverPresenter.onCollectionDriverSuccess();
                }else {
                    collectionDriverPresenter.onCollectionDriverFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(collectionDriverResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(collectionDriverResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(collectionDriverResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(collectionDriverResult.getExceptionCode())) {
                        collectionDriverPresenter.onReLogin(collectionDriverResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                collectionDriverPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                collectionDriverPresenter.onRequestFinish();
            }
        });
    }

    /**
     * Removes a driver from the saved list. As with deleteMessageAction, the caller's list
     * position is captured and returned unchanged on success so the matching row can be removed
     * without reloading.
     */
    public static void cancelCollectionDriverAction(String cookieInfo, String customerId, String driverId, final int position, final CancelCollectionDriverPresenter cancelCollectionDriverPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/customerStoreDriver/c_deleteStore.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);
        requestParams.addBodyParameter("driverId",driverId);
        cancelCollectionDriverPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<String> cancelCollecionDriverResult=new Gson().fromJson(s,new TypeToken<QueryResult<String>>(){}.getType());
                if (cancelCollecionDriverResult.isSuccess()){
                    cancelCollectionDriverPresenter.onCancelCollectionDriverSuccess(position);
                }else {
                    cancelCollectionDriverPresenter.onCancelCollectionDriverFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(cancelCollecionDriverResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(cancelCollecionDriverResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(cancelCollecionDriverResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(cancelCollecionDriverResult.getExceptionCode())) {
                        cancelCollectionDriverPresenter.onReLogin(cancelCollecionDriverResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                cancelCollectionDriverPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                cancelCollectionDriverPresenter.onRequestFinish();
            }
        });
    }
    /**
     * Loads the saved drivers, always page "1" with up to "50" entries, as fixed strings. Entries
     * are parsed as OrderDetailInfo, so each driver is read from order-shaped objects.
     */
    public static void getCollectionDriverList(String cookieInfo, String customerId, final CollectionDriverListPresenter collectionDriverListPresenter) {
        RequestParams requestParams;
        requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/customerStoreDriver/c_getCustomerStoreDriverListPage.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);
        requestParams.addBodyParameter("pageIndex","1");
        requestParams.addBodyParameter("pageSize","50");
        collectionDriverListPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                QueryResult<List<OrderDetailInfo>> collectionDriverListResult=new Gson().fromJson(s,new TypeToken<QueryResult<List<OrderDetailInfo>>>(){}.getType());
                if (collectionDriverListResult.isSuccess()){
                    collectionDriverListPresenter.onCollectionDriverListSuccess(collectionDriverListResult.getResult());
                }else {
                    collectionDriverListPresenter.onCollectionDriverListFailure();
                    if (Api.reLoginErrorCode.equalsIgnoreCase(collectionDriverListResult.getExceptionCode()) || Api.reLoginErrorCode02.equalsIgnoreCase(collectionDriverListResult.getExceptionCode())|| Api.reLoginErrorCode03.equalsIgnoreCase(collectionDriverListResult.getExceptionCode())
                            || Api.reLoginErrorCode04.equalsIgnoreCase(collectionDriverListResult.getExceptionCode())) {
                        collectionDriverListPresenter.onReLogin(collectionDriverListResult.getExceptionCode());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                collectionDriverListPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                collectionDriverListPresenter.onRequestFinish();
            }
        });
    }
    /**
     * Submits a passenger booking request made of many plain strings plus two ints. tag and
     * carAmountMessage are added with addParameter as ints, while the rest go in as body strings.
     */
    public static void bookingCarToServer(int tag, String cookieInfo, String customerId, String companyName, String passengerName, String passengerPhoneNu, String beginTimeMessage, String endTimeMessage, String beginAddressMessage, String endAddressMessage, String carBrandId, String carTypeId, String commentMessage, int carAmountMessage, final BookingCarPresenter bookingCarPresenter){
        RequestParams requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/passengerOrder/c_savePassengerOrder.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("customerId",customerId);
        requestParams.addParameter("tag",tag);
        requestParams.addBodyParameter("companyName",companyName);
        requestParams.addBodyParameter("passengerName",passengerName);
        requestParams.addBodyParameter("passengerPhoneNu",passengerPhoneNu);
        requestParams.addBodyParameter("beginTimeMessage",beginTimeMessage);
        requestParams.addBodyParameter("endTimeMessage",endTimeMessage);
        requestParams.addBodyParameter("beginAddressMessage",beginAddressMessage);
        requestParams.addBodyParameter("endAddressMessage",endAddressMessage);
        requestParams.addBodyParameter("carTypeId",carTypeId);
        requestParams.addBodyParameter("carBrandId",carBrandId);
        requestParams.addBodyParameter("commentMessage",commentMessage);
        requestParams.addParameter("carAmountMessage",carAmountMessage);
        // The full parameter set is logged before sending, which lets the fields be checked when a
        // booking is rejected.
        Log.v("chuandicanshu",requestParams.toString());
        bookingCarPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The raw response string is handed over without Gson parsing or a re-login check.
                // Judging success and reading any error code is up to the presenter.
                bookingCarPresenter.bookingCarResultFromServer(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                bookingCarPresenter.onRequestError();
                Log.v("gotoerr",throwable.toString());

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                bookingCarPresenter.onRequestFinish();

            }
        });
    }
    /**
     * Loads the car model list for the booking form and hands the raw JSON to the presenter for
     * parsing. It shares BookingCarPresenter with the brand list below, so each request makes its
     * own pair of start and finish calls on the same presenter.
     */
    public static void getCarTypeMessage(String cookieInfo, final BookingCarPresenter bookingCarPresenter){
        RequestParams requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/carModels/c_getCarModelsList.json");
        requestParams.addHeader("cookie",cookieInfo);
        bookingCarPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                bookingCarPresenter.getCarTypeMessage(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                bookingCarPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                bookingCarPresenter.onRequestFinish();

            }
        });
    }
    /**
     * Loads the car brand list and passes the raw JSON string to the presenter unparsed. If it
     * runs alongside getCarTypeMessage, the start and finish calls from the two requests
     * interleave on that presenter.
     */
    public static void getCarBrandMessage(String cookieInfo, final BookingCarPresenter bookingCarPresenter){
        RequestParams requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/carBrand/c_getCarBrandList.json");
        requestParams.addHeader("cookie",cookieInfo);
        bookingCarPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                bookingCarPresenter.getCarBrandMessage(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                bookingCarPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                bookingCarPresenter.onRequestFinish();

            }
        });
    }

    /**
     * Fetches one booking record's detail by recordId and passes the raw body to the presenter's
     * bookingOrderDetailPresenter method for parsing. There is no re-login handling here.
     */
    public static void getBookingOrderDetail(String cookieInfo, String recordId, final BookingOrderDetailPresenter bookingOrderDetailPresenter){
        RequestParams requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/passengerOrder/c_getPassengerOrderDetails.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addBodyParameter("recordId",recordId);
        bookingOrderDetailPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                bookingOrderDetailPresenter.bookingOrderDetailPresenter(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                bookingOrderDetailPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                bookingOrderDetailPresenter.onRequestFinish();

            }
        });
    }
    public static void i(String tag, String msg){ //信息太长,分段打印
        // Splits a long message into Log.i calls of at most 2001 minus the tag length characters.
        // With the tag "aaJson" (6 characters) each chunk is 1995 characters, so a 4000-character
        // message prints as 1995, 1995 and a final 10.
        int max_str_length = 2001 - tag.length();
        // Each pass logs the head and keeps the tail. An empty or short message skips the loop and
        // is logged once by the final call.
        while (msg.length() > max_str_length) {
            Log.i(tag, msg.substring(0, max_str_length));
            msg = msg.substring(max_str_length);
        }
        //剩余部分
        Log.i(tag, msg);
    }

    /**
     * Loads commuter routes and route orders for the customer, with type sent as an int. The raw
     * body goes to the presenter without parsing, and an error passes the throwable's text to the
     * failure callback instead of calling onRequestError.
     */
    public static void getCommutingBusMessage(String cookieInfo, String customerId, int type,final CommutingBusMessagePresenter commutingBusMessagePresenter){
        RequestParams requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/commuterCar/c_getRouteAndRouteOrderList.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addParameter("customerId",customerId);
        requestParams.addParameter("type",type);
        commutingBusMessagePresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The body can exceed what one log line shows, so it goes through the chunking
                // logger above before being handed on.
                i("aaJson",s);
                commutingBusMessagePresenter.onCommutingBusMesRequestSuccess(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                commutingBusMessagePresenter.onCommutingBusMesRequestFailure(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                commutingBusMessagePresenter.onRequestFinish();
            }
        });
    }

    /**
     * Books a seat at one station on a scheduled commuter bus order. groupPosition and
     * childPosition are captured and returned with the raw answer, so the presenter can update the
     * matching entry in a two-level list without searching for it.
     */
    public static void toBookingCommutingBus(String cookieInfo, String scheduledBusOrderId, String customerId, String stationId, final int  groupPosition, final int childPosition, final CommutingBusMessagePresenter commutingBusMessagePresenter){
        RequestParams requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/commuterCar/c_myOnCar.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addParameter("customerId",customerId);
        requestParams.addParameter("scheduledBusOrderId",scheduledBusOrderId);
        requestParams.addParameter("stationId",stationId);
        Log.v("param",requestParams.toString());
        commutingBusMessagePresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("ajosn",s);
                commutingBusMessagePresenter.toBookingCommutingBus(s, groupPosition, childPosition);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.v("excep",throwable.toString());
                commutingBusMessagePresenter.onCommutingBusMesRequestFailure(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                commutingBusMessagePresenter.onRequestFinish();
            }
        });
    }
    /**
     * Applies for commuter access with a user code, passing the raw answer to the presenter.
     * Errors reach the shared failure callback as text, the same one the other commuter calls use.
     */
    public static void toApplyForCommutingBus(String cookieInfo, String commuterUserCode, String customerId, final CommutingBusMessagePresenter commutingBusMessagePresenter){
        RequestParams requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/commuterCar/c_applicationCommuterCustomer.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addParameter("customerId",customerId);
        requestParams.addParameter("commuterUserCode",commuterUserCode);
        Log.v("param",requestParams.toString());
        commutingBusMessagePresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("ajosn",s);
                commutingBusMessagePresenter.toApplyForCommutingBus(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.v("excep",throwable.toString());
                commutingBusMessagePresenter.onCommutingBusMesRequestFailure(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                commutingBusMessagePresenter.onRequestFinish();
            }
        });
    }

    /**
     * Cancels a commuter seat reservation. Like the booking call, it hands the raw answer back
     * together with the caller's group and child positions so the same list entry can be updated.
     */
    public static void toCancelCommutingBus(String cookieInfo, String scheduledBusOrderId, String customerId, final int groupPosition, final int childPosition, final CommutingBusMessagePresenter commutingBusMessagePresenter){
        RequestParams requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/commuterCar/c_passengerCancelReservation.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addParameter("customerId",customerId);
        requestParams.addParameter("scheduledBusOrderId",scheduledBusOrderId);
        Log.v("param",requestParams.toString());
        commutingBusMessagePresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("ajosn",s);
                commutingBusMessagePresenter.toCancelCommutingBus(s, groupPosition, childPosition);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.v("excep",throwable.toString());
                commutingBusMessagePresenter.onCommutingBusMesRequestFailure(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                commutingBusMessagePresenter.onRequestFinish();
            }
        });
    }

    /**
     * Loads the time range in which commuter seats can be booked. It sends only the cookie and
     * passes the raw JSON to getBookingTimeRange.
     */
    public static void getCommutingBusTime(String cookieInfo, final CommutingBusMessagePresenter commutingBusMessagePresenter){
        RequestParams requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/commuterCar/c_getScheduledTime.json");
        requestParams.addHeader("cookie",cookieInfo);
        commutingBusMessagePresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("ajosn",s);
                commutingBusMessagePresenter.getBookingTimeRange(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.v("excep",throwable.toString());
                commutingBusMessagePresenter.onCommutingBusMesRequestFailure(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                commutingBusMessagePresenter.onRequestFinish();
            }
        });
    }

    /**
     * Asks for the distance between the customer and the commuter bus driver for a scheduled
     * order, returning the raw body to getDistanceWithDriver. Errors use the shared text-based
     * failure callback.
     */
    public static void getDistanceWithDriver(String cookieInfo, String scheduledBusOrderId, String customerId, final CommutingBusMessagePresenter commutingBusMessagePresenter){
        RequestParams requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/commuterCar/c_getDistanceDriverPosition.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addParameter("customerId",customerId);
        requestParams.addParameter("scheduledBusOrderId",scheduledBusOrderId);

        Log.v("param",requestParams.toString());
        commutingBusMessagePresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("ajosn",s);
                commutingBusMessagePresenter.getDistanceWithDriver(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.v("excep",throwable.toString());
                commutingBusMessagePresenter.onCommutingBusMesRequestFailure(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                commutingBusMessagePresenter.onRequestFinish();
            }
        });
    }

    /**
     * Loads one commuter order's detail by scheduled order id and customer id. Unlike the calls
     * above it reports through CommutingBusOrderPresenter, whose errors go to onRequestError
     * rather than a text failure callback.
     */
    public static void  getCommutingBusOrderDetailWithId(String cookieInfo, String scheduledBusOrderId, String customerId, final CommutingBusOrderPresenter commutingBusOrderPresenter){
        RequestParams requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/commuterCar/c_getScheduledOrderDetil.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addParameter("scheduledBusOrderId",scheduledBusOrderId);
        requestParams.addParameter("customerId",customerId);
        Log.v("param",requestParams.toString());
        commutingBusOrderPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("commutingBusDetail",s);
                commutingBusOrderPresenter.onCommutingOrderDetail(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.v("excep",throwable.toString());
                commutingBusOrderPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                commutingBusOrderPresenter.onRequestFinish();
            }
        });
    }

    /**
     * Loads station distances for a scheduled commuter order and passes the raw JSON to
     * onCommutingOrderStationDetail. It sends no customer id, only the order id and cookie.
     */
    public static void getCommutingBusStationDistanceDetailWithId(String cookieInfo, String scheduledBusOrderId, final CommutingBusOrderPresenter commutingBusOrderPresenter){
        RequestParams requestParams=new RequestParams("https://203.0.113.1:8102/touring-car-core-interface/commuterCar/c_getDistance.json");
        requestParams.addHeader("cookie",cookieInfo);
        requestParams.addParameter("scheduledBusOrderId",scheduledBusOrderId);
        Log.v("param",requestParams.toString());
        commutingBusOrderPresenter.onRequestStart();
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.v("commutingDriverdistance",s);
                commutingBusOrderPresenter.onCommutingOrderStationDetail(s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.v("excep",throwable.toString());
                commutingBusOrderPresenter.onRequestError();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                commutingBusOrderPresenter.onRequestFinish();
            }
        });
    }
}
