/*
 * Class log that holds only the integer id of a class recording.
 */
package com.rennevio.ui.course.entity

data class ClassLog(
    val class_recording_id: Int,
)
