/*
 * Shows one word's detail screen in one of two modes, chosen by the EXTRA_TYPE extra. TYPE_ADD
 * fetches the word through PracticeWordPresenter and offers adding it to the new-word list;
 * TYPE_REVIEW fetches it through WordActionPresenter and offers learned and unlearned buttons.
 * Both presenters answer through callbacks that funnel into bindWordInfo. bindWordInfo fills the
 * layout, records the UK and US pronunciation URLs and may autoplay one on a single lazily built
 * ExoPlayer, which onDestroy releases. Review answers post a WordRefresh on RxBus, then either
 * load nextWordId after resetViews or finish; several bindings hold content other than their names
 * suggest.
 */
package com.rennevio.ui.word.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.rennevio.R
import com.rennevio.databinding.WordDetailActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.practice.entity.WordAnswer
import com.rennevio.ui.practice.entity.WordInfo
import com.rennevio.ui.practice.entity.WordScore
import com.rennevio.ui.practice.presenter.PracticeWordPresenter
import com.rennevio.ui.word.entity.WordDetailInfo
import com.rennevio.ui.word.entity.WordRefresh
import com.rennevio.ui.word.presenter.WordActionPresenter
import com.rennevio.weight.ToastDialogV2
import com.branelix.base.ApeuniInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.sp.SPUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import contract.AnswerDetailView
import ui.word.callback.WordDetailCallback

class WordDetailActivity : BaseActivity(), AnswerDetailView, WordDetailCallback {
    /**
     * Id sent to the review presenter; set from EXTRA_WORD_ID (-1 if absent) in review mode, then
     * overwritten by onWordDetail.
     */
    private var wordId: Int = 0
    /**
     * -1 means no following word, so onWordReviewed finishes the screen instead of loading
     * another.
     */
    private var nextWordId: Int = 0
    /**
     * Set from info.word_id (-1 when null) and passed to loadWordSetIds when adding in add mode.
     */
    private var currentWordId: Int = 0
    /**
     * Filled by onWordDetail with -1 when missing; it gates the phonetic and pos views and is the
     * id passed to deleteWord.
     */
    private var newWordId: Long = 0
    private var tag: String? = null
    private var wordSetId: Int = 0
    private var category: String? = null
    private var mode: String? = null
    /**
     * Decides what tapping layoutSynonym does in add mode: open practice when true, ask the
     * presenter to add the word when false.
     */
    private var wordAdded: Boolean = false
    private var topicType: String? = null
    private var mySelfWord: Boolean = false
    /**
     * Its accentAudio picks which accent bindWordInfo autoplays when both URLs exist.
     */
    private var apeInfo: ApeuniInfo? = null
    private var player: ExoPlayer? = null
    /**
     * Counts re-prepare attempts after player errors; reset on each playAudio call and capped at 5
     * by the listener.
     */
    private var playRetryCount: Int = 0

    private lateinit var binding: WordDetailActivityBinding
    private var word: String? = null
    private var type: String? = null
    private var deleteDialog: ToastDialogV2? = null

    private var addPresenter: PracticeWordPresenter? = null
    private var presenter: WordActionPresenter? = null

    private var ukAudioUrl: String? = null
    private var usAudioUrl: String? = null

    /**
     * Checked by the player listener so a track that becomes ready while the screen is paused is
     * not started.
     */
    private var paused = false

    /**
     * Intent keys and the two accepted type values; any other type makes loadWordByType request
     * nothing, leaving the screen unfilled.
     */
    companion object {
        const val EXTRA_WORD: String = "INTENT_WORD"

        const val EXTRA_TYPE: String = "INTENT_TYPE"

        const val EXTRA_WORD_ID: String = "INTENT_WORD_ID"
        const val EXTRA_TAG: String = "INTENT_TAG"
        const val EXTRA_SET_ID: String = "INTENT_SET_ID"
        const val EXTRA_CATEGORY: String = "INTENT_CATEGORY"
        const val EXTRA_MODE: String = "INTENT_MODE"

        const val TYPE_ADD: String = "TYPE_ADD"
        const val TYPE_REVIEW: String = "TYPE_REVIEW"

        const val TOPIC_TYPE: String = "TOPIC_TYPE"
    }

