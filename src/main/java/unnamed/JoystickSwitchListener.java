/*
 * Reacts to the joystick switch by saving the new state, recolouring the switch track, and
 * broadcasting the state inside this app's package. Other parts of the app can then show or hide
 * the overlay. The preference key is also used as the name of the broadcast extra, so the stored
 * value and the sent value always match.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.gallatec.pogomod.MainActivity;

/** Shows or hides the joystick overlay: saves the choice and tells the running service. */
public final class JoystickSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SharedPreferences prefs;
    public final MainActivity activity;
    public final SwitchCompat toggle;
    public final int colorOn;
    public final int colorOff;

    public JoystickSwitchListener(SharedPreferences prefs, MainActivity activity, SwitchCompat toggle, int colorOn, int colorOff) {
        this.prefs = prefs;
        this.activity = activity;
        this.toggle = toggle;
        this.colorOn = colorOn;
        this.colorOff = colorOff;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        prefs.edit().putBoolean("show_joystick_overlay", checked).apply();
        toggle.setTrackTintList(ColorStateList.valueOf(checked ? colorOn : colorOff));
        Intent intent = new Intent("com.pogomod.SHOW_JOYSTICK_CHANGED");
        intent.putExtra("show_joystick_overlay", checked);
        // Restricting the intent to this app's package keeps receivers in other apps from getting
        // the broadcast.
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
    }
}
