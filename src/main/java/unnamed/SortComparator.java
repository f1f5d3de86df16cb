package unnamed;

import java.util.Comparator;

public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // 2: drawer menu items, ascending by their order
        return Integer.compare(((DrawerMenuItem) a).order, ((DrawerMenuItem) b).order);
    }
}
