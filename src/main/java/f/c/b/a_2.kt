package f.c.b

import java.util.Arrays

object a_2 {
    /**
     * Shared empty array returned for every empty input.
     */
    private val a = arrayOfNulls<Any>(0)

    /**
     * Copies the collection into a new array, tolerating collections whose iterator
     * yields more or fewer elements than their reported size.
     */
    @JvmStatic
    fun a(collection: Collection<*>): Array<Any?> {
        // The size is only a first guess; the iterator decides the final length.
        val size = collection.size
        if (size != 0) {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                var result = arrayOfNulls<Any>(size)
                var index = 0
                while (true) {
                    val count = index + 1
                    result[index] = iterator.next()
                    // The array is full; stop if the iterator is done, otherwise grow.
                    if (count >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        // grow by about half, capped just below the maximum array length
                        var newSize = (count * 3 + 1) ushr 1
                        if (newSize <= count) {
                            // Past the cap no larger array can be made.
                            if (count >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        result = Arrays.copyOf(result, newSize)
                    } else if (!iterator.hasNext()) {
                        // Fewer elements than size: trims to the real count, e.g. size 5 with 3
                        // elements gives length 3.
                        return Arrays.copyOf(result, count)
                    }
                    index = count
                }
            }
        }
        // Also reached when size was nonzero but the iterator yielded nothing.
        return a
    }

    /**
     * Copies the collection into the given array when it fits, otherwise into a new array
     * of the same component type; a null follows the last element when space remains.
     */
    @JvmStatic
    fun a(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
        if (array == null) {
            // Null arrays are rejected before the collection is read.
            throw NullPointerException()
        }
        val size = collection.size
        var index = 0
        if (size == 0) {
            if (array.size > 0) {
                // An empty collection is marked by a null in the first slot.
                array[0] = null
            }
        } else {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                var result: Array<Any?> = if (size <= array.size) {
                    array
                } else {
                    // Too small: a new array keeps the caller's component type.
                    java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                }
                while (true) {
                    val count = index + 1
                    result[index] = iterator.next()
                    if (count >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        // grow by about half, capped just below the maximum array length
                        var newSize = (count * 3 + 1) ushr 1
                        if (newSize <= count) {
                            if (count >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        result = Arrays.copyOf(result, newSize)
                    } else if (!iterator.hasNext()) {
                        // Marks the end with a null after the last element when the caller's array
                        // was used and has room.
                        if (result === array) {
                            array[count] = null
                            return array
                        }
                        // A grown or new array is trimmed to the real count.
                        return Arrays.copyOf(result, count)
                    }
                    index = count
                }
            }
            // The iterator yielded nothing despite a nonzero size, so it is treated as empty.
            if (array.size > 0) {
                array[0] = null
            }
        }
        return array
    }
}
