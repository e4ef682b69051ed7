package com.rennevio.ui.analysis.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.rennevio.R
import com.rennevio.databinding.LearnGradeActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.analysis.entity.GradeDetailEntity
import com.rennevio.ui.analysis.entity.GradeEvent
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.base.BaseActivity
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.rennevio.weight.pupwindow.CircleSendPicPopwindow
import com.branelix.api.ApiEndpoints
import com.branelix.rxbus.RxBus
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.alyoss.AliyunListener
import com.branelix.util.sp.SPUtils
import analysis.viewmodel.GradeViewModel

class LearningGradeNewActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener  {
    private var pageType: String? = null
    private var gradeId: Long? = null
    private var ossUtils: AliyuOssUtils? = null
    private var reportTitle: String? = null
    private var gradeParams: GradeParams? = null
    private var currentProgress = 0
    private var gradeId2 : Long = 0
    private var gradeDetail: GradeDetailEntity? = null
    private var grades: GradeDetailEntity.Grades? = null
    private var awsS3Utils: AWSS3Utils? = null
    private var isDataLoaded = false


    private lateinit var viewModel: GradeViewModel
    private lateinit var dataBinding: LearnGradeActivityBinding
    private lateinit var step : String

    private var lastClickTime = 0L
    private var sendPicPopup: CircleSendPicPopwindow? = null

    private val titleView: TextView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val topView: View by lazy { findViewById<View>(R.id.v_top) }

    private val handler = GradeActivityHandler(this)
    private fun uploadToS3(filePath: String) {
        //获取用户信息
        val user = userInfo
        // Placeholder used in the image path when no user is logged in.
        var uuid: String? = "uuid"
        if (null != user) {
            uuid = user.uuid
        }
        val imgpath = ApiEndpoints.buildScoreReportImagePath(uuid)

        val utils = AWSS3Utils(context, object: AwsUpLoadListener {
            override fun success(path: String) {
                //设置
                reportTitle = path
                // 151 and 152 are the same success and failure codes the Aliyun branch sends, so
                // the handler treats both stores alike.
                handler.sendEmptyMessage(151)
            }
            override fun initFailed() {}
            override fun failed(exception: Exception?) {
                // awsS3Utils is assigned before upDate starts, so this cancels the uploader that
                // raised the failure.
                awsS3Utils?.cancel()

                handler.sendEmptyMessage(152)
                //有可能提交学习报告图片失败
            }
            override fun progress(cur: Long, total: Long) {
            }
        })
        awsS3Utils = utils

        // A null path from buildScoreReportImagePath throws here instead of starting an upload.
        utils.upDate(filePath, imgpath!!)
    }

    private fun uploadToAliyun(mCurrentPhotoPath: String) {
        //获取用户信息
        val user = userInfo
        var endPoint: String? = null
        var bucketName: String? = null
        var uuid: String? = "uuid"
        var region: String? = null

        // With no logged-in user, the storage settings come from the saved ape info and uuid keeps
        // its "uuid" placeholder; without that info, endpoint and bucket stay null.
        if (null == user) {
            val apeInfo = SPUtils.getApeInfo(context)
            if (null != apeInfo) {
                endPoint = apeInfo.endpoint
                bucketName = apeInfo.bucket
                region = apeInfo.region
            }
        } else {
            endPoint = user.endpoint
            bucketName = user.bucket
            uuid = user.uuid
            region = user.region
        }
        ossUtils = AliyuOssUtils(context, endPoint, bucketName)
        val imgpath = ApiEndpoints.buildScoreReportImagePath(uuid)
        //拼接成http 拼接图片访问的路径
        val bucketname = if (TextUtils.isEmpty(region)) "" else ossUtils?.bucketName + "."
        // The public URL is built before the upload starts, so it already holds the final address
        // even if the upload later fails.
        reportTitle = "https://" + bucketname + ossUtils?.endPoint + "/" + imgpath
        ossUtils?.upData(imgpath, mCurrentPhotoPath, object : AliyunListener {
            override fun failed(request: PutObjectRequest?, exception: ClientException?, serviceException: ServiceException?) {
            }

            override fun failed() {
                ossUtils?.cancle()

                handler.sendEmptyMessage(152)
                //有可能提交学习报告图片失败
            }

            override fun success() {
                //设置成功后的url路径
                gradeParams?.score_report_url = reportTitle
                handler.sendEmptyMessage(151)
            }
        })
    }

    private fun uploadFile(filePath: String) {
        val storeType = SPUtils.getApeInfo(context)
        // Only a stored type of exactly "s3" selects S3; missing config, an empty type or any
        // other value falls back to Aliyun.
        if (null != storeType && !TextUtils.isEmpty(storeType.type) && "s3" == storeType.type) {
            //s3上传
            uploadToS3(filePath)
        } else {
            //Ali 云上传
            uploadToAliyun(filePath)
        }

    }

