/*
 * Wraps one nullable FillAnswer as a single-field container.
 */
package com.rennevio.ui.practice.entity

data class LastAnswer(
    val answer: FillAnswer?
)
