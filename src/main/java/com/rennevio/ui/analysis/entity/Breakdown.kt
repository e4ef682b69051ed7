/*
 * Four Int values, one each for listening, reading, speaking and writing.
 */
package com.rennevio.ui.analysis.entity

data class Breakdown(
    val listening: Int,
    val reading: Int,
    val speaking: Int,
    val writing: Int
)
