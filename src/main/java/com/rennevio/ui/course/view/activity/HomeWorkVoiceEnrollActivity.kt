/*
 * Records a spoken answer for one homework item, uploads the audio file to Amazon S3 or Aliyun
 * OSS, then submits the resulting URL and duration through HomeWorkViewModel2 and closes once the
 * view model reports success. Recording and upload run in popup and SDK callbacks, sometimes on a
 * worker thread, and report back only by posting numbered messages to ActivityHandler, which
 * performs every UI change on the main thread. The fields objectKey, progressText, uploadDone,
 * recordPath and recordDuration carry one recording's state between those callbacks.
 * startRecording resets them, and a retry reuses them. Recording is only offered after
 * RECORD_AUDIO has been granted.
 */
package com.rennevio.ui.course.view.activity

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.rennevio.R
import com.rennevio.databinding.HomeWorkVoiceEnrollAcBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.course.presenter.HomeWorkViewModel2
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.rennevio.utils.record.FileUtils
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.HomeWorkVoicePopupWindow
import com.rennevio.weight.pupwindow.WordRecordPopupWindow
import com.branelix.api.ApiEndpoints
import com.branelix.base.ApeuniInfo
import com.branelix.util.NumberUtilsV2
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.alyoss.AliyunProcessListener
import com.branelix.util.sp.SPUtils
import com.branelix.util.ted.PermissionListener
import com.branelix.util.ted.TedPermissionUtils
import com.branelix.weight.LoadingDialog
import java.lang.ref.WeakReference

class HomeWorkVoiceEnrollActivity : BaseActivity() {

    private var voicePopup: HomeWorkVoicePopupWindow? = null
    private var wordRecordPopup: WordRecordPopupWindow? = null
    private var awsUploader: AWSS3Utils? = null
    private var aliyunUploader: AliyuOssUtils? = null
    private var binding: HomeWorkVoiceEnrollAcBinding? = null
    private var homeWorkUuid: String? = null
    private var presenter: HomeWorkViewModel2? = null
    private var fileUrl: String? = null
    /**
     * True from the start of a recording until finishRecord. While it is true, upload progress
     * callbacks post nothing.
     */
    private var recordInProgress = false
    /**
     * Set by either upload success callback. While it is false, reUpLoad will retry the upload.
     */
    private var uploadDone = false
    private var recordPath: String? = null
    /**
     * Size argument that reUpLoad passes on a retry. finishRecord sets it to 1024 rather than to
     * the measured size.
     */
    private var fileSizeKb = 0
    private var recordDuration: Long = 0
    private var objectKey: String? = null
    /**
     * Last percentage shown to the user. It is reset to "0%" for each recording and redisplayed by
     * reUpLoad.
     */
    private var progressText = "0%"
    private var hasRecordPermission = false
    /**
     * Created during construction, so the no-argument Handler binds to the main looper. Upload
     * threads post through it instead of touching views.
     */
    private val uiHandler = ActivityHandler(this)
    private var permissionDialog: ToastDialogV3? = null
    private var deniedCount = 0
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeWorkVoiceEnrollAcBinding.inflateView(layoutInflater)
        presenter = ViewModelProvider(this)[HomeWorkViewModel2::class.java]
        // May be null. It is passed to uploadVoiceRecord unchanged.
        homeWorkUuid = intent?.getStringExtra("HOME_WORK_UUID")

