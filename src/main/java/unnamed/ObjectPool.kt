/*
 * A fixed-capacity LIFO pool: release pushes an instance into the next free slot, and acquire pops
 * the most recently released one. size counts the filled slots from index 0.
 */
package unnamed

import java.util.ArrayList

open class ObjectPool : Pool<Any> {

    var size: Int
    /**
     * Either an array sized by the constructor or the given ArrayList; its length is the capacity.
     */
    val elements: Any?

    /**
     * @param maxPoolSize the maximum number of elements this pool can hold
     */
    constructor(maxPoolSize: Int) {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.size = 0
        this.elements = arrayOfNulls<Any?>(maxPoolSize)
    }

    /**
     * Creates an ObjectPool of size 1.
     *
     */
    constructor() {
        this.size = 0
        this.elements = arrayOfNulls<Any?>(1)
    }

    /**
     * The list's current length sets the capacity, so an empty list rejects every release; size
     * starts at 0 even if the list already holds items.
     */
    constructor(elements: ArrayList<*>) {
        this.size = 0
        this.elements = elements
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): Any? {
        // The slots are an array or a list; both are used through a list view.
        val elements = (if (this.elements is Array<*>) this.elements.asList() else this.elements) as MutableList<Any?>
        // Popping clears the slot so the pool keeps no reference to a handed-out instance; an
        // empty pool returns null.
        return if (size > 0) {
            val instance = elements[size - 1] as Any
            elements[size - 1] = null
            --size
            instance
        } else {
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun release(instance: Any): Boolean {
        val elements = (if (this.elements is Array<*>) this.elements.asList() else this.elements) as MutableList<Any?>
        var alreadyInPool = false
        // Identity check over the filled slots only, so releasing the same object twice throws.
        for (i in 0 until size) {
            if (elements[i] === instance) {
                alreadyInPool = true
                break
            }
        }
        if (alreadyInPool) {
            throw IllegalStateException("Already in the pool!")
        }
        // When full, the instance is not stored and false is returned.
        if (size < elements.size) {
            elements[size] = instance
            ++size
            return true
        }
        return false
    }
}
