/*
 * Per-model accuracy entry whose target is required while own accuracy and difference may be
 * absent.
 */
package com.rennevio.ui.home.entity

data class Type(
    val accuracy_diff: Int?,
    val is_achieved: Boolean,
    val message: String,
    val model: String,
    val my_accuracy: Int?,
    val short_name: String,
    val target_accuracy: Int
)
