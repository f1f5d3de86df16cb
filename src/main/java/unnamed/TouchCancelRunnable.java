package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchCancelRunnable implements Runnable {
    public final int mode;
    public final TouchForwarder owner;

    public TouchCancelRunnable(TouchForwarder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Mode 0 keeps the parent from intercepting touches; otherwise a long press starts forwarding.
            case 0: {
                TouchForwarder owner = this.owner;
                ViewParent parent = owner.sourceView.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            }
            default: {
                TouchForwarder owner = this.owner;
                owner.clearCallbacks();
                View view = owner.sourceView;
                if (view.isEnabled() && !view.isLongClickable() && owner.startForwarding()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                    view.onTouchEvent(event);
                    event.recycle();
                    owner.forwarding = true;
                }
                return;
            }
        }
    }
}
