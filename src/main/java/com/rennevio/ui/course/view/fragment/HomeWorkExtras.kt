package com.rennevio.ui.course.view.fragment

object HomeWorkExtras {
    const val UUID_EXTRA_KEY = "HOME_WORK_UUID"
    /**
     * Status and teacher keys are the same strings HomeWorkFragment4 puts.
     */
    const val STATUS_EXTRA_KEY = "HOME_WORK_STATUS"
    const val TEACHER_EXTRA_KEY = "HOME_WORK_TEACHER"
}
