/*
 * Records an exam score report, edits it, or shows it read-only, depending on the PAGE_TYPE the
 * activity is started with. onCreate hands PAGE_TYPE and GRADE_ID to applyStateForType, which
 * shows and hides views for the page type and for the current step. The radio buttons, the score
 * popup, the section edit texts and the seek bars all write into the shared gradeParams.
 * Submitting goes through viewModel.saveGrade and its savedGrade result, then submitGrade.
 * submitGrade uploads a local report picture to S3 or Aliyun OSS on a background thread, and
 * GradeActivityHandler finishes the save on the main thread. The LiveData observers then switch
 * this screen to detail or open another screen, so pageType, step, gradeParams, gradeId and
 * allowFullScore are state that many methods read and change.
 */
package com.rennevio.ui.analysis.view.activity

import analysis.viewmodel.GradeViewModel
import analytics.EventTracker
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.branelix.api.ApiEndpoints
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.alyoss.AliyunListener
import com.branelix.util.date.DateTimePickerUtil
import com.branelix.util.date.DateUtils
import com.branelix.util.glide.GlideEngine
import com.branelix.util.sp.SPUtils
import com.branelix.util.ted.TedPermissionUtils
import com.branelix.util.ted.PermissionListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.rennevio.R
import com.rennevio.databinding.LearnGradeActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.analysis.entity.AccEvent
import com.rennevio.ui.analysis.entity.GradeDeleteEvent
import com.rennevio.ui.analysis.entity.GradeDetailEntity
import com.rennevio.ui.analysis.entity.GradeEvent
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.ImageManager
import com.rennevio.utils.WebUtils
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.rennevio.utils.language.AppLanguageUtils
import com.rennevio.utils.listener.SoftKeyBoardListener
import com.rennevio.weight.MySeekBar
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.CircleSendPicPopwindow
import com.rennevio.weight.pupwindow.GradeSharePopupWindow
import com.rennevio.weight.pupwindow.OneLinePopupWindow
import com.rennevio.weight.pupwindow.ScoreSelectPupWindow
import com.rennevio.weight.pupwindow.entity.SelectScore
import com.yalantis.ucrop.UCrop
import java.lang.ref.WeakReference
import rx.Subscription

/**
 * The activity is its own listener for the exam-type and score-mode radio buttons, the eight
 * section seek bars and the eight section edit texts. onCheckedChanged, onProgressChanged,
 * onStopTrackingTouch and onFocusChange therefore branch on the view id to tell the sources apart.
 */
class LearningGradeNewActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener {
    private lateinit var deleteDialog: ToastDialogV2
    private lateinit var permissionDialog: ToastDialogV2
    /**
     * Holds STEP_FIRST or STEP_SECOND. STEP_FIRST covers exam type, date, picture and overall
     * scores; STEP_SECOND covers section scores. Only formal exams set STEP_SECOND. Several
     * methods compare against string literals instead of the companion constants, so the literals
     * and constants must stay equal.
     */
    private var step = "STEP_FIRST"
    /**
     * Id of the section edit text that last gained focus, set in onFocusChange. The keyboard
     * listener uses it to refocus or clear that field. It stays 0 until a field is focused, and 0
     * matches no branch.
     */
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
    /**
     * Holds TYPE_CREAT, TYPE_EDIT or TYPE_DETAIL, read from the intent. Save results and back
     * navigation change it in place, so one activity instance can move between edit and detail
     * without being recreated.
     */
    private var pageType: String? = null
    /**
     * Holds the report picture as a local path from the picker, a URL from onActivityResult, or
     * the URL of the loaded detail. applyStateForType uses whether it is empty to choose between
     * the image and the placeholder card.
     */
    private var picUrl: String? = null
    /**
     * Holds the uploaded picture's URL, not a title. Both upload paths copy it into
     * gradeParams.score_report_url when the upload succeeds.
     */
    private var reportTitle: String? = null
    /**
     * Time in milliseconds of the last focus loss that onFocusChange handled. It drives the 500 ms
     * debounce.
     */
    private var lastFocusLossTime: Long = 0
    /**
     * Set only when a loaded detail has exam type formal. onShareClicked does nothing in detail
     * mode until it is true.
     */
    private var dataLoaded = false
    /**
     * Form state that is sent to the view model. TYPE_CREAT step one creates it with exam_type
     * formal; TYPE_EDIT step one rebuilds it from grades. Many paths dereference it with !!, so it
     * must exist before submitting.
     */
    private var gradeParams: GradeParams? = null
    /**
     * Last loaded detail. Save handlers set it to null so that the following
     * applyStateForType(TYPE_DETAIL) fetches the record again instead of showing stale data.
     */
    private var gradeDetail: GradeDetailEntity? = null
    /**
     * Time of the last accepted submit click, used by the one-second debounce in onSubmitClick.
     */
    private var lastClickTime: Long = 0
    private val rootView by lazy { findViewById<View>(R.id.rootView) }
    /**
     * lazyDelegate and titleView below both look up the same tv_title view.
     */
    private val lazyDelegate by lazy { findViewById<TextView>(R.id.tv_title) }
    private val textView by lazy { findViewById<TextView>(R.id.textView) }
    private val leftLayout by lazy { findViewById<RelativeLayout>(R.id.rl_left) }
    private val rightLayout by lazy { findViewById<RelativeLayout>(R.id.rl_right) }
    private val rightImage by lazy { findViewById<ImageView>(R.id.iv_right) }
    /**
     * True when the percentage column (rb_present) is active, false for raw scores (rb_grade). It
     * decides how 90 and 100 are clamped when scores are typed or dragged, whether textView14 is
     * shown, and which help page onSkillProfileClicked opens.
     */
    private var allowFullScore = true
    /**
     * Read from the intent with a default of -1, so it is never null after onCreate.
     * onGradeIdSaved replaces it with the id of a newly created record.
     */
    private var gradeId: Long? = null
    /**
     * The score report of the loaded detail. It is the source for the detail views and for the
     * gradeParams built in edit mode.
     */
    private var grades: GradeDetailEntity.Grades? = null
    private var gradeDeleteSubscription: Subscription? = null
    private var dataLoaded2 = false
    /**
     * Copied from the suggestion's isClickable in showGradeDetail. onGradeClicked returns early
     * while it is false.
     */
    private var canOpenAnalysis = true

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * even though the upload listeners post from the upload thread. onDestroy removes any message
     * still pending.
     */
    private val handler = GradeActivityHandler(this)

    /**
     * Set to true only by handleDialogConfirm when the input notice's secondary button submits.
     * After a successful save it makes the result handlers switch this screen to detail instead of
     * opening a new screen and finishing.
     */
    private var isDataLoaded = false
  private lateinit var dialogV2: ToastDialogV2

  /**
   * Anchor view for the share, VIP, score-selection and send-picture popups.
   */
  private val rightText by lazy { findViewById<TextView>(R.id.tv_right) }
    private var currentProgress = 0

    private val titleView: TextView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val topView: View by lazy { findViewById<View>(R.id.v_top) }

    /**
     * Opens one of two score plugin pages in the system browser; isEnglish chooses which.
     */
    private fun onScoreLinkClick(view: View?) {
        WebUtils.openSystemWeb(context, if (isEnglish) "https://www.brand-one.example/pte/plugin/score" else "https://www.brand-two.example/pte/plugin/score")
    }

    /**
     * 提交成绩
     */
    private fun onSubmitClick(view: View?) {
        // Clicks that come within 1000 ms of the last accepted click are ignored. The timestamp is
        // updated before gradeParams is checked, so a click with no params still starts a new
        // window.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        val params = gradeParams ?: return
        // STEP_FIRST validates the first page and asks the server about duplicates. STEP_SECOND
        // checks section scores and submits.
        when (step) {
            "STEP_FIRST" -> {
                // The same toast appears whether the picture is missing, the date is missing, or
                // any overall score is below 1. For example, total 65, listening 0 and the rest 60
                // reaches the last else branch.
                if (TextUtils.isEmpty(params.score_report_url)) {
                    toastUtils.shortToast(context.getString(R.string.tv_please_update_grade))
                } else if (TextUtils.isEmpty(params.exam_date)) {
                    toastUtils.shortToast(context.getString(R.string.tv_please_update_grade))
                } else if (params.total_score >= 1 && params.listening_score >= 1 && params.reading_score >= 1 && params.speaking_score >= 1 && params.writing_score >= 1) {
                    // The result arrives through savedGrade in onSavedGradeLoaded. There an "ok"
                    // result moves a formal exam to STEP_SECOND or submits a mock, and any other
                    // result opens the duplicate dialog.
                    viewModel.saveGrade(gradeParams!!)
                } else {
                    toastUtils.shortToast(context.getString(R.string.tv_please_update_grade))
                }
            }
            "STEP_SECOND" -> {
                // A formal exam needs every section score of at least 10 before it can be submitted
                if ("formal" == params.exam_type && !(params.multi_compre >= 10 && params.open_response >= 10 && params.reproducing >= 10 && params.single_compre >= 10 && params.extended_s >= 10 && params.short_s >= 10 && params.extended_w >= 10 && params.short_w >= 10)) {
                    // For example, a formal exam with open_response 9 shows the input notice. The
                    // notice's secondary button still submits, through handleDialogConfirm(true),
                    // so scores below 10 get a warning but do not block the save.
                    showGradeDialog(true, null)
                } else {
                    submitGrade()
                }
            }
        }
    }

    private fun onExamDateClick(view: View?) {
        // The date can only be changed while creating or editing; in detail mode the click does
        // nothing.
        if (!("TYPE_EDIT" == pageType || "TYPE_CREAT" == pageType)) {
            return
        }
        // When the date field is empty, the picker receives year 0, month -1 and day 0.
        var previousYear = 0
        var previousMonth = -1
        var previousDay = 0
        if (!TextUtils.isEmpty(dataBinding.textView1.text.toString())) {
            // The shown date is split on "/" into year, month and day. The month is reduced by one
            // because the picker takes a zero-based month, so a middle part "05" becomes 4.
            val temArray = dataBinding.textView1.text.toString().split(Regex("/")).dropLastWhile { it.isEmpty() }.toTypedArray()
            previousYear = temArray[0].trim { it <= ' ' }.toInt()
            previousMonth = temArray[1].trim { it <= ' ' }.toInt() - 1
            previousDay = temArray[2].trim { it <= ' ' }.toInt()
        }
        // The picked date string goes to applyExamDate.
        DateTimePickerUtil.showDateTimeYMDPicker(context, previousYear, previousMonth, previousDay) { strDate -> applyExamDate(strDate) }
    }

    private fun applyExamDate(dateStr: String?) {
        // A null or empty pick changes nothing.
        if (!TextUtils.isEmpty(dateStr)) {
            // The picked day gets a midnight time appended and is turned into a timestamp. It is
            // then formatted twice: the long format for the label and FORMAT_SHORT for exam_date
            // in the request.
            dataBinding.textView1.text = DateUtils.timeStampToDateStr(DateUtils.dateStrToTimestamp("$dateStr 00:00:00"), DateUtils.FORMAT_LONG_YYYY_MM__DD)
            gradeParams?.exam_date = DateUtils.timeStampToDateStr(DateUtils.dateStrToTimestamp("$dateStr 00:00:00"), DateUtils.FORMAT_SHORT)
        }
    }

