package unnamed;

/** A set of elements indexed by their keys (like Kotlin's CoroutineContext). */
public interface ElementContext {
    Object fold(Object initial, FoldOperation operation);

    ElementContext plus(ElementContext context);

    ContextElement get(ContextKey key);

    ElementContext minusKey(ContextKey key);
}
