/*
 * Groups an ordered list of Type entries under one label and tag.
 */
package com.rennevio.ui.analysis.entity

data class Section(
    val label: String,
    val tag: String,
    val types: List<Type>
)
