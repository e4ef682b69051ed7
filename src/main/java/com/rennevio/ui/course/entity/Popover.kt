/*
 * Holds popover text and a related id and type, all as nullable strings.
 */
package com.rennevio.ui.course.entity

data class Popover(
        val category: String?,
        val content: String?,
        val related_id: String?,
        val related_type: String?
)
