package unnamed;

/** A menu; closing it tells its callback. */
public class MenuModel {
    public MenuCallback callback;

    public void close() {
        if (callback != null) {
            callback.onCloseMenu(this, true);
        }
    }
}
