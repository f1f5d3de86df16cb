package unnamed;

import android.widget.Button;

import com.gallatec.pogomod.MainActivity;

/** Start-up work of the main screen: the licence, then the server status check. */
public final class ButtonInitTask implements Runnable {
    public final MainActivity activity;
    public final Button button;

    public ButtonInitTask(MainActivity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void run() {
        try {
            activity.validateLicense();
        } catch (Exception e) {
            activity.logMessage("[LICENSE] " + e.getMessage());
        }
        new DispatchRunnable(new UpdateController(activity, button), new VersionChecker(activity), 6).run();
    }
}
