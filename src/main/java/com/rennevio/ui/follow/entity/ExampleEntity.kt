/*
 * Immutable value holding an example's text, its list of audios and a flag for whether shadowing
 * is available.
 */
package com.rennevio.ui.follow.entity

data class ExampleEntity(
    val audios: List<Audio>,
    val has_shadowing: Boolean,
    val model: String,
    val name: String,
    val num: Int,
    val pte_short_name: String,
    val text: String
)
