package unnamed;

/** Produces the elements of a sequence by calling yield on the iterator it is given. */
public interface SequenceBlock {
    void invoke(BlockIterator scope);
}
