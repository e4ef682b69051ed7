/*
 * Holds one question record in a single data class with no behaviour of its own: text, media
 * links, labels, paragraphs, answer counts and optional collection fields.
 */
package com.rennevio.ui.mock.entity

import com.rennevio.ui.practice.entity.QuestionParas

/**
 * Equality, hashCode and copy cover every constructor property, including the var ones, so
 * changing a field such as content or collection_id changes the hash of an instance already used
 * as a map key; choices is typed Any?, so callers must cast it before use.
 */
data class Data(
    var type: String,
    var content: String,
    var group_id: Int,
    var task_id: Int,
    var exam_model: String,
    var answer_in_text: String,
    val category: String,
    val image_url: String,
    val copy: Boolean,
    val created_at: String,
    val exam_count: Int,
    val question: String,
    var explanation_in_locale: String,
    var transcript: String,
    val id: Int,
    val kind: String,
    val labels: List<Label>,
    val my_answer_count: Int,
    val name: String,
    val audio_url: String,
    val name_without_num: String,
    val num: Int,
    val pte_short_name: String,
    val question_shared_link: String,
    val text: String,
    val title: String,
    val updated_at: String,
    var exam_note: String,
     val choices:Any?,
    val paras:  List<QuestionParas>,
    val model_class: String,
    val serial_number: Int,
    var collection_id: Long?,
    var collection_tag: String?,
    var mockCategory: String?
)
