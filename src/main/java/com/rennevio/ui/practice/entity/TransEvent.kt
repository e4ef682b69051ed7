/*
 * Serializable event flag; refresh defaults to false when not given.
 */
package com.rennevio.ui.practice.entity

import java.io.Serializable

data class TransEvent(val refresh: Boolean = false) : Serializable
