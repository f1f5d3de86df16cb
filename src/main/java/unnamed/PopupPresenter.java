package unnamed;

/**
 * Contract for a popup that can be shown, dismissed, checked for visibility and asked for its
 * DropDownList.
 */
public interface PopupPresenter {
    void dismiss();

    DropDownList getListView();

    boolean isShowing();

    void show();
}
