package unnamed;

/** The shown popup of a menu; its callback hears when the menu closes or opens a submenu. */
public class MenuPopupView {
    public PopupCallback callback;

    public void setCallback(PopupCallback callback) {
        this.callback = callback;
    }
}
