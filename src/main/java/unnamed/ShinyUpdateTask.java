package unnamed;

import android.view.View;
import android.widget.TextView;

import com.gallatec.pogomod.R;
import com.gallatec.pogomod.service.BackgroundService;

import java.util.Locale;

public final class ShinyUpdateTask implements Runnable {
    public final BackgroundService service;
    public final boolean isShiny;
    public final boolean isHundred;
    public final int kind;

    public ShinyUpdateTask(BackgroundService service, boolean isShiny, boolean isHundred, int kind) {
        this.service = service;
        this.isShiny = isShiny;
        this.isHundred = isHundred;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // 0: the last sighting, shown on the overlay
        if (service.overlayView == null) {
            return;
        }
        TextView alert = service.overlayView.findViewById(R.id.txt_overlay_alert);
        String kindText = isShiny && isHundred ? "✨🔥 SHINY 100%" : isShiny ? "✨ SHINY" : "🔥 100% IV";
        alert.setText(String.format(Locale.US, "%s: %.5f, %.5f", kindText, service.sightingLatitude, service.sightingLongitude));
        alert.setVisibility(View.VISIBLE);
    }
}
