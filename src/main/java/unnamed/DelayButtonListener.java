package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

public final class DelayButtonListener implements View.OnClickListener {
    public final DelayHolder delay;
    public final TextView label;
    public final SharedPreferences prefs;
    public final int kind;

    public DelayButtonListener(DelayHolder delay, TextView label, SharedPreferences prefs, int kind) {
        this.delay = delay;
        this.label = label;
        this.prefs = prefs;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // 0: one second less, never below one; 1: one second more
        delay.value = kind == 0 ? Math.max(1, delay.value - 1) : delay.value + 1;
        label.setText(delay.value + " s");
        prefs.edit().putInt("injection_delay_sec", delay.value).apply();
    }
}
