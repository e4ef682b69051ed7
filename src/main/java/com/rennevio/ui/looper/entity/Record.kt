package com.rennevio.ui.looper.entity

/**
 * 流水账单
 */
data class Record(
    val accuracy_rate: Int,
    val answer_ids: List<Long>,
    val created_at: String,
    val id: Int,
    val question_type: String,
    val total_count: Int
)
