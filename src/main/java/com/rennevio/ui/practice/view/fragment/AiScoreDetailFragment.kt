/*
 * Shows one AI-scored read-aloud answer as a block of coloured words and lets the user tap a word
 * to look it up, collect it, or record and re-score it. The spannable text comes from either
 * per-word score details or plain coloured content. Tapping a word opens a WordReScorePopupWindow
 * when wordVersion is 2 or higher, and a WordInfoPupWindow otherwise; the presenter answers
 * through the view callbacks on this fragment. A VIP re-read runs in this order: record in
 * WordRecordPopupWindow, upload on RecordUpThread to S3 or Aliyun OSS, post messages to
 * ResultHandler on the fragment's looper, submit the answer, then poll loadWordScore every 2 s
 * while the score is "waiting_ai". Upload state such as ossKey, fileUrl, hasUpload and
 * uploadProgress is shared between the upload callbacks, the retry path and the handler.
 */
package com.rennevio.ui.practice.view.fragment

import android.app.Activity
import android.content.Context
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.branelix.api.ApiEndpoints
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.ApeuniInfo
import com.branelix.base.UserInfo
import com.branelix.util.NumberUtilsV2
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.alyoss.AliyunProcessListener
import com.branelix.util.sp.SPUtils
import com.branelix.weight.LoadingDialog
import com.rennevio.R
import com.rennevio.databinding.AiScoreDetailFragmentBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.ui.practice.adapter.RecommendAdapter
import com.rennevio.ui.practice.entity.Annotation
import com.rennevio.ui.practice.entity.Content
import com.rennevio.ui.practice.entity.ScoreDetail
import com.rennevio.ui.practice.entity.WordAnswer
import com.rennevio.ui.practice.entity.WordInfo
import com.rennevio.ui.practice.entity.WordScore
import com.rennevio.ui.practice.presenter.PracticeWordPresenter
import com.rennevio.ui.practice.view.activity.AIScoringDetailActivity
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.rennevio.utils.record.FileUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.WordInfoPupWindow
import com.rennevio.weight.pupwindow.WordReScorePopupWindow
import com.rennevio.weight.pupwindow.WordRecordPopupWindow
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import analytics.EventTracker
import stats.StatsReporter
import java.lang.ref.WeakReference
import contract.AnswerDetailView
import contract.AnswerSubmitCallback

class AiScoreDetailFragment : BaseFragment(), AnswerDetailView, AnswerSubmitCallback {
    private var loadingDialog: LoadingDialog? = null
    private var vipDialog: ToastDialogV2? = null
    private var binding: AiScoreDetailFragmentBinding? = null
    private var contentSpannable: SpannableStringBuilder? = null
    private var wordInfoPopup: WordInfoPupWindow? = null
    private var presenter: PracticeWordPresenter? = null
    /**
     * Set from the fragment arguments in onCreate, so it can only be read after onCreate has run.
     */
    private lateinit var audioUrl: String
    private lateinit var annotation: Annotation
    /**
     * Maps a content colour key to a hex string, with or without a leading '#'; buildContentSpans
     * reads it.
     */
    private var colorMap: HashMap<String, String>? = null
    /**
     * Picks the popup family: 2 or higher uses the re-score popup, anything lower uses the plain
     * word-info popup. onWordInfo routes results by the same test.
     */
    private var wordVersion: Int = 0
    private var reScorePopup: WordReScorePopupWindow? = null
    private var recordPopup: WordRecordPopupWindow? = null
    private var answerWord: String? = null
    /**
     * Word position passed to reRead; handler message 21 submits it together with answerWord.
     */
    private var reReadIndex: Int = 0
    private var awsUtils: AWSS3Utils? = null
    private var aliyuOssUtils: AliyuOssUtils? = null
    /**
     * Every UI step of the upload and polling flow is posted here, so background callbacks never
     * touch views directly.
     */
    private val mHandler = ResultHandler(this)
    /**
     * Last formatted upload percentage. Recording resets it to "0%", and reUpLoad shows it again
     * before retrying.
     */
    private var uploadProgress: String = "0%"

