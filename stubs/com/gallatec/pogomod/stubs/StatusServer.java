// Stands in for the app's status and download server: serves the files of a folder over loopback HTTP.
package com.gallatec.pogomod.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StatusServer {
    private final File root;
    private final List<String> requestPaths = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    public StatusServer(File root) {
        this.root = root;
    }

    public synchronized int start() {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
        executor = null;
    }

    /** The decoded paths of the requests received, in order. */
    public List<String> getRequestPaths() {
        synchronized (requestPaths) {
            return new ArrayList<>(requestPaths);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            synchronized (requestPaths) {
                requestPaths.add(path);
            }
            if (!"GET".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            File file = new File(root, path.startsWith("/") ? path.substring(1) : path);
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
            // HttpServer: 0 would mean chunked, -1 an empty body with Content-Length 0
            exchange.sendResponseHeaders(200, file.length() == 0 ? -1 : file.length());
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file.toPath(), out);
            }
        }
    }
}
