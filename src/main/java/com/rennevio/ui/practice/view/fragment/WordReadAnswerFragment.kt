/*
 * Shows one read-aloud answer: it turns the Annotation passed in its arguments into coloured,
 * tappable text in textOne, along with an illustration, dimension and recommended-lesson lists and
 * an AI-suggestion card. Tapping a word opens a popup that asks the presenter for word info or a
 * score. With wordVersion 2 or above, a VIP user can re-read the word. The recording goes to S3 or
 * Aliyun OSS on a background thread and is then submitted through the presenter, and the score is
 * polled. Upload and poll callbacks reach the UI only through MessageHandler codes, such as 19 for
 * progress, 21 for submit and 22 for failure. Most actions cast the host to
 * HomeWorkAnswerDetailActivity. The presenter and view model are created in onCreateView, before
 * onViewCreated renders.
 */
package com.rennevio.ui.practice.view.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.branelix.api.ApiEndpoints
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.ApeuniInfo
import com.branelix.util.NumberUtilsV2
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.alyoss.AliyunProcessListener
import com.branelix.util.sp.SPUtils
import com.branelix.weight.LoadingDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.rennevio.R
import com.rennevio.databinding.HomeWorkAnswerFgBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.course.entity.HWDetail
import com.rennevio.ui.practice.adapter.DimensionAdapter
import com.rennevio.ui.practice.adapter.RecommendAdapter
import com.rennevio.ui.practice.adapter.SuggestionAdapter
import com.rennevio.ui.practice.entity.AISuggestion
import com.rennevio.ui.practice.entity.Annotation
import com.rennevio.ui.practice.entity.Content
import com.rennevio.ui.practice.entity.Dimension
import com.rennevio.ui.practice.entity.ScoreDetail
import com.rennevio.ui.practice.entity.WordAnswer
import com.rennevio.ui.practice.entity.WordInfo
import com.rennevio.ui.practice.entity.WordScore
import com.rennevio.ui.practice.presenter.AiSuggestionPresenter
import com.rennevio.ui.practice.presenter.PracticeWordPresenter
import com.rennevio.ui.practice.view.activity.HomeWorkAnswerDetailActivity
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.rennevio.utils.record.FileUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.WordInfoPupWindow
import com.rennevio.weight.pupwindow.WordReScorePopupWindow
import com.rennevio.weight.pupwindow.WordRecordPopupWindow
import com.rennevio.weight.textfillinview.PerfectColorUnderlineSpan
import java.lang.ref.WeakReference
import contract.AnswerDetailView
import contract.AnswerSubmitCallback

/**
 * The fragment is handed to PracticeWordPresenter as its view, so the on... overrides below are
 * where the presenter's results arrive.
 */
class WordReadAnswerFragment : BaseFragment(), AnswerDetailView, AnswerSubmitCallback {

    companion object Factory {

        /**
         * Every argument goes in as a Serializable under the key that onCreate reads back, so the
         * keys in both places must stay the same. A null wordVersion is read back as 0 by getInt's
         * default.
         */
        fun newInstance(
            audioUrl: String,
            annotation: Annotation,
            colors: HashMap<String, String>,
            wordVersion: Int? = 0,
            dimens: ArrayList<Dimension>,
            aiSuggestion: AISuggestion?
        ) = WordReadAnswerFragment().apply {
            arguments = Bundle().apply {
                putSerializable("audio_url", audioUrl)
                putSerializable("detail_data", annotation)
                putSerializable("colors_data", colors)
                putSerializable("WORD_VERSION", wordVersion)
                putSerializable("DIMENSION_DATA", dimens)
                putSerializable("AI_SUGGESTION", aiSuggestion)
            }
        }

    }

    /**
     * Remote URL of the uploaded recording. The S3 path sets it on success, and the Aliyun path
     * builds it before uploading. Message 21 sends it to submitAnswer, and onWordAnswer passes it
     * to unScore.
     */
    private var fileUrl: String? = null
    /**
     * Object key for the current recording. startRecording clears it, so each new recording builds
     * a new key, while reUpLoad keeps it, so a retry uploads to the same key.
     */
    private var recordId: String? = null
    private var awsOssUtils: AWSS3Utils? = null
    /**
     * Set to true by the success callbacks of both the S3 and the Aliyun uploads. reUpLoad uses it
     * to resubmit without uploading again.
     */
    private var awsUploadSuccess = false

    private var loadingDialog: LoadingDialog? = null
    private var toastDialogV2: ToastDialogV2? = null
    private var mBinding: HomeWorkAnswerFgBinding? = null
    /**
     * Spannable most recently built by buildScoreSpans or renderContents. highlightMarks works on
     * a copy, so marks from earlier calls never build up.
     */
    private var content: SpannableStringBuilder? = null
    private var wordInfoPupWindow: WordInfoPupWindow? = null
    private var presenter: PracticeWordPresenter? = null
    private var viewModel: AiSuggestionPresenter? = null

    private var aliyuOssUtils: AliyuOssUtils? = null
    /**
     * Set by onWordAnswer. The score popup's reTry uses it to load the word score again.
     */
    private var answerWordId: Long? = null
    private lateinit var audioUrl: String
    private lateinit var data: Annotation
    private var colors: HashMap<String, String>? = null
    /**
     * A value of 2 or above sends word taps to WordReScorePopupWindow and onWordInfo results to
     * it. Lower values use WordInfoPupWindow.
     */
    private var wordVersion = 0
    private var wordScorePop: WordReScorePopupWindow? = null
    private var wordRecordPop: WordRecordPopupWindow? = null
    private var dimensions: ArrayList<Dimension>? = null
    private var aiSuggestion: AISuggestion? = null
    /**
     * Only the "failed" AI status sets this to true. While it is true, a tap on linearLayout
     * retries loading the suggestion.
     */
    private var aiSuggestionFailed = false

