/*
 * Pairs a status string with an integer id and is Serializable for Java serialization.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

data class CourseEvent(
    val status: String,
    val id: Int,
) : Serializable
