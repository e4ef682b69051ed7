/*
 * Serializable value holding a label, a tag string and optional sub-tags.
 */
package com.rennevio.ui.mock.entity

import java.io.Serializable

data class Tag(
    val label: String,
    val sub_tags: List<SubTag>?,
    val tag: String
): Serializable
