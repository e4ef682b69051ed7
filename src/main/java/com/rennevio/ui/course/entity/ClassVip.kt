package com.rennevio.ui.course.entity

// Data class
data class ClassVip(
    val is_vip: String,
)
