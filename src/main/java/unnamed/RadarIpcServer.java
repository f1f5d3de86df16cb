package unnamed;

import android.util.Log;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class RadarIpcServer implements Producer {
    @Override
    public final Object invoke() {
        try {
            InetAddress address = InetAddress.getByName("127.0.0.1");
            RadarIpc.serverSocket = new ServerSocket(44444, 50, address);
            Log.d("RadarIPC", "Radar IPC Server (TCP Binario) iniciado de forma segura en 127.0.0.1:44444");
            while (RadarIpc.running) {
                // The shared field is read again on each pass, so setting it to null stops the
                // loop before the next accept.
                ServerSocket server = RadarIpc.serverSocket;
                if (server == null) {
                    break;
                }
                Socket socket = server.accept();
                if (socket == null) {
                    break;
                }
                RadarIpc.executor.execute(new SwitchRunnable(socket, 12));
            }
        } catch (Exception e) {
            ErrorLogger.log("Radar IPC Server TCP fall\u00f3: ", e.getMessage(), "RadarIPC");
        }
        return UnitValue.INSTANCE;
    }
}
