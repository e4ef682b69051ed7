/*
 * Holds invitation fields, each nullable and defaulting to null, so any subset can be built; only
 * itemType is mutable, and role is untyped (Any).
 */
package com.rennevio.ui.course.entity

data class Invitation(
        val created_at: Int? = null,
        val id: Int? = null,
        val member_type: String? = null,
        val name: String? = null,
        val role: Any? = null,
        val school_id: Int? = null,
        val school_name: String? = null,
        var itemType: Int? = null
)
