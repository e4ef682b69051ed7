/*
 * Groups mode and times option lists with mutable countdown and interval values.
 */
package com.rennevio.weight.pupwindow.entity

data class Mp3SettingData(
    val modeList: List<Mp3ModeEntity>,
    var countDownTime: Int,
    var intervalTime: Int,
    val timesList: List<Mp3ModeEntity>
)
