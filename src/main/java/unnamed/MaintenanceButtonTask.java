/*
 * A Runnable that locks the start button and shows why the module cannot start. The status line is
 * orange for maintenance and red for a blocking error.
 */
package unnamed;

import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import com.gallatec.pogomod.MainActivity;
import com.gallatec.pogomod.R;

public final class MaintenanceButtonTask implements Runnable {
    public final Button button;
    public final MainActivity activity;
    public final String message;
    public final int kind;

    public MaintenanceButtonTask(Button button, MainActivity activity, String message, int kind) {
        this.button = button;
        this.activity = activity;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The module can't be started: 1 the server is in maintenance, 2 a blocking error
        boolean maintenance = kind == 1;
        // Disabling the button keeps it from being pressed again while the message is shown.
        button.setEnabled(false);
        // Any kind other than 1, not only 2, gets the blocked text and the red colour.
        button.setText(maintenance ? "EN MANTENIMIENTO" : "MÓDULO BLOQUEADO");
        button.setTextColor(Color.GRAY);
        // The status view is looked up on every run, and views may only be touched on the UI
        // thread, so the task must be posted there.
        TextView status = activity.findViewById(R.id.status_text);
        status.setText(message);
        status.setTextColor(Color.parseColor(maintenance ? "#FFA500" : "#FF3333"));
    }
}
