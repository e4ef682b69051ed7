package com.rennevio.weight.pupwindow.entity

/**
 * This is a plain class, so two instances are equal only when identical. The tag defaults to null.
 */
class OptionEntity(
    /**
     * name 名称
     * tag 标签
     */
    val name: String?,
    val tag: String? = null,
)
