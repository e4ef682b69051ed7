/*
 * Pairs a status string with an optional list of translated text rows.
 */
package com.rennevio.ui.word.entity

data class TranslateInfo(val status: String, val contents: MutableList<TranslateText>?)
