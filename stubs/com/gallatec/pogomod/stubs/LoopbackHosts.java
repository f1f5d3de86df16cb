// Stands in for the name resolution of the code's web hosts: a run setting that sends them to loopback stand-ins.
package com.gallatec.pogomod.stubs;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Locale;

public final class LoopbackHosts {
    // Routes live in the system properties: Robolectric may load this class once per sandbox,
    // while the URL handler factory can be installed only once per JVM.
    private static final String PREFIX = "pogomod.loopback.";
    private static URL httpContext;
    private static URL httpsContext;

    private LoopbackHosts() {}

    public static synchronized void route(String host, int port) {
        install();
        System.setProperty(PREFIX + host.toLowerCase(Locale.ROOT), Integer.toString(port));
    }

    public static synchronized void unroute(String host) {
        System.clearProperty(PREFIX + host.toLowerCase(Locale.ROOT));
    }

    private static void install() {
        if (httpContext != null) return;
        try {
            // Made before the factory is set: they keep the JDK's own handlers.
            httpContext = new URL("http://localhost/");
            httpsContext = new URL("https://localhost/");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        try {
            URL.setURLStreamHandlerFactory(protocol ->
                    "http".equals(protocol) || "https".equals(protocol) ? new Handler(protocol) : null);
        } catch (Error alreadySet) {
            // another copy of this class (another sandbox) installed it; it reads the same routes
        }
    }

    private static final class Handler extends URLStreamHandler {
        private final String protocol;

        Handler(String protocol) {
            this.protocol = protocol;
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            String port = u.getHost() == null ? null
                    : System.getProperty(PREFIX + u.getHost().toLowerCase(Locale.ROOT));
            if (port != null) {
                return new URL(httpContext, "http://127.0.0.1:" + port + u.getFile()).openConnection();
            }
            return new URL("https".equals(protocol) ? httpsContext : httpContext, u.toExternalForm()).openConnection();
        }

        @Override
        protected int getDefaultPort() {
            return "https".equals(protocol) ? 443 : 80;
        }
    }
}
