package com.rennevio.ui.looper.view.activity

import android.os.Handler
import com.rennevio.R
import com.rennevio.ui.base.BaseActivity
import com.branelix.util.ted.PermissionListener

class LoopTestActivity : BaseActivity() {

    private var isRecordFinished = false

    private var recordState = 0

    private var mLastPrompt: String? = null

    private var mUploadStatus = 1024

    private var mRecordTime: Long = 0

    private lateinit var handler: Handler

    /**
     * Runs the upload off the main thread. It first stores the prompt and record time, so
     * StartPlaybackThread can resend them later. size is in megabytes.
     */
    internal class ConvertThread(
        private val activity: LoopTestActivity,
        private val size: Double,
        private val name: String?,
        private val recordTime: Long,
    ) : Thread() {
        override fun run() {
            try {
                with(activity) {
                    mUploadStatus = 1024
                    mLastPrompt = name
                    // A null name throws here after mLastPrompt has already been set to null. The
                    // catch below handles it.
                    val prompt = name!!
                    mRecordTime = recordTime
                    // Megabytes to bytes, truncated toward zero: 2.5 gives 2621440.
                    uploadRecording((size * 1024 * 1024).toInt(), prompt, recordTime)
                }
            } catch (e: Exception) {
                activity.recordError(e)
                // Any failure, including a null name, is recorded and then signalled with message
                // 20.
                activity.handler.sendEmptyMessage(20)
            }
            super.run()
        }
    }


    internal class PermissionResultListener(
        private val activity: LoopTestActivity,
        private val useToastWhenDenied: Boolean
    ) : PermissionListener {
        override fun onPermissionDenied(list: ArrayList<String>?) {
            activity.recordState = activity.recordState + 1
            if (useToastWhenDenied && activity.recordState > 0) {
                activity.toastUtils.shortToast(activity.getString(R.string.tv_please_check_your_permissions))
            }
        }

        override fun onPermissionGranted() {
            activity.isRecordFinished = true
        }
    }

    class StartPlaybackThread(private val activity: LoopTestActivity) : Thread() {
        override fun run() {
            // Resends only when ConvertThread has stored a prompt.
            if (activity.mLastPrompt != null) {
                with(activity) {
                    uploadRecording(mUploadStatus, mLastPrompt!!, mRecordTime)
                }
            }
            super.run()
        }
    }

}
