/*
 * Holds the id of an answered word, stored as Long.
 */
package com.rennevio.ui.practice.entity

data class WordAnswer (
        val answer_word_id: Long
)
