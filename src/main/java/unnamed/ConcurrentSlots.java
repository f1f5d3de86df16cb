package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Index-addressed slot storage backed by an AtomicReferenceArray that grows on demand. A read past
 * the current length returns null instead of throwing. A write past it copies the old slots into a
 * larger array and publishes that array through the volatile field.
 */
public final class ConcurrentSlots {
    private volatile AtomicReferenceArray<Object> array;

    public ConcurrentSlots(int size) {
        this.array = new AtomicReferenceArray<>(size);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int index) {
        // The volatile field is read once, so the bound check and the read use the same array.
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        if (index < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(index);
        }
        return null;
    }

    public final void set(int index, SlotEntry segment) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (index >= length) {
            // Growth at least doubles. For example, length 4 with index 5 gives max(6, 8) = 8
            // slots, and index 20 gives 21.
            int newSize = Math.max(index + 1, length * 2);
            AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(newSize);
            for (int i = 0; i < length; i++) {
                newArray.set(i, atomicReferenceArray.get(i));
            }
            newArray.set(index, segment);
            this.array = newArray;
            return;
        }
        atomicReferenceArray.set(index, segment);
    }
}
