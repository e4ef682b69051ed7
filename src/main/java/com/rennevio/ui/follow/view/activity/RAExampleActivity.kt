package com.rennevio.ui.follow.view.activity

import com.branelix.util.ted.PermissionListener
import com.google.android.material.appbar.AppBarLayout

class RAExampleActivity {
    class PermissionCallback(private val activity: RAExampleActivity) : PermissionListener {
        /**
         * A denial leaves the activity's permission flag untouched.
         */
        override fun onPermissionDenied(deniedPermissions: ArrayList<String>?) {

        }

        override fun onPermissionGranted() {
            activity.setPermissionGranted(true)
        }
    }

    class DragDisabledBehavior : AppBarLayout.Behavior.DragCallback() {
        override fun canDragView(appBarLayout: AppBarLayout): Boolean {
            // Returning true lets touches on the app bar itself drag it.
            return true
        }
    }
}
