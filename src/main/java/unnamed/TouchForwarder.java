package unnamed;

import android.view.View;

/** Forwards the touches on sourceView to a popup once a long press starts it. */
public abstract class TouchForwarder {
    public final View sourceView;
    public boolean forwarding;
    public Runnable disallowIntercept;
    public Runnable triggerLongPress;

    public TouchForwarder(View sourceView) {
        this.sourceView = sourceView;
    }

    /** The popup to forward to. */
    public abstract PopupPresenter getPopup();

    /** Shows the popup; returns whether forwarding may start. */
    public boolean startForwarding() {
        PopupPresenter popup = getPopup();
        if (popup != null && !popup.isShowing()) {
            popup.show();
        }
        return true;
    }

    public void clearCallbacks() {
        if (triggerLongPress != null) {
            sourceView.removeCallbacks(triggerLongPress);
        }
        if (disallowIntercept != null) {
            sourceView.removeCallbacks(disallowIntercept);
        }
    }
}
