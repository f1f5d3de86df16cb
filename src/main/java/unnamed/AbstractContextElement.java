/*
 * Base for a context element that is also its own single-entry context, identified by a key.
 * Lookup returns the element only when the keys match. Combining folds the other context using
 * this element as the start value, and an empty context returns the element unchanged.
 */
package unnamed;

public abstract class AbstractContextElement implements ContextElement {
    public final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public final Object fold(Object initial, FoldOperation operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ElementContext plus(ElementContext context) {
        if (context == EmptyElementContext.INSTANCE) {
            return this;
        }
        // The other context's entries are folded onto this element with ContextOperations.PLUS, so
        // this element is the start value.
        return (ElementContext) context.fold(this, ContextOperations.PLUS);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public ContextElement get(ContextKey key) {
        if (Helpers.areEqual(getKey(), key)) {
            return this;
        }
        return null;
    }

    @Override
    public ElementContext minusKey(ContextKey key) {
        return Helpers.minusKey(this, key);
    }
}
