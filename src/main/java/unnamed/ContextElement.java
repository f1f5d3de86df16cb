package unnamed;

/** An element of an ElementContext, itself a context holding only itself. */
public interface ContextElement extends ElementContext {
    ContextKey getKey();
}
