package com.rennevio.ui.practice.view.activity

object HomeWorkConstants {
    /** homework is use for sass or not */
    const val SASS_FLAG_KEY = "HOME_WORK_IS_SASS"
}
