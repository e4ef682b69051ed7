/*
 * Records a new exam score report or edits a stored one. It collects the exam kind, the overall
 * and skill scores, the exam date and a report picture, and for "formal" exams a second step of
 * eight sub-scores. Screen state lives in the pageType and step strings, and setUiForType redraws
 * the layout from them whenever either changes. Radio buttons, seek bars, edit texts and the score
 * popup all write into one shared gradeParams object. Submitting runs through GradeViewModel
 * LiveData observers, an optional background picture upload to S3 or Aliyun OSS, and
 * WeakActivityHandler messages that resume the save on the main thread before a detail page opens.
 */
package com.rennevio.ui.analysis.view.activity

import analysis.viewmodel.GradeViewModel
import analytics.EventTracker
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.view.RefreshView
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.branelix.api.ApiEndpoints
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.ApeuniInfo
import com.branelix.base.UserInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.alyoss.AliyunListener
import com.branelix.util.date.DateTimePickerUtil
import com.branelix.util.date.DateUtils
import com.branelix.util.glide.GlideEngine
import com.branelix.util.sp.SPUtils
import com.branelix.util.ted.TedPermissionUtils
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.rennevio.R
import com.rennevio.databinding.LearningGradeV3CreateAcBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.analysis.entity.GradeDeleteEvent
import com.rennevio.ui.analysis.entity.GradeDetailEntity
import com.rennevio.ui.analysis.entity.GradeEvent
import com.rennevio.ui.analysis.entity.GradeParams
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.home.presenter.ProfileUpdatePresenter
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.ImageManager
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.rennevio.utils.language.AppLanguageUtils
import com.rennevio.utils.listener.SoftKeyBoardListener
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.ChoiceTestTypePopupWindow
import com.rennevio.weight.pupwindow.CircleSendPicPopwindow
import com.rennevio.weight.pupwindow.ScoreSelectPupWindow
import com.rennevio.weight.pupwindow.entity.SelectScore
import com.yalantis.ucrop.UCrop
import java.lang.ref.WeakReference

/**
 * The activity is its own listener for radio buttons, seek bars and edit-text focus, so the
 * per-widget logic is chosen by view id inside onCheckedChanged, onProgressChanged,
 * onStopTrackingTouch and onFocusChange; RefreshView supplies onRefresh.
 */
