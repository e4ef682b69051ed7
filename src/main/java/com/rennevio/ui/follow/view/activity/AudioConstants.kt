/*
 * Holds the request code and tag key for the audio screens, plus FunctionObserver, a LiveData
 * Observer that wraps a lambda. Its equals and hashCode delegate to the wrapped function. As a
 * result, two observers built from equal functions count as equal.
 */
package com.rennevio.ui.follow.view.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

object AudioConstants {
    const val REQUEST_CODE = 0x88
    const val AUDIO_TAG = "AUDIO_TAG"

    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return this.getFunctionDelegate() == other.getFunctionDelegate()
            }
            return false
        }

        override fun onChanged(value: T) {
            function.invoke(value)
        }

        override fun hashCode(): Int {
            return this.getFunctionDelegate().hashCode()
        }
    }
}
