package unnamed;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerOpenListener implements View.OnClickListener {
    public final DrawerLayout drawer;
    public final int kind;

    public DrawerOpenListener(DrawerLayout drawer, int kind) {
        this.drawer = drawer;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // 1: opens the side menu
        drawer.openDrawer(GravityCompat.START);
    }
}