    // 设置监听器并观察ViewModel数据
    private fun setupListeners() {
        // 设置RadioButton监听器
        dataBinding.radioOption1.setOnCheckedChangeListener(this)
        dataBinding.radioOption3.setOnCheckedChangeListener(this)
        dataBinding.radioOption4.setOnCheckedChangeListener(this)
        dataBinding.radioOption5.setOnCheckedChangeListener(this)
        dataBinding.radioOption6.setOnCheckedChangeListener(this)
        dataBinding.radioOption7.setOnCheckedChangeListener(this)
        dataBinding.radioOption2.setOnCheckedChangeListener(this)
        dataBinding.radioOption8.setOnCheckedChangeListener(this)

        // 设置SeekBar监听器
        dataBinding.seekBarTwo.setOnSeekBarChangeListener(this)
        dataBinding.seekBarFive.setOnSeekBarChangeListener(this)
        dataBinding.seekBarEight.setOnSeekBarChangeListener(this)
        dataBinding.seekBarFour.setOnSeekBarChangeListener(this)
        dataBinding.seekBarThree.setOnSeekBarChangeListener(this)
        dataBinding.seekBarSeven.setOnSeekBarChangeListener(this)
        dataBinding.seekBarSix.setOnSeekBarChangeListener(this)
        dataBinding.seekBarOne.setOnSeekBarChangeListener(this)

        // 设置EditText焦点监听器
        dataBinding.editParentName.onFocusChangeListener = this
        dataBinding.editAddress.onFocusChangeListener = this
        dataBinding.editNote.onFocusChangeListener = this
        dataBinding.editEmail.onFocusChangeListener = this
        dataBinding.editPhone.onFocusChangeListener = this
        dataBinding.editTarget.onFocusChangeListener = this
        dataBinding.editRemark.onFocusChangeListener = this
        dataBinding.editStudentName.onFocusChangeListener = this

        setupSoftKeyBoardListener()

        // Observers are registered with this activity as owner, so results arrive only while it is
        // active.
        viewModel.historyId.observe(this) { gradeId -> onGradeIdSaved(this@LearningGradeNewActivity, gradeId) }

        viewModel.updateSuccess.observe(this) { success -> onSaveResult(this@LearningGradeNewActivity, success) }

        viewModel.deleteSuccess.observe(this) { success -> onDeleteSuccess(this@LearningGradeNewActivity, success) }

        viewModel.gradeDetail.observe(this) { detail -> onGradeDetailLoaded(this@LearningGradeNewActivity, detail) }

        viewModel.savedGrade.observe(this) { saved -> onSavedGradeLoaded(this@LearningGradeNewActivity, saved) }
    }

    /**
     * The popup is dismissed whatever the outcome; only an id other than -1 counts as a successful
     * save.
     */
    private fun onGradeIdSaved(activity: LearningGradeNewActivity, gradeId: Long?) {
            activity.sendPicPopup?.dismiss()
            // -1 表示保存失败
            if (gradeId != -1L) {
                // 发送成绩事件
                RxBus.getDefault().post(GradeEvent())
                // A page that already showed loaded data switches to detail in place; otherwise
                // the grade page opens and this one closes.
                if (activity.isDataLoaded) {
                    // 切换到详情
                    activity.isDataLoaded = false
                    activity.gradeId = gradeId
                    // Clearing the cached detail makes the detail state load fresh data for the
                    // new id.
                    activity.gradeDetail = null
                    activity.pageType = "TYPE_DETAIL"
                    activity.applyStateForType("TYPE_DETAIL", gradeId!!)
                } else {
                    // 打开详情页面并关闭当前页面
                    val bundle = Bundle()
                    bundle.putSerializable("PAGE_TYPE", "TYPE_GRADE")
                    bundle.putSerializable("GRADE_ID", gradeId)
                    AppNavigator.open(activity.context, bundle)
                    activity.appManager.finishActivity(activity)
                }
            }
    }

    /**
     * Unlike a first save, this reuses the gradeId already held, so it must be set before an
     * update succeeds.
     */
    private fun onSaveResult(activity: LearningGradeNewActivity, success: Boolean) {
        activity.sendPicPopup?.dismiss()
        if (success) {
            // 发送成绩事件
            RxBus.getDefault().post(GradeEvent())

            if (activity.isDataLoaded) {
                // 切换到详情
                activity.isDataLoaded = false
                activity.gradeDetail = null
                activity.pageType = "TYPE_DETAIL"
                activity.applyStateForType("TYPE_DETAIL", activity.gradeId!!)
            } else {
                // 打开详情页面并关闭当前页面
                val bundle2 = Bundle()
                bundle2.putSerializable("PAGE_TYPE", "TYPE_GRADE")
                bundle2.putSerializable("GRADE_ID", activity.gradeId)
                AppNavigator.open(activity.context, bundle2)
                activity.appManager.finishActivity(activity)
            }
        }
    }

    private fun onDeleteSuccess(activity: LearningGradeNewActivity, success: Boolean) {
        if (success) {
            // 发送成绩事件
            RxBus.getDefault().post(GradeEvent())
            activity.appManager.finishActivity(activity)
        }
    }

    /**
     * A null detail is ignored and the cached detail is kept.
     */
    private fun onGradeDetailLoaded(activity: LearningGradeNewActivity, detail: GradeDetailEntity?) {
        detail?.let {
            activity.gradeDetail = it
            activity.showGradeDetail(it)
        }
    }

    /**
     * A formal exam moves on to the second step after a successful save; other exam types are
     * submitted at once. Any other result shows the dialog with the returned entity. gradeParams,
     * pageType and gradeId must be set before this runs.
     */
    private fun onSavedGradeLoaded(activity: LearningGradeNewActivity, saved: GradeDetailEntity?) {
        saved?.let {
            if ("ok" == it.result) {
                if ("formal" == activity.gradeParams!!.exam_type) {
                    activity.step = "STEP_SECOND"
                    activity.applyStateForType(activity.pageType!!, activity.gradeId!!)
                } else {
                    activity.submitGrade()
                }
            } else {
                activity.showGradeDialog(false, it)
            }
        }
    }
}
