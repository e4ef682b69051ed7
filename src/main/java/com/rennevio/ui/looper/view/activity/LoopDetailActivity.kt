package com.rennevio.ui.looper.view.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LoopDetailActivity {
    /**
     * Wraps a lambda as an Observer. Equality and hash come from the lambda, so a new wrapper of
     * the same function matches one already registered.
     */
    private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(value: T) {
            this.function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
}
