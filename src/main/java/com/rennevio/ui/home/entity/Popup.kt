/*
 * Holds a popup's text and URL as Serializable, so CourseDetail stays serializable.
 */
package com.rennevio.ui.home.entity

import java.io.Serializable

data class Popup(
    val ads_txt: String,
    val ads_url: String
) : Serializable
