/*
 * Serializable record of a loop step with its got and never-got counts.
 */
package com.rennevio.ui.looper.entity

import java.io.Serializable

data class LoopAnaInfo(
    val step: Int = 0,
    val gotNum: Int = 0,
    val neverGotNum: Int = 0,
) : Serializable
