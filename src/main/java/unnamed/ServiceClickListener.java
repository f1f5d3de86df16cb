package unnamed;

import android.view.View;
import android.widget.Toast;

import com.gallatec.pogomod.service.BackgroundService;

import java.util.Locale;

public final class ServiceClickListener implements View.OnClickListener {
    public final BackgroundService service;
    public final int kind;

    public ServiceClickListener(BackgroundService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 5) {
            // 5: teleport to the map's point
            IpcClient.sendLocation(service.mapLatitude, service.mapLongitude);
            service.currentLatitude = service.mapLatitude;
            service.currentLongitude = service.mapLongitude;
            Toast.makeText(service, String.format(Locale.US, "Teletransportado a %.6f, %.6f",
                    service.mapLatitude, service.mapLongitude), Toast.LENGTH_SHORT).show();
        }
        // 4 (and after a teleport): close the map dialog
        service.handleOverlayDismiss();
    }
}
