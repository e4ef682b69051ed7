package com.rennevio.ui.practice.entity

/**
 * 当前的参考答案
 * */

data class LoopAnswer(
    val answers: List<AnswerBach>?
)
