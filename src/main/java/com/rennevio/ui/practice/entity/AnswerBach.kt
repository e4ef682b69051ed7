/*
 * Holds one answer to a LoopQuestion with its scores, scoring status, details and algorithm tag.
 */
package com.rennevio.ui.practice.entity

/**
 * The var fields count in data-class equals and hashCode, so toggling selected changes equality.
 */
data class AnswerBach(
        val id: Long,
        val question: LoopQuestion,
        var total_score: Double?,
        var plain_max_score: Double?,
        val model_class: String,
        val model_id: String,
        var score_status: String?,
        var score_details: ScoreDetailEntity?,
        var selected:Boolean=false,
        var is_answered:Boolean? = false,
        var algo_version_tag:AnswerInfo.AlgoVersionTag?
)
