package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import java.util.Locale;

public final class CopyCoordsTask implements Runnable {
    public final Context context;
    public final double lat;
    public final double lng;
    public final int kind;

    public CopyCoordsTask(Context context, double lat, double lng, int kind) {
        this.context = context;
        this.lat = lat;
        this.lng = lng;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String coords = String.format(Locale.US, "%.6f, %.6f", lat, lng);
        if (kind == 0) {
            // 0: after a teleport from the notification
            Toast.makeText(context, "Teletransportado a " + coords, Toast.LENGTH_SHORT).show();
            return;
        }
        // 1: "Copiar Coordenadas"
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Coordenadas", lat + ", " + lng));
        Toast.makeText(context, "Coordenadas copiadas: " + coords, Toast.LENGTH_SHORT).show();
    }
}
