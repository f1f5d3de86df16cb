package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.DataInputStream;
import java.io.EOFException;
import java.net.Socket;

/**
 * 12: one agent connection to the radar server. Each sighting arrives as, in
 * java.io.DataOutputStream's encoding: name (UTF), cp, atk, def, sta (int), level (float),
 * gender (int), lat, lng (double), is_shiny, is_hundred, has_location_card (boolean); the
 * connection may carry several and ends with the stream. Each becomes a com.gallatec.ACTION_ALERT.
 */
public final class SwitchRunnable implements Runnable {
    public final Socket socket;
    public final int kind;

    public SwitchRunnable(Socket socket, int kind) {
        this.socket = socket;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Context context = AssetUtils.appContext;
        try (Socket client = socket; DataInputStream in = new DataInputStream(client.getInputStream())) {
            while (true) {
                Intent alert = new Intent("com.gallatec.ACTION_ALERT");
                try {
                    alert.putExtra("pokemon_name", in.readUTF());
                } catch (EOFException end) {
                    return;
                }
                alert.putExtra("cp", in.readInt());
                alert.putExtra("atk", in.readInt());
                alert.putExtra("def", in.readInt());
                alert.putExtra("sta", in.readInt());
                alert.putExtra("level", in.readFloat());
                alert.putExtra("gender", in.readInt());
                alert.putExtra("lat", in.readDouble());
                alert.putExtra("lng", in.readDouble());
                alert.putExtra("is_shiny", in.readBoolean());
                alert.putExtra("is_hundred", in.readBoolean());
                alert.putExtra("has_location_card", in.readBoolean());
                alert.putExtra("auth_token", "AUTH_TOKEN_PLACEHOLDER");
                if (context != null) {
                    context.sendBroadcast(alert);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log("Conexión de radar cerrada: ", e.getMessage(), "RadarIPC");
        }
    }
}
