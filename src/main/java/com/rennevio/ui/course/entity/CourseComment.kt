/*
 * Wraps a single refresh flag and is Serializable, so Java serialization can carry it.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

data class CourseComment(
    val refresh: Boolean,
) : Serializable
