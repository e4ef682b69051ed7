/*
 * Wraps a non-null, possibly empty list of HWSubmission entries.
 */
package com.rennevio.ui.course.entity

data class HomeWorkQues(
    val submissions: List<HWSubmission>
)
