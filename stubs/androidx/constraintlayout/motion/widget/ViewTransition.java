// Stand-in for constraintlayout's ViewTransition (absent from constraintlayout 2.0.1): the end-of-transition step DispatchRunnable runs.
package androidx.constraintlayout.motion.widget;

import android.view.View;

public class ViewTransition {
    /** View tag id set to the time on the views when a transition ends, or -1 for none. */
    public int setsTag = -1;
    /** View tag id cleared on the views when a transition ends, or -1 for none. */
    public int clearsTag = -1;

    /** Marks the views when the transition has ended: stamps setsTag and clears clearsTag. */
    public static void a(ViewTransition transition, View[] views) {
        for (View view : views) {
            if (transition.setsTag != -1) {
                view.setTag(transition.setsTag, System.nanoTime());
            }
            if (transition.clearsTag != -1) {
                view.setTag(transition.clearsTag, null);
            }
        }
    }
}
