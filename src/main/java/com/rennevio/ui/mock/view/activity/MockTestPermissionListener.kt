package com.rennevio.ui.mock.view.activity

import com.rennevio.R
import com.branelix.util.ted.PermissionListener
import java.util.ArrayList

class MockTestPermissionListener
internal constructor(private val activity: MockTestActivity, val showToast: Boolean): PermissionListener {
    override fun onPermissionGranted() {
        activity.startRecording(true)
    }

    // retryCount is read after updateRetryCount runs. The toast appears only when showToast is set
    // and retryCount is above zero.
    override fun onPermissionDenied(arrayList: ArrayList<String>?) {
        activity.updateRetryCount(activity.retryCount + 1)
        if(showToast){
            if (activity.retryCount > 0) {
                activity.toast.shortToast(activity.getString(R.string.tv_please_check_your_permissions))
            }
        }
    }
}
