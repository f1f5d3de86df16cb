package unnamed;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

/** Walk (instead of teleport) through the external joystick app: TaskReceiver reads the choice. */
public final class ExternalWalkListener implements CompoundButton.OnCheckedChangeListener {
    public final SharedPreferences prefs;
    public final SwitchCompat toggle;
    public final int colorOn;
    public final int colorOff;

    public ExternalWalkListener(SharedPreferences prefs, SwitchCompat toggle, int colorOn, int colorOff) {
        this.prefs = prefs;
        this.toggle = toggle;
        this.colorOn = colorOn;
        this.colorOff = colorOff;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        prefs.edit().putBoolean("external_walk_pro", checked).apply();
        toggle.setTrackTintList(ColorStateList.valueOf(checked ? colorOn : colorOff));
    }
}
