/*
 * Sets the service's overlay view to VISIBLE or GONE, as the show flag says; GONE takes the view
 * out of layout instead of only hiding it.
 */
package unnamed;

import android.view.View;

import com.gallatec.pogomod.service.BackgroundService;

/** Shows or hides the joystick overlay. */
public final class JoystickToggleTask implements Runnable {
    public final boolean show;
    public final BackgroundService service;

    public JoystickToggleTask(boolean show, BackgroundService service) {
        this.show = show;
        this.service = service;
    }

    @Override
    public final void run() {
        // Does nothing while the service has no overlay view.
        if (service.overlayView != null) {
            service.overlayView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
