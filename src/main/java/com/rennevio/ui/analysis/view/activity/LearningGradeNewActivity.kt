package com.rennevio.ui.analysis.view.activity

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.rennevio.R
import com.rennevio.databinding.LearnGradeActivityBinding
import com.rennevio.ui.analysis.entity.GradeDetailEntity
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.base.BaseActivity
import com.rennevio.utils.WebUtils
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.listener.SoftKeyBoardListener
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.CircleSendPicPopwindow
import com.rennevio.weight.pupwindow.GradeSharePopupWindow
import com.rennevio.weight.pupwindow.OneLinePopupWindow
import com.rennevio.weight.pupwindow.ScoreSelectPupWindow
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.date.DateTimePickerUtil
import com.branelix.util.date.DateUtils
import analysis.viewmodel.GradeViewModel
import rx.o_2

class LearningGradeNewActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener {
    private lateinit var deleteDialog: ToastDialogV2
    private lateinit var permissionDialog: ToastDialogV2
    private var step = "STEP_FIRST"
    private var focusedViewId = 0
    private lateinit var dataBinding: LearnGradeActivityBinding
    private lateinit var viewModel: GradeViewModel
    private var awsS3Utils: AWSS3Utils? = null
    private var ossUtils: AliyuOssUtils? = null
    private var toastDialog: ToastDialogV3? = null
    private var softKeyBoardListener: SoftKeyBoardListener? = null
    private var scoreSelectPopup: ScoreSelectPupWindow? = null
    private var oneLinePopup: OneLinePopupWindow? = null
    private var sharePopup: GradeSharePopupWindow? = null
    private var sendPicPopup: CircleSendPicPopwindow? = null
    private var pageType: String? = null
    private var picUrl: String? = null
    private var reportTitle: String? = null
    private var gradeId2: Long = 0
    private var dataLoaded = false
    private var gradeParams: GradeParams? = null
    private var gradeDetail: GradeDetailEntity? = null
    private var lastClickTime: Long = 0
    private val rootView by lazy { findViewById<View>(R.id.rootView) }
    private val lazyDelegate by lazy { findViewById<TextView>(R.id.tv_title) }
    private val binding by lazy { findViewById<TextView>(R.id.textView) }
    private val headerLayout by lazy { findViewById<RelativeLayout>(R.id.rl_left) }
    private val footerLayout by lazy { findViewById<RelativeLayout>(R.id.rl_right) }
    private val imageView by lazy { findViewById<ImageView>(R.id.iv_right) }
    private var allowFullScore = true
    private var gradeId: Long? = null
    private var grades: GradeDetailEntity.Grades? = null
    private var subscription3: o_2? = null
    private var dataLoaded2 = false
    private var canOpenAnalysis = true

    private val handler = GradeActivityHandler(this)

    private fun onScoreLinkClick(view: View?) {
        WebUtils.openSystemWeb(context, if (isEnglish) "https://www.brand-one.example/pte/plugin/score" else "https://www.brand-two.example/pte/plugin/score")
    }

    /**
     * 提交成绩
     */
    private fun onSubmitClick(view: View?) {
        // Taps less than 1000 ms after the last accepted tap are ignored. The timestamp is updated
        // only for accepted taps, so steady tapping still goes through about once a second.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        // The tap counts toward the one-second wait even when there are no params yet and nothing
        // is submitted.
        val params = gradeParams ?: return
        when (step) {
            "STEP_FIRST" -> {
                // The first step needs an uploaded report, an exam date and all five scores of at
                // least 1. Each missing part shows the same toast.
                if (TextUtils.isEmpty(params.score_report_url)) {
                    toastUtils.shortToast(context.getString(R.string.tv_please_update_grade))
                } else if (TextUtils.isEmpty(params.exam_date)) {
                    toastUtils.shortToast(context.getString(R.string.tv_please_update_grade))
                } else if (params.total_score >= 1 && params.listening_score >= 1 && params.reading_score >= 1 && params.speaking_score >= 1 && params.writing_score >= 1) {
                    viewModel.saveGrade(gradeParams!!)
                } else {
                    toastUtils.shortToast(context.getString(R.string.tv_please_update_grade))
                }
            }
            "STEP_SECOND" -> {
                // A formal exam needs every section score of at least 10 before it can be submitted
                if ("formal" == params.exam_type && !(params.multi_compre >= 10 && params.open_response >= 10 && params.reproducing >= 10 && params.single_compre >= 10 && params.extended_s >= 10 && params.short_s >= 10 && params.extended_w >= 10 && params.short_w >= 10)) {
                    // Passing true with no grade info shows the input notice rather than the
                    // earlier-report notice.
                    showGradeDialog(true, null)
                } else {
                    submitGrade()
                }
            }
        }
    }

