package unnamed;

import android.view.View;
import android.widget.ScrollView;

import com.gallatec.pogomod.MainActivity;

public final class ActivityTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ActivityTask(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // 0: keeps the log console scrolled to its last line
        ScrollView scroll = this.activity.getLogScroll();
        if (scroll != null) {
            scroll.fullScroll(View.FOCUS_DOWN);
        }
    }
}
