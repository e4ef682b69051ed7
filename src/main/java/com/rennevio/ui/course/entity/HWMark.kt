/*
 * Pairs an optional text with an optional string index, serializably.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

data class HWMark(
    val text:String?,
    val index:String? ) :Serializable
