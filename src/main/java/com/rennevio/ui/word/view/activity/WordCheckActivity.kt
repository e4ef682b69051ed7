/*
 * Shows the translated text of a practice topic and, when the caller passes an audio URL, plays
 * that audio from the position the caller handed over. onCreate reads the intent extras and
 * creates a TranslatePresenter, then asks it for the translation and, in English mode, the
 * language list. The presenter answers through the TranslateCallback methods, which fill the
 * recycler view, keep the languages and react to a chosen language. A single SimpleExoPlayer plays
 * the audio. A background ProgressRunnable reads its position and passes it through
 * WordCheckHandler to the seek bar and time label. On back, the position, playing flag and
 * finished flag are posted on RxBus as an AudioStatusEvent; onPause pauses the player and
 * onDestroy releases it.
 */
package com.rennevio.ui.word.view.activity

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import ui.word.callback.TranslateCallback
import com.rennevio.R
import com.rennevio.databinding.WordCheckActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.analysis.entity.AccEvent
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.practice.adapter.WordClickListener
import com.rennevio.ui.practice.entity.TransEvent
import com.rennevio.ui.word.adapter.TranslateTextAdapter
import com.rennevio.ui.word.entity.AudioStatusEvent
import com.rennevio.ui.word.entity.TranslateInfo
import com.rennevio.ui.word.presenter.TranslatePresenter
import com.rennevio.utils.cache.createCacheDataSourceFactory
import com.rennevio.utils.language.AppLanguageUtils
import com.rennevio.weight.pupwindow.AITranslateChinesePopupWindow
import com.rennevio.weight.pupwindow.AITranslateLanguagePopupWindow
import com.rennevio.weight.pupwindow.entity.AiLanguage
import com.branelix.base.AppManager
import com.branelix.base.UserInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.branelix.util.date.DateUtils
import com.branelix.util.sp.SPUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.gson.Gson
import java.lang.ref.WeakReference

/**
 * 翻译
 */
class WordCheckActivity : BaseActivity(), TranslateCallback {

    private lateinit var binding: WordCheckActivityBinding

    private var presenter: TranslatePresenter? = null

    private var topicType: String? = null
    /**
     * Falls back to 0 when the intent has no topic number; it is passed unchanged to every
     * loadTranslation call.
     */
    private var topicNum = 0

    private var audioUrl: String? = null
    private var audioPlaying = false
    /**
     * Start offset in milliseconds from the intent. It is applied on the first STATE_READY and
     * then reset to 0, so later READY states after a seek do not jump back to it.
     */
    private var audioPosition = 0L
    /**
     * Counts re-prepare attempts after player errors; playAudio resets it to 0 and onPlayerError
     * allows at most 3.
     */
    private var retryCount = 0

    /**
     * Set on STATE_ENDED. The next play tap then seeks to 0 instead of calling play, and the seek
     * discontinuity restarts playback.
     */
    private var playFinished = false
    private var audioQuesTitle: String? = null

    private var languagePopup: AITranslateLanguagePopupWindow? = null
    private var chinesePopup: AITranslateChinesePopupWindow? = null
    private var languages: List<AiLanguage>? = null
    /**
     * Set when the translate button is tapped before any languages are loaded, so
     * onLanguagesLoaded opens the popup once the list arrives.
     */
    private var pendingLanguageSelect = false

    /**
     * Written on the main thread in onDestroy and read in the polling thread's loop, hence
     * Volatile.
     */
    @Volatile
    private var destroyed = false

    private var player: SimpleExoPlayer? = null

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * posts to the main looper.
     */
    private val handler = WordCheckHandler(this)

