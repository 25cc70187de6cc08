/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the backend's invoice side (stubs/server): the amount a customer may still have
 * invoiced (what the paid orders in {@link Orders} came to, less the invoices asked for), the paid
 * orders not yet invoiced, invoices asked for by orders or by an amount (count times amount), their
 * history, and the saved invoice titles (title, content, contact). What changes is kept here, per
 * customer; amounts are kept in fen.
 */
class InvoiceHandlers {
    /** No paid order left to invoice on the page asked for. */
    static final String NO_JOURNEY = "err13001";
    /** An order asked for is not the customer's, not paid or invoiced already. */
    static final String ORDER_NOT_INVOICEABLE = "err13002";
    /** The invoice comes to more than the amount still available. */
    static final String OVER_AVAILABLE = "err13003";
    /** No invoice on the page asked for. */
    static final String NO_INVOICE = "err13004";

    /** The history's page size when the request names none. */
    private static final int HISTORY_PAGE_SIZE = 10;

    private static final Gson GSON = new Gson();

    /** One invoice asked for; field names as in the app's InvoiceHistoryInfo. */
    static class Invoice {
        String billApplyTime;
        String billAmount;
        String billType;
        String billSettingRise;
        String billSettingContent;
        String billSettingReceiveName;
        String billSettingReceivePhone;
        String billSettingReceiveAddress;
        int pages;
        String orderIds;
        int isBilled;
        transient long fen;
    }

    /** One saved title; field names as in the app's InvoiceInfo. */
    static class Title {
        String billSettingId;
        String billSettingRise;
        String billSettingType;
        String billSettingContent;
        String billSettingReceiveName;
        String billSettingReceivePhone;
        String billSettingReceiveAddress;
    }

    /** Invoices per customer id, oldest first. */
    private final Map<String, List<Invoice>> invoices = new HashMap<>();
    /** Ids of the orders invoiced by journey. */
    private final Set<String> invoicedOrders = new HashSet<>();
    /** Saved titles per customer id, oldest first. */
    private final Map<String, List<Title>> titles = new HashMap<>();
    private int lastTitleNumber;

    private InvoiceHandlers() {
    }

    static void register(BackendServer server) {
        InvoiceHandlers h = new InvoiceHandlers();
        server.session("/bill/c_avaliableBillAmount.json", h::availableAmount);
        server.session("/bill/c_billOrderList.json", h::orderList);
        server.session("/bill/c_billByOrders.json", h::billByOrders);
        server.session("/bill/c_billByMoney.json", h::billByMoney);
        server.session("/bill/c_list.json", h::history);
        server.session("/billSetting/c_save.json", h::saveTitle);
        server.session("/billSetting/c_list.json", h::titleList);
    }

    private static boolean paid(Orders.Order order) {
        return Orders.STATE_EVALUATED.equals(order.orderState) || Orders.STATE_ADMIN_EVALUATED.equals(order.orderState);
    }

    private static long fen(float yuan) {
        return Math.round(yuan * 100.0);
    }

