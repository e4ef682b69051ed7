/*
 * Serializable record of a framework: optional id and name, content text, and sample essays.
 */
package com.rennevio.ui.practice.entity

import java.io.Serializable

/**
 * Id and name default to null, so callers may pass only content and essays.
 */
data class FrameWorkUser(
    var question_framework_id: Int? = null,
    var name: String? = null,
    var content: String?,
    var sample_essay: List<FrameWorkExample>?
) : Serializable
