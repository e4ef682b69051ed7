package com.rennevio.ui.practice.view.activity

import android.os.Message
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.branelix.api.ApiEndpoints
import analytics.EventTracker
import com.rennevio.R
import com.rennevio.databinding.HomeWorkAnswerAcBinding
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.course.adapter.HomeWorkCommentAdapter
import com.rennevio.ui.course.entity.HWDetail
import com.rennevio.ui.course.entity.HWItem
import com.rennevio.ui.practice.entity.AnswerInfo
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.rennevio.weight.pupwindow.AnswerDetailPupWindow
import com.rennevio.weight.pupwindow.HomeWorkSelectPopupWindow
import com.rennevio.weight.pupwindow.RecordVideoPopupwindow
import com.rennevio.weight.pupwindow.WordReScorePopupWindow
import com.rennevio.weight.pupwindow.WordRecordPopupWindow
import com.branelix.util.NumberUtilsV2
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.alyoss.AliyunProcessListener
import com.branelix.util.sp.SPUtils
import views.AnswerDetailView
import views.AnswerInfoView

class HomeWorkAnswerDetailActivity : BaseFragmentActivity(), AnswerInfoView, AnswerDetailView {


    private var selectPopup: HomeWorkSelectPopupWindow? = null
    private val handler = MainHandler(this)
    private var adapter: HomeWorkCommentAdapter? = null
    private var details: ArrayList<HWDetail> = ArrayList()
    private var answerId2: String = ""
    private var isActive = false
    private val progressHandler = PlayerProgressHandler(this)


    private lateinit var binding: HomeWorkAnswerAcBinding
    private var homeWorkItem: HWItem? = null
    private var answerId: String? = null
    private var detailNum: Int? = 0
    var attributes: AnswerInfo.Attributes? = null
    private var answerExpanded = false
    var commentText: SpannableStringBuilder? = null

    private var currentIndex = 0
    var awsUploader: AWSS3Utils? = null
    var aliyunUploader: AliyuOssUtils? = null
    private var lastRecordPath: String? = null
    private var uploadSuccess = false
    private var recordState = 0
    private var fileUrl: String? = null

    private var questionType: String? = null
    private var answerDetailPopup: AnswerDetailPupWindow? = null
    private var wordRecordPopup: WordRecordPopupWindow? = null
    private var wordReScorePopup: WordReScorePopupWindow? = null
    private var recordVideoPopup: RecordVideoPopupwindow? = null
    private var pageIndex = 0
    private var recordDuration = 0L
    private var timestamp = 0L
    private var localPath: String? = null

    /**
     * 亚马逊
     */
    private fun uploadWithAws(taskId: Int, filePath: String, duration: Long) {
        val info = userInfo
        val userName = if (info != null) info.uuid else "uuid"

        // The object key is built once and kept, so a retry after a failed upload writes to the
        // same key. Message 19 carries answerId2, the last progress text shown.
        if (TextUtils.isEmpty(lastRecordPath)) {
            EventTracker.track(context, "6001")

            handler.sendMessage(Message().apply {
                this.what = 19
                obj = answerId2
            })

            // If building the key throws, no upload starts and lastRecordPath stays empty, so the
            // next call builds it again.
            try {
                lastRecordPath = ApiEndpoints.buildRecordPath(
                    userName,
                    "read_alouds",
                    detailNum ?: 0,
                    taskId, duration
                )
            } catch (e: NullPointerException) {
                return
            }
        }

        // Created once; later calls reuse this uploader and the listener bound here.
        if (awsUploader == null) {
            awsUploader = AWSS3Utils(
                context,
                object : AwsUpLoadListener {
                    override fun initFailed() {
                    }

                    override fun progress(current: Long, max: Long) {
                        // Progress arriving while the activity is being torn down is dropped, so
                        // nothing posts to a closing screen.
                        if (this@HomeWorkAnswerDetailActivity.isDeleting()) return
                        handler.sendMessage(Message().apply {
                            this.what = 19
                            // The ratio is rounded to two places and a full 1.0 is shown as 0.99.
                            // For example, 512 of 1024 gives 0.5, but 1024 of 1024 gives 0.99.
                            // Completion is shown only by message 21.
                            answerId2 = NumberUtilsV2.showPersent(
                                if (NumberUtilsV2.div(
                                        current.toDouble(),
                                        max.toDouble(),
                                        2
                                    ) == 1.0
                                ) 0.99 else NumberUtilsV2.div(
                                    current.toDouble(),
                                    max.toDouble(), 2
                                )
                            )
                            obj = answerId2
                        })
                    }

                    // On AWS the final URL comes from the uploader. The Aliyun path builds it
                    // before uploading instead.
                    override fun success(path: String) {
                        //上传成功的处理
                        fileUrl = path
                        uploadSuccess = true
                        EventTracker.track(context, "6002")
                        handler.sendEmptyMessage(21)
                    }

                    override fun failed(e: Exception?) {
                        //上传失败的处理
                        EventTracker.track(context, "6003")
                        handler.sendEmptyMessage(22)
                    }
                }
            )
        }

        awsUploader?.let {
            it.upDate(filePath, lastRecordPath!!)
        }

    }


