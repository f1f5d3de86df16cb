package unnamed;

/**
 * Wraps a ResumableImpl for a LockState waiter and passes most calls straight to it. Only
 * tryResume adds behaviour: it resumes the delegate with an UnlockHandler tied to the owner and
 * this waiter. On success it sets the lock's owner to null through ownerUpdater.
 */
public final class SuspendDelegate implements Resumable, SegmentWaiter {
    public final LockState owner;
    public final ResumableImpl delegate;

    public SuspendDelegate(LockState owner, ResumableImpl delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public final void invokeOnCancellation(QueueSegment segment, int index) {
        this.delegate.invokeOnCancellation(segment, index);
    }

    @Override
    public final ResumeToken tryResume(CancelHandler handler, Object value) {
        LockState owner = this.owner;
        UnlockHandler unlockHandler = new UnlockHandler(owner, this, 1);
        // The value is cast to UnitValue, so any other type throws a ClassCastException.
        ResumeToken token = this.delegate.tryResumeWith(unlockHandler, (UnitValue) value);
        // A null token means the delegate was not resumed, and the owner is left unchanged.
        if (token != null) {
            LockState.ownerUpdater.set(owner, null);
        }
        return token;
    }

    @Override
    public final ElementContext getContext() {
        return this.delegate.context;
    }

    @Override
    public final void completeResume(Object token) {
        this.delegate.completeResume(token);
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }

    @Override
    public final void registerHandler(CancelHandler handler) {
        throw null;
    }
}
