package com.rennevio.ui.practice.view.activity

import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.rennevio.R
import com.rennevio.databinding.AiScoringDetailActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.community.entity.FBAccurateEvent
import com.rennevio.ui.course.entity.HomeWorkAddEvent
import com.rennevio.ui.course.entity.HomeworkExist
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.ui.practice.adapter.RecommendAdapter
import com.rennevio.ui.practice.entity.AnswerInfo
import com.rennevio.ui.practice.presenter.PracticeWordPresenter
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.ShareUIPupwindow
import com.rennevio.weight.pupwindow.WordRecordPopupWindow
import com.branelix.api.ApiEndpoints
import com.branelix.base.ApeuniInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.NumberUtilsV2
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.alyoss.AliyunProcessListener
import com.branelix.util.sp.SPUtils
import analytics.EventTracker
import stats.StatsReporter
import rx.Subscription
import z2.AnswerDetailView
import z2.AnswerInfoView

class AIScoringDetailActivity : BaseFragmentActivity(), AnswerDetailView, AnswerInfoView {

    private var answerPresenter: PracticeWordPresenter? = null

    private lateinit var binding: AiScoringDetailActivityBinding

    private var audioFilePath2: String? = null
    private var adviceText: String? = null
    private var questionType: String? = null
    private var active: Boolean = false

    private var aliyunOssUtils: AliyuOssUtils? = null
    private var awsS3Utils: AWSS3Utils? = null

    private var lastBundleId: String? = null
    private var progressText: String = ""
    private var courseType = 0
    private var isHomeworkRequired = false

    private val resultHandle = ActivityMessageHandler(this)

    private var sharePopup: ShareUIPupwindow? = null
    private var courseworkBundle: HomeworkExist? = null
    private var answerText: String? = null

    private var currentMode: Int = 0
    private var fileUrl: String? = null

    private var isRecordingPermitted = false


    private var wordRecordPopup: WordRecordPopupWindow? = null
    private var answerAudioPath: String? = null
    private var toastDialog: ToastDialogV2? = null
    private var cachedIndex: Int? = null
    private var isPaused = false


    private var isCancelled = false
    private var toastDialog2: ToastDialogV2? = null

    private var subscription7: Subscription? = null

    private val titleView: TextView by lazy { findViewById<TextView>(R.id.tv_title) }

    private val topView: View by lazy { findViewById<View>(R.id.v_top) }


    private fun showVipDialog() {
        toastDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(274)
            .setContainsTitle(275)
            .setTitle(getString(R.string.tv_inform_space))
            .setMessage(getString(R.string.tv_up_to_vip_to_use_this))
            .setMainBtnText(getString(R.string.tv_mock_to_be_vip))
            .setMainColor(
                resources.getColor(
                    R.color.color_green_nodark
                )
            )
            .setSecondaryBtnText(getString(R.string.tv_cancel_null))
            .setMainClickListener { dialogV2 ->
                if (toastDialog != null && toastDialog!!.isShowing) {
                    // The dialog is dismissed before the VIP page opens, so it is not left showing
                    // behind it.
                    toastDialog!!.dismiss()
                }
                StatsReporter.report(
                    context, "vip.enter",
                    "not_vip", "word_read_again"
                )
                AppNavigator.openVipPage(context)
            }
            .setSecondaryClickListener {
                if (toastDialog != null && toastDialog!!.isShowing) {
                    toastDialog!!.dismiss()
                }
            }
            .create()

        if (toastDialog != null) {
            toastDialog!!.show()
        }
    }

    // Opens the blog page linked to the scoring algorithm version, if one is set
    private fun onFirstAlgoVersionClick(attributes: AnswerInfo.Attributes) {
        // Both a non-empty URL and a blog id are needed, because the blog id is converted to an
        // Int for LearnItem.
        if (!TextUtils.isEmpty(attributes.algo_version_tag.url) && attributes.algo_version_tag.blog_id != null) {
            val bundle = Bundle()
            val url = attributes.algo_version_tag.url
            val blogId = attributes.algo_version_tag.blog_id.toInt()
            bundle.putSerializable("WEB_INFO", LearnItem(url, "blog", blogId))
            AppNavigator.openWebPage(context, bundle)
        }
    }

    /**
     * Same rule as the first algorithm tag: the page opens only when the URL and blog id are both
     * present.
     */
    private fun onSecondAlgoVersionClick(attributes: AnswerInfo.Attributes) {
        if (!TextUtils.isEmpty(attributes.algo_version_tag.url) && attributes.algo_version_tag.blog_id != null) {
            val bundle = Bundle()
            val url = attributes.algo_version_tag.url
            val blogId = attributes.algo_version_tag.blog_id.toInt()
            bundle.putSerializable("WEB_INFO", LearnItem(url, "blog", blogId))
            AppNavigator.openWebPage(context, bundle)
        }
    }

