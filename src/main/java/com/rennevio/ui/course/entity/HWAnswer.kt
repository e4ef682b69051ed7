/*
 * A Serializable answer record holding its scores, optional audio or text, and metadata.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

/**
 * When algo_version_tag or scores is non-null, its class must also be Serializable, or serializing
 * an HWAnswer throws NotSerializableException.
 */
data class HWAnswer(
    val id: Long,
    val model_class: String,
    val total_score: Double,
    val plain_max_score: Double,
    val audio_url: String?,
    val text: String?,
    val timetaken: Int?,
    val algo_version_tag: HWAnswerTag?,
    val name: String?,
    val scores: HWScore?,
    val answer_type: String?,
): Serializable
