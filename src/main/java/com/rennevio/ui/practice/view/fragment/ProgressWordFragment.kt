/*
 * Shows a dictionary card for one word: arguments give the topic type, mode and word,
 * WordDetailPresenter is asked for the word's meaning, and onWordInfo fills the pronunciation,
 * meaning and example views. Pronunciation audio goes through one ExoPlayer that is built on first
 * use and released with the view. The add icon calls a presenter method chosen by the collected
 * flag, and the onWordAdded and onWordRemoved callbacks then update that flag, newWordId and the
 * icon. Several click listeners do nothing, so taps stop at this card.
 */
package com.rennevio.ui.practice.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import analytics.EventTracker
import com.rennevio.R
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.practice.entity.WordInfo
import com.rennevio.ui.practice.presenter.WordDetailPresenter
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import contract.AnswerSubmitCallback

class ProgressWordFragment : BaseFragment(), AnswerSubmitCallback {

    private lateinit var rootView: View

    /**
     * Each view is looked up lazily from rootView, so none may be read before onCreateView assigns
     * rootView; a missing id yields null, which the safe calls below skip.
     */
    private val wordText: TextView? by lazy { rootView.findViewById(R.id.tv_word) }
    private val closeIcon: ImageView? by lazy { rootView.findViewById(R.id.iv_close) }
    private val addIcon: ImageView? by lazy { rootView.findViewById(R.id.iv_add) }
    private val ukText: TextView? by lazy { rootView.findViewById(R.id.tv_uk) }
    private val usText: TextView? by lazy { rootView.findViewById(R.id.tv_us) }
    private val resultText: TextView? by lazy { rootView.findViewById(R.id.tv_result) }
    private val exampleText: TextView? by lazy { rootView.findViewById(R.id.tv_example) }
    private val egText: TextView? by lazy { rootView.findViewById(R.id.tv_ege) }
    private val nullText: TextView? by lazy { rootView.findViewById(R.id.tv_null) }
    private val viewLayout: LinearLayout? by lazy { rootView.findViewById(R.id.ll_view) }

    private var topicType: String? = null
    private var word: String? = null
    private var answerMode = false

    private var collected = false
    /**
     * wordId and newWordId stay -1 until showWordInfo fills them from the loaded entry.
     */
    private var wordId = -1
    private var newWordId: Long = -1

    private var ukWordMp3: String? = null
    private var usWordMp3: String? = null
    private var player: SimpleExoPlayer? = null
    /**
     * retryCount is shared by every playSound call, so the three retries are counted over the
     * fragment's lifetime, not per sound.
     */
    private var retryCount = 0

    /**
     * The presenter is built on first use, in onCreateView, with this fragment as the
     * AnswerSubmitCallback that receives its results.
     */
    private val presenter: WordDetailPresenter by lazy {
        WordDetailPresenter(mContext, this)
    }

