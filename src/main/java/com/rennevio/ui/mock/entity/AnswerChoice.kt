/*
 * Represents one selectable choice with its label, text, correctness flag and truth string.
 */
package com.rennevio.ui.mock.entity

data class AnswerChoice(
    val id: String,
    val label: String,
    val choice: String,
    val correct: Boolean,
    val truth: String
)
