/*
 * Holds one blank's result: its id, optional answer text and correctness.
 */
package com.rennevio.ui.practice.entity

data class Blank(
    val answer: String?,
    val blank_id: String,
    val correct: Boolean
)
