/*
 * On each tap, turns the given logo one full turn over 600 ms through its view property animator.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.gallatec.pogomod.MainActivity;

public final class WatermarkClickListener implements View.OnClickListener {
    public final ImageView logo;
    public final MainActivity activity;
    public final int kind;

    public WatermarkClickListener(ImageView logo, MainActivity activity, int kind) {
        this.logo = logo;
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * The rotation is relative: each tap adds 360 degrees to whatever angle the logo already has.
     */
    @Override
    public final void onClick(View v) {
        // 3: a tap on the watermark spins the logo once
        logo.animate().rotationBy(360f).setDuration(600L).start();
    }
}
