package unnamed;

/** A menu item; flags holds its state bits (32: shown as an action button). */
public class MenuItemModel {
    public int flags;
}
