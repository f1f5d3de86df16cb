package unnamed;

/** ParcelCreator under the name FlaggedBytesParcel uses. */
public final class FlaggedBytesCreators extends ParcelCreator {
    public FlaggedBytesCreators(int kind) {
        super(kind);
    }
}
