package unnamed;

/** A pool of reusable instances. */
public interface Pool<T> {
    /** An instance from the pool, or null when it is empty. */
    T acquire();

    /** Puts an instance back; false when the pool is full. */
    boolean release(T instance);
}
