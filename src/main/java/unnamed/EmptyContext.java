package unnamed;

/** The empty context under its other name: the one EmptyElementContext instance. */
public interface EmptyContext extends ElementContext {
    EmptyContext INSTANCE = EmptyElementContext.INSTANCE;
}
