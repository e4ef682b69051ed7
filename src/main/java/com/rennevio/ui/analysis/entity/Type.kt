/*
 * Holds a required target accuracy, a nullable own accuracy and difference, and an achieved flag.
 */
package com.rennevio.ui.analysis.entity

data class Type(
    val accuracy_diff: Int?,
    val is_achieved: Boolean,
    val message: String,
    val model: String,
    val my_accuracy: Int?,
    val short_name: String,
    val target_accuracy: Int
)
