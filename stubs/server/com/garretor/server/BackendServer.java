/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the app's backend (the touring-car-core-interface service on 203.0.113.x, its
 * image host on port 8101 included), which can't be had: a small working replacement on the
 * JDK's HTTP and HTTPS servers, reached on 127.0.0.1 at the port of the system property
 * server.port (default 18102).
 *
 * The app reaches it through the JVM's HTTP and HTTPS proxy settings (ProxyPort): the service on
 * port 8102 speaks HTTPS, so its requests come through a CONNECT tunnel and TLS ends here, with the
 * key of the PKCS12 file of the system property server.keystore (default target/tls/server.p12,
 * which the build makes; the tests trust its certificate alone); the image host's requests on port
 * 8101 arrive in plain HTTP with absolute URIs ("GET http://203.0.113.10:8101/... HTTP/1.1"). A
 * plain request for port 8102 is refused, as a TLS port would. The server routes on the URI's path
 * alone, whatever host the URI names. Each path has one handler, registered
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
    /** The port of the service, which speaks HTTPS alone. */
    private static final int SERVICE_PORT = 8102;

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
        ServerSocket front;
        try {
            front = new ServerSocket(port(), 50, InetAddress.getLoopbackAddress());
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
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        for (HttpServer each : new HttpServer[] {http, https}) {
            each.setExecutor(pool);
            each.createContext("/", server.dispatcher());
            each.start();
        }
        ProxyPort.start(front, http.getAddress().getPort(), https.getAddress().getPort());
        started = server;
        LOG.info("server replacement listening on 127.0.0.1:" + port());
    }

    private HttpHandler dispatcher() {
        return exchange -> {
            Call call = new Call(exchange, this);
            try {
                Route route = find(call.path);
                if (!(exchange instanceof HttpsExchange) && exchange.getRequestURI().getPort() == SERVICE_PORT) {
                    call.send(400, "text/plain;charset=UTF-8",
                            "plain HTTP request sent to the HTTPS port".getBytes(StandardCharsets.UTF_8));
                } else if (route == null) {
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

    /** The TLS context of the HTTPS server, with the key of the server.keystore file. */
    private static SSLContext tls() throws IOException {
        char[] password = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("server.keystore", "target/tls/server.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(managers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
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
                + " (point the app at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port()
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + port() + ")");
        new CountDownLatch(1).await();
    }
}
