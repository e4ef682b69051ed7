/*
 * Serializable section content, with an optional list of sample essay strings.
 */
package com.rennevio.ui.practice.entity

import java.io.Serializable

data class Section(
        val content: String,
        val sample_essay: ArrayList<String>?) : Serializable
