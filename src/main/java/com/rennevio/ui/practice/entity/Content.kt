/*
 * Serializable piece of content with a type and an optional color.
 */
package com.rennevio.ui.practice.entity

import java.io.Serializable

data class Content (
        val type:String,
        val content:String,
    val color:String?
): Serializable
