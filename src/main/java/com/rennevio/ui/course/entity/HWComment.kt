/*
 * Serializable homework comment linking an author, text, attachments and detail entries.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

/**
 * Only id and created_at are non-null; content, attachments, hwType, questionable and issuesId can
 * be reassigned after construction.
 */
data class HWComment constructor(
        val id:Int,
        var content:String?,
        val created_at:String,
        val created_at_ts:Long?,
        val user: HWUser?,
        var attachments: ArrayList<HomeWorkAttachMent>?,
        val details:List<HWDetail>?,
        var hwType: String?,
        var questionable: Boolean?,//是否能提问
        var issuesId:Int?,
        val member: Assigner?//布置人、批改人（server相同），学生（server相同）

):Serializable {}
