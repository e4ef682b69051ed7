/*
 * Carries one homework entry as a Java-serializable value: id, category, creation time, and
 * optional question, answer, homework, comment, evaluation and issue data for a user and member.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

/**
 * Only comment, issues, canIssues, canEdit and member are var, so they can change after
 * construction. canIssues and canEdit default to null.
 */
data class HWItem(
    val id:Int,
    val category:String,
    val created_at:String,
    val  created_at_ts:Long?,          //创建时间 (时间戳)
    val question :ReWorkQuestion?, //对应的题目
    val assessment_status:String?,  // 作业状态
    val user: HWUser?,               //答案/评估的 用户
    val bundle_uuid: String,
    val answer : HWAnswer?,     //提交的 答案内容
    val homework : HWComment?,  //作业内容
    var comment : HWComment?,  //提交的 评论内容
    val evaluation :HWComment?, //作业评估内容
    val answer_type:String?,
    var issues: ArrayList<HWIssues>?,
    val issuable: Boolean?, //这个答案是否有问题
    var canIssues: Boolean? = null,
    var canEdit: Boolean? = null,
    var member : Assigner?,

    ) :Serializable
