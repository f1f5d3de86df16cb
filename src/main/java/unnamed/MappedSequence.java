package unnamed;

import java.util.Iterator;

/** A lazy sequence: the elements of source passed through transform (as they are when it is null). */
public final class MappedSequence implements Iterable<Object> {
    public final Iterable<?> source;
    public final ValueFunction transform;

    public MappedSequence(Iterable<?> source, ValueFunction transform) {
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Iterator<Object> iterator() {
        final Iterator<?> it = source.iterator();
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Object next() {
                Object value = it.next();
                return transform == null ? value : transform.invoke(value);
            }
        };
    }
}
