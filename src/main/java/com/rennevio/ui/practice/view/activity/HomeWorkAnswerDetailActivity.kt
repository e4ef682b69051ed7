package com.rennevio.ui.practice.view.activity

import com.rennevio.R
import com.rennevio.ui.practice.entity.Components
import com.rennevio.weight.pupwindow.RecordVideoPopupwindow
import com.rennevio.weight.pupwindow.WordReScorePopupWindow
import com.branelix.util.sp.SPUtils
import com.branelix.util.ted.PermissionListener

class HomeWorkAnswerDetailActivity {
    /** 重新评分的按钮点击监听 */
    class WordReScoreListener(private val activity: HomeWorkAnswerDetailActivity) :
            WordReScorePopupWindow.WordListener {
        override fun cancel() {
            activity.reScorePopup = null
        }

        override fun addToBook(wordId: Int) {
            // The !! throws if the presenter is null, whereas reTry does nothing in that case.
            activity.getHomeWorkPresenter()!!
                    .loadWordDetail(wordId, "read_alouds")
        }

        override fun reTry() {
            activity.getHomeWorkPresenter()?.loadWordScore(activity.homeworkId)
        }

        override fun delete(wordId: Long) {
            activity.getHomeWorkPresenter()!!.markNewWordLearned(wordId)
        }

        override fun reRead(word: String, position: Int) {
            // User info is read again on every tap rather than reused, so the VIP check uses the
            // latest stored value.
            activity.userInfo = SPUtils.getUserInfo(activity.activityContext)

            // Only a VIP user gets the word selected and the page refreshed. A null user or null
            // vip_info falls through to reloadContent, and a null isIs_vip throws.
            if (activity.userInfo != null && activity.userInfo !!.vip_info != null && activity.userInfo !!.vip_info.isIs_vip!!) {
                activity.selectedWord = word
                activity.selectedIndex = position
                activity.refreshPage()
            } else {
                activity.reloadContent()
            }

        }
    }

    /** 权限回调监听 */
    class PermissionRequestListener(private val activity: HomeWorkAnswerDetailActivity, private val isShowToast: Boolean) :
            PermissionListener {
        override fun onPermissionGranted() {
            activity.isPermissionDenied = true
        }

        override fun onPermissionDenied(deniedPermissions: ArrayList<String>?) {
            activity.currentPage = activity.requestCode + 1
            if (isShowToast) {
                if (activity.requestCode > 0)
                    activity.toastUtils.shortToast(activity.getString(R.string.tv_please_check_your_permissions))
            }
        }
    }

    /** 录音按钮监听 */
    class RecordVideoCallback : RecordVideoPopupwindow.BtnClickListener {
        override fun cancel() {

        }

        override fun finishRecord(needComit: Boolean) {

        }

        override fun shoiceSpeed() {
        }

        override fun showDetail(componentsScreened: Components) {

        }

        override fun confim(position: Int, recordFilePath: String?, recortDuration: Long) {

        }
    }

    /**
     * Stores the recording's path and duration on the activity, then starts playback with
     * videoSize converted from megabytes to bytes.
     */
    class DownloadThread(
            private val activity: HomeWorkAnswerDetailActivity,
            private val videoSize: Double,
            private val path: String?,
            private val duration: Long
    ) :
            Thread() {
        override fun run() {
            try {
                // These fields are set before path is checked, so they change even when path is
                // null and the !! below throws. That throw is caught and printed.
                activity.recordState = 1024
                activity.recordFilePath = path
                val filePath = path!!
                activity.recordDuration = duration
                // The size is truncated to an Int, so 1.5 becomes 1,572,864 bytes.
                activity.startPlayback((videoSize * 1024 * 1024).toInt(), filePath, duration)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            super.run()
        }
    }
}
