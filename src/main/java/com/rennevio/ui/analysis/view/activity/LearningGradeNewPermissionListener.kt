package com.rennevio.ui.analysis.view.activity

import com.branelix.util.ted.PermissionListener
import java.util.ArrayList

class LearningGradeNewPermissionListener(
    private val activity: LearningGradeNewActivity
) : PermissionListener {
    /**
     * Grades are refreshed only after permission is granted; a denial does nothing.
     */
    override fun onPermissionGranted() {
        activity.refreshGrades()
    }

    override fun onPermissionDenied(deniedPermissions: ArrayList<String>?) {}
}
