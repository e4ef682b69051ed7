/*
 * Holds an optional answer id in a mutable field that defaults to null.
 */
package com.rennevio.ui.course.entity

data class Addable(
    var answerId: Long? = null
)
