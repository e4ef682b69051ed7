/*
 * Immutable value pairing an optional score with a skill title and content.
 */
package com.rennevio.ui.analysis.entity

data class GradeSkillInfo(val score: Int?, val skillTitle: String, val skillContent: String) {
}
