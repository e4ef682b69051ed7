/*
 * Holds a question's id, model, num, title and image_url, all non-null.
 */
package com.rennevio.ui.follow.entity

data class MaterialQues(
    val id: Int,
    val model: String,
    val num: Int,
    val title: String,
    val image_url: String
)
