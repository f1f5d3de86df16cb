package unnamed;

/** The getter of a referenced property. */
public interface AccessorGetter {
}
