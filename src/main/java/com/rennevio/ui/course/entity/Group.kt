/*
 * A titled, typed group of VipClassInfo items whose items list may itself be null.
 */
package com.rennevio.ui.course.entity

data class Group(
    val items: List<VipClassInfo>?,
    val sub_title: String,
    val title: String,
    val type: String
)
