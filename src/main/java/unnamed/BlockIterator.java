package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the elements a SequenceBlock yields; the block runs on the first request. */
public final class BlockIterator implements Iterator {
    private static final Object NULL = new Object();
    private final IterableAdapter owner;
    private ArrayDeque<Object> pending;

    public BlockIterator(IterableAdapter owner) {
        this.owner = owner;
    }

    public void yield(Object value) {
        pending.add(value == null ? NULL : value);
    }

    @Override
    public boolean hasNext() {
        if (pending == null) {
            pending = new ArrayDeque<>();
            ((SequenceBlock) owner.source).invoke(this);
        }
        return !pending.isEmpty();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object value = pending.poll();
        return value == NULL ? null : value;
    }
}
