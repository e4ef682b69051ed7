/*
 * Collects an exam date, an exam address, a free-text answer and optional images, then submits
 * them through the view model's creatComment. With no images it submits at once; with images, each
 * one is uploaded to AWS S3 on a new thread or to Aliyun OSS, chosen by a stored upload type. The
 * upload callbacks share successTimes, failed and list. The last success sends message 151 to
 * handler, which submits with the collected image addresses. A failure sends 152, which dismisses
 * the progress popup. The view model's success value then closes the popup and, on 1, finishes the
 * screen and posts refresh events.
 */
package com.rennevio.ui.practice.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.branelix.api.ApiEndpoints
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.rxbus.RxBus
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.alyoss.AliyunListener
import com.branelix.util.date.DateTimePickerUtil
import com.branelix.util.date.DateUtils
import com.branelix.util.glide.GlideEngine
import com.branelix.util.sp.SPUtils
import com.rennevio.R
import com.rennevio.databinding.QuestionFbActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.community.adapter.PicChooseAdapter
import com.rennevio.ui.community.entity.CommunityEvent
import com.rennevio.ui.practice.entity.MemoryEvent
import com.rennevio.ui.practice.entity.QuestionFBViewModel
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.rennevio.weight.pupwindow.CircleSendPicPopwindow
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import analytics.EventTracker
import java.lang.ref.WeakReference

/**
 * 题目反馈
 */
class QuestionFeedBackActivity : BaseActivity() {
    private var viewModel: QuestionFBViewModel? = null
    private var binding: QuestionFbActivityBinding? = null
    private var ossUtils: AliyuOssUtils? = null
    /**
     * Image number passed to ApiEndpoints.buildCommentImagePath for each storage key; the
     * next-button handler increments it once per image queued.
     */
    private var index: Int = 0
    /**
     * Images chosen in the selector; emptiness decides whether submit uploads first, and its size
     * is the count successTimes must reach.
     */
    lateinit var mediaList: ArrayList<LocalMedia>
    private var adapter: PicChooseAdapter? = null
    /**
     * Set only by the date picker, together with indexText, so the non-empty check on indexText at
     * submit is what stands in front of the later selectedDate!! reads.
     */
    private var selectedDate: String? = null
    /**
     * Address id from the picker result; stays 0 until one is chosen and becomes -1 if the result
     * lacks the extra.
     */
    private var selectedId: Int = 0

