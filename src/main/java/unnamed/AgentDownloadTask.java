package unnamed;

import android.graphics.Color;
import android.net.Uri;
import android.widget.Button;

import com.gallatec.pogomod.MainActivity;

import java.io.File;

/** Downloads the agent into the app's files, then enables the module button. */
public final class AgentDownloadTask implements Runnable {
    public final VersionChecker versions;
    public final String url;
    public final UpdateController controller;
    public final int kind;

    public AgentDownloadTask(VersionChecker versions, String url, UpdateController controller, int kind) {
        this.versions = versions;
        this.url = url;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = (MainActivity) controller.activity;
        try {
            String name = Uri.parse(url).getLastPathSegment();
            File dir = new File(versions.context.getFilesDir(), "agent");
            dir.mkdirs();
            File target = new File(dir, name == null || name.isEmpty() ? "agent.bin" : name);
            WorkerTask.download(url, target);
            activity.logMessage("[SYSTEM] Agente descargado: " + target.getName());
        } catch (Exception e) {
            controller.showBlockingError("Error al descargar el agente: " + e.getMessage());
            return;
        }
        activity.runOnUiThread(() -> {
            Button button = (Button) controller.button;
            button.setEnabled(true);
            button.setTextColor(Color.WHITE);
            activity.updateJoystickButton();
        });
    }
}
