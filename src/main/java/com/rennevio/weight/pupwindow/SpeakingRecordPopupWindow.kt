/*
 * Runs a bottom popup for one spoken answer: it records audio against a one-second timer, then
 * plays the recording back and steps the answer through submit and score screens picked by integer
 * status codes 128 to 134. showViewByStatus is the single place that switches screens; the window
 * moves itself from 128 to 129 when recording ends, and the host drives the later codes. Recording
 * ticks run on a Timer thread and reach the views through MyHandler, while SeekBarThread polls the
 * player and pushes positions through ReadHandler into two mirrored seek bars and time labels.
 * Auto-play and auto-score choices are written back into the stored ApeuniInfo as JSON, and host
 * actions leave through RecordListener. dismiss is the only place that stops the timer, recorder,
 * player and polling loop.
 */
package com.rennevio.weight.pupwindow

import analytics.EventTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.SeekBar
import com.rennevio.R
import com.rennevio.databinding.SpeakRecordPopBinding
import com.rennevio.utils.language.AppLanguageUtils
import com.rennevio.utils.record.AudioUtils
import com.branelix.base.ApeuniInfo
import com.branelix.util.ToastUtils
import com.branelix.util.Utils
import com.branelix.util.date.DateUtils
import com.branelix.util.sp.SPUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import stats.StatsReporter
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.Random
import java.util.Timer
import java.util.TimerTask

/**
 * status picks the first screen: with the default 128, the constructor's initView call starts
 * recording at once, while a later status plus an audioPath opens straight onto playback.
 * maxTimeLong is in seconds and is compared against currentTime in milliseconds. isPause only
 * matters when playback becomes ready, where true suppresses auto play.
 */
