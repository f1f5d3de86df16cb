package unnamed;

/** A link of the drawer menu. */
public final class DrawerMenuItem {
    public final String title;
    public final String url;
    public final String icon;
    public final String badge;
    public final int order;

    public DrawerMenuItem(String title, String url, String icon, String badge, int order) {
        this.title = title;
        this.url = url;
        this.icon = icon;
        this.badge = badge;
        this.order = order;
    }
}
