/*
 * Serializable homework detail entry carrying marks and attachments.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

/**
 * selected defaults to false and, with content and attachments, can change after construction.
 */
data class HWDetail constructor(
        val id:Int,
        val title:String?,//上传作业，写出对阅读材料的回复，作业记录 英文 中文（选填）
        var content:String?,
        val created_at:String,
        val mark:List<HWMark>?,
        var attachments: ArrayList<HomeWorkAttachMent>?,
        var selected:Boolean = false

):Serializable {}
