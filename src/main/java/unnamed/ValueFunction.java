package unnamed;

/** A function of one argument. */
public interface ValueFunction {
    Object invoke(Object value);
}
