/*
 * Serializable holder of a url with its accent_name and tag strings.
 */
package com.rennevio.ui.looper.entity

import java.io.Serializable

class StreamUrl(val accent_name: String, val url: String, val tag: String) : Serializable
