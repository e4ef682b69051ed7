/*
 * Pairs a nullable candidate_name with the has_available_mocks flag.
 */
package com.rennevio.ui.analysis.entity

data class CandidateName(
    val candidate_name: String?,
    val has_available_mocks: Boolean
)
