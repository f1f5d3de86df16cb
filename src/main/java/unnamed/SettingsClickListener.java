package unnamed;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsActions actions;
    public final int kind;

    public SettingsClickListener(SettingsActions actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // 0: change account (the sign-in screen then offers the device's accounts); 1: log out
        actions.activity.logMessage(kind == 0 ? "[CUENTA] Cambiando de cuenta..." : "[CUENTA] Cerrando sesión...");
        actions.run();
    }
}
