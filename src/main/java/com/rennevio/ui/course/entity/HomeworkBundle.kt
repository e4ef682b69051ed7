/*
 * An immutable record of a bundle's state, uuid, counts and timestamps.
 */
package com.rennevio.ui.course.entity

/**
 * Only state, uuid and empty_bundle are non-null, and the timestamps stay unparsed strings.
 */
data class HomeworkBundle(
    val first_submitted_at: String?,
    val last_reviewed_at: String?,
    val last_submitted_at: String?,
    val state: String,
    val submitted_count: Int?,
    val uuid: String,
    val last_reviewer_nickname: String? = null,
    val submittable: Boolean? = null,
    val voiceprint_enrollments: VoiceprintEnrollments? = null,
    val empty_bundle: Boolean
)
