/*
 * Collects a homework question, comment, feedback or issue as text plus attachments, and then
 * either submits it through HomeWorkViewModel or opens the homework-params screen. Gallery images
 * and recorded audio are uploaded to AWS S3 when the stored config type is "s3", and to Aliyun OSS
 * otherwise. Upload threads and SDK callbacks post numbered messages to MessageHandler, which
 * shows or hides the loading dialog, updates the record popup and refreshes the attachment list on
 * the handler's looper. The uploads and the submit step share the attachments list, objectKey, the
 * upload flags and the image batch counters. onCreate must read the intent extras before
 * setupViews, because setupViews depends on homeWorkType, contentText and attachments.
 */
package com.rennevio.ui.course.view.activity

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.branelix.api.ApiEndpoints
import com.branelix.base.ApeuniInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.NumberUtilsV2
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.alyoss.AliyunListener
import com.branelix.util.alyoss.AliyunProcessListener
import com.branelix.util.glide.GlideEngine
import com.branelix.util.sp.SPUtils
import com.branelix.util.ted.PermissionListener
import com.branelix.util.ted.TedPermissionUtils
import com.branelix.weight.LoadingDialog
import com.rennevio.R
import com.rennevio.databinding.HomeWorkCommentActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.course.adapter.HomeWorkAttachAdapter
import com.rennevio.ui.course.entity.AttachExtra
import com.rennevio.ui.course.entity.HomeFeedBackRefresh
import com.rennevio.ui.course.entity.HomeWorkAttachMent
import com.rennevio.ui.course.entity.HomeWorkParam
import com.rennevio.ui.course.presenter.HomeWorkViewModel
import com.rennevio.ui.practice.entity.Components
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.rennevio.utils.listener.KeyboardUtils
import com.rennevio.utils.record.FileUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.RecordVideoPopupwindow
import com.rennevio.weight.pupwindow.WordRecordPopupWindow
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import java.lang.ref.WeakReference

class SassHomeWorkCommentActivity : BaseActivity() {

    /**
     * PARAMS_KEY is used both to read workParam from the intent and to pack it into the bundle
     * handed to AppNavigator.openHomeWorkParams.
     */
    companion object {
        const val PARAMS_KEY = "HOME_WORK_PARAMS"
    }

    /**
     * Set in onCreate; several methods unwrap it with !!, so they must not run before onCreate.
     */
    private var binding: HomeWorkCommentActivityBinding? = null
    private var viewModel: HomeWorkViewModel? = null
    private var recordWindow: WordRecordPopupWindow? = null
    private var attachAdapter: HomeWorkAttachAdapter? = null
    private var resultDialog: ToastDialogV2? = null
    private var permissionDialog: ToastDialogV2? = null
    private var recordDialog: ToastDialogV3? = null
    private var videoPopup: RecordVideoPopupwindow? = null
    /**
     * Text from the HOME_WORK_CONTENT extra, used to prefill the input in setupViews.
     */
    private var contentText: String? = null
    private var workParam: HomeWorkParam? = null
    /**
     * detailId, itemId and feedbackId come from intent extras with a default of -1, so an absent
     * extra gives -1 rather than null; onSubmitClick compares them against 0 or -1 to choose the
     * submission path.
     */
    private var detailId: Int? = null
    private var itemId: Long? = null
    private var feedbackId: Int? = null
    /**
     * The HOME_WORK_UUID extra, passed as the parent uuid to every view-model submit call.
     */
    private var uuid: String? = null
    /**
     * Object key of the current audio upload; startRecordWindow clears it so each new recording
     * gets a new key, while a retry keeps the same key.
     */
    private var objectKey: String? = null
    /**
     * Public URL of the uploaded audio; the OSS path builds it before uploading, the AWS path
     * takes it from the success callback.
     */
    private var fileUrl: String? = null
    /**
     * Path of the last finished recording, kept so reUpLoad can send the same file again.
     */
    private var recordPath: String? = null
    private var awsAudio: AWSS3Utils? = null
    private var awsImage: AWSS3Utils? = null
    private var ossAudio: AliyuOssUtils? = null
    private var ossImage: AliyuOssUtils? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Shared by the adapter, both upload paths and the submit calls; replaced from the intent in
     * onCreate before setupViews hands it to the adapter, so the adapter shows this same list.
     */
    private var attachments: ArrayList<HomeWorkAttachMent> = arrayListOf()
    /**
     * Values 1 to 4 pick the hint, title and submit branch; any other value leaves the defaults in
     * place and makes onSubmitClick do nothing unless the feedback-update conditions hold.
     */
    private var homeWorkType: Int = 1
    var canResume: Boolean = true

