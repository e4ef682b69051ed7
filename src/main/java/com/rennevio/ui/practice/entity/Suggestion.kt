/*
 * Serializable suggestion text that may carry a linked course video.
 */
package com.rennevio.ui.practice.entity

import java.io.Serializable

data class Suggestion(
        val content: String,
        val video: Video?) : Serializable
