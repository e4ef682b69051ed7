/*
 * Wraps a non-null list of ReWorkItem entries, which may be empty.
 */
package com.rennevio.ui.course.entity

data class ReWork(
        val items: List<ReWorkItem>
)
