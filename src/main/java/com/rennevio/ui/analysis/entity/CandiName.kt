/*
 * Holds an optional list of candidate name strings, which may be null.
 */
package com.rennevio.ui.analysis.entity

data class CandiName(
    val candidate_names : ArrayList<String>?
)