class LearningGradeV3CreateActivity : BaseActivity(),
    RefreshView,
    CompoundButton.OnCheckedChangeListener,
    SeekBar.OnSeekBarChangeListener,
    View.OnFocusChangeListener {
    /**
     * In practice this is "TYPE_CREAT" or "TYPE_EDIT", taken from the PAGE_TYPE extra, and it
     * decides whether a submit ends in saveHistory or updateGrade. "TYPE_DETAIL" is only compared
     * against, where it disables the score picker and keeps the present-mode value label hidden.
     */
    private var pageType: String = "TYPE_CREAT"

    /**
     * Holds "pte_a" or "pte_core" and is seeded from the user's stored config. In create mode a
     * null value makes setUiForType queue the type-choice popup, while edit mode defaults it to
     * "pte_a". onRefresh writes it back into the cached user.
     */
    private var formalExamType: String? = null

    /**
     * Set from the GRADE_ID extra, with -1 when that extra is absent, so after onCreate it holds a
     * number rather than null. It names the grade to load, to delete and to open after an update.
     */
    private var gradeId: Long? = null

    /**
     * Remembers the last version or mock option checked, so checking the mock tab again restores
     * gradeParams.exam_type after a detour through the formal tab.
     */
    private var examType: String? = null

    /**
     * "STEP_FIRST" shows exam kind, picture, date and overall scores, and "STEP_SECOND" shows the
     * eight sub-score rows. Back navigation returns from the second step to the first instead of
     * finishing.
     */
    private var step = "STEP_FIRST"
    private var binding: LearningGradeV3CreateAcBinding? = null
    private var awsS3Utils: AWSS3Utils? = null
    private var aliyunOssUtils: AliyuOssUtils? = null
    private var choiceTestTypeWindow: ChoiceTestTypePopupWindow? = null
    private var sendPicPopwindow: CircleSendPicPopwindow? = null
    private var scoreSelectWindow: ScoreSelectPupWindow? = null
    private var gradeViewModel: GradeViewModel? = null
    private var picUrl: String? = null
    private var grades: GradeDetailEntity.Grades? = null
    /**
     * Carries 151 and 152 from the upload callbacks, and 25 from setUiForType, back to the main
     * thread; onDestroy drops whatever is still queued.
     */
    private val handler = WeakActivityHandler(this)
    /**
     * Assigned inside showDeleteConfirmDialog before any of its click listeners can read it, so
     * nothing may touch it before that method has run.
     */
    private lateinit var dialogV2: ToastDialogV2
    private lateinit var permissionDialog: ToastDialogV2
    /**
     * The single request object that every input writes to and every save call sends. Create mode
     * builds it in setUiForType and edit mode converts it from grades; until then the many
     * gradeParams?. writes silently do nothing.
     */
    private var gradeParams: GradeParams? = null

    /**
     * True while the "present" tab is checked and false for the "grade" tab. It changes how values
     * of 90 and above are clamped and shown in onFocusChange, onProgressChanged,
     * onStopTrackingTouch and refreshGradeViews, and which help page opens.
     */
    private var allowFullScore = true
    private var toastDialog: ToastDialogV3? = null
    private var presenter: ProfileUpdatePresenter? = null
    /**
     * Holds the remote URL of the uploaded report picture rather than a date. Both upload paths
     * set it, and their success callbacks copy it into gradeParams.score_report_url.
     */
    private var examDate: String? = null
    private var gradeDetail: GradeDetailEntity? = null
    /**
     * Read from NEED_TO_PIC; when it is true in edit mode, onCreate opens the header picture
     * screen straight away.
     */
    private var hasSubmitted = false
    private var isSaving = false
    private var keyBoardListener: SoftKeyBoardListener? = null
    /**
     * View id of the score EditText that last gained focus, so the keyboard listener knows which
     * field to refocus or release.
     */
    private var focusedEditId: Int = 0

    /**
     * Debounce stamps: a focus-loss commit within 500 ms of the previous one is ignored, and so is
     * a submit tap within 1000 ms of the previous one.
     */
    private var lastEditTime: Long = 0
    private var lastClickTime: Long = 0
    private lateinit var deleteDialog: ToastDialogV2
    private lateinit var confirmDialog: ToastDialogV2
    private var currentText: String? = null
    private var isFirstLoad = true
    /**
     * The last type picked in the choice popup; it is read only inside that popup's callback.
     */
    private var testType: String? = null

    /**
     * Builds and shows the alert in three modes. With isLater true it asks whether to keep
     * entering sub-scores or save now. With data carrying a score_report it reports a similar or
     * identical grade on record and describes it through tv_grade_same_history. Otherwise every
     * button text and message stays null, and these are passed to ToastDialogV3 unchanged.
     */
    private fun showGradeResultDialog(isLater: Boolean, data: GradeDetailEntity?) {
        var isInputBtn = true
        var notice: String? = null
        val checkBtn: String?
        val cancelBtn: String?
        val exam_type: String?
        val bMessage: String?
        if (isLater) {
            checkBtn = context.getString(R.string.tv_continue_input)
            cancelBtn = context.getString(R.string.tv_input_late)
            notice = context.getString(R.string.tv_grade_input_notice)
            isInputBtn = true
            exam_type = null
            bMessage = null
        } else if (data != null && data.score_report != null) {
            // Maps the stored type code to a display label for the history message; a code not
            // listed gives null.
            exam_type = when (data.score_report.exam_type) {
                "version_1" -> context.getString(R.string.tv_mock_version_1)
                "version_2" -> context.getString(R.string.tv_mock_version_2)
                "version_3" -> context.getString(R.string.tv_mock_version_3)
                "mock_a" -> context.getString(R.string.tv_mock_a)
                "mock_b" -> context.getString(R.string.tv_mock_b)
                "mock_c" -> context.getString(R.string.tv_mock_c)
                "mock_d" -> context.getString(R.string.tv_mock_d)
                "mock_e" -> context.getString(R.string.tv_mock_e)
                "formal" -> context.getString(R.string.tv_format_test)
                else -> null
            }
            // "has_similar" offers viewing the old grade or carrying on. "has_identical" offers
            // only viewing it, with no secondary button, so this dialog gives no way to continue
            // past an identical record. Any other result leaves both buttons null.
            if ("has_similar" == data.result) {
                checkBtn = context.getString(R.string.tv_show_samilar_grade)
                cancelBtn = context.getString(R.string.tv_next_step)
                notice = context.getString(R.string.tv_similar_grade)
            } else if ("has_identical" == data.result) {
                checkBtn = context.getString(R.string.tv_show_indentcal_grade)
                notice = context.getString(R.string.tv_identical_grade)
                isInputBtn = false
                cancelBtn = null
            } else {
                cancelBtn = null
                isInputBtn = true
                checkBtn = null
            }
            // The arguments fill the format string by position: exam date, type label, total,
            // listening, reading, speaking, writing and creation date. Reordering them changes the
            // text without raising any error.
            bMessage = String.format(
                context.getString(R.string.tv_grade_same_history),
                *arrayOf<Any?>(
                    data.score_report.exam_date,
                    exam_type,
                    data.score_report.total_score,
                    data.score_report.listening_score,
                    data.score_report.reading_score,
                    data.score_report.speaking_score,
                    data.score_report.writing_score,
                    data.score_report.create_date
                )
            )
        } else {
            cancelBtn = null
            exam_type = null
            bMessage = null
            isInputBtn = true
            checkBtn = null
        }
        val activity = this
        // isInputBtn chooses which of the two status codes goes to setBtnStatus; the codes are
        // read inside ToastDialogV3.
        toastDialog = ToastDialogV3.Builder().setContext(this)
            .setBtnStatus(if (isInputBtn) 274 else 273)
            .setContainsTitle(
                275
            )
            .setTitle(context.getString(R.string.tv_alert)).setMessage(notice)
            .setBMessage(bMessage)
            .setMainBtnText(checkBtn)
            .setSecondaryBtnText(cancelBtn)
            .setMainClickListener { view: View? -> // xem bài thi giong'
                if (!isLater && data != null && data.score_report != null) {
                    // Picks the detail page for the matching record. A "v2" formal report that is
                    // not "pte_core" and is dated before the cutoff opens openGradeDetailV2, while
                    // "pte_core" or a date on or after the cutoff opens openLatestGradeDetailV2
                    // with AUTO_NAME 1. A "v2" non-formal report opens openGradeDetailV2, and
                    // older report versions open openGradeDetail. In isLater mode nothing opens
                    // and the dialog only closes.
                    if ("v2" == data.score_report.report_version) {
                        val date =
                            DateUtils.dateStrToTimestamp(data.score_report.exam_date + " 00:00:00")
                        val applyDate = DateUtils.dateStrToTimestamp("2025-08-07 00:00:00")
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "GRADE_ID",
                            data.score_report.id.toLong()
                        )
                        bundle.putSerializable(
                            "PAGE_TYPE",
                            "TYPE_DETAIL"
                        )
                        if ("formal" == data.score_report.exam_type) {
                            if ("pte_core" != data.score_report.formal_exam_type && (date < applyDate)) {
                                AppNavigator.openGradeDetailV2(
                                    activity.context,
                                    bundle
                                )
                            } else {
                                bundle.putSerializable("AUTO_NAME", 1)
                                AppNavigator.openLatestGradeDetailV2(activity.context, bundle)
                            }
                        } else {
                            AppNavigator.openGradeDetailV2(activity.context, bundle)
                        }
                    } else {
                        val bundle = Bundle()
                        bundle.putSerializable(
                            "PAGE_TYPE",
                            "TYPE_DETAIL"
                        )
                        bundle.putSerializable("GRADE_ID", data.score_report.id.toLong())
                        AppNavigator.openGradeDetail(
                            activity.context,
                            bundle
                        )
                    }
                }
                if (toastDialog != null) toastDialog!!.dismiss()
                toastDialog = null
            }
            .setSecondaryClickListener { view: View? ->
                if (isLater) {
                    // Saving anyway, with some sub-scores still below 10, goes straight to
                    // submitReport and skips the sub-score check in onSubmitClick.
                    isSaving = true
                    this@LearningGradeV3CreateActivity.submitReport()
                } else {
                    // After a similar-grade warning, "formal" grades still need the second step,
                    // so the screen advances instead of submitting. Other types submit, as
                    // onGradeSubmitted does for an "ok" result.
                    if ("formal" == gradeParams?.exam_type) {
                        step = "STEP_SECOND"
                        setUiForType(pageType)
                    } else {
                        this@LearningGradeV3CreateActivity.submitReport()
                    }
                }
                if (toastDialog != null) toastDialog!!.dismiss()
                toastDialog = null
            }
            .create()

        // Showing is skipped while the activity is finishing, because a dialog can fail to attach
        // its window then. The isShowing check stops the same instance from being shown twice.
        if (!isFinishing) {
            if ((toastDialog != null) && !toastDialog!!.isShowing) {
                toastDialog!!.show()
            }
        }
    }

    /**
     * Picks the permission set by platform level. From API 33 it needs CAMERA and
     * READ_MEDIA_IMAGES, and below that CAMERA plus storage read and write. When lacksPermissions
     * reports any of them missing, an explanation dialog appears first: Allow hands over to
     * TedPermissionUtils.checkAlbums with LearningGradeV3PermissionListener, and Deny only closes
     * the dialog. With everything granted the gallery opens directly.
     */
    private fun requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (TedPermissionUtils.lacksPermissions(
                    context, *arrayOf<String>(
                        CAMERA,
                        READ_MEDIA_IMAGES
                    )
                )
            ) {
                val activity = this
                permissionDialog = ToastDialogV2.Builder().setContext(this)
                    .setBtnStatus(274)
                    .setContainsTitle(
                        275
                    )
                    .setTitle(getString(R.string.tv_permission_of_camera_title))
                    .setMessage(getString(R.string.tv_permission_of_camera_msg))
                    .setMainBtnText(getString(R.string.tv_allow))
                    .setSecondaryBtnText(getString(R.string.tv_deny))
                    .setMainClickListener { view: View ->
                        if (permissionDialog.isShowing) permissionDialog.dismiss()
                        TedPermissionUtils.checkAlbums(activity.context, LearningGradeV3PermissionListener(activity))
                    }
                    .setSecondaryClickListener { view: View ->
                        if (permissionDialog.isShowing) permissionDialog.dismiss()
                    }.create()

                if (!isFinishing) {
                    if (!permissionDialog.isShowing) {
                        permissionDialog.show()
                    }
                }
            } else {
                openImagePicker()
            }
        } else {
            if (TedPermissionUtils.lacksPermissions(
                    context, *arrayOf<String>(
                        CAMERA,
                        READ_EXTERNAL_STORAGE,
                        WRITE_EXTERNAL_STORAGE
                    )
                )
            ) {
                val activity = this
                permissionDialog = ToastDialogV2.Builder().setContext(this)
                    .setBtnStatus(274)
                    .setContainsTitle(
                        275
                    )
                    .setTitle(getString(R.string.tv_permission_of_camera_title))
                    .setMessage(getString(R.string.tv_permission_of_camera_msg))
                    .setMainBtnText(getString(R.string.tv_allow))
                    .setSecondaryBtnText(getString(R.string.tv_deny))
                    .setMainClickListener { view: View? ->
                        if (permissionDialog.isShowing) permissionDialog.dismiss()
                        TedPermissionUtils.checkAlbums(activity.context, LearningGradeV3PermissionListener(activity))
                    }
                    .setSecondaryClickListener { view: View? ->
                        if (permissionDialog.isShowing) permissionDialog.dismiss()
                    }.create()

                if (!isFinishing) {
                    if (!permissionDialog.isShowing) {
                        permissionDialog.show()
                    }
                }
            } else {
                openImagePicker()
            }
        }
    }

    /**
     * The main button is Cancel and the secondary button confirms. The deletion outcome arrives
     * later through the deleteSuccess observer, which posts the events and finishes the screen.
     */
    private fun showDeleteConfirmDialog(gradeId: Long) {
        val activity = this
        dialogV2 = ToastDialogV2.Builder().setContext(context)
            .setBtnStatus(274).setContainsTitle(
                275
            ).setTitle(context.getString(R.string.tv_inform))
            .setMessage(context.getString(R.string.tv_delete_grade))
            .setMainBtnText(context.getString(R.string.tv_cancel))
            .setSecondaryBtnText(context.getString(R.string.tv_sure))
            .setMainClickListener { view: View ->
                if (dialogV2.isShowing) dialogV2.dismiss()
            }
            .setSecondaryClickListener { view: View ->
                if (dialogV2.isShowing) dialogV2.dismiss()
                // When gradeViewModel is null, confirming dismisses the dialog without deleting
                // anything.
                gradeViewModel?.deleteGrade(gradeId)
            }.create()
        dialogV2.show()
    }

    /**
     * Copies a loaded grade into the edit screen: picture or upload card, date label, score
     * labels, exam-kind radio buttons, then setUiForType. Checking radio buttons here fires
     * onCheckedChanged, which onCreate registered earlier, so the fields it tracks change as a
     * side effect. On first load its gradeParams writes are skipped because gradeParams is still
     * null.
     */
    private fun bindGradeDetail(entity: GradeDetailEntity?) {

        if (entity != null && entity.score_report != null) {
            grades = entity.score_report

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

            // exam_date_at is in seconds and is scaled to milliseconds, so 1000 becomes 1,000,000.
            // The !! throws if the report has no timestamp.
            binding?.labelOne?.text = DateUtils.timeStampToDateStr(
                grades?.exam_date_at!!.times(1000L),
                DateUtils.FORMAT_LONG_YYYY_MM__DD
            )

            binding?.totalScore?.text = grades?.total_score.toString()
            binding?.valueOne?.text = grades?.listening_score.toString()
            binding?.readingScore?.text = grades?.reading_score.toString()
            binding?.speakingScore?.text = grades?.speaking_score.toString()
            binding?.writingScore?.text = grades?.writing_score.toString()
            // the score picker starts from these, so an edit keeps the scores it does not change
            binding?.tvTotalScore?.text = grades?.total_score.toString()
            binding?.tvListeningScore?.text = grades?.listening_score.toString()
            binding?.tvReadingScore?.text = grades?.reading_score.toString()
            binding?.tvSpeakingScore?.text = grades?.speaking_score.toString()
            binding?.tvWritingScore?.text = grades?.writing_score.toString()
            binding?.cardTop?.visibility = View.GONE
            picUrl = grades?.score_report_url
            // Each version or mock code checks its own option plus optionTwo. "formal" reveals the
            // formal rows and checks optionEleven together with optionNine or optionTen. An
            // unlisted code checks nothing and leaves the layout defaults.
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
                        // Any formal type other than "pte_core" is rewritten to "pte_a" on the
                        // entity itself, so the params built from grades in setUiForType carry a
                        // definite value.
                        grades?.formal_exam_type = "pte_a"
                        selectRadioButton(binding?.optionNine)
                    }
                    selectRadioButton(binding?.optionEleven)
                }
            }
            // In edit mode this is the first setUiForType call, and it is the one that builds
            // gradeParams from grades.
            setUiForType(pageType)
        }
    }

    /**
     * Must run before loadGradeDetail and before any save call, so that the observers are attached
     * when values arrive; onCreate keeps this order.
     */
    private fun setupListeners() {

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

        // Receives the id from a saveHistory call made in create mode.
        gradeViewModel?.historyId?.observe(
            this
        ) { gradeId ->
            sendPicPopwindow?.dismiss()
            // Only -1 stops navigation; null or any other id continues. For example, id 42 is
            // passed on as GRADE_ID with PAGE_TYPE "TYPE_DETAIL".
            if (gradeId == null || gradeId != -1L) {
                // 创建成功，直接跳
                RxBus.getDefault().post(GradeEvent())
                savedBundle = Bundle()
                val examDate: Long =
                    DateUtils.dateStrToTimestamp((gradeParams?.exam_date.toString() + " 00:00:00"))
                val cutoffTimestamp = DateUtils.dateStrToTimestamp("2025-08-07 00:00:00")
                savedBundle.putSerializable("GRADE_ID", gradeId)
                savedBundle.putSerializable("PAGE_TYPE", "TYPE_DETAIL")
                // Non-formal grades, and formal grades that are not "pte_core" and are dated
                // before the cutoff, open the plain detail page without AUTO_NAME.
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

                // Closes this form once the detail page has opened, so back from there does not
                // return to the form.
                appManager.finishActivity(this@LearningGradeV3CreateActivity)
            }
        }
        gradeViewModel?.updateSuccess?.observe(
            this
        ) { success ->
            onSaveSuccess(this, success)
        }
        gradeViewModel?.deleteSuccess?.observe(
            this
        ) { success ->
            onDeleteSuccess(this, success)
        }
        gradeViewModel?.gradeDetail?.observe(
            this
        ) { entity ->
            onDetailLoaded(this, entity)
        }
        gradeViewModel?.savedGrade?.observe(
            this
        ) { entity ->
            onGradeSubmitted(this, entity)
        }
    }

    /**
     * Runs after a save attempt. The picture popup is dismissed whatever the outcome, but
     * navigation happens only when success is true. Other screens then get a GradeEvent, and this
     * screen opens the grade detail and finishes itself.
     */
    private fun onSaveSuccess(activity: LearningGradeV3CreateActivity, success: Boolean) {
        val popwindow = activity.sendPicPopwindow
        popwindow?.dismiss()
        if (success) {
            RxBus.getDefault().post(GradeEvent())
            val bundle = Bundle()
            val params = activity.gradeParams
            val s: String? = null
            val examDate =
                DateUtils.dateStrToTimestamp(params?.getExam_date() + " 00:00:00")
            val cutoffTimestamp = DateUtils.dateStrToTimestamp("2025-08-07 00:00:00")
            // Uses the edit-mode gradeId from the intent, because the update path here reads no
            // new id.
            bundle.putSerializable("GRADE_ID", activity.gradeId)
            bundle.putSerializable("PAGE_TYPE", "TYPE_DETAIL")
            // Any open LearningGradeNewActivity and LearningGradeV3DetailActivity are closed
            // before the new detail page opens, which removes them from the back stack.
            activity.appManager?.finishActivity(LearningGradeNewActivity::class.java)
            activity.appManager?.finishActivity(LearningGradeV3DetailActivity::class.java)
            if ("formal" == params?.getExam_type()) {
                // s is always null, so missing params compare as null. That never matches
                // "pte_core" and falls through to the date check.
                if ("pte_core" == (if (params != null) params.getFormal_exam_type() else s)) {
                    bundle.putSerializable("AUTO_NAME", 1)
                    AppNavigator.openAutoNamedGradeDetail(activity.context, bundle)
                } else {
                    // Formal exams taken before the cut-off date open the plain detail page
                    if (examDate >= cutoffTimestamp) {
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
     * Acts only on success. It posts a general GradeEvent and, when an id is known, a
     * GradeDeleteEvent carrying it, then finishes. A false result leaves the screen open with no
     * message.
     */
    private fun onDeleteSuccess(activity: LearningGradeV3CreateActivity, success: Boolean) {
        if (success) {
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
     * A null detail is ignored, so a failed load leaves the edit form unbound.
     */
    private fun onDetailLoaded(activity: LearningGradeV3CreateActivity, entity: GradeDetailEntity?) {
        if (entity != null) {
            activity.gradeDetail = entity
            activity.bindGradeDetail(entity)
        }
    }

    /**
     * Handles the savedGrade value. An "ok" result moves formal grades to step two and submits
     * other types at once. Any other result shows the similar or identical dialog built from this
     * entity. A null entity does nothing.
     */
    private fun onGradeSubmitted(
        activity: LearningGradeV3CreateActivity,
        entity: GradeDetailEntity?
    ) {
        if (entity != null) {
            if ("ok" == entity.getResult()) {
                val params = activity.gradeParams
                if ("formal" == params?.getExam_type()) {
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
     * Redraws the form for a page type and the current step. Create step one checks the formal
     * tab, builds gradeParams on the first call and may queue the type popup. Edit step one builds
     * gradeParams from grades if needed and mirrors the picture state. Both second steps scroll to
     * the top and show only the sub-score rows.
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
                // On the first call this fires onCheckedChanged while gradeParams is still null,
                // which is why the "formal" exam type is set explicitly when the params are
                // created below.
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
                // Later calls keep the existing params and only swap the upload card for the
                // thumbnail when a report picture is already set.
                if (gradeParams == null) {
                    gradeParams = GradeParams().apply {
                        setExam_type("formal")
                    }
                    gradeParams?.setFormal_exam_type(formalExamType)
                } else {
                    if (!TextUtils.isEmpty(gradeParams?.getScore_report_url())) {
                        binding?.iconImage?.visibility = View.VISIBLE
                        binding?.cardMiddle?.visibility = View.GONE
                    }
                }
                // A new progress popup is built on every step-one redraw; submitReport shows it,
                // and the upload outcome and onDestroy dismiss it.
                sendPicPopwindow = CircleSendPicPopwindow(context)
            } else if (step == "STEP_SECOND") {
                // Create mode always renders the second step in present mode, whatever
                // allowFullScore holds.
                binding?.scrollerView?.scrollTo(0, 0)
                var parames: LinearLayout.LayoutParams =
                    binding?.groupRowNine?.layoutParams as LinearLayout.LayoutParams
                // Resets the top margin of the sub-score group to zero dp; the cast requires its
                // layout params to be LinearLayout params.
                parames.topMargin = DensityUtils.dp2px(context, 0f)
                binding?.groupRowNine?.layoutParams = parames
                binding?.groupRowTwo?.visibility = View.GONE
                binding?.groupRowNine?.visibility = View.VISIBLE
                binding?.cardTop?.visibility = View.GONE
                refreshGradeViews(true)
            }
        } else if (type == "TYPE_EDIT") {
            // The subtitle is shown as a red delete label. The header's rightRelative click runs
            // onEditDateClick, which in edit mode opens the delete confirmation.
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
                if (TextUtils.isEmpty(picUrl)) {
                    binding?.iconImage?.visibility = View.GONE
                    binding?.cardBottom?.visibility = View.VISIBLE

                } else {
                    binding?.cardBottom?.visibility = View.GONE
                    binding?.iconImage?.visibility = View.VISIBLE

                }
                binding?.confirmButton?.visibility = View.VISIBLE
                sendPicPopwindow = CircleSendPicPopwindow(context)
                // Built only once, so returning from step two keeps the values already entered.
                if (gradeParams == null) {
                    gradeParams = GradeParams.gradeToParamsV2(grades)
                }
                binding?.optionOne?.text = context.getString(R.string.tv_input_single_grade)
                binding?.optionEight?.text = context.getString(R.string.tv_input_single_present)
                binding?.valueOne?.visibility = View.VISIBLE
                // The history card is shown only while optionEleven is checked.
                if (binding?.optionEleven?.isChecked == true) {
                    binding?.cardTop?.visibility = View.VISIBLE
                } else {
                    binding?.cardTop?.visibility = View.GONE
                }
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
                // Sub-score views refresh only when the params were just created; otherwise they
                // already show the entered values.
                if (gradeParams == null) {
                    gradeParams = GradeParams.gradeToParamsV2(grades)
                    refreshGradeViews(allowFullScore)

                }
            }
        }
    }

    /**
     * Opens a single-image gallery, with cropping routed through startCrop. The chosen file's
     * local path, or the cropped path when a crop was made, goes into picUrl and
     * gradeParams.score_report_url. Because that path lacks an "https" prefix, submitReport
     * uploads it before saving. Cancelling changes nothing.
     */
    private fun openImagePicker() {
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
                    if (result.size > 0) {
                        val media: LocalMedia = result[0]
                        this@LearningGradeV3CreateActivity.picUrl = if (media.isCut) {
                            media.cutPath
                        } else {
                            media.path
                        }
                        this@LearningGradeV3CreateActivity.binding?.iconImage?.visibility = View.VISIBLE
                        this@LearningGradeV3CreateActivity.binding?.cardMiddle?.visibility = View.GONE
                        gradeParams?.score_report_url = picUrl
                        ImageManager.loadImageDetail(
                            context,
                            picUrl,
                            binding?.iconImage,
                            R.mipmap.user_default
                        )
                    }
                }
            })
    }

    /**
     * Hands the crop to UCrop with default options and LearningGradeV3ImageEngine; the result
     * returns to PictureSelector through the fragment and requestCode passed in.
     */
    private fun startCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: java.util.ArrayList<kotlin.String>?,
        requestCode: Int
    ) {
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.setImageEngine(LearningGradeV3ImageEngine())
        uCrop.withOptions(UCrop.Options())
        uCrop.start(context, fragment, requestCode)
    }

    /**
     * All five score rows open the same popup, cardMiddle goes through the permission check before
     * the gallery opens, and the header's right area starts the delete flow.
     */
    private fun bindClickListeners() {
        applyTopInsetListener(binding?.headerBinding?.dividerView, true)
        binding?.bind?.text = Html.fromHtml(
            context.getString(R.string.tv_grade_plut_title)
        )
        binding?.valueThree?.text = Html.fromHtml(
            context.getString(R.string.tv_grade_plut_content)
        )
        binding?.headerBinding?.leftRelative?.setOnClickListener { onBackClick() }
        binding?.headerBinding?.rightRelative?.setOnClickListener { onEditDateClick() }
        binding?.cardMiddle?.setOnClickListener { requestCameraPermission() }
        binding?.skillHelpView?.setOnClickListener { openSkillProfileHelp(it) }
        binding?.iconImage?.setOnClickListener { openHeadPicker(it) }
        binding?.cardBottom?.setOnClickListener { onEditHeadClick(it) }
        binding?.labelOne?.setOnClickListener { showDatePicker() }
        binding?.groupRowSeven?.setOnClickListener { showScorePicker() }
        binding?.groupRowThree?.setOnClickListener { showScorePicker() }
        binding?.groupRowFive?.setOnClickListener { showScorePicker() }
        binding?.groupRowSix?.setOnClickListener { showScorePicker() }
        binding?.groupRowEight?.setOnClickListener { showScorePicker() }
        binding?.confirmButton?.setOnClickListener { onSubmitClick() }
        binding?.cardTop?.setOnClickListener { onHistoryClick() }
    }

    /**
     * Pre-fills the picker from the date label, splitting it on slashes and lowering the month by
     * one. With an empty label it passes year 0, month -1 and day 0.
     */
    private fun showDatePicker() {
        if (pageType == "TYPE_EDIT" || pageType == "TYPE_CREAT") {
            var defaultYear = 0
            var defaultMonth = -1
            var defaultDay = 0
            if (!TextUtils.isEmpty(binding?.labelOne?.text.toString())) {
                // The label holds the date as year/month/day
                val dateParts = binding?.labelOne?.text.toString().split("/".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                defaultYear = dateParts[0].trim { it <= ' ' }.toInt()
                defaultMonth = dateParts[1].trim { it <= ' ' }.toInt() - 1
                defaultDay = dateParts[2].trim { it <= ' ' }.toInt()
            }
            DateTimePickerUtil.showDateTimeYMDPicker(context, defaultYear, defaultMonth, defaultDay
            ) { s ->
                if (!TextUtils.isEmpty(s)) {
                    // The label and gradeParams.exam_date come from the same timestamp in two
                    // formats; the FORMAT_SHORT copy is the one the save observers later parse
                    // against the cutoff.
                    binding?.labelOne?.text = DateUtils.timeStampToDateStr(
                        DateUtils.dateStrToTimestamp("$s 00:00:00"),
                        DateUtils.FORMAT_LONG_YYYY_MM__DD
                    )
                    gradeParams?.exam_date = DateUtils.timeStampToDateStr(
                        DateUtils.dateStrToTimestamp("$s 00:00:00"),
                        DateUtils.FORMAT_SHORT
                    )
                }
            }
        }
    }

    /**
     * Mirrors onKeyDown: from the second step it returns to the first and redraws, and from the
     * first step it finishes the screen. Other page types do nothing.
     */
    private fun onBackClick() {
        when (pageType) {
            "TYPE_EDIT" -> {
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

    /**
     * Taps within 1000 ms of the last counted tap are dropped. The stamp is updated before the
     * null check, so even a tap with no params starts a new window.
     */
    private fun onSubmitClick() {
        if (System.currentTimeMillis() - lastClickTime >= 1000) {
            lastClickTime = System.currentTimeMillis()
            if (gradeParams == null) return
            // Step one checks in order: exam type, picture, date, then the five main scores, each
            // of which must be at least 1. The first failure shows a toast and stops; passing all
            // checks sends saveGrade.
            if (step == "STEP_FIRST") {
                when {
                    gradeParams?.exam_type == null ->
                        toastUtils.shortToast(context.getString(R.string.tv_grade_plz_choice_mock_type))
                    // A missing picture and a missing date show the same tv_please_update_grade
                    // toast.
                    TextUtils.isEmpty(gradeParams!!.score_report_url) ->
                        toastUtils.shortToast(context.getString(R.string.tv_please_update_grade))
                    TextUtils.isEmpty(gradeParams!!.exam_date) ->
                        toastUtils.shortToast(context.getString(R.string.tv_please_update_grade))
                    gradeParams!!.total_score < 1 ||
                    gradeParams!!.listening_score < 1 ||
                    gradeParams!!.reading_score < 1 ||
                    gradeParams!!.speaking_score < 1 ||
                    gradeParams!!.writing_score < 1 ->
                        toastUtils.shortToast(context.getString(R.string.tv_please_update_grade))
                    else -> gradeViewModel?.saveGrade(gradeParams!!)
                }
                return
            } else if (step == "STEP_SECOND") {
                // For "formal" grades, any sub-score below 10, such as an untouched 0, opens the
                // "later" dialog instead of submitting. Other types submit without checking
                // sub-scores.
                if ("formal" == gradeParams?.exam_type) {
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

    /**
     * Sends one of two event ids depending on isEnglish, closes LearningGradePluginActivity if it
     * is open, and returns to the main screen.
     */
    private fun onHistoryClick() {
        val paramsEvent = HashMap<kotlin.String, kotlin.String>()
        paramsEvent["page"] = "history"
        EventTracker.trackEvent(
            context, if (isEnglish) "1002458" else "1002457", paramsEvent
        )
        appManager?.finishActivity(LearningGradePluginActivity::class.java)
        AppNavigator.openMain(context)
    }

    /**
     * Deletes only in edit mode; gradeId comes from the intent and is -1 when that extra was
     * missing.
     */
    private fun onEditDateClick() {
        if (pageType == "TYPE_EDIT") {
            showDeleteConfirmDialog(gradeId!!)
        }
    }

    /**
     * When the keyboard shows, the remembered field gets focus back with the caret at the end.
     * When it hides, that field loses focus, which fires onFocusChange with hasFocus false and
     * commits the typed value into gradeParams. The ids map et_fir to nameEdit through et_eig to
     * titleEdit.
     */
    private fun initKeyBoardListener() {
        keyBoardListener = SoftKeyBoardListener(this)

        //软键盘监听
        keyBoardListener!!.setOnSoftKeyBoardChangeListener(object :
            SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

            override fun keyBoardShow(height: Int) {
                if (focusedEditId == R.id.et_fir) {
                    binding?.nameEdit?.requestFocus()
                    binding?.nameEdit?.setSelection(binding?.nameEdit?.getText().toString().length)
                } else if (focusedEditId == R.id.et_sec) {
                    binding?.remarkEdit?.requestFocus()
                    binding?.remarkEdit?.setSelection(binding?.remarkEdit?.getText().toString().length)
                } else if (focusedEditId == R.id.et_thr) {
                    binding?.extraEdit?.requestFocus()
                    binding?.extraEdit?.setSelection(binding?.extraEdit?.getText().toString().length)
                } else if (focusedEditId == R.id.et_fou) {
                    binding?.scoreEdit?.requestFocus()
                    binding?.scoreEdit?.setSelection(binding?.scoreEdit?.getText().toString().length)
                } else if (focusedEditId == R.id.et_fiv) {
                    binding?.gradeEdit?.requestFocus()
                    binding?.gradeEdit?.setSelection(binding?.gradeEdit?.getText().toString().length)
                } else if (focusedEditId == R.id.et_six) {
                    binding?.countEdit?.requestFocus()
                    binding?.countEdit?.setSelection(binding?.countEdit?.getText().toString().length)
                } else if (focusedEditId == R.id.et_sev) {
                    binding?.timeEdit?.requestFocus()
                    binding?.timeEdit?.setSelection(binding?.timeEdit?.getText().toString().length)
                } else if (focusedEditId == R.id.et_eig) {
                    binding?.titleEdit?.requestFocus()
                    binding?.titleEdit?.setSelection(binding?.titleEdit?.getText().toString().length)
                }
            }

            override fun keyBoardHide(height: Int) {
                if (focusedEditId == R.id.et_fir) {
                    binding?.nameEdit?.clearFocus()
                } else if (focusedEditId == R.id.et_sec) {
                    binding?.remarkEdit?.clearFocus()
                } else if (focusedEditId == R.id.et_thr) {
                    binding?.extraEdit?.clearFocus()
                } else if (focusedEditId == R.id.et_fou) {
                    binding?.scoreEdit?.clearFocus()
                } else if (focusedEditId == R.id.et_fiv) {
                    binding?.gradeEdit?.clearFocus()
                } else if (focusedEditId == R.id.et_six) {
                    binding?.countEdit?.clearFocus()
                } else if (focusedEditId == R.id.et_sev) {
                    binding?.timeEdit?.clearFocus()
                } else if (focusedEditId == R.id.et_eig) {
                    binding?.titleEdit?.clearFocus()
                }
            }
        })
    }

    /**
     * The window is created lazily and reset to null after a choice, so the next call builds a new
     * one. A choice checks the matching radio button, closes any loading dialog and passes the
     * type to presenter.updateField as "exam_type". The window is anchored at labelOne.
     */
    fun showChoiceTypePopup() {
        // 弹出窗口
        if (choiceTestTypeWindow == null) {
            choiceTestTypeWindow =
                ChoiceTestTypePopupWindow(context, object : ChoiceTestTypePopupWindow.OnExamTypeClickListener {
                    override fun choiceType(type: String) {
                        choiceTestTypeWindow = null
                        testType = type
                        if ("pte_a" == testType) {
                            binding?.optionNine?.setChecked(true)
                            binding?.optionNine?.setTextColor(resources.getColor(R.color.color_white_nodark))
                        } else {
                            binding?.optionTen?.setChecked(true)
                            binding?.optionTen?.setTextColor(resources.getColor(R.color.color_white_nodark))
                        }
                        BaseSubscriber.closeCurrentLoadingDialog()
                        presenter?.updateField("exam_type", type)
                    }
                })
        }
        choiceTestTypeWindow?.showPopup(binding?.labelOne!!)
    }

    /**
     * isCh is true for any locale other than "en", including none. allowFullScore and isCh
     * together pick one of four help pages, which opens in a web view.
     */
    private fun openSkillProfileHelp(view: View?) {
        val isCh = AppLanguageUtils.getLocale(Utils.context).isNullOrEmpty() ||
                        AppLanguageUtils.getLocale(Utils.context) != "en"
        savedBundle= Bundle()
        if(allowFullScore) {

            if (isCh) {
                savedBundle!!.putString("web_url", "https://www.learning-portal.example/blog/mobile/skill_profile_percent_cn")
            } else {
                savedBundle!!.putString("web_url", "https://www.learning-portal.example/blog/mobile/skill_profile_percent_en")
            }

        }else{

            if (isCh) {
                savedBundle!!.putString("web_url", "https://www.learning-portal.example/blog/mobile/skill_profile_score_cn")
            } else {
                savedBundle!!.putString("web_url", "https://www.learning-portal.example/blog/mobile/skill_profile_score_en")
            }

        }
        AppNavigator.goWebView(context, savedBundle)
    }

    /**
     * Opens the picture chooser for a result, which onActivityResult reads as PIC_URL under
     * REQUEST_CODE_FIRST. The step resets to the first step without a redraw.
     */
    private fun openHeadPicker(view: View?) {
        step = "STEP_FIRST"
        savedBundle= Bundle()
        savedBundle!!.putSerializable("COME_FROM", 51)
        savedBundle!!.putSerializable("PAGE_TYPE", "TYPE_HEAD")
        savedBundle!!.putSerializable("PIC_URL", picUrl)
        AppNavigator.goChoosePicForResult(context, savedBundle, PageConstants.REQUEST_CODE_FIRST)
    }

    /**
     * Works like openHeadPicker but first switches the screen to edit mode and redraws it.
     */
    private fun onEditHeadClick(view: View?) {
        step = "STEP_FIRST"
        pageType = "TYPE_EDIT"
        setUiForType("TYPE_EDIT")
        savedBundle= Bundle()
        savedBundle!!.putSerializable("COME_FROM", 51)
        savedBundle!!.putSerializable("PAGE_TYPE", "TYPE_HEAD")
        savedBundle!!.putSerializable("PIC_URL", picUrl)
        AppNavigator.goChoosePicForResult(context, savedBundle, PageConstants.REQUEST_CODE_FIRST)
    }

    /**
     * 设置单选按钮为选中状态并修改文字颜色
     *
     * @param button
     */
    private fun selectRadioButton(button: RadioButton?) {
        button?.setChecked(true)
        button?.setTextColor(resources.getColor(R.color.color_white_nodark))
    }

    /**
     * Shows or hides the present state and, when creating or editing, fills each grade
     * text, progress bar and thumb from the grade parameters. A stored 90 is shown as 100.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun refreshGradeViews(isPresent: Boolean) {
        //是否是展示状态
        if (isPresent) {
            binding?.tipText?.setText(context.getString(R.string.tv_grade_tip_present))
        } else {
            binding?.tipText?.setText(context.getString(R.string.tv_grade_tip))
        }
        // INVISIBLE keeps the space of the hidden present-mode views, so the layout does not jump
        // when the tabs switch.
        binding?.inflate?.visibility = if (isPresent) View.VISIBLE else View.INVISIBLE
        binding?.inflate4?.visibility = if (isPresent) View.VISIBLE else View.INVISIBLE
        binding?.rowThree?.visibility = if (isPresent) View.VISIBLE else View.INVISIBLE
        binding?.inflate3?.visibility = if (isPresent) View.VISIBLE else View.INVISIBLE
        binding?.inflate2?.visibility = if (isPresent) View.VISIBLE else View.INVISIBLE
        binding?.rowFive?.visibility = if (isPresent) View.VISIBLE else View.INVISIBLE
        binding?.rowSix?.visibility = if (isPresent) View.VISIBLE else View.INVISIBLE
        binding?.bind2?.visibility = if (isPresent) View.VISIBLE else View.INVISIBLE
        when(pageType) {
            "TYPE_CREAT", "TYPE_EDIT" -> {
                binding?.labelFive?.text = context.getString(R.string.tv_grade_opsaw)
                binding?.labelTwo?.text = context.getString(R.string.tv_grade_rsawl)
                binding?.labelFour?.text = context.getString(R.string.tv_grade_ew)
                binding?.labelSeven?.text = context.getString(R.string.tv_grade_sw)
                binding?.labelSix?.text = context.getString(R.string.tv_grade_es)
                binding?.labelEight?.text = context.getString(R.string.tv_grade_ss)
                binding?.labelNine?.text = context.getString(R.string.tv_grade_msc)
                binding?.labelThree?.text = context.getString(R.string.tv_grade_ssc)
                // With no params yet, only the tip, the visibility and the labels change.
                gradeParams?.let { gradeParams ->
                    if (isPresent) {
                        // Values below 10 count as unset and show empty. Present mode shows a
                        // stored 90 as "100", and grade mode shows it as "90". In both modes a 90
                        // puts the bar at 100; for example, open_response 90 gives text "100" or
                        // "90" with progress 100.
                        binding?.nameEdit?.setText(if (gradeParams.getOpen_response() < 10) {
                            ""
                        } else if (gradeParams.getOpen_response() == 90) {
                            "100"
                        } else {
                            gradeParams.getOpen_response().toString()
                        })
                        binding?.remarkEdit?.setText(if (gradeParams.getReproducing() < 10) {
                            ""
                        } else if (gradeParams.getReproducing() == 90) {
                            "100"
                        } else {
                            gradeParams.getReproducing().toString()
                        })
                        binding?.extraEdit?.setText(if (gradeParams.getExtended_w() < 10) {
                            ""
                        } else if (gradeParams.getExtended_w() == 90) {
                            "100"
                        } else {
                            gradeParams.getExtended_w().toString()
                        })
                        binding?.scoreEdit?.setText(if (gradeParams.getShort_w() < 10) {
                            ""
                        } else if (gradeParams.getShort_w() == 90) {
                            "100"
                        } else {
                            gradeParams.getShort_w().toString()
                        })
                        binding?.gradeEdit?.setText(if (gradeParams.getExtended_s() < 10) {
                            ""
                        } else if (gradeParams.getExtended_s() == 90) {
                            "100"
                        } else {
                            gradeParams.getExtended_s().toString()
                        })
                        binding?.countEdit?.setText(if (gradeParams.getShort_s() < 10) {
                            ""
                        } else if (gradeParams.getShort_s() == 90) {
                            "100"
                        } else {
                            gradeParams.getShort_s().toString()
                        })
                        binding?.timeEdit?.setText(if (gradeParams.getMulti_compre() < 10) {
                            ""
                        } else if (gradeParams.getMulti_compre() == 90) {
                            "100"
                        } else {
                            gradeParams.getMulti_compre().toString()
                        })
                        binding?.titleEdit?.setText(if (gradeParams.getSingle_compre() < 10) {
                            ""
                        } else if (gradeParams.getSingle_compre() == 90) {
                            "100"
                        } else {
                            gradeParams.getSingle_compre().toString()
                        })
                        // Setting progress calls onProgressChanged, which does not check fromUser
                        // and rewrites the text from the bar. A stored 5 first shows empty, then
                        // "10" if the bar value actually changed.
                        binding?.seekBarTwo?.progress = if (gradeParams.getOpen_response() == 90) 100 else gradeParams.getOpen_response()
                        binding?.seekBarFive?.progress = if (gradeParams.getReproducing() == 90) 100 else gradeParams.getReproducing()
                        binding?.seekBarEight?.progress = if (gradeParams.getExtended_w() == 90) 100 else gradeParams.getExtended_w()
                        binding?.seekBarFour?.progress = if (gradeParams.getShort_w() == 90) 100 else gradeParams.getShort_w()
                        binding?.seekBarThree?.progress = if (gradeParams.getExtended_s() == 90) 100 else gradeParams.getExtended_s()
                        binding?.seekBarSeven?.progress = if (gradeParams.getShort_s() == 90) 100 else gradeParams.getShort_s()
                        binding?.seekBarSix?.progress = if (gradeParams.getMulti_compre() == 90) 100 else gradeParams.getMulti_compre()
                        binding?.seekBarOne?.progress = if (gradeParams.getSingle_compre() == 90) 100 else gradeParams.getSingle_compre()

                        // The thumb drawable appears only at 0 and is removed otherwise, matching
                        // onProgressChanged.
                        binding?.seekBarTwo?.thumb = if (gradeParams.getOpen_response() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarFive?.thumb = if (gradeParams.getReproducing() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarEight?.thumb = if (gradeParams.getExtended_w() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarFour?.thumb = if (gradeParams.getShort_w() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarThree?.thumb = if (gradeParams.getExtended_s() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarSeven?.thumb = if (gradeParams.getShort_s() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarSix?.thumb = if (gradeParams.getMulti_compre() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarOne?.thumb = if (gradeParams.getSingle_compre() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                    } else {
                        binding?.nameEdit?.setText(if (gradeParams.getOpen_response() < 10) {
                            ""
                        } else {
                            gradeParams.getOpen_response().toString()
                        })
                        binding?.remarkEdit?.setText(if (gradeParams.getReproducing() < 10) {
                            ""
                        } else {
                            gradeParams.getReproducing().toString()
                        })
                        binding?.extraEdit?.setText(if (gradeParams.getExtended_w() < 10) {
                            ""
                        } else {
                            gradeParams.getExtended_w().toString()
                        })
                        binding?.scoreEdit?.setText(if (gradeParams.getShort_w() < 10) {
                            ""
                        } else {
                            gradeParams.getShort_w().toString()
                        })
                        binding?.gradeEdit?.setText(if (gradeParams.getExtended_s() < 10) {
                            ""
                        } else {
                            gradeParams.getExtended_s().toString()
                        })
                        binding?.countEdit?.setText(if (gradeParams.getShort_s() < 10) {
                            ""
                        } else {
                            gradeParams.getShort_s().toString()
                        })
                        binding?.timeEdit?.setText(if (gradeParams.getMulti_compre() < 10) {
                            ""
                        } else {
                            gradeParams.getMulti_compre().toString()
                        })
                        binding?.titleEdit?.setText(if (gradeParams.getSingle_compre() < 10) {
                            ""
                        } else {
                            gradeParams.getSingle_compre().toString()
                        })
                        binding?.seekBarTwo?.progress = if (gradeParams.getOpen_response() == 90) 100 else gradeParams.getOpen_response()
                        binding?.seekBarFive?.progress = if (gradeParams.getReproducing() == 90) 100 else gradeParams.getReproducing()
                        binding?.seekBarEight?.progress = if (gradeParams.getExtended_w() == 90) 100 else gradeParams.getExtended_w()
                        binding?.seekBarFour?.progress = if (gradeParams.getShort_w() == 90) 100 else gradeParams.getShort_w()
                        binding?.seekBarThree?.progress = if (gradeParams.getExtended_s() == 90) 100 else gradeParams.getExtended_s()
                        binding?.seekBarSeven?.progress = if (gradeParams.getShort_s() == 90) 100 else gradeParams.getShort_s()
                        binding?.seekBarSix?.progress = if (gradeParams.getMulti_compre() == 90) 100 else gradeParams.getMulti_compre()
                        binding?.seekBarOne?.progress = if (gradeParams.getSingle_compre() == 90) 100 else gradeParams.getSingle_compre()

                        binding?.seekBarTwo?.thumb = if (gradeParams.getOpen_response() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarFive?.thumb = if (gradeParams.getReproducing() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarEight?.thumb = if (gradeParams.getExtended_w() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarFour?.thumb = if (gradeParams.getShort_w() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarThree?.thumb = if (gradeParams.getExtended_s() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarSeven?.thumb = if (gradeParams.getShort_s() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarSix?.thumb = if (gradeParams.getMulti_compre() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                        binding?.seekBarOne?.thumb = if (gradeParams.getSingle_compre() == 0) resources.getDrawable(
                            R.drawable.thum_blue) else null
                    }
                    binding?.seekBarTwo?.setThumbOffset(0)
                    binding?.seekBarFive?.setThumbOffset(0)
                    binding?.seekBarEight?.setThumbOffset(0)
                    binding?.seekBarFour?.setThumbOffset(0)
                    binding?.seekBarThree?.setThumbOffset(0)
                    binding?.seekBarSeven?.setThumbOffset(0)
                    binding?.seekBarSix?.setThumbOffset(0)
                    binding?.seekBarOne?.setThumbOffset(0)
                }
            }
        }
    }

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

                    // The params take the same values as the labels, so the popup result feeds
                    // both the display and the at-least-1 check in onSubmitClick.
                    gradeParams?.total_score = selectScore.firstScore
                    gradeParams?.speaking_score = selectScore.fourthScore
                    gradeParams?.writing_score = selectScore.fifthScore
                    gradeParams?.reading_score = selectScore.thirdScore
                    gradeParams?.listening_score = selectScore.secondScore

                }
                // The window is built once per activity and later taps reuse it, so its starting
                // scores are those read from the labels on the first open.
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
                // A URL starting with "https" counts as already uploaded. Anything else is treated
                // as a local file: it is uploaded on a new thread while the progress popup shows,
                // and the handler's 151 message later calls saveHistory. A remote URL saves
                // straight away.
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
                    // With no gradeViewModel nothing is saved and no message appears.
                    if (gradeViewModel != null) {
                        gradeViewModel!!.saveHistory(gradeParams!!)
                    }
                }
            } else if (TYPE_EDIT == pageType) {
                // Edit mode follows the same split, ending in updateGrade.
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
                    if (gradeViewModel != null) {
                        gradeViewModel!!.updateGrade(gradeParams!!)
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
        // Without a logged-in user, the object path is built from the literal "uuid".
        val pictureUrl = ApiEndpoints.buildScoreReportImagePath(userInfo.let { if (it != null) it.uuid else "uuid" })
        val uploadListener = object : AwsUpLoadListener {
            override fun initFailed() {}

            override fun success(path: String) {
                // The uploaded URL replaces the local path in gradeParams, as on the Aliyun path.
                examDate = path // 保存上传成功后的URL
                gradeParams?.score_report_url = examDate
                // Callbacks may arrive off the main thread, so results go to handler: 151 means
                // success and 152 means failure.
                handler.sendEmptyMessage(151)
            }

            override fun progress(currentSize: Long, totalSize: Long) {
            }

            // Cancels the transfer, then posts 152 so the handler dismisses the popup and shows
            // the failure toast.
            override fun failed(e: Exception?) {
                awsS3Utils?.cancel()
                handler.sendEmptyMessage(152)
            }
        }
        // A new AWSS3Utils is made for each upload and replaces the previous reference.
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
        var userId: String? = "uuid"

        // Bucket, endpoint and region come from the logged-in user, or else from the stored
        // ApeuniInfo. In that second case userId stays the literal "uuid", and with no info stored
        // all three stay null.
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
        // The bucket is added, followed by a dot, in front of the endpoint only when a region is
        // known; the URL is the scheme, that optional prefix, the endpoint, a slash and the object
        // path.
        val metadataExtra = if (TextUtils.isEmpty(region)) "" else aliyunOssUtils?.bucketName + "."
        // The URL is built before the upload starts and is copied into the params only in
        // success().
        examDate = "https://" + metadataExtra + aliyunOssUtils?.endPoint + "/" + pictureUrl

        aliyunOssUtils?.upData(pictureUrl, filePath, object : AliyunListener {
            override fun success() {
                // 保存成绩报告图片的 URL
                gradeParams?.score_report_url = examDate
                handler.sendEmptyMessage(151)
            }

            override fun failed() {
                aliyunOssUtils?.cancle()
                handler.sendEmptyMessage(152)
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
        // A stored type of "s3" routes to uploadToAws; anything else, including no stored info,
        // goes to Aliyun. It runs on the worker thread started by submitReport.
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
        // Keeps picUrl, grades and gradeParams pointing at the same picture; a cancelled result or
        // missing data leaves them unchanged.
        if (resultCode == RESULT_OK && requestCode == PageConstants.REQUEST_CODE_FIRST) {
            // 从返回的Intent中获取图片地址
            if (data != null) {
                // A result without PIC_URL sets all three to null.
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


    /**
     * First recolors any button that toggled, then acts by id. Most branches act only when the
     * button becomes checked, but unchecking is still recolored.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, checked: Boolean) {
        if (checked) {
            compoundButton?.setTextColor(resources.getColor(R.color.color_white_nodark))
        } else {
            compoundButton?.setTextColor(resources.getColor(R.color.color_gray))
        }

        when (compoundButton?.id) {
            // The two formal subtype buttons record their subtype in both formalExamType and the
            // params, and force exam_type to "formal".
            R.id.rb_ptea -> {
                if (checked) {
                    gradeParams?.exam_type = "formal"
                    formalExamType = "pte_a"
                    gradeParams?.formal_exam_type = "pte_a"
                }
            }
            R.id.rb_ptec -> {
                if (checked) {
                    gradeParams?.exam_type = "formal"
                    formalExamType = "pte_core"
                    gradeParams?.formal_exam_type = "pte_core"
                }
            }
            // Shows the formal subtype group and hides the sub-score rows; the history card
            // appears only on step one.
            R.id.rb_real -> {
                if (checked) {
                    binding?.realExamLabel?.visibility = View.VISIBLE
                    binding?.realExamGroup?.visibility = View.VISIBLE
                    binding?.groupRowNine?.visibility = View.GONE
                    if (step == "STEP_FIRST") {
                        binding?.cardTop?.visibility = View.VISIBLE
                    } else {
                        binding?.cardTop?.visibility = View.GONE
                    }
                    binding?.confirmButton?.setBackgroundResource(R.drawable.tv_bg_blue_50)
                    gradeParams?.exam_type = "formal"
                }
            }
            // Restores the earlier mock choice. If none was made, examType is null, and a step-one
            // submit then asks the user to choose a mock type.
            R.id.rb_mock -> {
                if (checked) {
                    binding?.realExamLabel?.visibility = View.GONE
                    binding?.realExamGroup?.visibility = View.GONE
                    binding?.groupRowNine?.visibility = View.VISIBLE
                    binding?.cardTop?.visibility = View.GONE
                    binding?.confirmButton?.setBackgroundResource(R.drawable.btn_bg_green_34)
                    gradeParams?.exam_type = examType
                }
            }
            // dp2px(2) raises the checked tab and px2dp(0) flattens the other; the values are then
            // redrawn in grade mode.
            R.id.rb_grade -> {
                if (checked) {
                    binding?.optionOne?.translationZ = DensityUtils.dp2px(context, 2f).toFloat()
                    binding?.optionEight?.translationZ = DensityUtils.px2dp(context, 0f)
                    allowFullScore = false
                    refreshGradeViews(allowFullScore)
                    compoundButton?.setTextColor(resources.getColor(R.color.color_blue_nodark))
                } else {
                    compoundButton?.setTextColor(resources.getColor(R.color.color_gray))
                }
            }
            R.id.rb_present -> {
                if (checked) {
                    if ("TYPE_DETAIL" != pageType) {
                        binding?.valueTwo?.visibility = View.VISIBLE
                    }
                    binding?.optionEight?.translationZ = DensityUtils.dp2px(context, 2f).toFloat()
                    binding?.optionOne?.translationZ = DensityUtils.px2dp(context, 0f)
                    allowFullScore = true
                    refreshGradeViews(allowFullScore)
                    compoundButton?.setTextColor(resources.getColor(R.color.color_blue_nodark))
                } else {
                    binding?.valueTwo?.visibility = View.GONE
                    compoundButton?.setTextColor(resources.getColor(R.color.color_gray))
                }
            }
            // The version and mock options sit in three RadioGroups: version_1 to version_3 clear
            // groups Three and Two, mock_a to mock_c clear Three and Five, and mock_d and mock_e
            // clear Two and Five. This keeps one selection across the three groups. The clearing
            // also runs when a button is unchecked, and the cleared buttons are only recolored.
            R.id.rb_version1 -> {
                if (checked) {
                    binding?.cardTop?.visibility = View.GONE
                    binding?.confirmButton?.setBackgroundResource(R.drawable.btn_bg_green_34)
                    binding?.mockSelectHint?.visibility = View.GONE
                    gradeParams?.exam_type = "version_1"
                    examType = "version_1"
                }
                binding?.optionGroupThree?.clearCheck()
                binding?.optionGroupTwo?.clearCheck()
            }
            R.id.rb_version2 -> {
                if (checked) {
                    binding?.cardTop?.visibility = View.GONE
                    binding?.confirmButton?.setBackgroundResource(R.drawable.btn_bg_green_34)
                    binding?.mockSelectHint?.visibility = View.GONE
                    gradeParams?.exam_type = "version_2"
                    examType = "version_2"
                }
                binding?.optionGroupThree?.clearCheck()
                binding?.optionGroupTwo?.clearCheck()
            }
            R.id.rb_version3 -> {
                if (checked) {
                    binding?.cardTop?.visibility = View.GONE
                    binding?.confirmButton?.setBackgroundResource(R.drawable.btn_bg_green_34)
                    binding?.mockSelectHint?.visibility = View.GONE
                    gradeParams?.exam_type = "version_3"
                    examType = "version_3"
                }
                binding?.optionGroupThree?.clearCheck()
                binding?.optionGroupTwo?.clearCheck()
            }
            R.id.rb_mock_a -> {
                if (checked) {
                    binding?.cardTop?.visibility = View.GONE
                    binding?.confirmButton?.setBackgroundResource(R.drawable.btn_bg_green_34)
                    binding?.mockSelectHint?.visibility = View.GONE
                    gradeParams?.exam_type = "mock_a"
                    examType = "mock_a"
                }
                binding?.optionGroupThree?.clearCheck()
                binding?.optionGroupFive?.clearCheck()
            }
            R.id.rb_mock_b -> {
                if (checked) {
                    binding?.cardTop?.visibility = View.GONE
                    binding?.confirmButton?.setBackgroundResource(R.drawable.btn_bg_green_34)
                    binding?.mockSelectHint?.visibility = View.GONE
                    gradeParams?.exam_type = "mock_b"
                    examType = "mock_b"
                }
                binding?.optionGroupThree?.clearCheck()
                binding?.optionGroupFive?.clearCheck()
            }
            R.id.rb_mock_c -> {
                if (checked) {
                    binding?.cardTop?.visibility = View.GONE
                    binding?.confirmButton?.setBackgroundResource(R.drawable.btn_bg_green_34)
                    binding?.mockSelectHint?.visibility = View.GONE
                    gradeParams?.exam_type = "mock_c"
                    examType = "mock_c"
                }
                binding?.optionGroupThree?.clearCheck()
                binding?.optionGroupFive?.clearCheck()
            }
            R.id.rb_mock_d -> {
                if (checked) {
                    binding?.cardTop?.visibility = View.GONE
                    binding?.confirmButton?.setBackgroundResource(R.drawable.btn_bg_green_34)
                    binding?.mockSelectHint?.visibility = View.GONE
                    gradeParams?.exam_type = "mock_d"
                    examType = "mock_d"
                }
                binding?.optionGroupTwo?.clearCheck()
                binding?.optionGroupFive?.clearCheck()
            }
            R.id.rb_mock_e -> {
                if (checked) {
                    binding?.cardTop?.visibility = View.GONE
                    binding?.confirmButton?.setBackgroundResource(R.drawable.btn_bg_green_34)
                    binding?.mockSelectHint?.visibility = View.GONE
                    gradeParams?.exam_type = "mock_e"
                    examType = "mock_e"
                }
                binding?.optionGroupTwo?.clearCheck()
                binding?.optionGroupFive?.clearCheck()
            }
        }

    }

    /**
     * Order matters here: the binding and the ViewModel exist before setupListeners attaches the
     * observers, and that happens before loadGradeDetail so the detail result is observed. In edit
     * mode nothing is drawn until the detail arrives through bindGradeDetail, while create mode
     * draws at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LearningGradeV3CreateAcBinding.inflate(layoutInflater)
        gradeViewModel = ViewModelProvider(this)[GradeViewModel::class.java]
        presenter = ProfileUpdatePresenter(context, this)
        setContentView(binding!!.root)
        pageType = intent.getStringExtra("PAGE_TYPE") ?: "TYPE_CREAT"
        // The caller can open straight into the second step through EDIT_CURRENT_STEP.
        step = intent.getStringExtra("EDIT_CURRENT_STEP") ?: "STEP_FIRST"
        // getLongExtra returns -1 when the extra is absent, so editGradeId is never null and edit
        // mode always requests a load, even for -1.
        gradeId = intent.getLongExtra("GRADE_ID", -1)
        hasSubmitted = intent.getBooleanExtra("NEED_TO_PIC", false)
        picUrl = intent.getStringExtra("PIC_URL");
        formalExamType = userInfo?.config?.exam_type
        setupListeners()
        bindClickListeners()
        val editGradeId = gradeId;
        if ("TYPE_EDIT" == pageType && editGradeId != null) {
            if (formalExamType == null) {
                formalExamType = "pte_a"
            }
            gradeViewModel?.loadGradeDetail(editGradeId)
            // When NEED_TO_PIC is set, the header picture screen opens at once; its result returns
            // to onActivityResult under REQUEST_CODE_FIRST.
            if (hasSubmitted) {
                // 跳转头部
                savedBundle = Bundle().also {
                    it.putSerializable("COME_FROM", 51)
                    it.putSerializable("PAGE_TYPE", "TYPE_HEAD")
                    it.putSerializable("PIC_URL", picUrl)
                }
                AppNavigator.headerActivity(
                    context,
                    savedBundle,
                    PageConstants.REQUEST_CODE_FIRST
                )
            }
        } else {
            setUiForType(pageType)
        }
        initKeyBoardListener()
    }


    // 页面mode type
    companion object {
        /**
         * Compared against pageType and step; several methods use the same literals directly, so
         * the two must stay identical.
         */
        const val STEP_FIRST: String = "STEP_FIRST"
        const val STEP_SECOND: String = "STEP_SECOND" //第二步界面填写

        // 创建成绩单
        const val TYPE_CREAT: String = "TYPE_CREAT"

        // 编辑成绩单
        const val TYPE_EDIT: String = "TYPE_EDIT"
        const val TYPE_DETAIL: String = "TYPE_DETAIL"

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued 25, 151 or 152 message so none runs after destroy, and dismisses the
        // popup so its window does not outlive the activity.
        handler.removeCallbacksAndMessages(null)
        if (sendPicPopwindow != null) sendPicPopwindow!!.dismiss()

    }

    /**
     * score is what the bar and the text show, and choice is what gets stored. In present mode:
     * empty or below 10 gives 10, 90–99 gives 89, and 100 or more shows 100 but stores 90; other
     * values are kept. In grade mode: below 10 gives 10, 10–89 is kept, and 90 or more shows text
     * "90" with the bar at 100 and stores 90. Non-numeric text stores 0. Example: "95" gives 89
     * and 89 in present mode, but text 90, bar 100 and stored 90 in grade mode.
     */
    @SuppressLint("SetTextI18n")
    override fun onFocusChange(v: View?, hasFocus: Boolean) { //输入状态监听
        if (v == null) return
        if (hasFocus) {
            focusedEditId = v.id
        } else {
            // A focus loss within 500 ms of the previous one returns here and leaves that field's
            // stored value as it was.
            if (System.currentTimeMillis() - lastEditTime < 500) return //防止频繁触发
            lastEditTime = System.currentTimeMillis()
            var score = 0
            var choice = 0
            if (v is EditText) {
                if (TextUtils.isEmpty(v.text.toString())) {
                    score = 10
                    choice = 10
                    v.setText("" + score)
                } else {
                    try {
                        score = 0
                        choice = 0
                        val valueInt = v.text.toString().toInt()

                        if (allowFullScore) {
                            if (valueInt < 10) {
                                score = 10
                                choice = 10
                                v.setText("10")
                            } else if (valueInt in 90..99) {
                                score = 89
                                choice = 89
                                v.setText("89")
                            } else if (valueInt >= 100) {
                                score = 100
                                choice = 90
                                try {
                                    v.setText("100")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    choice = 0
                                }
                            } else {
                                score = valueInt
                                choice = valueInt
                            }
                        } else {
                            if (valueInt < 10) {
                                score = 10
                                choice = 10
                                v.setText("10")
                            } else if (valueInt < 90) {
                                score = valueInt
                                choice = valueInt
                            } else {
                                score = 100
                                choice = 90
                                try {
                                    v.setText("90")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    choice = 0
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        score = 0
                        choice = 0
                    }
                }
            }
            // Each edit id updates its paired bar and params field; both allowFullScore branches
            // store the same choice.
            when (v.id) {
                R.id.et_eig -> {
                    binding?.seekBarOne?.progress = score
                    if (allowFullScore) {
                        gradeParams?.single_compre = choice
                    } else {
                        gradeParams?.single_compre = choice
                    }
                }

                R.id.et_fir -> {
                    binding?.seekBarTwo?.progress = score
                    if (allowFullScore) {
                        gradeParams?.open_response = choice
                    } else {
                        gradeParams?.open_response = choice
                    }
                }

                R.id.et_fiv -> {
                    binding?.seekBarThree?.progress = score
                    gradeParams?.extended_s = choice
                }

                R.id.et_fou -> {
                    binding?.seekBarFour?.progress = score
                    if (allowFullScore) {
                        gradeParams?.short_w = choice
                    } else {
                        gradeParams?.short_w = choice
                    }
                }

                R.id.et_six -> {
                    binding?.seekBarSeven?.progress = score
                    gradeParams?.short_s = choice
                }

                R.id.et_sec -> {
                    binding?.seekBarFive?.progress = score
                    if (allowFullScore) {
                        gradeParams?.reproducing = choice
                    } else {
                        gradeParams?.reproducing = choice
                    }
                }

                R.id.et_sev -> {
                    binding?.seekBarSix?.progress = score
                    if (allowFullScore) {
                        gradeParams?.multi_compre = choice
                    } else {
                        gradeParams?.multi_compre = choice
                    }
                }

                R.id.et_thr -> {
                    binding?.seekBarEight?.progress = score
                    if (allowFullScore) {
                        gradeParams?.extended_w = choice
                    } else {
                        gradeParams?.extended_w = choice
                    }
                }
            }
        }
    }

    /**
     * Handles back the same way as onBackClick and returns false without calling super for that
     * key; other keys go to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TYPE_EDIT == pageType) {
                if (STEP_SECOND == step) {
                    //返回第一步
                    step = STEP_FIRST
                    pageType = TYPE_EDIT
                    setUiForType(TYPE_EDIT)
                } else {
                    appManager.finishActivity(this)
                }
            } else if (TYPE_CREAT == pageType) {
                if (STEP_SECOND == step) {
                    //返回第一步
                    step = STEP_FIRST
                    pageType = TYPE_CREAT
                    setUiForType(TYPE_CREAT)
                } else {
                    appManager.finishActivity(this)
                }
            }

            return false
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Mirrors the bar into its text as it moves; the params are written only in
     * onStopTrackingTouch or on focus loss. Mapping: in grade mode 100 becomes 90, 1–10 becomes
     * 10, 90–99 becomes 89, and 0 gives empty text. For example, 100 shows "100" in present mode
     * and "90" in grade mode, while 95 shows "89" in either mode. It also fires for progress set
     * in code, since fromUser is ignored.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar == null) return
        if (progress > 0) {
            seekBar.thumb = null
        } else {
            seekBar.thumb = resources.getDrawable(R.drawable.thum_blue)
        }
        var choice = progress
        if (!allowFullScore && choice == 100) {
            choice = 90
        } else if (1 <= choice && choice < 11) {
            choice = 10
        } else if (90 <= choice && choice < 100) {
            choice = 89
        }

        when (seekBar.id) {
            R.id.sb_eig -> {
                binding?.titleEdit?.setText(if (choice == 0) "" else choice.toString())
            }

            R.id.sb_fir -> {
                binding?.nameEdit?.setText(if (choice == 0) "" else choice.toString())
            }

            R.id.sb_fiv -> {
                binding?.gradeEdit?.setText(if (choice == 0) "" else choice.toString())
            }

            R.id.sb_fou -> {
                binding?.scoreEdit?.setText(if (choice == 0) "" else choice.toString())
            }

            R.id.sb_six -> {
                binding?.countEdit?.setText(if (choice == 0) "" else choice.toString())
            }

            R.id.sb_sec -> {
                binding?.remarkEdit?.setText(if (choice == 0) "" else choice.toString())
            }

            R.id.sb_sev -> {
                binding?.timeEdit?.setText(if (choice == 0) "" else choice.toString())
            }

            R.id.sb_thr -> {
                binding?.extraEdit?.setText(if (choice == 0) "" else choice.toString())
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Commits the released position. Below 10 snaps to 10 and 90–99 snaps to 89. 100 shows 100 in
     * present mode or 90 in grade mode, and stores 90 either way. Setting progress here re-enters
     * onProgressChanged, which rewrites the text before the setText below replaces it.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar == null) return
        var score = 0
        var choice = 0
        if (seekBar.progress < 10) {
            seekBar.progress = 10
            score = 10
            choice = 10
        } else if (90 <= seekBar.progress && seekBar.progress < 100) {
            //区别于满分
            seekBar.progress = 89
            score = 89
            choice = 89
        } else if (seekBar.progress >= 100) {
            score = if (allowFullScore) seekBar.progress else 90
            choice = 90
        } else {
            score = seekBar.progress
            choice = seekBar.progress
        }
        when (seekBar.id) {
            R.id.sb_eig -> {
                binding?.titleEdit?.setText("" + score)
                if (allowFullScore) {
                    gradeParams?.single_compre = choice
                } else {
                    gradeParams?.single_compre = choice
                }
            }

            R.id.sb_fir -> {
                binding?.nameEdit?.setText("" + score)
                if (allowFullScore) {
                    gradeParams?.open_response = choice
                } else {
                    gradeParams?.open_response = choice
                }
            }

            R.id.sb_fiv -> {
                binding?.gradeEdit?.setText("" + score)
                gradeParams?.extended_s = choice
            }

            R.id.sb_fou -> {
                binding?.scoreEdit?.setText("" + score)
                if (allowFullScore) {
                    gradeParams?.short_w = choice
                } else {
                    gradeParams?.short_w = choice
                }
            }

            R.id.sb_six -> {
                binding?.countEdit?.setText("" + score)
                gradeParams?.short_s = choice
            }

            R.id.sb_sec -> {
                binding?.remarkEdit?.setText("" + score)
                if (allowFullScore) {
                    gradeParams?.reproducing = choice
                } else {
                    gradeParams?.reproducing = choice
                }
            }

            R.id.sb_sev -> {
                binding?.timeEdit?.setText("" + score)
                if (allowFullScore) {
                    gradeParams?.multi_compre = choice
                } else {
                    gradeParams?.multi_compre = choice
                }
            }

            R.id.sb_thr -> {
                binding?.extraEdit?.setText("" + score)
                if (allowFullScore) {
                    gradeParams?.extended_w = choice
                } else {
                    gradeParams?.extended_w = choice
                }
            }
        }
    }

    //更新用户信息
    override fun onRefresh() {
        // Writes formalExamType into the cached user's config, creating the config when missing,
        // and saves the user as JSON under "user_key" in "user_file". Without a user nothing is
        // stored.
        var user = userInfo
        if (user != null) {
            if (user.config != null) {
                user.config.exam_type = formalExamType
            } else {
                val config = UserInfo().Config()
                config.exam_type = formalExamType
                user.config = config
            }
            val userFileMap: MutableMap<String, String> =
                HashMap()
            userFileMap["user_key"] = Gson().toJson(user)
            SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, userFileMap)
        }
    }

    /**
     * Holds the activity weakly, so queued messages do not keep a destroyed activity alive. The
     * no-argument Handler binds to the looper of the thread that creates it, which here is the
     * thread constructing the activity.
     */
    class WeakActivityHandler(activity: Context?) : Handler() {
        private val activityRef = WeakReference<Any>(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get() as LearningGradeV3CreateActivity?
            if (activity != null) {
                // 151 resumes the save after an upload, 152 reports an upload failure, and 25
                // opens the type popup; any other value is ignored.
                when (msg.what) {
                    //上传成功 更新界面
                    151 -> {
                        BaseSubscriber.closeCurrentLoadingDialog()
                        // After a successful upload the picture URL is already in the params, so
                        // create mode saves the history record and edit mode sends the update.
                        if (TYPE_CREAT == activity.pageType) {
                            val gradeViewModel = activity.gradeViewModel
                            if (null != gradeViewModel) {
                                val gradeParams = activity.gradeParams!!
                                gradeViewModel.saveHistory(gradeParams)
                            }
                        } else if (TYPE_EDIT == activity.pageType) {
                            val gradeViewModel = activity.gradeViewModel
                            if (null != gradeViewModel) {
                                val gradeParams = activity.gradeParams!!
                                gradeViewModel.updateGrade(gradeParams)
                            }
                        }

                    }

                    25 -> activity.showChoiceTypePopup()

                    //上传数据到后台失败

                    152 -> {
                        activity.sendPicPopwindow?.dismiss()
                        activity.toastUtils
                            .shortToast(activity.context.getString(R.string.tv_failed))
                    }

                    else -> {}
                }
            }
        }

    }
}
