/*
 * Holds per-skill integer values for listening, reading, speaking and writing, each possibly null.
 */
package com.rennevio.ui.mock.entity

data class Breakdown(
    val listening: Int?,
    val reading: Int?,
    val speaking: Int?,
    val writing: Int?
)
