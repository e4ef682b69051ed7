/*
 * Stores a name, a total and four skill scores as nullable strings, not numbers.
 */
package com.rennevio.ui.analysis.entity

data class PluginScore(
    val name:String?,
    val totalScore:String?,
    val listening:String?,
    val reading:String?,
    val speaking:String?,
    val writing:String?
)
