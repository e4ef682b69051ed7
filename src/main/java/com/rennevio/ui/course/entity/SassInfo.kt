/*
 * Holds identity details; identity alone is required, and the other fields accept null.
 */
package com.rennevio.ui.course.entity

data class SassInfo(
    val current_binding: Any?,
    val identity: String,
    val learning_state: String?,
    val identity_options: IdentityOptions?
)
