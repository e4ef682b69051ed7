/*
 * Immutable holder for a nullable name, a required tag and an optional color resource id, which
 * defaults to null.
 */
package com.rennevio.weight.pupwindow.entity

import androidx.annotation.ColorRes

class PhotoEntity(
    val name: String?,
    val tag: String,
    @ColorRes
    val color: Int? = null
)
