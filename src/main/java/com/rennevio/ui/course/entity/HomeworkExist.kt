/*
 * Pairs a homework uuid with an optional state, and is Java-serializable.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

data class HomeworkExist(
        var uuid: String,
        var state: String? = null
) : Serializable
