/*
 * Immutable word answer: audio URL plus optional scoring status and details.
 */
package com.rennevio.ui.practice.entity

data class AnswerWord(
    val answer_word_id:Long,
    val audio_url: String,
    val score_status: String?,
    val score_details: ScoreDetailEntity?,
)
