/*
 * Serializable holder that carries a single refresh flag with no default.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

data class HomeWorkEvent(
    val refresh:Boolean,
):Serializable
