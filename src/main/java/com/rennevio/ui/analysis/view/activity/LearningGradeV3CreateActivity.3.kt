package com.rennevio.ui.analysis.view.activity

import analysis.viewmodel.GradeViewModel
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.SeekBar
import app.view.RefreshView
import com.rennevio.R
import com.rennevio.databinding.LearningGradeV3CreateAcBinding
import com.rennevio.ui.analysis.entity.GradeDeleteEvent
import com.rennevio.ui.analysis.entity.GradeDetailEntity
import com.rennevio.ui.analysis.entity.GradeEvent
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.utils.DensityUtils
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.CircleSendPicPopwindow
import com.branelix.rxbus.RxBus
import com.branelix.util.date.DateUtils

class LearningGradeV3CreateActivity : BaseActivity(), RefreshView,
    CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener,
    View.OnFocusChangeListener {
    private var gradeParams: GradeParams? = null
    private var grades: GradeDetailEntity.Grades? = null
    private var gradeId: Long? = null
    private var formalExamType: String? = null
    private var step: String = "STEP_FIRST"
    private var isSaving = false
    private var allowFullScore = true
    private val handler: WeakActivityHandler = WeakActivityHandler(this)
    private var binding: LearningGradeV3CreateAcBinding? = null
    private var viewModel: GradeViewModel? = null
    private var gradeDetail: GradeDetailEntity? = null
    private var pageType: String = "TYPE_CREAT"
    private var sendPicPopwindow: CircleSendPicPopwindow? = null
    private var picUrl: String? = null
    private var toastDialog: ToastDialogV3? = null
    /**
     * Runs after a save attempt. The picture popup is dismissed whatever the outcome, but
     * navigation happens only when b1 is true. Other screens then get a GradeEvent, and this
     * screen opens the grade detail and finishes itself.
     */
    private fun onSaveSuccess(activity: LearningGradeV3CreateActivity, b1: Boolean) {
        val popwindow = activity.sendPicPopwindow
        popwindow?.dismiss()
        if (b1) {
            RxBus.getDefault().post(GradeEvent())
            val bundle = Bundle()
            val params = activity.gradeParams
            val s: String? = null
            // The exam date gets a midnight time so it compares with the cut-off at day level. The
            // earlier date opens the plain detail page.
            val dateStrToTimestamp =
                DateUtils.dateStrToTimestamp(params?.getExam_date() + " 00:00:00")
            val dateStrToTimestamp1 = DateUtils.dateStrToTimestamp("2025-08-07 00:00:00")
            bundle.putSerializable("GRADE_ID", activity.gradeId)
            bundle.putSerializable("PAGE_TYPE", "TYPE_DETAIL")
            // Closes any open new-grade and detail screens so the detail page opened below is the
            // only one on the stack.
            activity.appManager?.finishActivity(LearningGradeNewActivity::class.java)
            activity.appManager?.finishActivity(LearningGradeV3DetailActivity::class.java)
            val params1 = activity.gradeParams
            if ("formal" == params1?.getExam_type()) {
                val params2 = activity.gradeParams
                // s is always null, so a missing params2 compares as null. That never matches
                // "pte_core" and falls through to the date check.
                if ("pte_core" == (if (params2 != null) params2.getFormal_exam_type() else s)) {
                    bundle.putSerializable("AUTO_NAME", 1)
                    AppNavigator.openAutoNamedGradeDetail(activity.context, bundle)
                } else {
                    // Formal exams taken before the cut-off date open the plain detail page
                    if (dateStrToTimestamp >= dateStrToTimestamp1) {
                        bundle.putSerializable("AUTO_NAME", 1)
                        AppNavigator.openAutoNamedGradeDetail(activity.context, bundle)
                    } else {
                        AppNavigator.openGradeDetail(activity.context, bundle)
                    }
                }
            } else {
                AppNavigator.openGradeDetail(activity.context, bundle)
            }
            activity.appManager.finishActivity(activity)
        }
    }

    /**
     * On success, a GradeEvent is always posted. GradeDeleteEvent is posted only when a grade id
     * is known, so listeners never get a delete event without an id.
     */
    private fun onDeleteSuccess(activity: LearningGradeV3CreateActivity, b1: Boolean) {
        if (b1) {
            RxBus.getDefault().post(GradeEvent())
            val gradeId = activity.gradeId
            if (gradeId != null) {
                val bus = RxBus.getDefault()
                bus.post(GradeDeleteEvent(gradeId))
            }
            activity.appManager.finishActivity(activity)
        }
    }

    /**
     * A null entity is ignored and the previously loaded detail is kept.
     */
    private fun onDetailLoaded(activity: LearningGradeV3CreateActivity, entity: GradeDetailEntity?) {
        if (entity != null) {
            activity.gradeDetail = entity
            activity.bindGradeDetail(entity)
        }
    }

    /**
     * Formal exams move to the second step before the report is submitted, while other exam types
     * submit straight away. Any result other than "ok" shows the failure dialog and leaves the
     * step unchanged.
     */
    private fun onGradeSubmitted(
        activity: LearningGradeV3CreateActivity,
        entity: GradeDetailEntity?
    ) {
        if (entity != null) {
            if ("ok" == entity.getResult()) {
                val params = activity.gradeParams
                if ("formal" == params?.getExam_type()) {
                    // step must be set before setUiForType runs, because that method picks its
                    // layout from step.
                    activity.step = "STEP_SECOND"
                    activity.setUiForType(activity.pageType)
                } else {
                    activity.submitReport()
                }
            } else {
                activity.showGradeResultDialog(false, entity)
            }
        }
    }

    /**
     * Sets view state for each page type and step pair. An unknown type or step leaves the views
     * as they are.
     */
    private fun setUiForType(type: String) {
        if ("TYPE_CREAT" == type) {
            if (step == "STEP_FIRST") {
                binding?.groupRowTwo?.visibility = View.VISIBLE
                binding?.groupRowNine?.visibility = View.GONE
                binding?.headerBinding?.actionText?.text = context.getString(R.string.tv_record_grade)
                binding?.headerBinding?.subtitleText?.visibility = View.GONE
                binding?.footerLayout?.visibility = View.GONE
                binding?.groupRowOne?.visibility = View.VISIBLE
                binding?.cardMiddle?.visibility = View.VISIBLE
                binding?.iconImage?.visibility = View.GONE
                binding?.optionEleven?.isChecked = true
                if (formalExamType == null) {
                    // Exam type not known yet; the handler sets up the params shortly after
                    handler.sendEmptyMessageDelayed(25, 20)
                } else if ("pte_a" == formalExamType) {
                    binding?.optionNine?.isChecked = true
                    binding?.optionNine?.setTextColor(resources.getColor(R.color.color_white_nodark))
                } else{
                    binding?.optionTen?.isChecked = true
                    binding?.optionTen?.setTextColor(resources.getColor(R.color.color_white_nodark))
                }
                binding?.cardTop?.visibility = View.VISIBLE
                binding?.confirmButton?.visibility = View.VISIBLE
                binding?.optionOne?.text = context.getString(R.string.tv_input_single_grade)
                binding?.optionEight?.text = context.getString(R.string.tv_input_single_present)
                binding?.valueOne?.visibility = View.VISIBLE
                binding?.valueTwo?.visibility = View.VISIBLE
                binding?.optionEleven?.setTextColor(resources.getColor(R.color.color_white_nodark))
                // A fresh create page starts its params as a formal exam. The formal exam type is
                // copied as it stands and can still be null while the delayed message is pending.
                if (gradeParams == null) {
                    gradeParams = GradeParams().apply {
                        setExam_type("formal")
                    }
                    gradeParams?.setFormal_exam_type(formalExamType)
                } else {
                    // An existing score report URL shows its image in place of the upload card.
                    if (!TextUtils.isEmpty(gradeParams?.getScore_report_url())) {
                        binding?.iconImage?.visibility = View.VISIBLE
                        binding?.cardMiddle?.visibility = View.GONE
                    }
                }
                // A new popup is created each time the first step is shown.
                sendPicPopwindow = CircleSendPicPopwindow(context)
            } else if (step == "STEP_SECOND") {
                binding?.scrollerView?.scrollTo(0, 0)
                // groupRowNine must sit in a LinearLayout; the cast fails with any other layout
                // params or a missing binding.
                var parames: LinearLayout.LayoutParams =
                    binding?.groupRowNine?.layoutParams as LinearLayout.LayoutParams
                parames.topMargin = DensityUtils.dp2px(context, 0f)
                binding?.groupRowNine?.layoutParams = parames
                binding?.groupRowTwo?.visibility = View.GONE
                binding?.groupRowNine?.visibility = View.VISIBLE
                binding?.cardTop?.visibility = View.GONE
                refreshGradeViews(true)
            }
        } else if (type == "TYPE_EDIT") {
            if (step == "STEP_FIRST") {
                binding?.groupRowTwo?.visibility = View.VISIBLE
                binding?.groupRowNine?.visibility = View.GONE
                binding?.headerBinding?.actionText?.text = context.getString(R.string.tv_record_grade)
                binding?.headerBinding?.subtitleText?.visibility = View.VISIBLE
                binding?.headerBinding?.rightIcon?.visibility = View.GONE
                binding?.footerLayout?.visibility = View.GONE
                binding?.headerBinding?.subtitleText?.text = context.getString(R.string.tv_delete)
                binding?.headerBinding?.subtitleText?.setTextColor(resources.getColor(R.color.color_red_1))
                binding?.groupRowOne?.visibility = View.VISIBLE
                binding?.cardMiddle?.visibility = View.GONE
                // An empty picUrl shows the upload card, and a non-empty one shows the uploaded
                // image instead.
                if (TextUtils.isEmpty(picUrl)) {
                    binding?.iconImage?.visibility = View.GONE
                    binding?.cardBottom?.visibility = View.VISIBLE

                } else {
                    binding?.cardBottom?.visibility = View.GONE
                    binding?.iconImage?.visibility = View.VISIBLE

                }
                binding?.confirmButton?.visibility = View.VISIBLE
                sendPicPopwindow = CircleSendPicPopwindow(context)
                // In edit mode, params are built from the loaded grades only once, so later calls
                // keep what the user has changed.
                if (gradeParams == null) {
                    gradeParams = GradeParams.gradeToParamsV2(grades)
                }
                binding?.optionOne?.text = context.getString(R.string.tv_input_single_grade)
                binding?.optionEight?.text = context.getString(R.string.tv_input_single_present)
                binding?.valueOne?.visibility = View.VISIBLE
                // cardTop follows the current checked state of optionEleven.
                if (binding?.optionEleven?.isChecked == true) {
                    binding?.cardTop?.visibility = View.VISIBLE
                } else {
                    binding?.cardTop?.visibility = View.GONE
                }
                // valueTwo is only ever made visible here, never hidden, so it keeps whatever
                // state it had when full score is not allowed.
                if(allowFullScore){
                    binding?.valueTwo?.visibility = View.VISIBLE
                }
                refreshGradeViews(allowFullScore)
            } else if (step == "STEP_SECOND") {
                binding?.headerBinding?.actionText?.text = context.getString(R.string.tv_record_grade)
                binding?.scrollerView?.scrollTo(0, 0)
                var parames: LinearLayout.LayoutParams =
                    binding?.groupRowNine?.layoutParams as LinearLayout.LayoutParams
                parames.topMargin = DensityUtils.dp2px(context, 0f)
                binding?.groupRowNine?.layoutParams = parames
                binding?.headerBinding?.subtitleText?.visibility = View.GONE
                binding?.footerLayout?.visibility = View.GONE
                binding?.groupRowTwo?.visibility = View.GONE
                binding?.groupRowNine?.visibility = View.VISIBLE
                // In the edit second step, the grade views are refreshed only when params were
                // built just now.
                if (gradeParams == null) {
                    gradeParams = GradeParams.gradeToParamsV2(grades)
                    refreshGradeViews(allowFullScore)

                }
            }
        }
    }

}
