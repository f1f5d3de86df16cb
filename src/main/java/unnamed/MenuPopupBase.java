package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/** Shows a menu in a popup anchored to a view; popup is null while it is not shown. */
public class MenuPopupBase {
    public final Context context;
    public final MenuModel menu;
    public View anchorView;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public int dropDownGravity = Gravity.START;
    public PopupCallback presenterCallback;
    public MenuPopupView popup;

    public MenuPopupBase(Context context, MenuModel menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    public void onDismiss() {
        popup = null;
    }
}
