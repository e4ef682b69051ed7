package com.rennevio.ui.looper.entity

import com.rennevio.ui.practice.entity.AnswerBach

/**
 * 流水账单详情
 */
data class SteamRecordDetail(
    val accuracy_rate: Int,
    val answer_ids: List<Long>,
    val created_at: String,
    val has_study_goal: Boolean,
    val id: Int,
    val is_achieved: Boolean,
    val question_type: String,
    val target_accuracy: Int,
    val total_count: Int,
    val answers: List<AnswerBach>?
)
