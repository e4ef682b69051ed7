package com.rennevio.ui.analysis.view.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 创建、修改、查看界面用到的常量
 */
object PageConstants {
    const val PAGE_TYPE_KEY = "PAGE_TYPE"
    /**
     * LinkMockListActivity reads this extra as a Long, with -1 when absent.
     */
    const val GRADE_ID_KEY = "GRADE_ID"
    const val TYPE_EDIT = "TYPE_EDIT"
    /**
     * The value differs from the name, so compare against this constant rather than a typed
     * literal.
     */
    const val TYPE_CREATE = "TYPE_CREAT"
    const val TYPE_DETAIL = "TYPE_DETAIL"
    const val STEP_FIRST = "STEP_FIRST"
    const val STEP_SECOND = "STEP_SECOND"
    /**
     * The request codes must stay distinct so that returned results can be told apart.
     */
    const val REQUEST_CODE_FIRST = 102
    const val REQUEST_CODE_SECOND = 151
    const val REQUEST_CODE_THIRD = 152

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
