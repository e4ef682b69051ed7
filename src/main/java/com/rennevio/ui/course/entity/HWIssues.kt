/*
 * Serializable issue pairing an optional question comment with an optional answer comment.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

data class HWIssues constructor(
        val id:Int,
        val issue_question:HWComment?,
        val issue_answer:HWComment?,
        val questionable:Boolean?,
        val answerable:Boolean?
):Serializable {}
