/*
 * Serializable group of accuracy types under one label and tag.
 */
package com.rennevio.ui.analysis.entity

import java.io.Serializable

data class AccuracySection(
    val label: String,
    val tag:String,
    val types: ArrayList<AccuracyType>
) : Serializable
