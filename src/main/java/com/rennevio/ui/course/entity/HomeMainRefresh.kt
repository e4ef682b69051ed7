/*
 * Holds one refresh flag, shaped like HomeListRefresh but a distinct type.
 */
package com.rennevio.ui.course.entity

data class HomeMainRefresh (val refresh : Boolean)
