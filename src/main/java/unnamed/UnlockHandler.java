package unnamed;

/** Handlers of a mutex, chosen by kind. 1: a resumed waiter was cancelled, so the lock it got is released. */
public final class UnlockHandler implements CancelHandler {
    public final LockState lock;
    public final Object waiter;
    public final int kind;

    public UnlockHandler(LockState lock, Object waiter, int kind) {
        this.lock = lock;
        this.waiter = waiter;
        this.kind = kind;
    }

    @Override
    public void onCancellation(Throwable cause) {
        switch (kind) {
            case 1:
            default:
                lock.unlock();
        }
    }
}