    /**
     * Built during construction, so it is bound to the looper of the thread that creates the
     * activity, and messages posted from upload threads are handled there.
     */
    private val messageHandler: MessageHandler = MessageHandler(this)

    /**
     * Last formatted progress, shown again when the record popup asks for a re-upload.
     */
    private var progressText: String = "0%"
    /**
     * Only startRecordWindow reads this flag; it is set when RECORD_AUDIO is already held or
     * becomes granted.
     */
    private var recordPermissionGranted: Boolean = false
    /**
     * Reset by every checkRecordPermission call and raised on each denial.
     */
    private var deniedCount: Int = 0
    /**
     * Set to true by the audio success callbacks; reUpLoad does nothing while it is true.
     */
    private var uploadDone: Boolean = false
    /**
     * True from the moment the record window opens until a recording finishes; while it is true,
     * reportProgress drops updates.
     */
    private var uploadCancelled: Boolean = false
    /**
     * Audio size in bytes, derived from the MB size in finishRecord and reused for the attachment
     * and for retries.
     */
    private var sizeUnit: Int = 1
    /**
     * Recording length in ms; the attachment stores whole seconds, e.g. 65400 / 1000 = 65 (Long
     * division), then 65.0.
     */
    private var durationMs: Long = 0
    /**
     * totalCount and doneCount track one gallery batch; messages 151 and 152 close the loading
     * dialog once doneCount reaches totalCount.
     */
    private var totalCount: Int = 0
    private var doneCount: Int = 0

