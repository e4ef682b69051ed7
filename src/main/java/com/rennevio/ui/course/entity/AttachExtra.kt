/*
 * Serializable extra data holding one mutable time-taken value as a Double.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

data class AttachExtra(
    var timetaken: Double,
) : Serializable
