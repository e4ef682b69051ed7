package com.rennevio.ui.looper.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.rennevio.R
import com.rennevio.databinding.LoopDetailActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.application.ApeApplication
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.looper.entity.LoopAnaInfo
import com.rennevio.ui.looper.entity.LoopSaveInfo
import com.rennevio.ui.looper.viewmodel.LoopCollectionViewModel
import com.rennevio.ui.practice.entity.CollectionEvent
import com.rennevio.ui.practice.entity.Mp3History
import com.rennevio.ui.practice.entity.Mp3HistoryEvent
import com.rennevio.ui.practice.entity.Mp3Info
import com.rennevio.ui.practice.entity.QuestionChoice
import com.rennevio.ui.practice.entity.QuestionDetail
import com.rennevio.ui.practice.entity.QuestionDetailItem
import com.rennevio.ui.practice.entity.QuestionIntentParam
import com.rennevio.ui.practice.entity.QuestionItemAdditon
import com.rennevio.ui.practice.entity.WordInfo
import com.rennevio.ui.practice.presenter.WordDetailPresenter
import com.rennevio.ui.word.entity.TranslateInfo
import com.rennevio.ui.word.presenter.TranslatePresenter
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.language.AppLanguageUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.AITranslateChinesePopupWindow
import com.rennevio.weight.pupwindow.AITranslateLanguagePopupWindow
import com.rennevio.weight.pupwindow.ButtonPopupwindow
import com.rennevio.weight.pupwindow.CheckWordPopupWindow
import com.rennevio.weight.pupwindow.Mp3SettingPopupWindow
import com.rennevio.weight.pupwindow.entity.AiLanguage
import com.rennevio.weight.pupwindow.entity.PointEntity
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.AppManager
import com.branelix.base.TopicStatus
import com.branelix.base.UserInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.branelix.util.date.DateUtils
import com.branelix.util.sp.SPUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson

import app.topic.TopicType
import analytics.EventTracker
import colors.ColorPalette
import ui.word.callback.TranslateCallback
import contract.AnswerSubmitCallback

import java.lang.ref.WeakReference
import java.util.Random
import kotlin.jvm.internal.FunctionAdapter

/**
 * Loop-listening drill screen: it plays each Mp3Info in audioNums in turn and repeats each one.
 * The user marks each item with one of two buttons. After ten items it hands off to the analysis
 * screen.
 */
class LoopDetailActivity : BaseActivity(), AnswerSubmitCallback, TranslateCallback {

    private val titleView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val leftLayout by lazy { findViewById<RelativeLayout>(R.id.rl_left) }
    private val progressTextView by lazy { findViewById<TextView>(R.id.tv_left) }
    private val collectionImageView by lazy { findViewById<ImageView>(R.id.iv_collection) }
    private val collectionLayout by lazy { findViewById<LinearLayout>(R.id.ll_collection) }
    private val collectionBar by lazy { findViewById<RelativeLayout>(R.id.rl_coll) }
    private val collectBlueView by lazy { findViewById<TextView>(R.id.iv_collect_yellow) }
    private val collectRedView by lazy { findViewById<TextView>(R.id.iv_collect_red) }
    private val collectGreenView by lazy { findViewById<TextView>(R.id.iv_collect_green) }
    private val pointsTextView by lazy { findViewById<TextView>(R.id.iv_collect_blue) }
    private val collectCancelView by lazy { findViewById<TextView>(R.id.iv_collect_cancel) }
    private val collectCancelAllView by lazy { findViewById<TextView>(R.id.iv_collect_cancel_all) }


    /**
     * PlayHandler holds only a weak reference, so a pending delayed restart message does not keep
     * a finished activity alive. SET_TIME_MESSAGE is the restart signal. Every other message's
     * what field carries the playback position in milliseconds.
     */
    private val playHandler =  PlayHandler(this)
    private val SET_TIME_MESSAGE: Int = 145

    companion object {
        /**
         * A second ENDED state that arrives within 200 ms of the last counted one is ignored, so a
         * single finish counts as a single repeat.
         */
        private const val DELAY_MILLIS: Long = 200
    }

    private var cancelAllDialog: ToastDialogV2? = null
    private var aiChinesePopup: AITranslateChinesePopupWindow? = null
    private var binding: LoopDetailActivityBinding? = null
    private var player: SimpleExoPlayer? = null
    private var viewModel: LoopCollectionViewModel? = null
    private var startTopicNum: Int = 0
    private var audioNums: ArrayList<Mp3Info>? = null
    private var currentMp3Info: Mp3Info? = null
    private var audioUrl: String? = null
    private var accentName: String? = null
    private var audioUrls: List<Mp3Info.Mp3Url>? = null
    private var intentParam: QuestionIntentParam? = null
    private var questionDetail: QuestionDetail<QuestionChoice>? = null
    private var playerErrorCount: Int = 0
    private var playerListener: Player.EventListener? = null
    private var progressThread: Thread? = null
    private var itemAddition: QuestionItemAdditon? = null
    private var collectionTag: String? = null

    private var isStepOne = true
    private var currentStep: Int = 1
    private var repeatCount: Int = 0
    private var isPlayerReady: Boolean = false
    private var isPlaybackEnded: Boolean = false

    private var topicType: String? = null
    private var topicStatuses: ArrayList<TopicStatus>? = null
    private var loopSaveInfo: LoopSaveInfo? = null
    private var isPlaying: Boolean = false

    private var pointPopup: ButtonPopupwindow? = null
    private var accentPoints: ArrayList<PointEntity>? = null
    private var speedPoints: ArrayList<PointEntity>? = null
    private var speedPopup: ButtonPopupwindow? = null

    private var settingPopup: Mp3SettingPopupWindow? = null
    private var lastPlayTime: Long = 0

    private var isCollected = false
    private var translatedText: String? = null
    private var questionInfo: QuestionDetailItem<*>? = null
    private var isTranslationShown = false

    private var wordBookPresenter: WordDetailPresenter? = null
    private var checkWordPopup: CheckWordPopupWindow? = null
    private var playbackSpeed: Float = 1.0f
    private var translatePresenter: TranslatePresenter? = null

