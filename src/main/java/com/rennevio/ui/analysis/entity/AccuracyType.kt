/*
 * Serializable per-model accuracy entry: achieved flag, section, optional own and target accuracy,
 * and weight.
 */
package com.rennevio.ui.analysis.entity

import java.io.Serializable

data class  AccuracyType(
    val is_achieved: Boolean,
    val model: String,
    val my_accuracy: Int?,
    val section: String,
    val short_name: String,
    val target_accuracy: Int?,
    val weight: Double?
) : Serializable
