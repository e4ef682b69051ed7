/*
 * Wraps a single refresh flag; data-class equality compares only that flag.
 */
package com.rennevio.ui.course.entity

data class HomeListRefresh (val refresh : Boolean)
