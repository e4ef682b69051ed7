/*
 * Serializable AI suggestion result with availability, status and an optional suggestion list, all
 * nullable.
 */
package com.rennevio.ui.practice.entity

import java.io.Serializable

data class AISuggestion(
    val available: Boolean?,
    val status: String?,
    val suggestions: ArrayList<Suggestion>?
) : Serializable
