/*
 * Collects a user's feedback on whether a reported score was accurate and sends it to the server
 * as a two-line CSV. onCreate reads the intent extras, inflates the binding, and then runs
 * initViews, restoreGradeInfo and applyAnswerVisibility in that order, so listeners, saved scores
 * and section visibility are all in place before the user acts. Radio buttons change accurate and
 * answerState, and each change re-runs applyAnswerVisibility. The submit button checks the input
 * for the feedback type, then buildSubmitData builds the header and value rows and hands them to
 * FeedbackPresenter. The presenter's success LiveData posts an RxBus event; on a real submission
 * it also saves gradeReportInfo to preferences and closes the page.
 */
package com.rennevio.ui.community.view.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.rennevio.R
import com.rennevio.databinding.ActivityScoreFeedBackBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.community.entity.FBAccurateEvent
import com.rennevio.ui.community.entity.GradeReportInfo
import com.rennevio.ui.community.persenter.FeedbackPresenter
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.ImageManager
import com.rennevio.utils.ScreenUtil
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.rennevio.utils.listener.KeyboardUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.ScoreSelectPupWindow
import com.rennevio.weight.pupwindow.entity.SelectScore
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
import com.branelix.util.ted.PermissionListener
import com.branelix.util.ted.TedPermissionUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine

/**
 * 成绩反馈页.
 */
class ScoreFeedBackActivity : BaseActivity() {

    // ---- Extras（Intent）----
    private var feedbackType: String? = null
    /**
     * One of the ACCURATE_* codes. It starts from the intent, falling back to ACCURATE_EXACT (0),
     * and the three rating buttons change it. It picks the feedback question text and decides
     * whether free text is required.
     */
    private var accurate: Int? = null
    /**
     * Reads -1 when the extra is missing. Throughout the file, a value >= 0 switches to a
     * single-score mode: feedbackLabel13 alone holds a score, and that score is stored as speaking
     * rather than total.
     */
    private var answerId: Long? = null
    private var answerVersion: String? = null
    /**
     * Written into the answer_score column. The non-mock row strips ".0" from it first.
     */
    private var answerScore: String? = null
    private var answerUrl: String? = null
    /**
     * gradeId and reportUrl are only written into mock rows, as score_report_id and
     * score_report_link.
     */
    private var gradeId: Long? = null
    private var reportUrl: String? = null

    // ---- 数据成员 ----
    private var binding: ActivityScoreFeedBackBinding? = null
    /**
     * Its success LiveData is observed in initViews, and submitFeedback sends the built CSV.
     */
    private var presenter: FeedbackPresenter? = null
    /**
     * Kept as a field so the dialog's own button listeners can dismiss it.
     */
    private var dialog: ToastDialogV2? = null

    /**
     * One of the ANSWER_* codes. It starts at ANSWER_NONE and changes only through
     * ratingButton5/ratingButton4, or when submit forces it to NONE for types that have no answer
     * question.
     */
    private var answerState = 0
    /**
     * Built on the first showScorePicker call and reused afterwards, so its starting values come
     * from the labels at that first open.
     */
    private var scorePopup: ScoreSelectPupWindow? = null

    /**
     * Never null once restoreGradeInfo has run. buildSubmitData fills it and the success observer
     * saves it as JSON.
     */
    private var gradeReportInfo: GradeReportInfo? = null
    /**
     * Text for the score column, already wrapped in double quotes in full mode so its commas stay
     * inside one CSV field. A null value blocks an ANSWER_YES submission.
     */
    private var scoreSummary: String? = null
    /**
     * Date as shown in feedbackLabel5 (FORMAT_SHORT). Used for the exam_date column and for the
     * ANSWER_YES check.
     */
    private var gradeDate: String? = null
    /**
     * Set by the saved info, by the S3 success callback, or by the Aliyun helper before upload
     * starts. Either upload path clears it on failure.
     */
    private var gradeImageUrl: String? = null
    private var imagePath: String? = null
    /**
     * Mirrors feedbackInput through the TextWatcher. Clearing the field leaves an empty string,
     * which isNullOrEmpty treats as missing.
     */
    private var feedbackText: String? = null

    /**
     * Tells a submit-button send (true) apart from the title-bar send (false). The success
     * observer only saves, toasts and closes when this is true.
     */
    private var submitting = false
    private var submitContent: String? = null
    private var submitType: String? = null

    /**
     * Both builders are reused and cleared at the start of every buildSubmitData call, so a second
     * send never carries over earlier columns.
     */
    private val headerBuilder = StringBuilder()
    private val valueBuilder = StringBuilder()

    private var extraMap: ArrayMap<String, String>? = null
    /**
     * Kept in fields so the failure callbacks can cancel the running upload.
     */
    private var aliyunOssUtils: AliyuOssUtils? = null
    private var awsS3Utils: AWSS3Utils? = null

    // ---- 键盘 / 触摸滚动 ----
    private var keyboardHeight = 0
    /**
     * Distance from the latest touch to the bottom of the screen, minus 30 px. It is updated on
     * every dispatched touch.
     */
    private var touchOffset = 0f

