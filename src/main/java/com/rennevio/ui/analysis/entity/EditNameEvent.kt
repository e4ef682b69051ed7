/*
 * Serializable event with a nullable recordId, a name and an Int editType.
 */
package com.rennevio.ui.analysis.entity

import java.io.Serializable

data class EditNameEvent(
    val recordId: Long?,
    val name: String,
    val editType: Int
) : Serializable {
}
