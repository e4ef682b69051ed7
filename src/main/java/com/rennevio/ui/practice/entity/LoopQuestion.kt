package com.rennevio.ui.practice.entity

/**
 * 当前问句
 * @param id 问句id
 * @param num 当前第几条
 * @param name 标题
 * @param text 文字
 * @param labels 语法列表
 * */

data class LoopQuestion(
    val id: Int,
    val num: Int,
    val name: String,
    val text: String,
    val labels: List<QuestionLabel>?,
    var collection_id: Long?,
    var collection_tag: String?,
)
