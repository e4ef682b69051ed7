/*
 * Pairs an answered word with its score status as plain text.
 */
package com.rennevio.ui.practice.entity

data class WordScore (
        val answer_word: AnswerWord,
        val score_status: String
)
