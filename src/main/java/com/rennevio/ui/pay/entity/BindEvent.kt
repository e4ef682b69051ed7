/*
 * Wraps a single existBind flag in a serializable, value-compared event object.
 */
package com.rennevio.ui.pay.entity

import java.io.Serializable

data class BindEvent(val existBind: Boolean) : Serializable
