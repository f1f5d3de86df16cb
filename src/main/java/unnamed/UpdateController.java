package unnamed;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gallatec.pogomod.MainActivity;

import java.io.File;

/** What the server status check shows on the main screen: updates and blocking errors. */
public final class UpdateController {
    public final Activity activity;
    public final View button;
    public ProgressBar progressBar;
    public TextView progressText;

    public UpdateController(Activity activity, View button) {
        this.activity = activity;
        this.button = button;
    }

    /** A mandatory update turns the module button into the way to the update; an optional one is offered. */
    public void showUpdate(String url, boolean mandatory) {
        MainActivity main = (MainActivity) activity;
        main.logMessage(mandatory ? "[UPDATE] Actualización obligatoria disponible" : "[UPDATE] Nueva versión disponible");
        activity.runOnUiThread(() -> {
            if (mandatory) {
                Button update = (Button) button;
                update.setEnabled(true);
                update.setText("ACTUALIZACIÓN OBLIGATORIA");
                update.setTextColor(Color.parseColor("#FFD700"));
                update.setOnClickListener(v -> startDownload(url));
            } else {
                new AlertDialog.Builder(activity)
                        .setTitle("Actualización disponible")
                        .setMessage("Hay una nueva versión de PogoMod.")
                        .setPositiveButton("ACTUALIZAR", (d, w) -> startDownload(url))
                        .setNegativeButton("MÁS TARDE", null)
                        .show();
            }
        });
    }

    /** Downloads the update into Downloads/pogomod_update.apk; DownloadCompleteReceiver 1 installs it. */
    public void startDownload(String url) {
        MainActivity main = (MainActivity) activity;
        File old = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "pogomod_update.apk");
        old.delete();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle("PogoMod")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "pogomod_update.apk");
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        activity.registerReceiver(new DownloadCompleteReceiver(this, 1),
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
        main.setDownloadId(manager.enqueue(request));
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(false);
        progressText = new TextView(activity);
        progressText.setText("Descargando actualización...");
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(48, 24, 48, 0);
        box.addView(progressBar);
        box.addView(progressText);
        new AlertDialog.Builder(activity).setTitle("Actualización").setView(box).show();
    }

    /** The module can't be started: the reason shows under the button. */
    public void showBlockingError(String message) {
        MainActivity main = (MainActivity) activity;
        main.logMessage("[ERROR] " + message);
        activity.runOnUiThread(new MaintenanceButtonTask((Button) button, main, message, 2));
    }
}
