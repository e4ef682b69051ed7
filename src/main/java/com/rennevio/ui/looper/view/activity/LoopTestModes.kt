/*
 * Defines two integer constants: 0 for a single mode and 1 for a loop mode.
 */
package com.rennevio.ui.looper.view.activity

object LoopTestModes {
    const val MODE_SINGLE = 0
    const val MODE_LOOP = 1
}