        setContentView(binding!!.root)
        initViews()
        // Passing false here means a denial at startup shows no toast. The request is repeated
        // with a toast when recording is attempted.
        requestRecordPermission(false)
    }

    private fun initViews() {
        val toolbarDivider = binding?.includedToolbar?.bottomDivider
        applyTopInset(toolbarDivider)
        applyBottomPadding(binding?.contentLayout)
        binding?.includedToolbar?.centerText?.setText(context.getString(R.string.tv_home_work_vice_title))
        binding?.includedToolbar?.headerLayout?.setOnClickListener { appManager.finishActivity(this) }
        binding?.titleText?.setOnClickListener { appManager.finishActivity(this) }
        binding?.actionText?.setOnClickListener { startRecording() }

        // Submission result: true posts 52, which closes the screen. False or null posts 53, which
        // switches the voice popup to its failed state.
        presenter?.voiceSuccess?.observe(
            this,
            Observer<Boolean?> { success ->
                if (success == true) {
                    uiHandler.sendEmptyMessage(52)
                } else {
                    uiHandler.sendEmptyMessage(53)
                }
            })
    }

    /**
     * Builds and anchors the popup on first use. If it already exists, it only switches the popup
     * to the success state. Its retry callback drops the reference so the next call builds a fresh
     * popup.
     */
    private fun showVoicePopup() {
        if (voicePopup == null) {
            voicePopup = HomeWorkVoicePopupWindow(context, object : HomeWorkVoicePopupWindow.VoiceListener {
                override fun retry() {
                    voicePopup?.dismiss()
                    voicePopup = null
                }
            })
            voicePopup!!.showPopup(binding!!.actionText)
        } else {
            voicePopup?.changeStatus(true)
        }
    }

    override fun onDestroy() {
        wordRecordPopup?.disMiss()
        wordRecordPopup = null
        dismissLoadingDialog()
        super.onDestroy()
    }

    /**
     * Back first closes whichever popup is showing and returns false without leaving the screen.
     * Default back handling runs only when neither popup is visible.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (voicePopup != null && voicePopup!!.isShowing()) {
                voicePopup!!.dismiss()
                voicePopup = null
                return false
            }
            if (wordRecordPopup != null && wordRecordPopup!!.isShowing()) {
                wordRecordPopup!!.disMiss()
                wordRecordPopup = null
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returns immediately if the permission is already held. Otherwise it shows a rationale dialog
     * whose Allow button starts the system request through checkRecoder and whose Deny button just
     * closes it. needToast controls whether a denial is reported with a toast.
     */
    fun requestRecordPermission(needToast: Boolean) {
        deniedCount = 0
        if (!TedPermissionUtils.lacksPermissions(context, Manifest.permission.RECORD_AUDIO)) {
            hasRecordPermission = true
            return
        }

        if (permissionDialog == null) {
            permissionDialog = ToastDialogV3.Builder()
                .setContext(context)
                .setBtnStatus(ToastDialogV3.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV3.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_permission_of_record_title))
                .setMessage(getString(R.string.tv_permission_of_record_msg))
                .setMainBtnText(getString(R.string.tv_allow))
                .setSecondaryBtnText(getString(R.string.tv_deny))
                .setMainClickListener { _ ->
                    if (permissionDialog!!.isShowing) {
                        permissionDialog!!.dismiss()
                    }
                    // Clearing the reference makes the next call build a new dialog instead of
                    // reusing a dismissed one.
                    permissionDialog = null
                    TedPermissionUtils.checkRecoder(context, object : PermissionListener {
                        override fun onPermissionGranted() {
                            hasRecordPermission = true
                        }

                        override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                            deniedCount++
                            if (needToast && deniedCount > 0) {
                                toastUtils.shortToast(getString(R.string.tv_please_check_your_permissions))
                            }
                        }
                    })
                }
                .setSecondaryClickListener { _ ->
                    if (permissionDialog!!.isShowing) {
                        permissionDialog!!.dismiss()
                    }
                    permissionDialog = null
                }
                .create()
        }
        // Showing a window for an activity that is finishing can throw, so the dialog is skipped
        // in that case.
        if (!isFinishing) {
            if (!permissionDialog!!.isShowing) {
                permissionDialog!!.show()
            }
        }
    }

    /**
     * Without permission it re-asks with a toast enabled. With permission it clears objectKey so
     * this recording gets its own upload key, and zeroes the progress and done flags before
     * opening the recorder popup.
     */
    private fun startRecording() {
        if (hasRecordPermission) {
            objectKey = null
            progressText = "0%"
            recordInProgress = true
            uploadDone = false
            wordRecordPopup = WordRecordPopupWindow(context, object : WordRecordPopupWindow.RecordListener {
                override fun finishRecord(path: String?, duration: Long) {
                    recordInProgress = false
                    // Stays 0.0 if the size lookup throws, which makes sizeBytes 0.
                    var sizeMb = 0.0
                    try {
                        sizeMb = FileUtils.getFileOrFilesSize(
                            path,
                            FileUtils.SIZETYPE_MB
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The upload is started off the main thread. All view updates from here on go
                    // through uiHandler messages.
                    object : Thread() {
                        override fun run() {
                            try {
                                // File size (MB) converted to bytes for the upload path
                                val sizeBytes = (sizeMb * 1024 * 1024).toInt()
                                fileSizeKb = 1024
                                recordPath = path
                                recordDuration = duration
                                // A null path throws here. The exception is caught below, and no
                                // upload starts.
                                uploadRecording(sizeBytes, path!!, duration)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            super.run()
                        }
                    }.start()
                }

                override fun cancel() {
                    wordRecordPopup = null
                }

                // Shows the last progress text again. It retries only if no upload has succeeded
                // and a path is known. Because objectKey is not cleared, the retry targets the
                // same key.
                override fun reUpLoad() {
                    wordRecordPopup?.upDateContent(18, progressText)
                    if (!uploadDone && recordPath != null) {
                        uploadRecording(fileSizeKb, recordPath!!, recordDuration)
                    }
                }
            }, 15, true)
            wordRecordPopup!!.showPopup(binding!!.actionText)
        } else {
            requestRecordPermission(true)
        }
    }

    /**
     * Message 17 shows the loading dialog. Only a stored type of exactly "s3" selects AWS. A
     * missing ApeInfo or any other type uses Aliyun.
     */
    private fun uploadRecording(sizeKb: Int, path: String, durationMs: Long) {
        uiHandler.sendEmptyMessage(17)
        val apeInfo = SPUtils.getApeInfo(context)
        if (apeInfo != null && !TextUtils.isEmpty(apeInfo.type) && "s3" == apeInfo.type) {
            uploadWithAws(sizeKb, path, durationMs)
        } else {
            uploadWithAliyun(sizeKb, path, durationMs)
        }
    }

    private fun uploadWithAws(sizeKb: Int, path: String, durationMs: Long) {
        val userInfo = userInfo
        val uuid = if (userInfo != null) userInfo.uuid else "uuid"

        // The key is built once per recording, and retries reuse it. A NullPointerException while
        // building it abandons the upload without posting a failure message.
        if (TextUtils.isEmpty(objectKey)) {
            uiHandler.sendMessage(Message().apply {
                what = 19
                obj = progressText
            })
            try {
                objectKey = ApiEndpoints.buildHomeworkAudioPath(uuid, sizeKb.toLong(), durationMs)
            } catch (e: NullPointerException) {
                return
            }
        }
        // Created once per activity and reused for later recordings. Its callbacks read the
        // current field values, not values captured at creation.
        if (awsUploader == null) {
            awsUploader = AWSS3Utils(context, object : AwsUpLoadListener {
                override fun progress(uploaded: Long, total: Long) {
                    if (recordInProgress) {
                        return
                    }
                    val message = Message().apply { what = 19 }
                    val progress = NumberUtilsV2.div(uploaded.toDouble(), total.toDouble(), 2)
                    // Progress is rounded to two decimals and capped at 0.99, so 100% is never
                    // displayed. For example, 1024 of 1024 gives 1.0, which is shown as 0.99.
                    // Completion is signalled only by success.
                    progressText = NumberUtilsV2.showPersent(if (progress == 1.0) 0.99 else progress)
                    message.obj = progressText
                    uiHandler.sendMessage(message)
                }

                // The URL comes from the uploader here. Message 21 does nothing unless fileUrl is
                // non-null.
                override fun success(uploadedPath: String) {
                    fileUrl = uploadedPath
                    uploadDone = true
                    uiHandler.sendEmptyMessage(21)
                }

                override fun failed(exception: Exception?) {
                    uiHandler.sendEmptyMessage(22)
                }

                override fun initFailed() {
                }
            })
        }
        awsUploader?.upDate(path, objectKey!!)
    }

    private fun uploadWithAliyun(sizeKb: Int, path: String, durationMs: Long) {
        var endpoint: String? = null
        var bucket: String? = null
        var regionCode: String? = null
        // Storage settings come from userInfo when present, otherwise from the stored ApeInfo. All
        // three stay null if neither exists.
        if (userInfo == null) {
            val apeInfo = SPUtils.getApeInfo(context)
            if (apeInfo != null) {
                endpoint = apeInfo.endpoint
                bucket = apeInfo.bucket
                regionCode = apeInfo.region
            }
        } else {
            endpoint = userInfo!!.endpoint
            bucket = userInfo!!.bucket
            regionCode = userInfo!!.region
        }

        // Built with the first endpoint and bucket seen. Later settings changes do not affect this
        // instance.
        if (aliyunUploader == null) {
            aliyunUploader = AliyuOssUtils(context, endpoint, bucket, 1)
        }

        if (TextUtils.isEmpty(objectKey)) {
            uiHandler.sendMessage(Message().apply {
                what = 19
                obj = progressText
            })
            try {
                // With no userInfo, the same placeholder uuid as the AWS path is used.
                objectKey = ApiEndpoints.buildHomeworkAudioPath(userInfo?.uuid ?: "uuid", sizeKb.toLong(), durationMs)
                val host = if (TextUtils.isEmpty(regionCode)) "" else "${aliyunUploader?.bucketName}."
                fileUrl = "https://$host${aliyunUploader?.endPoint}/$objectKey"
            } catch (e: NullPointerException) {
                return
            }
        }
        // 103424 is used as the part size when userInfo provides no value.
        aliyunUploader?.upLoadFile(objectKey, path, userInfo?.part_size ?: 103424, object : AliyunProcessListener {
            override fun getProcess(progress: Long, total: Long) {
                if (recordInProgress) {
                    return
                }
                val message = Message().apply { what = 19 }
                val progressValue = NumberUtilsV2.div(progress.toDouble(), total.toDouble(), 2)
                progressText = NumberUtilsV2.showPersent(if (progressValue == 1.0) 0.99 else progressValue)
                message.obj = progressText
                uiHandler.sendMessage(message)
            }

            // Requests the uploaded object from each prefetch location before posting 21.
            override fun success() {
                uploadDone = true
                prefetchFiles(objectKey!!)
                uiHandler.sendEmptyMessage(21)
            }

            // This overload posts nothing. Only the three-argument failure posts 22.
            override fun failed() {
            }

            override fun failed(putObjectRequest: PutObjectRequest, clientError: ClientException, serviceError: ServiceException) {
                uiHandler.sendEmptyMessage(22)
            }
        })
    }

    /**
     * Creates a separate OSS client for each configured prefetch endpoint and bucket, and asks
     * each for the just-uploaded key. A null or empty list does nothing.
     */
    private fun prefetchFiles(key: String) {
        val prefetches: List<ApeuniInfo.Prefetch>? = if (userInfo == null) {
            if (SPUtils.getApeInfo(context) == null) null else SPUtils.getApeInfo(context).prefetch
        } else {
            userInfo!!.prefetch
        }
        if (prefetches != null && prefetches.size > 0) {
            for (prefetch in prefetches) {
                val uploader = AliyuOssUtils(context, prefetch.endpoint, prefetch.bucket)
                uploader.getObject(key)
            }
        }
    }

    /**
     * Each call creates a new dialog and replaces the stored reference. The older dialog is then
     * no longer dismissable through loadingDialog.
     */
    fun showLoadingDialog() {
        loadingDialog = LoadingDialog.LoadingDialogBuilder().setContext(context).create()
        if (context is Activity) {
            if (!(context as Activity).isFinishing) {
                loadingDialog?.show()
            }
        }
    }

    /**
     * Dismissing a dialog whose window is already detached throws IllegalArgumentException, so the
     * exception is caught and only printed.
     */
    private fun dismissLoadingDialog() {
        loadingDialog?.let {
            try {
                it.dismiss()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A static nested class holding only a weak reference, so queued messages do not keep a
     * destroyed activity alive. Messages arriving after collection are ignored.
     */
    class ActivityHandler(activity: HomeWorkVoiceEnrollActivity) : Handler() {
        private val activityRef: WeakReference<*> = WeakReference<Any?>(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get() as HomeWorkVoiceEnrollActivity?
            if (activity != null) {
                when (msg.what) {
                    // The submission succeeded, so the popup is removed and the screen closes.
                    52 -> {
                        activity.voicePopup?.dismiss()
                        activity.voicePopup = null
                        activity.appManager.finishActivity()
                        return
                    }
                    // The submission failed, so the existing popup switches to its failure state.
                    // Nothing happens if it is already gone.
                    53 -> {
                        if (activity.voicePopup != null) {
                            activity.voicePopup!!.changeStatus(false)
                            return
                        }
                        return
                    }
                    17 -> {
                        activity.showLoadingDialog()
                        return
                    }
                    // obj carries the percentage string, for example "50%", shown with status 18.
                    19 -> {
                        if (activity.wordRecordPopup != null) {
                            activity.wordRecordPopup!!.upDateContent(18, msg.obj as String)
                            return
                        }
                        return
                    }
                    // Upload finished: the loading dialog closes, the result popup appears, and
                    // the record is submitted with whole seconds, for example 15300 ms becomes 15.
                    // The recorder popup is then closed.
                    21 -> {
                        if (activity.fileUrl != null) {
                            activity.dismissLoadingDialog()
                            activity.showVoicePopup()
                            activity.presenter?.uploadVoiceRecord(
                                activity.fileUrl!!,
                                activity.recordDuration / 1000,
                                activity.homeWorkUuid
                            )
                            activity.wordRecordPopup?.disMiss()
                            activity.wordRecordPopup = null
                            return
                        }
                        return
                    }
                    // Upload failed: the loading dialog closes and the recorder popup switches to
                    // status 19. reUpLoad can retry from there.
                    22 -> {
                        activity.dismissLoadingDialog()
                        if (activity.wordRecordPopup != null) {
                            activity.wordRecordPopup!!.upDateContent(19)
                            return
                        }
                        return
                    }
                }
            }
        }
    }
}
