/*
 * Drags an overlay view placed through the WindowManager. A press records the finger's raw screen
 * point and the window's x and y, and each move places the window at that start plus the finger's
 * travel. Other actions, such as lifting the finger, change nothing. invoke unboxes the generic
 * arguments and forwards them to onDrag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/** Moves an overlay window with the finger. */
public final class WindowDragHandler implements WindowDragListener {
    public final WindowManager windowManager;
    public final View window;
    public float downX;
    public float downY;
    public int startX;
    public int startY;

    public WindowDragHandler(WindowManager windowManager, View window) {
        this.windowManager = windowManager;
        this.window = window;
    }

    @Override
    public Object invoke(Object rawX, Object rawY, Object action) {
        onDrag((Float) rawX, (Float) rawY, (Integer) action);
        return UnitValue.INSTANCE;
    }

    public void onDrag(float rawX, float rawY, int action) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = rawX;
            downY = rawY;
            startX = params.x;
            startY = params.y;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Example: a press at raw x 100 with the window at x 40, then a finger at 130.6, gives
            // 40 + (int) 30.6 = 70. Deltas are measured from the press, not the last move, so
            // truncation never adds up.
            params.x = startX + (int) (rawX - downX);
            params.y = startY + (int) (rawY - downY);
            windowManager.updateViewLayout(window, params);
        }
    }
}
