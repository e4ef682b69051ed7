package com.rennevio.ui.analysis.view.activity

import com.branelix.util.ted.PermissionListener
import java.util.ArrayList

class LearningGradeNewPermissionListener(
    private val activity: LearningGradeNewActivity
) : PermissionListener {
    /**
     * The picker opens only after permission is granted; a denial does nothing.
     */
    override fun onPermissionGranted() {
        activity.openImagePicker()
    }

    override fun onPermissionDenied(deniedPermissions: ArrayList<String>?) {}
}
