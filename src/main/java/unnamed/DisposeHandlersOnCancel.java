package unnamed;

public final class DisposeHandlersOnCancel implements CancelHandler {
    public final RegistrationNode[] handles;

    public DisposeHandlersOnCancel(RegistrationNode[] registrationHandleArr) {
        this.handles = registrationHandleArr;
    }

    public final void disposeAll() {
        for (RegistrationNode node : this.handles) {
            DisposeHandle handle = node.handle;
            if (handle != null) {
                handle.dispose();
            } else {
                Helpers.throwUninitialized("handle");
                throw null;
            }
        }
    }

    @Override
    public final void onCancellation(Throwable th) {
        disposeAll();
    }

    @Override
    public final String toString() {
        return "DisposeHandlersOnCancel[" + this.handles + ']';
    }
}
