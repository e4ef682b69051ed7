/*
 * Holds a colour string, an id and a display label together.
 */
package com.rennevio.ui.mock.entity

data class Label(
    val color: String,
    val id: String,
    val label: String
)
