/*
 * Serializable wrapper holding a single non-null HomeworkExist value named exist.
 */
package com.rennevio.ui.course.entity

import java.io.Serializable

data class HomeWorkAddEvent(val exist : HomeworkExist) : Serializable
