/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stands in for the app's backend (the touring-car-core-interface service on 203.0.113.x, its
 * image host on port 8101 included), which can't be had: a small working replacement on the
 * JDK's HTTP server, listening on 127.0.0.1 at the port of the system property server.port
 * (default 18102).
 *
 * The app reaches it through the JVM's HTTP proxy setting, so requests arrive with absolute URIs
 * ("POST http://203.0.113.1:8102/touring-car-core-interface/... HTTP/1.1"); the server routes on
 * the URI's path alone, whatever host or port the URI names. Each path has one handler, registered
 * in a map by one route class: AccountRoutes (SMS code, login, the customer), AppRoutes (update
 * check, advertisement, the image host), DriverRoutes (cars near a point), OrderRoutes (count of
 * orders in service), InvoiceHandlers (invoices and their titles), PickerHandlers (history
 * passengers and flights, coupons for an order form), BookingHandlers (car types, expected cost,
 * submitting an order), FollowingHandlers (an unfinished order and its driver, re-send, cancel, the
 * operator's trip calls), WalletRoutes (accounts, records, recharges, coupons, exchange codes),
 * JourneyHandlers (journey lists and details, rating, coupons for an order, paying it),
 * ProfileHandlers (saved drivers, notices, suggestions, invitation code, help pages) and
 * CommutingHandlers (commuting lines and seats, car bookings); a path with no handler gets 404. To
 * answer more URLs, write one method per path in the route class of its side and register it there
 * with open() or session(); a new route class is registered in the constructor.
 *
 * State has one owner each: customers, sessions, SMS codes and the drivers' positions Store; orders
 * Orders; wallets, their accounts, balances, coupons and exchanges WalletRoutes; the rest the route
 * class of its side. Fixed data is read from the data files beside these classes (Catalogue.read).
 */
public class BackendServer {
    static final Logger LOG = Logger.getLogger("com.garretor.server");

    /** The context path of the service on port 8102. */
    public static final String BASE = "/touring-car-core-interface";

    private static BackendServer started;

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixRoutes = new HashMap<>();
    final Catalogue catalogue;
    final Store store;
    /** The wallets (accounts and coupons), which PickerHandlers and JourneyHandlers read and pay from too. */
    final WalletRoutes wallet;
    /** The journeys, whose past ones AccountRoutes has made at a customer's first login. */
    final JourneyHandlers journeys;

    private BackendServer(Catalogue catalogue) {
        this.catalogue = catalogue;
        this.store = new Store(catalogue);
        AccountRoutes.register(this);
        AppRoutes.register(this);
        DriverRoutes.register(this);
        OrderRoutes.register(this);
        InvoiceHandlers.register(this);
        PickerHandlers.register(this);
        BookingHandlers.register(this);
        FollowingHandlers.register(this);
        wallet = WalletRoutes.register(this);
        journeys = JourneyHandlers.register(this);
        ProfileHandlers.register(this);
        CommutingHandlers.register(this);
    }

    /** What a path does with one request. */
    interface Route {
        void handle(Call call) throws IOException;
    }

    /** A path under the service's context path, answered whoever asks. */
    void open(String action, Route route) {
        routes.put(BASE + action, route);
    }

    /**
     * A path under the service's context path that needs a live session: the handler runs only
     * when the request's cookie names one (Call.customer is then set); otherwise the answer is the
     * re-login code that fits.
     */
    void session(String action, Route route) {
        routes.put(BASE + action, call -> {
            if (call.requireSession()) {
                route.handle(call);
            }
        });
    }

    /** Every path that starts with the prefix (the image host's files). */
    void prefix(String prefix, Route route) {
        prefixRoutes.put(prefix, route);
    }

    public static int port() {
        return Integer.getInteger("server.port", 18102);
    }

    /**
     * Starts the server once per JVM. When the port is already bound (another class loader of this
     * JVM, such as another Robolectric sandbox, started it), the server is taken as started.
     */
    public static synchronized void start() throws IOException {
        if (started != null) {
            return;
        }
        BackendServer server = new BackendServer(Catalogue.load());
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()), 50);
        } catch (BindException e) {
            LOG.info("port " + port() + " already bound: server taken as started");
            started = server;
            return;
        }
        final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", server.dispatcher());
        http.start();
        started = server;
        LOG.info("server replacement listening on 127.0.0.1:" + port());
    }

    private HttpHandler dispatcher() {
        return exchange -> {
            Call call = new Call(exchange, this);
            try {
                Route route = find(call.path);
                if (route == null) {
                    call.notFound();
                } else {
                    route.handle(call);
                }
            } catch (Exception e) {
                LOG.log(Level.WARNING, "failed " + call.path, e);
                call.serverError(e);
            } finally {
                exchange.close();
            }
        };
    }

    private Route find(String path) {
        Route route = routes.get(path);
        if (route != null) {
            return route;
        }
        for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
            if (path.startsWith(e.getKey())) {
                return e.getValue();
            }
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Server replacement on 127.0.0.1:" + port()
                + " (point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port() + ")");
        new CountDownLatch(1).await();
    }
}
