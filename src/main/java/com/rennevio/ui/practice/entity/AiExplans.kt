/*
 * One AI explanation with id, text, model, status, last-item flag and optional votes.
 */
package com.rennevio.ui.practice.entity

data class AiExplans(
    val ai_explan_id: Int,
    val explanation: String,
    val is_last: Boolean,
    val model: String,
    val status: String,
    val votes: List<Vote>?
)