    /**
     * 阿里
     */
    private fun uploadWithAliyun(taskId: Int, filePath: String, duration: Long) {
        // 阿里云
        var endPoint: String? = null
        var bucketName: String? = null
        var region: String? = null
        // Storage settings come from userInfo when present, else from the saved ApeInfo. If both
        // are null, the uploader gets null endpoint and bucket.
        var info = userInfo
        if (info == null) {
            val apeInfo = SPUtils.getApeInfo(context)
            if (apeInfo != null) {
                endPoint = apeInfo.endpoint
                bucketName = apeInfo.bucket
                region = apeInfo.region
            }
        } else {
            endPoint = info.endpoint
            bucketName = info.bucket
            region = info.region
        }

        if (aliyunUploader == null) {
            // Endpoint and bucket are fixed when the uploader is first created. Later changes to
            // userInfo do not reach it.
            aliyunUploader = AliyuOssUtils(context, endPoint, bucketName, 1)
        }

        if (TextUtils.isEmpty(lastRecordPath)) {
            EventTracker.track(context, "6001")
            handler.sendMessage(Message().apply {
                this.what = 19
                obj = answerId2
            })

            try {
                val userName = userInfo.uuid
                lastRecordPath = ApiEndpoints.buildRecordPath(
                    userName,
                    "read_alouds",
                    detailNum ?: 0,
                    taskId, duration
                )
                fileUrl = if (TextUtils.isEmpty(region)) {
                    "https://" + aliyunUploader?.endPoint + "/" + lastRecordPath
                } else {
                    "https://" + aliyunUploader?.bucketName + "." + aliyunUploader?.endPoint + "/" + lastRecordPath
                }
            } catch (e: NullPointerException) {
                return
            }

        }
        aliyunUploader?.let {
            it.upLoadFile(
                lastRecordPath, filePath,
                userInfo?.part_size ?: 103424L,
                object : AliyunProcessListener {
                    override fun getProcess(current: Long, max: Long) {
                        if (this@HomeWorkAnswerDetailActivity.isDeleting()) return
                        handler.sendMessage(Message().apply {
                            this.what = 19
                            answerId2 = NumberUtilsV2.showPersent(
                                if (NumberUtilsV2.div(
                                        current.toDouble(),
                                        max.toDouble(),
                                        2
                                    ) == 1.0
                                ) 0.99 else NumberUtilsV2.div(
                                    current.toDouble(),
                                    max.toDouble(), 2
                                )
                            )
                            obj = answerId2
                        })
                    }

                    override fun success() {
                        //上传成功的处理
                        uploadSuccess = true
                        // The key is passed on before message 21, so the handler sees the finished
                        // upload.
                        onFileUploaded(lastRecordPath!!)
                        EventTracker.track(context, "6002")
                        handler.sendEmptyMessage(21)
                    }

                    override fun failed(
                        request: PutObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        //上传失败的处理
                        EventTracker.track(context, "6003")
                        // The key is kept, so a retry overwrites the same object.
                        handler.sendEmptyMessage(22)
                    }

                    override fun failed() {
                    }
                })
        }


    }


