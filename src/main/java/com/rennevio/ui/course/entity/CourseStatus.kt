/*
 * Carries one refresh Boolean, the same shape as CourseComment but a separate type.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

data class CourseStatus(
    val refresh: Boolean,
) : Serializable
