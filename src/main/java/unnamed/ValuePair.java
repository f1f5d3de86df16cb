/*
 * Holds two values, either of which may be null, and compares them by value. equals checks both
 * through Helpers.areEqual, and hashCode mixes the two hashes as first * 31 + second, using 0 for
 * null.
 */
package unnamed;

/** Two values (like Kotlin's Pair). */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValuePair)) {
            return false;
        }
        ValuePair pair = (ValuePair) other;
        return Helpers.areEqual(first, pair.first) && Helpers.areEqual(second, pair.second);
    }

    @Override
    public int hashCode() {
        // Example: a first hash of 2 and a null second give 2 * 31 + 0 = 62, while (null, x) with
        // x hashing to 2 gives 0 + 2 = 2.
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ')';
    }
}
