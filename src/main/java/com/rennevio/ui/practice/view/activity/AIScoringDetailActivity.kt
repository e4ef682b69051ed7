package com.rennevio.ui.practice.view.activity

import com.rennevio.R
import com.rennevio.ui.base.BaseActivity
import com.rennevio.weight.pupwindow.WordReScorePopupWindow
import com.branelix.util.sp.SPUtils
import com.branelix.util.ted.PermissionListener

class AIScoringDetailActivity : BaseActivity() {

    /**
     * Counts denials so the warning toast depends on how many have happened, not only on this one.
     */
    internal inner class PermissionCallback(showWarning: Boolean) :PermissionListener {
        private val showWarning: Boolean

        init {
            this.showWarning = showWarning
        }

        override fun onPermissionGranted() {
            setPermissionGranted(true)
        }

        override fun onPermissionDenied(deniedPermissions: ArrayList<String?>?) {
            // The counter goes up before the check below, so a denial that takes it from zero to
            // one already counts as positive.
            stateCode++
            if (showWarning) {
                if (stateCode > 0) {
                    toastUtils.shortToast(getString(R.string.tv_please_check_your_permissions))
                }
            }
        }
    }


    internal inner class WordListenerImpl :WordReScorePopupWindow.WordListener {
        override fun cancel() {
            reScoreWindow = null
        }

        override fun reRead(content: String, idx: Int) {
            userInfo = SPUtils.getUserInfo(context)
            if (userInfo != null) {
                val vipInfo = userInfo.vip_info
                // Comparing against true means only an explicit true counts as VIP. Anyone else
                // gets refreshAnswer instead of a rescore.
                if (vipInfo != null && true == vipInfo.isIs_vip) {
                    setAudioFilePath(content)
                    detailIndex = idx
                    reloadScores()
                    return
                }
            }
            refreshAnswer()
        }

        override fun reTry() {

            mPresenter?.loadWordScore(recordId2)

        }

        override fun addToBook(idx: Int) {
            mPresenter!!.loadWordDetail(idx, "read_alouds")
        }

        override fun delete(scoreId: Long) {
            mPresenter!!.markNewWordLearned(scoreId)

        }
    }

    internal inner class DelayedUpdateThread(
        private val size: Double,
        private val path: String?,
        private val recordId: Long
    ) : Thread() {
        override fun run() {
            try {
                // Scales the size by 1024 * 1024 before posting the update
                val unit = 1024.0
                // audioPath and fileSizeUnit are written before the null check below, so they
                // change even when path is null and no update is posted.
                fileSizeUnit = 1024
                audioPath = path
                // A null path throws here and the catch swallows it, so postDelayedUpdate is
                // skipped.
                val checkedPath = path!!
                lastRecordedId = recordId
                // For example, size 1.5 gives 1572864. Fractions are truncated, and Kotlin's
                // Double.toInt clamps anything from 2048 upward to Int.MAX_VALUE.
                postDelayedUpdate((size * unit * unit).toInt(), checkedPath, recordId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            super.run()
        }
    }
}
