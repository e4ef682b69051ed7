/*
 * A school record where every field is non-null, including the nested ContactInfo.
 */
package com.rennevio.ui.course.entity

data class SassSchool(
    val address: String,
    val contact_info: ContactInfo,
    val country: String,
    val created_at: Int,
    val id: Int,
    val name: String
)