    /**
     * Each message's what field carries a playback position in milliseconds. It becomes the seek
     * bar progress and is formatted with FORMAT_MM_SS for the time label. The activity is held
     * weakly, so queued messages do not keep a closed screen in memory.
     */
    class WordCheckHandler(activity: WordCheckActivity?) : Handler() {
        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            val activity = activityRef.get()
            if (activity != null) {
                if (activity.binding.seekBar != null) {
                    activity.binding.seekBar!!.progress = msg.what
                }

                if (activity.binding.tvTotal != null) {
                    activity.binding.tvTotal!!.text = DateUtils.timeStampToDateStr(
                        msg.what.toLong(), DateUtils.FORMAT_MM_SS, true
                    )
                }
            }
        }
    }

    /**
     * The extras are read and the presenter is created before initViews, because initViews passes
     * topicType and topicNum to the presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        topicType = intent.getStringExtra(EXTRA_TOPIC_TYPE)
        audioUrl = intent.getStringExtra(EXTRA_AUDIO_URL)
        audioPosition = intent.getLongExtra(EXTRA_AUDIO_CURRENT, 0)
        audioPlaying = intent.getBooleanExtra(EXTRA_AUDIO_IS_PLAYING, false)
        audioQuesTitle = intent.getStringExtra(EXTRA_AUDIO_QUES_TITLE)
        playFinished = intent.getBooleanExtra(EXTRA_AUDIO_PLAY_FINISH, false)
        topicNum = intent.getIntExtra(EXTRA_TOPIC_NUM, 0)

        binding = WordCheckActivityBinding.inflate(layoutInflater)
        presenter = TranslatePresenter(context, this)

        setContentView(binding.root)
        initViews()
        bindClickListeners()
        subscribeAccEvent()

        // Without an audio URL the top bar is hidden, and no player or poller thread is created.
        if (!TextUtils.isEmpty(audioUrl)) {
            binding.layoutTop?.visibility = View.VISIBLE
            binding.tvCurrent?.text = audioQuesTitle
            playAudio(audioUrl!!)
        } else {
            binding.layoutTop?.visibility = View.GONE
        }
    }

    /**
     * In English mode the translation is requested only when the user already has a saved
     * trans_lang; otherwise it waits for a language choice, and the language list is always
     * requested. In other modes the translation is loaded at once. The subscribeAccEvent call here
     * does nothing if onCreate has already subscribed.
     */
    fun initViews() {
        applyTopInset(binding.layoutBottom)
        applyBottomInset(binding.imageView)
        binding.header?.textLeft?.text = context.getString(R.string.tv_translate)
        binding.tvStart?.visibility =
            if (isEnglish) View.VISIBLE else View.GONE
        if (isEnglish) {
            if (userInfo != null
                && userInfo!!.config != null
                && !TextUtils.isEmpty(userInfo!!.config.trans_lang)
            ) {
                presenter?.loadTranslation(topicType, topicNum)
            }
            presenter?.loadLanguages()
        } else {
            presenter?.loadTranslation(topicType, topicNum)
        }
        subscribeAccEvent()
    }

    /**
     * The subscription guard keeps the calls from onCreate and initViews down to one subscriber.
     * Each AccEvent reloads the translation for the current topic.
     */
    private fun subscribeAccEvent() {
        if (subscription != null) return
        subscription = RxBus.getDefault().toObservable(AccEvent::class.java)
            .subscribe { event ->
                if (event != null && presenter != null) {
                    presenter?.loadTranslation(topicType, topicNum)
                }
            }
    }

    private fun bindClickListeners() {
        binding.header?.layoutTitle?.setOnClickListener { onBackClicked() }
        binding.tvStart?.setOnClickListener { onTranslateClicked() }
        binding.imageView?.setOnClickListener { onPlayToggleClicked() }
    }

    /**
     * Posts position 0 when no player exists, then finishes through the app manager.
     */
    private fun onBackClicked() {
        if (!TextUtils.isEmpty(audioUrl)) {
            RxBus.getDefault().post(
                AudioStatusEvent(
                    player?.currentPosition ?: 0L, audioPlaying, playFinished
                )
            )
        }
        appManager?.finishActivity(this@WordCheckActivity)
    }

    /**
     * Opens the popup at once if languages are cached. Otherwise it requests them and lets
     * onLanguagesLoaded show the popup.
     */
    private fun onTranslateClicked() {
        if (languages != null && !languages!!.isEmpty()) {
            showLanguagePopup(languages!!)
        } else {
            pendingLanguageSelect = true
            presenter?.loadLanguages()
        }
    }

    /**
     * Does nothing when there is no player. After the audio has ended, it seeks to 0 instead of
     * playing; because audioPlaying is already true, onPositionDiscontinuity calls play once the
     * seek lands.
     */
    private fun onPlayToggleClicked() {
        if (player != null) {
            if (player!!.isPlaying) {
                player!!.pause()
                audioPlaying = false
                if (binding.imageView != null) {
                    binding.imageView!!.setImageResource(R.drawable.ic_redio_start)
                }
            } else {
                audioPlaying = true
                if (playFinished) {
                    player?.seekTo(0L)
                    playFinished = false
                } else {
                    player?.play()
                }
                if (binding.imageView != null) {
                    binding.imageView!!.setImageResource(R.drawable.ic_redio_stop)
                }
            }
        }
    }

    /**
     * Null or empty lists are ignored and keep the earlier cached list.
     */
    override fun onLanguagesLoaded(languages: List<AiLanguage>?) {
        if (languages == null || languages.isEmpty()) return
        this.languages = languages
        if (userInfo != null
            && userInfo!!.config != null
            && !TextUtils.isEmpty(userInfo!!.config.trans_lang)
        ) {
            // Marks only the first entry whose value equals the saved trans_lang, so the popup can
            // show the current choice.
            for (language in languages) {
                if (userInfo!!.config.trans_lang == language.value) {
                    language.selected = true
                    break
                }
            }
            if (pendingLanguageSelect) {
                showLanguagePopup(languages)
                pendingLanguageSelect = false
            }
        } else {
            // With no saved language the popup opens straight away to ask for one, whether or not
            // the button was tapped.
            showLanguagePopup(languages)
        }
    }

    /**
     * The popup is built once, with the first list it receives; later calls only show it again,
     * anchored to the translate button. Picking a language calls setTransLang, whose result comes
     * back through onTextReady.
     */
    private fun showLanguagePopup(languages: List<AiLanguage>?) {
        if (languages == null || languages.isEmpty()) return
        if (languagePopup == null) {
            languagePopup = AITranslateLanguagePopupWindow(
                context, languages,
                object : AITranslateLanguagePopupWindow.SelectItem {
                    override fun clickChinese() {
                        showChinesePopup()
                    }

                    override fun select(language: AiLanguage) {
                        presenter?.setTransLang(language.value)
                    }
                })
        }
        languagePopup?.showPopup(binding.tvStart)
    }

    private fun showChinesePopup() {
        if (chinesePopup == null) {
            chinesePopup = AITranslateChinesePopupWindow(
                context,
                object : AITranslateChinesePopupWindow.OnChineseClickListener {
                    // In English mode this switches the app locale to "zh", opens the main
                    // activity and finishes every activity, so the translation screen closes too.
                    override fun clickChinese() {
                        if (isEnglish) {
                            AppLanguageUtils.setLocale(context, "zh")
                            AppNavigator.toMainActivity(context)
                            AppManager.getAppManager().finishAllActivity()
                            if (languagePopup != null) {
                                languagePopup!!.disMiss()
                            }
                        }
                        chinesePopup?.dismiss()
                    }
                })
        }
        chinesePopup?.showPopup(binding.tvStart)
    }

    /**
     * Empty or null contents return early and keep whatever list is already shown.
     */
    override fun onTranslateResult(info: TranslateInfo) {
        if (info.contents == null || info.contents!!.isEmpty()) {
            return
        }
        // For these topic types, any word entry containing both 【 and 】 changes the tvEnd hint.
        // Every match sets the same string, so several matches act like one.
        if ("core_swts" == topicType || "swts" == topicType) {
            // The destructuring takes the second and third components of each content entry as
            // value and type.
            for ((_, value, type) in info.contents!!) {
                if ("word" == type && !TextUtils.isEmpty(
                        value
                    )
                ) {
                    if (value!!.contains("【") && value.contains("】")) {
                        if (binding.tvEnd != null) {
                            binding.tvEnd!!.text =
                                context.getString(R.string.tv_check_the_word_by_swt)
                        }
                    }
                }
            }
        } else if ("core_ssts" == topicType || "ssts" == topicType) {
            for ((_, value, type) in info.contents!!) {
                if ("word" == type && !TextUtils.isEmpty(
                        value
                    )
                ) {
                    if (value!!.contains("【") && value.contains("】")) {
                        if (binding.tvEnd != null) {
                            binding.tvEnd!!.text =
                                context.getString(R.string.tv_check_the_word_by_sst)
                        }
                    }
                }
            }
        }
        // A new layout manager and adapter are set on each result, so a reload replaces the whole
        // list.
        if (binding.recyclerView != null) {
            binding.recyclerView!!.layoutManager = LinearLayoutManager(context)
        }
        if (binding.recyclerView != null) {
            binding.recyclerView!!.adapter = TranslateTextAdapter(
                context, info.contents,
                WordClickListener { word -> launchAddWord(word) })
        }
    }

    /**
     * Commas and periods are stripped before the word is passed on; for example, "apple," becomes
     * "apple" and "U.S." becomes "US".
     */
    private fun launchAddWord(word: String) {
        this.savedBundle = Bundle()
        this.savedBundle!!.putSerializable("INTENT_TYPE", "TYPE_ADD")
        this.savedBundle!!.putSerializable("INTENT_WORD", word.replace(",", "").replace(
            ".", ""
        ))
        this.savedBundle!!.putSerializable("TOPIC_TYPE", topicType)
        AppNavigator.toAddWord(context, this.savedBundle)
    }

    override fun onArticleLoaded(fullText: String) {
    }

    /**
     * Called once the presenter has set the language. It stores the language in userInfo, building
     * a Config if none exists, and saves the whole userInfo as JSON under "user_key" in
     * "user_file". It then closes the popup, reloads the translation and posts TransEvent(true).
     */
    override fun onTextReady(tranLang: String) {
        if (userInfo != null) {
            if (userInfo!!.config != null) {
                userInfo!!.config.trans_lang = tranLang
            } else {
                userInfo!!.config = UserInfo().Config(tranLang)
            }
            val map = HashMap<String, String>()
            map["user_key"] = Gson().toJson(userInfo)
            SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, map)
        }
        if (languagePopup != null) {
            languagePopup!!.disMiss()
        }
        presenter?.loadTranslation(topicType, topicNum)
        RxBus.getDefault().post(TransEvent(true))
    }

    private fun playAudio(url: String) {
        if (!TextUtils.isEmpty(url)) {
            // Starts the progress poller, which runs until the activity finishes or is destroyed.
            // The player is reused if one already exists.
            Thread(ProgressRunnable()).start()
            retryCount = 0
            if (player == null) {
                player = SimpleExoPlayer.Builder(context).build()
            }

            if (binding.seekBar != null) {
                binding.seekBar!!.progress = 0
            }

            // A saved speed is applied only when it is above 0; otherwise the player keeps its
            // default speed.
            if (userInfo != null && userInfo!!.redioSpeed > 0) {
                var playBackParameters = player?.playbackParameters
                playBackParameters =
                    playBackParameters?.withSpeed(userInfo!!.redioSpeed)
                player?.playbackParameters = playBackParameters!!
            }

            val dataSourceFactory: DataSource.Factory = createCacheDataSourceFactory(context)
            // Every "http:" in the URL becomes "https:" before the URI is built and loaded through
            // the cache-backed data source factory.
            val uri = Uri.parse(url.replace("http:", "https:"))
            val mediaSource = ProgressiveMediaSource.Factory(
                dataSourceFactory
            ).createMediaSource(MediaItem.fromUri(uri))
            player?.setMediaSource(mediaSource)
            player?.prepare()
            // The listener is added on each playAudio call, and the player is reused across calls.
            player?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    super.onPlaybackStateChanged(state)
                    when (state) {
                        Player.STATE_READY -> {
                            if (binding.seekBar != null) {
                                // Sets the seek bar range to the duration in milliseconds, so
                                // progress values and positions share one unit.
                                binding.seekBar!!.max = player!!.duration.toInt()
                            }
                            if (audioPosition > 0) {
                                player?.seekTo(audioPosition)
                                if (binding.seekBar != null) {
                                    binding.seekBar!!.progress = audioPosition.toInt()
                                }
                                if (binding.tvTotal != null) {
                                    binding.tvTotal!!.text = DateUtils.timeStampToDateStr(
                                        audioPosition, DateUtils.FORMAT_MM_SS, true
                                    )
                                }
                                audioPosition = 0L
                            }
                        }

                        Player.STATE_ENDED -> {
                            playFinished = true
                            audioPlaying = false
                            if (binding.imageView != null) {
                                binding.imageView!!.setImageResource(R.drawable.ic_redio_start)
                            }
                        }
                    }
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                    // After three failed re-prepares, errors are left alone and playback stays
                    // stopped.
                    if (retryCount < 3) {
                        player?.prepare()
                        retryCount++
                    }
                }

                override fun onPositionDiscontinuity(reason: Int) {
                    super.onPositionDiscontinuity(reason)
                    // Only seeks made while audioPlaying is true resume playback. This covers the
                    // restart from 0 and the end of a seek-bar drag.
                    if (Player.DISCONTINUITY_REASON_SEEK == reason && audioPlaying) {
                        player?.play()
                        if (binding.imageView != null) {
                            binding.imageView!!.setImageResource(R.drawable.ic_redio_stop)
                        }
                    }
                }
            })
            if (binding.seekBar != null) {
                binding.seekBar!!.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                    }

                    // Pausing during the drag stops the poller's updates, since it sends positions
                    // only while playing, so the bar does not move under the finger.
                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                        if (player != null) {
                            if (player!!.isPlaying) {
                                player?.pause()
                            }
                        }
                    }

                    // Sets audioPlaying to true before seeking, so the seek discontinuity resumes
                    // playback even if the audio was paused before the drag.
                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        if (player != null) {
                            audioPlaying = true
                            player?.seekTo(seekBar.progress.toLong())
                        }
                    }
                })
            }
        }
    }

    /**
     * destroyed is set first so the poller loop stops. Pending progress messages are dropped, and
     * the player is released and set to null, so queued poller blocks skip their work.
     */
    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        if (player != null) {
            player!!.stop()
            player!!.release()
            player = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the language popup is showing, back returns false without posting the audio
            // status or calling super.
            if (languagePopup != null && languagePopup!!.isShowing()) {
                return false
            }
            if (!TextUtils.isEmpty(audioUrl) && player != null) {
                RxBus.getDefault().post(
                    AudioStatusEvent(
                        player!!.currentPosition, audioPlaying, playFinished
                    )
                )
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Only audio that is actually playing is paused. audioPlaying becomes false, so a later seek
     * does not restart it.
     */
    override fun onPause() {
        super.onPause()
        if (player != null) {
            if (player!!.isPlaying) {
                audioPlaying = false
                player?.pause()
                if (binding.imageView != null) {
                    binding.imageView!!.setImageResource(R.drawable.ic_redio_start)
                }
            }
        }
    }

    /**
     * Reads the player inside runOnUiThread because ExoPlayer is accessed from the thread that
     * built it, the main thread here. The position is then posted to WordCheckHandler, which
     * updates the bar and label.
     */
    inner class ProgressRunnable : Runnable {
        override fun run() {
            // Polls every 40 ms, about 25 updates a second, until the activity is finishing or
            // destroyed.
            // Positions are sent only while playing, so a paused or dragged seek bar is left
            // alone.
            while (!this@WordCheckActivity.isFinishing && !destroyed) {
                try {
                    runOnUiThread {
                        if (player != null) {
                            if (player!!.isPlaying) {
                                handler.sendEmptyMessage(player!!.currentPosition.toInt())
                            }
                        }
                    }
                    Thread.sleep(40)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Intent extra keys the caller uses to pass the topic and the current audio state; missing
     * extras fall back to null, 0 or false in onCreate.
     */
    companion object {
        const val EXTRA_TOPIC_TYPE = "TOPIC_TYPE"
        const val EXTRA_TOPIC_NUM = "TOPIC_NUM"
        const val EXTRA_AUDIO_URL = "AUDIO_URL"
        const val EXTRA_AUDIO_CURRENT = "AUDIO_CURRENT"
        const val EXTRA_AUDIO_IS_PLAYING = "AUDIO_IS_PLAYING"
        const val EXTRA_AUDIO_QUES_TITLE = "AUDIO_QUES_TITLE"
        const val EXTRA_AUDIO_PLAY_FINISH = "AUDIO_PLAY_FINISH"
    }
}
