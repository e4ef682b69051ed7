/*
 * Holds one record's fields as read-only values except status, which can change; both vip fields
 * are untyped Any.
 */
package com.rennevio.ui.pay.entity

data class BindPortalInfo(
    val birth_date: String,
    val id: Int,
    val living_country: String,
    val living_country_name: String,
    val pte_id: String,
    var status: String,
    val vip_end_at: Any,
    val vip_start_at: Any
)
