/*
 * Describes a selectable mode entry with name, type and image resource ids.
 */
package com.rennevio.weight.pupwindow.entity

data class Mp3ModeEntity(
    val type: String,
    var selected: Boolean,
    val name: String,
    val selectSrc: Int,
    val unSelectSrc: Int,
    val unableSrc: Int? = null
)
