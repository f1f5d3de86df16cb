package unnamed;

/** A function of two arguments. */
public interface FoldOperation {
    Object invoke(Object first, Object second);
}
