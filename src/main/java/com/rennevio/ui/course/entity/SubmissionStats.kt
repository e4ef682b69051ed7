/*
 * Three non-null submission counters; no relation among them is enforced here.
 */
package com.rennevio.ui.course.entity

data class SubmissionStats(
    val pending_review_count: Int,
    val submitted_count: Int,
    val total_count: Int
)
