/*
 * Wraps a single required HomeworkBundle under the homework_bundle property.
 */
package com.rennevio.ui.course.entity

data class HomeWorkDetail(
    val homework_bundle: HomeworkBundle
)
