package unnamed;

/** The context without elements. */
public final class EmptyElementContext implements EmptyContext {
    public static final EmptyElementContext INSTANCE = new EmptyElementContext();

    private EmptyElementContext() {
    }

    @Override
    public Object fold(Object initial, FoldOperation operation) {
        return initial;
    }

    @Override
    public ElementContext plus(ElementContext context) {
        return context;
    }

    @Override
    public ContextElement get(ContextKey key) {
        return null;
    }

    @Override
    public ElementContext minusKey(ContextKey key) {
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
