/*
 * Same four Int fields as Breakdown, but a separate, non-interchangeable type.
 */
package com.rennevio.ui.analysis.entity

data class CommunicativeSkills(
    val listening: Int,
    val reading: Int,
    val speaking: Int,
    val writing: Int
)
