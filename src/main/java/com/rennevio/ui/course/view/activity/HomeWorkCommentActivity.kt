/*
 * Collects a text note plus picture and audio attachments, then sends them through
 * HomeWorkViewModel2 as a question, comment, issue, rework or answer, depending on the intent
 * extras. onCreate reads those extras, builds the views, subscribes to the ViewModel LiveData and
 * checks the record permission. Picked images and finished recordings are uploaded on worker
 * threads, to S3 or Aliyun OSS depending on the stored storage type. Each upload callback appends
 * to the shared attachments list and posts an integer code to ActivityHandler, which does the UI
 * work on the handler's looper. When the ViewModel reports success, the activity finishes.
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
import com.rennevio.R
import com.rennevio.databinding.HomeWorkCommentActivityBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.course.adapter.HomeWorkAttachAdapter
import com.rennevio.ui.course.entity.AttachExtra
import com.rennevio.ui.course.entity.HomeFeedBackRefresh
import com.rennevio.ui.course.entity.HomeWorkAdd
import com.rennevio.ui.course.entity.HomeWorkAttachMent
import com.rennevio.ui.course.entity.HomeWorkError
import com.rennevio.ui.course.presenter.HomeWorkViewModel2
import com.rennevio.ui.practice.entity.Components
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.rennevio.utils.listener.KeyboardUtils
import com.rennevio.utils.record.FileUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.RecordVideoPopupwindow
import com.rennevio.weight.pupwindow.WordRecordPopupWindow
import com.branelix.api.ApiEndpoints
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
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import java.lang.ref.WeakReference

class HomeWorkCommentActivity : BaseActivity() {

    /**
     * Audio record popup. It is cleared when the popup is cancelled, when handler code 21 reports
     * a finished recording upload, and in onDestroy.
     */
    private var recordWindow: WordRecordPopupWindow? = null
    private var adapter: HomeWorkAttachAdapter? = null
    private var category: String? = null
    private var topicType: String? = null
    private var topicId: Int? = null
    private var alertDialog: ToastDialogV2? = null
    private var content: String? = null
    private var videoPopup: RecordVideoPopupwindow? = null
    /**
     * Created lazily once by uploadRecordAws and reused for retries and later recordings. Its
     * listener reads fields rather than arguments, so it picks up the current uploadKey and
     * selectedCount when a callback fires.
     */
    private var awsUploader: AWSS3Utils? = null
    /**
     * Created once with the first endpoint and bucket found. Its bucketName and endPoint make up
     * uploadUrl for every later recording.
     */
    private var aliyunUploader: AliyuOssUtils? = null
    /**
     * Object key of the current recording. startRecord clears it, so each recording gets a new
     * key. reUpLoad keeps it, so a retry writes to the same key.
     */
    private var uploadKey: String? = null
    private var uploadUrl: String? = null
    /**
     * Set by an upload success callback. reUpLoad checks it so that a recording already stored is
     * not sent again.
     */
    private var uploadFinished = false
    /**
     * Byte size of the last recording. It becomes the third field of the audio attachment and the
     * index argument on a retry.
     */
    private var selectedCount = 0
    /**
     * Duration passed by the record popup. It is divided by 1000 when stored, so 12500 becomes 12
     * and then 12.0.
     */
    private var recordDuration: Long = 0
    private var recordPath: String? = null
    /**
     * True from startRecord until the popup reports finishRecord. While it is true, progress
     * callbacks are ignored.
     */
    private var uploading = false
    private var loadingDialog: LoadingDialog? = null
    private var awsImageUploader: AWSS3Utils? = null
    private var aliyunImageUploader: AliyuOssUtils? = null
    /**
     * Size of the current image batch. It is compared with finishedCount to decide when the
     * loading dialog closes.
     */
    private var totalCount = 0
    /**
     * Counts settled image uploads, successes and failures alike. With 3 picked images, two
     * successes and one failure bring it to 3, so the last of those callbacks closes the loading
     * dialog.
     */
    private var finishedCount = 0
    private var binding: HomeWorkCommentActivityBinding? = null
    private var viewModel: HomeWorkViewModel2? = null
    private var itemId: Long? = null
    private var feedbackId: Int? = null
    private var uuid: String? = null
    private var permissionDialog: ToastDialogV2? = null
    private var recordPermissionDialog: ToastDialogV3? = null
    private var recordPermitted = false
    /**
     * Reset by checkRecordPermission and incremented on each denial in onRecordAllowClick.
     */
    private var deniedCount = 0
    /**
     * Starts from the HOME_WORK_ATTACH extra and is handed to the adapter. Upload callbacks on
     * worker threads append to it, and submit and the RxBus refresh event both send it.
     */
    private var attachments = ArrayList<HomeWorkAttachMent>()
    /**
     * Values 1 to 4 choose the hint and title. 3 sends an answer with category "other", and 4
     * sends an issue when an item id is set.
     */
    private var homeWorkType = 1
    /**
     * onPause pauses the video popup only while this is true. setResumed lets other callers clear
     * it.
     */
    private var resumed = true
    /**
     * Last progress string. reUpLoad shows it again, and it is the first progress message of a new
     * upload.
     */
    private var progressText: String = "0%"

    /**
     * Shared by the UI and the upload threads. Every cross-thread UI update goes through it as a
     * message code.
     */
    private val messageHandler = ActivityHandler(this)

    // ──────────────────────────────────────────────────────────────────
    // 权限
    // ──────────────────────────────────────────────────────────────────

    private fun checkGalleryPermission() {
        // From Android 13 (TIRAMISU), READ_MEDIA_IMAGES takes the place of the two storage
        // permissions alongside CAMERA.
        val perms = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // When any permission is missing, an explanation dialog appears first, and only its allow
        // button starts the system request. Otherwise the gallery opens directly with at most 3
        // images.
        if (TedPermissionUtils.lacksPermissions(context, *perms)) {
            permissionDialog = ToastDialogV2.Builder()
                .setContext(this)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_permission_of_camera_title))
                .setMessage(getString(R.string.tv_permission_of_camera_msg))
                .setMainBtnText(getString(R.string.tv_allow))
                .setSecondaryBtnText(getString(R.string.tv_deny))
                .setMainClickListener { onGalleryAllowClick(it) }
                .setSecondaryClickListener { onGalleryDenyClick(it) }
                .create()
            if (!this.isFinishing && !permissionDialog!!.isShowing) {
                permissionDialog?.show()
            }
        } else {
            openGallery(3)
        }
    }

    private fun onGalleryAllowClick(v: View) {
        if (permissionDialog!!.isShowing) permissionDialog?.dismiss()
        // A denial here is ignored, so the user only sees the gallery not opening.
        TedPermissionUtils.checkAlbums(context, object : PermissionListener {
            override fun onPermissionGranted() { openGallery(3) }
            override fun onPermissionDenied(deniedPermissions: ArrayList<String>?) {}
        })
    }

    private fun onGalleryDenyClick(v: View) {
        if (permissionDialog!!.isShowing) permissionDialog!!.dismiss()
    }

    /**
     * fromDialog is the useTedFlow value the dialog was built with: true when the request came
     * from startRecord, false from onCreate. Only the former shows a toast on denial.
     */
    private fun onRecordAllowClick(fromDialog: Boolean, v: View) {
        if (recordPermissionDialog!!.isShowing) recordPermissionDialog?.dismiss()
        // Clearing the dialog makes the next checkRecordPermission build a new one, so its click
        // lambda captures that call's useTedFlow.
        recordPermissionDialog = null
        TedPermissionUtils.checkRecoder(context, object : PermissionListener {
            override fun onPermissionGranted() { recordPermitted = true }
            override fun onPermissionDenied(deniedPermissions: ArrayList<String>?) {
                deniedCount++
                if (fromDialog && deniedCount > 0) toastUtils.shortToast(getString(R.string.tv_please_check_your_permissions))
            }
        })
    }

    private fun onRecordDenyClick(v: View) {
        if (recordPermissionDialog!!.isShowing) recordPermissionDialog?.dismiss()
        // Cleared for the same reason as in onRecordAllowClick, so the next request rebuilds the
        // dialog.
        recordPermissionDialog = null
    }

    // ──────────────────────────────────────────────────────────────────
    // 加载
    // ──────────────────────────────────────────────────────────────────

    private fun dismissLoadingDialog() {
        val dialog = loadingDialog ?: return
        // Android can throw IllegalArgumentException from dismiss when the dialog's window is no
        // longer attached. It is caught and printed, so teardown carries on.
        try { dialog.dismiss() } catch (e: IllegalArgumentException) { e.printStackTrace() }
    }

    /**
     * Called after an Aliyun audio upload succeeds. It takes the prefetch list from userInfo, or
     * from the stored info when there is no user, and calls getObject(key) on a new AliyuOssUtils
     * for each entry's endpoint and bucket. A null or empty list does nothing.
     */
    private fun prefetchObjects(key: String) {
        val info = userInfo
        val list = if (info == null) {
            if (SPUtils.getApeInfo(context) == null) null else SPUtils.getApeInfo(context).prefetch
        } else {
            info.prefetch
        }
        if (list != null && list.isNotEmpty()) {
            for (item in list) {
                val oss = AliyuOssUtils(context, item.endpoint, item.bucket)
                oss.getObject(key)
            }
        }
    }

    // ──────────────────────────────────────────────────────────────────
    // 生命周期
    // ──────────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HomeWorkCommentActivityBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[HomeWorkViewModel2::class.java]

        val intent = intent
        // A missing type falls back to 1, the question mode.
        homeWorkType = intent?.getIntExtra("HOME_WORK_TYPE", 1) ?: 1
        // A missing item id arrives as -1, and onSubmitClick uses only ids above 0. feedbackId
        // below is treated the same way.
        itemId = intent?.getLongExtra("HOME_WORK_ITEM_ID", -1)
        uuid = intent?.getStringExtra("HOME_WORK_UUID")
        category = intent?.getStringExtra("HOME_WORK_CATEGORY")
        topicType = intent?.getStringExtra("HOME_WORK_TOPIC_TYPE")
        // getIntExtra never returns null, so a missing topic id arrives as -1, which onSubmitClick
        // does not treat as set.
        topicId = intent?.getIntExtra("HOME_WORK_TOPIC_ID", -1)
        feedbackId = intent?.getIntExtra("HOME_WORK_FEEDBACK_ID", -1)
        content = intent?.getStringExtra("HOME_WORK_CONTENT")
        // The cast is unchecked. A missing extra yields null, the cast to a non-null list throws,
        // and the catch turns that into an empty list.
        attachments = try {
            intent?.getSerializableExtra("HOME_WORK_ATTACH") as ArrayList<HomeWorkAttachMent>
        } catch (e: Exception) { ArrayList() }

        // The content view must be set before initViews wires listeners and the adapter onto the
        // binding.
        setContentView(binding!!.root)

        initViews()

        observeViewModel()

        // Asking with false at startup means a denial here shows no toast.
        checkRecordPermission(false)
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        if (resumed) videoPopup?.onpause()
    }

    /**
     * Popups and the loading dialog are closed before super.onDestroy, so no window outlives the
     * activity.
     */
    override fun onDestroy() {
        if (videoPopup?.isShow == true) {
            videoPopup?.dismiss()
            videoPopup = null
        }
        recordWindow?.disMiss()
        recordWindow = null
        dismissLoadingDialog()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the video preview is open, back only closes it. The press is not passed to
            // super, so the activity stays.
            if (videoPopup?.isShow == true) {
                videoPopup?.dismiss()
                videoPopup = null
                return false
            }
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Applies status bar and bottom insets, pre-fills any passed content and wires the click
     * handlers. A homeWorkType outside 1..4 keeps the layout's own hint and title.
     */
    private fun initViews() {
        val b = binding ?: return
        applyStatusBarPaddingDefault(b.inputBar.actionBar)
        applyBottomPadding(b.layoutTwo)
        applyStatusBarPaddingDefault(b.root)

        content?.let { b.inputText.setText(it) }

        b.apply {
            val hint: String
            val title: String
            when (homeWorkType) {
                1 -> {
                    hint = context.getString(R.string.tv_home_question_hint)
                    title = context.getString(R.string.tv_home_work_ask_teacher)
                }
                2 -> {
                    hint = context.getString(R.string.tv_home_comment_hint)
                    title = context.getString(R.string.tv_home_work_talk_to_teacher)
                }
                3 -> {
                    hint = context.getString(R.string.tv_home_work_ohter_hine)
                    title = context.getString(R.string.tv_home_work_other_work)
                }
                4 -> {
                    hint = context.getString(R.string.tv_home_work_issues_hint)
                    title = context.getString(R.string.tv_home_work_issues)
                }
                else -> { hint = ""; title = "" }
            }
            if (homeWorkType in 1..4) {
                inputText.hint = hint
                inputBar.centerText.text = title
            }

            inputBar.backIcon.setOnClickListener { onBackClick(it) }
            layoutOne.setOnClickListener { onAlbumClick(it) }
            layoutThree.setOnClickListener { onRecordClick(it) }
            emptyText.setOnClickListener { onCloseClick(it) }
            inputBar.rightText.setOnClickListener { onSubmitClick(it) }

            // The divider above the attachment list appears only when there is at least one
            // attachment. Handler codes 21 and 151 recompute it after uploads.
            divider.visibility = if (attachments.isEmpty()) View.GONE else View.VISIBLE
            recycleView.layoutManager = LinearLayoutManager(context)
            adapter = HomeWorkAttachAdapter(context, attachments)
            recycleView.adapter = adapter
        }
    }

    private fun onBackClick(v: View) {
        appManager.finishActivity(this)
    }

    private fun onAlbumClick(v: View?) {
        // binding!! throws if the binding is missing. The keyboard is hidden before the permission
        // dialog or picker appears.
        KeyboardUtils.hideSoftInput(binding?.inputText!!)
        checkGalleryPermission()
    }

    private fun onRecordClick(v: View?) {
        KeyboardUtils.hideSoftInput(binding?.inputText!!)
        // Recording is started 50 ms later through handler code 7, which calls startRecord on the
        // handler's looper.
        messageHandler.sendEmptyMessageDelayed(7, 50)
    }

    private fun onCloseClick(v: View?) {
        appManager.finishActivity(this)
    }

    /**
     * Routes by priority. With no text and no attachments, it just closes. Otherwise feedbackId
     * above 0 sends a rework, then itemId above 0 sends an issue (type 4) or a comment, then type
     * 3 sends an "other" answer with uuid, and last a topic answer needs category, topic type and
     * topicId above 0. If none match, nothing is sent. Example: feedbackId -1, itemId 42, type 4
     * sends sendIssue(42, text, attachments).
     */
    private fun onSubmitClick(v: View) {
        val content = binding?.inputText?.getText()?.toString()?.trim()
        if (TextUtils.isEmpty(content) && attachments.isEmpty()) {
            appManager.finishActivity(this)
            return
        }

        val fbId = feedbackId
        if (fbId != null && fbId > 0) {
            viewModel?.submitRework(fbId, binding?.inputText?.getText()?.toString()?.trim(), attachments)
            return
        }

        val id = itemId
        if (id != null && id > 0) {
            if (homeWorkType == 4) {
                viewModel?.sendIssue(id, binding?.inputText?.getText()?.toString()?.trim(), attachments)
            } else {
                viewModel?.sendComment(id, binding?.inputText?.getText()?.toString()?.trim(), attachments)
            }
            return
        }

        if (homeWorkType == 3) {
            viewModel?.sendAnswer(
                category = "other",
                content = binding?.inputText?.getText()?.toString()?.trim(),
                uuid = uuid,
                attachments = attachments
            )
            return
        }

        val cat = category; val tt = topicType; val ti = topicId
        if (cat != null && tt != null && ti != null && ti > 0) {
            viewModel?.sendAnswer(
                cat, tt, ti,
                content = binding?.inputText?.getText()?.toString()?.trim(),
                attachments = attachments
            )
        }
    }

    // ──────────────────────────────────────────────────────────────────
    // ViewModel 观察者
    // ──────────────────────────────────────────────────────────────────

    private fun observeViewModel() {
        // Every success signal finishes the activity. Only the loading stream also posts a
        // HomeFeedBackRefresh event, and errors show an alert.
        viewModel?.homeWorkAdd?.observe(this) { onHomeWorkAdded(it) }
        viewModel?.loading?.observe(this) { onFeedbackResult(it) }
        viewModel?.feedbackSuccess?.observe(this) { onSubmitFinished(it) }
        viewModel?.homeWorkError?.observe(this) { onHomeWorkError(it) }
        viewModel?.issueSuccess?.observe(this) { onSubmitSuccess(it == true) }
    }

    private fun onHomeWorkAdded(add: HomeWorkAdd?) {
        appManager.finishActivity(this)
    }

    /**
     * Any non-null value counts as done, whether true or false. The refresh event carries
     * feedbackId, the attachment list and the trimmed text.
     */
    private fun onFeedbackResult(success: Boolean?) {
        if (success != null) {
            appManager.finishActivity(this)
            RxBus.getDefault().post(
                HomeFeedBackRefresh(
                    fbId = feedbackId,
                    attachMents = attachments,
                    content = binding?.inputText?.getText()?.toString()?.trim()
                )
            )
        }
    }

    private fun onHomeWorkError(err: HomeWorkError?) {
        if (err != null && !TextUtils.isEmpty(err.message)) {
            // Messages of 10 characters or fewer are centred, and longer ones are start-aligned. A
            // 5-character message is centred.
            val gravity = if (err.message!!.length <= 10) Gravity.CENTER else Gravity.START
            showAlert(err.message!!, gravity)
        }
    }

    private fun onSubmitFinished(success: Boolean?) {
        if (success != null) {
            appManager.finishActivity(this)
        }
    }

    private fun onSubmitSuccess(success: Boolean) {
        if (success) {
            appManager.finishActivity(this)
        }
    }

    /**
     * Builds a new dialog on each call and replaces the field. Handler code 17 triggers it for
     * both recording and image uploads, and it is shown only while the context is a non-finishing
     * Activity.
     */
    fun showLoading() {
        loadingDialog = LoadingDialog.LoadingDialogBuilder().setContext(context).create()
        if (context is Activity && !(context as Activity).isFinishing) {
            loadingDialog?.show()
        }
    }

    // ──────────────────────────────────────────────────────────────────
    // 警报对话框
    // ──────────────────────────────────────────────────────────────────

    private fun showAlert(msg: String, gravity: Int) {
        alertDialog = ToastDialogV2.Builder()
            .setContext(this)
            .setBtnStatus(ToastDialogV2.TOAST_SINGLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_alert))
            .setMessage(msg)
            .setGravity(gravity)
            .setMainBtnText(getString(R.string.tv_close_null))
            .setMainColor(context.resources.getColor(R.color.color_green_nodark))
            .setContentLineSpace(1.2f)
            .setMainClickListener { v -> onAlertOkClick(v) }
            .create()
        if (!isFinishing) alertDialog?.show()
    }

    private fun onAlertOkClick(v: View) {
        if (alertDialog?.isShowing == true) alertDialog?.dismiss()
    }

    // ──────────────────────────────────────────────────────────────────
    // 录制 + 上传
    // ──────────────────────────────────────────────────────────────────

    private fun startRecord() {
        // Without the permission, it asks again with the toast-on-denial flow and returns. The
        // user has to tap record again once permission is granted.
        if (!recordPermitted) {
            checkRecordPermission(useTedFlow = true)
            return
        }
        // Resets the upload state so the new recording gets a new key and progress starts from 0%.
        uploadKey = null
        progressText = "0%"
        uploading = true
        uploadFinished = false

        recordWindow = WordRecordPopupWindow(context, object : WordRecordPopupWindow.RecordListener {
            override fun finishRecord(path: String?, duration: Long) {
                uploading = false
                // The size is read in MB and turned into bytes below, so 0.5 MB gives 524288. A
                // failed read gives 0.
                val size = try { FileUtils.getFileOrFilesSize(path, FileUtils.SIZETYPE_MB) } catch (e: Exception) { e.printStackTrace(); 0.0 }
                // The upload runs on a new thread. An exception, such as a null path at path!!, is
                // caught and printed, and nothing is uploaded.
                val uploadThread = object : Thread() {
                    override fun run() {
                        try {
                            selectedCount = (size * 1024 * 1024).toInt()
                            recordPath = path
                            recordDuration = duration
                            uploadRecord((size * 1024 * 1024).toInt(), path!!, duration)
                        } catch (e: Exception) { e.printStackTrace() }
                        super.run()
                    }
                }
                uploadThread.start()
            }
            // Shows the last progress and retries with the saved path, size and duration, but only
            // if no upload has succeeded yet.
            override fun reUpLoad() {
                recordWindow?.upDateContent(18, progressText)
                if (!uploadFinished && recordPath != null) {
                    uploadRecord(selectedCount, recordPath!!, recordDuration)
                }
            }
            override fun cancel() { recordWindow = null }
        }, 300, false)
        recordWindow?.showPopup(binding!!.inputBar.rightText)
    }

    private fun uploadRecord(index: Int, path: String, duration: Long) {
        // Code 17 opens the loading dialog.
        messageHandler.sendEmptyMessage(17)
        val info = SPUtils.getApeInfo(context)
        // S3 is used only when the stored info's type is exactly "s3". Missing info or any other
        // type goes to Aliyun OSS.
        if (info != null && !TextUtils.isEmpty(info.type) && "s3" == info.type) {
            uploadRecordAws(index, path, duration)
        } else {
            uploadRecordAliyun(index, path, duration)
        }
    }

    // 图片上传：按存储类型选择 S3 或阿里云
    private fun uploadPickedMedia(path: String, name: String, index: Int) {
        val info = SPUtils.getApeInfo(context)
        if (info != null && !TextUtils.isEmpty(info.type) && "s3" == info.type) {
            uploadImageAws(path, name, index)
        } else {
            uploadImageAliyun(path, name, index)
        }
    }

    private fun uploadRecordAws(index: Int, path: String, duration: Long) {
        val user = userInfo
        // Without a logged-in user, the literal "uuid" goes into the object path.
        val uuidLocal = if (user != null) user.uuid else "uuid"

        // The key is built only when empty, so a retry after failure reuses the first key.
        if (TextUtils.isEmpty(uploadKey)) {
            val message = Message(); message.what = 19; message.obj = progressText
            messageHandler.sendMessage(message)
            try {
                uploadKey = ApiEndpoints.buildHomeworkAudioPath(uuidLocal, index.toLong(), duration)
            } catch (e: NullPointerException) { return }
        }

        if (awsUploader == null) {
            awsUploader = AWSS3Utils(context, object : AwsUpLoadListener {
                override fun progress(current: Long, total: Long) {
                    // Progress is ignored while recording is still flagged. The ratio is rounded
                    // to 2 places and a full 1.0 is shown as 0.99, so 100% only follows the
                    // success callback. Example: 512 of 1024 passes 0.5 to showPersent.
                    if (uploading) return
                    val message = Message(); message.what = 19
                    val dc = current.toDouble(); val dt = total.toDouble()
                    val div = NumberUtilsV2.div(dc, dt, 2)
                    progressText = NumberUtilsV2.showPersent(if (div == 1.0) 0.99 else div)
                    message.obj = progressText
                    messageHandler.sendMessage(message)
                }
                override fun success(url: String) {
                    // Code 21 closes the popup and loading dialog and refreshes the list. The
                    // audio attachment then holds the key, the byte size, the URL and the duration
                    // in seconds.
                    uploadUrl = url; uploadFinished = true
                    messageHandler.sendEmptyMessage(21)
                    // 时长按整秒计
                    val extra = AttachExtra((recordDuration / 1000).toDouble())
                    attachments.add(HomeWorkAttachMent(uploadKey!!, "audio", selectedCount, uploadUrl!!, extra_info = extra))
                }
                override fun failed(e: Exception?) { messageHandler.sendEmptyMessage(22) }
                override fun initFailed() {}
            })
        }
        awsUploader?.upDate(path, uploadKey!!)
    }

    /**
     * Each image gets its own uploader and its own key from buildHomeworkImagePath. The third
     * argument, named index, receives the file's byte size from openGallery.
     */
    private fun uploadImageAws(path: String, name: String, index: Int) {
        val user = userInfo
        val uuidLocal = if (user != null) user.uuid else "uuid"
        val key = ApiEndpoints.buildHomeworkImagePath(uuidLocal)
        // lateinit lets the failure callback cancel the very uploader it belongs to.
        lateinit var uploader: AWSS3Utils
        uploader = AWSS3Utils(context, object : AwsUpLoadListener {
            override fun progress(current: Long, total: Long) {}
            override fun success(url: String) {
                // Success and failure both count as finished, so the batch's loading dialog closes
                // once every image has settled either way.
                finishedCount++
                attachments.add(HomeWorkAttachMent(name, "image", index, url))
                messageHandler.sendEmptyMessage(151)
            }
            override fun failed(e: Exception?) {
                finishedCount++
                uploader.cancel()
                messageHandler.sendEmptyMessage(152)
            }
            override fun initFailed() {}
        })
        // Only the latest image uploader is kept in the field. Earlier ones stay referenced by
        // their own callbacks.
        awsImageUploader = uploader
        awsImageUploader?.upDate(path, key!!)
    }

    private fun uploadRecordAliyun(index: Int, path: String, duration: Long) {
        // Storage settings come from userInfo, or from the stored info, or are all null when
        // neither exists.
        val user = userInfo
        val endpoint: String?
        val bucket: String?
        val region: String?
        if (user == null) {
            val info = SPUtils.getApeInfo(context)
            if (info != null) {
                endpoint = info.endpoint; bucket = info.bucket; region = info.region
            } else {
                endpoint = null; bucket = null; region = null
            }
        } else {
            endpoint = user.endpoint; bucket = user.bucket; region = user.region
        }

        if (aliyunUploader == null) {
            aliyunUploader = AliyuOssUtils(context, endpoint, bucket, 1)
        }
        if (TextUtils.isEmpty(uploadKey)) {
            val message = Message(); message.what = 19; message.obj = progressText
            messageHandler.sendMessage(message)
            try {
                // This path has no "uuid" fallback. Without userInfo, the NullPointerException is
                // caught, a failure is reported, and the upload returns before starting.
                uploadKey = ApiEndpoints.buildHomeworkAudioPath(userInfo!!.uuid, index.toLong(), duration)
                val regionPart = if (TextUtils.isEmpty(region)) "" else aliyunUploader?.bucketName + "."
                uploadUrl = "https://" + regionPart + aliyunUploader?.endPoint + "/" + uploadKey
            } catch (e: NullPointerException) { messageHandler.sendEmptyMessage(22); return }
        }

        // The multipart part size comes from userInfo, with a fixed fallback when there is no
        // user.
        aliyunUploader?.upLoadFile(uploadKey, path, userInfo?.part_size ?: 103424L, object : AliyunProcessListener {
            override fun getProcess(current: Long, total: Long) {
                if (uploading) return
                val message = Message(); message.what = 19
                val dc = current.toDouble(); val dt = total.toDouble()
                val div = NumberUtilsV2.div(dc, dt, 2)
                progressText = NumberUtilsV2.showPersent(if (div == 1.0) 0.99 else div)
                message.obj = progressText
                messageHandler.sendMessage(message)
            }
            // It prefetches the new key from each configured prefetch endpoint, posts code 21, and
            // then records the audio attachment.
            override fun success() {
                uploadFinished = true
                prefetchObjects(uploadKey!!)
                messageHandler.sendEmptyMessage(21)
                val extra = AttachExtra((recordDuration / 1000).toDouble())
                attachments.add(HomeWorkAttachMent(uploadKey!!, "audio", selectedCount, uploadUrl!!, extra_info = extra))
            }
            // For recordings only the three-argument failure reports code 22. This no-argument
            // form is ignored.
            override fun failed() {}
            override fun failed(req: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                messageHandler.sendEmptyMessage(22)
            }
        })
    }

    /**
     * A new uploader is made per image, and the public URL is built before the upload starts, in
     * the same way as for audio. Here the listener uses the opposite failure split: the
     * no-argument failed counts the image and cancels, and the three-argument form is ignored.
     */
    private fun uploadImageAliyun(path: String, name: String, index: Int) {
        val user = userInfo
        val endpoint: String?; val bucket: String?; val region: String?
        val uuidLocal: String?
        if (user == null) {
            val info = SPUtils.getApeInfo(context)
            if (info != null) {
                endpoint = info.endpoint; bucket = info.bucket; region = info.region
            } else {
                endpoint = null; bucket = null; region = null
            }
            uuidLocal = "uuid"
        } else {
            endpoint = user.endpoint; bucket = user.bucket; uuidLocal = user.uuid; region = user.region
        }
        val uploader = AliyuOssUtils(context, endpoint, bucket)
        aliyunImageUploader = uploader
        val key = ApiEndpoints.buildHomeworkImagePath(uuidLocal)
        val regionPart = if (TextUtils.isEmpty(region)) "" else aliyunImageUploader?.bucketName + "."
        val remoteUrl = "https://" + regionPart + aliyunImageUploader?.endPoint + "/" + key

        aliyunImageUploader?.upData(key, path, object : AliyunListener {
            override fun success() { finishedCount++; attachments.add(HomeWorkAttachMent(name, "image", index, remoteUrl)); messageHandler.sendEmptyMessage(151) }
            override fun failed() { finishedCount++; uploader.cancle(); messageHandler.sendEmptyMessage(152) }
            override fun failed(req: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {}
        })
    }

    // ──────────────────────────────────────────────────────────────────
    // 权限检查（录制）
    // ──────────────────────────────────────────────────────────────────

    fun checkRecordPermission(useTedFlow: Boolean) {
        // The denial count restarts for each request. If RECORD_AUDIO is already held, the flag is
        // set and no dialog appears.
        deniedCount = 0
        if (!TedPermissionUtils.lacksPermissions(context, Manifest.permission.RECORD_AUDIO)) {
            recordPermitted = true; return
        }
        // An existing dialog is reused together with the useTedFlow it captured when it was built.
        // The allow and deny handlers clear it so a later call rebuilds it.
        if (recordPermissionDialog == null) {
            recordPermissionDialog = ToastDialogV3.Builder()
                .setContext(context)
                .setBtnStatus(ToastDialogV3.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV3.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_permission_of_record_title))
                .setMessage(getString(R.string.tv_permission_of_record_msg))
                .setMainBtnText(getString(R.string.tv_allow))
                .setSecondaryBtnText(getString(R.string.tv_deny))
                .setMainClickListener { v -> onRecordAllowClick(useTedFlow, v) }
                .setSecondaryClickListener { v -> onRecordDenyClick(v) }
                .create()
        }
        if (!isFinishing && !recordPermissionDialog!!.isShowing) {
            recordPermissionDialog?.show()
        }
    }

    fun setResumed(resumed: Boolean) { this.resumed = resumed }

    /**
     * Opens an image-only picker that needs between 1 and maxSelectNum selections. A pick starts a
     * batch: the counters are reset, the loading dialog opens, and each image uploads on its own
     * thread with its byte size as the index. A cancelled pick does nothing.
     */
    fun openGallery(maxSelectNum: Int) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(maxSelectNum)
            .setMinSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.size > 0) {
                        totalCount = result.size
                        finishedCount = 0
                        messageHandler.sendEmptyMessage(17)
                        for (localMedia in result) {
                            val uploadThread = object : Thread() {
                                override fun run() {
                                    super.run()
                                    val size = FileUtils.getFileOrFilesSize(localMedia.realPath, FileUtils.SIZETYPE_B).toInt()
                                    uploadPickedMedia(localMedia.realPath, localMedia.fileName, size)
                                }
                            }
                            uploadThread.start()
                        }
                    }
                }
                override fun onCancel() {}
            })
    }

    /**
     * Closes any preview already open before showing this url. The button callbacks do nothing,
     * and errors while building or showing the preview are printed and dropped.
     */
    fun showVideoPreview(url: String) {
        videoPopup?.dismiss()
        videoPopup = null
        try {
            videoPopup = RecordVideoPopupwindow(context, url, RecordVideoPopupwindow.PUP_TYPE_REDIO,
                object : RecordVideoPopupwindow.BtnClickListener {
                    override fun confim(type: Int, path: String?, time: Long) {}
                    override fun shoiceSpeed() {}
                    override fun showDetail(components: Components) {}
                    override fun finishRecord(needthum: Boolean) {}
                    override fun cancel() {}
                }, false)
            videoPopup?.showPup(binding?.inputBar?.centerText)
        } catch (e: Exception) { e.printStackTrace() }
    }

    // ──────────────────────────────────────────────────────────────────
    // Handler
    // ──────────────────────────────────────────────────────────────────

    class ActivityHandler(activity: HomeWorkCommentActivity) : Handler() {
        private val ref: WeakReference<HomeWorkCommentActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val self = ref.get() ?: return
            when (msg.what) {
                7 -> self.startRecord()
                17 -> self.showLoading()
                // Code 19 messages always carry progressText as a String in obj.
                19 -> self.recordWindow?.upDateContent(18, msg.obj as String)
                // Recording upload done: the popup closes, the loading dialog goes, and the
                // divider and list refresh.
                21 -> {
                    self.recordWindow?.disMiss()
                    self.recordWindow = null
                    self.dismissLoadingDialog()
                    self.binding?.divider?.visibility = if (self.attachments.isEmpty()) View.GONE else View.VISIBLE
                    self.adapter?.notifyDataSetChanged()
                }
                // Recording upload failed: the loading dialog closes and the popup is told with
                // upDateContent(19), while the retry state is kept.
                22 -> { self.dismissLoadingDialog(); self.recordWindow?.upDateContent(19) }
                151 -> {
                    // An image succeeded: the list refreshes, and the loading dialog closes once
                    // every image in the batch has settled.
                    if (self.finishedCount >= self.totalCount) self.dismissLoadingDialog()
                    self.binding?.divider?.visibility = if (self.attachments.isEmpty()) View.GONE else View.VISIBLE
                    self.adapter?.notifyDataSetChanged()
                }
                // An image failed: only the batch completion check runs.
                152 -> if (self.finishedCount >= self.totalCount) self.dismissLoadingDialog()
            }
        }
    }
}
