/*
 * Holds a classroom record whose join time and teacher list may be null.
 */
package com.rennevio.ui.course.entity

data class Classroom(
    val id: Int,
    val joined_at: Long?,
    val name: String,
    val teachers: List<String>?
)
