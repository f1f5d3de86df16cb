package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gallatec.pogomod.MainActivity;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int mode;

    public DownloadCompleteReceiver(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                // com.shiny.JOYSTICK / com.pogomod.SERVICE_STOPPED: the module started or stopped
                ((MainActivity) this.owner).updateJoystickButton();
                return;
            case 1: {
                UpdateController controller = (UpdateController) this.owner;
                MainActivity activity = (MainActivity) controller.activity;
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                if (id == -1L || id != activity.getDownloadId()) return;
                context.unregisterReceiver(this);
                new DispatchRunnable(controller.progressBar, controller.progressText, 5).run();
                activity.installDownloadedUpdate();
                return;
            }
            default:
                ((MenuReceiverHelper) this.owner).onReceive();
        }
    }
}
