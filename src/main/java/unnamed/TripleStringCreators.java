package unnamed;

/** ParcelCreator under the name TripleStringParcel uses. */
public final class TripleStringCreators extends ParcelCreator {
    public TripleStringCreators(int kind) {
        super(kind);
    }
}
