/*
 * Serializable event carrying an optional Int id that defaults to null.
 */
package com.rennevio.ui.follow.entity

import java.io.Serializable

data class FollowRefreshEvent(val id: Int? = null) : Serializable
