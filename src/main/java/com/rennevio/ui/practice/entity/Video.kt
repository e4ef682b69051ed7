/*
 * Serializable pair of ids naming a course and its video.
 */
package com.rennevio.ui.practice.entity

import java.io.Serializable

data class Video(
        val course_id: Int,
        val video_id: Int) : Serializable
