/*
 * A serializable record of three required identifiers plus optional fields, some of them mutable.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

data class HomeWorkParam(
    val category: String,
    val question_model: String,
    val question_id: Int,
    val answer_id: Long? = null,
    var content: String? = null,
    var bundle_uuid: String? = null,
    var attachments: ArrayList<HomeWorkAttachMent>? = null
): Serializable {
    /**
     * Sets all four optional fields to null, the same as the primary constructor's defaults.
     */
    constructor(category: String, question_model: String, question_id: Int) :
            this(category, question_model, question_id, null, null, null, null)
}
