/*
 * Groups labelled types with an optional total; Serializable so instances can be serialized whole.
 */
package com.rennevio.ui.mock.entity

import java.io.Serializable

data class Division(
    val label: String,
    val total: Total?,
    val types: List<Type>,
    val value: String
) : Serializable
