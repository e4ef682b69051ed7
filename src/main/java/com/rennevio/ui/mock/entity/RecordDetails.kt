/*
 * Bundles a list of Detail entries with the mock_exam_title string.
 */
package com.rennevio.ui.mock.entity

data class RecordDetails(
    val details: List<Detail>,
    val mock_exam_title: String
)