    /**
     * The same instance is handed to PicChooseAdapter, so clearing and refilling it, then calling
     * notifyDataSetChanged, redraws the grid.
     */
    private var picList: ArrayList<String> = ArrayList()
    private val rlLeft: RelativeLayout by lazy { findViewById(R.id.rl_left) }
    private val tvTitle: TextView by lazy { findViewById(R.id.tv_title) }
    private val llHeader: LinearLayout by lazy { findViewById(R.id.ll_header) }
    private val vTop: View by lazy { findViewById(R.id.v_top) }
    /**
     * Number the next successful upload will carry. The callback that sees it equal to
     * mediaList.size is the last one: with 3 images, the third success compares 3 == 3 and sends
     * 151.
     */
    private var successTimes = 1
    private var s3Utils: AWSS3Utils? = null
    /**
     * Public image addresses handed to creatComment on message 151. The Aliyun path adds each one
     * before its upload starts; the AWS path adds it in the success callback.
     */
    private val list: ArrayList<String> = ArrayList()
    private val popwindow: CircleSendPicPopwindow by lazy { CircleSendPicPopwindow(context) }
    /**
     * Created with the no-argument Handler constructor during activity construction, so 151 and
     * 152 are handled on the main thread even when sent from an upload thread.
     */
    private val handler = MyHandler(this)
    private var lastClickTime: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            QuestionFBViewModel::class.java
        )
        binding = DataBindingUtil.setContentView(this, R.layout.ques_fb_activity)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this

        // 1 means the feedback was accepted; 2 only dismisses the popup; any other value is
        // ignored.
        viewModel?.success?.observe(this) { value ->
            when (value) {
                1 -> {
                    popwindow.dismiss()
                    toastUtils.shortToast(getString(R.string.tv_thanks_for_your_feedback_topic))
                    appManager.finishActivity(this@QuestionFeedBackActivity)
                    // After finishing, these events let subscribers elsewhere refresh their data.
                    RxBus.getDefault().post(MemoryEvent())
                    RxBus.getDefault().post(CommunityEvent())
                }

                2 -> {
                    popwindow.dismiss()
                }
            }
        }
        initView()
        initClick()
    }

    private fun initView() {
        mediaList = ArrayList()
        tvTitle.text = getString(R.string.tv_share_exam_memory)
        llHeader.setBackgroundResource(R.color.color_blue)
        applyTopInset(binding?.headerBinding?.divider)
        binding?.apply {
            hintText.text = Html.fromHtml(getString(R.string.tv_date_of_test_may))
            tipText.text = Html.fromHtml(getString(R.string.tv_rethink_of_test_must))
            scrollList.layoutManager = GridLayoutManager(this@QuestionFeedBackActivity, 4)
            // Receives picList by reference, which openPictureSelector later mutates in place.
            adapter = PicChooseAdapter(context, picList)
            scrollList.adapter = adapter
        }
    }

    /**
     * 添加点击事件
     */
    private fun initClick() {
        binding?.indexText?.setOnClickListener {
            //选择日期
            showDatePicker()
        }

        // Request code 120 here must match the check in onActivityResult.
        binding?.titleText?.setOnClickListener {
            //跳转到地址页面进行选择啊
            AppNavigator.openExamAddressForResult(context, null, 120)
        }

        // Closes the screen without submitting, the same as the back arrow below.
        binding?.submitButton?.setOnClickListener {
            appManager.finishActivity(this)
        }

        rlLeft.setOnClickListener {
            appManager.finishActivity(this)
        }
        binding?.nextButton?.setOnClickListener {
            // The tracking id depends on the language and is sent on every tap, before the
            // debounce check.
            if (isEnglish) {
                EventTracker.trackEvent(context, "1002090")
            } else {
                EventTracker.trackEvent(context, "1002089")
            }
            // Taps less than 1000 ms after the last accepted one are ignored: a tap at 0 ms is
            // accepted, one at 600 ms is dropped, one at 1200 ms is accepted.
            if (System.currentTimeMillis() - lastClickTime >= 1000L) {
                lastClickTime = System.currentTimeMillis()
                if (TextUtils.isEmpty(binding?.indexText?.text.toString().trim { it <= ' ' })) {
                    toastUtils.shortToast(getString(R.string.tv_input_your_info_of_date))
                    return@setOnClickListener
                }

                // Requires either some answer text or at least one image.
                if (TextUtils.isEmpty(binding?.answerInput?.text.toString()
                        .trim()) && mediaList.isEmpty()
                ) {
                    toastUtils.shortToast(getString(R.string.tv_plz_input_your_memery))
                    return@setOnClickListener
                }
                if (mediaList.isNotEmpty()) {
                    //进行上传图片 ，然后成功之后，传递参数
                    successTimes = 1
                    failed = false
                    list.clear()
                    // Reloads the user; with none, login is opened and nothing is uploaded.
                    userInfo = SPUtils.getUserInfo(context)
                    if (userInfo == null) {
                        AppNavigator.openLogin(context, null)
                    } else {
                        // Shown until message 151 leads to a view-model result or message 152
                        // arrives.
                        popwindow.showPupWindow(tvTitle)
                        mediaList.forEach {
                            // Once a failure has been reported, queueing stops, and this return
                            // leaves the whole click handler.
                            if (failed) {
                                return@setOnClickListener
                            }
                            //开始上传文件
                            uploadFile(
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) it.availablePath else it.path,
                                index
                            )
                            index++
                        }
                    }
                } else {
                    // With no images, the comment is sent directly with a null image list.
                    viewModel?.creatComment(
                        "${binding?.answerInput?.text}".trim(),
                        selectedDate!!,
                        selectedId,
                        null
                    )
                }
            }
        }
    }

    /**
     * 展示时间选择器
     */
    private fun showDatePicker() {
        // Passed to the picker as they are when the field is still empty.
        var year = 0
        var month = -1
        var day = 0

        if (!TextUtils.isEmpty("${binding?.indexText?.text}")) {
            // Reads the shown text as year/month/day separated by "/" and makes the month
            // zero-based, so a field reading year / 5 / 9 opens the picker at month 4, day 9.
            val dateString = binding?.indexText?.text.toString().split("/").toTypedArray()
            year = dateString[0].trim { it <= ' ' }.toInt()
            month = dateString[1].trim { it <= ' ' }.toInt() - 1
            day = dateString[2].trim { it <= ' ' }.toInt()
        }
        DateTimePickerUtil.showDateTimeYMDPicker(context, year, month, day) { pickedDate: String? ->
            if (!TextUtils.isEmpty(pickedDate)) {
                // " 00:00:00" is appended so the picked day parses to a timestamp, which is then
                // formatted twice: the long form for display and the short form for submission.
                binding?.indexText?.setText(
                    DateUtils.timeStampToDateStr(
                        DateUtils.dateStrToTimestamp("$pickedDate 00:00:00"), DateUtils.FORMAT_LONG_YYYY_MM__DD
                    )
                )
                selectedDate = DateUtils.timeStampToDateStr(
                    DateUtils.dateStrToTimestamp("$pickedDate 00:00:00"), DateUtils.FORMAT_SHORT
                )
            }
        }
    }

    /**
     * 接收地址选择页面返回的地址信息
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Ignored unless the result is OK, comes back for request 120 and carries data.
            if (requestCode == 120 && data != null) {
                binding?.titleText?.setText(data.getStringExtra("exam_address"))
                selectedId = data.getIntExtra("EXAM_ADDRESS_ID", -1)
            }
        }
    }

    //处理handler
    private fun handleMessage(msg: Message) {
        // 151 means every image uploaded, so the loading dialog closes and the comment is sent
        // with list; 152 means an upload failed.
        when (msg.what) {
            151 -> {
                BaseSubscriber.closeCurrentLoadingDialog()
                viewModel?.creatComment(
                    "${binding?.answerInput?.text}".trim(),
                    selectedDate!!,
                    selectedId,
                    list
                )
            }

            152 -> {
                popwindow.dismiss()
                toastUtils.shortToast(getString(R.string.tv_failed))
            }
        }
    }

    /**
     * Holds the activity only weakly, so queued messages do not keep a destroyed activity alive;
     * if it is gone, the message is dropped.
     */
    class MyHandler(context: Context?) : Handler() {
        private val activityWeakReference: WeakReference<*>

        init {
            activityWeakReference = WeakReference(context)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityWeakReference.get() as QuestionFeedBackActivity?
            activity?.handleMessage(msg)
        }
    }


    /**
     * 上传文件
     */
    private fun uploadFile(path: String, i: Int) {
        // A stored type of "s3" uploads with AWS on a new thread. Any other type, or a missing
        // config or type, uploads with Aliyun on the calling thread.
        val info = SPUtils.getApeInfo(context)
        if (info != null && !TextUtils.isEmpty(info.type)) {
            if ("s3" == info.type) {
                val thread = Thread { uploadWithAws(path, i) }
                thread.start()
            } else {
                uploadWithAliyun(path, i)
            }
        } else {
            uploadWithAliyun(path, i)
        }
    }


    /**
     * Shared by both upload listeners and read by the queueing loop to stop early.
     */
    private var failed: Boolean = false

    /**
     * 创建监听
     */
    private val listener = object : AliyunListener {
        override fun failed() {
            // The flag is set before the cancel and the message, so the loop in the click handler
            // stops queueing further images.
            failed = true
            ossUtils?.cancle()
            handler.sendEmptyMessage(152)
        }

        override fun success() {
            // Compares before incrementing, so only the callback whose count equals the number of
            // images sends 151.
            if (successTimes == mediaList.size) {
                handler.sendEmptyMessage(151)
            }
            Log.e(simpleName, "success: successTimes" + successTimes + "mediaListSize" + mediaList.size)
            successTimes++
        }

        override fun failed(
            putObjectRequest: PutObjectRequest,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {

        }
    }

    /**
     * 集成阿里云上传文件
     */
    @Synchronized
    private fun uploadWithAliyun(path: String, i: Int) {
        var endPoint: String? = null
        var bucket: String? = null
        var uuid: String? = null
        // Without a user, endpoint, bucket and region come from the stored config and the key uses
        // the fixed "uuid" segment; otherwise all four come from userInfo.
        val region: String?
        if (userInfo == null) {
            //获取ape客户端的信息
            val info = SPUtils.getApeInfo(context)
            if (info != null) {
                endPoint = info.endpoint
                bucket = info.bucket
                region = info.region
            } else {
                region = null
            }
            uuid = "uuid"
        } else {
            endPoint = userInfo?.endpoint
            bucket = userInfo?.bucket
            uuid = userInfo?.uuid
            region = userInfo?.region
        }

        // Created once with the first call's endpoint and bucket, then reused for every later
        // image and batch.
        if (ossUtils == null) {
            ossUtils = AliyuOssUtils(context, endPoint, bucket, 1)
            ossUtils?.setListener(listener)
        }
        val key = ApiEndpoints.buildCommentImagePath(uuid, i)
        val httpsAddress: String =
            "https://" + (if (TextUtils.isEmpty(region)) "" else ossUtils?.getBucketName() + ".") + ossUtils?.getEndPoint() + "/" + key
        // Added before the upload runs, so list follows queue order whether or not the upload
        // later succeeds.
        list.add(httpsAddress)
        ossUtils?.upData(key, path)
    }

    @Synchronized
    private fun uploadWithAws(imagePath: String, i: Int) {
        var uuid: String? = null
        if (userInfo == null) {
            uuid = "uuid"
        } else {
            uuid = userInfo?.uuid
        }
        val key = ApiEndpoints.buildCommentImagePath(uuid, i)
        // Built once with a listener that updates the same successTimes, list and failed state as
        // the Aliyun listener.
        if (s3Utils == null) s3Utils = AWSS3Utils(context, object : AwsUpLoadListener {
            override fun initFailed() {
            }

            override fun progress(progress: Long, max: Long) {
            }

            override fun success(httpsAddress: String) {
                // Here addresses are added in completion order, not queue order.
                list.add(httpsAddress)
                if (successTimes == mediaList.size) {
                    handler.sendEmptyMessage(151)
                }
                Log.e(simpleName, "success: successTimes" + successTimes + "mediaListSize" + mediaList.size)
                successTimes++
            }

            override fun failed(e: Exception?) {
                failed = true
                s3Utils?.cancel()
                handler.sendEmptyMessage(152)
            }
        })
        s3Utils?.upDate(imagePath, key!!)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending 151 or 152 so no submit or popup handling runs after the screen is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    fun openPictureSelector(maxImageCount: Int) {
        // The current mediaList is preselected, so the picker edits the existing choice instead of
        // adding to it.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine()).setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(maxImageCount).setMinSelectNum(1).setSelectedData(mediaList)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                }

                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty result leaves both lists untouched.
                    if (result.size > 0) {
                        picList.clear()
                        mediaList.clear()
                        for (media in result) {
                            // Cropped images are shown from their cropped path.
                            val mediaPath = if (media.isCut) {
                                media.cutPath
                            } else {
                                media.path
                            }
                            // Duplicate paths are shown once, while mediaList keeps every result,
                            // so picList can be shorter than mediaList.
                            if (!picList.contains(mediaPath)) {
                                picList.add(mediaPath)
                            }
                            mediaList.add(media)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            })
    }

}
