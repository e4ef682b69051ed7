/*
 * Runs one screen that edits the signed-in user's nickname, email or avatar, chosen by the
 * page-type extra, and can also act as a picture picker that hands the chosen local image back to
 * its caller. onCreate reads the extras and initView sets up the shared layout for the chosen
 * mode. Name and email edits go to ProfileUpdatePresenter through submitChange. An avatar passes
 * through a permission check, PictureSelector with UCrop cropping, and an upload to S3 or Aliyun
 * OSS; the upload reports back through ActivityHandler messages. onRefresh, the RefreshView
 * callback handed to the presenter, then rewrites the cached user JSON, posts RxBus events and
 * finishes, or for email forces a fresh login.
 */
package com.rennevio.ui.home.view.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.InputFilter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.branelix.api.ApiEndpoints
import com.rennevio.R
import com.rennevio.databinding.ChangeInfoActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.community.entity.CommunityEvent
import com.rennevio.ui.home.entity.EmailVertifyEvent
import com.rennevio.ui.home.presenter.ProfileUpdatePresenter
import com.rennevio.ui.login.entity.UserInfoEvent
import com.rennevio.utils.ImageManager
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.rennevio.weight.ToastDialogV2
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.util.LengthFilter
import com.branelix.util.Utils
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.alyoss.AliyunListener
import com.branelix.util.glide.GlideEngine
import com.branelix.util.sp.SPUtils
import com.branelix.util.ted.PermissionListener
import com.branelix.util.ted.TedPermissionUtils
import com.branelix.rxbus.RxBus
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import app.view.RefreshView
import java.lang.ref.WeakReference

class ChangeInfoActivity : BaseActivity(), RefreshView {
    /**
     * Built with this during construction; the no-argument Handler binds to the constructing
     * thread's looper, so upload results posted from any thread are handled there.
     */
    private val handler = ActivityHandler(this)
    private var binding: ChangeInfoActivityBinding? = null
    private var presenter: ProfileUpdatePresenter? = null
    /**
     * Replaced with a new instance on every Aliyun upload.
     */
    private var ossUtils: AliyuOssUtils? = null
    /**
     * One of the PAGE_TYPE_* values; null or any other value leaves the layout unconfigured and
     * makes submitChange do nothing.
     */
    private var pageType: String? = null
    private var emailDialog: ToastDialogV2? = null
    /**
     * FROM_PROFILE uploads the picked image and saves it to the profile; FROM_PIC skips the upload
     * and only returns the local path as the activity result.
     */
    private var comeFrom: Int = FROM_PROFILE
    /**
     * Empty until an image is picked, so the result-returning paths set no result when nothing was
     * chosen.
     */
    private var picPath: String? = ""
    /**
     * Existing image shown in FROM_PIC mode; an empty value shows the placeholder views instead.
     */
    private var picUrl: String? = null
    private var awsS3Utils: AWSS3Utils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageType = intent.getStringExtra(PAGE_TYPE_KEY)
        comeFrom = intent.getIntExtra(COME_FROM_KEY, FROM_PROFILE)
        picUrl = intent.getStringExtra(PIC_URL_KEY)
        // initView runs only after setContentView, because it reads and changes the inflated
        // binding views.
        binding = ChangeInfoActivityBinding.inflate(
            layoutInflater
        )
        // The activity is passed as the RefreshView, so onRefresh is where a successful profile
        // update is handled.
        presenter = ProfileUpdatePresenter(context, this)
        setContentView(binding!!.getRoot())

