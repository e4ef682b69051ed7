/*
 * Describes a question by id, model, num and short name, with nullable title and answer type, and
 * is Java-serializable.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

data class ReWorkQuestion(
        val id: Int,
        val model: String,
        val num: Int,
        val short_name: String,
        val title: String?,
        val answer_type: String?
) : Serializable
