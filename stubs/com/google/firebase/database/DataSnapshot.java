// Stands in for the Firebase Realtime Database's DataSnapshot: the value read at a path.
package com.google.firebase.database;

public final class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The value as the given type, or null when the path is absent. */
    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
