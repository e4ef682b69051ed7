/*
 * Pairs a numeric id with a bundle UUID string; both are required.
 */
package com.rennevio.ui.course.entity

data class HomeWorkAddItem(
    val id: Long,
    val bundle_uuid:String
)
