/*
 * Wraps an access-ordered LinkedHashMap, so get and put move an entry to the most-recently-used
 * end of the iteration order. The shown code never evicts entries, so the map grows until remove
 * is called.
 */
package app.util

import java.util.LinkedHashMap

class LruCache<K : Any, V : Any>(initialCapacity: Int = 16, loadFactor: Float = 0.75F) {
    /**
     * The primary constructor runs first, so map exists before the loop. Entries are copied in the
     * original's least-to-most-recently-used order, which keeps that order in the copy.
     */
    constructor(original: LruCache<out K, V>) : this() {
        for ((key, value) in original.entries()) {
            put(key, value)
        }
    }

    // Access-ordered, so iteration runs from least to most recently used.
    private val map: LinkedHashMap<K, V> = LinkedHashMap(initialCapacity, loadFactor, true)

    operator fun get(key: K): V? {
        return map[key]
    }

    /**
     * This is the live entry view. Calling get or put while iterating it reorders the map and can
     * make the iterator fail.
     */
    fun entries(): Set<MutableMap.MutableEntry<K, V>> {
        return map.entries
    }

    fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    fun put(key: K, value: V): V? {
        return map.put(key, value)
    }

    fun remove(key: K): V? {
        return map.remove(key)
    }
}