    private fun uploadFile(taskId: Int, filePath: String, duration: Long) {
        // Message 150 is posted before either upload path runs.
        handler.sendEmptyMessage(150)

        val apeInfo = SPUtils.getApeInfo(context)
        // Only an ApeInfo whose type is exactly "s3" selects AWS. A missing ApeInfo, an empty type
        // or any other type uses Aliyun.
        if (apeInfo == null || TextUtils.isEmpty(apeInfo.type) || !("s3" == apeInfo.type)) {
            // 阿里云
            uploadWithAliyun(taskId, filePath, duration)
        } else {
            // AWS
            uploadWithAws(taskId, filePath, duration)
        }
    }


    private fun onOptionOneChecked(radioGroup: View) {
        // Buttons 3 and 4 open feedback 1, and buttons 5 and 6 open feedback 2. A handler does
        // nothing unless its button is checked.
        if (binding.radioButton3.isChecked) {
            openFeedback(1)
        }
    }

    private fun onOptionTwoChecked(option: View) {
        if (binding.radioButton4.isChecked) {
            openFeedback(1)
        }
    }

    private fun onOptionThreeChecked(option: View) {
        if (binding.radioButton5.isChecked) {
            openFeedback(2)
        }
    }

    private fun onOptionFourChecked(option: View) {
        if (binding.radioButton6.isChecked) {
            openFeedback(2)
        }
    }

    private fun findRootView(): View {
        return findViewById(R.id.v_top)
    }


    /**
     * 点击切换（展开/折叠）对应的视图根据当前状态决定显示或隐藏RecyclerView，
     * 并单独处理按钮文本和图标的更新。
     */
    private fun toggleAnswerPanel(toggleButton: View) {
        // 根据当前状态决定显示或隐藏RecyclerView
        if (answerExpanded) {
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
        }

        // 切换展开/折叠标记
        answerExpanded = !answerExpanded

        // 更新按钮文本和图标
        val imageRes = if (answerExpanded) R.drawable.ic_hw_close else R.drawable.ic_hw_open
        binding.textView6.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, imageRes, 0)
        binding.textView6.text =
            context.getString(if (answerExpanded) R.string.tv_hw_answer_close else R.string.tv_hw_answer_open)
    }

    private fun showPanelA(view: View) {
        // card7 and topLayout are always switched together, so exactly one of them shows.
        binding.card7.visibility = View.GONE
        binding.topLayout.visibility = View.VISIBLE
    }

    private fun showPanelB(view: View) {
        binding.card7.visibility = View.GONE
        binding.topLayout.visibility = View.VISIBLE
    }

    private fun hidePanelA(view: View) {
        binding.card7.visibility = View.VISIBLE
        binding.topLayout.visibility = View.GONE
    }

    private fun hidePanelB(view: View) {
        binding.card7.visibility = View.VISIBLE
        binding.topLayout.visibility = View.GONE
    }

    /**
     * 处理返回按钮点击事件
     */
    private fun onBackClicked(backView: View?) {
        appManager.finishActivity(this@HomeWorkAnswerDetailActivity)
    }

    /**
     * 点击分享
     */
    private fun onShareClicked(shareView: View?) {
        // Sharing is skipped for TOP_WFDS and when attributes is null. The score reads as
        // total/max, for example "65/90".
        if ("TOP_WFDS" != questionType) {
            attributes?.let {
                val id = it.id
                val totalScore = it.total_score.toString() + "/" + it.plain_max_score
                val nickName = it.score_details.user_details.nickname
                val imageUrl = it.score_details.user_details.image_url
                showShareDialog(id, totalScore, nickName, imageUrl)
            }
        }
    }

    companion object {
        val tag: String = HomeWorkAnswerDetailActivity::class.java.simpleName
    }

}
