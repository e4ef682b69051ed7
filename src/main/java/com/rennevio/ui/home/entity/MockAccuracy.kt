/*
 * Mock accuracy result, holding an optional list of per-model Type entries.
 */
package com.rennevio.ui.home.entity

/**
 * Only target_score is var, so it can change after construction.
 */
data class MockAccuracy(
    val message: String,
    val status: String,
    var target_score: Int?,
    val types: List<Type>?
)
