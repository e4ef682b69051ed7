/*
 * Defines one shared integer constant, DEFAULT_LIMIT, with the value 120.
 */
package com.rennevio.ui.practice.view.activity

object NumericConstants {
    const val DEFAULT_LIMIT = 120
}