    fun refreshCollectionButtons() {
        if (questionInfo == null || itemAddition == null)
            return

        BaseSubscriber.closeCurrentLoadingDialog()
        collectionBar.visibility = View.VISIBLE
        collectCancelAllView.visibility = if (isCollected) View.VISIBLE else View.GONE
        collectCancelView.visibility = if (isCollected) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // CURRENT_STEP defaults to 1. LOOPANA_LIST holds the analysis records gathered so far.
        // playNextTopic appends to it and passes it on.
        currentStep = intent.getIntExtra("CURRENT_STEP", 1)
        audioNums = intent.getSerializableExtra("AUDIO_NUMS") as ArrayList<Mp3Info>?
        intentParam = intent.getSerializableExtra("INTENT_PARAM") as QuestionIntentParam?
        loopAnaInfos = intent.getSerializableExtra("LOOPANA_LIST") as ArrayList<LoopAnaInfo>?
        intentParam?.let {
            // topicNum starts at the requested topic and is then replaced by each Mp3Info's num as
            // the drill advances.
            topicType = it.topicType
            startTopicNum = it.topicNum
            topicTag = it.tag
            searchText = it.searchText
            orderBy = it.orderBy
            filter = it.filter
            topicNum = startTopicNum
        }
        // finishActivity does not return from onCreate, so the rest of this method still runs. For
        // that reason later steps check topicType again.
        if (TextUtils.isEmpty(topicType)){
            appManager.finishActivity(this)
        }

        binding = LoopDetailActivityBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(LoopCollectionViewModel::class.java)
        setContentView(binding!!.root)
        applyTopInsetListener(binding?.includeToolbar?.headerLayout, true)
        applyBottomInset(binding?.cardCover)

        // This flag is true whenever the app locale is anything other than "zh". The translate
        // button and the Chinese popup branch on it.
        isChineseLocale = "zh" != AppLanguageUtils.getLocale(context)

        wordBookPresenter = WordDetailPresenter(context, this)
        translatePresenter = TranslatePresenter(context, this)

        // Per-topic pass/fail marks are stored per user and topic type. The key is uuid +
        // topicType, so userInfo must be non-null here.
        topicStatuses = SPUtils.getLoopStatus(context, userInfo!!.uuid + topicType)
        // The "loop_<type>" entry in "other_file" holds speed, accent and interval together. Every
        // writer re-reads and rewrites the whole object.
        val jsonString = SPUtils.getDatas(context, "other_file", Context.MODE_PRIVATE, "loop_$topicType")
        if (!TextUtils.isEmpty(jsonString)) {
            loopSaveInfo = Gson().fromJson(jsonString, LoopSaveInfo::class.java)
            // Only a positive saved speed is applied. A missing speed or a speed of 0 leaves
            // playback at 1.0.
            loopSaveInfo?.let { info ->
                if (info.mp3Speed > 0) {
                    playbackSpeed = info.mp3Speed
                }
            }
        }

        initViews()
        if (!TextUtils.isEmpty(topicType)) {
            setTopicTitle(topicType!!)
        }
    }