    private fun onExamDateClick(view: View?) {
        // The date can be changed only on edit and create pages. Other page types ignore the tap.
        if (!("TYPE_EDIT" == pageType || "TYPE_CREAT" == pageType)) {
            return
        }
        // With an empty date field, the picker gets year 0, month -1 and day 0.
        var previousYear = 0
        var previousMonth = -1
        var previousDay = 0
        if (!TextUtils.isEmpty(dataBinding.tvGradeDate.text.toString())) {
            // The field must hold at least three numeric parts joined by "/". Empty parts left by
            // a trailing slash are dropped.
            val temArray = dataBinding.tvGradeDate.text.toString().split(Regex("/")).dropLastWhile { it.isEmpty() }.toTypedArray()
            previousYear = temArray[0].trim { it <= ' ' }.toInt()
            // The picker takes a zero-based month, so a month part of 3 is passed as 2.
            previousMonth = temArray[1].trim { it <= ' ' }.toInt() - 1
            previousDay = temArray[2].trim { it <= ' ' }.toInt()
        }
        DateTimePickerUtil.showDateTimeYMDPicker(context, previousYear, previousMonth, previousDay) { strDate -> applyExamDate(strDate) }
    }

    private fun applyExamDate(dateStr: String?) {
        if (!TextUtils.isEmpty(dateStr)) {
            // The picked date gets a midnight time so it parses as a full timestamp. It is then
            // shown in the long format and stored in the params in the short format.
            dataBinding.tvGradeDate.text = DateUtils.timeStampToDateStr(DateUtils.dateStrToTimestamp("$dateStr 00:00:00"), DateUtils.FORMAT_LONG_YYYY_MM__DD)
            gradeParams?.exam_date = DateUtils.timeStampToDateStr(DateUtils.dateStrToTimestamp("$dateStr 00:00:00"), DateUtils.FORMAT_SHORT)
        }
    }

    private fun onTotalScoreClick(view: View?) {
        showScorePopup()
    }

    private fun onListeningScoreClick(view: View?) {
        showScorePopup()
    }

    private fun onReadingScoreClick(view: View?) {
        showScorePopup()
    }

    private fun onSpeakingScoreClick(view: View?) {
        showScorePopup()
    }

    private fun onWritingScoreClick(view: View?) {
        showScorePopup()
    }

    /**
     * Shows either the input notice or the notice about a similar or identical earlier report.
     */
    private fun showGradeDialog(canSubmitGrade: Boolean, gradeInfo: GradeDetailEntity?) {
        val context = context
        val title = context.getString(R.string.tv_alert)
        var message: String? = null
        var mainBtnText: String?
        var secondaryBtnText: String? = null
        var bMessage: String? = null
        // The default button status applies to the input notice and the similar-report notice.
        // Only an identical report switches it.
        var btnStatus = 274
        if (canSubmitGrade) {
            message = context.getString(R.string.tv_grade_input_notice)
            mainBtnText = context.getString(R.string.tv_continue_input)
            secondaryBtnText = context.getString(R.string.tv_input_late)
        } else {
            mainBtnText = null
            // Without grade info or a score report, the dialog shows only the title, with no
            // message and no buttons.
            if (gradeInfo?.score_report != null) {
                // An exam type not listed here leaves the type blank in the history text.
                val type = when (gradeInfo.score_report.exam_type) {
                    "mock_a" -> context.getString(R.string.tv_mock_a)
                    "mock_b" -> context.getString(R.string.tv_mock_b)
                    "mock_c" -> context.getString(R.string.tv_mock_c)
                    "mock_d" -> context.getString(R.string.tv_mock_d)
                    "mock_e" -> context.getString(R.string.tv_mock_e)
                    "formal" -> context.getString(R.string.tv_format_test)
                    else -> null
                }
                if ("has_similar" == gradeInfo.result) {
                    mainBtnText = context.getString(R.string.tv_show_samilar_grade)
                    secondaryBtnText = context.getString(R.string.tv_next_step)
                    message = context.getString(R.string.tv_similar_grade)
                } else {
                    // An identical report gets no secondary button, so the only choice is to view
                    // that report.
                    if ("has_identical" == gradeInfo.result) {
                        mainBtnText = context.getString(R.string.tv_show_indentcal_grade)
                        message = context.getString(R.string.tv_identical_grade)
                        btnStatus = 273
                    }
                }
                // These arguments must stay in the order the resource string expects: exam date,
                // type, the five scores, then create date.
                bMessage = String.format(context.getString(R.string.tv_grade_same_history), gradeInfo.score_report.exam_date, type, gradeInfo.score_report.total_score, gradeInfo.score_report.listening_score, gradeInfo.score_report.reading_score, gradeInfo.score_report.speaking_score, gradeInfo.score_report.writing_score, gradeInfo.score_report.create_date)
            }
        }
        // Each call builds a new dialog and overwrites the previous reference.
        toastDialog = ToastDialogV3.Builder()
                .setContext(this)
                .setBtnStatus(btnStatus)
                .setContainsTitle(275)
                .setTitle(title)
                .setMessage(message)
                .setBMessage(bMessage)
                .setMainBtnText(mainBtnText)
                .setSecondaryBtnText(secondaryBtnText)
                .setMainClickListener(View.OnClickListener { view -> openGradeDetail(canSubmitGrade, gradeInfo, this, view) })
                .setSecondaryClickListener(View.OnClickListener { view -> handleDialogConfirm(canSubmitGrade, this@LearningGradeNewActivity, view) })
                .create()
        // The dialog is not shown while the activity is finishing or while it is already showing.
        if (!isFinishing && null != toastDialog && !toastDialog!!.isShowing) {
            toastDialog!!.show()
        }
    }

    /**
     * Checks the given option and shows its text in white.
     */
    private fun selectRadioButton(score: RadioButton) {
        score.isChecked = true
        score.setTextColor(resources.getColor(R.color.color_white_nodark))
    }
}
