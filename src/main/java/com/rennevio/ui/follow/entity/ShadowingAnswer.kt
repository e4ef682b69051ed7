/*
 * Holds one answer with its id, type and attributes.
 */
package com.rennevio.ui.follow.entity

import com.rennevio.ui.course.entity.HomeworkExist

/**
 * Only homework and coursework_bundle default to null, so shadowing and answer_type must still be
 * passed even when they are null.
 */
data class ShadowingAnswer(
    val attributes: Attributes,
    val id: String,
    val type: String,
    val shadowing: FollowInfo?,
    val homework: HomeworkExist? = null,
    val coursework_bundle : HomeworkExist? = null,
    val answer_type : String?
)
