/*
 * Serializable value carrying an accuracy, score, weighted score and weight percentage text.
 */
package com.rennevio.ui.mock.entity

import java.io.Serializable

data class Total(
    val accuracy: Double,
    val score: Double,
    val weight_percentage: String,
    val weight_score: Double
): Serializable
