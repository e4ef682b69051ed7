/*
 * Pairs user and current Enrollment values; either one may be null independently.
 */
package com.rennevio.ui.course.entity

data class VoiceprintEnrollments(
    val user: Enrollment?,
    val current: Enrollment?
)
