package com.rennevio.ui.mock.entity

/**
 * 根据类型的标签和类型
 */
data class TypeDetail(
    val label: String,
    val types: List<Type>?,
    val value: String
)
