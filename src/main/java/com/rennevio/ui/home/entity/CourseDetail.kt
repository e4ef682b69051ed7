/*
 * Holds one course's details; implementing Serializable lets Java serialization write it, with its
 * nullable Popup, remaining days and category.
 */
package com.rennevio.ui.home.entity

import java.io.Serializable

/**
 * The Popup field's class is also Serializable, so serializing a course with a popup doesn't fail
 * on that field.
 */
data class CourseDetail(
    val access: String,
    val comment_access: String,
    val description: String,
    val description_url: String,
    val expired: Boolean,
    val id: Int,
    val image_url: String,
    val name: String,
    val popup: Popup?,
    val product_ids: List<Int>,
    val remain_days: Int?,
    val user_status: String,
    val category: String?
) : Serializable
