package unnamed;

import java.util.Iterator;

/** A sequence whose elements are given by a fresh iterator. */
public interface ItemSequence {
    Iterator iterator();
}
