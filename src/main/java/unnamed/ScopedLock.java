package unnamed;

/** A held lock that is given back with release(). */
public interface ScopedLock {
    void release();
}
