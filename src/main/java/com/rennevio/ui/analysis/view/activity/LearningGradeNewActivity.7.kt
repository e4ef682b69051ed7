package com.rennevio.ui.analysis.view.activity

import analysis.viewmodel.GradeViewModel
import analytics.EventTracker
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.SeekBar
import com.rennevio.R
import com.rennevio.databinding.LearnGradeActivityBinding
import com.rennevio.ui.analysis.entity.GradeDetailEntity
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.base.BaseActivity
import com.rennevio.utils.DensityUtils
import com.rennevio.weight.pupwindow.CircleSendPicPopwindow

/**
 * Screen for creating, editing or viewing a grade record. The page type picks the mode, and in
 * create and edit modes the step picks which part of the form is shown.
 */
class LearningGradeNewActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener {


    /**
     * The page type and step constants are compared by value in applyStateForType. Any other
     * string matches no branch and leaves the views unchanged.
     */
    companion object {
        private val TYPE_CREAT = "TYPE_CREAT"
        private val TYPE_EDIT = "TYPE_EDIT"
        private val TYPE_DETAIL = "TYPE_DETAIL"

        private val STEP_FIRST = "STEP_FIRST"
        private val STEP_SECOND = "STEP_SECOND"
    }

    private var picUrl: String? = null
    private lateinit var viewModel: GradeViewModel
    private lateinit var dataBinding: LearnGradeActivityBinding

    private var sendPicPopup: CircleSendPicPopwindow? = null
    private var gradeDetail: GradeDetailEntity? = null
    private var gradeParams: GradeParams? = null
    private var grades: GradeDetailEntity.Grades? = null
    /**
     * This must be set before applyStateForType runs for create or edit, or reading it throws.
     * Detail mode never reads it.
     */
    private lateinit var step: String
    private var allowFullScore = false
    private var canOpenAnalysis = false