    companion object {
        // Intent extra keys
        const val TYPE_EXTRA = "FB_TYPE"
        const val ACCURATE_EXTRA = "FB_ACCURATE"
        const val ANSWER_SCORE_EXTRA = "FB_ANSWER_SCORE"
        const val ANSWER_URL_EXTRA = "FB_ANSWER_URL"
        const val ANSWER_ID_EXTRA = "FB_ANSWER_ID"
        const val ANSWER_VERSION_EXTRA = "FB_ANSWER_VERSION"
        const val REPORT_URL_EXTRA = "FB_REPORT_URL"
        const val GRADE_ID_EXTRA = "FB_GRADE_ID"

        // accurate 状态码
        const val ACCURATE_EXACT = 0
        const val ACCURATE_HIGH = 1
        const val ACCURATE_LOW = 2

        // answerState 状态码
        const val ANSWER_NONE = 0
        const val ANSWER_YES = 1
        const val ANSWER_NO = 2
    }

    // ---- init ----

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras must be read before initViews, which uses accurate to pre-check a rating button,
        // and before restoreGradeInfo, which uses answerId to choose the single or full label
        // layout.
        super.onCreate(savedInstanceState)
        feedbackType = intent.getStringExtra(TYPE_EXTRA)
        // A missing extra gives 0, so the page opens as ACCURATE_EXACT.
        accurate = intent.getIntExtra(ACCURATE_EXTRA, 0)
        // -1 marks the absence of a question id. Every answerId >= 0 check then takes the full
        // five-score path.
        answerId = intent.getLongExtra(ANSWER_ID_EXTRA , -1L)
        answerVersion = intent.getStringExtra(ANSWER_VERSION_EXTRA)
        answerScore = intent.getStringExtra(ANSWER_SCORE_EXTRA)
        answerUrl = intent.getStringExtra(ANSWER_URL_EXTRA)
        gradeId = intent.getLongExtra(GRADE_ID_EXTRA , -1L)
        reportUrl = intent.getStringExtra(REPORT_URL_EXTRA)

        binding = ActivityScoreFeedBackBinding.inflate(layoutInflater)
        presenter = FeedbackPresenter()
        // binding was assigned just above, so the non-null assertion holds here.
        setContentView(binding!!.root)

