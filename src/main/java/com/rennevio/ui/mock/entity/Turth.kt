/*
 * Holds a mutable list of strings that callers may replace or edit.
 */
package com.rennevio.ui.mock.entity

data class Turth(
    var truth:  MutableList<String>
)
