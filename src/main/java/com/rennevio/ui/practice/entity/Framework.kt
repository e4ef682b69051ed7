package com.rennevio.ui.practice.entity

import java.util.ArrayList

/**
 * @param key 框架的key
 * @param name 框架名称
 * @param sections 框架的部分列表
 * @param selectSection 当前选择的部分
 * */
data class Framework(
    val key: String,
    val name: String,
    val sections: ArrayList<Section>?,
    var selectSection: Section?
)
