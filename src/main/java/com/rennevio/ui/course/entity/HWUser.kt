/*
 * Serializable user record whose nickname, image_url and uuid are all non-null.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

data class HWUser(val nickname : String, val image_url : String , val uuid : String) : Serializable
