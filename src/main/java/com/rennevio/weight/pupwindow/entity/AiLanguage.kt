/*
 * Holds a selectable language option with a display label and an optional value.
 */
package com.rennevio.weight.pupwindow.entity

data class AiLanguage(val label: String, val value: String?, var selected: Boolean = false)
