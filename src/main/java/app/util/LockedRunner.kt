/*
 * Runs a block while holding this runner's own monitor and returns the block's result.
 */
package app.util

import function.BlockSupplier

class LockedRunner {
    fun <T> runSynchronized(block: BlockSupplier<T>): T {
        return synchronized(this) {
            block()
        }
    }
}
