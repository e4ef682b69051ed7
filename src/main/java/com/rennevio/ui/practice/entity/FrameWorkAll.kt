/*
 * Pairs a Framework list with sample essay topics; either may be null.
 */
package com.rennevio.ui.practice.entity

data class FrameWorkAll(
    val framework:List<Framework>?,
    val sample_essay_topic:List<String>?
)