    /**
     * Handler() with no arguments binds to the looper of the thread that constructs the fragment.
     * Upload threads and delayed polls post here so that only that thread touches views.
     */
    private val mHandler = MessageHandler(this)
    /**
     * Last progress text shown. It starts as "0%" and is reset for each recording, and reUpLoad
     * shows it again straight away.
     */
    private var uploadProgress = "0%"
    /**
     * blockSize, duration and filePath are saved by finishRecord so that reUpLoad can call
     * uploadRecord again with them.
     */
    private var blockSize = 0
    private var duration = 0L
    private var filePath: String? = null
    /**
     * True while the record popup is recording. Both upload progress callbacks drop their updates
     * while it is set.
     */
    private var recording = false

    /**
     * Holds the word string passed to reRead. Message 21 passes it to submitAnswer as the first
     * argument.
     */
    private var uploadedPath: String? = null
    /**
     * Index passed to reRead, forwarded to submitAnswer by message 21.
     */
    private var readIndex = 0

    /**
     * True only when the text was built from scored details. highlightMarks does nothing
     * otherwise.
     */
    private var isContainsHyperlink = false

    /**
     * Holds the fragment through a WeakReference, so messages still queued, including the 2-second
     * polls 146 and 152, do not keep it reachable. onDestroy also clears every pending message.
     */
    class MessageHandler(activity: WordReadAnswerFragment) : Handler() {
        private val activityWeakReference: WeakReference<WordReadAnswerFragment>

        init {
            activityWeakReference = WeakReference(activity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Once the fragment has been collected, get() returns null and the message is dropped.
            val activity = activityWeakReference.get()
            if (activity != null) {
                when (msg.what) {
                    // Submit step. uploadToAws and uploadToAliyun post it after a successful
                    // upload, and reUpLoad posts it when the upload had already succeeded. It runs
                    // only when the host is HomeWorkAnswerDetailActivity, which supplies the
                    // answer id.
                    21 -> {
                        if (activity.context is HomeWorkAnswerDetailActivity) {
                            BaseSubscriber.closeCurrentLoadingDialog()
                            activity.presenter?.submitAnswer(
                                activity.uploadedPath,
                                (activity.context as HomeWorkAnswerDetailActivity).getDetailAnswerId(),
                                activity.readIndex,
                                activity.fileUrl
                            )
                        }
                    }
                    // Progress update. msg.obj is the text in uploadProgress, which is forwarded
                    // to the record popup.
                    19 -> {
                        activity.wordRecordPop?.upDateContent(
                            18,
                            msg.obj as String
                        )
                    }
                    // Failure path. It is posted on upload failure, when building the key throws a
                    // NullPointerException, and when onWordAnswer gets null. It closes the loading
                    // dialog and switches the record popup's state.
                    22 -> {
                        activity.dismissLoadingDialog()
                        activity.wordRecordPop?.upDateContent(19)
                    }
                    // Posted at the start of every uploadRecord call, so each upload attempt
                    // builds and shows a new loading dialog.
                    17 -> {
                        activity.showLoadingDialog()
                    }
                    // AI-suggestion poll, posted 2000 ms after a "pending" status. The result
                    // comes back through the LiveData observer to showAiSuggestion, which posts
                    // 146 again while the status stays pending.
                    146 -> {
                        activity.viewModel?.loadSuggestion((activity.context as HomeWorkAnswerDetailActivity).getDetailAnswerId())

                    }
                    // Word-score poll that onWordScore posts 2 s after a "waiting_ai" status.
                    // msg.obj must be a Long answer_word_id.
                    152 -> {
                        BaseSubscriber.closeCurrentLoadingDialog()
                        val answerWordId = msg.obj as Long
                        activity.presenter?.loadWordScore(answerWordId)
                    }
                }
            }
        }
    }

    /**
     * The audio_url and detail_data arguments must be present: the non-null casts throw if they
     * are missing. The colours, dimensions and AI suggestion may be null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        audioUrl = arguments?.getSerializable("audio_url") as String
        data = arguments?.getSerializable("detail_data") as Annotation
        colors = arguments?.getSerializable("colors_data") as HashMap<String, String>?
        wordVersion = arguments?.getInt("WORD_VERSION", 0) ?: 0
        dimensions = arguments?.getSerializable("DIMENSION_DATA") as ArrayList<Dimension>?
        aiSuggestion = arguments?.getSerializable("AI_SUGGESTION") as AISuggestion?
    }

    /**
     * Creates the fragment-scoped view model and a new presenter each time the view is created.
     * loadAnnotation and the word spans need both to be in place before onViewCreated runs.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = HomeWorkAnswerFgBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(AiSuggestionPresenter::class.java)
        presenter = PracticeWordPresenter(context, this)
        return mBinding?.root
    }

    /**
     * Removing every pending message stops later submits and polls from reaching a destroyed
     * fragment. An IllegalStateException from dismissing a popup is printed and swallowed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        try {
            wordScorePop?.dismiss()
            wordScorePop = null
            wordInfoPupWindow?.dismiss()
            wordInfoPupWindow = null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Forwards the pause to whichever word popups are open. onResume clears it again through
     * setPause(false).
     */
    override fun onPause() {
        super.onPause()
        wordScorePop?.onpause()
        wordInfoPupWindow?.onpause()
    }

