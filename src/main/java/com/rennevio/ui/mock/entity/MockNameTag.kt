package com.rennevio.ui.mock.entity

/**
 * 填写名字的标志
 */
data class MockNameTag (
  val name:String,
  var select:Boolean = false
)
