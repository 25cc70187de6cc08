/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the backend's profile side (stubs/server): the customer's saved drivers (save,
 * list, delete), the notices of the message centre (list, delete), the customer's suggestions
 * (kept and written to the log), the invitation code and the texts shared with it, and the
 * service's help and user-terms pages (the charge protocol is WalletRoutes'). Its fixed data is
 * profile-data.json beside it; what changes is kept here, per customer.
 */
class ProfileHandlers {
    static final String FILE = "profile-data.json";

    /** No driver of that id. */
    static final String NO_SUCH_DRIVER = "err14001";
    /** The driver is not among the customer's saved ones. */
    static final String DRIVER_NOT_SAVED = "err14002";
    /** No notice of that id for the customer. */
    static final String NO_SUCH_NOTICE = "err14003";
    /** No customer of that id. */
    static final String NO_SUCH_CUSTOMER = "err14004";
    /** A suggestion with no text. */
    static final String EMPTY_SUGGESTION = "err14005";

    private static final String CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final BackendServer server;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    /** Saved driver ids per customer id, in the order saved. */
    private final Map<String, Set<String>> savedDrivers = new HashMap<>();
    /** Notice ids each customer has deleted. */
    private final Map<String, Set<String>> deletedNotices = new HashMap<>();
    /** Invitation code per customer id, made at the first request. */
    private final Map<String, String> privateCodes = new HashMap<>();
    /** Suggestions per customer id, in the order sent. */
    private final Map<String, List<String>> suggestions = new HashMap<>();

