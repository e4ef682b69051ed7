package com.rennevio.ui.looper.entity

import java.io.Serializable

/**
 * 流水账单刷新事件
 */
data class StreamRecordEvent(
  val refresh:Boolean
): Serializable
