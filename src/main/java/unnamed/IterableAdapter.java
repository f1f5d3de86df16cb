package unnamed;

import java.util.Iterator;

public final class IterableAdapter implements ItemSequence {
    public final int mode;
    public final Object source;

    public IterableAdapter(Iterator iterator) {
        this.mode = 1;
        this.source = iterator;
    }

    @Override
    public final Iterator iterator() {
        int mode = this.mode;
        Object source = this.source;
        switch (mode) {
            case 0:
                return new BlockIterator(this);
            default:
                return (Iterator) source;
        }
    }

    public IterableAdapter(SequenceBlock block) {
        this.mode = 0;
        this.source = block;
    }
}