        initView()
    }

    /**
     * 退出登录
     */
    private fun logout() {
        // Logs the user out locally by writing null under user_key in user_file, then posts three
        // RxBus events so other screens can react.
        val map: MutableMap<String?, String?> = HashMap<String?, String?>()
        map.put("user_key", null)
        SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, map)
        RxBus.getDefault().post(CommunityEvent())
        RxBus.getDefault().post(EmailVertifyEvent(136))
        RxBus.getDefault().post(UserInfoEvent("user_logout"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending upload messages, so a result that arrives after destroy never reaches the
        // presenter.
        handler.removeCallbacksAndMessages(null)
        mAliyunListener = null
    }

    private var mAliyunListener: AliyunListener? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // For FROM_PIC, hands back the picked path before finishing; the key is consumed so
            // the default back handling never runs.
            if (comeFrom == FROM_PIC && !TextUtils.isEmpty(picPath)) {
                setResultPicUrl(picPath)
            }
            appManager.finishActivity(this)
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Reloads userInfo from storage first, so each branch edits the stored copy before writing it
     * back with saveUserInfo.
     */
    override fun onRefresh() {
        // 需要根据不同类型进行判断
        toastUtils.shortToast(getString(R.string.tv_change_success))
        userInfo = SPUtils.getUserInfo(context)
        when (pageType) {
            PAGE_TYPE_NAME -> {
                if (null != userInfo) {
                    // The trim predicate removes spaces and control characters at both ends, e.g.
                    // "  Amy \n" becomes "Amy", matching what submitChange sent.
                    userInfo!!.nickname = binding!!.nameEdit.text.toString().trim { it <= ' ' }
                }
                saveUserInfo()
                // Posts the event string exactly as written here, "user_lgoin".
                RxBus.getDefault().post(UserInfoEvent("user_lgoin"))
                appManager.finishActivity(this)
            }

            PAGE_TYPE_HEAD -> {
                if (null != userInfo) {
                    // remoteUrl was set by whichever upload path ran before the presenter call.
                    userInfo!!.image_url = remoteUrl
                }
                saveUserInfo()
                RxBus.getDefault().post(UserInfoEvent("user_lgoin"))
                appManager.finishActivity(this)
            }

            PAGE_TYPE_EMAIL -> {
                //邮箱修改成功后
                if (null != userInfo) {
                    // The trimmed email is written to both email and user_detail.
                    userInfo!!.email = binding!!.nameEdit.text.toString().trim { it <= ' ' }
                    userInfo!!.user_detail =
                        binding!!.nameEdit.text.toString().trim { it <= ' ' }
                    saveUserInfo()
                }
                // Unlike the other branches, this one does not finish; the dialog's button drives
                // the exit and re-login.
                showEmailChangedDialog(binding!!.nameEdit.text.toString().trim { it <= ' ' })
            }
        }
    }

    /**
     * Only sets the result; each caller finishes the activity itself right afterwards.
     */
    private fun setResultPicUrl(picPath: String?) {
        val intent = Intent()
        intent.putExtra(PIC_URL_KEY, picPath)
        setResult(RESULT_OK, intent)
    }


    /**
     * 显示邮箱变更提示框。
     *
     * @param emailStr 提示框中显示的邮箱地址。
     */
    private fun showEmailChangedDialog(emailStr: String) {
        // The single button dismisses the dialog, finishes UserInfoActivity and this screen, opens
        // login with the new email under USER_ACCOUNT, then clears the stored user via logout.
        emailDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_SINGLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_email_change_success))
            .setMessage(
                String.format(
                    getString(R.string.tv_your_email_have_changed_please_login_again),
                    emailStr
                )
            )
            .setMainBtnText(getString(R.string.tv_login_again))
            .setMainClickListener { v: View? ->
                if (null != emailDialog && emailDialog!!.isShowing) emailDialog!!.dismiss()
                appManager.finishActivity(UserInfoActivity::class.java)
                appManager.finishActivity(this)
                val bundle = Bundle()
                bundle.putSerializable(
                    "USER_ACCOUNT",
                    emailStr
                )
                // savedBundle must be assigned before openLogin, which is passed that bundle.
                this.savedBundle = bundle
                AppNavigator.openLogin(context, savedBundle)
                logout()
            }
            .create()
        emailDialog?.show()
    }

    /**
     * On API 33 and later, CAMERA and READ_MEDIA_IMAGES are checked; on older versions, CAMERA
     * plus read and write external storage. When nothing is missing, the gallery opens at once and
     * no dialog appears.
     */
    private fun checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (!TedPermissionUtils.lacksPermissions(
                    context, Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            ) {
                openGallery()
                return
            }
        } else {
            if (!TedPermissionUtils.lacksPermissions(
                    context, Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                openGallery()
                return
            }
        }

        // The explanation dialog is built once and reused on later taps.
        if (null == permissionDialog) {
            permissionDialog = ToastDialogV2.Builder()
                .setContext(this)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_permission_of_camera_title))
                .setMessage(getString(R.string.tv_permission_of_camera_msg))
                .setMainBtnText(getString(R.string.tv_allow))
                .setSecondaryBtnText(getString(R.string.tv_deny))
                .setMainClickListener { v: View? ->
                    if (null != permissionDialog && permissionDialog!!.isShowing) permissionDialog!!.dismiss()
                    // Requests the album permissions; PermissionCallback opens the gallery only if
                    // they are granted.
                    TedPermissionUtils.checkAlbums(context, PermissionCallback(this))
                }
                .setSecondaryClickListener { vrrs: View? ->
                    if (null != permissionDialog && permissionDialog!!.isShowing) permissionDialog!!.dismiss()
                }
                .create()
        }
        // Skips showing while the activity is finishing or while the dialog is already on screen.
        if (!isFinishing) {
            if (null != permissionDialog && !permissionDialog!!.isShowing)
                permissionDialog!!.show()
        }
    }

    /**
     * Wires the header save to submitChange, the avatar and text views to the permission check,
     * the title to finishWithResult and the confirm button to the email verification page.
     */
    private fun initView() {
        applyStatusBarPaddingDefault(binding!!.header.root)
        applyBottomInset(binding!!.textView)
        this.binding!!.header.textSubtitle.setTextSize(14f)
        this.binding!!.header.textSubtitle.visibility = View.VISIBLE
        this.binding!!.header.textSubtitle.text =
            getString(R.string.tv_save)
        this.binding!!.header.layoutAction.setOnClickListener { v: View? -> submitChange() }
        binding!!.avatarImage.setOnClickListener { v: View? -> checkCameraPermission() }
        binding!!.textView.setOnClickListener { v: View? -> checkCameraPermission() }
        binding!!.header.layoutTitle.setOnClickListener { v: View? -> finishWithResult() }
        binding!!.confirmButton.setOnClickListener { v: View? -> openEmailVerifyWeb() }

        when (pageType) {
            PAGE_TYPE_NAME -> {
                binding!!.layout.visibility = View.VISIBLE
                binding!!.photoView.visibility = View.GONE
                binding!!.header.textLeft.text = getString(R.string.tv_nickname_setting)
                binding!!.nameEdit.hint = getString(R.string.tv_please_input_new_name)
                if (null != userInfo) binding!!.nameEdit.setText(userInfo!!.nickname)
                binding!!.confirmButton.visibility = View.GONE
                binding!!.nameEdit.requestFocus()
                // Caps the nickname at 20 using the shared LengthFilter, which is given a message
                // about that limit.
                binding!!.nameEdit.filters = arrayOf<InputFilter?>(
                    LengthFilter(
                        20,
                        context,
                        getString(R.string.tv_nickname_mast_length_20)
                    )
                )
                // Keeps the keyboard open so the user can type straight into the prefilled field.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }

            PAGE_TYPE_HEAD -> {
                binding!!.layout.visibility = View.GONE
                binding!!.photoView.visibility = View.VISIBLE
                // In avatar mode the save action is hidden; the change is sent after the upload
                // instead, and submitChange does nothing for this type.
                binding!!.header.textSubtitle.visibility = View.GONE
                binding!!.header.textSubtitle.text =
                    getString(R.string.tv_change_head)
                binding!!.textView.visibility = View.VISIBLE
                // FROM_PIC with no incoming URL shows the placeholder views; with a URL, it
                // previews that image and hides them.
                if (comeFrom == FROM_PIC) {
                    binding!!.header.textLeft.text =
                        context.getString(R.string.tv_grade_cut_pic)
                    binding!!.textView.text = context.getString(R.string.tv_change_grade_pic)
                    if (TextUtils.isEmpty(picUrl)) {
                        binding!!.textView2.visibility = View.VISIBLE
                        binding!!.avatarImage.visibility = View.VISIBLE
                    } else {
                        ImageManager.loadImageDetail(
                            context,
                            picUrl,
                            binding!!.photoView,
                            R.mipmap.user_default
                        )
                        binding!!.textView2.visibility = View.GONE
                        binding!!.avatarImage.visibility = View.GONE
                    }
                } else {
                    binding!!.textView2.visibility = View.GONE
                    binding!!.avatarImage.visibility = View.GONE
                    binding!!.header.textLeft.text = getString(R.string.tv_head)
                    binding!!.textView.text =
                        context.getString(R.string.tv_change_user_head)
                    // FROM_PROFILE previews the user's current avatar, with user_default as the
                    // fallback image.
                    if (null != userInfo) ImageManager.loadImageDetail(
                        context,
                        userInfo!!.image_url,
                        binding!!.photoView,
                        R.mipmap.user_default
                    )
                }
                // Tapping the preview leaves the screen just as the title does, returning the
                // picked path in FROM_PIC mode.
                binding!!.photoView.setOnPhotoTapListener(OnPhotoTapListener { view: ImageView?, x: Float, y: Float ->
                    if (comeFrom == FROM_PIC && !TextUtils.isEmpty(picPath)) {
                        setResultPicUrl(picPath)
                    }
                    appManager.finishActivity(this)
                })
            }

            PAGE_TYPE_EMAIL -> {
                // 说明是修改邮箱
                binding!!.layout.visibility = View.VISIBLE
                binding!!.photoView.visibility = View.GONE
                binding!!.header.textLeft.text = getString(R.string.tv_email_setting)
                binding!!.nameEdit.hint = getString(R.string.tv_input_your_new_email)
                if (null != userInfo) binding!!.nameEdit.setText(userInfo!!.email)
                // Only the email mode shows the confirm button that opens the verification web
                // page.
                binding!!.confirmButton.visibility = View.VISIBLE
                binding!!.nameEdit.requestFocus()
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }
    }

    /**
     * 保存修改后的用户信息
     */
    private fun saveUserInfo() {
        val map: MutableMap<String?, String?> = HashMap<String?, String?>()
        // The whole userInfo object is stored as Gson JSON; a null userInfo is written as the JSON
        // text null.
        map.put("user_key", Gson().toJson(userInfo))
        SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, map)
    }


    private var remoteUrl: String? = null
    private var permissionDialog: ToastDialogV2? = null

    /**
     * A stored node whose type is exactly "s3" sends the upload to AWS on a new thread; any other
     * type, or no node, uploads through Aliyun on the calling thread.
     */
    private fun uploadImage(uploadFilePath: String?) {
        val node = SPUtils.getApeInfo(this.context)
        if (node != null) {
            if (!TextUtils.isEmpty(node.getType()) && "s3" == node.getType()) {
                object : Thread() {
                    override fun run() {
                        super.run()
                        uploadToAws(uploadFilePath)
                    }
                }.start()
            } else {
                uploadToAliyun(uploadFilePath)
            }
        } else {
            uploadToAliyun(uploadFilePath)
        }
    }

    /**
     * Takes endpoint, bucket, region and uuid from userInfo when present; otherwise takes them
     * from the stored node and keeps the literal "uuid" as the user id.
     */
    private fun uploadToAliyun(uploadFilePath: String?) {
        var end_point: String? = null
        var bucket: String? = null
        var userId: String? = "uuid"
        var region: String? = null
        if (null == userInfo) {
            val node = SPUtils.getApeInfo(this.context)
            if (node != null) {
                end_point = node.getEndpoint()
                bucket = node.getBucket()
                region = node.getRegion()
            }
        } else {
            end_point = userInfo!!.endpoint
            bucket = userInfo!!.bucket
            userId = userInfo!!.uuid
            region = userInfo!!.region
        }

        this.ossUtils = AliyuOssUtils(this.context, end_point, bucket)

        // The object path depends only on userId, so each upload for a user targets the same path
        // built by ApiEndpoints.
        val obj_path = ApiEndpoints.buildUserImagePath(
            userId
        )

        var bucket_name: String =
            if (TextUtils.isEmpty(region)) "" else this.ossUtils!!.getBucketName() + "."
        this.remoteUrl =
            "https://" + bucket_name + this.ossUtils!!.getEndPoint() + "/" + obj_path
        if (null != this.ossUtils) {
            this.mAliyunListener = object : AliyunListener {
                override fun success() {
                    // Success and failure go through the handler, so the presenter call and the
                    // toast run on its thread rather than inside the SDK callback.
                    handler.sendEmptyMessage(MSG_UPLOAD_SUCCESS)

                }

                override fun failed() {
                    ossUtils?.cancle()
                    handler.sendEmptyMessage(MSG_UPLOAD_FAILED)

                }

                override fun failed(
                    request: PutObjectRequest?,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                }

            }
            this.ossUtils!!.upData(obj_path, uploadFilePath, this.mAliyunListener)
        }
    }

    /**
     * Runs on the worker thread started by uploadImage; here remoteUrl is taken from the success
     * callback's url_path instead of being composed locally.
     */
    private fun uploadToAws(uploadFilePath: String?) {
        var userId: String? = "uuid"
        if (null != userInfo) {
            userId = userInfo!!.uuid
        }


        val obj_path = ApiEndpoints.buildUserImagePath(
            userId
        )

        awsS3Utils = AWSS3Utils(
            this.context,
            object : AwsUpLoadListener {
                override fun success(url_path: String) {
                    this@ChangeInfoActivity.remoteUrl = url_path
                    handler.sendEmptyMessage(MSG_UPLOAD_SUCCESS)
                }

                override fun failed(e: Exception?) {
                    // Cancels the transfer before reporting failure through the handler.
                    awsS3Utils?.cancel()
                    handler.sendEmptyMessage(MSG_UPLOAD_FAILED)
                }

                override fun initFailed() {
                }

                override fun progress(currentSize: Long, totalSize: Long) {
                }
            })
        awsS3Utils?.upDate(uploadFilePath, obj_path)
    }


    /**
     * Holds the activity only to reopen the gallery when permission is granted; a denial leaves
     * the screen unchanged.
     */
    class PermissionCallback(private val activity: ChangeInfoActivity?) : PermissionListener {
        override fun onPermissionGranted() {
            activity?.openGallery()
        }

        override fun onPermissionDenied(deniedPermissions: ArrayList<String?>?) {
        }
    }

    /**
     * Opens a single-image picker that uses Glide for thumbnails and UCrop with default options
     * for cropping.
     */
    private fun openGallery() {
        this.let {
            PictureSelector.create(it)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(PictureSelectorStyle())
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .setCropEngine(CropFileEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                    val options = UCrop.Options()
                    val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
                    uCrop.setImageEngine(CropImageEngine())
                    uCrop.withOptions(options)
                    uCrop.start(context, fragment, requestCode)
                })
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        if (null != result && result.size > 0) {
                            // Only the first selection is used; the cropped path is preferred when
                            // the image was cut.
                            val media = result[0]
                            picPath = if (media.isCut()) {
                                media.cutPath
                            } else {
                                media.path
                            }
                            // Uploads only for FROM_PROFILE; FROM_PIC keeps the path for the
                            // activity result.
                            if (comeFrom == FROM_PROFILE) {
                                uploadImage(picPath)
                            }
                            binding!!.textView2.visibility = View.GONE
                            binding!!.avatarImage.visibility = View.GONE
                            // The local preview is skipped if the callback arrives after the
                            // activity has begun finishing or was destroyed.
                            if (!this@ChangeInfoActivity.isFinishing() && !this@ChangeInfoActivity.isDestroyed()) {
                                ImageManager.loadImageDetail(
                                    context,
                                    picPath,
                                    binding!!.photoView,
                                    R.mipmap.user_default
                                )
                            }
                        }
                    }

                    override fun onCancel() {
                        // onCancel Callback
                    }
                })
        }
    }

    /**
     * Lets UCrop load a string URL into a view with Glide; a null imageView throws on the !! here.
     */
    class CropImageEngine : UCropImageEngine {
        override fun loadImage(
            context: Context,
            url: String,
            imageView: ImageView?
        ) {
            Glide.with(context).load(url).into(imageView!!)
        }


        override fun loadImage(
            context: Context?,
            url: Uri?,
            maxWidth: Int,
            maxHeight: Int,
            call: UCropImageEngine.OnCallbackListener<Bitmap>?
        ) {
        }
    }

    /**
     * open change email web view
     */
    fun openEmailVerifyWeb() {
        // Opens the verification page for the stored email, not the text being edited, titled with
        // tv_verfity_email.
        val bundle = Bundle()
        bundle.putSerializable(
            "web_title",
            context.getString(R.string.tv_verfity_email)
        )
        // The same bundle object is stored here, so web_url added below is still present when
        // openWebPage reads savedBundle.
        this.savedBundle = bundle

        var redirect_url: String? = null
        redirect_url = ApiEndpoints.getBaseWebUrlAppend(
            "users/confirmation/new?user_detail=%1\$s&platform=mobile&locale=%2\$s",
            this.isEnglish
        )

        redirect_url =
            String.format(
                redirect_url,
                Uri.encode(userInfo.email),
                language
            )
        bundle.putSerializable(
            "web_url",
            redirect_url
        )
        AppNavigator.openWebPage(context, savedBundle)
    }

    /**
     * Same exit as the back key: return the picked path for FROM_PIC, then finish.
     */
    fun finishWithResult() {
        if (comeFrom == FROM_PIC && !TextUtils.isEmpty(picPath)) {
            setResultPicUrl(picPath)
        }
        appManager.finishActivity(this)
    }

    /**
     * send to server for updating info
     */
    fun submitChange() {
        // Rejects input that is empty after trimming, then sends the nickname as the first
        // argument or the email as the second, leaving the others null.
        if (null != pageType) {
            when (pageType) {
                PAGE_TYPE_NAME -> if (TextUtils.isEmpty(binding!!.nameEdit.text.toString().trim { it <= ' ' })) {
                    toastUtils.shortToast(getString(R.string.tv_please_input_new_name))
                } else {
                    presenter?.updateProfile(
                        binding!!.nameEdit.text.toString().trim { it <= ' ' },
                        null,
                        null
                    )
                }

                PAGE_TYPE_EMAIL -> if (TextUtils.isEmpty(binding!!.nameEdit.text.toString().trim { it <= ' ' })) {
                    toastUtils.shortToast(getString(R.string.tv_input_your_new_email))
                } else {
                    presenter?.updateProfile(
                        null,
                        binding!!.nameEdit.text.toString().trim { it <= ' ' },
                        null
                    )
                }

                PAGE_TYPE_HEAD -> {}
            }
        }
    }


    /**
     * Holds the activity weakly so pending messages do not keep it alive; once it is collected,
     * messages are ignored.
     */
    class ActivityHandler(context: Context?) : Handler() {
        private val activityRef: WeakReference<*>

        init {
            activityRef = WeakReference<Any?>(context)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val fromActivity = activityRef.get() as ChangeInfoActivity?
            if (fromActivity != null) {
                when (msg.what) {
                    MSG_UPLOAD_SUCCESS -> {
                        // Closes the loading dialog first; then, for FROM_PROFILE only, sends the
                        // uploaded URL as the third presenter argument.
                        BaseSubscriber.closeCurrentLoadingDialog()
                        if (fromActivity.comeFrom == FROM_PROFILE) {
                            fromActivity.presenter?.updateProfile(
                                null,
                                null,
                                fromActivity.remoteUrl
                            )
                        }
                    }

                    // Either upload path posts this message when it fails, and the user sees a
                    // generic failure toast.
                    MSG_UPLOAD_FAILED -> {
                        fromActivity.toastUtils.shortToast(
                            fromActivity.getString(R.string.tv_failed)
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    companion object {
        // 页面类型，区分使用场景为修改昵称、头像、邮箱
        const val PAGE_TYPE_KEY: String = "PAGE_TYPE"
        /**
         * Intent extra keys; PIC_URL_KEY also names the result extra that carries the picked path.
         */
        const val COME_FROM_KEY: String = "COME_FROM"
        const val PIC_URL_KEY: String = "PIC_URL"
        /**
         * Distinct markers compared against comeFrom; any other incoming value matches neither, so
         * no upload and no result happen.
         */
        const val FROM_PROFILE: Int = 50
        const val FROM_PIC: Int = 51
        /**
         * Message codes shared by both upload listeners and ActivityHandler.
         */
        const val MSG_UPLOAD_SUCCESS: Int = 151
        const val MSG_UPLOAD_FAILED: Int = 152

        // 页面类型：名字
        const val PAGE_TYPE_NAME: String = "TYPE_NAME"
        const val PAGE_TYPE_HEAD: String = "TYPE_HEAD"
        const val PAGE_TYPE_EMAIL: String = "TYPE_EMAIL"
    }
}
