/*
 * Serializable record of one model's accuracy within a section; score, weights, target and
 * achievement flag may be null.
 */
package com.rennevio.ui.mock.entity

import java.io.Serializable

data class Type(
    val accuracy: Double,
    val model: String,
    val score: Double?,
    val section: String,
    val short_name: String,
    val weight_percentage: String?,
    val weight_score: Double?,
    val target_accuracy: Double?,
    val is_achieved: Boolean?,
    val is_present: Boolean
): Serializable
