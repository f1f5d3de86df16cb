package unnamed;

/** Told when an entry is removed from the linked map it iterates. */
public abstract class RemovalListener {
    public abstract void onNodeRemoved(LinkedEntry node);
}