    companion object {
        /**
         * The argument keys must match the ones onCreate reads; onCreate casts audio_url and
         * detail_data without a fallback.
         */
        fun newInstance(audioUrl: String, annotation: Annotation, colors: HashMap<String, String>, wordVersion: Int? = 0): AiScoreDetailFragment {
            val args = Bundle()
            args.putSerializable("audio_url", audioUrl)
            args.putSerializable("detail_data", annotation)
            args.putSerializable("colors_data", colors)
            args.putSerializable("WORD_VERSION", wordVersion)
            val fragment = AiScoreDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Remote object key for the current recording. The upload methods build it only when it is
     * empty, so a retry reuses the same key until openRecordPopup clears it.
     */
    private var ossKey: String? = null
    private var fileUrl: String? = null
    /**
     * Set by an upload success callback; reUpLoad then skips straight to submitting instead of
     * uploading again.
     */
    private var hasUpload = false
    /**
     * Size, duration and path kept by RecordUpThread so reUpLoad can repeat the upload with the
     * same inputs.
     */
    private var upFileSize = 0
    private var duration: Long = 0
    private var filePath: String? = null
    /**
     * True while the record popup is capturing audio; the progress callbacks stay silent during
     * that time.
     */
    private var isRecording = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If wordVersion was passed as null, the key holds no Int and getInt falls back to 0,
        // which selects the legacy popup.
        audioUrl = arguments?.getSerializable("audio_url") as String
        annotation = arguments?.getSerializable("detail_data") as Annotation
        colorMap = arguments?.getSerializable("colors_data") as HashMap<String, String>?
        wordVersion = arguments?.getInt("WORD_VERSION", 0) ?: 0
        // The presenter gets this fragment as its view, so word info, scores and submit results
        // come back through onWordInfo, onWordScore and onWordAnswer.
        presenter = PracticeWordPresenter(context, this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.ai_score_detail_fragment, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the queued messages stops the 2-second score polling and any pending upload UI
        // updates once the fragment is gone.
        mHandler.removeCallbacksAndMessages(null)
        try {
            reScorePopup?.dismiss()
            reScorePopup = null
            wordInfoPopup?.dismiss()
            wordInfoPopup = null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }

    override fun onPause() {
        super.onPause()
        reScorePopup?.onpause()
        wordInfoPopup?.onpause()
    }

    override fun onResume() {
        super.onResume()
        reScorePopup?.setPause(false)
        wordInfoPopup?.setPause(false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes the illustration to the bitmap: its pixel width becomes the layout weight and its
        // pixel height the view height. The cast requires the image to sit inside a LinearLayout.
        Glide.with(this).asBitmap().load(annotation.illustration).into(object : SimpleTarget<Bitmap?>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                val width = resource.getWidth()
                val height = resource.getHeight()
                val layoutParams = binding?.scoreImage?.layoutParams
                (layoutParams as LinearLayout.LayoutParams).apply {
                    weight = width.toFloat()
                    this.height = height
                    binding?.scoreImage?.setLayoutParams(this)
                }
                binding?.scoreImage?.setImageBitmap(resource)
            }
        })
        // Per-word score details take priority; contents are only used when details is null or
        // empty, and if both are empty the score text stays blank.
        val details = annotation.details
        if (!details.isNullOrEmpty()) {
            buildScoreSpans(annotation.hide_pause, annotation.clickable, details, audioUrl)
        } else {
            val contents = annotation.contents
            if (!contents.isNullOrEmpty()) {
                buildContentSpans(annotation.clickable, contents!!)
            }
        }
        userInfo = SPUtils.getUserInfo(context)
        // The title link shows only for a non-English UI with a stored user who has no
        // student_profile; every other case hides it.
        if (!isEnglish && userInfo != null && userInfo?.student_profile == null) {
            binding?.titleText?.visibility = View.VISIBLE
        } else {
            binding?.titleText?.visibility = View.GONE
        }
        binding?.titleText?.setOnClickListener {
            EventTracker.onEvent(context, "1002303")
            bundle = Bundle().apply {
                putSerializable(
                    "WEB_INFO",  LearnItem(
                        "https://www.example-learning.example/blog/mobile/homework_grading_service_app",
                        "blog",
                        -1
                    )
                )
            }
            AppNavigator.openWebInfo(context, bundle)
        }
        showRecommendedLessons()

    }

    private fun buildScoreSpans(hide_pause: Boolean?, clickable: Boolean,
                                score: List<ScoreDetail>, audioUrl: String) {
        contentSpannable = SpannableStringBuilder()
        val newNotesList: MutableList<ScoreDetail> = ArrayList()
        for (i in 0 until score.size) {
            if (null != hide_pause && hide_pause) {
                // With hide_pause true, only entries that are both "/" and of type "silence" are
                // dropped. A "/" of any other type stays in the text.
                if (!("/" == score[i].target && "silence" == score[i].type)) {
                    newNotesList.add(score[i])
                    contentSpannable?.append(score[i].target + " ")
                }
            } else {
                newNotesList.add(score[i])
                contentSpannable?.append(score[i].target + " ")
            }
        }

        var start = 0
        for (i in newNotesList.indices) {
            // Pause marks stay black and never get a click span, even when clickable is true.
            if ("/" == newNotesList[i].target) {
                val color = context?.resources?.getColor(R.color.color_black)
                val blackSpan = ForegroundColorSpan(color!!)
                contentSpannable?.setSpan(blackSpan, start, start + newNotesList[i].target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                // Since && binds tighter than ||, the score threshold only applies when
                // score_level is empty. Empty level with score 80 gives green; level "poor" with
                // score 90 gives red.
                if ("good" == newNotesList[i].score_level ||
                        TextUtils.isEmpty(newNotesList[i].score_level) && newNotesList[i].score >= 75) {
                    if (clickable) {
                        contentSpannable?.setSpan(WordClickSpan(
                                newNotesList[i],  audioUrl), start, start + newNotesList[i].target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    val color = context?.resources?.getColor(R.color.color_green_1)
                    val greenSpan = ForegroundColorSpan(color!!)
                    contentSpannable?.setSpan(greenSpan, start, start + newNotesList[i].target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else if ("average" == newNotesList[i].score_level || TextUtils.isEmpty(newNotesList[i].score_level) && newNotesList[i].score >= 45) {
                    if (clickable) {
                        contentSpannable?.setSpan(WordClickSpan(
                                newNotesList[i],  audioUrl), start, start + newNotesList[i].target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置可点击文本并添加点击事件
                    }
                    val color = context?.resources?.getColor(R.color.color_yellow_9)
                    val goldSpan = ForegroundColorSpan(color!!)
                    contentSpannable?.setSpan(goldSpan, start, start + newNotesList[i].target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    if (clickable) {
                        contentSpannable?.setSpan(WordClickSpan(
                                newNotesList[i], audioUrl), start, start + newNotesList[i].target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置可点击文本并添加点击事件
                    }
                    val color = context?.resources?.getColor(R.color.color_red_1)
                    val redSpan = ForegroundColorSpan(color!!)
                    contentSpannable?.setSpan(redSpan, start, start + newNotesList[i].target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            // The + 1 skips the space appended after each target, which keeps the next span
            // aligned.
            start += newNotesList[i].target.length + 1
        }
        binding?.scoreText?.setMovementMethod(LinkMovementMethod.getInstance()) //不设置 没有点击事件
        binding?.scoreText?.setText(contentSpannable)
    }

    /**
     * Same two-pass offset scheme as buildScoreSpans, but over Content entries. Each span is built
     * with only the word, and with no audio URL.
     */
    private fun buildContentSpans(isClickable: Boolean, scores: List<Content>) {
        contentSpannable = SpannableStringBuilder()
        for (i in 0 until scores.size) {
            contentSpannable?.append(scores[i].content + " ")
        }

        var index = 0
        for (i in scores.indices) {
            if (scores[i].color != null) {
                // Coloured entries of type "pause" are not clickable. Uncoloured entries get a
                // click span whenever isClickable is set, whatever their type.
                if (isClickable && "pause" != scores[i].type) {
                    contentSpannable?.setSpan(WordClickSpan(ScoreDetail(
                            scores[i].content), null), index, index + scores[i].content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                var color = "#333333"
                // A missing key, or a null or empty colorMap, gives "#333333". With
                // {"red":"ff0000"}, the key "red" becomes "#ff0000" before parseColor.
                if (null != colorMap && !colorMap!!.isEmpty()) {
                    color = colorMap!![scores[i].color] ?: "#333333"
                    if (!color.startsWith("#")) {
                        color = "#$color"
                    }
                }
                contentSpannable?.setSpan(ForegroundColorSpan(Color.parseColor(color)),
                        index, index + scores[i].content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                if (isClickable) {
                    contentSpannable?.setSpan(WordClickSpan(ScoreDetail(scores[i].content), null),
                            index, index + scores[i].content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置可点击文本并添加点击事件
                }
                val color = context?.resources?.getColor(R.color.color_black)
                val blackSpan = ForegroundColorSpan(color!!)
                contentSpannable?.setSpan(blackSpan, index, index + scores[i].content.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Advances past the content plus the trailing space appended in the first loop.
            index += scores[i].content.length + 1
        }
        binding?.scoreText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.scoreText?.text = contentSpannable
    }

    /**
     * 推荐课程
     */
    private fun showRecommendedLessons() {
        // Runs only inside AIScoringDetailActivity; in any other host the header's visibility is
        // left as it is.
        if (context is AIScoringDetailActivity) {
            val activity=context as AIScoringDetailActivity
            val info = SPUtils.getApeInfo(context)
            val needRecommend = ArrayList<ApeuniInfo.Recommend>()
            if (null != info && null != info!!.recommended_lessons && !info!!.recommended_lessons.isEmpty()) {
                for (recommend in info!!.recommended_lessons) {
                    // An empty selected question type matches nothing, so the header ends up
                    // hidden.
                    if (!TextUtils.isEmpty(activity.getSelectedQuestionType())){
                        if (activity.getSelectedQuestionType()==recommend.question_type){
                            needRecommend.add(recommend)
                        }
                    }
                }
            }
            if (needRecommend.isNotEmpty()) {
                binding?.includedHeader?.rootLayout?.visibility = View.VISIBLE
                binding?.includedHeader?.recycleView?.layoutManager = LinearLayoutManager(context)
                binding?.includedHeader?.recycleView?.adapter = RecommendAdapter(context, needRecommend, true)
            } else {
                binding?.includedHeader?.rootLayout?.visibility = View.GONE
            }
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser){
            // Returns the scroll view to the top whenever this page becomes visible.
            binding?.scrollView?.scrollTo(0,0)
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Carries one scored word and, for score details, the answer audio URL into whichever popup
     * the tap opens.
     */
    inner class WordClickSpan(private val detail: ScoreDetail, private val cdUrl: String? = null) : ClickableSpan() {
        override fun onClick(widget: View) {
            BaseSubscriber.closeCurrentLoadingDialog()
            // Requests word info for the re-score popup, keyed by the activity's answer id and the
            // word's text_beg_pos; the result arrives in onWordInfo.
            if (wordVersion >= 2) {
                if (context is AIScoringDetailActivity) {
                    presenter?.loadWordInfo(detail.target, false, "read_alouds", (context as AIScoringDetailActivity).getAnswerId(), detail.text_beg_pos)
                }
                // ReScoreListener routes popup actions back into this fragment. The host's other
                // popups are dismissed before this one is shown.
                val popup = WordReScorePopupWindow(context, detail, cdUrl, ReScoreListener(this@AiScoreDetailFragment))
                (popup.context as? AIScoringDetailActivity)?.dismissPopups()
                EventTracker.onEvent(popup.context, if (isEnglish) "1002392" else "1002391" ) //查单词
                popup.showPopup(binding!!.scoreText)
                // Kept so the lifecycle methods, onWordScore, onWordAnswer and the collect
                // callbacks can reach the open popup.
                reScorePopup = popup
            } else {
                // Legacy path: loads the word, and the result is handed to wordInfoPopup through
                // onWordInfo.
                presenter?.loadWord(detail.target)
                wordInfoPopup = WordInfoPupWindow(context, detail, cdUrl, "read_alouds")
                wordInfoPopup?.showView(binding?.scoreText)
            }
        }

        /**
         * Every clickable word is drawn black with no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = context?.resources?.getColor(R.color.color_black)!!
            ds.isUnderlineText = false //去除超链接的下划线
        }
    }

    /**
     * A nested class rather than inner, so it reaches the fragment's private members through the
     * reference passed in.
     */
    class ReScoreListener(var fragment: AiScoreDetailFragment) : WordReScorePopupWindow.WordListener {
        override fun addToBook(wordId: Int) {
            fragment.presenter?.loadWordDetail(wordId, "read_alouds")
        }

        override fun cancel() {
            fragment.reScorePopup = null
        }

        override fun delete(newWordId: Long) {
            fragment.presenter?.markNewWordLearned(newWordId)
        }

        /**
         * Reloads the stored user each time, so a VIP status bought since the page opened is seen.
         * Non-VIP users get the upgrade dialog instead of the recorder.
         */
        override fun reRead(word: String, pos: Int) {
            fragment.userInfo = SPUtils.getUserInfo(fragment.context)
            // answerWord and reReadIndex are kept here because handler message 21 submits them
            // after the upload finishes.
            if (fragment.userInfo != null && fragment.userInfo?.vip_info != null && fragment.userInfo?.vip_info!!.isIs_vip) {
                fragment.answerWord = word
                fragment.reReadIndex = pos
                fragment.openRecordPopup()
            } else {
                fragment.showVipDialog()
            }

        }

        override fun reTry() {
            // answerWordId is set in onWordAnswer. Until then this polls with null.
            fragment.presenter?.loadWordScore(fragment.answerWordId)
        }

    }

    private var answerWordId: Long? = null
    /**
     * A null score means the request failed and the popup shows a failure.
     */
    override fun onWordScore(score: WordScore?) {
        if (score != null) {
            // "waiting_ai" schedules message 152 to fetch the score again in 2 s, and only while
            // the popup is showing. The loop stops when the popup closes, the status changes, or
            // onDestroy clears the handler.
            if ("waiting_ai"== score.score_status){
                if (reScorePopup!=null&&reScorePopup!!.isShow()){
                    val message = Message()
                    message.obj = score.answer_word.answer_word_id
                    message.what = 152
                    mHandler.sendMessageDelayed(message, 2000)
                }
            }else {
                try {
                    var detail: ScoreDetail? = null
                    if (score.answer_word.score_details?.details != null) {
                        val temp: MutableList<ScoreDetail> = ArrayList<ScoreDetail>()
                        // Only the first "content_word" detail is shown. If the details list has
                        // none, temp[0] throws, and the catch below reports a null detail.
                        for (scoreDetail in score.answer_word.score_details.details) {
                            if ("content_word" == scoreDetail.type) {
                                temp.add(scoreDetail)
                            }
                        }
                        // When score_details or its details list is null, detail stays null and
                        // the popup still gets a result.
                        detail= temp[0]
                    }
                    reScorePopup?.scoreSuss(detail)
                } catch (e: Exception) {
                    reScorePopup?.scoreSuss(null)
                    e.printStackTrace()
                }
            }
        } else {
            reScorePopup?.scoreFailed()
        }
    }

    /**
     * A successful submit closes the loading dialog, remembers the answer id for reTry, starts
     * score polling and closes the recorder. A null answer goes to the same failure path as a
     * failed upload.
     */
    override fun onWordAnswer(answer: WordAnswer?) {
        if (answer!=null){
            dismissDialog()
            // This id is what ReScoreListener.reTry polls with.
            answerWordId = answer.answer_word_id
            presenter?.loadWordScore(answer.answer_word_id)
            recordPopup?.disMiss()
            recordPopup=null
            reScorePopup?.unScore(fileUrl)
        }else{
            mHandler.sendEmptyMessage(22)
        }
    }

    override fun onWordRemoved() {
        toastUtils.shortToast(getString(R.string.tv_word_have_remove_book))
        reScorePopup?.collected(false,-1)
    }

    override fun onWordAdded(newWordId: Long, wordSetId: Int) {
        // Only a positive newWordId counts as collected, and it is passed on as the collected
        // entry id.
        if (newWordId > 0) {
            toastUtils.shortToast(getString(R.string.tv_word_have_add_to_book))
            reScorePopup?.collected(true,newWordId)
        }
    }

    /**
     * Works only inside AIScoringDetailActivity. Without record permission it asks the activity to
     * request it and opens nothing.
     */
    private fun openRecordPopup() {
        if (context is AIScoringDetailActivity) {
            (context as AIScoringDetailActivity?)?.dismissPopups()
            if ((context as AIScoringDetailActivity?)?.isPermissionGranted() == true) {
                // Resets the per-recording upload state, so the next upload builds a fresh key and
                // its progress starts at "0%".
                ossKey= null
                uploadProgress= "0%"
                isRecording=true
                hasUpload=false
                recordPopup = WordRecordPopupWindow(context,object :WordRecordPopupWindow.RecordListener{
                    // Recording has ended, so progress callbacks may update the popup again. If
                    // the size cannot be read, it stays 0.0 and the upload still starts.
                    override fun finishRecord(filePath: String?, duration: Long) {
                        isRecording=false
                        var size=0.0
                        try {
                            size=FileUtils.getFileOrFilesSize(filePath, 3)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                        // The upload starts off the main thread; its UI updates come back through
                        // mHandler.
                        RecordUpThread(size, filePath, duration).start()
                    }

                    // Retry shows the last known progress first. A finished upload only needs
                    // submitting again; otherwise the upload restarts with the stored path, size
                    // and duration and the same ossKey.
                    override fun reUpLoad() {
                        recordPopup?.upDateContent(18,uploadProgress)
                        if (hasUpload){
                            mHandler.sendEmptyMessage(21)
                        }else{
                            if (null!=filePath){
                                uploadRecording(upFileSize,filePath!!,duration)
                            }

                        }
                        
                    }

                    override fun cancel() {
                        recordPopup = null
                    }

                })

                recordPopup?.showPopup(binding!!.scoreText)
            } else {
                (context as AIScoringDetailActivity?)?.requestRecordPermission(true)
            }
        }
    }

    /**
     * A new dialog is created on every call, and it is shown only while the host Activity is not
     * finishing.
     */
    fun showLoadingDialog() {
        loadingDialog=LoadingDialog.LoadingDialogBuilder().setContext(context).create()
        if (context is Activity&&  !(context as Activity).isFinishing) {
            loadingDialog?.show()
        }

    }

    override fun onWordInfo(info: WordInfo?) {
        if (wordVersion >= 2) {
            reScorePopup?.setWordInfo(info)
        } else {
            wordInfoPopup?.setWordInfo(info)
        }
    }


    /**
     * dismiss can throw IllegalArgumentException; it is caught here so a failing dismiss does not
     * crash the upload flow.
     */
    private fun dismissDialog() {
       loadingDialog?.apply {
           try {
              dismiss()
           }catch (e:IllegalArgumentException){
               e.printStackTrace()
           }

       }
    }

    /**
     * 获取资源,缓存资源
     */
    private fun prefetchObjects(objectName: String) {
        // Prefetch targets come from the stored user when there is one, otherwise from the stored
        // app info. Each entry fetches the object through a new AliyuOssUtils for its own endpoint
        // and bucket.
        var prefetches :MutableList<ApeuniInfo.Prefetch>?=null
        if (userInfo==null){
            if (SPUtils.getApeInfo(context)!=null){
                prefetches=SPUtils.getApeInfo(context).prefetch
            }
        }else{
            prefetches=userInfo?.prefetch
        }
        if (prefetches != null && prefetches.size > 0) {
            for (entity in prefetches) {
                AliyuOssUtils(context,entity.endpoint,entity.bucket).getObject(objectName)
            }
        }
    }

    private fun uploadToAws(uploadSize:Int,filePath: String,duration: Long) {
        // Without a stored user, the key is built with the literal "uuid" in place of a user id.
        val uuid = if ((userInfo != null)) (userInfo as UserInfo).uuid else "uuid"
        // The key is built once per recording, from the user id, "read_alouds", the activity's
        // detail number, the upload size and the duration. A NullPointerException here posts
        // failure message 22 and stops.
        if (TextUtils.isEmpty(ossKey)) {
            EventTracker.onEvent(context,"6001")
            var message = Message()
            message.what = 19
            message.obj =uploadProgress
            mHandler.sendMessage(message)
            try {
                ossKey = ApiEndpoints.buildAudioPath(
                    uuid, "read_alouds",
                    (context as AIScoringDetailActivity).getDetailNum()!!,
                    uploadSize,
                    duration
                )
            } catch (e: NullPointerException) {
                mHandler.sendEmptyMessage(22)
                return
            }

        }
        // The S3 helper and its listener are created once and reused for later uploads and
        // retries.
        if (awsUtils == null) {
            awsUtils = AWSS3Utils(context,object :AwsUpLoadListener{
                override fun success(path: String) {
                    fileUrl =path
                    hasUpload = true
                    EventTracker.onEvent(context, "6002")
                    mHandler.sendEmptyMessage(21)
                }

                override fun failed(exception: Exception?) {
                    EventTracker.onEvent(context, "6003")
                    mHandler.sendEmptyMessage(22)
                }

                override fun initFailed() {
                }

                // Progress is the ratio rounded to 2 decimals. An exact 1.0 is shown as 0.99, so
                // the popup does not show a full bar before success arrives. For 512 of 1024
                // bytes, 0.5 goes to showPersent.
                override fun progress(currentSize: Long, totalSize: Long) {
                    if (!isRecording) {
                        val  message = Message()
                        message.what =19
                         uploadProgress= NumberUtilsV2.showPersent(
                             if (NumberUtilsV2.div(currentSize.toDouble(),totalSize.toDouble(),2)==1.0) 0.99 else NumberUtilsV2.div(currentSize.toDouble(),totalSize.toDouble(),2)
                         )
                        message.obj =uploadProgress
                        mHandler.sendMessage(message)
                    }

                }

            })

        }
        // ossKey is non-null here unless key building failed, and that case has already returned.
        awsUtils?.upDate(filePath, ossKey!!)

    }

    /**
     * 上传到阿里云
     */
    private fun uploadToAliyun(uploadSize:Int,filePath: String,duration: Long) {
        var endPoint: String? = null
        var bucketName: String? = null
        var region: String? = null
        // Endpoint, bucket and region come from the stored user if present, otherwise from the
        // stored app info, and may stay null.
        if (userInfo == null) {
            val info = SPUtils.getApeInfo(context)
            if (null != info) {
                endPoint = info.endpoint
                bucketName = info.bucket
                region = info.region
            }
        } else {
            endPoint = (userInfo as UserInfo).endpoint
            bucketName = (userInfo as UserInfo).bucket
            region = (userInfo as UserInfo).region
        }
        // The OSS client is created once, so later uploads keep the first endpoint and bucket.
        if (aliyuOssUtils == null) {
            aliyuOssUtils = AliyuOssUtils(
                    context,endPoint,bucketName, 1
            )
        }
        // If getDetailNum is null, failure message 22 is posted and the upload stops before any
        // URL is built.
        if (TextUtils.isEmpty(ossKey)) {
            EventTracker.onEvent(context, "6001")
            val  message = Message()
            message.what=19
            message.obj=uploadProgress
            mHandler.sendMessage(message)
            try {
                ossKey = ApiEndpoints.buildAudioPath(
                    (userInfo as UserInfo).uuid, "read_alouds",
                    (context as AIScoringDetailActivity).getDetailNum() ?: run { mHandler.sendEmptyMessage(22); return },
                    uploadSize,
                    duration
                )
                val host = if ((TextUtils.isEmpty(region))) "" else aliyuOssUtils?.bucketName + "."
                fileUrl ="https://$host${aliyuOssUtils?.endPoint ?: null}/$ossKey"

            } catch (e: NullPointerException) {
                return
            }

        }
        // The multipart size comes from the stored user; without a user a fixed default is used.
        aliyuOssUtils?.upLoadFile(ossKey, filePath, if (userInfo == null) 103424L else (userInfo as UserInfo).part_size, object : AliyunProcessListener {
            override fun getProcess( currentSize: Long, totalSize: Long) {
                if (!isRecording) {
                    val  message = Message()
                    message.what=19
                    uploadProgress= NumberUtilsV2.showPersent(
                        if (NumberUtilsV2.div(currentSize.toDouble(),totalSize.toDouble(),2)==1.0) 0.99 else NumberUtilsV2.div(currentSize.toDouble(),totalSize.toDouble(),2)
                    )
                    message.obj=uploadProgress
                    mHandler.sendMessage(message)
                }

            }

            // After success the uploaded object is prefetched from the configured buckets, and
            // then message 21 submits the answer.
            override fun success() {
                hasUpload = true
                prefetchObjects(ossKey!!)
                EventTracker.onEvent(context, "6002")
                mHandler.sendEmptyMessage(21)
            }

            // Only the three-argument failed overload posts failure message 22; this one does
            // nothing.
            override fun failed() {
            }

            override fun failed(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                EventTracker.onEvent(context, "6003")
                mHandler.sendEmptyMessage(22)
            }

        })


    }

    /**
     * Handler() binds to the looper of the thread that constructs the fragment. Messages posted
     * from the upload thread and the SDK callbacks are therefore handled there.
     */
    class ResultHandler(activity: AiScoreDetailFragment) : Handler() {
        /**
         * A weak reference, so delayed messages such as the 2-second poll do not keep a destroyed
         * fragment alive.
         */
        private val  activityRef: WeakReference<*> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            activityRef.get()?.apply {
                (this as? AiScoreDetailFragment)?.apply {
                when(msg.what){
                    // 17 shows the loading dialog and 19 puts the progress text from msg.obj into
                    // the record popup.
                    17->{
                        showLoadingDialog()
                    }
                    19->{
                        recordPopup?.upDateContent(18,msg.obj as String)
                    }
                    // After a successful upload, the word, the activity's answer id, the position
                    // and fileUrl are submitted; the result returns through onWordAnswer.
                    21->{//上传成功
                        if (context is  AIScoringDetailActivity) {
                            BaseSubscriber.closeCurrentLoadingDialog()
                            presenter?.submitAnswer(answerWord, (context as AIScoringDetailActivity).getAnswerId(), reReadIndex,fileUrl)
                        }
                    }
                    // Failure path for uploads, key building and null submit results: it closes
                    // the loading dialog and switches the record popup's content.
                    22->{
                       dismissDialog()
                        recordPopup?.upDateContent(19)

                    }
                    // Poll tick from onWordScore; msg.obj carries the answer_word_id as a Long.
                    152->{
                        BaseSubscriber.closeCurrentLoadingDialog()
                        val id =msg.obj as Long
                        presenter?.loadWordScore(id)
                    }
                }
            }
            }

        }

    }

    /**
     * Shows the loading dialog first, then sends the file to S3 only when the stored app info has
     * type "s3". Missing info or any other type uses Aliyun OSS.
     */
    private fun uploadRecording(uploadSize:Int,filePath: String,duration: Long) {
        mHandler.sendEmptyMessage(17)
        val info = SPUtils.getApeInfo(context)
        if (null != info && !TextUtils.isEmpty(info.type) && "s3" == info.type) {
            uploadToAws(uploadSize,filePath,duration)

        } else {
            uploadToAliyun(uploadSize,filePath,duration)
        }
    }

    /**
     * Stores the upload inputs on the fragment for reUpLoad, then runs the whole upload call on
     * this background thread.
     */
    inner class RecordUpThread(private val fileSize: Double,private val filePath: String?,private val duration: Long) : Thread() {

        override fun run() {
            try {
                upFileSize=1024
                this@AiScoreDetailFragment.filePath=filePath
                this@AiScoreDetailFragment.duration=duration
                // Converts the size with fileSize * 1024 * 1024, so 0.5 becomes 524288. The result
                // is truncated to an Int.
                uploadRecording((fileSize*1024*1024).toInt(),filePath!!,duration)//上传录音
            }catch (e:Exception){
                e.printStackTrace()
            }
            super.run()
        }

    }
    /**
     * Each call builds a new dialog. The main button closes it, reports the VIP entry event and
     * opens the VIP page; the secondary button only closes it.
     */
    private fun showVipDialog() {
        vipDialog = ToastDialogV2.Builder()
                .setContext(context)
                .setBtnStatus(274)
                .setContainsTitle(275)
                .setTitle(getString(R.string.tv_inform_space))
                .setMessage(getString(R.string.tv_up_to_vip_to_use_this))
                .setMainBtnText(getString(R.string.tv_mock_to_be_vip))
                .setMainColor(resources.getColor(R.color.color_green_nodark))
                .setSecondaryBtnText(getString(R.string.tv_cancel_null))
                .setMainClickListener { v ->
                    if (vipDialog != null && vipDialog!!.isShowing) {
                        vipDialog!!.dismiss()
                    }
                    StatsReporter.report(context, "vip.enter", "not_vip", "word_read_again")
                    AppNavigator.openVipPage(context)
                }
                .setSecondaryClickListener { v ->
                    if (vipDialog != null && vipDialog!!.isShowing) {
                        vipDialog!!.dismiss()
                    }
                }
                .create()
        vipDialog?.show()
    }

}
