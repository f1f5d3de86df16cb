package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

/** A platform MenuItem backed by a SupportItem. */
public final class WrappedMenuItem extends MenuItemWrapperICS {
    public WrappedMenuItem(Context context, SupportItem item) {
        super(context, item);
    }
}
