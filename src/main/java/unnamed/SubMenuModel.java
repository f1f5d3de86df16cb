package unnamed;

/** A submenu, opened from an item of its parent menu. */
public class SubMenuModel extends MenuModel {
    public final MenuItemModel item;

    public SubMenuModel(MenuItemModel item) {
        this.item = item;
    }

    public MenuItemModel getItem() {
        return item;
    }
}