    // --- Media permission + gallery picker ---
    private fun requestMediaPermission() {
        // On API 33 and above, image access is READ_MEDIA_IMAGES; below that, it is storage
        // read/write. The gallery opens straight away only if none of the listed permissions is
        // missing.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!TedPermissionUtils.lacksPermissions(
                    context,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            ) {
                openGallery(3)
                return
            }
        } else if (!TedPermissionUtils.lacksPermissions(
                context,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            openGallery(3)
            return
        }

        // Rebuilt on every call; Allow leads to the system request in onMediaAllowed, while Deny
        // only closes the dialog.
        permissionDialog = ToastDialogV2.Builder()
            .setContext(this)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_permission_of_camera_title))
            .setMessage(getString(R.string.tv_permission_of_camera_msg))
            .setMainBtnText(getString(R.string.tv_allow))
            .setSecondaryBtnText(getString(R.string.tv_deny))
            .setMainClickListener { onMediaAllowed() }
            .setSecondaryClickListener { dismissPermissionDialog() }
            .create()
        // Showing a dialog on an activity that is finishing is skipped.
        if (!isFinishing) {
            if (!permissionDialog!!.isShowing) {
                permissionDialog?.show()
            }
        }
    }

    /**
     * Called from the Allow button. A grant opens the picker with up to 3 images, and a denial is
     * ignored without a message.
     */
    private fun onMediaAllowed() {
        dismissPermissionDialog()
        TedPermissionUtils.checkAlbums(
            context,
            object : PermissionListener {
                override fun onPermissionGranted() {
                    openGallery(3)
                }

                override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {}
            }
        )
    }

    private fun dismissPermissionDialog() {
        permissionDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Dialog.dismiss can throw IllegalArgumentException when its window is no longer attached,
     * e.g. when this runs from onDestroy, so that case is caught and logged.
     */
    private fun dismissLoading() {
        val dialog = loadingDialog ?: return
        try {
            dialog.dismiss()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Prefetch entries come from userInfo when a user is present, otherwise from the stored
     * config; for each entry a new OSS client for its endpoint and bucket calls getObject with the
     * given key.
     */
    private fun prefetchObjects(key: String) {
        val user = userInfo
        val list: List<ApeuniInfo.Prefetch>? = if (user == null) {
            SPUtils.getApeInfo(context)?.prefetch
        } else {
            user.prefetch
        }
        if (list != null && list.size > 0) {
            for (prefetch in list) {
                AliyuOssUtils(context, prefetch.endpoint, prefetch.bucket).getObject(key)
            }
        }
    }

    /**
     * Throws if binding is null, so this is called only from click listeners set up after
     * onCreate.
     */
    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInput(binding?.inputText!!)
    }

    /**
     * Returns null when binding or the text is missing, otherwise the trimmed text, so
     * whitespace-only input counts as empty in the submit checks.
     */
    private fun currentInputText(): String? {
        return binding?.inputText?.text?.toString()?.trim()
    }

    /**
     * Returns early without a binding. After the insets are applied, it fills the text, sets the
     * hint and title by homeWorkType, wires the clicks, and attaches an adapter that shares the
     * attachments list.
     */
    private fun setupViews() {
        val b = binding ?: return

        applyStatusBarPaddingDefault(b.inputBar.actionBar)
        applyBottomInset(b.scrollerView)
        applyBottomPadding(b.layoutTwo)

        contentText?.let { b.inputText.setText(it) }

        // Example: type 2 gives the comment hint and the talk-to-teacher title, while type 5 keeps
        // whatever the layout defines.
        when (homeWorkType) {
            1 -> {
                b.inputText.hint = context.getString(R.string.tv_home_question_hint)
                b.inputBar.centerText.text = context.getString(R.string.tv_home_work_ask_teacher)
            }
            2 -> {
                b.inputText.hint = context.getString(R.string.tv_home_comment_hint)
                b.inputBar.centerText.text = context.getString(R.string.tv_home_work_talk_to_teacher)
            }
            3 -> {
                b.inputText.hint = context.getString(R.string.tv_home_work_ohter_hine)
                b.inputBar.centerText.text = context.getString(R.string.tv_home_work_other_work)
            }
            4 -> {
                b.inputText.hint = context.getString(R.string.tv_home_work_issues_hint)
                b.inputBar.centerText.text = context.getString(R.string.tv_home_work_issues)
            }
            else -> {}
        }
        // The header and the empty-text view both close the screen without submitting.
        b.inputBar.headerLayout.setOnClickListener { appManager.finishActivity(this) }

        b.layoutThree.setOnClickListener {
            hideKeyboard()
            requestMediaPermission()
        }

        b.layoutOne.setOnClickListener {
            hideKeyboard()
            // Message 7 makes MessageHandler call startRecordWindow 50 ms later, on the handler's
            // looper, after the keyboard hide has been requested.
            messageHandler.sendEmptyMessageDelayed(7, 50)
        }

        b.emptyText.setOnClickListener { appManager.finishActivity(this) }
        b.inputBar.rightText.setOnClickListener { onSubmitClick() }

        // Runs before the adapter exists, so here it only sets the divider visibility from the
        // attachments passed in the intent.
        refreshAttachments()

        b.recycleView.layoutManager = LinearLayoutManager(context)
        attachAdapter = HomeWorkAttachAdapter(context, attachments)
        b.recycleView.adapter = attachAdapter
    }

    /**
     * Called after every successful upload; the divider is hidden only while the list is empty.
     */
    private fun refreshAttachments() {
        val b = binding ?: return
        b.divider.visibility = if (attachments.isEmpty()) View.GONE else View.VISIBLE
        attachAdapter?.notifyDataSetChanged()
    }

    /**
     * Copies the current text and attachments into workParam. Without a bundle_uuid it opens the
     * params screen with the bundle, and with one it submits directly.
     */
    private fun dispatchWork() {
        val param = workParam
        param?.content = currentInputText()
        param?.attachments = attachments
        val uuidStr = param?.bundle_uuid
        // A null workParam also takes this branch, because its bundle_uuid reads as null; so the
        // !! below runs only when workParam is non-null.
        if (TextUtils.isEmpty(uuidStr)) {
            val bundle = Bundle().apply {
                putSerializable(PARAMS_KEY, param)
            }
            savedBundle = bundle
            AppNavigator.openHomeWorkParams(context, bundle)
        } else {
            // Reached only when bundle_uuid is non-empty, which already implies workParam is
            // non-null.
            viewModel?.submitWork(param!!)
        }
    }

    /**
     * The feedback update wins over every type when uuid is non-empty, feedbackId > 0 and detailId
     * >= 0. Example: uuid "a", feedbackId 12, detailId 0 updates feedback even for type 3.
     */
    private fun onSubmitClick() {
        val parentUuid = uuid
        val fbId = feedbackId
        val detId = detailId
        if (!parentUuid.isNullOrEmpty() && fbId != null && fbId > 0 && detId != null && detId > -1) {
            val text = currentInputText()
            // Empty text with no attachments closes the screen instead of sending an empty update;
            // every direct submit branch below repeats this check.
            if (text.isNullOrEmpty() && attachments.isEmpty()) {
                appManager.finishActivity(this)
                return
            }
            viewModel?.updateFeedback(parentUuid, fbId, detId, currentInputText(), attachments)
            return
        }

        when (homeWorkType) {
            1 -> {
                val text = currentInputText()
                if (text.isNullOrEmpty() && attachments.isEmpty()) {
                    appManager.finishActivity(this)
                    return
                }
                dispatchWork()
            }
            // Type 2 posts a comment when uuid and a positive itemId are present; otherwise it
            // falls back to dispatchWork, which runs without the empty-input check.
            2 -> {
                val id = itemId
                if (!parentUuid.isNullOrEmpty() && id != null && id > 0) {
                    val text = currentInputText()
                    if (text.isNullOrEmpty() && attachments.isEmpty()) {
                        appManager.finishActivity(this)
                        return
                    }
                    viewModel?.postComment(parentUuid, id, currentInputText(), attachments)
                    return
                }
                dispatchWork()
            }
            3 -> {
                val text = currentInputText()
                if (text.isNullOrEmpty() && attachments.isEmpty()) {
                    appManager.finishActivity(this)
                    return
                }
                viewModel?.submitByType("other", null, null, null, currentInputText(), parentUuid, attachments)
            }
            // After the empty check, type 4 submits only with a non-empty uuid and an itemId > 0;
            // otherwise the tap does nothing.
            4 -> {
                val text = currentInputText()
                if (text.isNullOrEmpty() && attachments.isEmpty()) {
                    appManager.finishActivity(this)
                    return
                }
                val id = itemId
                if (!parentUuid.isNullOrEmpty() && id != null && id > 0) {
                    viewModel?.submitIssues(parentUuid, id, currentInputText(), attachments)
                }
            }
            else -> {}
        }
    }

    /**
     * Each result LiveData ends the screen. homeWorkAdd also shows a toast, answerSaved also
     * broadcasts the new content, and errors only show an alert.
     */
    private fun observeViewModel() {
        viewModel?.homeWorkAdd?.observe(this) { item ->
            if (item != null) {
                toastUtils?.shortToast(context.getString(R.string.tv_sass_add_home_work_success))
                appManager?.finishActivity(this)
            }
        }

        viewModel?.answerSaved?.observe(this) { saved ->
            if (saved != null) {
                appManager.finishActivity(this)
                // The refresh event carries feedbackId, the attachment list and the current input
                // text, which can still be read because the views are not destroyed until
                // onDestroy runs.
                RxBus.getDefault().post(
                    HomeFeedBackRefresh(
                        null,
                        null,
                        feedbackId,
                        attachments,
                        currentInputText()
                    )
                )
            }
        }

        viewModel?.feedbackSubmitted?.observe(this) { submitted ->
            if (submitted != null) {
                appManager.finishActivity(this)
            }
        }

        viewModel?.homeWorkError?.observe(this) { err ->
            val msg = err?.message
            if (err != null && !msg.isNullOrEmpty()) {
                // Example: a 9-character message is centred, while a 40-character one is
                // start-aligned.
                val gravity = if (msg.length <= 10) Gravity.CENTER else Gravity.START
                showAlert(msg, gravity)
            }
        }

        // Unlike the other observers, which act on any non-null value, this one needs the value to
        // be exactly true.
        viewModel?.issueSubmitted?.observe(this) { submitted ->
            if (submitted == true) {
                appManager.finishActivity(this)
            }
        }
    }

    /**
     * A new single-button alert replaces the previous reference on each call; its button only
     * dismisses it.
     */
    private fun showAlert(message: String, gravity: Int) {
        resultDialog = ToastDialogV2.Builder()
            .setContext(this)
            .setBtnStatus(ToastDialogV2.TOAST_SINGLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_alert))
            .setMessage(message)
            .setGravity(gravity)
            .setMainBtnText(getString(R.string.tv_close_null))
            .setMainColor(context.resources.getColor(R.color.color_green_nodark))
            .setContentLineSpace(1.2f)
            .setMainClickListener { dismissResultDialog() }
            .create()
        if (!isFinishing) {
            resultDialog?.show()
        }
    }

    private fun dismissResultDialog() {
        resultDialog?.let { dialog -> if (dialog.isShowing) dialog.dismiss() }
    }

    /**
     * Sets the granted flag when RECORD_AUDIO is already held. Otherwise it shows an explanation
     * dialog, which is built once and kept until dismissed, so its Allow button uses the showToast
     * value from the call that built it.
     */
    fun checkRecordPermission(showToast: Boolean) {
        deniedCount = 0
        val needed = TedPermissionUtils.lacksPermissions(
            context,
            Manifest.permission.RECORD_AUDIO
        )
        if (!needed) {
            recordPermissionGranted = true
            return
        }
        if (recordDialog == null) {
            recordDialog = ToastDialogV3.Builder()
                .setContext(context)
                .setBtnStatus(ToastDialogV3.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV3.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_permission_of_record_title))
                .setMessage(getString(R.string.tv_permission_of_record_msg))
                .setMainBtnText(getString(R.string.tv_allow))
                .setSecondaryBtnText(getString(R.string.tv_deny))
                .setMainClickListener { onRecordAllowed(showToast) }
                .setSecondaryClickListener { dismissRecordDialog() }
                .create()
        }
        if (!isFinishing) {
            if (!recordDialog!!.isShowing) {
                recordDialog?.show()
            }
        }
    }

    private fun dismissRecordDialog() {
        recordDialog?.let { dialog -> if (dialog.isShowing) dialog.dismiss() }
        // Clearing the reference makes the next check build a fresh dialog with the current
        // showToast value.
        recordDialog = null
    }

    private fun onRecordAllowed(showToast: Boolean) {
        dismissRecordDialog()
        TedPermissionUtils.checkRecoder(
            context,
            object : PermissionListener {
                override fun onPermissionGranted() {
                    recordPermissionGranted = true
                }

                override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                    deniedCount += 1
                    // deniedCount is reset in checkRecordPermission and raised just above, so it
                    // is at least 1 here, and the toast depends only on showToast.
                    if (showToast && deniedCount > 0) {
                        toastUtils.shortToast(getString(R.string.tv_please_check_your_permissions))
                    }
                }
            }
        )
    }

    // --- Upload routing (AWS vs Aliyun OSS) ---
    private fun uploadAudio(fileSize: Int, localPath: String, durationMs: Long) {
        // Message 17 shows the loading dialog before the upload is routed; audio retries go
        // through here too.
        messageHandler.sendEmptyMessage(17)
        val apeInfo = SPUtils.getApeInfo(context)
        // Only the stored config is consulted: type "s3" selects AWS, and any other type, or no
        // config at all, selects OSS.
        if (apeInfo != null && !TextUtils.isEmpty(apeInfo.type) && "s3" == apeInfo.type) {
            uploadAudioAws(fileSize, localPath, durationMs)
        } else {
            uploadAudioOss(fileSize, localPath, durationMs)
        }
    }

    private fun uploadImage(localPath: String, fileName: String, fileSize: Int) {
        val apeInfo = SPUtils.getApeInfo(context)
        if (apeInfo != null && !TextUtils.isEmpty(apeInfo.type) && "s3" == apeInfo.type) {
            uploadImageAws(localPath, fileName, fileSize)
        } else {
            uploadImageOss(localPath, fileName, fileSize)
        }
    }

    /**
     * Used only by the audio uploads. Example: 300 of 1000 bytes gives 0.3, which showPersent
     * formats; the result is sent as message 19 to the record popup.
     */
    private fun reportProgress(current: Long, total: Long) {
        if (uploadCancelled) return
        val progressMsg = Message()
        progressMsg.what = 19
        val ratio = NumberUtilsV2.div(
            current.toDouble(),
            total.toDouble(),
            2
        )
        // A finished transfer is shown as 99% until the upload callback confirms success
        val progress = if (ratio == 1.0) 0.99 else NumberUtilsV2.div(
            current.toDouble(),
            total.toDouble(),
            2
        )
        progressText = NumberUtilsV2.showPersent(progress)
        progressMsg.obj = progressText
        messageHandler.sendMessage(progressMsg)
    }

    /**
     * Sends the current progress, builds the object key only if none exists yet, and uploads with
     * one AWS client that is created once and reused.
     */
    private fun uploadAudioAws(fileSize: Int, localPath: String, durationMs: Long) {
        val user = userInfo
        val currentUuid = if (user != null) user.uuid else "uuid"

        // A retry keeps the earlier key, so the same object name is uploaded again.
        if (objectKey.isNullOrEmpty()) {
            val progressMsg = Message()
            progressMsg.what = 19
            progressMsg.obj = progressText
            messageHandler.sendMessage(progressMsg)
            try {
                // If key building throws NullPointerException, the method returns without starting
                // an upload.
                objectKey = ApiEndpoints.buildHomeworkAudioPath(
                    currentUuid,
                    fileSize.toLong(),
                    durationMs
                )
            } catch (e: NullPointerException) {
                return
            }
        }

        // The listener is attached once, so later uploads reuse it, and it reads objectKey and
        // durationMs at the time the callback runs.
        if (awsAudio == null) {
            awsAudio = AWSS3Utils(context, object : AwsUpLoadListener {
                override fun initFailed() {}

                override fun success(url: String) {
                    fileUrl = url
                    uploadDone = true
                    messageHandler.sendEmptyMessage(21)
                    // The size field is sizeUnit in bytes, and the extra is the duration in whole
                    // seconds.
                    attachments.add(
                        HomeWorkAttachMent(
                            objectKey!!,
                            "audio",
                            sizeUnit,
                            fileUrl!!,
                            null,
                            AttachExtra((this@SassHomeWorkCommentActivity.durationMs / 1000).toDouble())
                        )
                    )
                }

                override fun progress(current: Long, total: Long) {
                    reportProgress(current, total)
                }

                override fun failed(e: Exception?) {
                    messageHandler.sendEmptyMessage(22)
                }
            })
        }
        awsAudio?.upDate(localPath, objectKey!!)
    }

    /**
     * Each image gets its own client and a freshly built key; awsImage refers only to the latest
     * one.
     */
    private fun uploadImageAws(localPath: String, fileName: String, fileSize: Int) {
        val user = userInfo
        val objKey = ApiEndpoints.buildHomeworkImagePath(if (user != null) user.uuid else "uuid")

        // Declared before construction so that the failed callback can cancel the client it
        // belongs to.
        var client: AWSS3Utils? = null
        client = AWSS3Utils(context, object : AwsUpLoadListener {
            override fun initFailed() {}

            override fun success(url: String) {
                // Both success and failure advance doneCount, so the batch is complete once every
                // image has reported once.
                doneCount += 1
                attachments.add(HomeWorkAttachMent(fileName, "image", fileSize, url))
                messageHandler.sendEmptyMessage(151)
            }

            override fun progress(current: Long, total: Long) {}

            override fun failed(e: Exception?) {
                doneCount += 1
                client?.cancel()
                messageHandler.sendEmptyMessage(152)
            }
        })
        awsImage = client
        awsImage?.upDate(localPath, objKey!!)
    }

    /**
     * Endpoint, bucket and region come from the signed-in user, or from the stored config when
     * there is none; with neither, all three are null.
     */
    private fun uploadAudioOss(fileSize: Int, localPath: String, durationMs: Long) {
        val user = userInfo
        val endpoint: String?
        val bucket: String?
        val region: String?
        if (user == null) {
            val apeInfo = SPUtils.getApeInfo(context)
            if (apeInfo != null) {
                endpoint = apeInfo.endpoint
                bucket = apeInfo.bucket
                region = apeInfo.region
            } else {
                endpoint = null
                bucket = null
                region = null
            }
        } else {
            endpoint = user.endpoint
            bucket = user.bucket
            region = user.region
        }

        // Created once, so every later audio upload keeps the endpoint and bucket from the first
        // call.
        if (ossAudio == null) {
            ossAudio = AliyuOssUtils(context, endpoint, bucket, 1)
        }

        if (objectKey.isNullOrEmpty()) {
            val progressMsg = Message()
            progressMsg.what = 19
            progressMsg.obj = progressText
            messageHandler.sendMessage(progressMsg)
            try {
                // With no signed-in user, the placeholder uuid is used, as in the AWS path.
                objectKey = ApiEndpoints.buildHomeworkAudioPath(
                    if (user != null) user.uuid else "uuid",
                    fileSize.toLong(),
                    durationMs
                )
                val bucketPrefix = if (TextUtils.isEmpty(region)) "" else ossAudio?.bucketName + "."
                fileUrl = "https://" + bucketPrefix + ossAudio?.endPoint + "/" + objectKey
            } catch (e: NullPointerException) {
                return
            }
        }

        val currentUser = userInfo
        // Part size is 103424 when no user is signed in, otherwise the user's part_size.
        ossAudio?.upLoadFile(
            objectKey,
            localPath,
            if (currentUser == null) 103424L else currentUser.part_size,
            object : AliyunProcessListener {
                override fun success() {
                    this@SassHomeWorkCommentActivity.uploadDone = true
                    // Runs only after a successful OSS upload, before the success message is
                    // posted.
                    prefetchObjects(objectKey!!)
                    messageHandler.sendEmptyMessage(21)
                    attachments.add(
                        HomeWorkAttachMent(
                            objectKey!!,
                            "audio",
                            sizeUnit,
                            fileUrl!!,
                            null,
                            AttachExtra((this@SassHomeWorkCommentActivity.durationMs / 1000).toDouble())
                        )
                    )
                }

                override fun getProcess(current: Long, total: Long) {
                    reportProgress(current, total)
                }

                // The three-argument failure posts message 22, which hides loading and switches
                // the popup to status 19; the no-argument failure does nothing here.
                override fun failed(
                    request: PutObjectRequest,
                    clientExcepion: ClientException,
                    serviceException: ServiceException
                ) {
                    messageHandler.sendEmptyMessage(22)
                }

                override fun failed() {
                }
            }
        )
    }

    /**
     * Same config source as the audio path, but each image gets a new client and key, and the
     * public URL is computed before the upload starts.
     */
    private fun uploadImageOss(localPath: String, fileName: String, fileSize: Int) {
        val user = userInfo
        val endpoint: String?
        val bucket: String?
        val currentUuid: String?
        val region: String?
        if (user == null) {
            val apeInfo = SPUtils.getApeInfo(context)
            if (apeInfo != null) {
                endpoint = apeInfo.endpoint
                bucket = apeInfo.bucket
                region = apeInfo.region
            } else {
                endpoint = null
                bucket = null
                region = null
            }
            currentUuid = "uuid"
        } else {
            endpoint = user.endpoint
            bucket = user.bucket
            currentUuid = user.uuid
            region = user.region
        }

        val client = AliyuOssUtils(context, endpoint, bucket)
        ossImage = client
        val objKey = ApiEndpoints.buildHomeworkImagePath(currentUuid)
        val bucketPrefix = if (TextUtils.isEmpty(region)) "" else ossImage?.bucketName + "."
        val url = "https://" + bucketPrefix + ossImage?.endPoint + "/" + objKey

        // In this listener, only success and the no-argument failed callback change doneCount; the
        // three-argument failed leaves the counters as they are.
        ossImage?.upData(objKey, localPath, object : AliyunListener {
            override fun success() {
                doneCount += 1
                attachments.add(HomeWorkAttachMent(fileName, "image", fileSize, url))
                messageHandler.sendEmptyMessage(151)
            }

            override fun failed(
                request: PutObjectRequest,
                clientExcepion: ClientException,
                serviceException: ServiceException
            ) {
            }

            // Counts the image as done, cancels its client and posts 152, which only checks
            // whether the batch has finished.
            override fun failed() {
                doneCount += 1
                client.cancle()
                messageHandler.sendEmptyMessage(152)
            }
        })
    }

    // --- Gallery ---
    fun openGallery(maxSelectNum: Int) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(maxSelectNum)
            .setMinSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Resets the batch counters before any upload thread starts, so callbacks
                    // compare against this batch's size; message 17 shows loading once for the
                    // whole batch.
                    if (result.size > 0) {
                        totalCount = result.size
                        doneCount = 0
                        messageHandler.sendEmptyMessage(17)
                        for (i in result.indices) {
                            val media = result[i]
                            object : Thread() {
                                override fun run() {
                                    super.run()
                                    // The size is read in bytes and truncated to Int for the image
                                    // attachment.
                                    val fileSize = FileUtils.getFileOrFilesSize(
                                        media.realPath,
                                        FileUtils.SIZETYPE_B
                                    )
                                    uploadImage(
                                        media.realPath,
                                        media.fileName,
                                        fileSize.toInt()
                                    )
                                }
                            }.start()
                        }
                    }
                }

                override fun onCancel() {
                    // Nothing to do.
                }
            })
    }

    /**
     * Builds a new dialog on every call and overwrites the previous reference; it is shown only
     * when context is an Activity that is not finishing.
     */
    fun showLoading() {
        loadingDialog = LoadingDialog.LoadingDialogBuilder().setContext(context).create()
        val ctx = context
        if (ctx is Activity) {
            if (!ctx.isFinishing) {
                loadingDialog?.show()
            }
        }
    }

    // --- Recording ---
    private fun startRecordWindow() {
        if (recordPermissionGranted) {
            objectKey = null
            progressText = "0%"
            // Together with clearing objectKey and uploadDone, this starts each recording fresh,
            // and progress updates are ignored until finishRecord runs.
            uploadCancelled = true
            uploadDone = false
            recordWindow = WordRecordPopupWindow(context, object : WordRecordPopupWindow.RecordListener {
                // The MB size is converted to bytes on a worker thread, e.g. 0.5 MB becomes
                // 524288. If reading the size fails, it stays 0.0 and the size becomes 0.
                override fun finishRecord(localPath: String?, recordDurationMs: Long) {
                    uploadCancelled = false
                    var fileSize = 0.0
                    try {
                        fileSize = FileUtils.getFileOrFilesSize(localPath, FileUtils.SIZETYPE_MB)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val finalFileSize = fileSize
                    object : Thread() {
                        override fun run() {
                            try {
                                recordPath = localPath
                                durationMs = recordDurationMs
                                // This local shadows the outer finalFileSize and holds the size in
                                // bytes.
                                val finalFileSize = (finalFileSize * 1024 * 1024).toInt()
                                sizeUnit = finalFileSize
                                uploadAudio(finalFileSize, localPath!!, recordDurationMs)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            super.run()
                        }
                    }.start()
                }

                // Shows the last progress again, then retries only when the upload has not
                // succeeded and a recording path exists, using the stored byte size and duration.
                override fun reUpLoad() {
                    recordWindow?.upDateContent(18, progressText)
                    val localPath = recordPath
                    if (!uploadDone && localPath != null) {
                        uploadAudio(sizeUnit, localPath, durationMs)
                    }
                }

                // Only the reference is dropped; the recording state fields are left as they are.
                override fun cancel() {
                    recordWindow = null
                }
            }, 300)
            // Anchored to the right-hand action text; binding is non-null here because this runs
            // from a click after onCreate.
            recordWindow?.showPopup(binding!!.inputBar.rightText)
        } else {
            checkRecordPermission(true)
        }
    }

    // --- Video popup ---
    fun showVideoPopup(url: String) {
        videoPopup?.dismiss()
        videoPopup = null
        try {
            videoPopup = RecordVideoPopupwindow(context, url, RecordVideoPopupwindow.PUP_TYPE_REDIO, object : RecordVideoPopupwindow.BtnClickListener {
                override fun confim(type: Int, path: String, time: Long) {
                    // no-op
                }

                override fun cancel() {
                    // no-op
                }

                override fun showDetail(components: Components) {
                    // no-op
                }

                override fun shoiceSpeed() {
                    // no-op
                }

                override fun finishRecord(fromPause: Boolean) {
                    // no-op
                }
            }, false)
            videoPopup?.showPup(binding?.inputBar?.centerText)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inflates the binding and obtains the view model, reads the extras, then sets the content and
     * builds the views. It ends with a silent record-permission check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeWorkCommentActivityBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(HomeWorkViewModel::class.java)

        // Defaults to type 1 (ask the teacher) when the extra is absent.
        homeWorkType = intent?.getIntExtra("HOME_WORK_TYPE", 1) ?: 1
        itemId = intent?.getLongExtra("HOME_WORK_ITEM_ID", -1)
        uuid = intent?.getStringExtra("HOME_WORK_UUID")
        feedbackId = intent?.getIntExtra("HOME_WORK_FEEDBACK_ID", -1)
        contentText = intent?.getStringExtra("HOME_WORK_CONTENT")
        // This cast throws if the extra holds something other than a HomeWorkParam, while a
        // missing extra gives null.
        workParam = intent?.getSerializableExtra(PARAMS_KEY) as HomeWorkParam?
        detailId = intent?.getIntExtra("HOME_WORK_DETAIL_ID", -1)
        // Falls back to an empty list when the extra is missing or not an ArrayList; element types
        // are not checked.
        attachments = (intent?.getSerializableExtra("HOME_WORK_ATTACH") as? ArrayList<HomeWorkAttachMent>)
            ?: arrayListOf()

        setContentView(binding!!.root)
        setupViews()
        observeViewModel()

        // Passing false means a denial here does not show the check-permissions toast.
        checkRecordPermission(false)
    }

    /**
     * Closes the video popup only if it is showing, then the record window and the loading dialog,
     * before super.onDestroy.
     */
    override fun onDestroy() {
        videoPopup?.let { popup ->
            if (popup.isShow) {
                popup.dismiss()
                videoPopup = null
            }
        }
        recordWindow?.disMiss()
        recordWindow = null
        dismissLoading()
        super.onDestroy()
    }

    /**
     * When back is pressed while the video popup is showing, this closes the popup and returns
     * false without calling super, so the default back handling is skipped for that press.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            videoPopup?.let { popup ->
                if (popup.isShow) {
                    popup.dismiss()
                    videoPopup = null
                    return false
                }
            }
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        canResume = true
    }

    /**
     * The video popup is told to pause only while canResume is true, which onResume sets.
     */
    override fun onPause() {
        super.onPause()
        if (canResume) {
            videoPopup?.onpause()
        }
    }

    /**
     * Holds the activity weakly, so queued messages do not keep a destroyed activity alive. 17
     * shows loading, 7 opens the recorder, 19 shows progress, 21 and 22 end an audio upload, and
     * 151 and 152 count image results.
     */
    class MessageHandler(activity: SassHomeWorkCommentActivity) : Handler() {
        private val activityRef: WeakReference<SassHomeWorkCommentActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Messages that arrive after the activity has been collected are dropped.
            val activity = activityRef.get() ?: return
            when (msg.what) {
                17 -> activity.showLoading()
                7 -> activity.startRecordWindow()
                // Popup code 18 with the progress text passed in msg.obj, which is the string
                // built in reportProgress or the upload methods.
                19 -> activity.recordWindow?.upDateContent(18, msg.obj as String)
                21 -> {
                    activity.recordWindow?.disMiss()
                    activity.recordWindow = null
                    activity.dismissLoading()
                    activity.refreshAttachments()
                }
                22 -> {
                    activity.dismissLoading()
                    activity.recordWindow?.upDateContent(19)
                }
                151 -> {
                    // Loading closes only when every image in the batch has reported, e.g. after
                    // the third callback of a 3-image pick.
                    if (activity.doneCount >= activity.totalCount) {
                        activity.dismissLoading()
                    }
                    activity.refreshAttachments()
                }
                152 -> {
                    if (activity.doneCount >= activity.totalCount) {
                        activity.dismissLoading()
                    }
                }
                else -> {}
            }
        }
    }
}
