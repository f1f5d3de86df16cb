package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/** Switches the drawer from one panel to the other (0: menu to settings, 1: settings to menu). */
public final class DrawerToggleListener implements View.OnClickListener {
    public final LinearLayout from;
    public final LinearLayout to;
    public final int kind;

    public DrawerToggleListener(LinearLayout from, LinearLayout to, int kind) {
        this.from = from;
        this.to = to;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        from.setVisibility(View.GONE);
        to.setVisibility(View.VISIBLE);
    }
}