    private ProfileHandlers(BackendServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    static void register(BackendServer server) {
        ProfileHandlers h = new ProfileHandlers(server, load());
        server.session("/customerStoreDriver/c_store.json", h::storeDriver);
        server.session("/customerStoreDriver/c_getCustomerStoreDriverListPage.json", h::savedDriverList);
        server.session("/customerStoreDriver/c_deleteStore.json", h::deleteStoredDriver);
        server.session("/notice/c_getNoticeList.json", h::noticeList);
        server.session("/notice/c_deleteNotice.json", h::deleteNotice);
        server.session("/suggestion/c_save.json", h::suggestion);
        server.open("/customerPrivateCode/c_customerPrivateCode.json", h::privateCode);
        for (final Map.Entry<String, JsonElement> page : h.data.getAsJsonObject("pages").entrySet()) {
            server.open(page.getKey(), call -> h.page(call, page.getValue().getAsJsonObject()));
        }
        server.catalogue.imagePaths.add(h.data.getAsJsonObject("share").get("shareLogo").getAsString());
    }

    private static JsonObject load() {
        return Catalogue.read(FILE, JsonObject.class);
    }

    void storeDriver(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        String driverId = call.param("driverId");
        synchronized (this) {
            if (driverId == null || server.store.driver(driverId) == null) {
                call.fail(NO_SUCH_DRIVER, "没有该司机");
                return;
            }
            saved(call.customer.customerId).add(driverId);
        }
        call.ok("收藏成功");
    }

    /** The saved drivers, as the app's OrderDetailInfo reads them, one page of pageSize from pageIndex 1. */
    void savedDriverList(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        int pageIndex = number(call.param("pageIndex"), 1);
        int pageSize = number(call.param("pageSize"), 10);
        List<JsonObject> list = new ArrayList<>();
        synchronized (this) {
            for (String driverId : saved(call.customer.customerId)) {
                JsonObject driver = server.store.driver(driverId);
                JsonObject info = new JsonObject();
                info.addProperty("driverId", driverId);
                info.addProperty("driverName", driver.get("driverName").getAsString());
                info.addProperty("driverPhone", driver.get("driverPhone").getAsString());
                info.addProperty("carNumber", driver.get("carLicense").getAsString());
                list.add(info);
            }
        }
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        call.ok(list.subList(Math.min(from, list.size()), Math.min(from + pageSize, list.size())));
    }

    void deleteStoredDriver(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        boolean removed;
        synchronized (this) {
            removed = saved(call.customer.customerId).remove(call.param("driverId"));
        }
        if (removed) {
            call.ok("已取消收藏");
        } else {
            call.fail(DRIVER_NOT_SAVED, "未收藏该司机");
        }
    }

    /** The catalogue's notices but those the customer deleted. */
    void noticeList(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        List<JsonElement> list = new ArrayList<>();
        synchronized (this) {
            Set<String> deleted = deleted(call.customer.customerId);
            for (JsonElement notice : data.getAsJsonArray("notices")) {
                if (!deleted.contains(notice.getAsJsonObject().get("noticeId").getAsString())) {
                    list.add(notice);
                }
            }
        }
        call.ok(list);
    }

    void deleteNotice(Call call) throws IOException {
        String noticeId = call.param("noticeId");
        synchronized (this) {
            Set<String> deleted = deleted(call.customer.customerId);
            if (noticeId == null || deleted.contains(noticeId) || !isNotice(noticeId)) {
                call.fail(NO_SUCH_NOTICE, "没有该消息");
                return;
            }
            deleted.add(noticeId);
        }
        call.ok("删除成功");
    }

    /** Keeps the customer's suggestion and writes it to the log, with its number among theirs. */
    void suggestion(Call call) throws IOException {
        if (!call.ownCustomerId()) {
            return;
        }
        String content = call.param("suggestionContent");
        if (content == null || content.trim().isEmpty()) {
            call.fail(EMPTY_SUGGESTION, "请输入您的建议");
            return;
        }
        int number;
        synchronized (this) {
            List<String> list = suggestions.get(call.customer.customerId);
            if (list == null) {
                list = new ArrayList<>();
                suggestions.put(call.customer.customerId, list);
            }
            list.add(content.trim());
            number = list.size();
        }
        BackendServer.LOG.info("suggestion " + number + " of " + call.customer.customerId + ": " + content.trim());
        call.ok("感谢您的建议");
    }

    private boolean isNotice(String noticeId) {
        for (JsonElement notice : data.getAsJsonArray("notices")) {
            if (notice.getAsJsonObject().get("noticeId").getAsString().equals(noticeId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The customer's invitation code and what is shared with it; the app asks with the customer's
     * id alone. The link carries the code.
     */
    void privateCode(Call call) throws IOException {
        String customerId = call.param("customerId");
        if (customerId == null || server.store.customerById(customerId) == null) {
            call.fail(NO_SUCH_CUSTOMER, "没有该乘客");
            return;
        }
        String code;
        synchronized (this) {
            code = privateCodes.get(customerId);
            if (code == null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 6; i++) {
                    sb.append(CODE_LETTERS.charAt(random.nextInt(CODE_LETTERS.length())));
                }
                code = sb.toString();
                privateCodes.put(customerId, code);
            }
        }
        JsonObject share = data.getAsJsonObject("share");
        JsonObject result = new JsonObject();
        result.addProperty("customerPrivateCode", code);
        result.addProperty("shareSubstance", share.get("shareSubstance").getAsString());
        result.addProperty("shareTitle", share.get("shareTitle").getAsString());
        result.addProperty("shareLink", share.get("shareLink").getAsString() + code);
        result.addProperty("shareContent", share.get("shareContent").getAsString());
        result.addProperty("shareLogo", server.catalogue.text("imageHost") + share.get("shareLogo").getAsString());
        call.ok(result);
    }

    /** A web page of the service: its title and paragraphs from the data file, as HTML. */
    void page(Call call, JsonObject page) throws IOException {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>");
        html.append(escape(page.get("title").getAsString())).append("</title></head><body><h1>")
                .append(escape(page.get("title").getAsString())).append("</h1>");
        for (JsonElement p : page.getAsJsonArray("paragraphs")) {
            html.append("<p>").append(escape(p.getAsString())).append("</p>");
        }
        html.append("</body></html>");
        call.send(200, "text/html;charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private Set<String> saved(String customerId) {
        Set<String> set = savedDrivers.get(customerId);
        if (set == null) {
            set = new LinkedHashSet<>();
            savedDrivers.put(customerId, set);
        }
        return set;
    }

    private Set<String> deleted(String customerId) {
        Set<String> set = deletedNotices.get(customerId);
        if (set == null) {
            set = new HashSet<>();
            deletedNotices.put(customerId, set);
        }
        return set;
    }

    private static int number(String s, int otherwise) {
        try {
            return s == null ? otherwise : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
