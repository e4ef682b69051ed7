package com.rennevio.ui.course.entity

/**
 * attachments, classroom and content may be null; every other field is required.
 */
data class Homework(
    val assigner: Assigner,
    val attachments: List<HomeWorkAttachMent>?,
    val classroom: Classroom?,
    val content: String?,
    val created_at: Long,
    val deadline: Long,
    val id: Int,
    val submission_stats: SubmissionStats,
    val title: String
)
