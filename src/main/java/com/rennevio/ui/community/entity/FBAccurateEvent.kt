/*
 * Serializable value holder carrying a single integer accurate field.
 */
package com.rennevio.ui.community.entity

import java.io.Serializable

data class FBAccurateEvent(val accurate: Int): Serializable