    /**
     * Listeners are wired first. Then the step layout, the speed list and the observers are set up
     * before playNextTopic starts the first item and requests its question detail.
     */
    private fun initViews() {
        titleView.text = context.getString(R.string.tv_loop_title)
        progressTextView.visibility = View.VISIBLE
        leftLayout.setOnClickListener {
            showExitDialog()
        }

        binding?.textScore?.setOnClickListener{
            showAccentPopup(it)
        }
        binding?.textAuthor?.setOnClickListener {
            showSpeedPopup(it)
        }
        binding?.imageNext?.setOnClickListener {
            showSettingPopup()

        }
        collectionLayout.setOnClickListener {
            refreshCollectionButtons()
        }
        // This toggles the clickable original text. It is only allowed once isTextToggleEnabled is
        // set: after two full plays in step 1, or after one in step 2.
        binding?.textRemark?.setOnClickListener {
            if (isTextToggleEnabled){
                if(isRemarkShown){
                    binding?.textRemark?.text=getString(R.string.tv_loop_show_zm)
                    binding?.textArtist?.visibility = View.GONE
                }else{
                    binding?.textRemark?.text=context.getString(R.string.tv_loop_close_zm)
                    binding?.textArtist?.visibility = View.VISIBLE
                }
                isRemarkShown = !isRemarkShown
            }else{
                if (1 == currentStep){
                    toastUtils.shortToast(context.getString(R.string.tv_loop_listener_two_plz))
                }else if(2== currentStep){
                    toastUtils.shortToast(context.getString(R.string.tv_loop_listener_one_plz))
                }
            }
        }
        // A second tap hides the translation. Otherwise it shows a cached result or fetches one.
        binding?.textDifficulty?.setOnClickListener {
            if (isTextToggleEnabled){
                if(isTranslationShown){
                    binding?.textLevel?.visibility = View.GONE
                    binding?.textDifficulty?.text=getString(R.string.tv_loop_show_trans)
                    isTranslationShown = !isTranslationShown
                    return@setOnClickListener
                }
                // For a locale other than zh, a saved trans_lang of "English" opens the language
                // picker, using cached languages or loading the list first. Any other saved
                // language fetches directly. No saved language loads the list. A zh locale always
                // fetches directly.
                if(!TextUtils.isEmpty(translatedText)){
                    binding?.textLevel?.visibility = View.VISIBLE
                }else{
                    if(isChineseLocale){
                        userInfo?.let { user ->
                            if (user.config != null && !TextUtils.isEmpty(user.config.trans_lang)){
                                if ("English" == user.config.trans_lang) {
                                    if (aiLanguages != null && aiLanguages!!.isNotEmpty()) {
                                        showTranslateLanguages(aiLanguages)
                                        return@setOnClickListener
                                    }
                                    translatePresenter!!.loadLanguages()
                                    return@setOnClickListener
                                }else {
                                    translatePresenter!!.loadTranslation(topicType,topicNum)
                                }
                            }else{
                                translatePresenter!!.loadLanguages()
                            }
                        }?:translatePresenter!!.loadLanguages()
                    }else{
                        translatePresenter!!.loadTranslation(topicType,topicNum)
                    }
                }
                // The label flips to "close" before the fetch returns. onTranslateResult fills in
                // the text later. The picker branches return early and leave the label unchanged.
                binding?.textDifficulty?.text = getString(R.string.tv_loop_close_trans)
                isTranslationShown = !isTranslationShown
            }else{
                if (1 == currentStep){
                    toastUtils.shortToast(context.getString(R.string.tv_loop_listener_two_plz))
                }else if( 2== currentStep){
                    toastUtils.shortToast(context.getString(R.string.tv_loop_listener_one_plz))
                }
            }

        }
        binding?.textSubtitle?.setOnClickListener {
            if(isRepeatEnabled){
                // textSubtitle records status 1 and counts into countTwo. textTime records status
                // 0 and counts into countOne. Either one saves history, marks the topic, stops the
                // current audio and advances. Both are rejected until the first full play ends.
                countTwo++
                saveHistory(questionDetail)
                updateTopicStatus(1)
                loopCount++
                player?.stop()
                playNextTopic()
            }else{
                toastUtils.shortToast(context.getString(R.string.tv_loop_listener_one_plz))
            }
        }
        binding?.textTime?.setOnClickListener {
            if(isRepeatEnabled){
                countOne++
                saveHistory(questionDetail)
                updateTopicStatus(0)
                loopCount++
                player?.stop()
                playNextTopic()
            }else{
                toastUtils.shortToast(context.getString(R.string.tv_loop_listener_one_plz))
            }

        }
        // This restarts the current audio from 0. It does nothing until the player has reached
        // READY once.
        binding?.textLyricsTitle?.setOnClickListener {
            if(isPlayerReady){
                player?.seekTo(0)
            }
        }
        collectionBar.setOnClickListener {
            collectionBar.visibility = View.GONE
        }
        // Play/pause toggle. After playback has ended, the seek alone restarts it: the listener
        // calls play on a seek discontinuity and again on reaching READY, so play is not called
        // here.
        binding?.imageLoop?.setOnClickListener {
            if (player != null) {
                if(player!!.isPlaying){
                    isPlaybackEnded = false
                    player!!.pause()
                    binding?.imageLoop?.setImageResource(R.mipmap.loop_play_audio)
                }else{
                    if(isPlayerReady){
                        if(isPlaybackEnded){
                            player?.seekTo(0)
                            isPlaybackEnded = false
                            return@setOnClickListener
                        }
                        player!!.play()
                        binding?.imageLoop?.setImageResource(R.mipmap.loop_stop_audio)
                    }
                }
            }
        }

        // Each colour button posts a CollectionEvent on RxBus, updates the icon and persists the
        // tag. collectBlueView uses the "orange" tag. collectionTag is kept so the collectionInfo
        // observer can copy it into itemAddition when the server replies. refreshCollectionButtons
        // only shows this bar after a question has loaded, which is what the questionInfo!! calls
        // rely on.
        collectBlueView.setOnClickListener {

            collectionTag = "orange"
            RxBus.getDefault().post(
                CollectionEvent(
                    true,
                    questionInfo!!.id,
                    collectionTag
                )
            )
            collectionImageView.setImageResource(R.drawable.ic_collection_true)

            isCollected = true
            if (!TextUtils.isEmpty(topicType) && questionInfo != null) {
                viewModel?.updateCollection(
                    true,
                    topicType!!,
                    questionInfo!!.id.toLong(),
                    collectionTag
                )
            }
            collectionBar.visibility = View.GONE
        }
        collectRedView.setOnClickListener {
            collectionTag = "red"
            RxBus.getDefault().post(
                CollectionEvent(
                    true,
                    questionInfo!!.id,
                    collectionTag
                )
            )
            collectionImageView.setImageResource(R.drawable.ic_collection_red)

            isCollected = true
            if (!TextUtils.isEmpty(topicType) && questionInfo != null) {
                viewModel?.updateCollection(
                    true,
                    topicType!!,
                    questionInfo!!.id.toLong(),
                    collectionTag
                )
            }
            collectionBar.visibility = View.GONE
        }
        collectGreenView.setOnClickListener {
            collectionTag = "green"
            RxBus.getDefault().post(
                CollectionEvent(
                    true,
                    questionInfo!!.id,
                    collectionTag
                )
            )
            collectionImageView.setImageResource(R.drawable.ic_collection_green)

            isCollected = true
            if (!TextUtils.isEmpty(topicType) && questionInfo != null) {
                viewModel?.updateCollection(
                    true,
                    topicType!!,
                    questionInfo!!.id.toLong(),
                    collectionTag
                )
            }
            collectionBar.visibility = View.GONE
        }
        pointsTextView.setOnClickListener {
            collectionTag = "blue"
            RxBus.getDefault().post(
                CollectionEvent(
                    true,
                    questionInfo!!.id,
                    collectionTag
                )
            )
            collectionImageView.setImageResource(R.drawable.ic_collection_blue)

            isCollected = true
            if (!TextUtils.isEmpty(topicType) && questionInfo != null) {
                viewModel?.updateCollection(
                    true,
                    topicType!!,
                    questionInfo!!.id.toLong(),
                    collectionTag
                )
            }
            collectionBar.visibility = View.GONE
        }
        // Removal needs the collection_id. It comes from the loaded question or from the
        // collectionInfo result of a collect made on this screen.
        collectCancelView.setOnClickListener {
            collectionImageView.setImageResource(R.drawable.ic_collection_false_b)
            RxBus.getDefault().post(CollectionEvent(false, questionInfo!!.id))
            isCollected = false
            if (!TextUtils.isEmpty(topicType) && questionInfo != null && itemAddition != null && itemAddition!!.collection_id != null) {
                viewModel?.updateCollection(
                    false,
                    topicType!!,
                    itemAddition!!.collection_id!!.toLong()
                )
            }
            collectionBar.visibility = View.GONE
        }
        collectCancelAllView.setOnClickListener {
            showCancelAllDialog()
            collectionBar.visibility = View.GONE
        }

        updateStepView()
        initSpeedPoints()
        observeViewModel()
        playNextTopic()

    }

    /**
     * Step 2 hides the settings button, because the interval only drives the automatic repeat in
     * step 1. Step 2 also shows the restart control and adds a 16 dp right margin next to it.
     */
    private fun updateStepView() {
        if (currentStep == 1) {
            isStepOne = true
            binding?.textTitle?.text = context.getString(R.string.tv_loop_detail_step_one)
            binding?.textLyricsTitle?.visibility = View.GONE
        } else if (currentStep == 2) {
            binding?.imageNext?.visibility = View.GONE
            isStepOne = false
            binding?.textTitle?.text = context.getString(R.string.tv_loop_detail_step_two)
            binding?.textLyricsTitle?.visibility = View.VISIBLE
            val params = binding?.textRelease?.layoutParams as LinearLayout.LayoutParams
            params.rightMargin = DensityUtils.dp2px(context, 16F)
            binding?.textRelease?.layoutParams = params
        }
    }

