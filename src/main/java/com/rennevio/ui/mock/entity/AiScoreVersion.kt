/*
 * Describes the algorithm version tag attached to an answer: id, tag name and URL.
 */
package com.rennevio.ui.mock.entity

data class AiScoreVersion(
    val blog_id: Int,
    val tag_name: String,
    val url: String
)
