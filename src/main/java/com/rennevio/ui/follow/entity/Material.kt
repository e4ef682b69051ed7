/*
 * Describes one published material with its audio, text, ownership flags, optional user and
 * optional question. isEdit is its only var, so it alone can change after construction.
 */
package com.rennevio.ui.follow.entity

import com.rennevio.ui.course.entity.HWUser

/**
 * 素材发布
 */
data class Material(
    val audio_name: String,
    val audio_url: String,
    val created_at: String,
    val gen_status: String,
    val id: Int,
    val is_mine: Boolean,
    val is_official: Boolean,
    val text: String,
    val user: HWUser?,
    val question: MaterialQues?,
    var isEdit: Boolean
) {
    companion object{
        /**
         * String values to compare against the gen_status field.
         */
        const val GEN_STATUS_CREATING = "generating"
        const val GEN_STATUS_FAILED = "failed"
        const val GEN_STATUS_SUCCESS = "succeeded"
    }
}