    private var exitDialog: ToastDialogV2? = null
    private fun showExitDialog() {
        // The main button dismisses and stays. The secondary button confirms the exit and clears
        // the shared ApeApplication.mp3Infos list before finishing.
        exitDialog = ToastDialogV2.Builder().setContext(context)
            .setBtnStatus(274)
            .setContainsTitle(275)
            .setTitle(getString(R.string.tv_inform_space))
            .setMessage(getString(R.string.tv_loop_sure_exit))
            .setMainBtnText(getString(R.string.tv_cancel_null))
            .setSecondColor(resources.getColor(R.color.color_gray_11))
            .setMainColor(resources.getColor(R.color.color_green_nodark))
            .setSecondaryBtnText(getString(R.string.tv_sure_null)).setMainClickListener {
                exitDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
            }.setSecondaryClickListener {
                exitDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                ApeApplication.mp3Infos.clear()

                appManager.finishActivity(this)
            }.create()
        exitDialog?.show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 禁用系统返回键的默认行为
            // 在这里处理返回键事件
            showExitDialog()
            // 不调用父类的方法
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun observeViewModel() {

        // Each loaded question sets the title, the clickable original text and the collection icon
        // and state.
        viewModel?.getQuestionDetail()?.observe(this, Observer { questionDetailResult ->
            if (questionDetailResult != null) {
                questionDetail = questionDetailResult
                binding?.textDuration?.text = questionDetailResult.questionInfo.name
                setClickableText(questionDetailResult.questionInfo.original_text)
                applyCollectionState(questionDetailResult)
            }
        })

        // A non-null result means a collect succeeded, so its id is kept for a later removal. A
        // null result clears the stored tag.
        viewModel?.getCollectionInfo()?.observe(this, Observer { result ->
            if (result != null) {
                itemAddition?.collection_tag = collectionTag
                itemAddition?.collection_id = result.collection_id
            } else {
                itemAddition?.collection_tag = null
            }
        })

        // This fires when "cancel all" completes for the topic type. The current icon resets, and
        // CollectionEvent(true) is posted so other screens refresh.
        viewModel?.getCollectResult()?.observe(this, Observer { result ->
            collectionImageView.setImageResource(R.drawable.ic_collection_false_b)
            isCollected = false
            toastUtils.shortToast(String.format(context.getString(R.string.tv_cancel_all_collection_msg),TopicType.getShortTopicTitle(topicType)))
            RxBus.getDefault().post(CollectionEvent(true))
        })
    }

    /**
     * Stores the item last answered under "loop_history", keyed uuid + topicType, so the loop can
     * resume there. It mutates intentParam.topicNum as part of this. Nothing is saved while the
     * question detail has not loaded yet.
     */
    private fun saveHistory(questionDetail: QuestionDetail<QuestionChoice>?) {
        if(questionDetail != null){
            intentParam?.let {
                it.topicNum = questionDetail.questionInfo.num
                val mp3History: Mp3History = Mp3History(
                    questionDetail.questionInfo.name,
                    questionDetail.current_count.toInt(),
                    it
                )
                val dataMap: MutableMap<String, String> = HashMap()
                dataMap.put(userInfo!!.uuid + topicType, gson!!.toJson(mp3History))
                SPUtils.saveDatas(context, "loop_history", Context.MODE_PRIVATE, dataMap)
            }

        }
    }

    /**
     * Upsert by topicNum. For example, with [(12,0)], marking 12 as 1 gives [(12,1)], while
     * marking 13 appends (13,1). Every entry with a matching num is updated. The whole list is
     * then saved and a Mp3HistoryEvent is broadcast.
     */
    private fun updateTopicStatus(status: Int) {

        if(topicStatuses==null||topicStatuses!!.isEmpty()){
            topicStatuses = ArrayList()
            topicStatuses!!.add(TopicStatus(topicNum,status))
        }else{
            var isUpData:Boolean = false
            for (topicStatus in topicStatuses!!){
                if(topicStatus.num==topicNum){
                    isUpData = true
                    topicStatus.status = status
                }
            }
            if(!isUpData){
                topicStatuses!!.add(TopicStatus(topicNum,status))
            }

        }


        SPUtils.saveLoopStatus(context,topicStatuses,userInfo!!.uuid + topicType)
        RxBus.getDefault().post(Mp3HistoryEvent(true,topicNum,status))
    }


    private fun showCancelAllDialog() {
        // The secondary button runs the cancel-all request. Its result arrives through the
        // collectResult observer. The dialog is not shown while the activity is finishing.
        cancelAllDialog = ToastDialogV2.Builder().setContext(this)
            .setBtnStatus(274)
            .setContainsTitle(275)
            .setTitle(context.getString(R.string.tv_alert))
            .setMessage(String.format(context.getString(R.string.tv_cancel_all_message),questionInfo!!.pte_short_name))
            .setSecondaryBtnText(context.getString(R.string.tv_cancel_all_collection))
            .setMainBtnText(context.getString(R.string.tv_close_null)).setSecondColor(resources.getColor(R.color.color_red_1))
            .setMainClickListener {
                if (cancelAllDialog!!.isShowing) {
                    cancelAllDialog!!.dismiss()
                }
            }
            .setSecondaryClickListener {
                EventTracker.onEvent(context, "1002078")
                if (cancelAllDialog!!.isShowing) {
                    cancelAllDialog!!.dismiss()
                }
                if (!TextUtils.isEmpty(topicType)) {
                    viewModel?.clearCollections(topicType!!)
                }
            }.create()
        if (!isFinishing) {
            cancelAllDialog!!.show()
        }
    }

    private fun setTopicTitle(topicType: String) {
        val colorRes = ColorPalette.colorFor(topicType)
        // ColorPalette must return a colour resource for every topicType that reaches this point,
        // because of the !! on colorRes.
        val color = resources.getColor(colorRes!!)
        val title = TopicType.getShortTopicTitle(topicType)
        setLabel(title,binding?.textCategory!!, color)
    }

    private fun setLabel(title: String, label: TextView, color: Int) {
        val shape = GradientDrawable()
        // Eight values give x and y radii for the four corners, here 6 px each.
        shape.cornerRadii = floatArrayOf(6f, 6f, 6f, 6f, 6f, 6f, 6f, 6f)
        try {
            shape.setColor(color)
            label.background = shape
            label.text = title
        }catch (e:NumberFormatException){
            e.printStackTrace()
        }
    }

    /**
     * loopCount > 9 means ten items are done. The step's counts are appended as a LoopAnaInfo, and
     * the same audio list, params and records are forwarded to the analysis screen. An empty or
     * null audio list plays nothing.
     */
    @SuppressLint("SetTextI18n")
    private fun playNextTopic() {

        if (loopCount > 9){
            if (loopAnaInfos == null)
                loopAnaInfos = ArrayList()
            loopAnaInfos!!.add(LoopAnaInfo(currentStep,countOne,countTwo))
            savedBundle = Bundle()
            savedBundle!!.putSerializable("AUDIO_NUMS", audioNums)
            savedBundle!!.putSerializable("INTENT_PARAM",intentParam)
            savedBundle!!.putSerializable("LOOPANA_LIST",loopAnaInfos)

            AppNavigator.toLoopAnalysis(context, savedBundle)
            appManager.finishActivity(this)

            return
        }

        if (audioNums == null || audioNums!!.isEmpty()) {
            return
        }


        // If audioNums has fewer than ten entries, reading past its end throws
        // IndexOutOfBoundsException. The exception is caught here, so nothing new loads. Progress
        // reads as, for example, "3/10" for the third of ten.
        try {
            currentMp3Info = audioNums!![loopCount]
            progressTextView.text = "${loopCount + 1}/${audioNums!!.size}"

            if (currentMp3Info != null) {
                // Per-item reset: the repeat count returns to 0, the text and translation are
                // hidden and the cache is cleared. The mark buttons stay disabled until the first
                // full play ends.
                repeatCount = 0
                topicNum = currentMp3Info!!.num
                audioUrls = currentMp3Info!!.audio_urls
                isRemarkShown = false
                isTranslationShown = false
                translatedText = null
                
                binding?.textLevel?.visibility = View.GONE
                binding?.textArtist?.visibility = View.GONE
                binding?.textRemark?.text = getString(R.string.tv_loop_show_zm)
                binding?.textDifficulty?.text = getString(R.string.tv_loop_show_trans)

                updatePlayButtons()

                // The question detail is requested even when an item has no audio URLs, so its
                // text and collection state still load.
                if (audioUrls != null && audioUrls!!.isNotEmpty()) {
                    chooseAudioUrl()
                    binding?.textScore?.text = accentName

                    if (progressThread == null) {
                        val thread = Thread(ProgressRunnable())
                        progressThread = thread
                        thread.start()
                    }
                    startPlayback(audioUrl)
                }

                viewModel?.loadQuestion("practice", topicType!!, topicNum, topicTag, orderBy, filter, searchText, false)
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * Precondition: audioUrls is non-null and non-empty. Both callers check this. A saved accent
     * picks the URL with exactly that accent_name. Otherwise, or when no saved accent matches, the
     * first URL is used.
     */
    private fun chooseAudioUrl() {
        audioUrl = null
        loopSaveInfo?.takeIf { it.accent_name != null }?.let { infoWithAccent ->
            if ("random" != infoWithAccent.accent_name) {
                for (i in audioUrls!!.indices) {
                    if (audioUrls!![i].accent_name == loopSaveInfo!!.accent_name) {
                        audioUrl = audioUrls!![i].url
                        accentName = audioUrls!![i].accent_name
                        break
                    }
                }
            } else {
                if (!audioUrls.isNullOrEmpty()) {
                    // In random mode with two or more URLs, the first accent marked "(IN)" or
                    // "(in)" is kept only when a roll in 1..100 is at most 3. Otherwise a URL is
                    // picked from the rest. For example, with 3 URLs, one of them (IN), and a roll
                    // of 57, the result is the rest's index 57 % 2 = 1. Without an (IN) accent the
                    // pick is uniform over all URLs.
                    if (audioUrls!!.size - 1 > 0) {
                        val audioList = java.util.ArrayList<Mp3Info.Mp3Url>()
                        audioList.addAll(audioUrls!!)
                        var found = false
                        for (audio in audioUrls!!) {
                            val name = audio.accent_name
                            if (name.contains("(IN)") || name.contains("(in)")) {
                                audioUrl = audio.url
                                audioList.remove(audio)
                                val random = Random().nextInt(100) + 1
                                if (random > 3) {
                                    audioUrl = audioList[random % audioList.size].url
                                }
                                found = true
                                break
                            }
                        }
                        if (!found) {
                            val index = Random().nextInt(audioUrls!!.size)
                            audioUrl = audioUrls!![index].url
                        }
                    } else {
                        try {
                            audioUrl = audioUrls!![0].url
                        } catch (e: IndexOutOfBoundsException) {
                            e.printStackTrace()
                        }
                    }
                }
                // In random mode the label shows the "random" string rather than the chosen
                // accent.
                accentName = context.getString(R.string.tv_radom)
            }
        }
        if (TextUtils.isEmpty(audioUrl)) {
            audioUrl = audioUrls!![0].url
            accentName = audioUrls!![0].accent_name
        }
    }

    private var loopCount=0
    private var countOne = 0;
    private var countTwo = 0;
    private var topicTag:String? = null
    private var searchText:String? = null
    private var orderBy:String? = null
    private var filter:String? = null

    private var loopAnaInfos: ArrayList<LoopAnaInfo>? = null

    private var topicNum = 0;


    /**
     * Polls every 20 ms until the activity is finishing. The position is read on the UI thread and
     * posted as the message what field, only while the player is playing.
     */
    inner class ProgressRunnable : Runnable {
        override fun run() {
            while (!isFinishing) {
                try {
                    runOnUiThread {
                        if (player != null) {
                            if (isPlaying){
                                playHandler.sendEmptyMessage(player!!.getCurrentPosition().toInt())
                            }
                        }
                    }
                    Thread.sleep(20)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    class PlayHandler(activity: LoopDetailActivity) : Handler() {
        private val activityReference: WeakReference<LoopDetailActivity> = WeakReference(activity)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityReference.get()
            if (activity != null) {
                if (msg.what == activity.SET_TIME_MESSAGE) {
                    // The restart is skipped if playback is already running again, for example
                    // after the user pressed play during the interval.
                    if (activity.player != null && !activity.isPlaying) {
                        activity.player!!.seekTo(0)
                    }

                }else{
                    activity.binding?.seekProgress?.progress = msg.what
                    activity.binding?.textRelease?.text = DateUtils.timeStampToDateStr(msg.what.toLong(), DateUtils.FORMAT_MM_SS, true)
                }
            }
        }
    }

    /**
     * One player is reused across items. The error count resets for each URL, a speed of 0 falls
     * back to 1.0, and http URLs are requested over https.
     */
    private fun startPlayback(audioUrl: String?) {
        if (!TextUtils.isEmpty(audioUrl)) {
            binding?.seekProgress?.progress = 0
            playerErrorCount = 0
            if (player == null) {
                player = SimpleExoPlayer.Builder(context).build()
            } else {
                if (player!!.isPlaying) {
                    player?.stop()
                }
            }
            if (playbackSpeed == 0f) {
                playbackSpeed = 1.0f
            }
            binding?.textAuthor?.text = playbackSpeed.toString() + "X"
            val parameters = player!!.getPlaybackParameters().withSpeed(playbackSpeed)
            player?.setPlaybackParameters(parameters)
            val mediaItem = MediaItem.fromUri(audioUrl!!.replace("http:", "https:"))
            player?.setMediaItem(mediaItem)
            player?.prepare()
            player?.setPlayWhenReady(true)

            playerListener?.let { player?.removeListener(it) }
            playerListener = object : Player.EventListener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    this@LoopDetailActivity.isPlaying = isPlaying
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    // A counted end enables the mark buttons through updatePlayButtons.
                    if (playbackState != Player.STATE_READY) {
                        if (playbackState == Player.STATE_ENDED && System.currentTimeMillis() - lastPlayTime >= DELAY_MILLIS) {
                            isPlaybackEnded = true
                            lastPlayTime = System.currentTimeMillis()
                            repeatCount++
                            updatePlayButtons()
                            binding?.imageLoop?.setImageResource(R.mipmap.loop_play_audio)
                            // Step 1 repeats automatically. On the tenth end (repeatCount > 9) the
                            // item is marked status 1 and the drill advances. Otherwise the
                            // restart is scheduled after intervalTime seconds, for example 3 →
                            // 3000 ms. A negative interval falls back to 2000 ms. Step 2 waits for
                            // the user.
                            if (isStepOne) {
                                if (repeatCount > 9) {
                                    countTwo++;
                                    saveHistory(questionDetail)
                                    updateTopicStatus(1)
                                    loopCount++
                                    playNextTopic()
                                    return
                                }
                                val message = Message()
                                message.what = SET_TIME_MESSAGE
                                if (loopSaveInfo != null && loopSaveInfo!!.intervalTime > -1) {
                                    playHandler.sendMessageDelayed(message, loopSaveInfo!!.intervalTime.toLong() * 1000)
                                } else if (player != null) {
                                    playHandler.sendMessageDelayed(message, 2000)
                                }
                            }
                        }
                    } else {
                        // On READY, duration is in milliseconds. It sets both the mm:ss label and
                        // the seek bar maximum, matching the positions that ProgressRunnable
                        // sends.
                        isPlayerReady = true
                        player?.play()
                        binding?.textRelease?.text = DateUtils.timeStampToDateStr(player?.getDuration()!!, DateUtils.FORMAT_MM_SS, true)
                        binding?.imageLoop?.setImageResource(R.mipmap.loop_stop_audio)
                        binding?.seekProgress?.max = player!!
                            .getDuration().toInt()
                    }
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                    // Re-prepares the same item at most 3 times per startPlayback call. After that
                    // the error is left as it is.
                    if (playerErrorCount < 3) {
                        player?.prepare()
                        ++playerErrorCount
                    }
                }

                override fun onPositionDiscontinuity(reason: Int) {
                    super.onPositionDiscontinuity(reason)
                    // Any seek, whether from the restart message, the restart button or the seek
                    // bar, therefore resumes playback.
                    if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                        player?.play()
                        binding?.imageLoop?.setImageResource(R.mipmap.loop_stop_audio)
                    }
                }
            }
            player?.addListener(playerListener!!)
            binding?.seekProgress?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean) {
                    binding?.textRelease?.text = DateUtils.timeStampToDateStr(progress.toLong(), DateUtils.FORMAT_MM_SS, true)
                }

                // Playback pauses while the thumb is dragged and seeks on release. The seek then
                // resumes playback through the discontinuity handler.
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    if (player != null && player!!.isPlaying) {
                        player?.pause()
                    }
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    if (player != null) {
                        player?.seekTo(seekBar.progress.toLong())
                    }
                }
            })

        }
    }

