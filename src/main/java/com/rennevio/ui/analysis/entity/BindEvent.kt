/*
 * Serializable event that carries only whether a bind succeeded.
 */
package com.rennevio.ui.analysis.entity

import java.io.Serializable

data class BindEvent(val success: Boolean) : Serializable {
}
