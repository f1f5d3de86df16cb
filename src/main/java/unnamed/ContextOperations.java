package unnamed;

/**
 * PLUS folds an element into a context: the element replaces any element with its key. Contexts of
 * several elements are Combined nodes, each holding the rest of the context and one element.
 */
public final class ContextOperations implements FoldOperation {
    public static final FoldOperation PLUS = new ContextOperations();

    private ContextOperations() {
    }

    @Override
    public Object invoke(Object accumulated, Object element) {
        ContextElement added = (ContextElement) element;
        ElementContext rest = ((ElementContext) accumulated).minusKey(added.getKey());
        return rest == EmptyElementContext.INSTANCE ? added : new Combined(rest, added);
    }

    /** A context of two or more elements: left holds all but the last one. */
    public static final class Combined implements ElementContext {
        public final ElementContext left;
        public final ContextElement element;

        public Combined(ElementContext left, ContextElement element) {
            this.left = left;
            this.element = element;
        }

        @Override
        public Object fold(Object initial, FoldOperation operation) {
            return operation.invoke(left.fold(initial, operation), element);
        }

        @Override
        public ElementContext plus(ElementContext context) {
            return context == EmptyElementContext.INSTANCE ? this : (ElementContext) context.fold(this, PLUS);
        }

        @Override
        public ContextElement get(ContextKey key) {
            ContextElement found = element.get(key);
            return found != null ? found : left.get(key);
        }

        @Override
        public ElementContext minusKey(ContextKey key) {
            if (element.get(key) != null) {
                return left;
            }
            ElementContext newLeft = left.minusKey(key);
            if (newLeft == left) {
                return this;
            }
            return newLeft == EmptyElementContext.INSTANCE ? element : new Combined(newLeft, element);
        }
    }
}