    /**
     * Same rule as the first algorithm tag: the page opens only when the URL and blog id are both
     * present.
     */
    private fun onThirdAlgoVersionClick(attributes: AnswerInfo.Attributes) {
        if (!TextUtils.isEmpty(attributes.algo_version_tag.url) && attributes.algo_version_tag.blog_id != null) {
            val bundle = Bundle()
            val url = attributes.algo_version_tag.url
            val blogId = attributes.algo_version_tag.blog_id.toInt()
            bundle.putSerializable("WEB_INFO", LearnItem(url, "blog", blogId))
            AppNavigator.openWebPage(context, bundle)
        }
    }

    private fun showRecommendedLessons() {
        if (context is AIScoringDetailActivity) {
            val info = SPUtils.getApeInfo(
                context
            )
            val recommends =
                ArrayList<ApeuniInfo.Recommend>()
            if (info != null && info.recommended_lessons != null && !info.recommended_lessons.isEmpty()) {
                for (recommend in info.recommended_lessons) {
                    // An empty questionType matches no lesson, so the list stays empty and the
                    // panel is hidden.
                    if (!TextUtils.isEmpty(questionType) && questionType == recommend.question_type) {
                        recommends.add(recommend)
                    }
                }
            }
            if (!recommends.isEmpty()) {
                binding.includedPanel.recommendLayout.visibility = View.VISIBLE
                binding.includedPanel.recommendList.layoutManager = LinearLayoutManager(context)
                binding.includedPanel.recommendList.adapter =
                    RecommendAdapter(context, recommends, true)
            } else {
                binding.includedPanel.recommendLayout.visibility = View.GONE
            }
        }
    }

    private fun uploadWithAws(currentMode: Int, audioFile2Path: String, timestamp: Long) {
        val userInfo = userInfo
        // Without a logged-in user the key is built from the literal "uuid" rather than failing.
        val uuid = if (userInfo != null) userInfo.uuid else "uuid"

        // The object key is built once and kept in lastBundleId, so a later call reuses the same
        // key and skips the initial progress message.
        if (TextUtils.isEmpty(lastBundleId)) {
            EventTracker.track(context, "6001")
            val msg = Message()
            msg.what = 19
            msg.obj = progressText
            resultHandle.sendMessage(msg)

            try {
                lastBundleId = ApiEndpoints.buildAudioPath(
                    uuid,
                    "read_alouds",
                    cachedIndex ?: 0, currentMode,
                    timestamp
                )
            } catch (e: NullPointerException) {
                return
            }
        }

        // The client and its listener are created once, so every later upload reports through this
        // same listener.
        if (awsS3Utils == null) {
            awsS3Utils =
                AWSS3Utils(context, object : AwsUpLoadListener {
                    override fun initFailed() {
                    }

                    // fileUrl comes from the path S3 reports, and recordPending is set before
                    // message 21 so the handler already sees both.
                    override fun success(path: String) {
                        fileUrl = path
                        recordPending = true
                        EventTracker.track(
                            context,
                            "6002"
                        )
                        resultHandle.sendEmptyMessage(
                            21
                        )
                    }

                    override fun progress(current: Long, total: Long) {
                        // Progress after a cancel is dropped, which keeps progressText at the last
                        // value shown.
                        if (isCancelled) {
                            return
                        }
                        val msg = Message()
                        msg.what =
                            19
                        // The ratio is rounded to two decimals and a full 1.0 is held at 0.99, so
                        // the bar never shows complete before message 21. For example, 1023 of
                        // 1024 bytes rounds to 1.0 and is shown as 0.99.
                        val a = current.toDouble()
                        val b = total.toDouble()
                        progressText = NumberUtilsV2.showPersent(
                            if (NumberUtilsV2.div(a, b, 2) == 1.0) 0.99 else NumberUtilsV2.div(
                                a, b,
                                2
                            )
                        )
                        msg.obj = progressText
                        resultHandle.sendMessage(msg)
                    }

                    override fun failed(e: Exception?) {
                        EventTracker.track(
                            context,
                            "6003"
                        )
                        resultHandle.sendEmptyMessage(
                            22
                        )
                    }
                })
        }

        // lastBundleId is non-empty here, because an empty key either gets built above or ends in
        // an early return.
        awsS3Utils?.upDate(audioFile2Path, lastBundleId!!)
    }

