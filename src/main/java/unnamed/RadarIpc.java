/*
 * Static state shared by the radar server code. The listening socket and running flag are volatile
 * so other threads see their updates, and a cached thread pool runs the server's tasks.
 */
package unnamed;

import java.net.ServerSocket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** State of the loopback radar server (RadarIpcServer). */
public final class RadarIpc {
    public static volatile ServerSocket serverSocket;
    public static volatile boolean running;
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private RadarIpc() {
    }
}