    // Sets up the views for the page type (create, edit or detail) and the current step.
    private fun applyStateForType(pageType: String, gradeIdArg: Long) {
        // There is no else branch, so an unrecognised page type changes nothing.
        when (pageType) {
            TYPE_EDIT -> {
                dataBinding.cardFirst.visibility = View.GONE
                when (step) {
                    STEP_FIRST -> {
                        dataBinding.layoutRow3.visibility = View.VISIBLE
                        dataBinding.layoutRow9.visibility = View.GONE

                        rightText.text = context.getString(R.string.tv_record_grade)

                        dataBinding.rootLayout.visibility = View.GONE
                        titleText.visibility = View.VISIBLE
                        imageView.visibility = View.GONE
                        dataBinding.layoutFooter.visibility = View.GONE

                        // In edit mode the title text becomes a red delete label. Detail mode
                        // turns it into a black edit label.
                        titleText.text = context.getString(R.string.tv_delete)
                        titleText.setTextColor(resources.getColor(R.color.color_red_1))

                        dataBinding.layoutRow1.visibility = View.VISIBLE
                        dataBinding.layoutRow2.visibility = View.GONE

                        dataBinding.cardSecond.visibility = View.GONE
                        // A null or empty picUrl shows the upload card instead of the image.
                        if (TextUtils.isEmpty(picUrl)) {
                            dataBinding.imageIcon.visibility = View.GONE
                            dataBinding.cardThird.visibility = View.VISIBLE
                        } else {
                            dataBinding.cardThird.visibility = View.GONE
                            dataBinding.imageIcon.visibility = View.VISIBLE
                        }

                        dataBinding.submitButton.visibility = View.VISIBLE

                        // A new popup is created every time the first step is applied, replacing
                        // the previous one.
                        sendPicPopup = CircleSendPicPopwindow(context)

                        // Each time the first step of edit is shown, the params are rebuilt from
                        // the loaded grades. Any unsaved changes in gradeParams are discarded.
                        gradeParams = GradeParams.gradeToParamsV2(grades)

                        //设置单科成绩添加的文字
                        dataBinding.radioOption2.text = context.getString(R.string.tv_input_single_grade)
                        dataBinding.radioOption8.text = context.getString(R.string.tv_input_single_present)
                        dataBinding.textLabel30.visibility = View.VISIBLE
                        // This branch only ever shows textLabel14. If allowFullScore is false, the
                        // label keeps whatever visibility it already had.
                        if (allowFullScore)
                            dataBinding.textLabel14.visibility = View.VISIBLE

                        showRadioButton(dataBinding.rbFormat)
                        showRadioButton(dataBinding.rbMockA)
                        showRadioButton(dataBinding.rbMockB)
                        showRadioButton(dataBinding.rbMockC)
                        showRadioButton(dataBinding.rbMockD)
                        showRadioButton(dataBinding.rbMockE)

                        enableSeekBarDrag(dataBinding.sbFir)
                        enableSeekBarDrag(dataBinding.sbSec)
                        enableSeekBarDrag(dataBinding.sbThr)
                        enableSeekBarDrag(dataBinding.sbFou)
                        enableSeekBarDrag(dataBinding.sbFiv)
                        enableSeekBarDrag(dataBinding.sbSix)
                        enableSeekBarDrag(dataBinding.sbSev)
                        enableSeekBarDrag(dataBinding.sbEig)

                        enableEditText(dataBinding.etFir)
                        enableEditText(dataBinding.etSec)
                        enableEditText(dataBinding.etThr)
                        enableEditText(dataBinding.etFou)
                        enableEditText(dataBinding.etFiv)
                        enableEditText(dataBinding.etSix)
                        enableEditText(dataBinding.etSev)
                        enableEditText(dataBinding.etEig)

                        // Edit mode passes allowFullScore, while the create second step always
                        // passes true.
                        updateGradeViews(allowFullScore)
                    }
                    STEP_SECOND -> {
                        // Scroll to the top first, so the newly shown section is not opened
                        // partway down the page.
                        dataBinding.scrollerContent.scrollTo(0, 0)
                        // The cast requires layoutRow9's parent to be a LinearLayout. Assigning
                        // the params back is what applies the new margin. The second steps use a
                        // 0dp top margin, and detail mode uses 28dp.
                        val params = dataBinding.layoutRow9.layoutParams as LinearLayout.LayoutParams
                        params.topMargin = DensityUtils.dp2px(context, 0F)
                        dataBinding.layoutRow9.layoutParams = params

                        titleText.visibility = View.GONE
                        dataBinding.layoutFooter.visibility = View.GONE
                        dataBinding.layoutRow3.visibility = View.GONE
                        dataBinding.layoutRow9.visibility = View.VISIBLE
                    }
                }
            }
            TYPE_CREAT -> {

                when (step) {
                    STEP_FIRST -> {
                        dataBinding.layoutRow3.visibility = View.VISIBLE
                        dataBinding.layoutRow9.visibility = View.GONE

                        rightText.text = context.getString(R.string.tv_record_grade)

                        dataBinding.rootLayout.visibility = View.GONE
                        titleText.visibility = View.GONE
                        dataBinding.layoutFooter.visibility = View.GONE

                        dataBinding.layoutRow1.visibility = View.VISIBLE
                        dataBinding.layoutRow2.visibility = View.GONE

                        dataBinding.cardSecond.visibility = View.VISIBLE
                        dataBinding.imageIcon.visibility = View.GONE

                        dataBinding.rbFormat.isChecked = true
                        dataBinding.cardFirst.visibility = View.VISIBLE
                        dataBinding.imageBadge.setImageResource(
                            if (isEnglish)
                                R.mipmap.im_web_plugin_in_en
                            else
                                R.mipmap.im_web_plugin_in_cn
                        )

                        dataBinding.submitButton.visibility = View.VISIBLE

                        //设置单科成绩添加的文字
                        dataBinding.radioOption2.text = context.getString(R.string.tv_input_single_grade)
                        dataBinding.radioOption8.text = context.getString(R.string.tv_input_single_present)

                        dataBinding.textLabel30.visibility = View.VISIBLE
                        dataBinding.textLabel14.visibility = View.VISIBLE

                        dataBinding.rbFormat.setTextColor(resources.getColor(R.color.color_white_nodark))

                        // In create mode, existing params are kept when this step is shown again,
                        // so a score report picture that was already chosen stays visible. Only a
                        // first visit starts new params with exam_type "formal", which matches
                        // rbFormat being checked above.
                        if (gradeParams == null) {
                            gradeParams = GradeParams()
                            gradeParams!!.exam_type = "formal"
                        } else {
                            if (!TextUtils.isEmpty(gradeParams!!.score_report_url)) {
                                dataBinding.imageIcon.visibility = View.VISIBLE
                                dataBinding.cardSecond.visibility = View.GONE
                            }
                        }

                        sendPicPopup = CircleSendPicPopwindow(context)
                    }
                    STEP_SECOND -> {
                        dataBinding.scrollerContent.scrollTo(0, 0)
                        val params = dataBinding.layoutRow9.layoutParams as LinearLayout.LayoutParams
                        params.topMargin = DensityUtils.dp2px(context, 0F)
                        dataBinding.layoutRow9.layoutParams = params

                        dataBinding.layoutRow3.visibility = View.GONE
                        dataBinding.layoutRow9.visibility = View.VISIBLE
                        dataBinding.cardFirst.visibility = View.GONE

                        updateGradeViews(true)
                    }
                }
            }
            TYPE_DETAIL -> {
                dataBinding.cardFirst.visibility = View.GONE
                dataBinding.scrollerContent.scrollTo(0, 0)
                val params = dataBinding.layoutRow9.layoutParams as LinearLayout.LayoutParams
                params.topMargin = DensityUtils.dp2px(context, 28F)
                dataBinding.layoutRow9.layoutParams = params
                dataBinding.layoutRow3.visibility = View.VISIBLE
                rightText.text = context.getString(R.string.tv_grade_history)

                dataBinding.rootLayout.visibility = View.VISIBLE
                titleText.visibility = View.GONE
                imageView.setImageResource(R.drawable.ic_grade_share_black)
                dataBinding.layoutFooter.visibility = View.VISIBLE
                val info = userInfo
                // This label is shown only in the non-English UI, when user info exists but has no
                // student profile.
                if (!isEnglish && info != null && info.student_profile == null)
                    dataBinding.textLabel28.visibility = View.VISIBLE
                else
                    dataBinding.textLabel28.visibility = View.GONE

                dataBinding.layoutRow1.visibility = View.GONE
                dataBinding.layoutRow2.visibility = View.VISIBLE

                dataBinding.cardSecond.visibility = View.GONE
                dataBinding.imageIcon.visibility = View.VISIBLE

                titleText.setTextColor(resources.getColor(R.color.color_black))
                titleText.text = context.getString(R.string.tv_edit)
                dataBinding.submitButton.visibility = View.GONE

                //设置单科成绩添加的文字
                dataBinding.radioOption2.text = context.getString(R.string.tv_show_single_grade)
                dataBinding.radioOption8.text = context.getString(R.string.tv_show_single_present)
                dataBinding.textLabel30.visibility = View.GONE
                dataBinding.textLabel14.visibility = View.GONE

                // Detail mode is read-only, so every slider and input field is locked.
                disableSeekBarDrag(dataBinding.sbFir)
                disableSeekBarDrag(dataBinding.sbSec)
                disableSeekBarDrag(dataBinding.sbThr)
                disableSeekBarDrag(dataBinding.sbFou)
                disableSeekBarDrag(dataBinding.sbFiv)
                disableSeekBarDrag(dataBinding.sbSix)
                disableSeekBarDrag(dataBinding.sbSev)
                disableSeekBarDrag(dataBinding.sbEig)

                disableEditText(dataBinding.etFir)
                disableEditText(dataBinding.etSec)
                disableEditText(dataBinding.etThr)
                disableEditText(dataBinding.etFou)
                disableEditText(dataBinding.etFiv)
                disableEditText(dataBinding.etSix)
                disableEditText(dataBinding.etSev)
                disableEditText(dataBinding.etEig)

                // Data already in gradeDetail is shown directly. Otherwise the record is fetched
                // by gradeIdArg, which is used only on this path.
                if (gradeDetail != null) {
                    showGradeDetail(gradeDetail!!)
                } else {
                    // The tracked event id depends on the UI language.
                    if(isEnglish){
                        EventTracker.trackEvent(context, "1002248")
                    }else{
                        EventTracker.trackEvent(context, "1002247")
                    }
                    viewModel.loadGradeDetail(gradeIdArg)
                }
            }
        }
    }

}
