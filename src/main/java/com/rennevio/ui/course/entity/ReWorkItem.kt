/*
 * Pairs an answer type and its ReWorkQuestion with an HWAnswer that may be null.
 */
package com.rennevio.ui.course.entity

data class ReWorkItem(
        val answer_type: String,
        val question: ReWorkQuestion,
        val answer: HWAnswer?
)
