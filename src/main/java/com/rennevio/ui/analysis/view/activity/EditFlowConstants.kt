package com.rennevio.ui.analysis.view.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 编辑流程用到的常量
 */
object EditFlowConstants {
    /**
     * The sender and the reader of each extra must use the same key string.
     */
    const val NEED_TO_PIC_KEY = "NEED_TO_PIC"
    const val EDIT_CURRENT_STEP_KEY = "EDIT_CURRENT_STEP"
    const val MAX_PICTURE_COUNT = 25

    /**
     * Lets a function reference be passed where LiveData expects an Observer.
     */
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        // Invoke the wrapped function when the observed data changes
        override fun onChanged(value: T) = function.invoke(value)

        // Delegate equality to the wrapped function for proper equality checks
        override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

        // Use the hash code of the wrapped function for consistent hashing
        override fun hashCode(): Int = functionDelegate.hashCode()

        // Provide the wrapped function as the delegate for FunctionAdapter
        override fun getFunctionDelegate(): Function<*> = function
    }
}
