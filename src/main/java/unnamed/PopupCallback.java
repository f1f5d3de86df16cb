package unnamed;

/** MenuCallback under the name the menu popups use. */
public interface PopupCallback extends MenuCallback {
}
