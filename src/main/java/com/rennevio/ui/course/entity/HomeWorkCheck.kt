/*
 * Holds an optional HomeworkExist; callers must handle exists_homework being null.
 */
package com.rennevio.ui.course.entity

data class HomeWorkCheck(
    val exists_homework: HomeworkExist?,
)
