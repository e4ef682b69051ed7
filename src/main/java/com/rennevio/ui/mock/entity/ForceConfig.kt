/*
 * Holds three independent boolean flags; data class equality compares all three together.
 */
package com.rennevio.ui.mock.entity

data class ForceConfig(
    val end_of_recording: Boolean,
    val three_seconds_blank: Boolean,
    val timesup: Boolean
)
