/*
 * Wraps one non-null integer count, with data class equality and copy.
 */
package com.rennevio.ui.course.entity

data class SassMsgCount(
    val count: Int
)