        initViews()
        restoreGradeInfo()
        // Needed explicitly because initViews checks the initial rating button before attaching
        // listeners, so that first check never triggers applyAnswerVisibility.
        applyAnswerVisibility()
        registerKeyboardListeners()
    }

    /**
     * 从本地恢复上次填写的成绩报告信息
     */
    private fun restoreGradeInfo() {
        // Reads the JSON that the success observer writes under the same "other_file" file and
        // "gradeInfo" key, so scores from the last submission come back pre-filled.
        val info = SPUtils.getDatas(context, "other_file", Context.MODE_PRIVATE, "gradeInfo")
        if (info != null) {
            gradeReportInfo = gson.fromJson(info, GradeReportInfo::class.java)
            if (gradeReportInfo != null) {
                // Single-score mode shows only the saved speaking score, placed in
                // feedbackLabel13.
                if(answerId !=null && (answerId!! >= 0)){
                    binding?.feedbackLabel13?.text="${gradeReportInfo?.speaking ?: 0}"
                }else{
                // Full mode uses the label mapping shared with showScorePicker and
                // buildSubmitData: 13 total, 12 speaking, 14 writing, 10 reading, 8 listening.
                // Missing values show as 0.
                binding?.feedbackLabel13?.text = "${gradeReportInfo?.total ?: 0}"
                binding?.feedbackLabel12?.text = "${gradeReportInfo?.speaking ?: 0}"
                binding?.feedbackLabel14?.text = "${gradeReportInfo?.writing ?: 0}"
                binding?.feedbackLabel10?.text = "${gradeReportInfo?.reading ?: 0}"
                binding?.feedbackLabel8?.text = "${gradeReportInfo?.listening ?: 0}"
                }
                binding?.feedbackLabel5?.text=gradeReportInfo?.date
                // A saved image URL is both previewed and copied into gradeImageUrl, so a later
                // submit without picking a new image still sends the old URL.
                if(gradeReportInfo?.gradeUrl != null){
                    ImageManager.loadImageDetail(
                        context, gradeReportInfo?.gradeUrl, binding?.backImage,
                        R.mipmap.user_default)
                    gradeImageUrl=gradeReportInfo?.gradeUrl
                }
                gradeDate=gradeReportInfo?.date
                // Built from the label text. In full mode, each section showing "0" becomes "-".
                // For example, total 65 with speaking 0 gives "总:65,口:-,…" wrapped in double
                // quotes. In single mode it is the bare number.
                scoreSummary =
                    if(answerId !=null && (answerId!! >= 0)){
                "${binding?.feedbackLabel13?.text}"
                    }else{
                "\"总:${if("0".equals(binding?.feedbackLabel13?.text?.toString())){
                    "-"
                }else{
                    binding?.feedbackLabel13?.text
                }},口:${if("0".equals(binding?.feedbackLabel12?.text?.toString())){
                    "-"
                }else{
                    binding?.feedbackLabel12?.text
                }},写:${if("0".equals(binding?.feedbackLabel14?.text?.toString())){
                    "-"
                }else{
                binding?.feedbackLabel14?.text
                }},阅:${if("0".equals(binding?.feedbackLabel10?.text?.toString())){
                    "-"
                }else{
                binding?.feedbackLabel10?.text
                }},听:${if("0".equals(binding?.feedbackLabel8?.text?.toString())){
                    "-"
                }else{
                binding?.feedbackLabel8?.text
                    }}\""
                    }
            } else {
                // Falls back to an empty object so buildSubmitData always has a target to write
                // into.
                gradeReportInfo = GradeReportInfo()
            }
        } else {
            gradeReportInfo = GradeReportInfo()
        }
    }

    /**
     * For the back key, the superclass handling is skipped and the event is reported as unhandled.
     * Other keys keep their default behaviour.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_BACK -> false
        else -> super.onKeyDown(keyCode, event)
    }

    /**
     * Records where each touch lands before it is dispatched, so the keyboard callback that
     * follows a tap on the input can compute the scroll distance. For example, screen height 2000
     * and touch y 1500 give 2000 − 1530 = 470.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            touchOffset = (ScreenUtil.getScreenHeight(context) - (ev.y + 30))
        }
        return super.dispatchTouchEvent(ev)

    }

    private fun initViews() {
        applyTopInset(binding?.includedTitleBar?.bottomDivider)
        applyBottomInset(binding?.feedbackScrollView)
        applyBottomInset(binding?.titleText)
        binding?.includedTitleBar?.centerText?.text = context.getString(R.string.tv_feedback_title)
        // The header click sends the current form with submitting still false, then closes the
        // page at once. It does not wait for the response, and the observer will neither toast nor
        // save for this send.
        binding?.includedTitleBar?.headerLayout?.setOnClickListener { v: View? ->
            buildSubmitData()
            appManager.finishActivity(this)
        }

        // Runs before any checked-change listener exists, so setting the initial button only
        // updates the view and does not re-render.
        when (accurate) {
            ACCURATE_EXACT -> binding?.ratingButton1?.isChecked = true
            ACCURATE_HIGH -> binding?.ratingButton2?.isChecked = true
            ACCURATE_LOW -> binding?.ratingButton3?.isChecked = true
        }

        // Each accuracy button rewrites accurate and re-renders. That changes the feedback
        // question wording, the input hint, and whether text is mandatory.
        binding?.ratingButton1?.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                accurate = ACCURATE_EXACT
                applyAnswerVisibility()
            }
        }
        binding?.ratingButton2?.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                accurate = ACCURATE_HIGH
                applyAnswerVisibility()
            }
        }
        binding?.ratingButton3?.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                accurate = ACCURATE_LOW
                applyAnswerVisibility()
            }
        }
        // ratingButton5 means the user sat the exam (ANSWER_YES) and ratingButton4 means they did
        // not (ANSWER_NO). Both re-render the optional sections.
        binding?.ratingButton5?.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                answerState = ANSWER_YES
                applyAnswerVisibility()
            }
        }
        binding?.ratingButton4?.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                answerState = ANSWER_NO
                applyAnswerVisibility()
            }
        }
        binding?.feedbackInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                feedbackText = s?.toString()
            }
        })
        // Date, image and score rows open their pickers. The image row first goes through the
        // permission check.
        binding?.feedbackLabel5?.setOnClickListener { v: View? -> showDatePicker() }

        binding?.backImage?.setOnClickListener { v: View? -> requestCameraPermission() }
        // All five score rows open the same popup, which edits every score at once.
        binding?.optionLayout7?.setOnClickListener {
            showScorePicker()
        }
        binding?.optionLayout2?.setOnClickListener {
            showScorePicker()
        }
        binding?.optionLayout3?.setOnClickListener {
            showScorePicker()
        }
        binding?.optionLayout6?.setOnClickListener {
            showScorePicker()
        }
        binding?.optionLayout8?.setOnClickListener {
            showScorePicker()
        }
        // Checks the input by feedbackType. A type missing from both lists matches no branch, so
        // the tap does nothing.
        binding?.titleText?.setOnClickListener {
            when (feedbackType) {
                // ---- 不显示作答情况的考试类型 ----
                "SST(C)", "SWT(C)",
                "WE", "SST",
                "SWT", "WE(C)",
                -> {
                    // These types have no "did you sit the exam" question, so answerState is
                    // forced to NONE. The row then gets "-" for take_an_exam, score, date and
                    // image, and no grade info is saved.
                    answerState = ANSWER_NONE
                    // Free text is required only when the score was judged too high or too low.
                    // With ACCURATE_EXACT an empty box is accepted.
                    if (accurate != ACCURATE_EXACT && feedbackText.isNullOrEmpty()) {
                        toastUtils.shortToast(context.getString(R.string.tv_score_fb_plz_input))
                        return@setOnClickListener
                    }
                    submitting = true
                    buildSubmitData()

                }
                // ---- 通用类型 ----
                "RTS(A)", "RTS(C)",
                "DI", "RA",
                "RL", "RS",
                "ASQ", "SGD",
                "section_mock", "mock_exam",
                -> {
                    // General types require a yes/no answer first. With ANSWER_NONE only a toast
                    // is shown and nothing is sent.
                    when (answerState) {
                        ANSWER_NONE -> {
                            toastUtils.shortToast(context.getString(R.string.tv_score_fb_plz_input))

                        }
                        ANSWER_NO -> {
                            if (accurate != ACCURATE_EXACT && feedbackText.isNullOrEmpty()) {
                                toastUtils.shortToast(context.getString(R.string.tv_score_fb_plz_input))
                                return@setOnClickListener
                            }
                            submitting = true
                            buildSubmitData()

                        }
                        ANSWER_YES -> {
                            // With ANSWER_YES, the total must be nonzero and both a score summary
                            // and a date must exist. The image stays optional.
                            val scoreText = binding?.feedbackLabel13?.text?.toString()
                            if ("0" == scoreText
                                || scoreSummary == null
                                || gradeDate == null
                            ) {
                                toastUtils.shortToast(context.getString(R.string.tv_score_fb_plz_input))
                                return@setOnClickListener
                            }
                            if (accurate != ACCURATE_EXACT && feedbackText.isNullOrEmpty()) {
                                toastUtils.shortToast(context.getString(R.string.tv_score_fb_plz_input))
                                return@setOnClickListener
                            }
                            submitting = true
                            buildSubmitData()

                        }
                    }
                }
            }
        }
        // Every success posts FBAccurateEvent with the current accuracy code, including title-bar
        // sends. Only a submit-button send also saves the grade info and closes the page.
        presenter?.success?.observe(this, Observer { success: Boolean? ->
            if (success == true) {
                RxBus.getDefault().post(FBAccurateEvent(accurate ?: 0))
                if (submitting) {
                    val map = HashMap<String, String>()
                    // Saves gradeReportInfo as buildSubmitData just left it, under the same file
                    // and key restoreGradeInfo reads.
                    map["gradeInfo"] = Gson().toJson(gradeReportInfo)
                    SPUtils.saveDatas(Utils.context, "other_file", Context.MODE_PRIVATE, map)
                    toastUtils.shortToast(context.getString(R.string.tv_submit_successed))
                    appManager.finishActivity(this)
                }
            } else {
                // Failures of the title-bar send stay silent because submitting is false there.
                if (submitting) {
                    toastUtils.shortToast(context.getString(R.string.tv_score_fb_submit_failed))
                }
            }
        })

    }

    // ---- applyAnswerVisibility ----

    /** 根据 accurate / answerState 切换 score 区块、上图区块、文字反馈区块 */
    @SuppressLint("SetTextI18n")
    private fun applyAnswerVisibility() {
        // Returns without touching any view when the type is null or in neither list.
        val type = feedbackType ?: return
        val isNoAnswerType = when (type) {
            "SST(C)", "SWT(C)",
            "WE", "SST",
            "SWT", "WE(C)",
            -> true
            "RTS(A)", "RTS(C)",
            "DI", "RA",
            "RL", "RS",
            "ASQ", "SGD",
            "section_mock", "mock_exam",
            -> false
            else -> return
        }
        // Types without an answer question hide the exam, score, date and image sections. The
        // feedback question is then number 2.
        if (isNoAnswerType) {
            binding?.feedbackLabel7?.visibility = View.GONE
            binding?.secondRadioGroup?.visibility = View.GONE
            binding?.feedbackLabel11?.visibility = View.GONE
            binding?.optionLayout4?.visibility = View.GONE
            binding?.optionLayout5?.visibility = View.GONE
            binding?.feedbackLabel4?.visibility = View.GONE
            binding?.feedbackLabel5?.visibility = View.GONE
            binding?.feedbackLabel6?.visibility = View.GONE
            binding?.backImage?.visibility = View.GONE
            binding?.feedbackLabel2?.text = Html.fromHtml(context.getString(R.string.tv_score_feedback_qs_1))
            when (accurate) {
                ACCURATE_EXACT -> {
                    binding?.feedbackLabel9?.text = "2. " + context.getString(R.string.tv_score_feedback_qs_6)
                    binding?.feedbackInput?.hint = context.getString(R.string.tv_score_fb_hint)
                }
                ACCURATE_HIGH, ACCURATE_LOW -> {
                    binding?.feedbackLabel9?.text = Html.fromHtml("2. " + context.getString(R.string.tv_score_feedback_qs_6_r))
                    binding?.feedbackInput?.hint = context.getString(R.string.tv_score_fb_bad_hint)
                }
            }
        } else {
            // General types always show question 2, which asks whether the user sat the exam.
            binding?.feedbackLabel7?.visibility = View.VISIBLE
            binding?.secondRadioGroup?.visibility = View.VISIBLE

            when (answerState) {
                // ANSWER_YES reveals the score rows, date and image. optionLayout5 appears only
                // for mock types; other types relabel feedbackLabel3 with the speaking-score
                // string.
                ANSWER_YES -> {
                    binding?.feedbackLabel11?.visibility = View.VISIBLE
                    binding?.optionLayout4?.visibility = View.VISIBLE
                    if(type == "mock_exam" || type == "section_mock"){
                        binding?.optionLayout5?.visibility = View.VISIBLE
                    }else{
                        binding?.optionLayout5?.visibility = View.GONE
                        binding?.feedbackLabel3?.text=context.getString (R.string.tv_speak_score)
                    }


                    binding?.feedbackLabel4?.visibility = View.VISIBLE
                    binding?.feedbackLabel5?.visibility = View.VISIBLE
                    binding?.feedbackLabel6?.visibility = View.VISIBLE
                    binding?.backImage?.visibility = View.VISIBLE
                    binding?.feedbackLabel9?.visibility = View.VISIBLE
                    binding?.feedbackInput?.visibility = View.VISIBLE
                    binding?.feedbackLabel2?.text = Html.fromHtml(context.getString(R.string.tv_score_feedback_qs_1))
                    binding?.feedbackLabel7?.text = Html.fromHtml("2. " + context.getString(R.string.tv_score_feedback_qs_2))
                    if(type == "mock_exam" || type == "section_mock"){
                        binding?.feedbackLabel11?.text = Html.fromHtml(context.getString(R.string.tv_score_feedback_mock_3))
                    }else{
                        binding?.feedbackLabel11?.text = Html.fromHtml(context.getString(R.string.tv_score_feedback_qs_3))
                    }
                    binding?.feedbackLabel4?.text = Html.fromHtml(context.getString(R.string.tv_score_feedback_qs_4))
                    binding?.feedbackLabel6?.text = context.getString(R.string.tv_score_feedback_qs_5)
                }
                // ANSWER_NO keeps only the free-text question below question 2.
                ANSWER_NO -> {
                    binding?.feedbackLabel11?.visibility = View.GONE
                    binding?.optionLayout4?.visibility = View.GONE
                    binding?.optionLayout5?.visibility = View.GONE
                    binding?.feedbackLabel4?.visibility = View.GONE
                    binding?.feedbackLabel5?.visibility = View.GONE
                    binding?.feedbackLabel6?.visibility = View.GONE
                    binding?.backImage?.visibility = View.GONE
                    binding?.feedbackLabel9?.visibility = View.VISIBLE
                    binding?.feedbackInput?.visibility = View.VISIBLE
                }
                else -> {
                    binding?.feedbackLabel11?.visibility = View.GONE
                    binding?.optionLayout4?.visibility = View.GONE
                    binding?.optionLayout5?.visibility = View.GONE
                    binding?.feedbackLabel4?.visibility = View.GONE
                    binding?.feedbackLabel5?.visibility = View.GONE
                    binding?.feedbackLabel6?.visibility = View.GONE
                    binding?.backImage?.visibility = View.GONE
                    binding?.feedbackLabel9?.visibility = View.GONE
                    binding?.feedbackInput?.visibility = View.GONE
                    binding?.feedbackLabel2?.text = Html.fromHtml(context.getString(R.string.tv_score_feedback_qs_1))
                    binding?.feedbackLabel7?.text = Html.fromHtml("2. " + context.getString(R.string.tv_score_feedback_qs_2))
                }
            }
            // The feedback question is numbered 6 after the yes-path questions 3 to 5 (score,
            // date, image) and 3 otherwise. HIGH and LOW use the _r wording and a different hint.
            when (accurate) {
                ACCURATE_EXACT -> {
                    binding?.feedbackLabel9?.text = "${if (answerState == ANSWER_YES) 6 else 3}. " + context.getString(R.string.tv_score_feedback_qs_6)
                    binding?.feedbackInput?.hint = context.getString(R.string.tv_score_fb_hint)
                }
                ACCURATE_HIGH, ACCURATE_LOW -> {
                    binding?.feedbackLabel9?.text = Html.fromHtml("${if (answerState == ANSWER_YES) 6 else 3}. " + context.getString(R.string.tv_score_feedback_qs_6_r))
                    binding?.feedbackInput?.hint = context.getString(R.string.tv_score_fb_bad_hint)
                }
            }
        }
    }

    // ---- 键盘监听 ----

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // The visible display frame shrinks when the soft keyboard opens. For example, screen 2000
        // with a visible height of 1100 gives keyboardHeight 900.
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        keyboardHeight = ScreenUtil.getScreenHeight(context) - rect.height()
    }

    private fun registerKeyboardListeners() {
        // Registered once from onCreate, so keyboardHeight is kept current for scrollToInput.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        KeyboardUtils.registerSoftInputChangedListener(this) { height: Int ->
            val params = binding?.feedbackInput?.layoutParams as LinearLayout.LayoutParams
            if (height > 0) {
                // A 360dp bottom margin gives the scroll view enough content to move the input
                // above the keyboard. optionLayout1 is hidden while typing.
                params.bottomMargin = DensityUtils.dp2px(context, 360f)
                scrollToInput()
                binding?.optionLayout1?.visibility=View.GONE
            } else {
                // optionLayout1 comes back 20 ms after the keyboard closes, and the margin drops
                // back to 112dp.
                Handler().postDelayed({
                    binding?.optionLayout1?.visibility=View.VISIBLE
                }, 20)
                params.bottomMargin = DensityUtils.dp2px(context, 112f)
            }
            // The params are assigned back so the margin change is applied.
            binding?.feedbackInput?.layoutParams = params
        }
    }

    /** 滚动到输入框位置 */
    private fun scrollToInput() {

        // Scroll distance is the keyboard height (or 800 if not yet measured) minus touchOffset.
        // For example, 900 − 470 = 430 px. The 50 ms delay lets the new margin lay out before
        // scrolling.
        val scrollBy = (if (keyboardHeight == 0) 800 else keyboardHeight) - touchOffset
        Handler().postDelayed({
            binding?.feedbackScrollView?.smoothScrollBy(0, scrollBy.toInt())
        }, 50)
    }

    // ---- 日期选择器 ----

    /** 显示成绩日期选择器 */
    private fun showDatePicker() {
        // An empty label passes year 0, month -1 and day 0 to the picker in place of a parsed
        // date.
        val year: Int
        val month: Int
        val day: Int
        if (TextUtils.isEmpty("${binding?.feedbackLabel5?.text}")) {
            year = 0
            month = -1
            day = 0
        } else {
            // Expects the label in year-month-day order separated by "-". The month is made
            // zero-based, so "05" becomes 4.
            val parts = "${binding?.feedbackLabel5?.text}".split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            year = Integer.parseInt(parts[0].trim { it <= ' ' })
            month = Integer.parseInt(parts[1].trim { it <= ' ' }) - 1
            day = Integer.parseInt(parts[2].trim { it <= ' ' })
        }
        DateTimePickerUtil.showDateTimeYMDPicker(context, year, month, day, true) { date: String? ->
            if (!TextUtils.isEmpty(date)) {
                // The picked day is parsed as midnight and formatted back with FORMAT_SHORT. The
                // same string goes to the label and to gradeDate, so the display and the CSV
                // agree.
                binding?.feedbackLabel5?.text = DateUtils.timeStampToDateStr(DateUtils.dateStrToTimestamp("$date 00:00:00"), DateUtils.FORMAT_SHORT)
                gradeDate=DateUtils.timeStampToDateStr(DateUtils.dateStrToTimestamp("$date 00:00:00"), DateUtils.FORMAT_SHORT)
            }
        }
    }

    // ---- 评分选择器 ----

    /** 显示成绩分数选择弹窗 */
    private fun showScorePicker() {
        if (scorePopup == null) {
            // The height id passed to the popup depends on whether single-score mode is active.
            val heightId = if (answerId !=null && (answerId!! >= 0)) 145 else 136
            scorePopup = ScoreSelectPupWindow(
                context, heightId, SelectScore(
                    if (Integer.parseInt("${binding?.feedbackLabel13?.text}") < 10) 50 else Integer.parseInt("${binding?.feedbackLabel13?.text}"),
                    if (Integer.parseInt("${binding?.feedbackLabel8?.text}") < 10) 50 else Integer.parseInt("${binding?.feedbackLabel8?.text}"),
                    if (Integer.parseInt("${binding?.feedbackLabel10?.text}") < 10) 50 else Integer.parseInt("${binding?.feedbackLabel10?.text}"),
                    if(answerId !=null && (answerId!!>= 0)){
                        if (Integer.parseInt("${binding?.feedbackLabel13?.text}") < 10) 50 else Integer.parseInt("${binding?.feedbackLabel13?.text}")
                    }else{
                        if (Integer.parseInt("${binding?.feedbackLabel12?.text}") < 10) 50 else Integer.parseInt("${binding?.feedbackLabel12?.text}")
                    },
                    if (Integer.parseInt("${binding?.feedbackLabel14?.text}") < 10) 50 else Integer.parseInt("${binding?.feedbackLabel14?.text}"),

                    0
                )
            ) { data: SelectScore ->
                if(answerId !=null && (answerId!!>= 0)){
                    binding?.feedbackLabel13?.text = "${data.firstScore}"
                    scoreSummary ="${binding?.feedbackLabel13?.text}"
                }else{
                binding?.feedbackLabel13?.text = "${data.firstScore}"
                binding?.feedbackLabel12?.text = "${data.fourthScore}"
                binding?.feedbackLabel14?.text = "${data.fifthScore}"
                binding?.feedbackLabel10?.text = "${data.thirdScore}"
                binding?.feedbackLabel8?.text = "${data.secondScore}"
                scoreSummary= "\"总:${binding?.feedbackLabel13?.text},口:${binding?.feedbackLabel12?.text},写:${binding?.feedbackLabel14?.text},阅:${binding?.feedbackLabel10?.text},听:${binding?.feedbackLabel8?.text}\""
                }
            }
        }
        // Anchored at the total-score label, whether the popup was just created or reused.
        scorePopup?.showPupWindow(binding?.feedbackLabel13)
    }

    // ---- 相机权限对话框 ----

    /** 请求相机/相册权限 */
    private fun requestCameraPermission() {
        // On API 33+ the check needs CAMERA and READ_MEDIA_IMAGES; older versions need CAMERA plus
        // the storage permissions. If none is lacking, the gallery opens directly without the
        // explanation dialog.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!TedPermissionUtils.lacksPermissions(context, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)) {
                openGallery()
                return
            }
        } else {
            if (!TedPermissionUtils.lacksPermissions(context, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                openGallery()
                return
            }
        }
        dialog = ToastDialogV2.Builder()
            .setContext(this)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_permission_of_camera_title))
            .setMessage(getString(R.string.tv_permission_of_camera_msg))
            .setMainBtnText(getString(R.string.tv_allow))
            .setSecondaryBtnText(getString(R.string.tv_deny))
            .setMainClickListener {
                // Dismisses the explanation before the system request. A denial is ignored,
                // leaving the image unchanged.
                if (null != dialog && true == dialog?.isShowing) dialog?.dismiss()
                TedPermissionUtils.checkAlbums(context, object : PermissionListener {
                    override fun onPermissionGranted() {
                        openGallery()
                    }

                    override fun onPermissionDenied(deniedPermissions: ArrayList<String>?) {}
                })
            }
            .setSecondaryClickListener {
                if (null != dialog && true == dialog?.isShowing) dialog?.dismiss()
            }
            .create()
        // Shown only while the activity is not finishing, and only if the dialog is not already
        // visible.
        if (!isFinishing && dialog != null && !dialog!!.isShowing) dialog!!.show()
    }

    // ---- AWS / Aliyun 上传 ----

    /** 上传图片到 AWS S3 */
    private fun uploadToAws(uploadPath: String?) {
        // The object key is built from the user's uuid, or from the literal "uuid" when no user is
        // loaded.
        val objectKey = ApiEndpoints.buildScoreReportImagePath(if (userInfo != null) userInfo?.uuid else "uuid")
        awsS3Utils = AWSS3Utils(context, object : AwsUpLoadListener {
            // Unlike the Aliyun path, the URL only becomes available once S3 confirms success. A
            // submit sent before that finishes carries "-" for the image.
            override fun success(path: String) {
                gradeImageUrl = path
            }
            override fun failed(e: Exception?) {
                gradeImageUrl = null
                awsS3Utils?.cancel()
            }
            override fun initFailed() {}
            override fun progress(currentSize: Long, totalSize: Long) {}
        })
        awsS3Utils?.upDate(uploadPath, objectKey!!)
    }

    /** 上传图片到 Aliyun OSS，并记录图片地址 */
    private fun uploadToAliyun(uploadPath: String?) {
        // Bucket settings come from the logged-in user, or from the stored info when there is no
        // user, in which case the key uses the literal "uuid".
        var endpoint: String? = null
        var bucket: String? = null
        var uuid: String? = null
        var region: String? = null
        if (userInfo == null) {
            val info = SPUtils.getApeInfo(context)
            if (info != null) {
                endpoint = info.endpoint
                bucket = info.bucket
                region = info.region
            }
            uuid = "uuid"
        } else {
            endpoint = userInfo?.endpoint
            bucket = userInfo?.bucket
            uuid = userInfo?.uuid
            region = userInfo?.region
        }
        aliyunOssUtils = AliyuOssUtils(context, endpoint, bucket)
        val objectKey = ApiEndpoints.buildScoreReportImagePath(uuid)
        // The public URL is assembled before the upload starts. The bucket name is prefixed to the
        // endpoint only when a region is set; otherwise the URL is the endpoint followed by the
        // object key. A failure later clears it.
        val bucketPrefix = if (TextUtils.isEmpty(region)) "" else "${aliyunOssUtils?.bucketName}."
        gradeImageUrl = "https://${bucketPrefix}${aliyunOssUtils?.endPoint}/$objectKey"
        aliyunOssUtils?.upData(objectKey, uploadPath, object : AliyunListener {
            override fun success() {}
            override fun failed() {
                gradeImageUrl = null
                aliyunOssUtils?.cancle()
            }
            override fun failed(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {}
        })
    }

    private fun uploadLocalImage(uploadPath: String?) {
        val info = SPUtils.getApeInfo(context)
        // S3 is used only when the stored info has type "s3". Missing info or any other type goes
        // to Aliyun OSS.
        if (info != null && !TextUtils.isEmpty(info.type) && "s3" == info.type) {
            uploadToAws(uploadPath)
        } else {
            uploadToAliyun(uploadPath)
        }
    }

    // ---- buildSubmitData ----
    private fun buildSubmitData() {
        // 每次提交重新生成表头和内容
        headerBuilder.setLength(0)
        // Each header entry has a matching value append in the same order. Mock rows have 14
        // columns; other rows have 15, adding version, question_id and question_link and moving
        // img_url after Other.
        valueBuilder.setLength(0)
        val isMockType = feedbackType == "mock_exam" || feedbackType == "section_mock"
        if(isMockType){
            submitType = "mock_score"
            headerBuilder.append("type,")
            headerBuilder.append("accurate,")
            headerBuilder.append("take_an_exam,")
            headerBuilder.append("answer_score,")
            headerBuilder.append("score,")
            headerBuilder.append("exam_date,")
            headerBuilder.append("img_url,")
            headerBuilder.append("score_report_id,")
            headerBuilder.append("score_report_link,")
            headerBuilder.append("Other,")
            headerBuilder.append("user_id,")
            headerBuilder.append("user_country,")
            headerBuilder.append("user_locale,")
            headerBuilder.append("source")

            if (feedbackType == "mock_exam") {
                // Mock rows label the type column by mock kind (full or section) rather than
                // writing the raw feedbackType.
                valueBuilder.append("完整模考,")
            } else {
                valueBuilder.append("专项模考,")
            }
            when(accurate){
                ACCURATE_EXACT ->{
                    valueBuilder.append("准确,")
                }
                ACCURATE_HIGH ->{
                    valueBuilder.append("偏高,")
                }
                ACCURATE_LOW ->{
                    valueBuilder.append("偏低,")
                }
            }

            // Score, date and image are written only for ANSWER_YES; every other state writes "-"
            // so the column count stays fixed.
            valueBuilder.append(if (answerState == ANSWER_YES) "是," else if(answerState == ANSWER_NO) "否," else "-,")
            valueBuilder.append(answerScore+",")
            valueBuilder.append(if(answerState == ANSWER_YES && scoreSummary!=null) "$scoreSummary," else "-,")
            valueBuilder.append(if(answerState == ANSWER_YES && gradeDate!=null) "$gradeDate," else "-,")
            valueBuilder.append(if(answerState == ANSWER_YES && gradeImageUrl!=null) gradeImageUrl+"," else "-,")
            valueBuilder.append(gradeId.toString()+",")
            valueBuilder.append(reportUrl +",")
            // Free text is the only user-typed field and the only one passed through
            // escapeCsvValue.
            valueBuilder.append(if(feedbackText!=null) escapeCsvValue(feedbackText)+"," else "-,")
            valueBuilder.append("${userInfo?.uuid},")
            valueBuilder.append("${userInfo?.country},")
            valueBuilder.append(if (isEnglish) "en," else "zh-CN,")
            valueBuilder.append("app")
        }else{
            submitType = "answer_score"
            headerBuilder.append("type,")
            headerBuilder.append("accurate,")
            headerBuilder.append("take_an_exam,")
            headerBuilder.append("answer_score,")
            headerBuilder.append("score,")
            headerBuilder.append("exam_date,")
            headerBuilder.append("version,")
            headerBuilder.append("question_id,")
            headerBuilder.append("question_link,")
            headerBuilder.append("Other,")
            headerBuilder.append("img_url,")
            headerBuilder.append("user_id,")
            headerBuilder.append("user_country,")
            headerBuilder.append("user_locale,")
            headerBuilder.append("source")

            valueBuilder.append(feedbackType + ",") //type
            when(accurate){
                ACCURATE_EXACT ->{
                    valueBuilder.append("准确,")
                }
                ACCURATE_HIGH ->{
                    valueBuilder.append("偏高,")
                }
                ACCURATE_LOW ->{
                    valueBuilder.append("偏低,")
                }
            }
            valueBuilder.append(
                when (answerState) {
                    ANSWER_YES -> "是,"
                    ANSWER_NO -> "否,"
                    else -> "-,"
                }
            )
            // Drops ".0" so "65.0" is sent as "65".
            valueBuilder.append("${answerScore?.replace(".0","")},")
            valueBuilder.append(if(answerState == ANSWER_YES && scoreSummary!=null) "$scoreSummary," else "-,")
            valueBuilder.append(if(answerState == ANSWER_YES && gradeDate!=null) "$gradeDate," else "-,")
            valueBuilder.append(if(answerVersion!=null) "$answerVersion," else "-,")
            // Written as-is, so a missing question id appears as -1.
            valueBuilder.append("$answerId,")
            valueBuilder.append("$answerUrl,")
            valueBuilder.append(if(feedbackText!=null) escapeCsvValue(feedbackText)+"," else "-,")
            valueBuilder.append(if(answerState == ANSWER_YES && gradeImageUrl!=null) gradeImageUrl+"," else "-,")
            valueBuilder.append("${userInfo?.uuid},")
            valueBuilder.append("${userInfo?.country},")
            valueBuilder.append(if (isEnglish) "en," else "zh-CN,")
            valueBuilder.append("app")
        }

        // 提交时保存本次填写的成绩信息
        if(submitting && answerState ==  ANSWER_YES ){
            gradeReportInfo?.date=gradeDate
            gradeReportInfo?.gradeUrl=gradeImageUrl
            if(answerId ==null || (answerId!!< 0)){
                gradeReportInfo?.total=binding?.feedbackLabel13?.text?.toString()
                gradeReportInfo?.speaking=binding?.feedbackLabel12?.text?.toString()
                gradeReportInfo?.listening=binding?.feedbackLabel8?.text?.toString()
                gradeReportInfo?.writing=binding?.feedbackLabel14?.text?.toString()
                gradeReportInfo?.reading=binding?.feedbackLabel10?.text?.toString()
            }else{
                gradeReportInfo?.speaking=binding?.feedbackLabel13?.text?.toString()
            }

        }

        // Header line and value line joined by a newline form the request body.
        submitContent = "$headerBuilder\n$valueBuilder"
        if (!submitting) {
            // For the title-bar send, BaseSubscriber's current loading dialog is closed before the
            // request.
            BaseSubscriber.closeCurrentLoadingDialog()
        }
        presenter?.submitFeedback(submitContent, submitType)
    }
    /**
     * Follows the usual CSV quoting rule. A value containing a comma, quote, CR or LF is wrapped
     * in quotes with inner quotes doubled, so a"b,c becomes "a""b,c". Other values pass through
     * unchanged, and null returns null.
     */
    private fun  escapeCsvValue(value: String?): String? {
        if (value == null) return null
        if (value.contains(",") || value.contains("\"") || value.contains("\n") || value.contains("\r")) {
            return "\"" + value.replace("\"", "\"\"") + "\""
        }
        return value
    }
    private fun openGallery() {
        // Opens the gallery for exactly one image, loaded with Glide and passed through a UCrop
        // step.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1) // 最大图片选择数量
            .setMinSelectNum(1)
            .setCropEngine { fragment: Fragment?, srcUri: Uri?, destinationUri: Uri?, dataSources: ArrayList<String?>?, requestCode: Int ->
                val uCrop = UCrop.of(srcUri, destinationUri, dataSources)
                uCrop.setImageEngine(object : UCropImageEngine {
                    override fun loadImage(context: Context, url: String, imageView: ImageView) {
                        Glide.with(context).load(url).into(imageView)
                    }

                    override fun loadImage(
                        context: Context,
                        url: Uri,
                        maxWidth: Int,
                        maxHeight: Int,
                        call: UCropImageEngine.OnCallbackListener<Bitmap>
                    ) {

                    }
                })
                // Starts the crop with default options, tied to the selector's fragment and
                // request code.
                uCrop.withOptions(UCrop.Options())
                uCrop.start(context, fragment, requestCode)
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {

                }

                override fun onResult(result: ArrayList<LocalMedia>) {

                    // Uses the cropped file when a crop was made, otherwise the original path. The
                    // upload starts and the local file is previewed at once, before the remote URL
                    // is known.
                    if(result.size > 0){
                        result[0].apply {
                            imagePath = if (isCut) cutPath else path
                            if (imagePath != null) {
                                uploadLocalImage(imagePath)
                                ImageManager.loadImageDetail(
                                            context,
                                            imagePath,
                                            binding?.backImage,
                                            R.mipmap.user_default
                                        )
                            }
                        }

                    }


                } })
    }

}
