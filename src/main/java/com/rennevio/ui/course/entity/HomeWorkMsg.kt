/*
 * Holds a nullable list of Popover values, so callers must check for null.
 */
package com.rennevio.ui.course.entity

data class HomeWorkMsg(
    val popovers: List<Popover>?
)
