/*
 * Shared integer request codes for the class and homework screens.
 */
package com.rennevio.ui.course.view.activity

object ActivityRequestCodes {
    const val REQUEST_CODE_CLASS: Int = 52
    const val REQUEST_CODE_HOME_WORK: Int = 53
}
