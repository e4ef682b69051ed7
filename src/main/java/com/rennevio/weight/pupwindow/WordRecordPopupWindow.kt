/*
 * Records a voice clip in a full-screen popup, shows the elapsed time while recording, and then
 * shows upload progress or failure. Construction inflates the layout, sets up dismissal and starts
 * recording at once. A Timer posts a message every second to MyHandler on the constructing thread.
 * The tick message updates the time label, and the stop message ends recording and passes the file
 * to RecordListener.finishRecord. After that, the caller reports upload progress through
 * upDateContent, and status decides what a tap on contentText does and whether dismissal discards
 * the recording.
 */
package com.rennevio.weight.pupwindow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.rennevio.R
import com.rennevio.databinding.WordRecordPupBinding
import com.rennevio.utils.record.AudioUtils
import com.branelix.util.date.DateUtils
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class WordRecordPopupWindow(
    private val context: Context,
    private val listener: RecordListener,
    private val maxTime: Int = 10,
    private val homeWork: Boolean = false,
) {

    private var binding: WordRecordPupBinding? = null
    private var popupWindow: PopupWindow? = null
    private var audioUtils: AudioUtils? = null
    private var timer: Timer? = null
    /**
     * Milliseconds of recording, counted only by tick messages MyHandler has handled, so time
     * spent paused is not included; this value is passed to finishRecord.
     */
    private var currentTime: Long = 0
    private var audioUrl: String? = null
    /**
     * Handler() binds to the Looper of the thread that builds the popup, so every timer message
     * runs there instead of on the Timer's own thread.
     */
    private var handler: MyHandler = MyHandler(this)
    /**
     * Only startRecord and upDateContent write this; the contentText tap and the dismiss listener
     * both branch on it.
     */
    private var status: Int = 17//17录制中 18 上传中 19 上传失败
    /**
     * Time of the last accepted contentText tap, used to drop repeat taps.
     */
    private var clickTime: Long = 0

    init {
        binding = WordRecordPupBinding.inflate(LayoutInflater.from(context))
        // MATCH_PARENT in both directions makes the popup cover the whole window it is shown over.
        popupWindow = PopupWindow(binding!!.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        initDismiss()
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        // In homework mode the popup takes no focus and ignores outside taps, so back and outside
        // taps cannot close it; only the title tap or disMiss can.
        popupWindow?.isFocusable = !homeWork
        // Setting a background drawable lets the back key and outside taps reach the popup's
        // dismissal handling.
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isOutsideTouchable = !homeWork
        // Closed by back or an outside tap while recording: the ticks and the recording stop as in
        // disMiss. Once recording has finished, its file is being uploaded and is kept.
        popupWindow?.setOnDismissListener {
            if (status == 17) {
                timer?.cancel()
                audioUtils?.cancel()
                handler.removeCallbacksAndMessages(null)
            }
        }
        popupWindow?.setTouchInterceptor { _, event ->
            if (event != null) {
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    //不可获取焦点时拦截外部点击
                    if (!popupWindow?.isFocusable!!) {
                        return@setTouchInterceptor true
                    }
                }
            }
            return@setTouchInterceptor false
        }
    }

    private fun initView() {
        timer = Timer()
        audioUtils = AudioUtils(context)
        // The label reads 00:00 until the first tick arrives one second later.
        binding?.confirmText?.text = String.format(context.getString(if (homeWork)R.string.tv_time_passed_home_work else R.string.tv_time_passed_), "00:00")
        // Tapping the title throws the recording away: the listener is told first, then disMiss
        // stops everything.
        binding?.titleText?.setOnClickListener {
            listener.cancel()
            disMiss()
        }
        if (homeWork) {
            binding?.rootLayout?.setBackgroundResource(0)
            binding?.contentText?.text = context.getString(R.string.tv_commit);
        }
        binding?.contentText?.setOnClickListener {
            // Taps that come less than 1000 ms after the last accepted tap are ignored. While
            // status is 18 (uploading), taps do nothing at all.
            if (System.currentTimeMillis() - clickTime < 1000) {
                return@setOnClickListener
            }
            clickTime = System.currentTimeMillis()
            when (status) {
                17 -> {//录制中结束操作
                    // Uses the same stop message as the time limit, so a manual stop and a timeout
                    // follow one path.
                    handler.sendEmptyMessage(16)//录制结束
                }

                19 -> {//失败 重新上传

                    listener.reUpLoad()
                }
            }
        }
        // Recording starts inside the constructor, before showPopup is called.
        startRecord()
    }

    /**
     * 开始录音
     */
    private fun startRecord() {
        status = 17//录制
        currentTime = 0
        audioUtils?.startRecord()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // With maxTime 10, ticks 1 to 10 send message 9 and raise currentTime to 10000.
                // Tick 11, at about 11 s, sees 10000 >= 10000 and sends 16.
                if (currentTime >= maxTime * 1000) {
                    handler.sendEmptyMessage(16)//录制结束
                } else {
                    handler.sendEmptyMessage(9)
                }

            }
        }, 1000, 1000)//间隔为1000毫秒
    }

    /**
     * A nested class that holds the popup only weakly, so messages still in the queue do not keep
     * the popup alive.
     */
    class MyHandler(popupwindow: WordRecordPopupWindow) : Handler() {
        private val reference: WeakReference<WordRecordPopupWindow> = WeakReference(popupwindow)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val popupwindow = reference.get()!!
            when (msg.what) {
                // Stops the ticks and the recorder, then reads the file path from AudioUtils.
                16 -> {
                    popupwindow.timer?.cancel()
                    popupwindow.audioUtils?.stopRecord()
                    popupwindow.audioUrl = popupwindow.audioUtils?.getAudioPath()

                    // Status moves to 18 before finishRecord runs, so a dismissal from now on
                    // keeps the file and taps are ignored during upload.
                    popupwindow.upDateContent(18, "0%")
                    popupwindow.listener.finishRecord(popupwindow.audioUrl, (popupwindow.currentTime))
                }

                9 -> {        //显示已录制时长
                    popupwindow.currentTime += 1000
                    popupwindow.binding?.confirmText?.text = String.format(
                        popupwindow.getContext().getString(if (popupwindow.getHomeWork())R.string.tv_time_passed_home_work else R.string.tv_time_passed_),
                        DateUtils.timeStampToDateStr(popupwindow.currentTime, DateUtils.FORMAT_MM_SS, true)
                    )
                }
            }
        }
    }

    /**
     * Pauses the recording and its elapsed-time ticks; onreplay goes on from the same time.
     */
    fun onpause() {
        // A cancelled java.util.Timer cannot be scheduled again, so the field is cleared and
        // onreplay builds a new one.
        timer?.cancel()
        timer = null
        audioUtils?.pauseRecord()
    }

    fun onreplay() {
        // Resumes only while recording and only after onpause cleared the timer; otherwise the
        // first Timer is still running or recording has ended.
        if (status != 17 || timer != null) return
        audioUtils?.resumeRecord()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                handler.sendEmptyMessage(if (currentTime >= maxTime * 1000) 16 else 9)
            }
        }, 1000, 1000)
    }

    /**
     * These accessors give MyHandler the constructor values it reads.
     */
    fun getListener(): RecordListener {
        return listener
    }
    fun getContext(): Context {
        return context
    }
    fun getHomeWork(): Boolean {
        return homeWork
    }

    fun getMaxTime(): Int {
        return maxTime
    }

    /**
     * Discards the recording and any queued tick or stop messages before closing the window.
     */
    fun disMiss() {
        timer?.cancel()
        audioUtils?.cancel()
        handler.removeCallbacksAndMessages(null)
        popupWindow?.dismiss()
    }

    fun isShowing(): Boolean {
        return popupWindow?.isShowing == true
    }

    fun showPopup(view: View) {
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    /**
     * Called from outside with 18 plus a progress text (for example "45%") while uploading, or 19
     * on failure. Status 19 makes the next contentText tap call reUpLoad.
     */
    fun upDateContent(status: Int, message: String?=null) {
        this.status = status
        when (status) {
            18 -> {
                binding?.contentText?.text = String.format(
                    context.getString(R.string.tv_submiting),
                    message
                )
            }

            19 -> {
                binding?.contentText?.text = context.getString(R.string.tv_record_upload_failed)
            }
        }
    }

    /**
     * Callbacks the host implements: the finished file and its length in ms, a retry request after
     * a failed upload, and the title-tap cancel.
     */
    interface RecordListener {
        fun finishRecord(path: String?, time: Long)
        fun reUpLoad()
        fun cancel()

    }
}
