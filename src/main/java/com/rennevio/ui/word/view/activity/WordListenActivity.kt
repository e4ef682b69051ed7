/*
 * Runs a dictation screen: a word's pronunciation is played, the user types the word, and the
 * answer is graded and reported before moving on. onCreate reads word and set parameters from the
 * intent and asks the presenter for the first word; onWordDetail stores the accepted spellings and
 * next id, then bindWordInfo fills the views and picks a UK or US clip. checkAnswer grades the
 * input, sends learned or unlearned to the presenter and slides the input away, after which the
 * play button loads the next word or closes the screen. One ExoPlayer is built on first use,
 * reused for each clip and released in onDestroy.
 */
package com.rennevio.ui.word.view.activity

import analytics.EventReporter
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import ui.word.callback.WordDetailCallback
import com.rennevio.R
import com.rennevio.databinding.WordListenActivityBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.practice.entity.WordInfo
import com.rennevio.ui.word.entity.WordDetailInfo
import com.rennevio.ui.word.entity.WordRefresh
import com.rennevio.ui.word.presenter.WordActionPresenter
import com.rennevio.utils.DensityUtil
import com.rennevio.utils.DensityUtils
import com.rennevio.weight.pupwindow.ButtonPopupwindow
import com.rennevio.weight.pupwindow.entity.PointEntity
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.ApeuniInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.branelix.util.sp.SPUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.gson.Gson

// 听写单词页面
class WordListenActivity : BaseActivity(), WordDetailCallback {

    //美式
    private var usAudioUrl: String? = null

    //英式
    private var ukAudioUrl: String? = null

    //单词id
    private var wordId = 0
    /**
     * Id of the word to load after this one; -1 means the current word is the last, which turns
     * the play button into a finish action.
     */
    private var nextWordId = 0

    /**
     * Set in onPause and cleared in onResume; the player listener only starts a ready clip while
     * this is false, so audio prepared in the background stays silent.
     */
    private var paused = false
    private var tag: String? = null
    private var category: String? = null
    private var mode: String? = null
    /**
     * Either STATE_NEXT_WORD or STATE_FINISH once an answer is checked; while it is still 0 a play
     * button click does nothing.
     */
    private var nextState = 0
    /**
     * Internal rather than private so SlideOutListener can reveal the play button and scroll area
     * when the slide-out ends.
     */
    internal var binding: WordListenActivityBinding? = null

    //发音解析列表
    private var pronounceOptions: MutableList<PointEntity>? = null

    //弹出窗口发音选项
    private var pronounceMenu: ButtonPopupwindow? = null
    /**
     * Saved user settings; its accentAudio (UK or US) decides which clip plays when a word has
     * both.
     */
    private var apeInfo: ApeuniInfo? = null
    private var presenter: WordActionPresenter? = null
    private var player: ExoPlayer? = null
    /**
     * Counts re-prepare attempts after playback errors for the current clip; reset to 0 on each
     * playAudio call and capped at 5.
     */
    private var playRetryCount = 0

    //是否可以提交答案
    private var answerEnabled = true

    //首选拼写类型列表 如果是多个则列表中有多个单词
    private var spellings: MutableList<String>? = null

