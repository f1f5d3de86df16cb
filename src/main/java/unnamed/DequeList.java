package unnamed;

import java.util.ArrayList;

/** An ordered list that is added to at the end and walked from either end. */
public final class DequeList extends ArrayList<Object> {
}
