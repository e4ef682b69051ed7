/*
 * Serializable flag pair; submit defaults to false when only refresh is given.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

data class HomeWorkDetailRefresh(
    val refresh:Boolean,
    val submit: Boolean = false,
):Serializable