    private static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }

    private List<Invoice> invoicesOf(String customerId) {
        List<Invoice> list = invoices.get(customerId);
        if (list == null) {
            list = new ArrayList<>();
            invoices.put(customerId, list);
        }
        return list;
    }

    /** What the customer's paid orders came to, less every invoice asked for. */
    private long availableFen(String customerId) {
        long fen = 0;
        for (Orders.Order order : Orders.ofCustomer(customerId)) {
            if (paid(order)) {
                fen += fen(order.realPayTotal);
            }
        }
        for (Invoice invoice : invoicesOf(customerId)) {
            fen -= invoice.fen;
        }
        return Math.max(0, fen);
    }

    private List<Orders.Order> uninvoicedOrders(String customerId) {
        List<Orders.Order> list = new ArrayList<>();
        for (Orders.Order order : Orders.ofCustomer(customerId)) {
            if (paid(order) && !invoicedOrders.contains(order.orderId)) {
                list.add(order);
            }
        }
        return list;
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean missing(Call call, String... names) {
        for (String name : names) {
            String value = call.param(name);
            if (value == null || value.trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    void availableAmount(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        JsonObject info = new JsonObject();
        synchronized (this) {
            info.addProperty("avaliableBillAmount", availableFen(call.customer.customerId) / 100f);
        }
        call.ok(info);
    }

    /**
     * One page of the customer's paid orders not invoiced yet, newest first. The create time goes
     * with its milliseconds, as the app's journey rows parse it.
     */
    void orderList(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        int pageIndex = number(call.param("pageIndex"), 1);
        int pageSize = number(call.param("pageSize"), HISTORY_PAGE_SIZE);
        if (pageIndex < 1 || pageSize < 1) {
            call.fail(AppRoutes.BAD_PARAMETER, "请求参数有误");
            return;
        }
        List<JsonObject> page = new ArrayList<>();
        synchronized (this) {
            List<Orders.Order> orders = uninvoicedOrders(call.customer.customerId);
            for (int i = (pageIndex - 1) * pageSize; i < orders.size() && i < pageIndex * pageSize; i++) {
                JsonObject order = GSON.toJsonTree(orders.get(i)).getAsJsonObject();
                String created = orders.get(i).orderCreateTime;
                if (created != null && created.indexOf('.') < 0) {
                    order.addProperty("orderCreateTime", created + ".000");
                }
                page.add(order);
            }
        }
        if (page.isEmpty()) {
            call.fail(NO_JOURNEY, "暂无可开票行程");
        } else {
            call.ok(page);
        }
    }

    /** An invoice for the orders named in orderIds (comma-separated), for what they were paid. */
    void billByOrders(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        if (missing(call, "orderIds", "billSettingRise", "billSettingReceiveName", "billSettingReceivePhone",
                "billSettingReceiveAddress")) {
            call.fail(AppRoutes.BAD_PARAMETER, "请求参数有误");
            return;
        }
        int pages = number(call.param("pages"), 1);
        if (pages < 1) {
            call.fail(AppRoutes.BAD_PARAMETER, "请求参数有误");
            return;
        }
        String customerId = call.customer.customerId;
        synchronized (this) {
            Set<String> ids = new HashSet<>();
            long fen = 0;
            for (String id : call.param("orderIds").split(",")) {
                Orders.Order order = Orders.get(id.trim());
                if (order == null || !customerId.equals(order.customerId) || !paid(order)
                        || invoicedOrders.contains(order.orderId) || !ids.add(order.orderId)) {
                    call.fail(ORDER_NOT_INVOICEABLE, "所选行程不可开票");
                    return;
                }
                fen += fen(order.realPayTotal);
            }
            if (fen > availableFen(customerId)) {
                call.fail(OVER_AVAILABLE, "开票金额大于可开票额度");
                return;
            }
            invoicedOrders.addAll(ids);
            keep(call, fen, pages, call.param("orderIds"));
        }
        call.ok("提交成功");
    }

    /** An invoice of pages times billAmount (whole yuan each). */
    void billByMoney(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        int amount = number(call.param("billAmount"), -1);
        int pages = number(call.param("pages"), 1);
        if (amount < 1 || pages < 1 || missing(call, "billSettingRise", "billSettingReceiveName",
                "billSettingReceivePhone", "billSettingReceiveAddress")) {
            call.fail(AppRoutes.BAD_PARAMETER, "请求参数有误");
            return;
        }
        long fen = 100L * amount * pages;
        synchronized (this) {
            if (fen > availableFen(call.customer.customerId)) {
                call.fail(OVER_AVAILABLE, "开票金额大于可开票额度");
                return;
            }
            keep(call, fen, pages, null);
        }
        call.ok("提交成功");
    }

    private void keep(Call call, long fen, int pages, String orderIds) {
        Invoice invoice = new Invoice();
        invoice.billApplyTime = Orders.now();
        invoice.fen = fen;
        invoice.billAmount = yuan(fen);
        invoice.billType = call.param("billType");
        invoice.billSettingRise = call.param("billSettingRise");
        invoice.billSettingContent = call.param("billSettingContent");
        invoice.billSettingReceiveName = call.param("billSettingReceiveName");
        invoice.billSettingReceivePhone = call.param("billSettingReceivePhone");
        invoice.billSettingReceiveAddress = call.param("billSettingReceiveAddress");
        invoice.pages = pages;
        invoice.orderIds = orderIds;
        invoicesOf(call.customer.customerId).add(invoice);
        BackendServer.LOG.info("invoice of " + invoice.billAmount + " in " + pages + " for " + call.customer.customerId);
    }

    /** One page of the customer's invoices, newest first. */
    void history(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        int pageIndex = number(call.param("pageIndex"), 1);
        int pageSize = number(call.param("pageSize"), HISTORY_PAGE_SIZE);
        if (pageIndex < 1 || pageSize < 1) {
            call.fail(AppRoutes.BAD_PARAMETER, "请求参数有误");
            return;
        }
        List<Invoice> page = new ArrayList<>();
        synchronized (this) {
            List<Invoice> all = invoicesOf(call.customer.customerId);
            for (int i = (pageIndex - 1) * pageSize; i < all.size() && i < pageIndex * pageSize; i++) {
                page.add(all.get(all.size() - 1 - i));
            }
        }
        if (page.isEmpty()) {
            call.fail(NO_INVOICE, "暂无开票记录");
        } else {
            call.ok(page);
        }
    }

    void saveTitle(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        if (missing(call, "billSettingRise", "billSettingReceiveName", "billSettingReceivePhone",
                "billSettingReceiveAddress")) {
            call.fail(AppRoutes.BAD_PARAMETER, "请求参数有误");
            return;
        }
        Title title = new Title();
        title.billSettingRise = call.param("billSettingRise");
        title.billSettingType = call.param("billSettingType");
        title.billSettingContent = call.param("billSettingContent");
        title.billSettingReceiveName = call.param("billSettingReceiveName");
        title.billSettingReceivePhone = call.param("billSettingReceivePhone");
        title.billSettingReceiveAddress = call.param("billSettingReceiveAddress");
        synchronized (this) {
            title.billSettingId = "BS" + (++lastTitleNumber);
            List<Title> list = titles.get(call.customer.customerId);
            if (list == null) {
                list = new ArrayList<>();
                titles.put(call.customer.customerId, list);
            }
            list.add(title);
        }
        call.ok("保存成功");
    }

    /** The customer's saved titles, oldest first (an empty list when none). */
    void titleList(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        List<Title> list;
        synchronized (this) {
            list = titles.containsKey(call.customer.customerId)
                    ? new ArrayList<>(titles.get(call.customer.customerId)) : new ArrayList<Title>();
        }
        call.ok(list);
    }
}
