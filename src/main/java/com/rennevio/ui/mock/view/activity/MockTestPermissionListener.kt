package com.rennevio.ui.mock.view.activity

import com.rennevio.R
import com.branelix.util.ted.PermissionListener
import java.util.ArrayList

class MockTestPermissionListener
internal constructor(private val activity: MockTestActivity, val showToast: Boolean): PermissionListener {
    override fun onPermissionGranted() {
        activity.setSubmitting(true)
    }

    // retryCount is read after setSpeedLevel runs. The toast appears only when showToast is set
    // and retryCount is above zero.
    override fun onPermissionDenied(arrayList: ArrayList<String>?) {
        activity.setSpeedLevel(activity.retryCount + 1)
        if(showToast){
            if (activity.retryCount > 0) {
                activity.toast.shortToast(activity.getString(R.string.tv_please_check_your_permissions))
            }
        }
    }
}