    /**
     * All five overall-score rows open the same popup, which edits all five scores together, so
     * which row was tapped makes no difference.
     */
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
        // The identical-report case below changes this button status value and sets no secondary
        // text.
        var btnStatus = 274
        if (canSubmitGrade) {
            message = context.getString(R.string.tv_grade_input_notice)
            mainBtnText = context.getString(R.string.tv_continue_input)
            secondaryBtnText = context.getString(R.string.tv_input_late)
        } else {
            mainBtnText = null
            // With no earlier report, only the title and the input-notice texts remain, all left
            // null in this branch.
            if (gradeInfo?.score_report != null) {
                // Turns the earlier report's exam type into a label for bMessage; an unknown type
                // becomes null.
                val type = when (gradeInfo.score_report.exam_type) {
                    "mock_a" -> context.getString(R.string.tv_mock_a)
                    "mock_b" -> context.getString(R.string.tv_mock_b)
                    "mock_c" -> context.getString(R.string.tv_mock_c)
                    "mock_d" -> context.getString(R.string.tv_mock_d)
                    "mock_e" -> context.getString(R.string.tv_mock_e)
                    "formal" -> context.getString(R.string.tv_format_test)
                    else -> null
                }
                // has_similar offers viewing the similar report or going on to the next step.
                // has_identical offers only viewing the identical report. Any other result leaves
                // message and button texts null but still fills bMessage.
                if ("has_similar" == gradeInfo.result) {
                    mainBtnText = context.getString(R.string.tv_show_samilar_grade)
                    secondaryBtnText = context.getString(R.string.tv_next_step)
                    message = context.getString(R.string.tv_similar_grade)
                } else {
                    if ("has_identical" == gradeInfo.result) {
                        mainBtnText = context.getString(R.string.tv_show_indentcal_grade)
                        message = context.getString(R.string.tv_identical_grade)
                        btnStatus = 273
                    }
                }
                // The arguments go in this order: exam date, type label, total, listening,
                // reading, speaking, writing, creation date. The placeholders in
                // tv_grade_same_history must keep the same order.
                bMessage = String.format(context.getString(R.string.tv_grade_same_history), gradeInfo.score_report.exam_date, type, gradeInfo.score_report.total_score, gradeInfo.score_report.listening_score, gradeInfo.score_report.reading_score, gradeInfo.score_report.speaking_score, gradeInfo.score_report.writing_score, gradeInfo.score_report.create_date)
            }
        }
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
        // The dialog is not shown while the activity is finishing or while a dialog is already
        // showing.
        if (!isFinishing && null != toastDialog && !toastDialog!!.isShowing) {
            toastDialog!!.show()
        }
    }

    /**
     * Checks the given option and shows its text in white.
     */
    private fun selectRadioButton(score: RadioButton) {
        // On buttons registered in setupListeners, setting isChecked also runs onCheckedChanged,
        // which updates exam_type and colours. radioButton9, 10 and 11 are not registered, so for
        // them only this colour change happens.
        score.isChecked = true
        score.setTextColor(resources.getColor(R.color.color_white_nodark))
    }

    // Gives focus back to the edited field when the keyboard opens and clears it when the keyboard closes.
    private fun setupSoftKeyBoardListener() {
        // Keyboard visibility is used to move focus, and losing focus is what commits a typed
        // score in onFocusChange.
        softKeyBoardListener = SoftKeyBoardListener(this)
        softKeyBoardListener?.setOnSoftKeyBoardChangeListener(object :
            SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                when (focusedViewId) {
                    R.id.et_fir -> {
                        // Moving the cursor to the end lets further typing extend the shown score.
                        dataBinding.editText1.requestFocus()
                        dataBinding.editText1.setSelection(dataBinding.editText1.text.toString().length)
                    }

                    R.id.et_sec -> {
                        dataBinding.editText2.requestFocus()
                        dataBinding.editText2.setSelection(dataBinding.editText2.text.toString().length)
                    }

                    R.id.et_thr -> {
                        dataBinding.editText3.requestFocus()
                        dataBinding.editText3.setSelection(dataBinding.editText3.text.toString().length)
                    }

                    R.id.et_fou -> {
                        dataBinding.editText4.requestFocus()
                        dataBinding.editText4.setSelection(dataBinding.editText4.text.toString().length)
                    }

                    R.id.et_fiv -> {
                        dataBinding.editText5.requestFocus()
                        dataBinding.editText5.setSelection(dataBinding.editText5.text.toString().length)
                    }

                    R.id.et_six -> {
                        dataBinding.editText6.requestFocus()
                        dataBinding.editText6.setSelection(dataBinding.editText6.text.toString().length)
                    }

                    R.id.et_sev -> {
                        dataBinding.editText7.requestFocus()
                        dataBinding.editText7.setSelection(dataBinding.editText7.text.toString().length)
                    }

                    R.id.et_eig -> {
                        dataBinding.editText8.requestFocus()
                        dataBinding.editText8.setSelection(dataBinding.editText8.text.toString().length)
                    }
                }
            }

            override fun keyBoardHide(height: Int) {
                // Clearing focus when the keyboard closes makes onFocusChange run with hasFocus
                // false. That call parses, clamps and stores the typed score, so a score typed and
                // then hidden with the keyboard is committed here.
                when (focusedViewId) {
                    R.id.et_fir -> dataBinding.editText1.clearFocus()
                    R.id.et_sec -> dataBinding.editText2.clearFocus()
                    R.id.et_thr -> dataBinding.editText3.clearFocus()
                    R.id.et_fou -> dataBinding.editText4.clearFocus()
                    R.id.et_fiv -> dataBinding.editText5.clearFocus()
                    R.id.et_six -> dataBinding.editText6.clearFocus()
                    R.id.et_sev -> dataBinding.editText7.clearFocus()
                    R.id.et_eig -> dataBinding.editText8.clearFocus()
                }
            }
        })
    }

    private fun showSharePopup(shareUrl: String) {
        // The popup is built on the first call and reused afterwards, so only the first shareUrl
        // is given to it.
        if (sharePopup == null) {
            sharePopup =
                GradeSharePopupWindow(context, 1, shareUrl)
        }
        sharePopup?.showPopup(rightText)
    }

    private fun checkCameraPermission() {
        // From API 33 the check needs camera and READ_MEDIA_IMAGES; below that it needs camera and
        // both external storage permissions. All listed permissions must be held for the picker to
        // open directly.
        val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            !TedPermissionUtils.lacksPermissions(
                context,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            !TedPermissionUtils.lacksPermissions(
                context,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        if (hasPermission) {
            openImagePicker()
            return
        }

        // Without the permissions an explanation dialog appears. Its allow button leads to
        // onAlbumPermissionClick and its deny button only dismisses.
        permissionDialog = ToastDialogV2.Builder()
            .setContext(this@LearningGradeNewActivity)
            .setBtnStatus(274)
            .setContainsTitle(275)
            .setTitle(getString(R.string.tv_permission_of_camera_title))
            .setMessage(getString(R.string.tv_permission_of_camera_msg))
            .setMainBtnText(getString(R.string.tv_allow))
            .setSecondaryBtnText(getString(R.string.tv_deny))
            .setMainClickListener { onAlbumPermissionClick(this@LearningGradeNewActivity, it) }
            .setSecondaryClickListener { dismissPermissionDialog(this@LearningGradeNewActivity, it) }
            .create()

        if (!isFinishing && !permissionDialog.isShowing) {
            permissionDialog.show()
        }
    }

    private fun onAlbumPermissionClick(activity: LearningGradeNewActivity, view: View?) {
        if (activity.permissionDialog.isShowing) activity.permissionDialog.dismiss()
        // Dismisses the explanation first, then asks for album permissions;
        // LearningGradeNewPermissionListener receives the result.
        TedPermissionUtils.checkAlbums(activity.context, LearningGradeNewPermissionListener(activity))
    }

    private fun dismissPermissionDialog(activity: LearningGradeNewActivity, view: View?) {
        if (activity.permissionDialog.isShowing) activity.permissionDialog.dismiss()
    }

    /**
     * The when branches compare against these constants, while other methods use the same values
     * as plain literals.
     */
    companion object {
        private const val TYPE_CREAT = "TYPE_CREAT"
        private const val TYPE_EDIT = "TYPE_EDIT"
        private const val TYPE_DETAIL = "TYPE_DETAIL"

        private const val STEP_FIRST = "STEP_FIRST"
        private const val STEP_SECOND = "STEP_SECOND"

        /**
         * Main-button handler for the dialog built in showGradeDialog. isSentSharePopup receives
         * canSubmitGrade, so a report is opened only from the duplicate dialog and only when that
         * dialog has an earlier score_report.
         */
        private fun openGradeDetail(
            isSentSharePopup: Boolean, gradeDetail: GradeDetailEntity?,
            activity: LearningGradeNewActivity,
            it: View
        ) {
            if (!isSentSharePopup && gradeDetail != null && gradeDetail.score_report != null) {
                // Version 2 reports open in their own report page
                if ("v2" == gradeDetail.score_report!!.report_version) {
                    val bundle = Bundle()
                    bundle.putSerializable("PAGE_TYPE", "TYPE_DETAIL")
                    bundle.putSerializable(
                        "GRADE_ID",
                        gradeDetail.score_report!!.id.toLong()
                    )
                    AppNavigator.openScoreReportV2(activity.context, bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putSerializable("PAGE_TYPE", "TYPE_DETAIL")
                    bundle.putSerializable(
                        "GRADE_ID",
                        gradeDetail.score_report!!.id.toLong()
                    )
                    AppNavigator.openScoreReport(activity.context, bundle)
                }
            }
            // Dismissing the dialog and setting it to null makes the next showGradeDialog build a
            // new one.
            if (activity.toastDialog != null) {
                activity.toastDialog!!.dismiss()
            }
            activity.toastDialog = null
        }

        private fun handleDialogConfirm(
            isSubmit: Boolean,
            activity: LearningGradeNewActivity,
            it: View
        ) {
            // isSubmit is true for the input notice. isDataLoaded is set first so that the save
            // handlers switch this screen to detail rather than opening a new one.
            if (isSubmit) {
                activity.isDataLoaded = true
                activity.submitGrade()
            } else {
                // Formal exams go on to the second step instead of submitting
                if (activity.gradeParams!!.exam_type == "formal") {
                    activity.step = "STEP_SECOND"
                    activity.applyStateForType(activity.pageType!!, activity.gradeId!!)
                } else {
                    activity.submitGrade()
                }
            }
            if (activity.toastDialog != null) {
                activity.toastDialog!!.dismiss()
            }
            activity.toastDialog = null
        }
    }

    // Fills the tip text, column visibility, score texts, progress bars and seek-bar thumbs
    // for the current page type; a score of 90 is shown as 100.
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateGradeViews(show: Boolean) {
        // show=true is the percentage layout and show=false the raw-score layout; onCheckedChanged
        // and showGradeDetail choose it through allowFullScore or fixed values.
        if (show) {
            dataBinding.textView30.text = context.getString(R.string.tv_grade_tip_present)
        } else {
            dataBinding.textView30.text = context.getString(R.string.tv_grade_tip)
        }
        // These eight texts are made INVISIBLE rather than GONE, so the rows keep their layout in
        // both modes.
        dataBinding.textView16.visibility = if (show) View.VISIBLE else View.INVISIBLE
        dataBinding.textView19.visibility = if (show) View.VISIBLE else View.INVISIBLE
        dataBinding.textView22.visibility = if (show) View.VISIBLE else View.INVISIBLE
        dataBinding.textView18.visibility = if (show) View.VISIBLE else View.INVISIBLE
        dataBinding.textView17.visibility = if (show) View.VISIBLE else View.INVISIBLE
        dataBinding.textView21.visibility = if (show) View.VISIBLE else View.INVISIBLE
        dataBinding.textView20.visibility = if (show) View.VISIBLE else View.INVISIBLE
        dataBinding.textView15.visibility = if (show) View.VISIBLE else View.INVISIBLE
        when (pageType) {
            TYPE_EDIT, TYPE_CREAT -> {
                dataBinding.textView9.text = context.getString(R.string.tv_grade_opsaw)
                dataBinding.textView24.text = context.getString(R.string.tv_grade_rsawl)
                dataBinding.textView29.text = context.getString(R.string.tv_grade_ew)
                dataBinding.textView11.text = context.getString(R.string.tv_grade_sw)
                dataBinding.textView10.text = context.getString(R.string.tv_grade_es)
                dataBinding.textView26.text = context.getString(R.string.tv_grade_ss)
                dataBinding.textView25.text = context.getString(R.string.tv_grade_msc)
                dataBinding.textView8.text = context.getString(R.string.tv_grade_ssc)
                // Create and edit fill from gradeParams; detail fills from grades. With no params
                // nothing is filled.
                gradeParams?.let {
                    if (show) {
                        // In percentage mode a stored 90 is shown as "100" and anything below 10
                        // as empty. For example, 9 shows "", 75 shows "75" and 90 shows "100".
                        dataBinding.editText1.setText(if (it.open_response < 10) "" else if (it.open_response == 90) "100" else it.open_response.toString())
                        dataBinding.editText2.setText(if (it.reproducing < 10) "" else if (it.reproducing == 90) "100" else it.reproducing.toString())
                        dataBinding.editText3.setText(if (it.extended_w < 10) "" else if (it.extended_w == 90) "100" else it.extended_w.toString())
                        dataBinding.editText4.setText(if (it.short_w < 10) "" else if (it.short_w == 90) "100" else it.short_w.toString())
                        dataBinding.editText5.setText(if (it.extended_s < 10) "" else if (it.extended_s == 90) "100" else it.extended_s.toString())
                        dataBinding.editText6.setText(if (it.short_s < 10) "" else if (it.short_s == 90) "100" else it.short_s.toString())
                        dataBinding.editText7.setText(if (it.multi_compre < 10) "" else if (it.multi_compre == 90) "100" else it.multi_compre.toString())
                        dataBinding.editText8.setText(if (it.single_compre < 10) "" else if (it.single_compre == 90) "100" else it.single_compre.toString())

                        // Once setupListeners has run, each progress change here calls
                        // onProgressChanged, which overwrites the edit text with its snapped
                        // value. For example, 5 gives progress 5 and the field ends up showing
                        // "10". A stored 90 maps to progress 100 in both modes, so the bar is
                        // full.
                        dataBinding.seekBar2.progress = if (it.open_response == 90) 100 else it.open_response
                        dataBinding.seekBar5.progress = if (it.reproducing == 90) 100 else it.reproducing
                        dataBinding.seekBar8.progress = if (it.extended_w == 90) 100 else it.extended_w
                        dataBinding.seekBar4.progress = if (it.short_w == 90) 100 else it.short_w
                        dataBinding.seekBar3.progress = if (it.extended_s == 90) 100 else it.extended_s
                        dataBinding.seekBar7.progress = if (it.short_s == 90) 100 else it.short_s
                        dataBinding.seekBar6.progress = if (it.multi_compre == 90) 100 else it.multi_compre
                        dataBinding.seekBar1.progress = if (it.single_compre == 90) 100 else it.single_compre

                        // The blue thumb appears only at 0, matching onProgressChanged, which
                        // removes it for any positive progress.
                        dataBinding.seekBar2.thumb = if (it.open_response == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBar5.thumb = if (it.reproducing == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBar8.thumb = if (it.extended_w == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBar4.thumb = if (it.short_w == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBar3.thumb = if (it.extended_s == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBar7.thumb = if (it.short_s == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBar6.thumb = if (it.multi_compre == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBar1.thumb = if (it.single_compre == 0) resources.getDrawable(R.drawable.thum_blue) else null

                    } else {
                        // In raw-score mode 90 stays "90"; below 10 still shows as empty.
                        dataBinding.editText1.setText(if (it.open_response < 10) "" else it.open_response.toString())
                        dataBinding.editText2.setText(if (it.reproducing < 10) "" else it.reproducing.toString())
                        dataBinding.editText3.setText(if (it.extended_w < 10) "" else it.extended_w.toString())
                        dataBinding.editText4.setText(if (it.short_w < 10) "" else it.short_w.toString())
                        dataBinding.editText5.setText(if (it.extended_s < 10) "" else it.extended_s.toString())
                        dataBinding.editText6.setText(if (it.short_s < 10) "" else it.short_s.toString())
                        dataBinding.editText7.setText(if (it.multi_compre < 10) "" else it.multi_compre.toString())
                        dataBinding.editText8.setText(if (it.single_compre < 10) "" else it.single_compre.toString())

                        dataBinding.seekBar2.progress = if (it.open_response == 90) 100 else it.open_response
                        dataBinding.seekBar5.progress = if (it.reproducing == 90) 100 else it.reproducing
                        dataBinding.seekBar8.progress = if (it.extended_w == 90) 100 else it.extended_w
                        dataBinding.seekBar4.progress = if (it.short_w == 90) 100 else it.short_w
                        dataBinding.seekBar3.progress = if (it.extended_s == 90) 100 else it.extended_s
                        dataBinding.seekBar7.progress = if (it.short_s == 90) 100 else it.short_s
                        dataBinding.seekBar6.progress = if (it.multi_compre == 90) 100 else it.multi_compre
                        dataBinding.seekBar1.progress = if (it.single_compre == 90) 100 else it.single_compre

                        dataBinding.seekBar2.thumb = if (it.open_response == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBar5.thumb = if (it.reproducing == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBar8.thumb = if (it.extended_w == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBar4.thumb = if (it.short_w == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBar3.thumb = if (it.extended_s == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBar7.thumb = if (it.short_s == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBar6.thumb = if (it.multi_compre == 0) resources.getDrawable(R.drawable.thum_blue) else null
                        dataBinding.seekBar1.thumb = if (it.single_compre == 0) resources.getDrawable(R.drawable.thum_blue) else null
                    }

                    // A zero thumb offset keeps the drawn progress aligned with the track ends now
                    // that most bars have no thumb.
                    dataBinding.seekBar2.thumbOffset = 0
                    dataBinding.seekBar5.thumbOffset = 0
                    dataBinding.seekBar8.thumbOffset = 0
                    dataBinding.seekBar4.thumbOffset = 0
                    dataBinding.seekBar3.thumbOffset = 0
                    dataBinding.seekBar7.thumbOffset = 0
                    dataBinding.seekBar6.thumbOffset = 0
                    dataBinding.seekBar1.thumbOffset = 0
                }
            }
            TYPE_DETAIL -> {
                dataBinding.textView9.text = context.getString(R.string.tv_grade_opsaw)
                dataBinding.textView24.text = context.getString(R.string.tv_grade_rsawl)
                dataBinding.textView29.text = context.getString(R.string.tv_grade_ew)
                dataBinding.textView11.text = context.getString(R.string.tv_grade_sw)
                dataBinding.textView10.text = context.getString(R.string.tv_grade_es)
                dataBinding.textView26.text = context.getString(R.string.tv_grade_ss)
                dataBinding.textView25.text = context.getString(R.string.tv_grade_msc)
                dataBinding.textView8.text = context.getString(R.string.tv_grade_ssc)

                grades?.let {
                    // Detail sets the progress first and the texts after, so the explicit texts
                    // below replace whatever onProgressChanged wrote.
                    dataBinding.seekBar2.progress = if (it.open_response == 90) 100 else it.open_response
                    dataBinding.seekBar5.progress = if (it.reproducing == 90) 100 else it.reproducing
                    dataBinding.seekBar8.progress = if (it.extended_w == 90) 100 else it.extended_w
                    dataBinding.seekBar4.progress = if (it.short_w == 90) 100 else it.short_w
                    dataBinding.seekBar3.progress = if (it.extended_s == 90) 100 else it.extended_s
                    dataBinding.seekBar7.progress = if (it.short_s == 90) 100 else it.short_s
                    dataBinding.seekBar6.progress = if (it.multi_compre == 90) 100 else it.multi_compre
                    dataBinding.seekBar1.progress = if (it.single_compre == 90) 100 else it.single_compre

                    if (show) {
                        dataBinding.editText1.setText(if (it.open_response < 10) "" else if (it.open_response == 90) "100" else it.open_response.toString())
                        dataBinding.editText2.setText(if (it.reproducing < 10) "" else if (it.reproducing == 90) "100" else it.reproducing.toString())
                        dataBinding.editText3.setText(if (it.extended_w < 10) "" else if (it.extended_w == 90) "100" else it.extended_w.toString())
                        dataBinding.editText4.setText(if (it.short_w < 10) "" else if (it.short_w == 90) "100" else it.short_w.toString())
                        dataBinding.editText5.setText(if (it.extended_s < 10) "" else if (it.extended_s == 90) "100" else it.extended_s.toString())
                        dataBinding.editText6.setText(if (it.short_s < 10) "" else if (it.short_s == 90) "100" else it.short_s.toString())
                        dataBinding.editText7.setText(if (it.multi_compre < 10) "" else if (it.multi_compre == 90) "100" else it.multi_compre.toString())
                        dataBinding.editText8.setText(if (it.single_compre < 10) "" else if (it.single_compre == 90) "100" else it.single_compre.toString())
                    } else {
                        // In raw detail mode every stored value is shown as-is, including values
                        // below 10 such as 0.
                        dataBinding.editText1.setText(it.open_response.toString())
                        dataBinding.editText2.setText(it.reproducing.toString())
                        dataBinding.editText3.setText(it.extended_w.toString())
                        dataBinding.editText4.setText(it.short_w.toString())
                        dataBinding.editText5.setText(it.extended_s.toString())
                        dataBinding.editText6.setText(it.short_s.toString())
                        dataBinding.editText7.setText(it.multi_compre.toString())
                        dataBinding.editText8.setText(it.single_compre.toString())
                    }
                }
            }
        }
    }

  /** 提交*/
  private fun submitGrade() {
    try {
      // Only create and edit pages submit; in TYPE_DETAIL nothing happens.
      if ("TYPE_CREAT" == pageType) {
        // A URL starting with "https" counts as already uploaded, so the record is saved directly.
        // Any other value goes through uploadFile first.
        if (gradeParams!!.score_report_url.startsWith("https")) {
          //不用上传
          viewModel.saveHistory(gradeParams!!)
        } else {
          // The send popup covers the screen during the upload. onGradeIdSaved, onSaveResult or
          // handler message 152 dismiss it.
          sendPicPopup!!.showPupWindow(rightText)
          object : Thread() {
            override fun run() {
              super.run()
              // uploadFile runs on a new thread, not the main thread. The send popup is shown
              // on the main thread before that thread starts.
              uploadFile(gradeParams!!.score_report_url)
            }
          }.start()
        }
      } else if ("TYPE_EDIT" == pageType) {
        if (gradeParams!!.score_report_url.startsWith("https")) {
          //不用上传
          viewModel.updateGrade(gradeParams!!)
        } else {
          sendPicPopup!!.showPupWindow(rightText)
          object : Thread() {
            override fun run() {
              super.run()
              uploadFile(gradeParams!!.score_report_url)
            }
          }.start()
        }
      }
    } catch (e: Exception) {
      // An exception thrown on this thread, for example from a null gradeParams or sendPicPopup,
      // is only printed, and the submit does nothing.
      e.printStackTrace()
    }
  }

  /** 显示VIP */
  private fun showVipPopup() {
    // The popup is created once and reused. Its main button records a VIP entry click event and
    // opens the VIP page.
    if (oneLinePopup == null) {
      oneLinePopup = OneLinePopupWindow(context,
        context.getString(R.string.tv_inform_null),
        context.getString(R.string.tv_grade_share_vip_msg),
        context.getString(R.string.tv_open_vip_follow),
        object : OneLinePopupWindow.OnButtonClickListener {
          override fun mainBtnClick() {
            EventTracker.click(context, "vip.enter", "not_vip", "ai_score_report_analysis")
            AppNavigator.openVip(context)
          }
        })
    }
    oneLinePopup?.showPopup(rightText)
  }

  /** 显示打分 */
  private fun showScorePopup() {
    // Scores cannot be picked in detail mode.
    if ("TYPE_DETAIL" != pageType) {
      if (scoreSelectPopup == null) {
        // The five initial values are read from the score texts only when the popup is first
        // created; any value below 10 starts the picker at 50. For example, "0" becomes 50 and
        // "65" stays 65.
        val total = if (dataBinding.textView31.text.toString().toInt() < 10) 50 else dataBinding.textView31.text.toString().toInt()
        val listening = if (dataBinding.textView13.text.toString().toInt() < 10) 50 else dataBinding.textView13.text.toString().toInt()
        val reading = if (dataBinding.textView23.text.toString().toInt() < 10) 50 else dataBinding.textView23.text.toString().toInt()
        val oral = if (dataBinding.textView27.text.toString().toInt() < 10) 50 else dataBinding.textView27.text.toString().toInt()
        val writing = if (dataBinding.textView32.text.toString().toInt() < 10) 50 else dataBinding.textView32.text.toString().toInt()
        scoreSelectPopup = ScoreSelectPupWindow(context, 88 + 48, SelectScore(total, listening, reading, oral, writing, 0)) { selectScore ->
          dataBinding.textView31.text = selectScore.firstScore.toString()
          dataBinding.textView27.text = selectScore.fourthScore.toString()
          dataBinding.textView32.text = selectScore.fifthScore.toString()
          dataBinding.textView23.text = selectScore.thirdScore.toString()
          dataBinding.textView13.text = selectScore.secondScore.toString()
          gradeParams?.total_score = selectScore.firstScore
          gradeParams?.speaking_score = selectScore.fourthScore
          gradeParams?.writing_score = selectScore.fifthScore
          gradeParams?.reading_score = selectScore.thirdScore
          gradeParams?.listening_score = selectScore.secondScore
        }
      }
      scoreSelectPopup?.showPupWindow(rightText)
    }
  }

  /** 显示删除弹窗*/
  private fun showDeleteDialog(gradeIdx: Long) {
    // The main button is labelled cancel and only closes the dialog. The secondary confirm button
    // closes it and deletes; the result comes back through deleteSuccess.
    dialogV2 = ToastDialogV2.Builder()
      .setContext(context)
      .setBtnStatus(274)
      .setContainsTitle(275)
      .setTitle(context.getString(R.string.tv_inform))
      .setMessage(context.getString(R.string.tv_delete_grade))
      .setMainBtnText(context.getString(R.string.tv_cancel))
      .setSecondaryBtnText(context.getString(R.string.tv_sure))
      .setMainClickListener {
        if (dialogV2.isShowing) {
          dialogV2.dismiss()
        }
      }
      .setSecondaryClickListener {
        if (dialogV2.isShowing) {
          dialogV2.dismiss()
        }
        viewModel.deleteGrade(gradeIdx)
      }.create()
    dialogV2.show()
  }

  private fun showRadioButton(radioButton: RadioButton) {
    // Hidden buttons are GONE and not clickable, so they take no space and ignore taps.
    radioButton.isClickable = true
    radioButton.visibility = View.VISIBLE
  }

  private fun hideRadioButton(radioButton: RadioButton) {
    radioButton.isClickable = false
    radioButton.visibility = View.GONE
  }


  private fun enableSeekBarDrag(seekBar: MySeekBar) {
    seekBar.setCanDrag(true)
  }

  private fun disableSeekBarDrag(seekBar: MySeekBar) {
    seekBar.setCanDrag(false)
  }

  private fun enableEditText(editText: EditText) {
    // Turning both focus flags off keeps the field from taking focus, so no keyboard opens and
    // onFocusChange never commits a value for it in detail mode.
    editText.isFocusable = true
    editText.isFocusableInTouchMode = true
  }

  private fun disableEditText(editText: EditText) {
    editText.isFocusable = false
    editText.isFocusableInTouchMode = false
  }


  /** 显示权限弹窗 */
  private fun showPermissionDialog() {
    permissionDialog = ToastDialogV2.Builder()
      .setContext(context)
      .setBtnStatus(274)
      .setContainsTitle(275)
      .setTitle(context.getString(R.string.inform_null))
      .setMessage(context.getString(R.string.permission_album2_content))
      .setMainBtnText(context.getString(R.string.tv_cancel))
      .setSecondaryBtnText(context.getString(R.string.tv_sure))
      .setMainClickListener {
        if (permissionDialog.isShowing) {
          permissionDialog.dismiss()
        }
      }
      .setSecondaryClickListener {
        if (permissionDialog.isShowing) {
          permissionDialog.dismiss()
        }
        // Album permissions are requested here with a listener that ignores both outcomes.
        TedPermissionUtils.checkAlbums(context, object : PermissionListener {
          override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {}
          override fun onPermissionGranted() {}
        })
      }.create()

    permissionDialog.show()
  }

    private fun showGradeDetail(dataBean: GradeDetailEntity?) {
        // A null detail leaves the screen unchanged.
        if (dataBean == null) return
        dataBean.suggestion?.let {
            dataBinding.textView12.text = it.title
            dataBinding.textView6.text = it.content
            // A non-clickable suggestion makes onGradeClicked return early.
            canOpenAnalysis = it.isClickable
        }
        dataBean.score_report?.let {
            grades = it
            // Detail is always filled in the percentage layout, whatever allowFullScore holds.
            updateGradeViews(true)
              // With no picture URL the placeholder card is shown; otherwise the image is loaded
              // with the app logo as placeholder.
              if (TextUtils.isEmpty(grades?.score_report_url)) {
                dataBinding.cardView3.visibility = View.VISIBLE
                dataBinding.imageAvatar.visibility = View.GONE
            } else {
                dataBinding.cardView3.visibility = View.GONE
                dataBinding.imageAvatar.visibility = View.VISIBLE
                ImageManager.loadImageDetail(
                    context,
                    grades?.score_report_url,
                    dataBinding.imageAvatar,
                    R.mipmap.ape_logo
                )
            }

            // exam_date_at is in seconds and is multiplied by 1000 for the millisecond formatter,
            // so 60 becomes 60000. The same text goes to both date views.
            dataBinding.textView5.text = DateUtils.timeStampToDateStr(
                grades?.exam_date_at!! * 1000L, DateUtils.FORMAT_LONG_YYYY_MM__DD
            )
            dataBinding.textView4.text = DateUtils.timeStampToDateStr(
                grades?.exam_date_at!! * 1000L, DateUtils.FORMAT_LONG_YYYY_MM__DD
            )

            dataBinding.textView31.text = grades?.total_score.toString()
            dataBinding.textView13.text = grades?.listening_score.toString()
            dataBinding.textView23.text = grades?.reading_score.toString()
            dataBinding.textView27.text = grades?.speaking_score.toString()
            dataBinding.textView32.text = grades?.writing_score.toString()
            picUrl = grades?.score_report_url
            // Each known exam type checks its own button and hides the other eight of the nine
            // exam-type buttons; an unknown type changes none of them. Only formal also shows the
            // share icon, sets dataLoaded and shows the section-score area.
            when (grades!!.exam_type) {
                "formal" -> {
                    rightImage.visibility = View.VISIBLE
                    dataLoaded = true
                    dataBinding.linearLayout9.visibility = View.VISIBLE
                    selectRadioButton(dataBinding.radioButton1)
                    hideRadioButton(dataBinding.radioButton3)
                    hideRadioButton(dataBinding.radioButton4)
                    hideRadioButton(dataBinding.radioButton5)
                    hideRadioButton(dataBinding.radioButton6)
                    hideRadioButton(dataBinding.radioButton7)
                    hideRadioButton(dataBinding.radioButton9)
                    hideRadioButton(dataBinding.radioButton10)
                    hideRadioButton(dataBinding.radioButton11)
                }

                "mock_a" -> {
                    selectRadioButton(dataBinding.radioButton3)
                    hideRadioButton(dataBinding.radioButton1)
                    hideRadioButton(dataBinding.radioButton4)
                    hideRadioButton(dataBinding.radioButton5)
                    hideRadioButton(dataBinding.radioButton6)
                    hideRadioButton(dataBinding.radioButton7)
                    hideRadioButton(dataBinding.radioButton9)
                    hideRadioButton(dataBinding.radioButton10)
                    hideRadioButton(dataBinding.radioButton11)
                }

                "mock_b" -> {
                    selectRadioButton(dataBinding.radioButton4)
                    hideRadioButton(dataBinding.radioButton1)
                    hideRadioButton(dataBinding.radioButton3)
                    hideRadioButton(dataBinding.radioButton5)
                    hideRadioButton(dataBinding.radioButton6)
                    hideRadioButton(dataBinding.radioButton7)
                    hideRadioButton(dataBinding.radioButton9)
                    hideRadioButton(dataBinding.radioButton10)
                    hideRadioButton(dataBinding.radioButton11)
                }

                "mock_c" -> {
                    selectRadioButton(dataBinding.radioButton5)
                    hideRadioButton(dataBinding.radioButton1)
                    hideRadioButton(dataBinding.radioButton3)
                    hideRadioButton(dataBinding.radioButton4)
                    hideRadioButton(dataBinding.radioButton6)
                    hideRadioButton(dataBinding.radioButton7)
                    hideRadioButton(dataBinding.radioButton9)
                    hideRadioButton(dataBinding.radioButton10)
                    hideRadioButton(dataBinding.radioButton11)
                }

                "mock_d" -> {
                    selectRadioButton(dataBinding.radioButton6)
                    hideRadioButton(dataBinding.radioButton1)
                    hideRadioButton(dataBinding.radioButton3)
                    hideRadioButton(dataBinding.radioButton4)
                    hideRadioButton(dataBinding.radioButton5)
                    hideRadioButton(dataBinding.radioButton7)
                    hideRadioButton(dataBinding.radioButton9)
                    hideRadioButton(dataBinding.radioButton10)
                    hideRadioButton(dataBinding.radioButton11)
                }

                "mock_e" -> {
                    selectRadioButton(dataBinding.radioButton7)
                    hideRadioButton(dataBinding.radioButton1)
                    hideRadioButton(dataBinding.radioButton3)
                    hideRadioButton(dataBinding.radioButton4)
                    hideRadioButton(dataBinding.radioButton5)
                    hideRadioButton(dataBinding.radioButton6)
                    hideRadioButton(dataBinding.radioButton9)
                    hideRadioButton(dataBinding.radioButton10)
                    hideRadioButton(dataBinding.radioButton11)
                }

                "version_1" -> {
                    selectRadioButton(dataBinding.radioButton9)
                    hideRadioButton(dataBinding.radioButton1)
                    hideRadioButton(dataBinding.radioButton3)
                    hideRadioButton(dataBinding.radioButton4)
                    hideRadioButton(dataBinding.radioButton5)
                    hideRadioButton(dataBinding.radioButton6)
                    hideRadioButton(dataBinding.radioButton7)
                    hideRadioButton(dataBinding.radioButton10)
                    hideRadioButton(dataBinding.radioButton11)
                }

                "version_2" -> {
                    selectRadioButton(dataBinding.radioButton10)
                    hideRadioButton(dataBinding.radioButton1)
                    hideRadioButton(dataBinding.radioButton3)
                    hideRadioButton(dataBinding.radioButton4)
                    hideRadioButton(dataBinding.radioButton5)
                    hideRadioButton(dataBinding.radioButton6)
                    hideRadioButton(dataBinding.radioButton7)
                    hideRadioButton(dataBinding.radioButton9)
                    hideRadioButton(dataBinding.radioButton11)
                }

                "version_3" -> {
                    selectRadioButton(dataBinding.radioButton11)
                    hideRadioButton(dataBinding.radioButton1)
                    hideRadioButton(dataBinding.radioButton3)
                    hideRadioButton(dataBinding.radioButton4)
                    hideRadioButton(dataBinding.radioButton5)
                    hideRadioButton(dataBinding.radioButton6)
                    hideRadioButton(dataBinding.radioButton7)
                    hideRadioButton(dataBinding.radioButton9)
                    hideRadioButton(dataBinding.radioButton10)
                }
            }
        }
    }

    private fun uploadToS3(filePath: String) {
        //获取用户信息
        val user = userInfo
        // With no logged-in user, the literal "uuid" is used as the path segment.
        var uuid: String? = "uuid"
        if (null != user) {
            uuid = user.uuid
        }
        val imgpath = ApiEndpoints.buildScoreReportImagePath(uuid)

        // This listener runs on the upload thread, so it reports back only through handler
        // messages, which the main thread handles.
        val utils = AWSS3Utils(context, object: AwsUpLoadListener {
            override fun success(path: String) {
                //设置
                reportTitle = path
                // The path returned by the S3 helper becomes the report URL before message 151
                // triggers the save.
                gradeParams?.score_report_url = reportTitle
                handler.sendEmptyMessage(151)
            }
            override fun initFailed() {}
            override fun failed(exception: Exception?) {
                // A failure cancels the upload and posts 152, which closes the send popup and
                // shows a failure toast. initFailed posts nothing.
                awsS3Utils?.cancel()

                handler.sendEmptyMessage(152)
                //有可能提交学习报告图片失败
            }
            override fun progress(cur: Long, total: Long) {
            }
        })
        awsS3Utils = utils

        utils.upDate(filePath, imgpath!!)
    }

    private fun uploadToAliyun(mCurrentPhotoPath: String) {
        //获取用户信息
        val user = userInfo
        var endPoint: String? = null
        var bucketName: String? = null
        var uuid: String? = "uuid"
        var region: String? = null

        // A logged-in user's endpoint, bucket, region and uuid are used; otherwise the stored info
        // supplies endpoint, bucket and region, and uuid stays "uuid".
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
        reportTitle = "https://" + bucketname + ossUtils?.endPoint + "/" + imgpath
        ossUtils?.upData(imgpath, mCurrentPhotoPath, object : AliyunListener {
            // This overload does nothing; only the no-argument failed() reports the failure.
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
        // Only a stored type exactly equal to "s3" uses S3; missing info, an empty type or any
        // other value uses Aliyun OSS.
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
        dataBinding.radioButton1.setOnCheckedChangeListener(this)
        // The score-mode tabs radioButton2 and radioButton8 are registered here; exam-type buttons
        // 9, 10 and 11 are not, so checking them never runs onCheckedChanged.
        dataBinding.radioButton3.setOnCheckedChangeListener(this)
        dataBinding.radioButton4.setOnCheckedChangeListener(this)
        dataBinding.radioButton5.setOnCheckedChangeListener(this)
        dataBinding.radioButton6.setOnCheckedChangeListener(this)
        dataBinding.radioButton7.setOnCheckedChangeListener(this)
        dataBinding.radioButton2.setOnCheckedChangeListener(this)
        dataBinding.radioButton8.setOnCheckedChangeListener(this)

        // 设置SeekBar监听器
        dataBinding.seekBar2.setOnSeekBarChangeListener(this)
        // Registering the seek bars after onCreate's first applyStateForType means progress set
        // during that first pass does not yet rewrite the edit texts.
        dataBinding.seekBar5.setOnSeekBarChangeListener(this)
        dataBinding.seekBar8.setOnSeekBarChangeListener(this)
        dataBinding.seekBar4.setOnSeekBarChangeListener(this)
        dataBinding.seekBar3.setOnSeekBarChangeListener(this)
        dataBinding.seekBar7.setOnSeekBarChangeListener(this)
        dataBinding.seekBar6.setOnSeekBarChangeListener(this)
        dataBinding.seekBar1.setOnSeekBarChangeListener(this)

        // 设置EditText焦点监听器
        dataBinding.editText1.onFocusChangeListener = this
        dataBinding.editText2.onFocusChangeListener = this
        dataBinding.editText3.onFocusChangeListener = this
        dataBinding.editText4.onFocusChangeListener = this
        dataBinding.editText5.onFocusChangeListener = this
        dataBinding.editText6.onFocusChangeListener = this
        dataBinding.editText7.onFocusChangeListener = this
        dataBinding.editText8.onFocusChangeListener = this

        setupSoftKeyBoardListener()

        // observe(this) delivers only while the activity is at least started, and a newly active
        // observer receives the latest stored value. Results posted before this call are therefore
        // still handled.
        viewModel.historyId.observe(this) { gradeId -> onGradeIdSaved(this@LearningGradeNewActivity, gradeId) }

        viewModel.updateSuccess.observe(this) { success -> onSaveResult(this@LearningGradeNewActivity, success) }

        viewModel.deleteSuccess.observe(this) { success -> onDeleteSuccess(this@LearningGradeNewActivity, success) }

        viewModel.gradeDetail.observe(this) { detail -> onGradeDetailLoaded(this@LearningGradeNewActivity, detail) }

        viewModel.savedGrade.observe(this) { saved -> onSavedGradeLoaded(this@LearningGradeNewActivity, saved) }
    }

    private fun onGradeIdSaved(activity: LearningGradeNewActivity, gradeId: Long?) {
            // The send popup is closed for any result, including failure.
            activity.sendPicPopup?.dismiss()
            // -1 表示保存失败
            if (gradeId != -1L) {
                // 发送成绩事件
                RxBus.getDefault().post(GradeEvent())
                // Switching in place requires the new id and gradeDetail set to null, so that
                // applyStateForType(TYPE_DETAIL) loads the new record instead of showing cached
                // data.
                if (activity.isDataLoaded) {
                    // 切换到详情
                    activity.isDataLoaded = false
                    activity.gradeId = gradeId
                    activity.gradeDetail = null
                    activity.pageType = "TYPE_DETAIL"
                    activity.applyStateForType("TYPE_DETAIL", gradeId!!)
                } else {
                    // 打开详情页面并关闭当前页面
                    val bundle = Bundle()
                    // The default path opens the TYPE_GRADE page for the new id and finishes this
                    // screen.
                    bundle.putSerializable("PAGE_TYPE", "TYPE_GRADE")
                    bundle.putSerializable("GRADE_ID", gradeId)
                    AppNavigator.open(activity.context, bundle)
                    activity.appManager.finishActivity(activity)
                }
            }
    }

    private fun onSaveResult(activity: LearningGradeNewActivity, success: Boolean) {
        activity.sendPicPopup?.dismiss()
        // A false result only closes the popup; no message is shown.
        if (success) {
            // 发送成绩事件
            RxBus.getDefault().post(GradeEvent())

            // The same in-place switch as onGradeIdSaved, using the existing gradeId because an
            // update keeps its id.
            if (activity.isDataLoaded) {
                // 切换到详情
                activity.isDataLoaded = false
                activity.gradeDetail = null
                activity.pageType = "TYPE_DETAIL"
                activity.applyStateForType("TYPE_DETAIL", activity.gradeId!!)
            } else {
                // 打开详情页面并关闭当前页面
                val bundle = Bundle()
                bundle.putSerializable("PAGE_TYPE", "TYPE_GRADE")
                bundle.putSerializable("GRADE_ID", activity.gradeId)
                AppNavigator.open(activity.context, bundle)
                activity.appManager.finishActivity(activity)
            }
        }
    }

    private fun onDeleteSuccess(activity: LearningGradeNewActivity, success: Boolean) {
        // After a successful delete, GradeEvent is posted and the screen finishes; a failed delete
        // changes nothing.
        if (success) {
            // 发送成绩事件
            RxBus.getDefault().post(GradeEvent())
            activity.appManager.finishActivity(activity)
        }
    }

    private fun onGradeDetailLoaded(activity: LearningGradeNewActivity, detail: GradeDetailEntity?) {
        detail?.let {
            activity.gradeDetail = it
            activity.showGradeDetail(it)
            // The first TYPE_EDIT pass builds gradeParams before grades are loaded. Reapplying
            // edit step one here rebuilds gradeParams from the loaded report, and because grades
            // is now set that pass does not request the detail again.
            if (TYPE_EDIT == activity.pageType && STEP_FIRST == activity.step && it.score_report != null) {
                activity.applyStateForType(TYPE_EDIT, activity.gradeId!!)
            }
        }
    }

    private fun onSavedGradeLoaded(activity: LearningGradeNewActivity, saved: GradeDetailEntity?) {
        saved?.let {
            // "ok" means no duplicate was found. Any other result, such as has_similar or
            // has_identical, opens the duplicate dialog with canSubmitGrade false.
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


    // Sets up the views for the page type (create, edit or detail) and the current step.
    private fun applyStateForType(pageType: String, gradeIdArg: Long) {
        when (pageType) {
            TYPE_EDIT -> {
                // The score plugin card is only for creating and is hidden in edit mode.
                dataBinding.cardView1.visibility = View.GONE
                when (step) {
                    STEP_FIRST -> {
                        dataBinding.linearLayout3.visibility = View.VISIBLE
                        dataBinding.linearLayout9.visibility = View.GONE

                        rightText.text = context.getString(R.string.tv_record_grade)

                        dataBinding.relativeLayout.visibility = View.GONE
                        titleView.visibility = View.VISIBLE
                        rightImage.visibility = View.GONE
                        dataBinding.linearLayout10.visibility = View.GONE

                        // In edit mode the title slot shows a red delete label. The right toolbar
                        // action also deletes, through onShareClicked.
                        titleView.text = context.getString(R.string.tv_delete)
                        titleView.setTextColor(resources.getColor(R.color.color_red_1))

                        dataBinding.linearLayout1.visibility = View.VISIBLE
                        dataBinding.linearLayout2.visibility = View.GONE

                        dataBinding.cardView2.visibility = View.GONE
                        // The existing picture or the placeholder card is chosen from picUrl,
                        // which showGradeDetail or the picker set.
                        if (TextUtils.isEmpty(picUrl)) {
                            dataBinding.imageAvatar.visibility = View.GONE
                            dataBinding.cardView3.visibility = View.VISIBLE
                        } else {
                            dataBinding.cardView3.visibility = View.GONE
                            dataBinding.imageAvatar.visibility = View.VISIBLE
                        }

                        dataBinding.submitButton.visibility = View.VISIBLE

                        // A new send popup is made on each pass; submitGrade needs it to exist
                        // before it uploads.
                        sendPicPopup = CircleSendPicPopwindow(context)

                        // gradeParams is rebuilt from grades on every pass, so returning here from
                        // STEP_SECOND starts again from the loaded values.
                        gradeParams = GradeParams.gradeToParamsV2(grades)
                        // On first open grades is still null. The detail is requested here, and
                        // onGradeDetailLoaded runs this branch again once the detail arrives.
                        if (grades == null) viewModel.loadGradeDetail(gradeIdArg)

                        //设置单科成绩添加的文字
                        dataBinding.radioButton2.text = context.getString(R.string.tv_input_single_grade)
                        dataBinding.radioButton8.text = context.getString(R.string.tv_input_single_present)
                        dataBinding.textView30.visibility = View.VISIBLE
                        // textView14 is shown only in percentage mode; in raw mode its current
                        // visibility is kept.
                        if (allowFullScore)
                            dataBinding.textView14.visibility = View.VISIBLE

                        // Re-shows the six buttons that showGradeDetail hid. Buttons 9, 10 and 11
                        // stay hidden in edit mode.
                        showRadioButton(dataBinding.radioButton1)
                        showRadioButton(dataBinding.radioButton3)
                        showRadioButton(dataBinding.radioButton4)
                        showRadioButton(dataBinding.radioButton5)
                        showRadioButton(dataBinding.radioButton6)
                        showRadioButton(dataBinding.radioButton7)

                        enableSeekBarDrag(dataBinding.seekBar1)
                        enableSeekBarDrag(dataBinding.seekBar2)
                        enableSeekBarDrag(dataBinding.seekBar3)
                        enableSeekBarDrag(dataBinding.seekBar4)
                        enableSeekBarDrag(dataBinding.seekBar5)
                        enableSeekBarDrag(dataBinding.seekBar6)
                        enableSeekBarDrag(dataBinding.seekBar7)
                        enableSeekBarDrag(dataBinding.seekBar8)

                        enableEditText(dataBinding.editText1)
                        enableEditText(dataBinding.editText2)
                        enableEditText(dataBinding.editText3)
                        enableEditText(dataBinding.editText4)
                        enableEditText(dataBinding.editText5)
                        enableEditText(dataBinding.editText6)
                        enableEditText(dataBinding.editText7)
                        enableEditText(dataBinding.editText8)

                        // Refills the section scores in the current mode from the rebuilt
                        // gradeParams.
                        updateGradeViews(allowFullScore)
                    }
                    STEP_SECOND -> {
                        // Section entry scrolls to the top and removes the top margin that detail
                        // mode gives linearLayout9.
                        dataBinding.scrollerView.scrollTo(0, 0)
                        val params = dataBinding.linearLayout9.layoutParams as LinearLayout.LayoutParams
                        params.topMargin = DensityUtils.dp2px(context, 0F)
                        dataBinding.linearLayout9.layoutParams = params

                        titleView.visibility = View.GONE
                        dataBinding.linearLayout10.visibility = View.GONE
                        dataBinding.linearLayout3.visibility = View.GONE
                        dataBinding.linearLayout9.visibility = View.VISIBLE
                    }
                }
            }
            TYPE_CREAT -> {

                when (step) {
                    STEP_FIRST -> {
                        dataBinding.linearLayout3.visibility = View.VISIBLE
                        dataBinding.linearLayout9.visibility = View.GONE

                        rightText.text = context.getString(R.string.tv_record_grade)

                        dataBinding.relativeLayout.visibility = View.GONE
                        titleView.visibility = View.GONE
                        dataBinding.linearLayout10.visibility = View.GONE

                        dataBinding.linearLayout1.visibility = View.VISIBLE
                        dataBinding.linearLayout2.visibility = View.GONE

                        dataBinding.cardView2.visibility = View.VISIBLE
                        dataBinding.imageAvatar.visibility = View.GONE

                        // In onCreate this runs before setupListeners, so onCheckedChanged does
                        // not fire. That is why the text colour and exam_type formal are set
                        // explicitly below.
                        dataBinding.radioButton1.isChecked = true
                        dataBinding.cardView1.visibility = View.VISIBLE
                        dataBinding.imageBadge.setImageResource(
                            if (isEnglish)
                                R.mipmap.im_web_plugin_in_en
                            else
                                R.mipmap.im_web_plugin_in_cn
                        )

                        dataBinding.submitButton.visibility = View.VISIBLE

                        //设置单科成绩添加的文字
                        dataBinding.radioButton2.text = context.getString(R.string.tv_input_single_grade)
                        dataBinding.radioButton8.text = context.getString(R.string.tv_input_single_present)

                        dataBinding.textView30.visibility = View.VISIBLE
                        dataBinding.textView14.visibility = View.VISIBLE

                        dataBinding.radioButton1.setTextColor(resources.getColor(R.color.color_white_nodark))

                        // On later passes, such as coming back from STEP_SECOND, the existing
                        // params are kept and an already chosen picture replaces the upload card.
                        if (gradeParams == null) {
                            gradeParams = GradeParams()
                            gradeParams!!.exam_type = "formal"
                        } else {
                            if (!TextUtils.isEmpty(gradeParams!!.score_report_url)) {
                                dataBinding.imageAvatar.visibility = View.VISIBLE
                                dataBinding.cardView2.visibility = View.GONE
                            }
                        }

                        sendPicPopup = CircleSendPicPopwindow(context)
                    }
                    STEP_SECOND -> {
                        dataBinding.scrollerView.scrollTo(0, 0)
                        val params = dataBinding.linearLayout9.layoutParams as LinearLayout.LayoutParams
                        params.topMargin = DensityUtils.dp2px(context, 0F)
                        dataBinding.linearLayout9.layoutParams = params

                        dataBinding.linearLayout3.visibility = View.GONE
                        dataBinding.linearLayout9.visibility = View.VISIBLE
                        dataBinding.cardView1.visibility = View.GONE

                        // Create always fills section scores in the percentage layout when it
                        // enters STEP_SECOND.
                        updateGradeViews(true)
                    }
                }
            }
            TYPE_DETAIL -> {
                dataBinding.cardView1.visibility = View.GONE
                dataBinding.scrollerView.scrollTo(0, 0)
                val params = dataBinding.linearLayout9.layoutParams as LinearLayout.LayoutParams
                // Detail mode gives the section block a 28 dp top margin, which STEP_SECOND sets
                // back to 0.
                params.topMargin = DensityUtils.dp2px(context, 28F)
                dataBinding.linearLayout9.layoutParams = params
                dataBinding.linearLayout3.visibility = View.VISIBLE
                rightText.text = context.getString(R.string.tv_grade_history)

                dataBinding.relativeLayout.visibility = View.VISIBLE
                titleView.visibility = View.GONE
                rightImage.setImageResource(R.drawable.ic_grade_share_black)
                dataBinding.linearLayout10.visibility = View.VISIBLE
                val info = userInfo
                // The analysis entry appears only for non-English users who are logged in and have
                // no student_profile.
                if (!isEnglish && info != null && info.student_profile == null)
                    dataBinding.textView28.visibility = View.VISIBLE
                else
                    dataBinding.textView28.visibility = View.GONE

                dataBinding.linearLayout1.visibility = View.GONE
                dataBinding.linearLayout2.visibility = View.VISIBLE

                dataBinding.cardView2.visibility = View.GONE
                dataBinding.imageAvatar.visibility = View.VISIBLE

                titleView.setTextColor(resources.getColor(R.color.color_black))
                titleView.text = context.getString(R.string.tv_edit)
                dataBinding.submitButton.visibility = View.GONE

                //设置单科成绩添加的文字
                dataBinding.radioButton2.text = context.getString(R.string.tv_show_single_grade)
                dataBinding.radioButton8.text = context.getString(R.string.tv_show_single_present)
                dataBinding.textView30.visibility = View.GONE
                dataBinding.textView14.visibility = View.GONE

                // Detail is read-only: the bars cannot be dragged and the edit texts cannot take
                // focus.
                disableSeekBarDrag(dataBinding.seekBar1)
                disableSeekBarDrag(dataBinding.seekBar2)
                disableSeekBarDrag(dataBinding.seekBar3)
                disableSeekBarDrag(dataBinding.seekBar4)
                disableSeekBarDrag(dataBinding.seekBar5)
                disableSeekBarDrag(dataBinding.seekBar6)
                disableSeekBarDrag(dataBinding.seekBar7)
                disableSeekBarDrag(dataBinding.seekBar8)

                disableEditText(dataBinding.editText1)
                disableEditText(dataBinding.editText2)
                disableEditText(dataBinding.editText3)
                disableEditText(dataBinding.editText4)
                disableEditText(dataBinding.editText5)
                disableEditText(dataBinding.editText6)
                disableEditText(dataBinding.editText7)
                disableEditText(dataBinding.editText8)

                // A cached detail is shown at once; without one, a language-specific event is
                // tracked and the record is loaded.
                if (gradeDetail != null) {
                    showGradeDetail(gradeDetail!!)
                } else {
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

    fun openImagePicker() {
        // Only one gallery image can be picked, and it goes through startCrop before the result is
        // returned.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setCropEngine { fragment, sourceUri, destinationUri, dataSource, requestCode ->
                startCrop(
                    fragment,
                    sourceUri,
                    destinationUri,
                    dataSource,
                    requestCode
                )
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {}
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.size > 0) {
                        val media = result[0]
                        // The cropped file is used when the crop produced one, otherwise the
                        // original path. It is a local path, so submitGrade uploads it before
                        // saving.
                        picUrl = if (media.isCut) media.cutPath else media.path
                        dataBinding.imageAvatar.visibility = View.VISIBLE
                        dataBinding.cardView2.visibility = View.GONE
                        if (gradeParams != null) {
                            gradeParams!!.setScore_report_url(picUrl)
                        }
                        ImageManager.loadImageDetail(
                            context,
                            picUrl,
                            dataBinding.imageAvatar,
                            R.mipmap.user_default
                        )
                    }
                }
            })
    }

    private fun startCrop(
        fragment: Fragment?,
        sourceUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        // Crops with uCrop using the engine from LearningGradeNewImageEngine and default options,
        // and starts it for the picker's requestCode from the given fragment.
        val uCrop =
            UCrop.of(sourceUri, destinationUri, dataSource)
        uCrop.setImageEngine(LearningGradeNewImageEngine())
        uCrop.withOptions(UCrop.Options())
        uCrop.start(context, fragment, requestCode)
    }

    private fun subscribeEvents() {
        // The AccEvent subscription is kept in the inherited subscription field; onDestroy here
        // unsubscribes only gradeDeleteSubscription.
        subscription = RxBus.getDefault().toObservable(AccEvent::class.java)
            .subscribe { event -> this@LearningGradeNewActivity.onAccEvent(event) }
        gradeDeleteSubscription = RxBus.getDefault().toObservable(GradeDeleteEvent::class.java)
            .subscribe { event -> this@LearningGradeNewActivity.onGradeDeleted(event) }
    }

    private fun onAccEvent(report: AccEvent?) {
        // Only a detail screen with an id reloads when AccEvent arrives.
        if (report != null && gradeId != null && "TYPE_DETAIL" == pageType) {
            viewModel.loadGradeDetail(gradeId!!)
        }
    }

    private fun onGradeDeleted(report: GradeDeleteEvent?) {
        if (report != null) {
            val deletedId = report.gradeId
            // The ids are compared by value, so a delete posted for this record finishes the
            // screen.
            if (gradeId != null && deletedId == gradeId) {
                appManager?.finishActivity(this)
            }
        }
    }

    private fun bindClickListeners() {
        // The top inset goes to the root view and the bottom inset to linearLayout10.
        applyTopInsetListener(rootView, true)
        applyBottomInset(dataBinding.linearLayout10)
        leftLayout.setOnClickListener { v: View -> this@LearningGradeNewActivity.onBackClicked(v) }
        rightLayout.setOnClickListener { v: View -> this@LearningGradeNewActivity.onShareClicked(v) }
        dataBinding.textView7.setOnClickListener { v: View -> this@LearningGradeNewActivity.onEditClicked(v) }
        dataBinding.textView28.setOnClickListener { v: View -> this@LearningGradeNewActivity.onAnalysisClicked(v) }
        dataBinding.relativeLayout.setOnClickListener { v: View -> this@LearningGradeNewActivity.onGradeClicked(v) }
        // The upload card goes through the permission check and then the picker. Both picture
        // views open the edit screen.
        dataBinding.cardView2.setOnClickListener { v: View -> this@LearningGradeNewActivity.onScoreSelectClicked(v) }
        dataBinding.textView30.setOnClickListener { v: View -> this@LearningGradeNewActivity.onSkillProfileClicked(v) }
        dataBinding.imageAvatar.setOnClickListener { v: View -> this@LearningGradeNewActivity.onPicClicked(v) }
        dataBinding.cardView3.setOnClickListener { v: View -> this@LearningGradeNewActivity.onPicEditClicked(v) }
        dataBinding.textView4.setOnClickListener { v: View -> this@LearningGradeNewActivity.onExamDateClick(v) }
        dataBinding.linearLayout7.setOnClickListener { v: View -> this@LearningGradeNewActivity.onTotalScoreClick(v) }
        dataBinding.linearLayout4.setOnClickListener { v: View -> this@LearningGradeNewActivity.onListeningScoreClick(v) }
        dataBinding.linearLayout5.setOnClickListener { v: View -> this@LearningGradeNewActivity.onReadingScoreClick(v) }
        dataBinding.linearLayout6.setOnClickListener { v: View -> this@LearningGradeNewActivity.onSpeakingScoreClick(v) }
        dataBinding.linearLayout8.setOnClickListener { v: View -> this@LearningGradeNewActivity.onWritingScoreClick(v) }
        dataBinding.submitButton.setOnClickListener { v: View -> this@LearningGradeNewActivity.onSubmitClick(v) }
        dataBinding.cardView1.setOnClickListener { v: View -> this@LearningGradeNewActivity.onScoreLinkClick(v) }
    }

    private fun onBackClicked(view: View) {
        // In edit step two, back returns to step one. In edit step one it switches back to detail
        // in place, reusing the cached gradeDetail. In create step two it returns to step one;
        // otherwise the screen finishes.
        if ("TYPE_EDIT" == pageType) {
            if ("STEP_SECOND" == step) {
                step = "STEP_FIRST"
                pageType = "TYPE_EDIT"
                applyStateForType("TYPE_EDIT", gradeId!!)
            } else {
                pageType = "TYPE_DETAIL"
                applyStateForType("TYPE_DETAIL", gradeId!!)
            }
        } else if ("TYPE_CREAT" == pageType) {
            if ("STEP_SECOND" == step) {
                step = "STEP_FIRST"
                pageType = "TYPE_CREAT"
                applyStateForType("TYPE_CREAT", gradeId!!)
            } else {
                appManager.finishActivity(this)
            }
        } else {
            appManager.finishActivity(this)
        }
    }

    private fun onShareClicked(view: View) {
        if ("TYPE_DETAIL" == pageType) {
            // Share is possible only in detail mode and only after a formal report is shown. The
            // right toolbar button in edit mode deletes instead.
            if (dataLoaded) {
                if (isEnglish) {
                    EventTracker.trackEvent(
                        context,
                        "1002250"
                    )
                } else {
                    EventTracker.trackEvent(
                        context,
                        "1002249"
                    )
                }
                if (gradeDetail != null) {
                    // Only a completed grade with a score report picture can be shared
                    if (!gradeDetail!!.getScore_report()
                            .isNeed_complete && !TextUtils.isEmpty(
                            gradeDetail!!.getScore_report().getScore_report_url()
                        )
                    ) {
                        // A VIP user shares. A non-VIP user gets the VIP popup. With no user the
                        // first condition holds but the inner null check fails, so nothing is
                        // shown and the method returns.
                        if (userInfo == null || userInfo.vip_info != null && userInfo.vip_info.isIs_vip) {
                            if (userInfo != null) {
                                // The URL joins the site base URL, an "en" or "zh-CN" segment and
                                // the share path, with the user's uuid and this gradeId as query
                                // values.
                                val shareUrl = String.format(
                                    "%1\$s%2\$s/practice/transcript_share?uuid=%3\$s&id=%4\$s",
                                    ApiEndpoints.getWwwUrl(isEnglish),
                                    if (isEnglish) "en" else "zh-CN",
                                    userInfo.uuid,
                                    gradeId
                                )
                                showSharePopup(shareUrl)
                            }
                        } else {
                            showVipPopup()
                        }
                        return
                    }
                    toastUtils.shortToast(
                        context.getString(R.string.tv_plz_finish_grade_to_share)
                    )
                }
            }
        } else if ("TYPE_EDIT" == pageType) {
            showDeleteDialog(gradeId!!)
        }
    }

    private fun onEditClicked(view: View) {
        // Editing opens a separate edit screen instead of switching this one in place.
        if ("TYPE_DETAIL" == pageType) {
            savedBundle = Bundle()
            savedBundle.putSerializable("PAGE_TYPE", "TYPE_EDIT")
            savedBundle.putSerializable("GRADE_ID", gradeId)
            AppNavigator.openGradeEdit(context, savedBundle)
        }
    }

    private fun onAnalysisClicked(view: View) {
        EventTracker.trackEvent(
            context,
            "1002373"
        )
        // The web page opens as a LearnItem of type blog with id -1.
        savedBundle = Bundle()
        savedBundle.putSerializable(
            "WEB_INFO", LearnItem(
                "https://www.exam-guide.example/blog/mobile/score_analysis_service_app",
                "blog", -1
            )
        )
        AppNavigator.openWebInfo(context, savedBundle)
    }

    private fun onGradeClicked(view: View) {
        // The grade list opens with this gradeId only while the suggestion is clickable.
        if (!canOpenAnalysis) {
            return
        }
        val bundle = Bundle()
        bundle.putSerializable("PAGE_TYPE", "TYPE_GRADE")
        bundle.putSerializable("GRADE_ID", gradeId)
        AppNavigator.openGradeList(context, bundle)
    }

    private fun onScoreSelectClicked(view: View) {
        checkCameraPermission()
    }

    private fun onSkillProfileClicked(view: View) {
        // Any locale other than English gets the Chinese page
        val isChinese =
            TextUtils.isEmpty(AppLanguageUtils.getLocale(Utils.context)) || AppLanguageUtils
                .getLocale(Utils.context) != "en"
        savedBundle = Bundle()
        savedBundle.putString(
            "web_url",
            if (allowFullScore) if (isChinese) "https://www.study-hub.example/blog/mobile/skill_profile_percent_cn" else "https://www.study-hub.example/blog/mobile/skill_profile_percent_en" else if (isChinese) "https://www.study-hub.example/blog/mobile/skill_profile_score_cn" else "https://www.study-hub.example/blog/mobile/skill_profile_score_en"
        )
        AppNavigator.openWebUrl(context, savedBundle)
    }

    private fun onPicClicked(view: View) {
        // Both the image and the upload card open the edit screen with NEED_TO_PIC set and the
        // current picture.
        savedBundle = Bundle()
        savedBundle.putSerializable("PAGE_TYPE", "TYPE_EDIT")
        savedBundle.putSerializable("GRADE_ID", gradeId)
        savedBundle.putSerializable("NEED_TO_PIC", true)
        savedBundle.putSerializable("PIC_URL", picUrl)
        AppNavigator.openGradeEdit(context, savedBundle)
    }

    private fun onPicEditClicked(view: View) {
        savedBundle = Bundle()
        savedBundle.putSerializable("PAGE_TYPE", "TYPE_EDIT")
        savedBundle.putSerializable("GRADE_ID", gradeId)
        savedBundle.putSerializable("NEED_TO_PIC", true)
        savedBundle.putSerializable("PIC_URL", picUrl)
        AppNavigator.openGradeEdit(context, savedBundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Only a successful REQUEST_CODE_FIRST result with data replaces the picture; the new
            // URL also goes into gradeParams.
            if (requestCode == PageConstants.REQUEST_CODE_FIRST && data != null) {
                picUrl = data.getStringExtra("PIC_URL")
                if (gradeParams != null) {
                    gradeParams!!.setScore_report_url(picUrl)
                }
                ImageManager.loadImageDetail(
                    context, picUrl,
                    dataBinding.imageAvatar, R.mipmap.user_default
                )
                dataBinding.imageAvatar.visibility = View.VISIBLE
                dataBinding.cardView3.visibility = View.GONE
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, checked: Boolean) {
        // Checked buttons turn white and unchecked ones grey; the score-mode tabs override this
        // below with blue and grey.
        if (checked) {
            buttonView.setTextColor(resources.getColor(R.color.color_white_nodark))
        } else {
            buttonView.setTextColor(resources.getColor(R.color.color_gray))
        }

        when (buttonView.id) {
            R.id.rb_format -> {
                // formal, mock_a and mock_b clear radioGroup2, while mock_c, mock_d and mock_e
                // clear radioGroup1. Each clear runs whether the button was checked or unchecked.
                dataBinding.radioGroup2.clearCheck()
                if (checked) {
                    // The score plugin card appears only while creating on step one.
                    if (pageType == "TYPE_CREAT" && step == "STEP_FIRST") {
                        dataBinding.cardView1.visibility = View.VISIBLE

                    } else {
                        dataBinding.cardView1.visibility = View.GONE
                    }
                    dataBinding.submitButton.setBackgroundResource(R.drawable.tv_bg_blue_50)
                    if ("TYPE_DETAIL" == pageType) {
                        dataBinding.linearLayout9.visibility = View.VISIBLE
                    }
                    gradeParams?.exam_type = "formal"
                }
            }

            R.id.rb_mock_a -> {
                if (checked) {
                    dataBinding.cardView1.visibility = View.GONE
                    // Mock exams use the green submit background, hide section scores and set
                    // their own exam_type, so onSubmitClick skips the formal section check.
                    dataBinding.submitButton.setBackgroundResource(R.drawable.btn_bg_green_34)
                    dataBinding.linearLayout9.visibility = View.GONE
                    gradeParams?.exam_type = "mock_a"
                }
                dataBinding.radioGroup2.clearCheck()

            }

            R.id.rb_mock_b -> {
                if (checked) {
                    dataBinding.cardView1.visibility = View.GONE
                    dataBinding.submitButton.setBackgroundResource(R.drawable.btn_bg_green_34)
                    dataBinding.linearLayout9.visibility = View.GONE
                    gradeParams?.exam_type = "mock_b"
                }
                dataBinding.radioGroup2.clearCheck()
            }

            R.id.rb_mock_c -> {
                if (checked) {
                    dataBinding.cardView1.visibility = View.GONE
                    dataBinding.submitButton.setBackgroundResource(R.drawable.btn_bg_green_34)
                    dataBinding.linearLayout9.visibility = View.GONE
                    gradeParams?.exam_type = "mock_c"
                }
                dataBinding.radioGroup1.clearCheck()
            }

            R.id.rb_mock_d -> {
                if (checked) {
                    dataBinding.cardView1.visibility = View.GONE
                    dataBinding.submitButton.setBackgroundResource(R.drawable.btn_bg_green_34)
                    dataBinding.linearLayout9.visibility = View.GONE
                    gradeParams?.exam_type = "mock_d"
                }
                dataBinding.radioGroup1.clearCheck()
            }

            R.id.rb_mock_e -> {
                if (checked) {
                    dataBinding.cardView1.visibility = View.GONE
                    dataBinding.submitButton.setBackgroundResource(R.drawable.btn_bg_green_34)
                    dataBinding.linearLayout9.visibility = View.GONE
                    gradeParams?.exam_type = "mock_e"
                }
                dataBinding.radioGroup1.clearCheck()
            }

            R.id.rb_grade -> {
                if (checked) {
                    // The active tab is lifted by 2 dp of elevation and the other is lowered. Then
                    // allowFullScore changes and the section scores are refilled in raw-score
                    // form.
                    dataBinding.radioButton2.setTranslationZ(DensityUtils.dp2px(context, 2f).toFloat())
                    dataBinding.radioButton8.setTranslationZ(DensityUtils.px2dp(context, 0f))
                    allowFullScore = false
                    updateGradeViews(false)
                    buttonView.setTextColor(resources.getColor(R.color.color_blue_nodark))
                } else {
                    buttonView.setTextColor(resources.getColor(R.color.color_gray))
                }
            }

            R.id.rb_present -> {
                if (checked) {
                    // The percentage tab shows textView14 except in detail mode and hides it again
                    // when unchecked.
                    if ("TYPE_DETAIL" != pageType) {
                        dataBinding.textView14.visibility = View.VISIBLE
                    }
                    dataBinding.radioButton8.setTranslationZ(DensityUtils.dp2px(context, 2f).toFloat())
                    dataBinding.radioButton2.setTranslationZ(DensityUtils.px2dp(context, 0f))
                    allowFullScore = true
                    updateGradeViews(true)
                    buttonView.setTextColor(resources.getColor(R.color.color_blue_nodark))
                } else {
                    dataBinding.textView14.visibility = View.GONE
                    buttonView.setTextColor(resources.getColor(R.color.color_gray))

                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding and view model must exist before applyStateForType, which fills views and
        // may call loadGradeDetail.
        dataBinding = LearnGradeActivityBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(GradeViewModel::class.java)
        setContentView(dataBinding.root)
        pageType = intent.getStringExtra("PAGE_TYPE")
        // The -1 default keeps gradeId non-null, so the !! calls in later navigation hold even
        // when creating.
        gradeId = intent.getLongExtra("GRADE_ID", -1)
        // State is applied before the listeners are attached, so the initial isChecked and
        // progress changes made by this call do not run the listener callbacks.
        applyStateForType(pageType!!, gradeId!!)
        setupListeners()
        bindClickListeners()
        subscribeEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending 151 and 152 messages are removed so that a finished upload does not save or
        // toast after destroy.
        gradeDeleteSubscription?.unsubscribe()
        if (handler != null) {
            handler.removeCallbacksAndMessages(null)
        }
        sendPicPopup?.dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (view == null) {
            return
        }
        /**
         * 用户输入结束后转成整数
         */
        if (hasFocus) {
            // Remembering the focused field lets the keyboard listener restore or clear focus on
            // it.
            focusedViewId = view.id
        } else {
            // Focus-loss handling is debounced: a second focus loss within 500 ms of the last
            // handled one is ignored, and lastFocusLossTime holds that last handled time. It starts at 0,
            // so the first focus loss is always handled.
            if (System.currentTimeMillis() - lastFocusLossTime >= 500) {
                lastFocusLossTime = System.currentTimeMillis()
                /**
                 * seekBar的初始值
                 */
                var progress = 0
                /**
                 * 百分制转原始分
                 */
                var int = 0
                // Typed text is clamped, put back in the field, and split into progress for the
                // seek bar and int for the stored score. In percentage mode: "" or "5" give 10/10,
                // "70" gives 70/70, "95" shows 89 with 89/89, and "120" shows 100 with progress
                // 100 and stored 90.
                if (view is EditText) {
                    if (TextUtils.isEmpty(view.text.toString())) {
                        view.setText("10")
                        progress = 10
                        int = 10
                    } else {
                        try {
                            progress = view.text.toString().toInt()
                            if (allowFullScore) {
                                if (progress < 10) {
                                    view.setText("10")
                                    progress = 10
                                    int = 10
                                } else if (progress in 90..99) {
                                    view.setText("89")
                                    progress = 89
                                    int = 89
                                }  else if (progress >= 100) {
                                    try {
                                        view.setText("100")
                                        progress = 100
                                        int = 90
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        progress = 100
                                        int = 0
                                    }
                                } else {
                                    int = progress
                                }
                            } else {
                                // In raw mode anything from 90 up shows "90" but moves the bar to
                                // 100, and stores 90. For example, "95" stores 90.
                                if (progress < 10) {
                                    view.setText("10")
                                    progress = 10
                                    int = 10
                                } else if (progress >= 90) {
                                    try {
                                        view.setText("90")
                                        progress = 100
                                        int = 90
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        progress = 100
                                        int = 0
                                    }
                                } else {
                                    int = progress

                                }
                            }
                        } catch (e: Exception) {
                            // Text that does not parse, such as a number too large for an Int,
                            // resets both values to 0 and leaves the typed text in place.
                            e.printStackTrace()
                            progress = 0
                            int = 0
                        }

                    }

                }
                // Setting the bar here runs onProgressChanged, which rewrites the text with the
                // same snapped value. Whatever the mode, the field receives int.
                when (view.id) {
                    R.id.et_fir -> {
                        dataBinding.seekBar2.progress = progress
                        if (allowFullScore) {
                            gradeParams?.open_response = int
                        } else {
                            gradeParams?.open_response = int
                        }
                    }

                    R.id.et_sec -> {
                        dataBinding.seekBar5.progress = progress
                        if (allowFullScore) {
                            gradeParams?.reproducing = int
                        } else {
                            gradeParams?.reproducing = int
                        }
                    }

                    R.id.et_thr -> {
                        dataBinding.seekBar8.progress = progress
                        if (allowFullScore) {
                            gradeParams?.extended_w = int
                        } else {
                            gradeParams?.extended_w = int
                        }
                    }

                    R.id.et_fou -> {
                        dataBinding.seekBar4.progress = progress
                        if (allowFullScore) {
                            gradeParams?.short_w = int
                        } else {
                            gradeParams?.short_w = int
                        }
                    }

                    R.id.et_fiv -> {
                        dataBinding.seekBar3.progress = progress
                        gradeParams?.extended_s = int
                    }

                    R.id.et_six -> {
                        dataBinding.seekBar7.progress = progress
                        gradeParams?.short_s = int
                    }

                    R.id.et_sev -> {
                        dataBinding.seekBar6.progress = progress
                        if (allowFullScore) {
                            gradeParams?.multi_compre = int
                        } else {
                            gradeParams?.multi_compre = int
                        }
                    }

                    R.id.et_eig -> {
                        dataBinding.seekBar1.progress = progress
                        if (allowFullScore) {
                            gradeParams?.single_compre = int
                        } else {
                            gradeParams?.single_compre = int
                        }
                    }

                }
            }
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key follows the same rules as onBackClicked and is consumed here without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when (pageType) {
                TYPE_EDIT -> {
                    if (STEP_SECOND == step) {
                        step = STEP_FIRST
                        pageType = TYPE_EDIT
                        applyStateForType(TYPE_EDIT, gradeId!!)
                    } else {
                        pageType = TYPE_DETAIL
                        applyStateForType(TYPE_DETAIL, gradeId!!)
                    }
                }

                TYPE_CREAT -> {
                    if (STEP_SECOND == step) {
                        step = STEP_FIRST
                        pageType = TYPE_CREAT
                        applyStateForType(TYPE_CREAT, gradeId!!)
                    } else {
                        appManager.finishActivity(this)
                    }
                }

                else -> {
                    appManager.finishActivity(this)
                }
            }

            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (null != seekBar) {
            var tmpProgress = progress
            // The blue thumb shows only at 0; any positive progress removes it.
            if (progress > 0) {
                seekBar.thumb = null
            } else {
                seekBar.thumb = resources.getDrawable(R.drawable.thum_blue)
            }
            // Snap the shown score: 1..10 -> 10, 90..99 -> 89, 100 -> 90 unless a full score is allowed
            if (!allowFullScore && tmpProgress == 100) {
                tmpProgress = 90
            } else if (1 <= tmpProgress && tmpProgress < 11) {
                tmpProgress = 10
            } else if (90 <= tmpProgress && tmpProgress < 100) {
                tmpProgress = 89
            }
            // This callback only updates the text; the stored score changes in onStopTrackingTouch
            // or when the field loses focus.
            when (seekBar.id) {
                R.id.sb_fir -> {
                    dataBinding.editText1.setText(if (tmpProgress == 0) "" else tmpProgress.toString())
                }

                R.id.sb_sec -> {
                    dataBinding.editText2.setText(if (tmpProgress == 0) "" else tmpProgress.toString())
                }

                R.id.sb_thr -> {
                    dataBinding.editText3.setText(if (tmpProgress == 0) "" else tmpProgress.toString())
                }

                R.id.sb_fou -> {
                    dataBinding.editText4.setText(if (tmpProgress == 0) "" else tmpProgress.toString())
                }

                R.id.sb_fiv -> {
                    dataBinding.editText5.setText(if (tmpProgress == 0) "" else tmpProgress.toString())
                }

                R.id.sb_six -> {
                    dataBinding.editText6.setText(if (tmpProgress == 0) "" else tmpProgress.toString())
                }

                R.id.sb_sev -> {
                    dataBinding.editText7.setText(if (tmpProgress == 0) "" else tmpProgress.toString())
                }

                R.id.sb_eig -> {
                    dataBinding.editText8.setText(if (tmpProgress == 0) "" else tmpProgress.toString())
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (null != seekBar) {
            var progress = 10
            var storedProgress = 10
            // On release, a value below 10 moves the bar to 10, which runs onProgressChanged
            // again. A value from 90 to 99 moves it to 89.
            if (seekBar.progress < 10) {
                seekBar.progress = 10
                progress = 10
                storedProgress = 10
            } else if (90 <= seekBar.progress && seekBar.progress < 100) {
                progress = 89
                storedProgress = 89
                seekBar.progress = 89
            } else if (seekBar.progress >= 100) {
                // At 100 the text shows 100 in percentage mode and 90 in raw mode, and 90 is
                // stored either way. For example, a release at 100 stores 90.
                progress = if (allowFullScore) seekBar.progress else 90
                storedProgress = 90
            } else {
                progress = seekBar.progress
                storedProgress = seekBar.progress
            }
            when (seekBar.id) {
                R.id.sb_fir -> {
                    dataBinding.editText1.setText(progress.toString())
                    // Both branches store the same snapped value into the matching gradeParams
                    // field.
                    if (allowFullScore) gradeParams?.open_response =
                        storedProgress else gradeParams?.open_response = storedProgress
                }

                R.id.sb_sec -> {
                    dataBinding.editText2.setText(progress.toString())
                    if (allowFullScore) gradeParams?.reproducing =
                        storedProgress else gradeParams?.reproducing = storedProgress
                }

                R.id.sb_thr -> {
                    dataBinding.editText3.setText(progress.toString())
                    if (allowFullScore) gradeParams?.extended_w =
                        storedProgress else gradeParams?.extended_w = storedProgress
                }

                R.id.sb_fou -> {
                    dataBinding.editText4.setText(progress.toString())
                    if (allowFullScore) gradeParams?.short_w =
                        storedProgress else gradeParams?.short_w = storedProgress
                }

                R.id.sb_fiv -> {
                    dataBinding.editText5.setText(progress.toString())
                    gradeParams?.extended_s = storedProgress
                }

                R.id.sb_six -> {
                    dataBinding.editText6.setText(progress.toString())
                    gradeParams?.short_s = storedProgress
                }

                R.id.sb_sev -> {
                    dataBinding.editText7.setText(progress.toString())
                    if (allowFullScore) gradeParams?.multi_compre =
                        storedProgress else gradeParams?.multi_compre = storedProgress
                }

                R.id.sb_eig -> {
                    dataBinding.editText8.setText(progress.toString())
                    if (allowFullScore) gradeParams?.single_compre =
                        storedProgress else gradeParams?.single_compre = storedProgress
                }
            }
        }
    }

    class GradeActivityHandler(mActivity: Context?) : Handler() {
        /**
         * A weak reference lets a destroyed activity be collected while an upload message is still
         * queued.
         */
        private val activityRef: WeakReference<Any?>

        init {
            activityRef = WeakReference(mActivity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // The stored Context is cast back to this activity; once it has been collected,
            // messages are ignored.
            val activity = activityRef.get() as LearningGradeNewActivity?
            activity?.apply {
                when (msg.what) {
                    // 151: ready to submit the grade, 152: failure
                    151 -> {
                        BaseSubscriber.closeCurrentLoadingDialog()
                        // Message 151 closes the loading dialog and saves with the uploaded URL:
                        // saveHistory when creating, updateGrade when editing. Other page types do
                        // nothing.
                        val isCreate = TYPE_CREAT == pageType
                        if (isCreate) {
                            viewModel.saveHistory(gradeParams!!)
                        } else {
                            if (TYPE_EDIT == pageType) {
                                viewModel.updateGrade(gradeParams!!)
                            }
                        }
                    }

                    152 -> {
                        // Message 152 closes the send popup and shows the failure toast. The form
                        // keeps its values, so the user can submit again.
                        sendPicPopup?.dismiss()
                        toastUtils.shortToast(context.getString(R.string.tv_failed))
                    }
                }
            }
        }
    }
}