    companion object Factory {
        /**
         * 获取词详情使用实例
         */
        fun newInstance(topicType: String, answerMode: Boolean, word: String): ProgressWordFragment {
            // topicType, answerMode and word go into the arguments, which onCreate reads, so a
            // recreated fragment has them again.
            val fragment = ProgressWordFragment()
            fragment.arguments = Bundle().apply {
                putString("TOPIC_TYPE", topicType)
                putBoolean("ANSWER_MODE", answerMode)
                putString("WORD", word)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        topicType = arguments?.getString("TOPIC_TYPE")
        // getBoolean already returns false for a missing key; the elvis covers a null arguments
        // bundle.
        answerMode = arguments?.getBoolean("ANSWER_MODE") ?: false
        word = arguments?.getString("WORD")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.check_word_fragment, container, false)
        setupListeners()
        // The event label is "answer" or "question" depending on answerMode, with topicType as the
        // extra value.
        EventTracker.trackEvent(
            mContext,
            "word.question.search",
            if (answerMode) "answer" else "question",
            topicType
        )
        // The result arrives through onWordInfo, which fills the views.
        presenter.loadWordMean(word,topicType)
        return rootView
    }

    fun setupListeners() {
        // The word from the arguments shows at once and is replaced by wordInfo.word when the
        // entry loads.
        wordText?.text = word
        closeIcon?.setOnClickListener { v ->
            onCloseIconClick(v)
        }
        rootView.setOnClickListener { v ->
            onRootClick(v)
        }
        viewLayout?.setOnClickListener{ v ->
            onViewLayoutClick(v)
        }
        ukText?.setOnClickListener { v ->
            playUkSound(v)
        }
        usText?.setOnClickListener() { v ->
            playUsSound(v)
        }
        addIcon?.setOnClickListener{ v ->
            onCollectClick(v)
        }
    }

    //仅拦截点击，防止点击穿透到下层
    private fun onCloseIconClick(v: View?) {
    }

    //仅拦截点击，防止点击穿透到下层
    private fun onRootClick(v: View?) {
    }

    //仅拦截点击，防止点击穿透到下层
    private fun onViewLayoutClick(v: android.view.View?) {
    }

    private fun playUkSound(v: android.view.View?) {
        playSound(ukWordMp3)
    }

    private fun playUsSound(v: android.view.View?) {
        playSound(usWordMp3)
    }

    /**
     * A collected word sends its book entry id, newWordId, to markNewWordLearned; otherwise wordId
     * goes to loadWordDetail with a null second argument. The icon changes only when onWordAdded
     * or onWordRemoved arrives.
     */
    private fun onCollectClick(v: android.view.View?) {
        if (collected){
            this.presenter.markNewWordLearned(this.newWordId)
        }else{
            this.presenter.loadWordDetail(this.wordId, null)
        }

    }

    /**
     * 词典数据
     */
    private fun showWordInfo(wordInfo: WordInfo?) {
        // A null entry shows the not-found text and hides the add icon, so the word cannot be
        // collected.
        if (wordInfo == null) {
            //单词不存在时
            nullText?.visibility = View.VISIBLE
            addIcon?.visibility = View.GONE
        } else {
            wordText?.text = wordInfo.word
            this.collected = wordInfo.isWord_added
            // word_id and new_word_id are nullable; null maps to -1.
            this.wordId = wordInfo.word_id?.toInt() ?: -1
            this.newWordId = wordInfo.new_word_id?.toLong() ?: -1
            addIcon?.setImageResource(
                if (collected) R.drawable.ic_word_collected else R.drawable.ic_word_collect
            )

            // Dialects are matched ignoring case, so "uk" counts as UK; a later entry with the
            // same dialect overwrites the earlier text and sound, and other dialects are ignored.
            wordInfo.prons?.apply {
                if (size > 0) {
                    for (itemPron in this) {
                        if ("UK".equals(itemPron.dialect, true)) {
                            ukText?.visibility = View.VISIBLE
                            ukText?.text = "[UK]${itemPron.sym}"
                            ukWordMp3 = itemPron.sound
                        } else if ("US".equals(itemPron.dialect, true)) {
                            usText?.visibility = View.VISIBLE
                            usText?.text = "[US]${itemPron.sym}"
                            usWordMp3 = itemPron.sound
                        }
                    }
                }
            }

            // Autoplay prefers the UK sound and falls back to US; nothing plays when both are null
            // or empty.
            var playUrl: String? = null
            if (!TextUtils.isEmpty(ukWordMp3)) {
                playUrl = ukWordMp3
            } else if (!TextUtils.isEmpty(usWordMp3)) {
                playUrl = usWordMp3
            }
            if (!TextUtils.isEmpty(playUrl)) {
                //播放发音
                playSound(playUrl)
            }

            //词义赋值
            wordInfo.means?.apply {
                if (size > 0) {
                    resultText?.visibility = View.VISIBLE
                    // Entries are joined one per line and the final character, the trailing
                    // newline, is cut: means "a" and "b" build "a\nb\n", shown as "a\nb".
                    var text = ""
                    this.forEach { mean ->
                        //不含换行符的条目补一个换行，最后去掉末尾字符
                        val entry = if (mean.m.contains("\n")) mean.m else "${mean.m}\n"
                        text += entry
                    }
                    resultText?.text = text.substring(0, text.length - 1)
                }
            }
            //例句赋值
            wordInfo.egs?.apply {
                // Examples are joined the same way as the meanings above.
                if (size > 0) {
                    egText?.visibility = View.VISIBLE
                    var text = ""
                    this.forEach { eg ->
                        //不含换行符的条目补一个换行，最后去掉末尾字符
                        val entry = if (eg.e.contains("\n")) eg.e else "${eg.e}\n"
                        text += entry
                    }
                    exampleText?.text = text.substring(0, text.length - 1)
                }
            }
        }

    }

    /**
     * 播放音频
     */
    private fun playSound(playUrl: String?) {
        // A null URL does nothing; an existing player is reused, and a sound still playing is
        // stopped before the new item is set.
        playUrl?.let {
            if (player == null) {
                player = SimpleExoPlayer.Builder(mContext).build()
            } else {
                //正在播放时，先停止在播放
                if (player!!.isPlaying) {
                    player!!.stop()
                }
            }

            player?.addListener(object : Player.EventListener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    // Playback starts only once preparation reaches STATE_READY, so each prepare
                    // below leads to play.
                    if (playbackState == Player.STATE_READY) {
                        player?.play()

                    }
                }

                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                    // Each error triggers another prepare of the same item until retryCount
                    // reaches 3, after which errors are left alone.
                    if (retryCount < 3) {
                        player?.prepare()
                        retryCount++
                    }
                }
            })
            // Setting the item and preparing it starts loading; the listener above starts
            // playback.
            player?.setMediaItem(MediaItem.fromUri(it))
            player?.prepare()
        }


    }

    override fun onDestroyView() {
        // The player is made again by the next playSound.
        player?.release()
        player = null
        super.onDestroyView()
    }

    override fun onWordInfo(wordInfo: WordInfo?) {
        this.showWordInfo(wordInfo)
    }

    private fun updateCollectState(collected: Boolean, newWordId: Long) {
        // When not collected, the stored newWordId is left unchanged, so the -1 from onWordRemoved
        // is never stored.
        if (collected) {
            this.newWordId = newWordId
        }
        this.collected = collected
        this.addIcon?.setImageResource(
            if (collected) R.drawable.ic_word_collected else R.drawable.ic_word_collect
        )

    }

    /**
     * 单词移出生词本回调，回调更新UI
     */
    override fun onWordRemoved() {
        // The toast shows first, then the flag and icon switch to not collected.
        toastUtil.shortToast(getString(R.string.tv_word_have_remove_book))
        this.updateCollectState(false, -1)
    }

    /**
     * 单词加入生词本回调，回调更新UI
     */
    override fun onWordAdded(newWordId: Long, wordSetId: Int) {
        // The new book entry id is stored so the next tap on the add icon can pass it to
        // markNewWordLearned.
        toastUtil.shortToast(getString(R.string.tv_word_have_add_to_book))
        this.updateCollectState(true, newWordId)
    }
}
