package unnamed;

import android.content.Context;

/** Work an activity hands off; context is the activity's. */
public class ActivityDelegate {
    public final Context context;

    public ActivityDelegate(Context context) {
        this.context = context;
    }
}
