/*
 * Holds overall_score and enabling_skills, while breakdown, divisions and type_detail may be null.
 */
package com.rennevio.ui.mock.entity

data class ScoringDetails(
    val breakdown: Breakdown?,
    val enabling_skills: EnablingSkills,
    val overall_score: Int,
    val divisions: List<Division>?,
    val type_detail: Division?
)
