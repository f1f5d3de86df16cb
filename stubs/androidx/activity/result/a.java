// Stand-in for the activity library's minified ActivityResultRegistry (absent from activity 1.3.1): the members ActivityLauncher uses.
package androidx.activity.result;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultContract;

public abstract class a {
    /** Request code of each registered key. */
    public final HashMap<String, Integer> b = new HashMap<>();
    /** Keys launched and still waiting for their result. */
    public final ArrayList<String> d = new ArrayList<>();

    /** Starts the call for the request code (the host activity does the launching). */
    public abstract void b(int requestCode, ResultContract contract, Object input);

    /** Unregisters a key; a key still waiting for its result keeps its request code. */
    public final void f(String key) {
        if (!d.contains(key)) {
            b.remove(key);
        }
    }
}
