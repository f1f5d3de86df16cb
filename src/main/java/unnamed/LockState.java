package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A mutex: owner is the token of the holder, null when none is known. */
public class LockState {
    public static final AtomicReferenceFieldUpdater<LockState, Object> ownerUpdater =
            AtomicReferenceFieldUpdater.newUpdater(LockState.class, Object.class, "owner");
    public volatile Object owner;

    /** Releases the lock. */
    public void unlock() {
        ownerUpdater.set(this, null);
    }
}
