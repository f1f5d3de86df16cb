package unnamed;

public final class DisposeHandlersOnCancel implements CancelHandler {
    public final RegistrationNode[] handles;

    public DisposeHandlersOnCancel(RegistrationNode[] handles) {
        this.handles = handles;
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
    public final void onCancellation(Throwable cause) {
        disposeAll();
    }

    @Override
    public final String toString() {
        return "DisposeHandlersOnCancel[" + this.handles + ']';
    }
}
