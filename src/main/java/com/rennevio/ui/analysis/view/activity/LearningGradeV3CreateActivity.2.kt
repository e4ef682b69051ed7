package com.rennevio.ui.analysis.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.SeekBar
import com.rennevio.R
import com.rennevio.databinding.LearningGradeV3CreateAcBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.analysis.entity.GradeDetailEntity
import com.rennevio.ui.analysis.entity.GradeEvent
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.base.BaseActivity
import com.rennevio.utils.ImageManager
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.ChoiceTestTypePopupWindow
import com.rennevio.weight.pupwindow.CircleSendPicPopwindow
import com.branelix.rxbus.RxBus
import com.branelix.util.date.DateUtils
import analysis.viewmodel.GradeViewModel
import app.view.RefreshView

class LearningGradeV3CreateActivity : BaseActivity(), RefreshView,
    CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener,
    View.OnFocusChangeListener {
    private var binding: LearningGradeV3CreateAcBinding? = null
    private lateinit var deleteDialog: ToastDialogV2
    private lateinit var confirmDialog: ToastDialogV2
    private var grades: GradeDetailEntity.Grades? = null

    private var presenter2: GradeViewModel? = null
    private var sendPicPopwindow: CircleSendPicPopwindow? = null
    private var lastClickTime: Long = 0
    private var awsS3Utils: AWSS3Utils? = null
    private var toastDialog: ToastDialogV3? = null

    private var isSaving = false
    private var currentText: String? = null
    private var picUrl: String? = null
    private var isFirstLoad = true

    private var choiceTestTypeWindow: ChoiceTestTypePopupWindow? = null

    private var pageType: String = "TYPE_CREAT"
    private var step: String = "STEP_FIRST"

    private fun bindGradeDetail(entity: GradeDetailEntity?) {

        // A null entity or a null score_report leaves every field and view as it was.
        if (entity != null && entity.score_report != null) {
            grades = entity.score_report

            // With no report image, the bottom card is shown and the image view is hidden; with
            // one, the reverse.
            if (TextUtils.isEmpty(grades?.score_report_url)) {
                binding?.cardBottom?.visibility = View.VISIBLE
                binding?.iconImage?.visibility = View.GONE
            } else {
                binding?.cardBottom?.visibility = View.GONE
                binding?.iconImage?.visibility = View.VISIBLE
                ImageManager.loadImageDetail(
                    context,
                    grades?.score_report_url,
                    binding?.iconImage,
                    R.mipmap.ape_logo
                )
            }

            // exam_date_at is in seconds and DateUtils takes milliseconds, e.g. 86,400 becomes
            // 86,400,000. The !! throws if the loaded report has no exam date.
            binding?.labelOne?.text = DateUtils.timeStampToDateStr(
                grades?.exam_date_at!!.times(1000L),
                DateUtils.FORMAT_LONG_YYYY_MM__DD
            )

            binding?.totalScore?.text = grades?.total_score.toString()
            binding?.valueOne?.text = grades?.listening_score.toString()
            binding?.readingScore?.text = grades?.reading_score.toString()
            binding?.speakingScore?.text = grades?.speaking_score.toString()
            binding?.writingScore?.text = grades?.writing_score.toString()
            // cardTop starts hidden for every type, and only the "formal" branch below shows it
            // again.
            binding?.cardTop?.visibility = View.GONE
            // Holds the loaded report URL, which is null or empty when the report has no image.
            picUrl = grades?.score_report_url
            // Each known type checks two options. An unknown or null exam_type checks none but
            // still applies the page-type UI.
            when (grades?.exam_type) {
                "version_1" -> {
                    selectRadioButton(binding?.optionTwelve)
                    selectRadioButton(binding?.optionTwo)
                }

                "version_2" -> {
                    selectRadioButton(binding?.optionThirteen)
                    selectRadioButton(binding?.optionTwo)
                }

                "version_3" -> {
                    selectRadioButton(binding?.optionFourteen)
                    selectRadioButton(binding?.optionTwo)
                }

                "mock_a" -> {
                    selectRadioButton(binding?.optionTwo)
                    selectRadioButton(binding?.optionThree)
                }

                "mock_b" -> {
                    selectRadioButton(binding?.optionFour)
                    selectRadioButton(binding?.optionTwo)
                }

                "mock_c" -> {
                    selectRadioButton(binding?.optionFive)
                    selectRadioButton(binding?.optionTwo)
                }

                "mock_d" -> {
                    selectRadioButton(binding?.optionSix)
                    selectRadioButton(binding?.optionTwo)
                }

                "mock_e" -> {
                    selectRadioButton(binding?.optionSeven)
                    selectRadioButton(binding?.optionTwo)
                }

                "formal" -> {
                    binding?.cardTop?.visibility = View.VISIBLE
                    binding?.groupRowNine?.visibility = View.VISIBLE
                    if ("pte_core" == grades?.formal_exam_type) {
                        selectRadioButton(binding?.optionTen)
                    } else {
                        // Any formal_exam_type other than "pte_core", null included, is written
                        // back into grades as "pte_a" to match the option checked here.
                        grades?.formal_exam_type = "pte_a"
                        selectRadioButton(binding?.optionNine)
                    }
                    selectRadioButton(binding?.optionEleven)
                }
            }
            // Runs after the radio selections so the page-type layout is applied to the
            // already-filled form.
            setUiForType(pageType)
        }
    }

    private var gradeParams: GradeParams? = null

    private fun setupListeners() {

        // One shared callback handles every option, seek bar and edit field, so the handlers must
        // tell the views apart.
        binding?.optionEleven?.setOnCheckedChangeListener(this)
        binding?.optionTwo?.setOnCheckedChangeListener(this)
        binding?.optionNine?.setOnCheckedChangeListener(this)
        binding?.optionTen?.setOnCheckedChangeListener(this)
        binding?.optionThree?.setOnCheckedChangeListener(this)
        binding?.optionFour?.setOnCheckedChangeListener(this)
        binding?.optionFive?.setOnCheckedChangeListener(this)
        binding?.optionSix?.setOnCheckedChangeListener(this)
        binding?.optionSeven?.setOnCheckedChangeListener(this)
        binding?.optionTwelve?.setOnCheckedChangeListener(this)
        binding?.optionThirteen?.setOnCheckedChangeListener(this)
        binding?.optionFourteen?.setOnCheckedChangeListener(this)
        binding?.optionOne?.setOnCheckedChangeListener(this)
        binding?.optionEight?.setOnCheckedChangeListener(this)
        binding?.seekBarTwo?.setOnSeekBarChangeListener(this)
        binding?.seekBarFive?.setOnSeekBarChangeListener(this)
        binding?.seekBarEight?.setOnSeekBarChangeListener(this)
        binding?.seekBarFour?.setOnSeekBarChangeListener(this)
        binding?.seekBarThree?.setOnSeekBarChangeListener(this)
        binding?.seekBarSeven?.setOnSeekBarChangeListener(this)
        binding?.seekBarSix?.setOnSeekBarChangeListener(this)
        binding?.seekBarOne?.setOnSeekBarChangeListener(this)
        binding?.nameEdit?.onFocusChangeListener = this
        binding?.remarkEdit?.onFocusChangeListener = this
        binding?.extraEdit?.onFocusChangeListener = this
        binding?.scoreEdit?.onFocusChangeListener = this
        binding?.gradeEdit?.onFocusChangeListener = this
        binding?.countEdit?.onFocusChangeListener = this
        binding?.timeEdit?.onFocusChangeListener = this
        binding?.titleEdit?.onFocusChangeListener = this

        // Observers bound to this activity's lifecycle are delivered only while it is started and
        // removed on destroy.
        presenter2?.historyId?.observe(
            this
        ) { gradeId ->
            sendPicPopwindow?.dismiss()
            // Only -1 skips navigation; a null id still posts the event and opens the detail page.
            if (gradeId == null || gradeId != -1L) {
                // 创建成功，直接跳
                RxBus.getDefault().post(GradeEvent())
                // A fresh Bundle for each emission keeps keys from an earlier result out of this
                // navigation.
                savedBundle = Bundle()
                val examDate: Long =
                    DateUtils.dateStrToTimestamp((gradeParams?.exam_date.toString() + " 00:00:00"))
                val cutoffTimestamp = DateUtils.dateStrToTimestamp("2025-08-07 00:00:00")
                savedBundle.putSerializable("GRADE_ID", gradeId)
                savedBundle.putSerializable("PAGE_TYPE", "TYPE_DETAIL")
                if ("formal" == gradeParams?.exam_type) {
                    // PTE Core results and formal results dated from the cutoff on open the auto-named page
                    if ("pte_core" == gradeParams?.formal_exam_type || examDate >= cutoffTimestamp) {
                        savedBundle.putSerializable("AUTO_NAME", 0)
                        AppNavigator.openGradeDetailAutoName(context, savedBundle)
                    } else {
                        AppNavigator.openGradeDetail(context, savedBundle)
                    }
                } else {
                    AppNavigator.openGradeDetail(context, savedBundle)
                }

                // Finishing here means Back from the detail page does not return to the filled-in
                // create form.
                appManager.finishActivity(this@LearningGradeV3CreateActivity)
            }
        }
        presenter2?.getUpdateSuccess()?.observe(
            this
        ) { aBoolean ->
            onSaveSuccess(this, aBoolean)
        }
        presenter2?.deleteSuccess?.observe(
            this
        ) { aBoolean ->
            onDeleteSuccess(this, aBoolean)
        }
        presenter2?.getGradeDetail()?.observe(
            this
        ) { entity ->
            onDetailLoaded(this, entity)
        }
        presenter2?.getSavedGrade()?.observe(
            this
        ) { entity ->
            onGradeSubmitted(this, entity)
        }
    }
}
