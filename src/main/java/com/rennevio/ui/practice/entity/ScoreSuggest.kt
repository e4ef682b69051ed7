/*
 * Serializable scoring suggestion with text, type, target, blank and conjunction flags, and an
 * optional tip.
 */
package com.rennevio.ui.practice.entity

import java.io.Serializable

data class ScoreSuggest(
        val text: String?,
        val type: String?,
        val target: String?,
        val only_blank: Boolean?,
        val need_conjunction: Boolean?,
        val tip: CommentTip?) : Serializable
