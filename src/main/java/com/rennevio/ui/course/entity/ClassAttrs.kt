/*
 * Class attributes that carry a single duration value as a Long.
 */
package com.rennevio.ui.course.entity

data class ClassAttrs(
    val duration: Long,
)
