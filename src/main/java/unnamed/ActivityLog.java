package unnamed;

import android.util.Log;

import com.gallatec.pogomod.MainActivity;

/** Shows a line in the main screen's log console when it is open. */
public final class ActivityLog {
    private ActivityLog() {
    }

    public static void log(String msg) {
        Log.d("PogoModApp", msg);
        MainActivity current = MainActivity.current;
        if (current != null) {
            current.runOnUiThread(new DispatchRunnable(current, msg, 4));
        }
    }
}
