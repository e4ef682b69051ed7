/*
 * An infix extension that runs a block while holding the LockedRunner's monitor and returns the
 * block's result.
 */
@file:JvmName("LockedRunnerKt")

package app.util

import function.BlockSupplier

infix fun <T> LockedRunner.runSynchronized(block: BlockSupplier<T>): T {
    return synchronized(this) {
        block()
    }
}
