/*
 * Pairs optional answer info with optional top-level and question type strings.
 */
package com.rennevio.ui.mock.entity

import com.rennevio.ui.practice.entity.AnswerInfo

data class MockAnswerDetail(
    val info: AnswerInfo?,
    val topType: String?,
    val questionType: String?
)
