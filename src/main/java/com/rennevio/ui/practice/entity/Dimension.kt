/*
 * Serializable scoring dimension: label, key, integer value, blog URL and optional description.
 */
package com.rennevio.ui.practice.entity

import java.io.Serializable

data class Dimension(
        val label: String,
        val key: String,
        val value:Int,
        val blog_url: String,
        val desc:String?
):Serializable
