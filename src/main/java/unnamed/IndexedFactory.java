package unnamed;

/** Makes view models, chosen by kind. 20: a ListenerRegistry. */
public final class IndexedFactory {
    public final int kind;
    public final boolean flag;

    public IndexedFactory(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public Object create() {
        switch (kind) {
            case 20:
            default:
                return new ListenerRegistry();
        }
    }
}