    override fun onResume() {
        super.onResume()
        wordScorePop?.setPause(false)
        wordInfoPupWindow?.setPause(false)
    }

    /**
     * bindViews must run first, because loadAnnotation observes LiveData with viewLifecycleOwner,
     * which exists only once the view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        loadAnnotation()
    }

    private fun bindViews() {
        // userInfo is inherited from BaseFragment. The upload and prefetch code fall back to
        // SPUtils.getApeInfo when it is null.
        userInfo = SPUtils.getUserInfo(context)
        mBinding?.linearLayout?.setOnClickListener { view -> showAiWaiting(view) }
    }

    /** Retries loading the AI suggestion after a failed attempt. */
    private fun showAiWaiting(view: View) {
        // It does nothing unless the last status was "failed". Otherwise it shows the same waiting
        // layout as "pending", and the reloaded suggestion arrives through the observer set up in
        // loadAnnotation.
        if (aiSuggestionFailed) {
            mBinding?.linearLayout?.visibility = View.VISIBLE
            mBinding?.recycleOne?.visibility = View.GONE
            mBinding?.gifView?.visibility = View.VISIBLE
            mBinding?.imageOne?.visibility = View.GONE
            mBinding?.gifView?.setGifResource(R.drawable.home_work_voice)
            mBinding?.textFour?.text = context.getString(R.string.tv_ai_suggestion_waiting)
            viewModel?.loadSuggestion((context as HomeWorkAnswerDetailActivity).getDetailAnswerId())
        }
    }

