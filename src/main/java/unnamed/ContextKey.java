package unnamed;

/** Identifies one kind of element in an ElementContext. */
public interface ContextKey {
}
