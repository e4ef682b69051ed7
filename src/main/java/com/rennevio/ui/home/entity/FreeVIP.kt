/*
 * Holds additional and remaining free VIP days, either possibly absent.
 */
package com.rennevio.ui.home.entity

data class FreeVIP(
    val additional_days: Int?,
    val remaining_days: Int?
)
