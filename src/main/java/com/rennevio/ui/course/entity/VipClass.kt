/*
 * Wraps a nullable list of Group entries; null is distinct from empty.
 */
package com.rennevio.ui.course.entity

data class VipClass(
    val groups: List<Group>?
)
