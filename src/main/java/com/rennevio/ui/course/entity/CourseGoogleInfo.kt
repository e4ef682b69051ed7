/*
 * Immutable holder for a success flag, a token string and a show flag.
 */
package com.rennevio.ui.course.entity

data class CourseGoogleInfo(
    val success: Boolean,
    val token: String,
    val show: Boolean
)