    /**
     * word and type must be read, and binding and presenter created, before initViews, because
     * loadWordByType uses all of them and review mode calls the presenter at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(EXTRA_WORD).also { word = it }
        intent.getStringExtra(EXTRA_TYPE).also { type = it }

        mySelfWord = intent.getBooleanExtra("MY_SELF_WORD", false)

        binding = WordDetailActivityBinding.inflate(layoutInflater)
        presenter = WordActionPresenter(context, this)
        setContentView(binding.root)

        apeInfo = SPUtils.getApeInfo(context)

        initViews()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    /**
     * Stopping and releasing frees the player; clearing the field makes any later playAudio build
     * a fresh instance instead of using a released one.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.run {
            stop()
            release()
            player = null
        }
    }

    // datas
    private fun loadWordByType(type: String?) {
        // Each branch relabels the shared layout before its request so the buttons read correctly
        // while data loads; review mode passes its extras unchanged to loadWordDetail, with -1 for
        // missing ints.
        if (TYPE_ADD == type) {
            topicType = intent.getStringExtra(TOPIC_TYPE)
            addPresenter = PracticeWordPresenter(context, this)

            binding.layoutAntonym.visibility = View.GONE

            binding.textMemory.text = word

            binding.imageSoundUs.setImageResource(R.drawable.ic_new_words)
            binding.textSynonym.text = getString(R.string.tv_add_into_new_word_list)

            // The answer arrives in onWordInfo; topicType is kept for the later loadWordSetIds
            // call.
            addPresenter?.loadWordWithMeaning(word, true, topicType)
        } else if (TYPE_REVIEW == type) {
            wordId = intent.getIntExtra(EXTRA_WORD_ID, -1)
            tag = intent.getStringExtra(EXTRA_TAG)
            wordSetId = intent.getIntExtra(EXTRA_SET_ID, -1)
            category = intent.getStringExtra(EXTRA_CATEGORY)
            mode = intent.getStringExtra(EXTRA_MODE)

            // In review mode this layout is a tip that hideTipView removes on tap; resetViews
            // shows it again for the next word.
            binding.layoutAntonym.visibility = View.VISIBLE
            binding.textExample.text = getString(R.string.tv_word_not_get)
            binding.textSynonym.text = getString(R.string.tv_word_get)

            binding.imageSoundUk.setImageResource(R.drawable.ic_fork)
            binding.imageSoundUs.setImageResource(R.drawable.ic_selected_20)

            presenter?.loadWordDetail(wordId, tag, category, mode, wordSetId)
        }
    }

    /**
     * Serves both modes; null info only sets meanings and examples to tv_null. URLs are assigned
     * per dialect found, so a dialect missing from prons keeps the earlier URL unless resetViews
     * cleared it.
     */
    private fun bindWordInfo(info: WordInfo?) {
        if (info != null) {

            // The screen is reused for the next word in review mode, so the scroll position goes
            // back to the top.
            binding.scrollerContent.scrollTo(0, 0)
            binding.layoutSynonym.visibility = View.VISIBLE

            if (TYPE_ADD == type) {
                // The server's added flag picks a green "added" label or a black "add" prompt.
                wordAdded = info.isWord_added
                binding.textSynonym.setTextColor(resources.getColor(if (wordAdded) R.color.color_green_nodark else R.color.color_black))
                binding.textSynonym.text =
                    getString(if (wordAdded) R.string.tv_word_added else R.string.tv_add_into_new_word_list)

                // 显示原型link
                if ("variant" == info.form && !TextUtils.isEmpty(info.origin)) {
                    // Only a "variant" form with a non-empty origin shows the line, e.g. origin
                    // "run" formatted into tv_check_word_origin; anything else hides it.
                    binding.textExampleTrans.visibility = View.VISIBLE
                    val origin = String.format(context.getString(R.string.tv_check_word_origin), info.origin)
                    binding.textExampleTrans.text = origin
                } else {
                    binding.textExampleTrans.visibility = View.GONE
                }
            }

            // The unlearned button and its divider exist only in review mode.
            binding.layoutExample.visibility = if ((TYPE_REVIEW == type)) View.VISIBLE else View.GONE
            binding.dividerBottom.visibility = if ((TYPE_REVIEW == type)) View.VISIBLE else View.GONE

            // Phonetic and pos, where textPhonetic opens the delete dialog, appear only for the
            // user's own word with a known newWordId, and only in review mode.
            if (mySelfWord && newWordId != -1L) {
                binding.textPhonetic.visibility = if ((TYPE_REVIEW == type)) View.VISIBLE else View.GONE
                binding.textPos.visibility = if ((TYPE_REVIEW == type)) View.VISIBLE else View.GONE
            } else {
                binding.textPhonetic.visibility = View.GONE
                binding.textPos.visibility = View.GONE
            }

            binding.textMemory.text = info.word
            binding.textRelated.text = info.word

            // wordSetId is overwritten only in add mode, so review mode keeps the set id from its
            // extra.
            currentWordId = info.word_id ?: -1
            if (TYPE_ADD == type) {
                wordSetId = info.word_set_id ?: -1
            }


            val prons = info.prons
            if (prons?.isNotEmpty() == true) {
                for (pron in prons) {
                    // Dialect matching ignores case; UK fills the phrase layout and US the
                    // collocation layout, while their replay layouts show only in review mode.
                    if ("UK".equals(pron.dialect, true)) {
                        binding.layoutPhrase.visibility = View.VISIBLE
                        binding.layoutDerivative.visibility = if ((TYPE_REVIEW == type)) View.VISIBLE else View.GONE
                        binding.textPhraseTrans.text = pron.sym
                        binding.textPhrase.text = pron.sym

                        ukAudioUrl = pron.sound
                    } else if ("US".equals(pron.dialect, true)) {
                        binding.layoutCollocation.visibility = View.VISIBLE
                        binding.layoutMemory.visibility = if ((TYPE_REVIEW == type)) View.VISIBLE else View.GONE
                        binding.textCollocation.text = pron.sym
                        binding.textCollocation.text = pron.sym

                        usAudioUrl = pron.sound
                    }
                }
            }

            // 是否自动播放音频
            val audioUrl: String? = if (!TextUtils.isEmpty(ukAudioUrl) && !TextUtils.isEmpty(usAudioUrl) &&
                    (apeInfo != null && !TextUtils.isEmpty(apeInfo!!.accentAudio))
            ) {
                // With both URLs present and accentAudio "us", the US URL is picked; any other
                // non-empty accent value gives null and no autoplay. When the accent is unset or
                // one URL is missing, UK wins over US.
                if ("UK".equals(apeInfo!!.accentAudio, true)) {
                    ukAudioUrl
                } else if ("US".equals(apeInfo!!.accentAudio, true)) {
                    usAudioUrl
                } else {
                    null
                }
            } else if (!TextUtils.isEmpty(ukAudioUrl)) {
                ukAudioUrl
            } else if (!TextUtils.isEmpty(usAudioUrl)) {
                usAudioUrl
            } else {
                null
            }

            // Playback failures are printed and swallowed so binding still reaches the meanings
            // and examples.
            if (!TextUtils.isEmpty(audioUrl)) {
                try {
                    playAudio(audioUrl)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }


            // Meanings are joined with newlines and the last one cut off, e.g. ["a", "b"] gives
            // "a\nb\n" then "a\nb"; a null or empty list shows tv_null.
            val means = info.means
            if (means?.isNotEmpty() == true) {
                var sb = ""
                for (m in means) {
                    sb += (m.m + "\n")
                }
                binding.textAntonym.text = sb.substring(0, sb.length - 1)
            } else {
                binding.textAntonym.text = getString(R.string.tv_null)
            }

            // Examples are joined the same way into textDefinition.
            val egs = info.egs
            if (egs?.isNotEmpty() == true) {
                var sb = ""
                for (e in egs) {
                    sb += (e.e + "\n")
                }
                binding.textDefinition.text = sb.substring(0, sb.length - 1)
            } else {
                binding.textDefinition.text = getString(R.string.tv_null)
            }
        } else {
            // Null info clears only the two text fields and leaves the other views as they were.
            binding.textAntonym.text = getString(R.string.tv_null)
            binding.textDefinition.text = getString(R.string.tv_null)
        }
    }

    // view
    fun initViews() {
        // Insets pad the title bar at the top and the scroll area and bottom bar at the bottom.
        applyTopInset(binding.titleBar.layoutLeft)
        applyBottomInset(binding.layoutDefinition)
        applyBottomInset(binding.scrollerContent)

        binding.titleBar.textLeft.text = getString(R.string.tv_anaylsis_of_word)

        // Night mode uses a plain black background instead of the cover image.
        binding.textWord.setBackgroundResource(if (isNightMode) R.color.color_black_000 else R.mipmap.bg_cover)

        bindClickListeners()
        // Runs after listeners are bound; it reads the type field set in onCreate.
        loadWordByType(type)
    }

    /**
     * The four pronunciation layouts all end in playAudio with the UK or US URL; layoutSynonym is
     * the add or learned button and layoutExample the unlearned button.
     */
    private fun bindClickListeners() {
        binding.titleBar.layoutTitle.setOnClickListener { closeActivity(it) }
        binding.layoutAntonym.setOnClickListener { hideTipView(it) }
        binding.layoutPhrase.setOnClickListener { playUkAudio(it) }
        binding.layoutDerivative.setOnClickListener { playUkAudioClick(it) }
        binding.layoutCollocation.setOnClickListener { playUsAudio(it) }
        binding.layoutMemory.setOnClickListener { playUsAudioClick(it) }
        binding.textPhonetic.setOnClickListener { showDeleteDialog(it) }
        binding.textPhonetic.setOnClickListener { showDeleteDialogAgain(it) }
        binding.layoutExample.setOnClickListener { markUnlearned(it) }
        binding.layoutSynonym.setOnClickListener { addOrMarkLearned(it) }
    }

    private fun closeActivity(view: View?) {
        appManager?.finishActivity(this)
    }

    private fun hideTipView(view: View?) {
        binding.layoutAntonym.visibility = View.GONE
    }

    /**
     * Plays only a non-empty URL; exceptions are printed so the click does nothing visible.
     */
    private fun playUkAudio(view: View?) {
        if (ukAudioUrl?.isNotEmpty() == true) {
            try {
                playAudio(ukAudioUrl)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun playUkAudioClick(view: View?) {
        if (ukAudioUrl?.isNotEmpty() == true) {
            try {
                playAudio(ukAudioUrl)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun playUsAudio(view: View?) {
        if (usAudioUrl?.isNotEmpty() == true) {
            try {
                playAudio(usAudioUrl)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun playUsAudioClick(view: View?) {
        if (usAudioUrl?.isNotEmpty() == true) {
            try {
                playAudio(usAudioUrl)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showDeleteDialog(view: View?) {
        showDeleteConfirm(null)
    }

    private fun showDeleteDialogAgain(view: View?) {
        showDeleteConfirm(null)
    }

    /**
     * The presenter's reply comes back through onWordReviewed with the action string.
     */
    private fun markUnlearned(view: View?) {
        // unlearned
        presenter?.reviewWord(wordId, "unlearned", wordSetId, mode)
    }

    /**
     * In add mode, an added word opens practice with its set id, "meaning" mode and MY_SELF_WORD
     * true; otherwise loadWordSetIds is requested and answered by onWordSetIdsLoaded. In review
     * mode it reports "learned".
     */
    private fun addOrMarkLearned(view: View?) {
        if (TYPE_ADD == type) {
            if (wordAdded) {
                savedBundle = Bundle()
                    .also {
                        it.putSerializable("WORD_SET_ID", wordSetId)
                        it.putSerializable("WORD_MODE_TYPE", "meaning")
                        it.putSerializable("MY_SELF_WORD", true)
                    }
                AppNavigator.openWordPractice(context, savedBundle)
            } else {
                presenter?.loadWordSetIds(currentWordId, topicType)
            }
        } else if (TYPE_REVIEW == type) {
            // learned
            presenter?.reviewWord(wordId, "learned", wordSetId, mode)
        }
    }

    private fun showDeleteConfirm(wordDetailInfo: String?) {
        // A new dialog is built on each call and stored so its own button listeners can dismiss
        // it.
        deleteDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(274)
            .setContainsTitle(275)
            .setTitle(getString(R.string.tv_alert))
            .setMessage(getString(R.string.tv_sure_delete))
            .setMainBtnText(context.getString(R.string.tv_delete))
            .setSecondaryBtnText(context.getString(R.string.tv_cancel))
            .setMainClickListener {
                // Dismiss only when showing, so a second tap cannot dismiss twice.
                deleteDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                // Deletes by newWordId, the id from onWordDetail, not wordId; success arrives in
                // onWordDeleted.
                presenter!!.deleteWord(newWordId)
            }
            .setSecondaryClickListener {
                deleteDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
            }
            .create()
            .also { deleteDialog = it }
        deleteDialog?.show()
    }

    // audio
    private fun playAudio(audio: String?) {
        // An empty URL only shows a retry toast and returns.
        if (TextUtils.isEmpty(audio)) {
            toastUtils.shortToast(getString(R.string.tv_load_failed_try_again))
            return
        }

        // Each new request gets its own five retries.
        playRetryCount = 0

        // Remembered before the build so the listener is added once; adding it on every call would
        // stack listeners, each calling play on ready.
        val newPlayer = player == null
        if (player == null) {
            player = com.google.android.exoplayer2.SimpleExoPlayer.Builder(context).build()
        } else {
            // Stops the current sound before the item is swapped.
            if (player!!.isPlaying) {
                player!!.stop()
            }
        }

        val item = MediaItem.fromUri(audio!!.replace("http:", "https:"))
        player!!.setMediaItem(item)
        // Prepare only loads; playback starts from the listener when the state reaches READY.
        player!!.prepare()

        if (newPlayer) player!!.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                if (playbackState == Player.STATE_READY && !paused) {
                    player?.play()
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                // retry preparing up to 5 times
                if (playRetryCount < 5) {
                    player?.prepare()
                    ++playRetryCount
                }
            }
        })
    }

    // call
    override fun onWordDetail(info: WordDetailInfo?) {
        // Review-mode callback; null info is ignored, so the screen keeps its current content.
        if (info != null) {
            wordId = info.word_id
            // Missing ids become -1, which hides phonetic and pos and marks the end of the review
            // sequence.
            newWordId = info.new_word_id?.toLong() ?: -1
            nextWordId = info.next_word_id?.toInt() ?: -1
            bindWordInfo(info)
        }
    }

    /**
     * Add-mode callback; binding alone sets currentWordId and wordSetId.
     */
    override fun onWordInfo(info: WordInfo?) {
        bindWordInfo(info)
    }

    override fun onWordAdded(newWordId: Long, wordSetId: Int) {

    }

    override fun onWordRemoved() {

    }

    override fun onWordAnswer(answer: WordAnswer?) {

    }

    override fun onWordScore(score: WordScore?) {

    }

    /**
     * Posts DELETE_WORD with wordId for RxBus subscribers, then closes the screen.
     */
    override fun onWordDeleted() {
        val wordRefresh = WordRefresh(wordId, "DELETE_WORD")
        RxBus.getDefault().post(wordRefresh)
        appManager?.finishActivity(this)
    }

    /**
     * Posts the reviewed id and action; when a next word exists, it is loaded with the same tag,
     * category, mode and set, otherwise the screen finishes.
     */
    override fun onWordReviewed(wordId: Int, action: String) {
        val wordRefresh = WordRefresh(wordId, action)
        RxBus.getDefault().post(wordRefresh)

        if (nextWordId != -1) {
            // Clears stale layout and audio URLs before the next word's data binds.
            resetViews()
            this.presenter!!.loadWordDetail(nextWordId, tag, category, mode, wordSetId)
        } else {
            appManager.finishActivity(this)
        }
    }

    override fun onWordSetIdsLoaded(newWordId: Long, wordSetId: Int) {
        // A positive or zero id means the word was already in the list, so the toast says so;
        // either way the word is marked added and its set stored, so the next tap opens practice.
        if (newWordId > -1) {
            toastUtils.shortToast(getString(R.string.tv_you_have_added_this_word))
        }
        wordAdded = true
        this.wordSetId = wordSetId
        binding.textSynonym.setTextColor(resources.getColor(R.color.color_green_nodark))
        binding.textSynonym.text = getString(R.string.tv_word_added)
    }

    /**
     * Restores review mode's pre-load state: the tip shown, buttons and pronunciation layouts
     * hidden until bindWordInfo shows them, both URLs cleared.
     */
    private fun resetViews() {
        binding.layoutAntonym.visibility = View.VISIBLE
        binding.layoutExample.visibility = View.GONE
        binding.layoutSynonym.visibility = View.GONE
        binding.layoutPhrase.visibility = View.GONE
        binding.layoutDerivative.visibility = View.GONE
        binding.layoutCollocation.visibility = View.GONE
        binding.layoutMemory.visibility = View.GONE
        binding.textPos.visibility = View.GONE
        binding.textPhonetic.visibility = View.GONE
        usAudioUrl = null
        ukAudioUrl = null
    }
}
