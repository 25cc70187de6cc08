/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the server replacement (stubs/server) and its answer: the URI's path, the
 * parameters of the query string and of a form body, the session id of its cookie, and the
 * QueryResult wrapper ({"success", "exceptionCode", "exceptionMessage", "result"}) that the app
 * parses.
 */
class Call {
    /** The session cookie that login sets and every later call sends back. */
    static final String SESSION_COOKIE = "JSESSIONID";

    private static final Gson GSON = new Gson();

    final HttpExchange exchange;
    final BackendServer server;
    final String method;
    final String path;
    private final Map<String, String> params = new HashMap<>();
    /** The customer of the request's session, set once requireSession() has passed. */
    Customer customer;

    Call(HttpExchange exchange, BackendServer server) throws IOException {
        this.exchange = exchange;
        this.server = server;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath();
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    String param(String name) {
        return params.get(name);
    }

    /**
     * The session id the request carries. The cookie store of the app's HTTP library sends the
     * cookie it keeps first, and the app's own "cookie" header comes after it, so the last
     * JSESSIONID wins.
     */
    String sessionId() {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        String id = null;
        if (headers != null) {
            for (String header : headers) {
                for (String part : header.split("[;,]")) {
                    int eq = part.indexOf('=');
                    if (eq > 0 && part.substring(0, eq).trim().equals(SESSION_COOKIE)) {
                        String value = part.substring(eq + 1).trim();
                        if (!value.isEmpty()) {
                            id = value;
                        }
                    }
                }
            }
        }
        return id;
    }

    /**
     * Looks up the request's session. With a live one, sets customer and returns true; otherwise
     * answers with the re-login code that fits and returns false.
     */
    boolean requireSession() throws IOException {
        String id = sessionId();
        if (id == null) {
            fail(Store.NOT_LOGGED_IN, "未登录");
            return false;
        }
        Store.Lookup lookup = server.store.session(id);
        if (lookup.customer == null) {
            fail(lookup.code, lookup.message);
            return false;
        }
        customer = lookup.customer;
        return true;
    }

    /**
     * True when the request's customerId, if it sends one, is the session customer's own;
     * otherwise answers that the login does not fit the customer.
     */
    boolean ownCustomerId() throws IOException {
        String customerId = param("customerId");
        if (customerId != null && !customerId.equals(customer.customerId)) {
            fail(Store.LOGIN_INVALID, "登录信息与乘客不符");
            return false;
        }
        return true;
    }

    void setSessionCookie(String id) {
        exchange.getResponseHeaders().add("Set-Cookie",
                SESSION_COOKIE + "=" + id + "; Path=" + BackendServer.BASE + "; HttpOnly");
    }

    void ok(Object result) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.add("result", GSON.toJsonTree(result));
        json(reply);
    }

    void fail(String code, String message) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", false);
        reply.addProperty("exceptionCode", code);
        reply.addProperty("exceptionMessage", message);
        json(reply);
    }

    private void json(JsonObject reply) throws IOException {
        send(200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    void send(int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    void notFound() throws IOException {
        send(404, "text/plain;charset=UTF-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
    }

    void serverError(Exception e) {
        try {
            send(500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException ignored) {
            // the headers were already sent: the connection is closed by the caller
        }
    }

    private void parseForm(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(name, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