    private fun subscribeRxBus() {
        subscription =
            RxBus.getDefault().toObservable(
                FBAccurateEvent::class.java
            )
                .subscribe { event ->
                    if (event != null) {
                        // Each accuracy value checks its own pair of buttons; values other than 0,
                        // 1 and 2 change nothing.
                        when (event.accurate) {
                            0 -> {
                                binding.radioButton1.isChecked = true
                                binding.radioButton2.isChecked = true
                            }

                            1 -> {
                                binding.radioButton3.isChecked = true
                                binding.radioButton4.isChecked = true
                            }

                            2 -> {
                                binding.radioButton5.isChecked = true
                                binding.radioButton6.isChecked = true
                            }
                        }
                    }
                }

        subscription7 =
            RxBus.getDefault().toObservable(
                HomeWorkAddEvent::class.java
            )
                .subscribe { event ->
                    if (event != null) {
                        // Keeps the reported homework and relabels both items as a link to view
                        // it.
                        courseworkBundle = event.exist
                        binding.textItem5.text = getString(R.string.tv_home_work_view)
                        binding.textItem6.text = getString(R.string.tv_home_work_view)
                    }
                }
    }

    private fun uploadWithAliyun(currentMode: Int, audioFile2Path: String, timestamp: Long) {
        val strRegion: String?
        var strEndpoint: String?
        var strBucketName: String?

        val userInfo = userInfo
        // Endpoint, bucket and region come from the user when logged in, otherwise from the stored
        // app info, and any of them may be null.
        if (userInfo == null) {
            val info = SPUtils.getApeInfo(
                context
            )
            strEndpoint = info?.endpoint
            strBucketName = info?.bucket
            strRegion = info?.region
        } else {
            strEndpoint = userInfo.endpoint
            strBucketName = userInfo.bucket
            strRegion = userInfo.region
        }

        // The OSS client keeps the endpoint and bucket from its first creation, so later changes
        // to these values are not picked up.
        if (aliyunOssUtils == null) {
            aliyunOssUtils =
                AliyuOssUtils(context, strEndpoint, strBucketName, 1)
        }

        if (TextUtils.isEmpty(lastBundleId)) {
            EventTracker.track(context, "6001")
            val msg = Message()
            msg.what = 19
            msg.obj = progressText
            resultHandle.sendMessage(msg)

            try {
                // With no user this throws, and the catch below ends the upload before any file is
                // sent.
                lastBundleId =
                    ApiEndpoints.buildAudioPath(
                        userInfo!!.uuid,
                        "read_alouds",
                        cachedIndex ?: 0, currentMode, timestamp
                    )
                val aliyunOssDomain: String =
                    if (TextUtils.isEmpty(strRegion)) "" else "${aliyunOssUtils?.bucketName}."
                val aliyunOssEndpoint: String =
                    "$aliyunOssDomain${aliyunOssUtils?.endPoint ?: null}"
                // Unlike the S3 path, the Aliyun URL is built from the key before the upload
                // finishes.
                fileUrl = "https://$aliyunOssEndpoint/$lastBundleId"
            } catch (e: NullPointerException) {
                return
            }
        }

        aliyunOssUtils?.upLoadFile(
            lastBundleId, audioFile2Path,
            userInfo?.part_size ?: 103424L,
            object : AliyunProcessListener {
                override fun success() {
                    // recordPending is set before message 21 is sent so the handler already sees
                    // it.
                    recordPending = true
                    showPlainText(lastBundleId!!)
                    EventTracker.track(context, "6002")
                    resultHandle.sendEmptyMessage(21)
                }

                override fun failed(r: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                    EventTracker.track(context, "6003")
                    resultHandle.sendEmptyMessage(22)
                }

                override fun getProcess(current: Long, total: Long) {
                    if (isCancelled) {
                        return
                    }
                    val msg = Message()
                    msg.what = 19
                    val a = current.toDouble()
                    val b = total.toDouble()
                    progressText = NumberUtilsV2.showPersent(
                        if (NumberUtilsV2.div(a, b, 2) == 1.0) 0.99 else NumberUtilsV2.div(
                            a, b,
                            2
                        )
                    )
                    msg.obj = progressText
                    resultHandle.sendMessage(msg)
                }

                // This overload does nothing, so only the three-argument failed reports an error.
                override fun failed() {}
            })
    }

    /**
     * Sends 150 before any upload starts, so the handler sees it ahead of every progress (19),
     * success (21) or failure (22) message from either path.
     */
    private fun uploadAudio(currentMode: Int, audioFile2Path: String, timestamp: Long) {
        resultHandle.sendEmptyMessage(150)
        val apeInfo = SPUtils.getApeInfo(context)
        // Only an explicit "s3" type picks S3; a missing info object or any other type falls
        // through to Aliyun OSS.
        if (apeInfo != null && !TextUtils.isEmpty(apeInfo.type) && "s3" == apeInfo.type) {
            uploadWithAws(currentMode, audioFile2Path, timestamp)
        } else {
            uploadWithAliyun(currentMode, audioFile2Path, timestamp)
        }
    }
}
