package unnamed;

/** ParcelableBase under its other name. */
public abstract class BaseParcelable extends ParcelableBase {
}
