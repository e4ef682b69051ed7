/*
 * Immutable pair of an optional binding flag and an optional SassSchool.
 */
package com.rennevio.ui.course.entity

data class SassBind(
    val has_binding: Boolean?,
    val school: SassSchool?,
)
