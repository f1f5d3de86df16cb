package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.gallatec.pogomod.R;

public final class OverflowMenuPopup extends MenuPopupBase {
    public final int mode;
    public final ActionMenuController owner;

    public OverflowMenuPopup(ActionMenuController controller, Context context, SubMenuModel subMenu, View view) {
        super(context, subMenu, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 0;
        this.owner = controller;
        if ((((MenuItemModel) subMenu.getItem()).flags & 32) != 32) {
            View overflow = controller.overflowButton;
            this.anchorView = overflow == null ? (View) controller.menuView : overflow;
        }
        PopupCallback callback = controller.popupCallback;
        this.presenterCallback = callback;
        MenuPopupView popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    @Override
    public final void onDismiss() {
        switch (this.mode) {
            case 0:
                this.owner.actionButtonPopup = null;
                this.owner.openSubMenuId = 0;
                super.onDismiss();
                return;
            default:
                ActionMenuController controller = this.owner;
                MenuModel menu = controller.menu;
                if (menu != null) {
                    menu.close();
                }
                controller.overflowPopup = null;
                super.onDismiss();
                return;
        }
    }

    public OverflowMenuPopup(ActionMenuController controller, Context context, MenuModel menu, View view) {
        super(context, menu, view, true, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 1;
        this.owner = controller;
        this.dropDownGravity = Gravity.END;
        PopupCallback callback = controller.popupCallback;
        this.presenterCallback = callback;
        MenuPopupView popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }
}
