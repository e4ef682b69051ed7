/*
 * Serializable assigner record: member id, name, and an optional uuid and image URL.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

data class Assigner(
    val member_id: Int,
    val name: String,
    val uuid: String?,
    val image_url: String?
) : Serializable
