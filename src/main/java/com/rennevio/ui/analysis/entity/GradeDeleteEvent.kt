/*
 * Serializable event that carries only the Long gradeId.
 */
package com.rennevio.ui.analysis.entity

import java.io.Serializable

data class GradeDeleteEvent(
    val gradeId: Long,
) : Serializable {
}
