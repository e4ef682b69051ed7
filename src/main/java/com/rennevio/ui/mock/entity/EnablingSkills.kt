/*
 * Holds six integer scores, one per named skill, in a single value.
 */
package com.rennevio.ui.mock.entity

data class EnablingSkills(
    val fluency: Int,
    val grammar: Int,
    val pronunciation: Int,
    val spelling: Int,
    val vocabulary: Int,
    val written_discourse: Int
)
