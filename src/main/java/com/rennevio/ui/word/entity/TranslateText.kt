/*
 * One translated row; TranslateTextAdapter uses type for layout and click for tap behaviour.
 */
package com.rennevio.ui.word.entity

data class TranslateText(
    val type: String,
    val content: String,
    val click: String
)
