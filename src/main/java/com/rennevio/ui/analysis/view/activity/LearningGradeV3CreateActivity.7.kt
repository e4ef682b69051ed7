package com.rennevio.ui.analysis.view.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.rennevio.R
import com.rennevio.databinding.LearningGradeV3CreateAcBinding
import com.rennevio.ui.analysis.entity.GradeDetailEntity
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.base.BaseActivity
import com.rennevio.utils.ImageManager
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.CircleSendPicPopwindow
import com.rennevio.weight.pupwindow.ScoreSelectPupWindow
import com.rennevio.weight.pupwindow.entity.SelectScore
import com.branelix.api.ApiEndpoints
import com.branelix.base.ApeuniInfo
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.alyoss.AliyunListener
import com.branelix.util.sp.SPUtils
import app.view.RefreshView
import analysis.viewmodel.GradeViewModel

class LearningGradeV3CreateActivity : BaseActivity(), RefreshView,
    CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener,
    View.OnFocusChangeListener {
    companion object {
        private const val TYPE_CREAT = "TYPE_CREAT"
        private const val TYPE_EDIT = "TYPE_EDIT"
        private const val TYPE_DETAIL = "TYPE_DETAIL"
    }

    private var pageType = TYPE_CREAT

    private var binding: LearningGradeV3CreateAcBinding? = null
    private var presenter2: GradeViewModel? = null
    private var sendPicPopwindow: CircleSendPicPopwindow? = null
    private var awsS3Utils: AWSS3Utils? = null // AWS S3 辅助类实例
    private var aliyunOssUtils: AliyuOssUtils? = null // 阿里云OSS辅助类实例
    private var examDate: String? = null // 存储最终上传后的文件URL
    private var scoreSelectWindow: ScoreSelectPupWindow? = null
    private var grades: GradeDetailEntity.Grades? = null
    private var picUrl: String? = null
    private var gradeParams: GradeParams? = null
    private var toastDialog: ToastDialogV3? = null

    private var formalExamType: String? = null
    /**
     * 成绩选择方法
     */
    private fun showScorePicker() {
        // 详情页面不弹出分数选择
        if (TYPE_DETAIL != pageType) {
            // 如果分数选择窗口为空，则进行初始化
            if (scoreSelectWindow == null) {
                // 创建分数选择对象，用于存储用户输入的分数，小于 10 的分数默认为 50
                val score = SelectScore(
                    binding?.tvTotalScore?.text.toString().toInt().let { if (it < 10) 50 else binding?.tvTotalScore?.text.toString().toInt() },
                    binding?.tvListeningScore?.text.toString().toInt().let { if (it < 10) 50 else binding?.tvListeningScore?.text.toString().toInt() },
                    binding?.tvReadingScore?.text.toString().toInt().let { if (it < 10) 50 else binding?.tvReadingScore?.text.toString().toInt() },
                    binding?.tvSpeakingScore?.text.toString().toInt().let { if (it < 10) 50 else binding?.tvSpeakingScore?.text.toString().toInt() },
                    binding?.tvWritingScore?.text.toString().toInt().let { if (it < 10) 50 else binding?.tvWritingScore?.text.toString().toInt() },
                    0
                )
                // 创建分数选择监听器，用于处理用户选择的分数
                val scoreListen: ScoreSelectPupWindow.ScoreListen = ScoreSelectPupWindow.ScoreListen { selectScore ->
                    // 将用户选择的分数设置到对应的 TextView 中
                    binding?.tvTotalScore?.setText(selectScore.firstScore.toString())
                    binding?.tvSpeakingScore?.setText(selectScore.fourthScore.toString())
                    binding?.tvWritingScore?.setText(selectScore.fifthScore.toString())
                    binding?.tvReadingScore?.setText(selectScore.thirdScore.toString())
                    binding?.tvListeningScore?.setText(selectScore.secondScore.toString())

                    // The scores are copied into gradeParams as well as shown. If gradeParams is
                    // null, only the display changes.
                    gradeParams?.total_score = selectScore.firstScore
                    gradeParams?.speaking_score = selectScore.fourthScore
                    gradeParams?.writing_score = selectScore.fifthScore
                    gradeParams?.reading_score = selectScore.thirdScore
                    gradeParams?.listening_score = selectScore.secondScore

                }
                scoreSelectWindow = ScoreSelectPupWindow(
                    context, 136,
                    score, scoreListen
                )
            }
            scoreSelectWindow?.showPupWindow(binding?.labelOne!!)
        }
    }
    /**
     *  提交成绩：创建页面提交新成绩，编辑页面提交修改；报告图片尚未上传时先上传图片
     */
    private fun submitReport() {
        try {
            if (TYPE_CREAT == pageType) {
                // A report URL starting with "https" counts as already uploaded and is saved as
                // is. Anything else is treated as a local picture path, which must be uploaded
                // before the grade can be saved.
                if (!gradeParams!!.score_report_url.startsWith("https")) {
                    if (sendPicPopwindow != null) {
                        sendPicPopwindow!!.showPupWindow(binding?.labelOne!!)
                    }
                    // The upload runs on its own thread, so exceptions thrown inside it are not
                    // caught by the surrounding try.
                    object : Thread() {
                        override fun run() {
                            super.run()
                            uploadFile(gradeParams!!.score_report_url)
                        }
                    }.start()
                } else {
                    if (presenter2 != null) {
                        presenter2!!.saveHistory(gradeParams!!)
                    }
                }
            } else if (TYPE_EDIT == pageType) {
                if (!gradeParams!!.score_report_url.startsWith("https")) {
                    if (sendPicPopwindow != null) {
                        sendPicPopwindow!!.showPupWindow(binding?.labelOne!!)
                    }
                    object : Thread() {
                        override fun run() {
                            super.run()
                            uploadFile(gradeParams!!.score_report_url)
                        }
                    }.start()
                } else {
                    if (presenter2 != null) {
                        presenter2!!.updateGrade(gradeParams!!)
                    }
                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 上传文件到 AWS
     */
    private fun uploadToAws(filePath: String) {
        // A null userInfo puts the literal "uuid" into the object path.
        val pictureUrl = ApiEndpoints.buildScoreReportImagePath(userInfo.let { if (it != null) it.uuid else "uuid" })
        val uploadListener = object : AwsUpLoadListener {
            override fun initFailed() {}

            override fun success(path: String) {
                // Only examDate is set here; gradeParams keeps its current report URL.
                examDate = path // 保存上传成功后的URL
                // Callbacks may arrive off the main thread, so results go to uiHandler: 151 means
                // success and 152 means failure.
                uiHandler.sendEmptyMessage(151)
            }

            override fun progress(currentSize: Long, totalSize: Long) {
            }

            override fun failed(e: Exception?) {
                // The transfer is cancelled before the failure is reported, so no further
                // callbacks follow.
                awsS3Utils?.cancel()
                uiHandler.sendEmptyMessage(152)
            }
        }
        awsS3Utils = AWSS3Utils(context, uploadListener)
        awsS3Utils!!.upDate(filePath, pictureUrl!!)
    }

    /**
     * 上传文件到阿里云
     */
    private fun uploadToAliyun(filePath: String) {
        var bucket: String? = null
        var region: String? = null
        var endpoint: String? = null
        // Without a logged-in user, bucket, region and endpoint come from saved settings, but the
        // path segment stays the literal "uuid".
        var userId: String? = "uuid"

        val userInfo = this.userInfo
        if (userInfo == null) {
            val info: ApeuniInfo? = SPUtils.getApeInfo(context)

            if (info != null) {
                region = info.region
                bucket = info.bucket
                endpoint = info.endpoint
            }
        } else {
            bucket = userInfo.bucket
            userId = userInfo.uuid
            endpoint = userInfo.endpoint
            region = userInfo.region
        }

        aliyunOssUtils = AliyuOssUtils(context, endpoint, bucket)
        val pictureUrl = ApiEndpoints.buildScoreReportImagePath(userId)
        val metadataExtra = if (TextUtils.isEmpty(region)) "" else aliyunOssUtils?.bucketName + "."
        examDate = "https://" + metadataExtra + aliyunOssUtils?.endPoint + "/" + pictureUrl

        aliyunOssUtils?.upData(pictureUrl, filePath, object : AliyunListener {
            override fun success() {
                // 保存成绩报告图片的 URL
                gradeParams?.score_report_url = examDate
                uiHandler.sendEmptyMessage(151)
            }

            override fun failed() {
                aliyunOssUtils?.cancle()
                uiHandler.sendEmptyMessage(152)
            }

            override fun failed(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {

            }
        })
    }

    /**
     * 上传文件方法，根据保存的配置选择云存储服务进行上传
     */
    private fun uploadFile(filePath: String) {
        val info: ApeuniInfo? = SPUtils.getApeInfo(context)

        // 如果 ApeuniInfo 存在并且类型不为空，并且类型为 "s3"
        if (info != null && !TextUtils.isEmpty(info.type) && "s3" == info.type) {
            // 上传到 AWS S3
            uploadToAws(filePath)
            return
        }

        // 如果不是 S3，则默认上传到阿里云
        uploadToAliyun(filePath)
    }

    // 在Activity中重写onActivityResult
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 102 with RESULT_OK is handled, and a null Intent is ignored.
        if (resultCode == RESULT_OK && requestCode == 102) {
            // 从返回的Intent中获取图片地址
            if (data != null) {
                // The picked value is a local path, so the next submit uploads it before saving.
                picUrl = data.getStringExtra("PIC_URL")
                grades?.score_report_url = picUrl
                gradeParams?.score_report_url = picUrl
                // 显示用户选择的图片
                ImageManager.loadImageDetail(context,picUrl,binding?.iconImage,R.mipmap.user_default)
                binding?.iconImage?.visibility = View.VISIBLE
                binding?.cardBottom?.visibility = View.GONE
            }
        }
    }

}
