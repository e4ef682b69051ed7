package com.rennevio.ui.analysis.view.activity

import analytics.EventTracker
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.rennevio.R
import com.rennevio.databinding.LearningGradeV3CreateAcBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.analysis.entity.GradeDetailEntity
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.home.presenter.ProfileUpdatePresenter
import com.rennevio.utils.ImageManager
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.listener.SoftKeyBoardListener
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.date.DateTimePickerUtil
import com.branelix.util.date.DateUtils
import com.branelix.util.glide.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.yalantis.ucrop.UCrop
import app.view.RefreshView
import analysis.viewmodel.GradeViewModel

// This file holds part of the activity for the learning grade entry screen: the view click bindings
// and handlers, the date picker, the crop and image picker flow, and the submit logic.
// Members used here that are declared in other parts:
//   private fun showGradeResultDialog(flag: Boolean, entity: GradeDetailEntity?)
//   private fun requestCameraPermission()
//   private fun showDeleteConfirmDialog(id: Long)
//   private fun setUiForType(type: String)
//   private fun openSkillProfileHelp()
//   private fun openHeadPicker()
//   private fun onEditHeadClick()
//   private fun showScorePicker()
//   private fun submitReport()
//   class UiHandler (an android.os.Handler)
//   class CropImageEngine
class LearningGradeV3CreateActivity : BaseActivity(), RefreshView,
    CompoundButton.OnCheckedChangeListener,
    SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener {

    // 学情分析相关
    private var pageType = "TYPE_CREAT"
    private var gradeId: kotlin.Long? = null
    private var gradeDetail: GradeDetailEntity? = null
    private var step: kotlin.String = "STEP_FIRST"
    private var grades: GradeDetailEntity.Grades? = null
    private var keyBoardListener: SoftKeyBoardListener? = null
    private var gradeParams: GradeParams? = null
    private var examType: kotlin.String? = null
    private var picURL: kotlin.String? = null
    private var lastEditTime: kotlin.Long = 0
    private var focusedEditId: Int = 0
    private var presenter2: GradeViewModel? = null
    private var presenter: ProfileUpdatePresenter? = null
    private var binding: LearningGradeV3CreateAcBinding? = null
    private var awsS3Utils: AWSS3Utils? = null
    private var aliyunOssUtils: AliyuOssUtils? = null
    private val handler: UiHandler = UiHandler(this)

    private fun openImagePicker() {
        // Exactly one image must be picked, and each pick goes through the crop engine.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setCropEngine { fragment: Fragment, srcUri: Uri, destinationUri: Uri,
                             dataSource: java.util.ArrayList<kotlin.String>?, requestCode: Int ->
                startCrop(fragment, srcUri, destinationUri, dataSource, requestCode)
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {}
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    // An empty result is ignored and leaves the previous picture in place.
                    if (result.size > 0) {
                        val media: LocalMedia = result[0]
                        // A cropped image uses its crop output path; otherwise the original path
                        // is kept.
                        this@LearningGradeV3CreateActivity.picURL = if (media.isCut) {
                            media.cutPath
                        } else {
                            media.path
                        }
                        // Once an image is shown, the upload card is hidden and taps go to the
                        // image view.
                        this@LearningGradeV3CreateActivity.binding?.iconImage?.visibility = View.VISIBLE
                        this@LearningGradeV3CreateActivity.binding?.cardMiddle?.visibility = View.GONE
                        // This fills the field that the first-step check on the report URL reads.
                        gradeParams?.score_report_url = picURL
                        ImageManager.loadImageDetail(
                            context,
                            picURL,
                            binding?.iconImage,
                            R.mipmap.user_default
                        )
                    }
                }
            })
    }

    private fun startCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: java.util.ArrayList<kotlin.String>?,
        requestCode: Int
    ) {
        // The source and destination URIs and the data list come straight from the picker, with
        // default crop options.
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.setImageEngine(CropImageEngine())
        uCrop.withOptions(UCrop.Options())
        uCrop.start(context, fragment, requestCode)
    }

    private fun bindClickListeners() {
        applyTopInsetListener(binding?.headerBinding?.dividerView, true)
        // The string resources hold HTML markup, so they are parsed rather than set as plain text.
        binding?.bind?.text = Html.fromHtml(
            context.getString(R.string.tv_grade_plut_title)
        )
        binding?.valueThree?.text = Html.fromHtml(
            context.getString(R.string.tv_grade_plut_content)
        )
        binding?.headerBinding?.leftRelative?.setOnClickListener { onBackClick() }
        binding?.headerBinding?.rightRelative?.setOnClickListener { onEditDateClick() }
        binding?.cardMiddle?.setOnClickListener { requestCameraPermission() }
        binding?.skillHelpView?.setOnClickListener { openSkillProfileHelp() }
        binding?.iconImage?.setOnClickListener { openHeadPicker() }
        binding?.cardBottom?.setOnClickListener { onEditHeadClick() }
        binding?.labelOne?.setOnClickListener { showDatePicker() }
        // All five score rows open the same score picker.
        binding?.groupRowSeven?.setOnClickListener { showScorePicker() }
        binding?.groupRowThree?.setOnClickListener { showScorePicker() }
        binding?.groupRowFive?.setOnClickListener { showScorePicker() }
        binding?.groupRowSix?.setOnClickListener { showScorePicker() }
        binding?.groupRowEight?.setOnClickListener { showScorePicker() }
        binding?.confirmButton?.setOnClickListener { onSubmitClick() }
        binding?.cardTop?.setOnClickListener { onHistoryClick() }
    }

    private fun showDatePicker() {
        // The date can only be changed in the edit or create page types.
        if (pageType == "TYPE_EDIT" || pageType == "TYPE_CREAT") {
            var defaultYear = 0
            var defaultMonth = -1
            var defaultDay = 0
            if (!TextUtils.isEmpty(binding?.labelOne?.text.toString())) {
                // The label holds the date as year/month/day
                val dateParts = binding?.labelOne?.text.toString().split("/".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                // Needs at least three slash-separated numeric parts, or the indexing or toInt
                // throws.
                defaultYear = dateParts[0].trim { it <= ' ' }.toInt()
                // Converts to the picker's zero-based month, so a label month of 7 becomes 6. With
                // an empty label it stays -1.
                defaultMonth = dateParts[1].trim { it <= ' ' }.toInt() - 1
                defaultDay = dateParts[2].trim { it <= ' ' }.toInt()
            }
            DateTimePickerUtil.showDateTimeYMDPicker(context, defaultYear, defaultMonth, defaultDay
            ) { s ->
                if (!TextUtils.isEmpty(s)) {
                    // The picked string gets a midnight time so it can be parsed as a full
                    // timestamp. The label uses the long display format.
                    binding?.labelOne?.text = DateUtils.timeStampToDateStr(
                        DateUtils.dateStrToTimestamp("$s 00:00:00"),
                        DateUtils.FORMAT_LONG_YYYY_MM__DD
                    )
                    // The same instant goes into the params in the short format, so the label and
                    // the submitted date stay in step.
                    gradeParams?.exam_date = DateUtils.timeStampToDateStr(
                        DateUtils.dateStrToTimestamp("$s 00:00:00"),
                        DateUtils.FORMAT_SHORT
                    )
                }
            }
        }
    }

    private fun onBackClick() {
        // Any other page type makes back do nothing.
        when (pageType) {
            "TYPE_EDIT" -> {
                // In the second step, back returns to the first step with the same page type
                // instead of closing.
                if (step == "STEP_SECOND") {
                    step = "STEP_FIRST"
                    pageType = "TYPE_EDIT"
                    setUiForType("TYPE_EDIT")
                } else {
                    appManager.finishActivity(this)
                }
            }
            "TYPE_CREAT" -> {
                if (step == "STEP_SECOND") {
                    step = "STEP_FIRST"
                    pageType = "TYPE_CREAT"
                    setUiForType("TYPE_CREAT")
                } else {
                    appManager.finishActivity(this)
                }
            }
        }
    }

    private var lastClickTime: kotlin.Long = 0
    private fun onSubmitClick() {
        // Clicks less than 1000 ms after the last accepted one are ignored. The time is stored
        // before the null check, so a click with no params still starts a new window.
        if (System.currentTimeMillis() - lastClickTime >= 1000) {
            lastClickTime = System.currentTimeMillis()
            // Without params neither step can validate, so the click does nothing more.
            if (gradeParams == null) return
            if (step == "STEP_FIRST") {
                when {
                    gradeParams?.exam_type == null ->
                        toastUtils.shortToast(context.getString(R.string.tv_grade_plz_choice_mock_type))
                    // The URL is set only by the image picker, so this check forces an uploaded
                    // report image first.
                    TextUtils.isEmpty(gradeParams!!.score_report_url) ->
                        toastUtils.shortToast(context.getString(R.string.tv_please_update_grade))
                    TextUtils.isEmpty(gradeParams!!.exam_date) ->
                        toastUtils.shortToast(context.getString(R.string.tv_please_update_grade))
                    // Every score, total and each of the four skills, must be at least 1 before
                    // saving.
                    gradeParams!!.total_score < 1 ||
                    gradeParams!!.listening_score < 1 ||
                    gradeParams!!.reading_score < 1 ||
                    gradeParams!!.speaking_score < 1 ||
                    gradeParams!!.writing_score < 1 ->
                        toastUtils.shortToast(context.getString(R.string.tv_please_update_grade))
                    else -> presenter2?.saveGrade(gradeParams!!)
                }
                // The first step only saves the grade and never calls submitReport.
                return
            } else if (step == "STEP_SECOND") {
                if ("formal" == gradeParams?.exam_type) {
                    // Only formal exams check sub-scores. If any of the eight is below 10, the
                    // result dialog opens with true and the report is not submitted.
                    if (gradeParams!!.multi_compre < 10 || gradeParams!!.open_response < 10 ||
                        gradeParams!!.reproducing < 10 || gradeParams!!.single_compre < 10 ||
                        gradeParams!!.extended_s < 10 || gradeParams!!.short_s < 10 ||
                        gradeParams!!.extended_w < 10 || gradeParams!!.short_w < 10) {
                        showGradeResultDialog(true, null)
                        return
                    }
                }
                submitReport()
            }
        }
    }

    private fun onHistoryClick() {
        val paramsEvent = HashMap<kotlin.String, kotlin.String>()
        paramsEvent["page"] = "history"
        EventTracker.trackEvent(
            context, if (isEnglish) "1002458" else "1002457", paramsEvent
        )
        // The plugin activity is closed before Main opens, so it is not left on the back stack.
        appManager?.finishActivity(LearningGradePluginActivity::class.java)
        AppNavigator.openMain(context)
    }

    private fun onEditDateClick() {
        // Delete is offered only when editing. gradeId must be set in that mode, or the !! throws.
        if (pageType == "TYPE_EDIT") {
            showDeleteConfirmDialog(gradeId!!)
        }
    }
}
