/*
 * Holds eight non-null integer sub-scores of a skills profile, compared and copied field by field
 * as a data class.
 */
package com.rennevio.ui.analysis.entity

data class SkillsProfile(
    val multipleSkillsComprehension: Int,
    val openResponseSpeakingWriting: Int,
    val reproducingSpokenWrittenLanguage: Int,
    val singleSkillComprehension: Int,
    val speakingExtended: Int,
    val speakingShort: Int,
    val writingExtended: Int,
    val writingShort: Int
)
