/*
 * Adapts a Kotlin function to a LiveData Observer, so that a method reference can be passed
 * straight to observe.
 */
package com.rennevio.ui.analysis.view.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LearningGradePluginFunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function.invoke(value)
    /**
     * Wrappers around equal functions compare equal, and hashCode uses the same delegate so the
     * two stay consistent.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
