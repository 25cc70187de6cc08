/*
 * Stand-in for the app's backend (touring-car-core-interface on 203.0.113.x and its image host):
 * part of the server replacement in stubs/server, started by BackendServer.
 */
package com.garretor.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The port that the app's JVM names as its HTTP and its HTTPS proxy (server.port). A request for an
 * http URL arrives whole, with its absolute URI, and is passed on as it came to the plain HTTP
 * server; a CONNECT, which is how a client reaches an https URL through a proxy, is answered and its
 * tunnel joined to the HTTPS server, where TLS ends.
 */
final class ProxyPort {
    private static final ExecutorService PIPES = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-proxy");
        t.setDaemon(true);
        return t;
    });

    private ProxyPort() {
    }

    static void start(final ServerSocket front, final int httpPort, final int httpsPort) {
        PIPES.execute(() -> {
            while (true) {
                try {
                    Socket client = front.accept();
                    PIPES.execute(() -> serve(client, httpPort, httpsPort));
                } catch (IOException e) {
                    BackendServer.LOG.warning("proxy port: " + e);
                    return;
                }
            }
        });
    }

    private static void serve(Socket client, int httpPort, int httpsPort) {
        try {
            InputStream in = client.getInputStream();
            String line = readLine(in);
            boolean tunnel = line.startsWith("CONNECT ");
            if (tunnel) {
                while (!readLine(in).isEmpty()) {
                    // the CONNECT's headers, which name nothing this port needs
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            }
            final Socket server = new Socket(InetAddress.getLoopbackAddress(), tunnel ? httpsPort : httpPort);
            if (!tunnel) {
                server.getOutputStream().write((line + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
            }
            PIPES.execute(() -> pipe(server, client));
            pipe(client, server);
        } catch (IOException e) {
            close(client);
        }
    }

    /** One line of the request's head, without its line end; empty at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    /** Copies one direction until it ends, then closes both sockets. */
    private static void pipe(Socket from, Socket to) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // the other side closed: both are closed below
        } finally {
            close(from);
            close(to);
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
