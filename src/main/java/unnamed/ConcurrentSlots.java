package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ConcurrentSlots {
    private volatile AtomicReferenceArray<Object> array;

    public ConcurrentSlots(int size) {
        this.array = new AtomicReferenceArray<>(size);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int index) {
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
            int newSize = Math.max(index + 1, length * 2);
            AtomicReferenceArray<Object> atomicReferenceArray2 = new AtomicReferenceArray<>(newSize);
            for (int i = 0; i < length; i++) {
                atomicReferenceArray2.set(i, atomicReferenceArray.get(i));
            }
            atomicReferenceArray2.set(index, segment);
            this.array = atomicReferenceArray2;
            return;
        }
        atomicReferenceArray.set(index, segment);
    }
}
