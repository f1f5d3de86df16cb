package unnamed;

/** Implementations chosen by kind. 28: scroll feedback that gives none (before API 35). */
public final class MultiImpl implements ScrollFeedback {
    public final int kind;
    public final boolean flag;

    public MultiImpl(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
