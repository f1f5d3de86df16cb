package unnamed;

/** ParcelCreator under the name SignRequestParcel uses. */
public final class SignRequestCreators extends ParcelCreator {
    public SignRequestCreators(int kind) {
        super(kind);
    }
}
