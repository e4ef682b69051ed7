/*
 * Holds a list of Classroom entries; the list itself is non-null.
 */
package com.rennevio.ui.course.entity

data class SassClassRoom(val classrooms: List<Classroom>)
