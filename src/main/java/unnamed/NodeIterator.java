package unnamed;

import java.util.Iterator;

/**
 * Walks a chain of linked entries from cursor up to and including end. It moves through next when
 * direction is 0 and through previous otherwise. As a RemovalListener it moves cursor and end when
 * an entry is removed, so iteration can go on after removals.
 */
public final class NodeIterator extends RemovalListener implements Iterator {
    public LinkedEntry cursor;
    public final int direction;
    public LinkedEntry end;

    public NodeIterator(LinkedEntry cursor, LinkedEntry end, int direction) {
        this.direction = direction;
        this.end = end;
        this.cursor = cursor;
    }

    public final LinkedEntry nextNode(LinkedEntry node) {
        switch (this.direction) {
            case 0:
                return node.next;
            default:
                return node.previous;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.cursor != null;
    }

    @Override
    public final Object next() {
        LinkedEntry current = this.cursor;
        LinkedEntry last = this.end;
        // The cursor becomes null once end has been returned, or at once if end is null. For
        // example, a forward walk from A to C over A-B-C returns A, then B, then C, and then
        // hasNext is false.
        this.cursor = (current == last || last == null) ? null : nextNode(current);
        return current;
    }

    @Override
    public final void onNodeRemoved(LinkedEntry node) {
        // Removing an entry that is both cursor and end ends the iteration.
        if (this.end == node && node == this.cursor) {
            this.cursor = null;
            this.end = null;
        }
        LinkedEntry removedEnd = this.end;
        if (removedEnd == node) {
            // the end marker steps back, against the iteration direction
            LinkedEntry previous;
            switch (this.direction) {
                case 0:
                    previous = removedEnd.previous;
                    break;
                default:
                    previous = removedEnd.next;
                    break;
            }
            this.end = previous;
        }
        // A removed cursor moves to the next entry in the iteration direction, or stops if it was
        // the end.
        if (this.cursor == node) {
            LinkedEntry end = this.end;
            this.cursor = (this.cursor == end || end == null) ? null : nextNode(this.cursor);
        }
    }
}