    private fun showSpeedPopup(v:View){
        if (speedPopup == null) {
            speedPopup = ButtonPopupwindow()
        }
        // Speed labels come from R.array.video_speed and must parse as floats. A parse failure is
        // caught, and then neither the speed nor the saved settings change. Nothing happens before
        // a player exists.
        speedPopup!!.showPupWindow(context, v, v.width - DensityUtils.dp2px(
                context,
                16F), 0, speedPoints, context.getResources()
            .getColor(R.color.color_gray_11), 12, true
        ) { value: PointEntity ->
            try {
                if (player != null) {
                    var wasPlaying = false
                    // Pausing around the parameter change is undone only if playback was running
                    // before.
                    if (player!!.isPlaying) {
                        player?.pause()
                        wasPlaying = true
                    }
                    binding?.textAuthor?.text = value.text + "X"
                    playbackSpeed = value.text.toFloat()
                    val parameters = player!!.getPlaybackParameters().withSpeed(
                        playbackSpeed
                    )
                    player!!.setPlaybackParameters(parameters)
                    if (wasPlaying) {
                        player!!.play()
                        binding?.imageLoop?.setImageResource(R.mipmap.loop_stop_audio)
                    }
                    if (loopSaveInfo == null) {
                        loopSaveInfo = LoopSaveInfo()
                    }

                    loopSaveInfo!!.mp3Speed = playbackSpeed
                    val dataMap: MutableMap<String, String> = HashMap()
                    dataMap.put("loop_" + topicType, Gson().toJson(loopSaveInfo))
                    SPUtils.saveDatas(Utils.context, "other_file", Context.MODE_PRIVATE, dataMap)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initSpeedPoints() {
        speedPoints = ArrayList()
        val points =
            context.getResources().getStringArray(R.array.video_speed)
        for (point in points) {
            speedPoints!!.add(PointEntity(point))
        }
    }

    /**
     * The options are each URL's accent plus a "random" entry. Choosing one re-reads the saved
     * settings, so speed and interval are kept, then stores accent_name, re-picks the URL and
     * restarts playback.
     */
    private fun showAccentPopup(v: View) {
        if (audioUrls == null || audioUrls!!.isEmpty()) {
            return
        }
        if (accentPoints == null) {
            accentPoints = ArrayList()
        } else {
            accentPoints!!.clear()
        }
        for (url in audioUrls!!) {
            accentPoints?.add(PointEntity(url.accent_name, url.url))
        }
        accentPoints?.add(PointEntity(context.getString(R.string.tv_radom), "random"))

        if (pointPopup == null) {
            pointPopup = ButtonPopupwindow()
        }
        pointPopup?.showPupWindow(
            context, v, v.width - DensityUtils.dp2px(context, 16f), 0, accentPoints,
            context.getResources()
                .getColor(R.color.color_gray_11), 12, true
        ) { value: PointEntity ->
            val jsonString = SPUtils.getDatas(context, "other_file", Context.MODE_PRIVATE, "loop_$topicType")
            if (!TextUtils.isEmpty(jsonString)) {
                loopSaveInfo = Gson().fromJson(jsonString, LoopSaveInfo::class.java)
            }

            if (loopSaveInfo == null) {
                loopSaveInfo = LoopSaveInfo()
            }

            if ("random" == value.type) {
                loopSaveInfo?.accent_name = ("random")
            } else {
                loopSaveInfo?.accent_name = (value.text)
        }
            val dataMap: MutableMap<String, String> = HashMap()
            dataMap["loop_$topicType"] = Gson().toJson(loopSaveInfo)
            SPUtils.saveDatas(
                Utils.context,
                "other_file",
                0,
                dataMap
            )

            chooseAudioUrl()
            binding?.textScore?.text = accentName

            startPlayback(audioUrl)
        }
    }


    private fun showSettingPopup() {
        if (settingPopup == null) {
            // Built once, so its initial interval is the value at first open: 2 seconds when none
            // is saved or the saved value is negative. Only setInterval does anything.
            settingPopup = Mp3SettingPopupWindow(
                context,
                null,
                true,
                if (loopSaveInfo == null || loopSaveInfo!!.intervalTime < 0) 2f else loopSaveInfo!!.intervalTime.toFloat(),
                object : Mp3SettingPopupWindow.SettingListener {
                    override fun setPlayMode(modeType: String) {}

                    override fun setTimesMode(times: String) {}

                    override fun setDingShi(duration: Int) {}

                    override fun setInterval(duration: Int) {
                        val jsonString = SPUtils.getDatas(
                            context,
                            "other_file",
                            0,
                            "loop_$topicType"
                        )
                        if (!TextUtils.isEmpty(jsonString)) {
                            loopSaveInfo =
                                Gson().fromJson(
                                    jsonString,
                                    LoopSaveInfo::class.java
                                )
                        }
                        if (loopSaveInfo == null) {
                            loopSaveInfo = LoopSaveInfo()
                        }

                        // Takes effect at the next scheduled restart, because the ENDED handler
                        // reads loopSaveInfo each time.
                        loopSaveInfo!!.intervalTime = duration
                        val dataMap: MutableMap<String, String> =
                            HashMap()
                        dataMap.put("loop_$topicType", Gson().toJson(loopSaveInfo))
                        SPUtils.saveDatas(
                            Utils.context,
                            "other_file",
                            0,
                            dataMap
                        )
                    }
                })
        }
        settingPopup!!.showPopup(titleView)
    }

    private var isRemarkShown = false
    private var isTextToggleEnabled = false
    private var isRepeatEnabled = false
    /**
     * Any completed play enables the mark buttons. The text toggles need repeatCount >= 2 in step
     * 1 and >= 1 in step 2. Once enabled, they only turn off again when repeatCount returns to 0.
     */
    private fun updatePlayButtons() {
        if (repeatCount > 0){
            isRepeatEnabled = true
            if( 1 == currentStep && repeatCount >= 2){
                isTextToggleEnabled = true
            }else if( 2== currentStep ){
                isTextToggleEnabled = true
            }

            binding?.textTime?.setBackgroundResource(R.drawable.bg_53d3_circle_100_null)
            binding?.textTime?.setTextColor(context!!.getColor(R.color.color_53D3))
            binding?.textSubtitle?.setBackgroundResource(R.drawable.bg_ff9b_circle_100_null)
            binding?.textSubtitle?.setTextColor(context!!.getColor(R.color.color_FF9B))

        }else {
            isTextToggleEnabled = false
            isRepeatEnabled = false
            binding?.textTime?.setBackgroundResource(R.drawable.bg_cccc_circle_100_null)
            binding?.textTime?.setTextColor(context!!.getColor(R.color.color_gray_11))
            binding?.textSubtitle?.setBackgroundResource(R.drawable.bg_cccc_circle_100_null)
            binding?.textSubtitle?.setTextColor(context!!.getColor(R.color.color_gray_11))
        }
    }

    private fun applyCollectionState(result: QuestionDetail<QuestionChoice>) {
        itemAddition = result.item_addition
        questionInfo = result.questionInfo
        // A known tag sets the matching icon. An unknown non-empty tag leaves the icon as it was.
        // With no tag, an existing collection_id shows the default collected icon, and no id shows
        // it as not collected.
        if (itemAddition != null && !TextUtils.isEmpty(itemAddition!!.collection_tag)) {
            when (itemAddition!!.collection_tag) {
                "orange" -> {
                    isCollected = true
                    collectionImageView.setImageResource(R.drawable.ic_collection_true)
                }
                "red" -> {
                    isCollected = true
                    collectionImageView.setImageResource(R.drawable.ic_collection_red)
                }
                "blue" -> {
                    isCollected = true
                    collectionImageView.setImageResource(R.drawable.ic_collection_blue)
                }
                "green" -> {
                    isCollected = true
                    collectionImageView.setImageResource(R.drawable.ic_collection_green)
                }
            }
        } else if (itemAddition?.collection_id == null) {
            isCollected = false
            collectionImageView.setImageResource(R.drawable.ic_collection_false_b)
        } else {
            isCollected = true
            collectionImageView.setImageResource(R.drawable.ic_collection_true)
        }
    }

    /**
     * The chosen translation language is written into the user config and saved under
     * "user_file"/"user_key". Choosing "English" only saves it and fetches no translation.
     */
    override fun onTextReady(translate: String?) {
        userInfo?.let {
            if (it.config != null) {
                it.config.trans_lang = translate
            } else {
                it.config = UserInfo().Config(translate)
            }
            val dataMap: java.util.HashMap<String, String> = java.util.HashMap()
            dataMap["user_key"] = Gson().toJson(it)
            SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, dataMap)
        }
        aiLanguagePopup?.disMiss()
        if ("English" != translate) {
            translatePresenter!!.loadTranslation(topicType!!,topicNum)
        }
    }

    override fun onWordInfo(wordInfo: WordInfo?) {
        checkWordPopup?.showWordDetail(wordInfo)
    }

    override fun onWordRemoved() {
        toastUtils.shortToast(getString(R.string.tv_word_have_remove_book))
        checkWordPopup?.collected(false, -1L)
    }

    override fun onWordAdded(id: Long, num: Int) {
        toastUtils.shortToast(getString(R.string.tv_word_have_add_to_book))
        checkWordPopup?.collected(true, id)
    }

    private fun checkWord(word: String) {
        BaseSubscriber.closeCurrentLoadingDialog()
        // The meaning request and the popup start together. The popup fills in through
        // onWordDetail when the result arrives.
        wordBookPresenter?.loadWordMean(word, topicType)
        checkWordPopup = CheckWordPopupWindow(
            context, topicType!!, false, word,
            object : CheckWordPopupWindow.WordListener {
                override fun addToBook(word_id: Int) {
                    wordBookPresenter?.loadWordDetail(word_id, topicType)
                }

                override fun delete(word_id: Long) {
                    wordBookPresenter?.markNewWordLearned(word_id)
                }

                override fun dismiss() {}
            })
        checkWordPopup!!.showPopup(titleView)
    }

    override fun onArticleLoaded(fullText: String?) {

    }

    private fun setClickableText(originalText: String) {

        if (!TextUtils.isEmpty(originalText)) {
            val spannableString = SpannableStringBuilder(originalText)
            // 按空格拆分字符串，为每个单词创建一个可点击的 Span
            val words = originalText.split(" ")
            var validWords:Array<String> = emptyArray()
            for (i in words.indices.reversed()) {
                if (words[i].isNotEmpty()) {
                    validWords = words.subList(0,i+1).toTypedArray()
                    break
                }
            }

            var start = 0
            for (j in validWords.indices) {
                val word = validWords[j]
                val clickableSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        checkWord(word)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = context.getResources().getColor(R.color.color_black) // 设置可点击文本颜色
                        ds.isUnderlineText = false // 去除下划线
                    }
                }
                spannableString.setSpan(
                    clickableSpan,
                    start,
                    start + word.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                start += word.length + 1
            }
            // LinkMovementMethod is what makes the ClickableSpans respond to taps.
            binding?.textArtist?.movementMethod = LinkMovementMethod.getInstance()
            binding?.textArtist?.text = spannableString
        }

    }
    private var aiLanguagePopup: AITranslateLanguagePopupWindow? = null
    private var aiLanguages: List<AiLanguage>? = null
    private var isChineseLocale = false
    /**
     * A null or empty language list is ignored. Otherwise the saved trans_lang is pre-selected
     * before the picker opens.
     */
    override fun onLanguagesLoaded(languages: List<AiLanguage>?  ) {
        if (languages != null && languages.isNotEmpty()) {
            aiLanguages = languages
            userInfo?.let {
                if (it.config != null && !TextUtils.isEmpty(it.config.trans_lang)) {
                    for (language in languages) {
                        if (it.config.trans_lang == language.value) {
                            language.selected = true
                            break
                        }
                    }
                    showTranslateLanguages(aiLanguages)
                } else {
                    showTranslateLanguages(aiLanguages)
                }
            }?: showTranslateLanguages(aiLanguages)
        }
    }

    /**
     * Only contents of type "trans" are shown, one per line. A null or empty result leaves the
     * text hidden, although the label already reads "close".
     */
    override fun onTranslateResult(translateInfo: TranslateInfo?) {

        if (translateInfo?.contents != null && translateInfo.contents.isNotEmpty()) {
            val translation = translateInfo.contents.filter { it.type == "trans" }
                .joinToString("\n") { it.content }
            translatedText = translation
            binding?.textLevel?.text = translation
            binding?.textLevel?.visibility = View.VISIBLE
            binding?.textDifficulty?.text = getString(R.string.tv_loop_close_trans)
            isTranslationShown = true
        }
    }

    private fun showTranslateLanguages(languages: List<AiLanguage>?) {
        if (languages != null && languages.isNotEmpty()) {
            if (aiLanguagePopup == null) {
                aiLanguagePopup = AITranslateLanguagePopupWindow(
                    context,
                    languages,
                    object : AITranslateLanguagePopupWindow.SelectItem {
                        override fun select(language: AiLanguage) {
                            translatePresenter!!.setTransLang(language.value)
                        }
                        override fun clickChinese() {
                            showChinesePopup()
                        }
                    })
            }
            aiLanguagePopup?.showPopup(titleView)
        }
    }

    /**
     * Outside a zh locale this switches the app to zh and restarts from the main screen, closing
     * every activity.
     */
    private fun showChinesePopup() {
        if (aiChinesePopup == null) {
            aiChinesePopup = AITranslateChinesePopupWindow(
                context,
                object : AITranslateChinesePopupWindow.OnChineseClickListener {
                    override fun clickChinese() {
                        if (isChineseLocale) {
                            AppLanguageUtils.setLocale(context, "zh")
                            AppNavigator.toMain(context)
                            AppManager.getAppManager().finishAllActivity()
                            aiLanguagePopup?.disMiss()
                        }
                        aiChinesePopup?.dismiss()
                    }
                })
        }
        aiChinesePopup?.showPopup(titleView)
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    private fun releasePlayer() {
        // Pending restart and progress messages are dropped first, so none can reach a released
        // player. The release itself then runs on the UI thread.
        playHandler.removeCallbacksAndMessages(null)
        player?.stop()
        val thread = Thread {
            runOnUiThread {
                player?.release()
                player = null
            }
        }
        thread.start()
    }


    /**
     * Wraps a lambda as an Observer. Equality and hash come from the lambda, so a new wrapper of
     * the same function matches one already registered.
     */
    private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(value: T) {
            this.function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
}
