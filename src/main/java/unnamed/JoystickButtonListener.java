package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.gallatec.pogomod.MainActivity;
import com.gallatec.pogomod.service.BackgroundService;

/** Starts the module (after the overlay permission) or stops it. */
public final class JoystickButtonListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Button button;
    public final TextView statusText;
    public final int kind;
    public final ActivityResultLauncher<Intent> overlayPermissionLauncher;

    public JoystickButtonListener(MainActivity activity, Button button, TextView statusText, int kind) {
        this.activity = activity;
        this.button = button;
        this.statusText = statusText;
        this.kind = kind;
        MainActivityCallback callback = new MainActivityCallback(activity, 1);
        this.overlayPermissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> callback.onResult(new ResultData(result.getResultCode(), result.getData())));
    }

    @Override
    public final void onClick(View v) {
        Intent service = new Intent(activity, BackgroundService.class);
        if (BackgroundService.isRunning) {
            activity.logMessage("[MÓDULO] Deteniendo módulo...");
            activity.stopService(service);
        } else if (!Settings.canDrawOverlays(activity)) {
            activity.logMessage("[MÓDULO] Se necesita el permiso para mostrar sobre otras apps");
            overlayPermissionLauncher.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        } else {
            activity.logMessage("[MÓDULO] Iniciando módulo...");
            activity.startForegroundService(service);
        }
    }
}
