/*
 * Holds static helpers for primitive arrays: shared empty arrays, size rounding for growing
 * arrays, and binary search over the first size elements of a sorted array. The @JvmField and
 * @JvmStatic annotations let Java callers use ArrayUtils.EMPTY_INTS and
 * ArrayUtils.binarySearchInts(...) directly.
 */
package app.util

object ArrayUtils {
    @JvmField
    val EMPTY_LONGS = LongArray(0)

    @JvmField
    val EMPTY_INTS = IntArray(0)

    @JvmField
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    /**
     * Rounds up to the next size of the form 2^i - 12 (i from 4 to 31);
     * larger sizes are returned unchanged.
     */
    @JvmStatic
    fun roundUpToMallocSize(x: Int): Int {
        // For example, x = 10 fails at i = 4 (limit 4) and returns 20 at i = 5.
        // idealIntArraySize(6) gives 24 bytes, which rounds up to 52 bytes, so it returns 13 ints.
        for (i in 4..31) if (x <= (1 shl i) - 12) return (1 shl i) - 12

        return x
    }

    @JvmStatic
    fun idealIntArraySize(need: Int): Int {
        return roundUpToMallocSize(need * 4) / 4
    }

    @JvmStatic
    fun idealLongArraySize(need: Int): Int {
        return roundUpToMallocSize(need * 8) / 8
    }

    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean {
        // Kotlin == checks for nulls first and then calls equals. So two nulls are equal, and null
        // never equals a non-null value.
        return a == b
    }

    /**
     * Only indices 0 to size-1 are searched, and they must be sorted in ascending order. With
     * duplicates, any matching index may be returned.
     */
    @JvmStatic
    fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
        var lo = 0
        var hi = size - 1

        while (lo <= hi) {
            // ushr keeps the midpoint non-negative even when lo + hi overflows Int.
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]

            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid // value found
            }
        }

        // Returns the inverted insertion point, which is always negative. For example, searching
        // [1,3,5] for 4 ends with lo = 2 and returns -3. Inverting the result again gives 2.
        return lo.inv() // value not present
    }

    @JvmStatic
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1

        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]

            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid // value found
            }
        }

        return lo.inv() // value not present
    }
}
