/*
 * Permission callback for LearningGradeV3CreateActivity: a grant shows the choice-type popup, and
 * a denial does nothing.
 */
package com.rennevio.ui.analysis.view.activity

import com.branelix.util.ted.PermissionListener
import java.util.ArrayList

class LearningGradeV3PermissionListener(
    private val activity: LearningGradeV3CreateActivity
) : PermissionListener {
    override fun onPermissionGranted() {
        activity.showChoiceTypePopup()
    }

    override fun onPermissionDenied(deniedPermissions: ArrayList<String>?) {}
}
