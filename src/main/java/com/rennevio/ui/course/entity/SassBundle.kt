/*
 * Immutable record of one bundle's submission and review state, with nullable Long timestamps and
 * optional Homework, Assigner reviewer and Classroom.
 */
package com.rennevio.ui.course.entity

/**
 * Generated equals and hashCode cover all eighteen properties, including the untyped
 * submission_category.
 */
data class SassBundle(
    val bundle_uuid: String,
    val first_submitted_at: Long?,
    val last_reviewed_at: Long?,
    val last_submitted_at: Long?,
    val homework: Homework?,
    val last_reviewer_nickname: String?,
    val last_reviewer_uuid: String?,
    val review_started_at: Long?,
    val reviewer: Assigner?,
    val state: String,
    val submission_category: Any,
    val submission_count: Int,
    val submitted_at: Long?,
    val submitted_count: Int?,
    val user_uuid: String,
    val uuid: String,
    val classroom: Classroom?,
    val empty_bundle: Boolean,
)
