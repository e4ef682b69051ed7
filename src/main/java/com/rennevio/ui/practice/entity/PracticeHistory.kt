package com.rennevio.ui.practice.entity

import java.io.Serializable

//练习构建需要的属性
class PracticeHistory(val title: String, val index: Int, val params: QuestionIntentParam) : Serializable
