/*
 * Holds nullable content and voiceprint_url, and timetaken defaults to null when it is left out.
 */
package com.rennevio.ui.course.entity

data class Enrollment(
    val content: String?,
    val voiceprint_url: String?,
    val timetaken: Double? = null
)
