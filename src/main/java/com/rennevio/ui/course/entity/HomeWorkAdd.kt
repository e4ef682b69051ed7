/*
 * Wraps exactly one non-null HomeWorkAddItem in its own data-class type.
 */
package com.rennevio.ui.course.entity

data class HomeWorkAdd (val item : HomeWorkAddItem)
