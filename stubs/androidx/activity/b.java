// Stand-in for the activity library's minified OnBackPressedDispatcher (absent from activity 1.3.1): the members DispatchLambda uses.
package androidx.activity;

import java.util.ListIterator;

import unnamed.BackCallback;
import unnamed.DequeList;

public class b {
    /** The callbacks, in the order they were added. */
    public final DequeList b = new DequeList();
    /** The callback handling the back gesture in progress. */
    public BackCallback c;
    private final Runnable fallback;

    public b(Runnable fallback) {
        this.fallback = fallback;
    }

    /** Back pressed: the last enabled callback handles it, else the fallback runs. */
    public final void b() {
        BackCallback callback = null;
        ListIterator<Object> it = b.listIterator(b.size());
        while (it.hasPrevious()) {
            BackCallback candidate = (BackCallback) it.previous();
            if (candidate.enabled) {
                callback = candidate;
                break;
            }
        }
        c = null;
        if (callback != null) {
            callback.handleOnBackPressed();
        } else if (fallback != null) {
            fallback.run();
        }
    }
}
