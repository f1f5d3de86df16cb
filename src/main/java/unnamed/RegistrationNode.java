package unnamed;

/** A registered waiter; handle undoes the registration once it is set. */
public class RegistrationNode {
    public DisposeHandle handle;
}