    //当前单词所属学习集id
    private var setId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id becomes -1; tag, category, mode and setId are passed unchanged to every
        // loadWordDetail call.
        wordId = intent.getIntExtra("INTENT_WORD_ID", -1)
        tag = intent.getStringExtra("INTENT_TAG")
        category = intent.getStringExtra("INTENT_CATEGORY")
        mode = intent.getStringExtra("INTENT_MODE")
        setId = intent.getIntExtra("INTENT_SET_ID", -1)
        // The binding must exist before initViews, which reaches each view through binding!!.
        binding = WordListenActivityBinding.inflate(layoutInflater)
        presenter = WordActionPresenter(context, this@WordListenActivity)
        setContentView(binding!!.root)
        apeInfo = SPUtils.getApeInfo(context)
        initViews()
        toggleKeyboard(true)
        BaseSubscriber.closeCurrentLoadingDialog()
        presenter?.loadWordDetail(wordId, tag, category, mode, setId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and releases the player so no clip keeps playing after the screen is gone.
        stopPlayerNoError()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onWordSetIdsLoaded(newWordId: Long, wordSetId: Int) {
        // 当前页面不做进度处理
    }

    override fun onWordDeleted() {
        // 当前页面不处理空数据状态
    }

    override fun onWordReviewed(wordId: Int, action:String) {
        // The reviewed word and action are posted to RxBus for other subscribers; this page itself
        // stays unchanged.
        RxBus.getDefault().post(WordRefresh(wordId, action))
    }

    override fun onWordDetail(wordInfoBase: WordDetailInfo?) {
        if (wordInfoBase != null) {
            // Re-arms submission, which checkAnswer disabled for the previous word; a null detail
            // leaves the screen unchanged.
            answerEnabled = true
            spellings = wordInfoBase.spellings
            wordId = wordInfoBase.word_id
            // A missing next id becomes -1, the value checkAnswer and bindWordInfo use to end the
            // session.
            nextWordId = if (wordInfoBase.next_word_id != null) wordInfoBase.next_word_id.toInt() else -1
            bindWordInfo(wordInfoBase)
        }
    }

    /**
     * 检查输入是否匹配
     */
    private fun checkAnswer() {
        //防重复点击
        answerEnabled = false
        //关闭键盘
        toggleKeyboard(false)
        // Hides the accent label while the result is shown; bindWordInfo makes it visible again
        // for the next word.
        binding!!.progressText.visibility = View.GONE
        // Strips leading and trailing characters up to the space code, then compares
        // case-insensitively: typing ' Apple ' matches a spelling 'apple'.
        val answer = binding!!.answerInput.text.toString().trim { it <= ' ' }
        var succee = false
        if (answer.isNotEmpty()) {
            binding!!.countText.text = answer
            // Any one accepted spelling is enough; with none from the server the typed text is
            // compared with the word shown in tipText.
            if (spellings != null && spellings!!.isNotEmpty()) {
                for (matchWord in spellings!!) {
                    if (answer.equals(matchWord, ignoreCase = true)) {
                        succee = true
                        break
                    }
                }
            } else {
                //后台无数据  用当前单词判断输入与当前单词是否匹配
                val currentWord = binding!!.tipText.text.toString().trim { it <= ' ' }
                if (answer.equals(currentWord, ignoreCase = true)) {
                    succee = true
                }
            }
        } else {
            //未输入
            binding!!.countText.text = ""
        }
        // An empty answer never sets succee, so it is graded wrong and reported as unlearned.
        if (succee) {
            //回答正确
            binding!!.countText.setBackgroundResource(R.drawable.et_bg_word_input_green)
            binding!!.countText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_selected,
                0
            )
            binding!!.phoneticText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_selected_20,
                0,
                0,
                0
            )
            binding!!.phoneticText.setText(R.string.tv_word_get)
        } else {
            //回答错误
            binding!!.countText.setBackgroundResource(R.drawable.et_bg_word_input_red)
            binding!!.countText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_fork_24,
                0
            )
            binding!!.phoneticText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_fork,
                0,
                0,
                0
            )
            binding!!.phoneticText.setText(R.string.tv_word_not_get)
        }
        binding!!.contentLayout.visibility = View.GONE
        // A nextWordId of -1 labels the button as finished and sets STATE_FINISH, so the next
        // click closes the screen instead of loading another word.
        binding!!.playButton.text = getString(
            if (nextWordId == -1) R.string.tv_you_have_listen_write_all else R.string.tv_next_one
        )
        nextState = if (nextWordId == -1) STATE_FINISH else STATE_NEXT_WORD
        BaseSubscriber.closeCurrentLoadingDialog()
        // The result is sent for every submission, right or wrong; onWordReviewed then broadcasts
        // it through RxBus.
        presenter?.reviewWord(wordId, if (succee) "learned" else "unlearned", setId, mode)
        // The play button and scroll area only appear when this animation ends, through
        // SlideOutListener.
        animateViewOut(binding!!.answerInput)
    }

    /**
     * 隐藏view动画
     */
    private fun animateViewOut(view: View?) {
        // Slides the view 88 dp upward over 300 ms; SlideOutListener then sets it GONE.
        val animation = TranslateAnimation(0f, 0f, 0f, DensityUtil.dp2px(-88f).toFloat())
        animation.duration = 300
        animation.setAnimationListener(SlideOutListener(view, this@WordListenActivity))
        view?.startAnimation(animation)
    }

    /**
     * 绑定编辑框软键盘动作监听
     */
    private fun bindEditorAction(editText: EditText?) {
        // Focus goes to the input so typing can start at once; answerEnabled keeps a second send
        // from grading again before the next word loads.
        editText?.requestFocus()
        // The send action is handled, and an unspecified action when a key event comes with it;
        // other actions return false and keep their default handling. Returning true consumes the
        // action.
        editText?.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                    || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)
            ) {
                //防止重复点击
                if (answerEnabled) {
                    checkAnswer()
                }
                return@OnEditorActionListener true
            }
            false
        })
    }

    /**
     * 初始化view
     */
    private fun initViews() {
        // Insets are applied to the title bar's top and to the two views that sit at the bottom.
        applyTopInset(binding!!.titleBar.layoutLeft)
        applyBottomInset(binding!!.playButton)
        applyBottomInset(binding!!.scrollerView)
        binding!!.titleBar.textLeft.setText(R.string.tv_word_type_listening)
        //编辑框输入监听
        bindEditorAction(binding!!.answerInput)
        //返回
        binding!!.titleBar.layoutTitle.setOnClickListener { appManager?.finishActivity(this@WordListenActivity) }
        // Tapping the accent label opens the accent chooser; it does nothing until a word with UK
        // or US pronunciations has been bound.
        binding!!.progressText.setOnClickListener { v -> showPronounceMenu(v) }
        //英式发音点击
        binding!!.resultLayout.setOnClickListener {
            // Plays the UK clip directly, regardless of the saved preference; exceptions from
            // playback are only logged.
            if (!TextUtils.isEmpty(ukAudioUrl)) {
                try {
                    playAudio(ukAudioUrl)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        //美式发音
        binding!!.hintLayout.setOnClickListener {
            if (!TextUtils.isEmpty(usAudioUrl)) {
                try {
                    playAudio(usAudioUrl)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        //播放发音
        binding!!.confirmButton.setOnClickListener {
            // Replays using the same rule as bindWordInfo: the saved accent when both clips exist,
            // otherwise UK if present, else US. Unlike bindWordInfo it only updates the accent
            // label in the both-clips case.
            var audioUrl: String? = null
            //当前是否有英式和美式
            val hasBoth = !TextUtils.isEmpty(ukAudioUrl) && !TextUtils.isEmpty(
                usAudioUrl
            ) && apeInfo != null && !TextUtils.isEmpty(
                apeInfo!!.accentAudio
            )
            if (hasBoth) {
                // 同时存在英式发音和美式发音
                if ("UK".equals(apeInfo!!.accentAudio, ignoreCase = true)) {
                    // 英式发音
                    audioUrl = ukAudioUrl
                } else if ("US".equals(apeInfo!!.accentAudio, ignoreCase = true)) {
                    // 美式发音
                    audioUrl = usAudioUrl
                }
                binding!!.progressText.text =
                    String.format(getString(R.string.tv_prouns_title), apeInfo!!.accentAudio)
            } else {
                // 未设置发音偏好或只存在一种发音
                if (TextUtils.isEmpty(ukAudioUrl)) {
                    if (!TextUtils.isEmpty(usAudioUrl)) {
                        audioUrl = usAudioUrl
                    }
                } else {
                    audioUrl = ukAudioUrl
                }
            }
            if (!audioUrl.isNullOrEmpty()) {
                try {
                    playAudio(audioUrl)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        //提交输入
        binding!!.replayButton.setOnClickListener { checkAnswer() }
        //播放完当前 、下一个、听写完毕按钮点击
        binding!!.playButton.setOnClickListener {
            // nextState is set by checkAnswer, so this button acts only after an answer has been
            // graded.
            if (nextState == STATE_NEXT_WORD) {
                //显示下一个单词
                loadNextWord()
            } else if (nextState == STATE_FINISH) {
                appManager?.finishActivity(this)
            }
        }
        //编辑框输入变化
        binding!!.answerInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Empty input shows the 16 sp regular style; any text switches to 24 sp bold.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()
                binding!!.answerInput.textSize = if (TextUtils.isEmpty(text)) 16.0f else 24.0f
                binding!!.answerInput.setTypeface(if (TextUtils.isEmpty(text)) Typeface.DEFAULT else Typeface.DEFAULT_BOLD)
            }
        })
    }


    /**
     * 显示下一个单词
     */
    private fun loadNextWord() {
        //清空当前发音url
        usAudioUrl = null
        // Clearing both URLs and the spellings keeps the previous word's audio and answers from
        // leaking into the next bindWordInfo and checkAnswer.
        ukAudioUrl = null
        spellings = null
        // Restores the input state that checkAnswer and SlideOutListener changed: the prompt area
        // returns and the result views stay hidden until the next word binds.
        binding!!.contentLayout.visibility = View.VISIBLE
        binding!!.playButton.visibility = View.GONE
        binding!!.resultLayout.visibility = View.GONE
        binding!!.hintLayout.visibility = View.GONE
        binding!!.scrollerView.visibility = View.GONE
        binding!!.answerInput.visibility = View.VISIBLE
        binding!!.answerInput.setText("")
        binding!!.answerInput.requestFocus()
        toggleKeyboard(true)
        BaseSubscriber.closeCurrentLoadingDialog()
        // Uses nextWordId; onWordDetail replaces both wordId and nextWordId when the detail
        // arrives.
        presenter?.loadWordDetail(nextWordId, tag, category, mode, setId)
    }

    /**
     * 显示发音选择弹窗
     */
    private fun showPronounceMenu(view: View) {
        // No options means no word with a UK or US pronunciation has been bound yet, so nothing
        // opens.
        if (pronounceOptions == null || pronounceOptions!!.size < 1) {
            return
        }
        if (pronounceMenu == null) {
            // The popup is created once and reused for later taps.
            pronounceMenu = ButtonPopupwindow()
        }
        pronounceMenu!!.showPupWindow(
            context,
            view,
            view.width - DensityUtils.dp2px(context, 24f),
            0,
            pronounceOptions,
            context.resources.getColor(R.color.color_gray_11),
            12,
            true
        ) {
            // The chosen option's text is reported as ButtonType with the event.
            val bufen = HashMap<String, String>()
            bufen["ButtonType"] = it.text
            EventReporter.onEvent(context, "1002107", bufen)
            if (apeInfo != null) {
                // 设置了发音则改变发音
                apeInfo!!.accentAudio = it.type
                // The chosen accent is written back into apeInfo and saved as JSON under user_key
                // in the app_info preferences, so it becomes the default for later words.
                val hashMapApeinfo = HashMap<String, String>()
                hashMapApeinfo["user_key"] = Gson().toJson(apeInfo)
                SPUtils.saveDatas(Utils.context, "app_info", Context.MODE_PRIVATE, hashMapApeinfo)
            }
            // redio_url holds the clip URL that bindWordInfo stored in the option.
            val url = it.redio_url
            if (view is TextView) {
                view.text =
                    String.format(getString(R.string.tv_prouns_title), it.text)
            }
            try {
                playAudio(url)
            } catch (e: Exception) {
                // 播放失败
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取点词之后展示信息
     */
    private fun bindWordInfo(data: WordInfo?) {
        if (data != null) {
            // Scrolls back to the top so a new word's details start from the beginning.
            binding!!.scrollerView.scrollTo(0, 0)
            binding!!.tipText.text = if (data.word != null) data.word else ""
            binding!!.progressText.visibility = View.VISIBLE
            // Each UK or US entry shows its row, sets its phonetic text, records its audio URL and
            // adds an accent option; other dialects are skipped. If several entries share a
            // dialect, the last one's URL wins.
            val pronounceList = data.prons
            if (pronounceList != null && pronounceList.size > 0) {
                // A fresh list each time, so options from the previous word do not stay when the
                // new word has pronunciations.
                pronounceOptions = ArrayList()
                for (pronounce in pronounceList) {
                    //UK 表示英式
                    if ("UK".equals(pronounce.dialect, ignoreCase = true)) {
                        binding!!.resultLayout.visibility = View.VISIBLE
                        binding!!.sentenceText.text =
                            if (pronounce.sym != null) pronounce.sym else ""
                        ukAudioUrl = pronounce.sound
                        pronounceOptions!!.add(
                            PointEntity(
                                getString(R.string.tv_uk_prouns),
                                ukAudioUrl,
                                pronounce.dialect
                            )
                        )
                    } else if ("US".equals(pronounce.dialect, ignoreCase = true)) {
                        //US 表示美式
                        binding!!.hintLayout.visibility = View.VISIBLE
                        binding!!.scoreText.text = if (pronounce.sym != null) pronounce.sym else ""
                        usAudioUrl = pronounce.sound
                        pronounceOptions!!.add(
                            PointEntity(
                                getString(R.string.tv_us_prouns),
                                usAudioUrl,
                                pronounce.dialect
                            )
                        )
                    }
                }
            }

            // Picks the clip to auto-play: the saved accent when both clips exist and an accent is
            // saved, otherwise UK if present, else US. Example: only a US URL gives US and labels
            // the chooser US.
            var regularUrl: String? = null // 待播放的发音
            //当前是否有英式和美式
            val hasBoth =
                !TextUtils.isEmpty(ukAudioUrl) && !TextUtils.isEmpty(usAudioUrl) && apeInfo != null && !TextUtils.isEmpty(
                    apeInfo!!.accentAudio
                )
            if (hasBoth) {
                // 同时存在英式发音和美式发音
                if ("UK".equals(apeInfo!!.accentAudio, ignoreCase = true)) {
                    // 英式发音
                    regularUrl = ukAudioUrl
                } else if ("US".equals(apeInfo!!.accentAudio, ignoreCase = true)) {
                    // 美式发音
                    regularUrl = usAudioUrl
                }
                binding!!.progressText.text =
                    String.format(getString(R.string.tv_prouns_title), apeInfo!!.accentAudio)
            } else {
                // 未设置发音偏好或只存在一种发音
                if (TextUtils.isEmpty(ukAudioUrl)) {
                    if (!TextUtils.isEmpty(usAudioUrl)) {
                        regularUrl = usAudioUrl
                        binding!!.progressText.text = String.format(getString(R.string.tv_prouns_title), "US")
                    }
                } else {
                    regularUrl = ukAudioUrl
                    binding!!.progressText.text =
                        String.format(getString(R.string.tv_prouns_title), "UK")
                }
            }

            // With no clip to play the word is skipped without asking for an answer: the next word
            // is requested, or the screen closes when nextWordId is -1.
            if (!regularUrl.isNullOrEmpty()) {
                try {
                    playAudio(regularUrl)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                //当前单词没有发音 直接加载下一个单词
                BaseSubscriber.closeCurrentLoadingDialog()
                if (nextWordId == -1) {
                    appManager?.finishActivity(this)
                } else {
                    presenter?.loadWordDetail(nextWordId, tag, category, mode, setId)
                }
            }

            //获取多个释义
            val meaningList = data.means
            // Meanings are joined one per line and the final newline is cut off: meanings a and b
            // give a, newline, b, newline, then the substring drops the last newline.
            if (meaningList != null && meaningList.size > 0) {
                var definitionText = ""
                for (meaning in meaningList) {
                    definitionText = definitionText + meaning.m + "\n"
                }
                binding!!.meaningText.text = definitionText.substring(0, definitionText.length - 1)
            } else {
                binding!!.meaningText.text = getString(R.string.tv_null)
            }
            //获取单词多个例句
            val exampleList = data.egs
            // Example sentences are joined the same way as meanings, one per line with the
            // trailing newline removed.
            if (exampleList != null && exampleList.size > 0) {
                var sentenceText = ""
                for (example in exampleList) {
                    sentenceText = sentenceText + example.e + "\n"
                }
                binding!!.wordText.text = sentenceText.substring(0, sentenceText.length - 1)
            } else {
                binding!!.wordText.text = getString(R.string.tv_null)
            }
        } else {
            // A null word leaves the other views as they were and only marks meanings and examples
            // as empty.
            binding!!.meaningText.text = getString(R.string.tv_null)
            binding!!.wordText.text = getString(R.string.tv_null)
        }
    }

    /**
     * 播放发音
     */
    private fun playAudio(url: String?) {
        // A missing URL shows a load-failed toast instead of touching the player.
        if (url.isNullOrEmpty()) {
            toast.shortToast(getString(R.string.tv_load_failed_try_again))
            return
        }
        // Each new clip starts with a fresh retry budget.
        playRetryCount = 0
        // Remembered before the player is built so the listener below is attached only once, on
        // the first clip.
        val created = player == null
        if (player == null) {
            player = com.google.android.exoplayer2.SimpleExoPlayer.Builder(context).build()
        } else if (player!!.isPlaying) {
            player!!.stop()
        }
        val symUrl = url.replace("http:", "https:")
        val mediaItem = MediaItem.fromUri(symUrl)
        player!!.setMediaItem(mediaItem)
        player!!.prepare()
        // Playback starts from this listener when the player reports STATE_READY, not right after
        // prepare, and is skipped while the screen is paused.
        if (created) player!!.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                if (playbackState == Player.STATE_READY) {
                    if (!paused) {
                        player?.play()
                    }
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                // Up to 5 re-prepares per clip; after that the error is left as is and nothing
                // plays.
                if (playRetryCount < 5) {
                    player?.prepare()
                    playRetryCount++
                }
            }
        })
    }

    /**
     * 停止播放发音，不做异常处理
     */
    private fun stopPlayerNoError() {
        // Releasing and setting player to null means a later playAudio would build a new player
        // and attach a new listener.
        if (player != null) {
            player!!.stop()
            player!!.release()
            player = null
        }
    }

    /**
     * Values for nextState, chosen after an answer is graded.
     */
    companion object {
        // 下一个单词
        const val STATE_NEXT_WORD = 19
        // 听写结束
        const val STATE_FINISH = 20
    }
}