class SpeakingRecordPopupWindow(
    val context: Context,
    var status: Int = 128,
    var audioPath: String? = null,
    val maxTimeLong: Int,
    val topicType: String,
    var isVip: Boolean,
    var isPause: Boolean,
    val listener: RecordListener){

    private var binding: SpeakRecordPopBinding? = null

    private val pupWindow: PopupWindow

    /**
     * Non-null only while recording; finishRecord treats it as the "still recording" flag, so
     * clearing it makes later calls return early.
     */
    private var timer: Timer? = null
    private var audioUtils: AudioUtils? = null

    /**
     * Elapsed recording time in milliseconds, advanced by 1000 on the handler's thread each time a
     * tick message is handled, not on the timer thread.
     */
    private var currentTime = 0
    /**
     * Both handlers are built as fields, so they bind to the Looper of whichever thread constructs
     * the window; MyHandler turns timer events into view updates and ReadHandler copies playback
     * positions into the seek bars.
     */
    private val handler = MyHandler(this)
    private val readHandler = ReadHandler(this)
    private var player: SimpleExoPlayer? = null
    /**
     * Set when playback reaches the end, so the next play tap rewinds to 0; cleared again on the
     * next ready state.
     */
    private var playFinish: Boolean = false
    /**
     * Set at the first ready state and never cleared in this class, so showViewByStatus stops
     * calling startSound once the audio has loaded; play taps before then only swap icons.
     */
    private var isPrepare: Boolean = false
    /**
     * Keeps the polling thread and the player listener to one each, even if startSound runs more
     * than once before the audio is ready.
     */
    private var isSoundStarted: Boolean = false
    /**
     * Counts re-prepares after player errors; never reset here, so at most three happen over the
     * window's life.
     */
    private var retry = 0
    /**
     * First holds the recorded length in ms from the tick count, then is replaced by the player's
     * duration in ms when the file becomes ready; this value is what subMitAnswer receives.
     */
    private var totalTime: Long = 0 //总时间长度

    /**
     * True after secondText is tapped; every non-recording screen then shows topLayout instead of
     * bottomLayout, and chargeKeyBoard leaves the layout alone.
     */
    private var isFold: Boolean = false
    private var apeuniInfo: ApeuniInfo? = null
    private var stopAutoPlay: Boolean = false
    private var autoScore: Boolean = false
    private var autoFinish: Boolean = false
    private var showNotice: Boolean = false
    /**
     * True for any locale other than "zh"; it hides the auto-score controls and picks which
     * analytics event id is sent.
     */
    private var isEnglish: Boolean = false
    /**
     * Chosen once and kept, so every later screen change shows the same tip.
     */
    private var noticeMsg: String? = null
    /**
     * Loop condition of SeekBarThread; dismiss clears it, which ends the polling thread.
     */
    private var isThisWindowAlive = true

    /**
     * Loaded on first use by a submitting or scoring screen; one instance drives both iconOne and
     * iconTwo.
     */
    private val animation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.loading_anim)
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = SpeakRecordPopBinding.inflate(inflater)
        pupWindow = PopupWindow(binding!!.root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        pupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        // initView runs before initDismiss and already applies status, so with 128 the recorder is
        // started inside the constructor.
        initView()
        initDismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        pupWindow.run {
            // Not focusable and not outside-touchable, so outside taps never close the popup; it
            // closes only through dismiss. The interceptor returns false, leaving every touch to
            // normal view handling.
            isFocusable = false
            setBackgroundDrawable(BitmapDrawable())
            isOutsideTouchable = false
            setTouchInterceptor { _, _-> false }
        }
    }

    private fun initView(){
        // One player per window, released only in dismiss; after that player is null and
        // startSound returns at its guard.
        player = SimpleExoPlayer.Builder(context).build() //初始化player
        // Tips are shown for every topic type except "answer_questions".
        showNotice = "answer_questions" != topicType
        //获取当前语言
        isEnglish = "zh" != AppLanguageUtils.getLocale(context)

        apeuniInfo = SPUtils.getApeInfo(context)
        // Missing stored info reads as auto play not stopped.
        stopAutoPlay = apeuniInfo?.isStopAutoPlay ?: false
        binding?.firstCheckBox?.isChecked = stopAutoPlay
        // Each toggle is persisted at once: the flag goes into apeuniInfo, which Gson serialises
        // and SPUtils saves under the "user_key" entry of the "app_info" preferences.
        binding?.firstCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            stopAutoPlay = isChecked
            if (isEnglish) {
                EventTracker.onEvent(context,"1002448",hashMapOf("question_type" to topicType, "button_type" to if (stopAutoPlay) "auto_play_audio" else "cancel_auto_play_audio"))
            } else {
                //log
                EventTracker.onEvent(context,"1002447",hashMapOf("question_type" to topicType, "button_type" to if (stopAutoPlay) "auto_play_audio" else "cancel_auto_play_audio"))
            }
            apeuniInfo?.isStopAutoPlay = stopAutoPlay
            val map = HashMap<String, String>()
            map["user_key"] = Gson().toJson(apeuniInfo)
            SPUtils.saveDatas(Utils.context, "app_info", Context.MODE_PRIVATE, map)
        }
        // In the non-"zh" locale the auto-score option is hidden and autoScore stays false.
        if (isEnglish) {
            binding?.secondCheckBox?.visibility = View.GONE
            binding?.firstText?.visibility = View.GONE
        } else {
            // Auto score counts as on for this topic when the stored list contains topicType; a
            // null list or missing info means off.
            autoScore = apeuniInfo?.autoScore?.contains(topicType) ?: false
            // Non-VIP users see the box unchecked and disabled, and it is then hidden in favour of
            // firstText, whose tap sends them to the upgrade flow.
            binding?.secondCheckBox?.isChecked = isVip && autoScore // vip 才能设置
            binding?.secondCheckBox?.isEnabled = isVip // vip 才能设置
            if (!isVip) { // 不是vip
                binding?.secondCheckBox?.visibility = View.INVISIBLE
                binding?.firstText?.visibility = View.VISIBLE
                binding?.firstText?.setOnClickListener {
                    //log
                    EventTracker.onEvent(context,"1002449",hashMapOf("question_type" to topicType, "button_type" to "auto_score", "vip_type" to "not_vip"))
                    listener.toVip()
                }
            } else { // 是vip
                binding?.secondCheckBox?.visibility = View.VISIBLE
                binding?.firstText?.visibility = View.GONE
            }

            // The stored list holds every topic type with auto score switched on; this listener
            // keeps it in step with the box.
            binding?.secondCheckBox?.setOnCheckedChangeListener { _, isChecked ->
                autoScore = isChecked
                //log
                EventTracker.onEvent(context,"1002449",hashMapOf("question_type" to topicType, "button_type" to if (autoScore) "auto_score" else "cancel_auto_score", "vip_type" to "vip"))
                // With no stored list a new one is made: checking gives a list holding only
                // topicType, unchecking gives an empty list. With an existing list the type is
                // added or removed in place.
                if (apeuniInfo?.autoScore == null){ // 都是空的
                    // 保存这种类型
                    val list = ArrayList<String>()
                    if (autoScore) { //是要自动评分，添加进去
                        list.add(topicType)
                    } else { // 不是自动评分，移除掉
                        list.remove(topicType)
                    }
                    apeuniInfo?.autoScore = list
                } else {
                    if (autoScore) { //是要自动评分，添加进去
                        apeuniInfo?.autoScore?.add(topicType)
                    } else { // 不是自动评分，移除掉
                        apeuniInfo?.autoScore?.remove(topicType)
                    }
                }
                // Saved the same way as the auto-play choice, so both flags land in the same JSON
                // entry.
                val map = HashMap<String, String>()
                map["user_key"] = Gson().toJson(apeuniInfo)
                SPUtils.saveDatas(Utils.context, "app_info", Context.MODE_PRIVATE, map)
            }
        }

        // Applies the constructor's status; for 128 this starts the recorder and timer.
        showViewByStatus(status)
        binding?.apply {
            // Folding re-applies the current status, except while recording, to swap bottomLayout
            // for topLayout.
            secondText.setOnClickListener {
                isFold = true
                if (status != 128) showViewByStatus(status)
            }
            fifthText.setOnClickListener {
                isFold = false
                if (status != 128) showViewByStatus(status)
            }
            // While submitting (130) the host is told to cancel but the window stays open for the
            // host to move it on; scoring (133) and every other status notify and then close.
            leftButton.setOnClickListener {
                when (status){
                    130 -> { // 提交中
                        listener.cancelSubmit()
                    }
                    133 -> { // 评分中
                        listener.cancelScore()
                        dismiss()
                    }
                    else -> {
                        listener.cancel()
                        dismiss()
                    }
                }
            }
            // Submitting (130) and scoring (133) have no branch here; the button is disabled on
            // those screens anyway.
            rightButton.setOnClickListener {
                when (status) {
                    128 -> { // 录音中
                        // A manual stop clears autoFinish, so the listener learns the user ended
                        // the recording rather than the time limit.
                        autoFinish = false
                        finishRecord()
                    }
                    129 -> { // 未提交
                        // Submission is skipped silently when no audio path was recorded or
                        // supplied.
                        if (null!=audioPath) {
                            listener.subMitAnswer(audioPath!!, totalTime)
                        }
                    }
                    131 -> { // 提交失败
                        if (null!=audioPath) {
                            listener.subMitAnswer(audioPath!!, totalTime)
                        }
                    }
                    132 -> { // 提交成功
                        listener.scoreAnswer()
                    }
                    134 -> { // 评分失败
                        listener.scoreAnswer()
                    }
                }
            }
        }
    }

    private fun record(){
        // A new recorder is made on every entry to status 128, named from topicType.
        audioUtils = AudioUtils(context, "audio_$topicType")
        audioUtils?.startRecord()
        timer = Timer()
        // Ticks every 1000 ms starting now, on the Timer's own thread. Within the limit each tick
        // posts message 16, and MyHandler advances currentTime; once currentTime passes
        // maxTimeLong*1000 the tick ends the recording itself. With maxTimeLong 40, ticks at 0 to
        // 40 s post 16 and bring currentTime to 41000; the tick at 41 s sees 41000 > 40000 and
        // calls finishRecord, giving totalTime 41000, provided each message was handled before the
        // next tick.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                if (currentTime > maxTimeLong * 1000) {
                    autoFinish = true
                    finishRecord()
                } else {
                    handler.sendEmptyMessage(16)
                }
            }
        }, 0, 1000)
    }

    /**
     * Reached from the timer thread on time-out and from the right button on the main thread; the
     * lock plus the timer guard make sure only the first caller stops the recorder and posts the
     * finish message.
     */
    @Synchronized
    private fun finishRecord(){
        val currentTimer = timer ?: return
        currentTimer.cancel()
        timer = null
        audioUtils?.apply {
            try {
                // If stopping or reading the path throws, message 17 is never sent, so the
                // recording screen stays up with the timer already cancelled.
                stopRecord()
                this@SpeakingRecordPopupWindow.audioPath = getAudioPath()
                // Taken from the tick count, so it is always a multiple of 1000 ms.
                totalTime = currentTime.toLong()
                // View work goes through MyHandler because this may be running on the timer
                // thread.
                handler.sendEmptyMessage(17)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 随机显示tips里面的1条提示，一直不变
    private fun showNotice(){
        // Reloads the stored info on every call, replacing the instance that the checkbox
        // listeners write back.
        apeuniInfo = SPUtils.getApeInfo(context)
        // Only a non-empty tip list shows the notice; otherwise firstRelative's visibility is left
        // as it was.
        if (apeuniInfo != null && apeuniInfo?.questionTip != null && apeuniInfo?.questionTip?.tips != null && apeuniInfo?.questionTip?.tips!!.size > 0) {
            if (noticeMsg == null) {
                // Index is drawn from 0 up to size minus one, so any stored tip can be picked.
                val noticeRandom = Random().nextInt(apeuniInfo?.questionTip?.tips!!.size)
                noticeMsg = apeuniInfo?.questionTip?.tips!![noticeRandom]
            }
            binding?.firstRelative?.visibility = View.VISIBLE
            binding?.fourthText?.text = noticeMsg
        }
    }

    private fun startSound(url: String?) {
        // Needs a live player and a non-empty path; with a null path playback never starts and the
        // play icons do nothing.
        if (player == null || url == null || TextUtils.isEmpty(url)) return

        var seekThread = SeekBarThread()
        // The polling thread starts only on the first call; isSoundStarted is set further down.
        if (!isSoundStarted) Thread(seekThread).start()

        // Any "http:" in the path becomes "https:", so remote sources are fetched over TLS while
        // plain file paths pass through unchanged.
        val seekUrl = MediaItem.fromUri(url.replace("http:", "https:"))
        binding?.iconThree?.setImageResource(R.drawable.ic_redio_start)
        binding?.iconFour?.setImageResource(R.drawable.ic_redio_start)
        // The media item is set and prepared on every call, even though the listener is attached
        // only once.
        player?.setMediaItem(seekUrl)
        player?.prepare()

        // iconThree and iconFour run the same toggle and keep both icons in step. Playing pauses;
        // otherwise a finished track rewinds and plays, but before the first ready state only the
        // icon changes and no sound starts.
        binding?.iconThree?.setOnClickListener {
            if (player!!.isPlaying) {
                player?.pause()
                binding?.iconThree?.setImageResource(R.drawable.ic_redio_start)
                binding?.iconFour?.setImageResource(R.drawable.ic_redio_start)
            } else {
                if (playFinish) {
                    player?.seekTo(0)
                }
                if (isPrepare) {
                    player?.play()
                }
                binding?.iconThree?.setImageResource(R.drawable.ic_redio_stop)
                binding?.iconFour?.setImageResource(R.drawable.ic_redio_stop)
            }
        }
        binding?.iconFour?.setOnClickListener {
            if (player!!.isPlaying) {
                player?.pause()
                binding?.iconThree?.setImageResource(R.drawable.ic_redio_start)
                binding?.iconFour?.setImageResource(R.drawable.ic_redio_start)
            } else {
                if (playFinish) {
                    player?.seekTo(0)
                }
                if (isPrepare) {
                    player?.play()
                }
                binding?.iconThree?.setImageResource(R.drawable.ic_redio_stop)
                binding?.iconFour?.setImageResource(R.drawable.ic_redio_stop)
            }
        }
        // Attached once, so repeated startSound calls never stack listeners.
        if (!isSoundStarted) player?.addListener(object : Player.EventListener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // 是否正在播放的状态改变回调
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Ready also arrives again after seeks and re-prepares, so this block reruns: it
                // clears playFinish, resets the seek bar ranges and may start auto play again.
                if (playbackState == Player.STATE_READY) {
                    //文件准备就绪
                    isPrepare = true
                    playFinish = false
                    // A duration below 1 ms, which includes ExoPlayer's negative unknown value,
                    // shows a toast and stops here, with isPrepare already set.
                    if (player!!.duration < 1) {
                        ToastUtils.getInstance(context).shortToast("音频文件有误，请换一个试试")
                        return
                    }
                    // Seek bars run in milliseconds: a 65000 ms file gives both bars a max of
                    // 65000.
                    binding?.firstSeekBar?.max = player?.duration!!.toInt()
                    binding?.secondSeekBar?.max = player?.duration!!.toInt()
                    totalTime = player?.duration ?: 0
                    // Auto play needs both the host not paused and the user not having stopped
                    // auto play.
                    if (!isPause && !stopAutoPlay) {
                        player?.play()

                        binding?.iconThree?.setImageResource(R.drawable.ic_redio_stop)
                        binding?.iconFour?.setImageResource(R.drawable.ic_redio_stop)
                    }
                    // Both labels show the total length until the polling thread starts writing
                    // positions into them.
                    binding?.eighthText?.text =
                        DateUtils.timeStampToDateStr(player!!.duration, DateUtils.FORMAT_MM_SS, true)
                    binding?.ninthText?.text =
                        DateUtils.timeStampToDateStr(player!!.duration, DateUtils.FORMAT_MM_SS, true)
                } else if (playbackState == Player.STATE_ENDED) {
                    // Marking the end lets the next play tap rewind to 0 first.
                    playFinish = true
                    //音乐已经播放结束
                    binding?.iconThree?.setImageResource(R.drawable.ic_redio_start)
                    binding?.iconFour?.setImageResource(R.drawable.ic_redio_start)
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                // 播放出错了
                if (retry < 3) {
                    player?.prepare()
                    retry++
                }
            }

            override fun onPositionDiscontinuity(reason: Int) {
                super.onPositionDiscontinuity(reason)
                // The seek bars pause on touch and seek on release, so this resumes playback after
                // a drag whether or not it was playing before.
                if (1 == reason) {
                    // 跳转进度后继续播放
                    player?.play()
                    binding?.iconThree?.setImageResource(R.drawable.ic_redio_stop)
                    binding?.iconFour?.setImageResource(R.drawable.ic_redio_stop)
                }
            }
        })
        isSoundStarted = true
        // 设置拖动监听事件
        binding?.firstSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                binding?.eighthText?.text =  DateUtils.timeStampToDateStr(progress.toLong(), DateUtils.FORMAT_MM_SS, true)
                binding?.ninthText?.text = DateUtils.timeStampToDateStr(progress.toLong(), DateUtils.FORMAT_MM_SS, true)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

                if (player!=null){
                    if (player!!.isPlaying){
                        player?.pause()

                    }
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player?.seekTo(seekBar.progress.toLong())
            }

        })
        // Mirrors the first bar's listener, so either bar can be dragged and both labels follow.
        binding?.secondSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                binding?.eighthText?.text =  DateUtils.timeStampToDateStr(progress.toLong(), DateUtils.FORMAT_MM_SS, true)
                binding?.ninthText?.text = DateUtils.timeStampToDateStr(progress.toLong(), DateUtils.FORMAT_MM_SS, true)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

                if (player!=null){
                    if (player!!.isPlaying){
                        player?.pause()

                    }
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player?.seekTo(seekBar.progress.toLong())
            }

        })
    }

    /**
     * Called by the host after a VIP change; it re-attaches the upgrade click but, unlike
     * initView, sends no analytics event with it.
     */
    fun upDateVip(isVip: Boolean) {
        this.isVip = isVip
        if (!isVip) { // 不是vip
            binding?.secondCheckBox?.visibility = View.INVISIBLE
            binding?.firstText?.visibility = View.VISIBLE
            binding?.firstText?.setOnClickListener { listener.toVip() }
        } else { // 是vip
            binding?.secondCheckBox?.visibility = View.VISIBLE
            binding?.firstText?.visibility = View.GONE
        }
    }

    /**
     * Takes effect only at the next ready state, where it decides whether auto play runs.
     */
    fun setIsPause(isPause: Boolean) {
        this.isPause = isPause
    }

    @SuppressLint("SetTextI18n")
    fun showViewByStatus(status: Int, progress: String? = null) {
        this.status = status
        binding?.apply {
            when (status) {
                // Entering 128 starts a new recorder and timer every time. Any path that
                // re-applies status 128 starts recording again; the fold texts skip it while recording.
                128 -> { // 录音中
                    topLayout.visibility = View.GONE
                    middleLayout.visibility = View.GONE
                    bottomLayoutExtra.visibility = View.GONE
                    bottomLayout.visibility = View.VISIBLE
                    iconFive.visibility = View.VISIBLE
                    rightButton.text = context.getString(R.string.tv_finish)
                    rightButton.setTextColor(context.getColor(R.color.color_green_nodark))
                    rightButton.isEnabled = true
                    record()
                }
                // Shown once recording finishes; it loads the recording for playback unless it is
                // already loaded.
                129 -> { // 未提交
                    iconFive.visibility = View.GONE
                    middleLayout.visibility = View.VISIBLE
                    bottomLayoutExtra.visibility = View.VISIBLE
                    thirdText.visibility = View.GONE

                    iconSeven.setImageResource(R.drawable.ic_speak_waiting)
                    iconEight.setImageResource(R.drawable.ic_speak_waiting_s)
                    tenthText.text = context.getString(R.string.tv_record_voice)
                    bottomLayoutExtra.setBackgroundResource(R.drawable.bg_e9faeb_top_circle_16)
                    rightButton.setTextColor(context.getColor(R.color.color_green_nodark))
                    rightButton.text = context.getString(R.string.tv_commit)
                    rightButton.isEnabled = true
                    eleventhText.text = context.getString(R.string.tv_score_waiting_submit)
                    seventhText.text = context.getString(R.string.tv_score_waiting_submit_short)
                    iconOne.visibility = View.GONE
                    iconTwo.visibility = View.GONE
                    iconSeven.visibility = View.VISIBLE
                    iconEight.visibility = View.VISIBLE
                    sixthText.visibility = View.GONE
                    iconOne.clearAnimation()
                    iconTwo.clearAnimation()
                    leftButton.text = context.getString(R.string.tv_cancel_null)
                    if (showNotice) showNotice()
                    // 折叠
                    if (isFold) {
                        bottomLayout.visibility = View.GONE
                        topLayout.visibility = View.VISIBLE
                    } else {
                        bottomLayout.visibility = View.VISIBLE
                        topLayout.visibility = View.GONE
                    }

                    if (!isPrepare) startSound(audioPath)
                }
                // Disables the right button and spins both loading icons, then waits for the host
                // to move to another status.
                130 -> { // 提交中
                    iconFive.visibility = View.GONE
                    bottomLayoutExtra.visibility = View.VISIBLE
                    middleLayout.visibility = View.VISIBLE
                    thirdText.visibility = View.GONE
                    tenthText.text = context.getString(R.string.tv_record_voice)
                    iconOne.visibility = View.VISIBLE
                    iconTwo.visibility = View.VISIBLE
                    iconSeven.visibility = View.GONE
                    iconEight.visibility = View.GONE
                    bottomLayoutExtra.setBackgroundResource(R.drawable.bg_e9faeb_top_circle_16)
                    rightButton.setTextColor(context.getColor(R.color.color_gray_11_nodark))
                    rightButton.text = context.getString(R.string.tv_score_submitting)
                    rightButton.isEnabled = false
                    eleventhText.text = context.getString(R.string.tv_score_submitting)
                    seventhText.text = context.getString(R.string.tv_score_submitting)
                    iconOne.startAnimation(animation)
                    iconTwo.startAnimation(animation)
                    sixthText.visibility = View.VISIBLE
                    // Any "%" in progress is stripped and exactly one appended: "45%" and "45"
                    // both show "45%". A null progress, as folding re-applies the status, keeps
                    // the progress shown.
                    progress?.let { sixthText.text = it.replace("%", "").plus("%") }
                    leftButton.text = context.getString(R.string.tv_cancel_null)
                    if (showNotice) showNotice()
                    // 折叠
                    if (isFold) {
                        bottomLayout.visibility = View.GONE
                        topLayout.visibility = View.VISIBLE
                    } else {
                        bottomLayout.visibility = View.VISIBLE
                        topLayout.visibility = View.GONE
                    }
                }
                // Submit failure re-enables submission through the right button; unlike 129, 132,
                // 133 and 134 it does not call startSound.
                131 -> { // 提交失败
                    iconFive.visibility = View.GONE
                    middleLayout.visibility = View.VISIBLE
                    bottomLayoutExtra.visibility = View.VISIBLE
                    thirdText.visibility = View.GONE
                    iconSeven.setImageResource(R.drawable.ic_speak_failed)
                    iconEight.setImageResource(R.drawable.ic_speak_failed_s)
                    tenthText.text = context.getString(R.string.tv_record_voice)
                    eleventhText.text = context.getString(R.string.tv_submit_fail)
                    seventhText.text = context.getString(R.string.tv_submit_fail)
                    bottomLayoutExtra.setBackgroundResource(R.drawable.bg_fff8ec_top_circle_16)
                    rightButton.setTextColor(context.getColor(R.color.color_green_nodark))
                    rightButton.text = context.getString(R.string.tv_submit_contuine)
                    iconOne.visibility = View.GONE
                    iconTwo.visibility = View.GONE
                    iconSeven.visibility = View.VISIBLE
                    iconEight.visibility = View.VISIBLE
                    sixthText.visibility = View.GONE
                    rightButton.isEnabled = true
                    iconOne.clearAnimation()
                    iconTwo.clearAnimation()
                    leftButton.text = context.getString(R.string.tv_cancel_null)
                    if (showNotice) showNotice()
                    // 折叠
                    if (isFold) {
                        bottomLayout.visibility = View.GONE
                        topLayout.visibility = View.VISIBLE
                    } else {
                        bottomLayout.visibility = View.VISIBLE
                        topLayout.visibility = View.GONE
                    }
                }
                // Submit success relabels the left button as close and the right button as
                // starting the score.
                132 -> { // 提交成功
                    iconFive.visibility = View.GONE
                    middleLayout.visibility = View.VISIBLE
                    bottomLayoutExtra.visibility = View.VISIBLE
                    thirdText.visibility = View.GONE
                    iconSeven.setImageResource(R.drawable.ic_speak_success)
                    iconEight.setImageResource(R.drawable.ic_speak_success_s)
                    tenthText.text = context.getString(R.string.tv_record_voice)
                    eleventhText.text = context.getString(R.string.tv_score_submit_success)
                    seventhText.text = context.getString(R.string.tv_submit_successed)
                    bottomLayoutExtra.setBackgroundResource(R.drawable.bg_e9faeb_top_circle_16)
                    rightButton.setTextColor(context.getColor(R.color.color_green_nodark))
                    rightButton.text = context.getString(R.string.tv_ai_score_todo)
                    iconOne.visibility = View.GONE
                    iconTwo.visibility = View.GONE
                    iconSeven.visibility = View.VISIBLE
                    iconEight.visibility = View.VISIBLE
                    sixthText.visibility = View.GONE
                    rightButton.isEnabled = true
                    iconOne.clearAnimation()
                    iconTwo.clearAnimation()
                    leftButton.text = context.getString(R.string.tv_close_null)
                    if (showNotice) showNotice()
                    // 折叠
                    if (isFold) {
                        bottomLayout.visibility = View.GONE
                        topLayout.visibility = View.VISIBLE
                    } else {
                        bottomLayout.visibility = View.VISIBLE
                        topLayout.visibility = View.GONE
                    }
                    if (!isPrepare) startSound(audioPath)
                }
                // Score failure lets the right button request scoring again.
                134 -> { // 评分失败
                    iconFive.visibility = View.GONE
                    middleLayout.visibility = View.VISIBLE
                    bottomLayoutExtra.visibility = View.VISIBLE
                    thirdText.visibility = View.GONE
                    iconSeven.setImageResource(R.drawable.ic_speak_failed)
                    iconEight.setImageResource(R.drawable.ic_speak_failed_s)
                    tenthText.text = context.getString(R.string.tv_record_voice)
                    eleventhText.text = context.getString(R.string.tv_speak_score_failed)
                    seventhText.text = context.getString(R.string.tv_speak_score_failed_short)
                    bottomLayoutExtra.setBackgroundResource(R.drawable.bg_fff8ec_top_circle_16)
                    rightButton.setTextColor(context.getColor(R.color.color_green_nodark))
                    rightButton.text = context.getString(R.string.tv_speak_score_continue)
                    iconOne.visibility = View.GONE
                    iconTwo.visibility = View.GONE
                    iconSeven.visibility = View.VISIBLE
                    iconEight.visibility = View.VISIBLE
                    sixthText.visibility = View.GONE
                    rightButton.isEnabled = true
                    iconOne.clearAnimation()
                    iconTwo.clearAnimation()
                    leftButton.text = context.getString(R.string.tv_cancel_null)
                    if (showNotice) showNotice()
                    // 折叠
                    if (isFold) {
                        bottomLayout.visibility = View.GONE
                        topLayout.visibility = View.VISIBLE
                    } else {
                        bottomLayout.visibility = View.VISIBLE
                        topLayout.visibility = View.GONE
                    }
                    if (!isPrepare) startSound(audioPath)
                }
                // Scoring is the only screen that shows thirdText; the right button is disabled
                // until the host moves on.
                133 -> { // 评分中
                    iconFive.visibility = View.GONE
                    middleLayout.visibility = View.VISIBLE
                    bottomLayoutExtra.visibility = View.VISIBLE
                    thirdText.visibility = View.VISIBLE
                    tenthText.text = context.getString(R.string.tv_record_voice)
                    bottomLayoutExtra.setBackgroundResource(R.drawable.bg_e9faeb_top_circle_16)
                    iconOne.visibility = View.VISIBLE
                    iconTwo.visibility = View.VISIBLE
                    iconSeven.visibility = View.GONE
                    iconEight.visibility = View.GONE
                    eleventhText.text = context.getString(R.string.tv_answer_is_scoring)
                    seventhText.text = context.getString(R.string.tv_answer_is_scoring_short)
                    iconOne.startAnimation(animation)
                    iconTwo.startAnimation(animation)
                    sixthText.visibility = View.GONE
                    rightButton.setTextColor(context.getColor(R.color.color_gray_11_nodark))
                    rightButton.text = context.getString(R.string.tv_answer_is_scoring_short)
                    rightButton.isEnabled = false
                    leftButton.text = context.getString(R.string.tv_cancel_null)
                    if (showNotice) showNotice()
                    // 折叠
                    if (isFold) {
                        bottomLayout.visibility = View.GONE
                        topLayout.visibility = View.VISIBLE
                    } else {
                        bottomLayout.visibility = View.VISIBLE
                        topLayout.visibility = View.GONE
                    }
                    if (!isPrepare) startSound(audioPath)
                }
            }
        }
    }

    /**
     * Order matters: cancelling the timer stops new ticks, the recorder is cancelled and the
     * player released, and clearing both handlers drops pending tick, finish and position messages
     * before the popup closes. A second call finds null fields and repeats only the handler clears
     * and popup dismiss.
     */
    fun dismiss(){
        isThisWindowAlive = false
        timer?.cancel()
        timer = null
        audioUtils?.cancel()
        audioUtils = null
        player?.stop()
        player?.release()
        player = null
        handler.removeCallbacksAndMessages(null)
        readHandler.removeCallbacksAndMessages(null)
        pupWindow.dismiss()
    }

    fun isShowing():Boolean{
        return pupWindow.isShowing
    }

    /**
     * The context must be an Activity, or the cast throws; nothing is shown while the Activity is
     * finishing.
     */
    fun show(showView: View) {
        if (!(context as Activity).isFinishing) {
            pupWindow.showAtLocation(showView, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * Acts only off the recording screen and when not folded: with the keyboard hidden topLayout
     * is shown, with it shown bottomLayout is.
     */
    fun chargeKeyBoard(keyboardShown: Boolean){
        if (status != 128 && !isFold) { // 没在录音，没折叠
            binding?.apply {
                if (!keyboardShown) {
                    bottomLayout.visibility = View.GONE
                    topLayout.visibility = View.VISIBLE
                } else {
                    bottomLayout.visibility = View.VISIBLE
                    topLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Setting isPause keeps a later ready state from auto playing until the host calls
     * setIsPause(false).
     */
    fun onPause() {
        try {
            isPause = true
            player?.pause()
            binding?.iconThree?.setImageResource(R.drawable.ic_redio_start)
            binding?.iconFour?.setImageResource(R.drawable.ic_redio_start)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    interface RecordListener{
        fun cancel()
        fun toVip()
        // 录音完成
        fun finishRecord(isAutoPlay: Boolean, isAutoFinish: Boolean)
        // 提交录音
        fun subMitAnswer(path: String, time: Long)
        fun continueSubmit()
        fun cancelSubmit()
        // 点击评分
        fun scoreAnswer()
        // 评分中，点击了取消
        fun cancelScore()
    }

    /**
     * Holds the window weakly, so queued messages do not keep a dismissed window alive.
     */
    class MyHandler(windowReference: SpeakingRecordPopupWindow) : Handler() {
        private val reference: WeakReference<SpeakingRecordPopupWindow> = WeakReference(windowReference)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val window = reference.get()!!
            when (msg.what) {
                // The label shows the time before the increment, so the first tick shows zero
                // elapsed and currentTime becomes 1000.
                16 -> {
                    window.binding?.tenthText?.text = String.format(
                        window.context.getString(R.string.tv_time_passed_),
                        DateUtils.timeStampToDateStr(window.currentTime.toLong(), DateUtils.FORMAT_MM_SS, true)
                    )
                    window.currentTime = window.currentTime + 1000
                }
                // Sends a stats event only for "read_alouds" topics, then passes isAutoPlay as the
                // opposite of stopAutoPlay together with autoFinish, and switches to 129, which
                // begins loading playback.
                17 -> {
                    try {
                        if ("read_alouds" == window.topicType) {
                            if (window.isEnglish) {
                                StatsReporter.report(window.context, "1002020")
                            } else {
                                StatsReporter.report(window.context, "1002019")
                            }
                        }
                        window.listener.finishRecord(!window.stopAutoPlay, window.autoFinish)
                        window.showViewByStatus(129)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The message's what field carries the playback position in milliseconds, with no payload.
     */
    class ReadHandler(windowReference: SpeakingRecordPopupWindow) : Handler() {
        private val reference: WeakReference<SpeakingRecordPopupWindow> = WeakReference(windowReference)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val window = reference.get()!!
            // Both bars and both labels get the same position, so the two layouts stay in step.
            window.binding?.firstSeekBar?.progress = msg.what
            window.binding?.secondSeekBar?.progress = msg.what
            window.binding?.eighthText?.text =  DateUtils.timeStampToDateStr(msg.what.toLong(), DateUtils.FORMAT_MM_SS, true)
            window.binding?.ninthText?.text =  DateUtils.timeStampToDateStr(msg.what.toLong(), DateUtils.FORMAT_MM_SS, true)
        }
    }

    /**
     * 定义线程实时更新seekbar
     */
    inner class SeekBarThread : Runnable {
        /**
         * Polls every 20 ms until dismiss clears isThisWindowAlive, and only with an Activity
         * context; the player check runs on the UI thread, and a position is sent only while
         * playing.
         */
        override fun run() {
            while (isThisWindowAlive) {
                try {
                    if (context is Activity) {
                        //将SeekBar位置设置到当前播放位置
                        (context as Activity).runOnUiThread {
                            if (player !=null){
                                if (player!!.isPlaying){
                                    // The position in milliseconds is truncated to Int and sent as
                                    // the message's what field.
                                    readHandler.sendEmptyMessage(player!!.currentPosition.toInt())
                                }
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

}
