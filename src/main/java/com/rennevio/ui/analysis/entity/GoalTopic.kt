/*
 * Holds a list of Section values plus a status string.
 */
package com.rennevio.ui.analysis.entity

data class GoalTopic(
    val sections: List<Section>,
    val status: String
)
