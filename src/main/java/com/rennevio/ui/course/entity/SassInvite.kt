/*
 * Wraps an invitation list that may be null rather than empty.
 */
package com.rennevio.ui.course.entity

data class SassInvite(
    val invitations: List<Invitation>?
)
