/*
 * Holds one recorded answer with its audio, text, score details, scores and timing, reusing score
 * and rich-text types from the practice package.
 */
package com.rennevio.ui.mock.entity

import com.rennevio.ui.practice.entity.AnserScoreInfo
import com.rennevio.ui.practice.entity.ScoreDetailEntity
import com.rennevio.ui.practice.entity.WfdAnswerInfo

/**
 * Only the version tag, audio URL, rich text and both timing fields are nullable, so callers must
 * handle those being absent.
 */
data class Answer(
    val algo_version_tag: AiScoreVersion?,
    val audio_file_name: String,
    val audio_url: String?,
    val created_at: String,
    val id: Long,
    val model_class: String,
    val model_id: Int,
    val plain_max_score: Double,
    val rich_text: List<WfdAnswerInfo>?,
    val score_details: ScoreDetailEntity,
    val score_status: String,
    val scores: AnserScoreInfo.Scores,
    val text: String,
    val timetaken: Int?,
    val total_score: Double,
    val total_timetaken: Long?
)
