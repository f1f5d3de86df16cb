package unnamed;

/** Owns a component whose state is saved. */
public interface ComponentOwner {
    Object getComponent();
}
