package unnamed;

import android.view.View;

/** Places a menu's items in an action bar: some as buttons, the rest behind the overflow button. */
public class ActionMenuController {
    public MenuModel menu;
    public Object menuView;
    public View overflowButton;
    public PopupCallback popupCallback;
    public OverflowMenuPopup overflowPopup;
    public OverflowMenuPopup actionButtonPopup;
    public int openSubMenuId;
}