    private fun dismissLoadingDialog() {
        try {
            loadingDialog?.dismiss()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

    }

    /**
     * Each call builds and stores a new dialog. It is shown only when the context is an Activity
     * that is not finishing, and dismissLoadingDialog closes only the most recently stored one.
     */
    fun showLoadingDialog() {
        loadingDialog = LoadingDialog.LoadingDialogBuilder()
            .setContext(context)
            .create()
        if (context is Activity) {
            val activity = context as Activity
            if (!activity.isFinishing) {
                loadingDialog?.show()
            }
        }
    }

    /**
     * Called on finishRecord's worker thread or from reUpLoad. S3 is used only when ApeInfo's type
     * is exactly "s3". A missing ApeInfo, an empty type or any other value goes to Aliyun.
     */
    private fun uploadRecord(blockSize: Int, filePath: String, duration: Long) {
        mHandler.sendEmptyMessage(17)
        val apeType = SPUtils.getApeInfo(context)
        if (apeType != null) {
            if (!TextUtils.isEmpty(apeType.type)) {
                if ("s3" == apeType.type) {
                    uploadToAws(blockSize, filePath, duration)
                    return
                }
            }
        }
        uploadToAliyun(blockSize, filePath, duration)
    }

    /**
     * Runs after an Aliyun upload succeeds. It calls getObject for the uploaded key on a new
     * AliyuOssUtils for each prefetch endpoint and bucket. The list comes from userInfo if
     * present, otherwise from ApeInfo, and a null or empty list does nothing.
     */
    private fun prefetchObjects(objectName: String) {
        var prefetchs: List<ApeuniInfo.Prefetch>? = null
        if (userInfo == null) {
            if (SPUtils.getApeInfo(context) != null) {
                prefetchs = SPUtils.getApeInfo(context).prefetch
            }
        } else {
            prefetchs = userInfo!!.prefetch
        }
        if (prefetchs != null) {
            if (prefetchs.size > 0) {
                for (prefetch in prefetchs) {
                    val util = AliyuOssUtils(context, prefetch.endpoint, prefetch.bucket)
                    util.getObject(objectName)
                }
            }
        }
    }

    private fun buildScoreSpans(
        isShowContent: Boolean?,
        isClickable: Boolean,
        details: List<ScoreDetail>,
        audioPath: String
    ) {
        this.content = SpannableStringBuilder()
        val words = ArrayList<ScoreDetail>()
        var i = 0
        val len = details.size
        while (i < len) {
            words.add(details[i])
            content?.append(details[i].target + " ")
            i++
        }

        i = 0
        val wordCount = words.size
        var start = 0
        while (i < wordCount) {
            val detail = words[i]
            if ("/" == detail.target) {
                val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.color_black))
                content?.setSpan(colorSpan, start, detail.target.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if ("good" == detail.score_level || (TextUtils.isEmpty(detail.score_level) && detail.score >= 75.0)) {
                if (isClickable) {
                    content?.setSpan(
                        WordSpan(details[i], audioPath),
                        start,
                        detail.target.length + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.color_green_1))
                content?.setSpan(colorSpan, start, detail.target.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if ("average" == detail.score_level || (TextUtils.isEmpty(detail.score_level) && detail.score >= 45.0)) {
                if (isClickable) {
                    content?.setSpan(
                        WordSpan(
                            details[i],
                            audioPath
                        ), start, detail.target.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val colorSpan =
                    ForegroundColorSpan(context.resources.getColor(R.color.color_yellow_9))
                content?.setSpan(colorSpan, start, detail.target.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                if (isClickable) {
                    content?.setSpan(
                        WordSpan(details[i], audioPath),
                        start,
                        detail.target.length + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.color_red_1))
                content?.setSpan(colorSpan, start, detail.target.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The extra 1 skips the space appended after each target, which keeps start in step
            // with the text built in the first pass.
            start += detail.target.length + 1
            i++
        }
        // LinkMovementMethod is what sends taps to the ClickableSpan WordSpans. Without it, the
        // words would be coloured but not clickable.
        mBinding?.textOne?.movementMethod = LinkMovementMethod.getInstance()
        mBinding?.textOne?.setText(content)
    }

    /**
     * Builds the same space-joined text as buildScoreSpans, but from plain contents. Each entry's
     * colour key is looked up in the colors map, and every WordSpan gets a ScoreDetail made from
     * the text and a null audio path.
     */
    private fun renderContents(isClickable: Boolean, contents: List<Content>) {
        this.content = SpannableStringBuilder()
        var i = 0
        val len = contents.size
        while (i < len) {
            this.content?.append(contents[i].content + " ")
            i++
        }

        i = 0
        val contentCount = contents.size
        var start = 0
        while (i < contentCount) {
            val color: String
            if (contents[i].color != null) {
                // Coloured entries of type "pause" stay unclickable. Uncoloured entries are
                // clickable whatever their type.
                if (isClickable && "pause" != contents[i].type) {
                    val detail = ScoreDetail(contents[i].content)
                    this.content?.setSpan(
                        WordSpan(detail, null),
                        start,
                        contents[i].content.length + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                color = "#333333"
                val colorSpan: ForegroundColorSpan
                // A key missing from the map, or a null or empty map, falls back to "#333333". A
                // value without a leading "#" gets one added, so "ff0000" becomes "#ff0000" before
                // parseColor.
                if (colors != null && colors!!.isNotEmpty()) {
                    var colorValue = colors!!.get(contents[i].color)
                    if (colorValue == null) {
                        colorValue = color
                    }
                    colorSpan = if (colorValue.startsWith("#")) {
                        ForegroundColorSpan(Color.parseColor(colorValue))
                    } else {
                        ForegroundColorSpan(
                            Color.parseColor(
                                StringBuilder().append("#").append(colorValue).toString()
                            )
                        )
                    }
                } else {
                    colorSpan = ForegroundColorSpan(Color.parseColor(color))
                }
                content?.setSpan(
                    colorSpan,
                    start,
                    contents[i].content.length + start,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                if (isClickable) {
                    val detail = ScoreDetail(contents[i].content)
                    content?.setSpan(
                        WordSpan(detail, null),
                        start,
                        contents[i].content.length + start,
                        33
                    )
                }
                val blackSpan = ForegroundColorSpan(context.resources.getColor(R.color.color_black))
                content?.setSpan(blackSpan, start, contents[i].content.length + start, 33)
            }
            // Advances past the content and its trailing space, matching the first loop.
            start += contents[i].content.length + 1
            i++
        }
        mBinding?.textOne?.movementMethod = LinkMovementMethod.getInstance()
        mBinding?.textOne?.setText(content)
    }

    /**
     * Keeps only the ApeInfo recommended lessons whose question_type equals the host's
     * getWordType(). An empty word type keeps none. The block is shown with RecommendAdapter when
     * the list is non-empty and hidden otherwise, and nothing happens for other hosts.
     */
    private fun setupRecommendedLessons() {
        if (context is HomeWorkAnswerDetailActivity) {
            val apeuniInfo = SPUtils.getApeInfo(context as HomeWorkAnswerDetailActivity?)
            val recommendeds = ArrayList<ApeuniInfo.Recommend>()
            if (apeuniInfo != null) {
                if (apeuniInfo.recommended_lessons != null) {
                    if (!apeuniInfo.recommended_lessons.isEmpty()) {
                        var i = 0
                        val len = apeuniInfo.recommended_lessons.size
                        while (i < len) {
                            val recommend = apeuniInfo.recommended_lessons[i]
                            if (!TextUtils.isEmpty((context as HomeWorkAnswerDetailActivity).getWordType())) {
                                if ((context as HomeWorkAnswerDetailActivity).getWordType() == recommend.question_type) {
                                    recommendeds.add(recommend)
                                }
                            }
                            i++
                        }
                    }
                }
            }
            if (!recommendeds.isEmpty()) {
                mBinding?.includeView?.rootLayout?.visibility = View.VISIBLE
                mBinding?.includeView?.recycleView?.layoutManager = LinearLayoutManager(context)
                mBinding?.includeView?.recycleView?.adapter = RecommendAdapter(
                    context,
                    recommendeds,
                    true
                )
            } else {
                mBinding?.includeView?.rootLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * The flag is reset first, so only a "failed" status leaves retry enabled. Any status string
     * other than the four handled cases leaves the views as they are, and a null suggestion hides
     * the card and its title. The title icon follows isEnglish.
     */
    private fun showAiSuggestion(aiSuggestion: AISuggestion?) {
        aiSuggestionFailed = false
        if (aiSuggestion != null) {
            mBinding?.textThree?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                if (isEnglish) R.drawable.ic_ai_advice_en else R.drawable.ic_ai_advice, 0)
            when (aiSuggestion.status) {
                "pending" -> {
                    mBinding?.textThree?.visibility = View.VISIBLE
                    mBinding?.cardOne?.visibility = View.VISIBLE
                    mBinding?.linearLayout?.visibility = View.VISIBLE
                    mBinding?.recycleOne?.visibility = View.GONE
                    mBinding?.gifView?.visibility = View.VISIBLE
                    mBinding?.imageOne?.visibility = View.GONE
                    mBinding?.gifView?.setGifResource(R.drawable.home_work_voice)
                    mBinding?.textFour?.text = context.getString(R.string.tv_ai_suggestion_waiting)
                    // This schedules the next poll, and polling continues while the status stays
                    // "pending".
                    mHandler.sendEmptyMessageDelayed(146, 2000)
                }

                "completed" -> {
                    mBinding?.textThree?.visibility = View.VISIBLE
                    mBinding?.cardOne?.visibility = View.VISIBLE
                    mBinding?.linearLayout?.visibility = View.GONE
                    // A completed suggestion with no entries hides the whole card, not just the
                    // list.
                    if (aiSuggestion.suggestions != null && !aiSuggestion.suggestions.isEmpty()) {
                        mBinding?.recycleOne?.visibility = View.VISIBLE
                        mBinding?.recycleOne?.layoutManager = LinearLayoutManager(context)
                        mBinding?.recycleOne?.adapter = SuggestionAdapter(context, aiSuggestion.suggestions)
                    } else {
                        mBinding?.textThree?.visibility = View.GONE
                        mBinding?.cardOne?.visibility = View.GONE
                    }
                }

                "failed" -> {
                    aiSuggestionFailed = true
                    mBinding?.textThree?.visibility = View.VISIBLE
                    mBinding?.cardOne?.visibility = View.VISIBLE
                    mBinding?.linearLayout?.visibility = View.VISIBLE
                    mBinding?.recycleOne?.visibility = View.GONE
                    mBinding?.gifView?.visibility = View.GONE
                    mBinding?.imageOne?.visibility = View.VISIBLE
                    mBinding?.textFour?.text = context.getString(R.string.tv_ai_suggestion_failed)
                }

                // A suggestion without a status is fetched straight away, with no delay. The cast
                // requires the host to be HomeWorkAnswerDetailActivity.
                null -> {
                    viewModel?.loadSuggestion((context as HomeWorkAnswerDetailActivity).getDetailAnswerId())
                }
            }
        } else {
            mBinding?.textThree?.visibility = View.GONE
            mBinding?.cardOne?.visibility = View.GONE
        }
    }

    /**
     * The illustration is sized from the bitmap itself: an 800×600 bitmap sets weight 800 and
     * height 600 px. This assumes imageTwo sits in a LinearLayout, because of the cast. Scored
     * details take priority over contents. If both are empty, textOne is left untouched and
     * isContainsHyperlink stays false.
     */
    private fun loadAnnotation() {
        Glide.with(this).asBitmap().load(data.illustration)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val width = resource.width
                    val height = resource.height
                    val imageParams = mBinding?.imageTwo?.layoutParams as LinearLayout.LayoutParams
                    imageParams.weight = width.toFloat()
                    imageParams.height = height
                    mBinding?.imageTwo?.layoutParams = imageParams as ViewGroup.LayoutParams
                    mBinding?.imageTwo?.setImageBitmap(resource)
                }
            })
        val details = data.details
        val contents = data.contents
        if (details != null && !details.isEmpty()) {
            isContainsHyperlink = true
            buildScoreSpans(data.hide_pause, data.clickable, details, audioUrl)
        } else if (contents != null && !contents.isEmpty()) {
            isContainsHyperlink = false
            renderContents(data.clickable, contents)
        }
        if (dimensions != null && !dimensions!!.isEmpty()) {
            mBinding?.recycleTwo?.layoutManager = LinearLayoutManager(context)
            mBinding?.recycleTwo?.adapter = DimensionAdapter(context, dimensions!!)
        }
        setupRecommendedLessons()
        // The suggestion from the arguments is shown only when available is true. Later values
        // arrive through the observer registered below.
        if (aiSuggestion?.available == true) {
            showAiSuggestion(aiSuggestion)
        }
        if (viewModel != null) {
            // Observing with viewLifecycleOwner ties the subscription to the view, so it ends when
            // the view is destroyed.
            viewModel!!.suggestion?.observe(this.viewLifecycleOwner,
                Observer { aiSuggestion -> onSuggestionChanged(aiSuggestion) })
        }
    }

    private fun onSuggestionChanged(aiSuggestion: AISuggestion?) {
        showAiSuggestion(aiSuggestion)
    }

    /**
     * Only the HomeWorkAnswerDetailActivity host is handled, and its player is paused first. When
     * the host's isPermissionDenied() returns true, the per-recording state is reset and the
     * record popup opens. Otherwise the host's checkRecordPermission(true) is called instead.
     */
    private fun startRecording() {
        if (context is HomeWorkAnswerDetailActivity) {
            (context as HomeWorkAnswerDetailActivity).pausePlayer()
            if ((context as HomeWorkAnswerDetailActivity).isPermissionDenied()) {
                recordId = null
                uploadProgress = "0%"
                recording = true
                awsUploadSuccess = false
                wordRecordPop = WordRecordPopupWindow(
                    context,
                    object : WordRecordPopupWindow.RecordListener {
                        override fun cancel() {
                            wordRecordPop = null
                        }

                        // Clearing recording lets progress callbacks through again. The file size
                        // comes from FileUtils.getFileOrFilesSize and is multiplied by 1024 twice,
                        // so 0.5 becomes 524288, and a failed size read gives 0. The upload then
                        // runs on a new thread.
                        override fun finishRecord(filePath: String?, duration: Long) {
                            recording = false
                            val kbSize: Double = try {
                                FileUtils.getFileOrFilesSize(filePath, 3)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                0.0
                            }

                            object : Thread() {
                                override fun run() {
                                    try {
                                        this@WordReadAnswerFragment.blockSize = 1024
                                        this@WordReadAnswerFragment.filePath = filePath
                                        // If filePath is null, this throws. The catch below prints
                                        // the exception and the thread ends without posting any
                                        // message.
                                        val path = filePath!!
                                        this@WordReadAnswerFragment.duration = duration
                                        uploadRecord(
                                            (kbSize * 1024.0 * 1024.0).toInt(),
                                            path,
                                            duration
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                    super.run()
                                }
                            }.start()
                        }

                        // Shows the last progress text again. If the upload already succeeded it
                        // only resubmits through message 21. Otherwise it uploads again with the
                        // saved values and the same recordId.
                        override fun reUpLoad() {
                            if (wordRecordPop != null) {
                                wordRecordPop?.upDateContent(18, uploadProgress)
                            }
                            if (awsUploadSuccess) {
                                mHandler.sendEmptyMessage(21)
                            } else if (filePath != null) {
                                uploadRecord(blockSize, filePath!!, duration)
                            }
                        }
                    })
                // Anchors the popup on textOne. mBinding must still be set, so this works only
                // while the view exists.
                wordRecordPop?.showPopup(mBinding!!.textOne)
            } else {
                (context as HomeWorkAnswerDetailActivity).checkRecordPermission(true)
            }
        }
    }

    /**
     * Shown from reRead when the user is not a VIP. The main button leads to onVipUpgradeClick and
     * the secondary one to onVipCancelClick.
     */
    private fun showVipDialog() {
        toastDialogV2 = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(274)
            .setContainsTitle(275)
            .setTitle(getString(R.string.tv_inform_space))
            .setMessage(getString(R.string.tv_up_to_vip_to_use_this))
            .setMainBtnText(getString(R.string.tv_mock_to_be_vip))
            .setMainColor(resources.getColor(R.color.color_green_nodark))
            .setSecondaryBtnText(getString(R.string.tv_cancel_null))
            .setMainClickListener({ view -> onVipUpgradeClick(view) })
            .setSecondaryClickListener({ view -> onVipCancelClick(view) })
            .create()
        toastDialogV2?.show()
    }

    /**
     * Closes the dialog if it is showing, tracks the event and opens the VIP page.
     */
    private fun onVipUpgradeClick(view: View) {
        if (toastDialogV2 != null && toastDialogV2!!.isShowing) {
            toastDialogV2?.dismiss()
        }
        analytics.EventTracker.track(context, "vip.enter", "not_vip", "word_read_again")
        AppNavigator.openVipPage(context)
    }

    private fun onVipCancelClick(view: View) {
        if (toastDialogV2 != null && toastDialogV2!!.isShowing) {
            toastDialogV2?.dismiss()
        }
    }

    /**
     * Without user info, the literal "uuid" is used in the key. The key is built only on the first
     * call for a recording, and that call also posts the current progress. A NullPointerException,
     * for example from a null getDetailNum(), posts message 22 and stops before any upload.
     */
    private fun uploadToAws(blockSize: Int, filePath: String, duration: Long) {
        val uuid = if (userInfo != null) userInfo!!.uuid else "uuid"
        if (TextUtils.isEmpty(recordId)) {
            analytics.EventTracker.track(context, "6001")
            val msg = Message()
            msg.what = 19
            msg.obj = uploadProgress
            mHandler.sendMessage(msg)
            try {
                recordId = ApiEndpoints.buildAudioPath(
                    uuid,
                    "read_alouds",
                    (context as HomeWorkAnswerDetailActivity).getDetailNum()!!, blockSize.toLong(), duration
                )
            } catch (e: NullPointerException) {
                mHandler.sendEmptyMessage(22)
                return
            }
        }
        // The uploader and its listener are created once per fragment and reused for every later
        // recording. The listener reads the fragment's fields when it fires, not when it is
        // created.
        if (awsOssUtils == null) {
            awsOssUtils = AWSS3Utils(context, object : AwsUpLoadListener {
                override fun failed(e: Exception?) {
                    analytics.EventTracker.track(context, "6003")
                    mHandler.sendEmptyMessage(22)
                }

                // The ratio is rounded to two places and capped below 1. For example, 1024/1024
                // gives 1.00, which becomes 0.99, so the text never reads complete until the
                // success callback posts message 21.
                override fun progress(current: Long, total: Long) {
                    if (recording) {
                        return
                    }
                    val msg = Message()
                    msg.what = 19
                    var showPer = NumberUtilsV2.div(java.lang.Double.valueOf(current.toDouble()),
                        java.lang.Double.valueOf(total.toDouble()), 2)
                    if (showPer == 1.00) {
                        showPer = 0.99
                    }
                    uploadProgress = NumberUtilsV2.showPersent(showPer)
                    msg.obj = uploadProgress
                    mHandler.sendMessage(msg)
                }

                // The uploader's returned path becomes fileUrl, which message 21 submits.
                override fun success(path: String) {
                    fileUrl = path
                    awsUploadSuccess = true
                    analytics.EventTracker.track(context, "6002")
                    mHandler.sendEmptyMessage(21)
                }

                override fun initFailed() {}
            })
        }
        awsOssUtils?.let {
            it.upDate(filePath, recordId!!)
        }
    }

    /**
     * The endpoint, bucket and region come from userInfo, or from ApeInfo when there is no user
     * info. The uploader is built once with the first values and reused. When a new key is needed,
     * a null userInfo makes the uuid read throw, so that path posts 22 and returns.
     */
    private fun uploadToAliyun(blockSize: Int, filePath: String, duration: Long) {
        var endpoint: String? = null
        var bucket: String? = null
        var region: String? = null
        if (userInfo == null) {
            val apeuniInfo = SPUtils.getApeInfo(context)
            if (apeuniInfo != null) {
                endpoint = apeuniInfo.endpoint
                bucket = apeuniInfo.bucket
                region = apeuniInfo.region
            }
        } else {
            endpoint = userInfo!!.endpoint
            bucket = userInfo!!.bucket
            region = userInfo!!.region
        }
        if (aliyuOssUtils == null) {
            aliyuOssUtils = AliyuOssUtils(context, endpoint, bucket, 1)
        }
        if (TextUtils.isEmpty(recordId)) {
            analytics.EventTracker.track(context, "6001")
            val msg = Message()
            msg.what = 19
            msg.obj = uploadProgress
            mHandler.sendMessage(msg)
            try {
                val uuid = userInfo!!.uuid
                recordId = ApiEndpoints.buildAudioPath(
                    uuid,
                    "read_alouds",
                    (context as HomeWorkAnswerDetailActivity).getDetailNum()!!, blockSize.toLong(), duration
                )
                val host =
                    (if (TextUtils.isEmpty(region)) "" else aliyuOssUtils?.bucketName.toString() + ".") + (if (aliyuOssUtils == null) null else aliyuOssUtils!!.endPoint).toString() + "/" + recordId
                fileUrl = "https://$host"
            } catch (e: NullPointerException) {
                mHandler.sendEmptyMessage(22)
                return
            }
        }
        // The part size comes from userInfo, or is the fixed 103424 when there is no user info.
        aliyuOssUtils?.upLoadFile(
            recordId,
            filePath,
            if (userInfo == null) 103424L else userInfo!!.part_size.toLong(),
            object : AliyunProcessListener {
                // Failures reported with a request or exceptions are tracked and end in message
                // 22.
                override fun failed(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    analytics.EventTracker.track(context, "6003")
                    mHandler.sendEmptyMessage(22)
                }

                override fun failed() {}

                // Sets the shared success flag, so reUpLoad can resubmit without uploading again.
                // It then prefetches the key on the other endpoints and posts the submit message.
                override fun success() {
                    awsUploadSuccess = true
                    prefetchObjects(recordId!!)
                    analytics.EventTracker.track(context, "6002")
                    mHandler.sendEmptyMessage(21)
                }

                // Same rounding and 0.99 cap as the S3 progress callback.
                override fun getProcess(current: Long, total: Long) {
                    if (recording) {
                        return
                    }
                    val msg = Message()
                    msg.what = 19
                    var showPer = NumberUtilsV2.div(java.lang.Double.valueOf(current.toDouble()), java.lang.Double.valueOf(total.toDouble()), 2)
                    if (showPer == 1.00) {
                        showPer = 0.99
                    }
                    uploadProgress = NumberUtilsV2.showPersent(showPer)
                    msg.obj = uploadProgress
                    mHandler.sendMessage(msg)
                }
            })
    }

    /**
     * A "waiting_ai" status polls again after 2 s, but only while the score popup is showing. A
     * null or hidden popup ends the polling. Any other status picks the first detail of type
     * "content_word". If there is none, the index throws and scoreSuss gets null. A null wordScore
     * reports scoreFailed.
     */
    override fun onWordScore(wordScore: WordScore?) {
        if (wordScore != null) {
            if ("waiting_ai" == wordScore.score_status) {
                if (wordScorePop == null) {
                } else if (wordScorePop!!.isShow()) {
                    val message = Message()
                    message.obj = wordScore.answer_word.answer_word_id
                    message.what = 152
                    mHandler.sendMessageDelayed(message, 2000)
                }
            } else {
                try {
                    var detail: ScoreDetail? = null
                    val details =
                        wordScore.answer_word.score_details?.details
                    if (details != null) {
                        val cutDetails = ArrayList<ScoreDetail>()
                        for (de in details) {
                            if ("content_word" == de.type) {
                                cutDetails.add(de)
                            }
                        }
                        detail = cutDetails[0]
                    }
                    if (wordScorePop != null) {
                        wordScorePop!!.scoreSuss(detail)
                    }
                } catch (e: Exception) {
                    if (wordScorePop != null) {
                        wordScorePop!!.scoreSuss(null)
                    }
                    e.printStackTrace()
                }

            }
        } else if (wordScorePop != null) {
            wordScorePop!!.scoreFailed()
        }
    }

    /**
     * On success, the answer id is kept for reTry, the score is requested, the record popup is
     * closed and the score popup gets fileUrl through unScore. A null answer goes down the
     * message-22 failure path.
     */
    override fun onWordAnswer(wordAnswer: WordAnswer?) {
        if (wordAnswer != null) {
            dismissLoadingDialog()
            answerWordId = wordAnswer.answer_word_id
            presenter?.loadWordScore(wordAnswer.answer_word_id)
            wordRecordPop?.disMiss()
            wordRecordPop = null
            if (wordScorePop != null) {
                wordScorePop!!.unScore(fileUrl)
            }
        } else {
            mHandler.sendEmptyMessage(22)
        }
    }

    /**
     * Tells the score popup that the word is no longer collected, with -1 in place of a book id.
     */
    override fun onWordRemoved() {
        toastUtil.shortToast(getString(R.string.tv_word_have_remove_book))
        if (wordScorePop != null) {
            wordScorePop!!.collected(false, -1)
        }
    }

    /**
     * Only a positive wordBookId counts as added. Zero or a negative id is ignored without a
     * toast.
     */
    override fun onWordAdded(wordBookId: Long, wordSetId: Int) {
        if (wordBookId > 0) {
            toastUtil.shortToast(getString(R.string.tv_word_have_add_to_book))
            if (wordScorePop != null) {
                wordScorePop!!.collected(true, wordBookId)
            }
        }
    }

    /**
     * Sends the result to whichever popup WordSpan opened for the current wordVersion.
     */
    override fun onWordInfo(wordInfo: WordInfo?) {
        if (wordVersion >= 2) {
            if (wordScorePop != null) {
                wordScorePop!!.setWordInfo(wordInfo)
            }
        } else if (wordInfoPupWindow != null) {
            wordInfoPupWindow!!.setWordInfo(wordInfo)
        }
    }

    /** Underlines the marked ranges, splitting each range where the text colour changes. */
    fun highlightMarks(marks: ArrayList<HWDetail>) {
        // Each mark index is read as "start-end", and indexes without "-" are skipped. For "4-10",
        // with offsets 4-6 green and 7-9 red, it adds underline runs (4,7,green) and (7,10,red),
        // each carrying its run colour and color_red_1. Characters with no ForegroundColorSpan
        // count as black, and a start not below end adds nothing.
        if (isContainsHyperlink && !marks.isEmpty()) {
            val sp = SpannableStringBuilder(this.content)
            for (detail in marks) {
                if (detail.mark != null) {
                    for (mark in detail.mark!!) {
                        if (!(mark.index == null || mark.index!!.isEmpty())) {
                            if (mark.index!!.contains("-")) {
                                val split = mark.index!!.split("-")
                                Log.e("WordReadAnswerFragment", "loadHwDetail: start=" + split[0] + "*****end=" + split[1])
                                var start = split[0].toInt()
                                val end = split[1].toInt()
                                val shadowList = ArrayList<Triple<Int, Int, Int>>()
                                var markStart = start
                                var currentColor: Int? = null
                                while (start < end) {
                                    // Only the first ForegroundColorSpan found at an offset is
                                    // used.
                                    val colorSpans = sp.getSpans(start, start + 1, ForegroundColorSpan::class.java)
                                    val color = if (colorSpans != null && colorSpans.isNotEmpty()) {
                                        colorSpans[0].foregroundColor
                                    } else {
                                        context.getColor(R.color.color_black)
                                    }
                                    if (currentColor == null) {
                                        currentColor = color
                                    } else if (color != currentColor) {
                                        shadowList.add(Triple(markStart, start, currentColor))
                                        markStart = start
                                        currentColor = color
                                    }
                                    start++
                                }
                                if (currentColor != null) {
                                    shadowList.add(Triple(markStart, end, currentColor))
                                }
                                for (shadow in shadowList) {
                                    sp.setSpan(
                                        PerfectColorUnderlineSpan(
                                            shadow.third,
                                            context.getColor(R.color.color_red_1),
                                            4,
                                            16
                                        ),
                                        shadow.first,
                                        shadow.second,
                                        33
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Replaces the displayed text with the underlined copy. The content field keeps the
            // unmarked version.
            mBinding?.textOne?.text = sp
        }
    }

    /**
     * Scrolls back to the top each time the page becomes visible to the user.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            mBinding?.scrollContainer?.scrollTo(0, 0)
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * audioPath is null for words that renderContents built, and is the answer's audio URL for
     * words from buildScoreSpans.
     */
    inner class WordSpan(private val detail: ScoreDetail, private val audioPath: String?) :
        ClickableSpan() {
        /**
         * With wordVersion 2 or above, it requests the word info (which onWordInfo passes to
         * wordScorePop) and opens the re-score popup, stored at the end of this branch. Otherwise
         * it loads the word and shows WordInfoPupWindow. Both paths anchor on textOne.
         */
        override fun onClick(widget: View) {
            BaseSubscriber.closeCurrentLoadingDialog()
            if (wordVersion >= 2) {
                if (context is HomeWorkAnswerDetailActivity) {
                    presenter?.loadWordInfo(
                        detail.target,
                        false,
                        "read_alouds",
                        (context as HomeWorkAnswerDetailActivity).getDetailAnswerId(),
                        detail.text_beg_pos
                    )
                }
                val window = WordReScorePopupWindow(
                    context,
                    detail,
                    audioPath,
                    object : WordReScorePopupWindow.WordListener {
                        override fun cancel() {
                            wordScorePop = null
                        }

                        override fun reTry() {
                            presenter?.loadWordScore(answerWordId)
                        }

                        override fun addToBook(detailId: Int) {
                            presenter?.loadWordDetail(detailId, "read_alouds")
                        }

                        override fun delete(userWordRecordId: Long) {
                            presenter?.markNewWordLearned(userWordRecordId)
                        }

                        // Reloads user info, and only a VIP with is_vip true continues. The word
                        // and index are stored for message 21 before recording starts, and
                        // everyone else gets the VIP dialog.
                        override fun reRead(word: String, index: Int) {
                            userInfo = SPUtils.getUserInfo(context)
                            if (userInfo != null) {
                                if (userInfo!!.vip_info != null) {
                                    if (true == userInfo!!.vip_info.isIs_vip) {
                                        uploadedPath = word
                                        readIndex = index
                                        startRecording()
                                        return
                                    }
                                }
                            }
                            showVipDialog()
                        }
                    })
                (window.context as HomeWorkAnswerDetailActivity).pausePlayer()
                val eventName = if (isEnglish) "1002392" else "1002391"
                analytics.EventTracker.track(window.context, eventName)
                window.showPopup(mBinding!!.textOne)
                wordScorePop = window
            } else {
                presenter?.loadWord(detail.target)
                wordInfoPupWindow = WordInfoPupWindow(context, detail, audioPath, "read_alouds")
                if (wordInfoPupWindow != null) {
                    wordInfoPupWindow!!.showView(mBinding?.textOne)
                }
            }
        }

        /**
         * Replaces ClickableSpan's default link look with black paint and no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = context.resources.getColor(R.color.color_black)
            ds.isUnderlineText = false
        }
    }

}
