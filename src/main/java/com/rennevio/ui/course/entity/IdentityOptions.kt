/*
 * Wraps a single student binding of type SassBind, which may be null.
 */
package com.rennevio.ui.course.entity

data class IdentityOptions(
        val student: SassBind?
)
