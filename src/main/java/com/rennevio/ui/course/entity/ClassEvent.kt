/*
 * Class event that holds only the integer id of a class recording.
 */
package com.rennevio.ui.course.entity

data class ClassEvent(
    val class_recording_id: Int,
)
