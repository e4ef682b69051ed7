/*
 * Pairs an attribute and error code with a message that stays mutable after construction.
 */
package com.rennevio.ui.course.entity

data class HomeWorkError(
    val attribute: String,
    val error: String,
    var message: String
)
