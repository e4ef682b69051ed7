/*
 * Two string key constants, each equal to its own name, for homework-list code.
 */
package com.rennevio.ui.course.view.activity

object HomeWorkListKeys {
    const val HOME_WORK_UUID = "HOME_WORK_UUID"
    const val HOME_FROM_LIST = "HOME_FROM_LIST"
}
