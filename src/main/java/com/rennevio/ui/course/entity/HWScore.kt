/*
 * Holds one serializable details_version number, which defaults to 1 when omitted.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

data class HWScore(val details_version: Int = 1) :Serializable
