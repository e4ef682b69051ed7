/*
 * Serializable annotation entry with key, label, illustration, flags, optional score details and
 * contents; clickable defaults to true and details can be reassigned.
 */
package com.rennevio.ui.practice.entity

import java.io.Serializable

data class Annotation(
    val key: String,
    val label: String,
    val illustration: String,
    val hide_pause: Boolean?,
    val clickable: Boolean = true,
    var details: List<ScoreDetail>?,
    val contents: List<Content>?
) : Serializable
