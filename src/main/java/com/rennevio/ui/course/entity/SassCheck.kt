/*
 * Wraps a single non-null Boolean check result.
 */
package com.rennevio.ui.course.entity

data class SassCheck(
    val check_result: Boolean
)
