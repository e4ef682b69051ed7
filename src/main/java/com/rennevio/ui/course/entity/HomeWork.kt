/*
 * Maps homework status strings to display text, colour and icon resources through HomeWorkStatus,
 * reformats ISO-8601 timestamps that carry an offset, and declares status and error code strings
 * plus the Homework record. Each lookup scans HomeWorkStatus.values() for an exact, case-sensitive
 * match. No state is shared and no call order is required.
 */
package com.rennevio.ui.course.entity

import android.content.Context
import android.text.TextUtils

import com.rennevio.R
import com.branelix.util.date.DateUtils

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Returns null for a null or empty value. Any other text must carry an offset such as +08:00, or
 * OffsetDateTime.parse throws DateTimeParseException.
 */
fun convertISO8601ToDesiredFormat(value: String?, pattern: String? = DateUtils.FORMAT_C_ZN): String? {
    if (TextUtils.isEmpty(value)) return null
    val odt = OffsetDateTime.parse(value)
    val desiredFormat = DateTimeFormatter.ofPattern(pattern)
    return odt.format(desiredFormat)
}

/**
 * Returns null when no HomeWorkStatus matches, unlike the colour and icon lookups, which fall back
 * to fixed resources.
 */
fun getStatusContent(context: Context, status: String): String? {
    return HomeWorkStatus.values().firstOrNull {
        status == it.status
    }?.let {
       context.getString(it.title)
    }
}

/**
 * Unmatched statuses get R.color.color_ffaa00; the result is a colour resource id, not a colour
 * value.
 */
fun getTextColor(status: String): Int {
    return HomeWorkStatus.values().firstOrNull {
        status == it.status
    }?.let {
        it.textColor
    } ?: R.color.color_ffaa00
}

/**
 * Unmatched statuses get the R.drawable.ic_homework_y resource id.
 */
fun getIcon(status: String): Int {
    return HomeWorkStatus.values().firstOrNull {
        status == it.status
    }?.let {
        it.icon
    } ?: R.drawable.ic_homework_y
}

const val ATTRIBUTE_BASE = "base"
const val ATTRIBUTE_HOME = "homework_bundle"

const val COMPLETED_WITH_CANCELLED = "completed_with_cancelled"
const val PENDING_REVIEW = "pending_review" //待点评
const val UNDER_REVIEW = "under_review" //点评中
const val REVIEW_COMPLETED = "review_completed" // 教练批注完成
const val REWORK_REQUIRED = "rework_required" // 作业已评价, 待补全
const val PARTIAL_REWORK_ITEMS_SUBMITTED = "partial_rework_items_submitted" // 部分作业补全提交, 待补全
const val PENDING_REWORK_REVIEW = "pending_rework_review" // 已完成补全提交, 待提交点评

const val ERROR_REWORK_UNMATCHED = "rework_unmatched"
const val ERROR_BUNDLE_QUOTA_LIMIT = "bundle_quota_limit" //作业数量超过配额
const val ERROR_EXISTS_NEW_BUNDLE = "exists_new_bundle"    //当前关卡存在未提交的作业篇目

const val SHADOWING_ANSWER_REQUIRED = "shadowing_answer_required"  //需要跟读回答
const val CANCELLED = "cancelled"  //作业取消
const val PENDING_SUBMISSION = "pending_submission"  //我的草稿
const val PENDING_ISSUE_REPLY = "pending_issue_reply"  //教练问题回复
const val ERROR_QUESTION_TYPE_LIMIT = "question_type_limit"  //题型限制

const val USER_VOICEPRINT_UNRECORDED = "user_voiceprint_unrecorded"   //学员声纹未录制
const val CURRENT_VOICEPRINT_UNRECORDED = "current_voiceprint_unrecorded"   //当前声纹未录制

const val REWORK_ITEM_NOT_SUBMITTED = "rework_item_not_submitted"   //作业补全部分未提交

/**
 * Only attachments, classroom and content are nullable; every other field must be present.
 */
data class Homework(
    val assigner: Assigner,
    val attachments: List<HomeWorkAttachMent>?,
    val classroom: Classroom?,
    val content: String?,
    val created_at: Long,
    val deadline: Long,
    val id: Int,
    val submission_stats: SubmissionStats,
    val title: String
)
