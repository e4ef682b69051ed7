/*
 * Adapts a Kotlin function into a LiveData Observer that forwards each changed value.
 */
package com.rennevio.ui.mock.view.activity

import androidx.lifecycle.Observer

internal class ScoreDetailObserver<T>(
    private val function: (T?) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
