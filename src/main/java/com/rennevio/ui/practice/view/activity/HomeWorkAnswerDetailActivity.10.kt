package com.rennevio.ui.practice.view.activity

import android.os.Handler
import android.util.Log
import android.view.View
import android.view.View.VISIBLE
import android.widget.SeekBar
import com.rennevio.R
import com.rennevio.databinding.HomeWorkAnswerAcBinding
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.course.presenter.HomeWorkViewModel2
import com.rennevio.utils.record.FileUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.RecordVideoPopupwindow
import com.rennevio.weight.pupwindow.WordInfoPupWindow
import com.rennevio.weight.pupwindow.WordRecordPopupWindow
import com.branelix.util.date.DateUtils
import com.branelix.weight.LoadingDialog
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import org.greenrobot.eventbus.EventBus
import z2.AnswerDetailView
import z2.AnswerInfoView

/**
 * 答案详情页面
 */
class HomeWorkAnswerDetailActivity : BaseFragmentActivity(), AnswerDetailView, AnswerInfoView {
    private val lazyFragments: Lazy<HomeworkNotesFragment?> = lazy { null }
    private var homeWorkPresenter: HomeWorkViewModel2? = null
    private lateinit var binding: HomeWorkAnswerAcBinding
    private lateinit var answerId2:String;
    private var imageUrl:String?=null;
    private var questionType:String?=null;
    private var answerId3:Long?=null;
    private var audioTipText: String?=null
    private val feedbackTitleView = lazy { null }
    private lateinit var player: SimpleExoPlayer
    private var isRecording=false;
    private var loadingDialog:LoadingDialog?=null;

    private var isDeleting=false;
    private var isR1=false;
    private var lastRecordPath:String?=null
    private var answerAudioPath:String?=null
    private var lastInputWord:String?=null
    private var userAnswerText:String?=null
    // 录音上传进度文字
    private var uploadProgress:String="0%"
    private var pageStatus:Int=0
    private var confirmDialog:ToastDialogV2?=null;
    private var noticeDialog:ToastDialogV2?=null;
    private var toastDialog:ToastDialogV3?=null;
    private var wordInfoPopup:WordInfoPupWindow?=null;
    private var recordVideoPopupwindow: RecordVideoPopupwindow?=null;
    private var wordRecordPopup:WordRecordPopupWindow?=null;
    private var mHandler2: Handler? = null
    /**
     * Loads the correction image, hides the reset buttons for some question types, requests the
     * report and wires every control on the page.
     */
    override fun getDataFromApi() {
        super.getDataFromApi()
        // Without an imageUrl the bundled bg_correct2x drawable is shown instead.
        if (imageUrl==null){
            Glide.with(this).load(R.drawable.bg_correct2x).into(binding.correctImg)
        }else{
            Glide.with(this).load(imageUrl).into(binding.correctImg)
        }
        if (questionType!=null&&questionType=="cloze"||questionType=="multiple_choice"){
            binding.resetBut1.visibility=View.GONE
            binding.resetBut2.visibility=View.GONE
            binding.resetBut3.visibility=View.GONE
        }
        if (answerId2==null)
            return
        homeWorkPresenter?.getAnswerReport(answerId2)
        binding.playBut1.setOnClickListener {
            setShowFlagN(isShowFlagM)
            if (answerAudioUrl!=null){
                // When isShowFlagM holds, the tap loads answerAudioUrl from the start. Otherwise
                // it pauses or resumes whatever the shared player already has prepared.
                if (isShowFlagM){
                    if (answerAudioUrl!=null)
                        playAudio(answerAudioUrl!!)
                    binding.imageView7.setImageResource(R.drawable.ic_redio_start)
                    setShowFlagM(false)
                }else{
                    if (player.isPlaying){
                        player.pause()
                        binding.imageView7.setImageResource(R.drawable.ic_redio_stop)
                    }else{
                        player.play()
                        binding.imageView7.setImageResource(R.drawable.ic_redio_start)
                    }
                }

            }
        }
        binding.playBut2.setOnClickListener {
            setShowFlagN(showFlagU)
            if (answerAudioPath!=null){
                if (showFlagU){
                    if (answerAudioPath!=null)
                        startPlayback(1,answerAudioPath.toString(),0)
                    binding.imageView8.setImageResource(R.drawable.ic_redio_start)
                    setShowFlagU(false)
                }else{
                    // isR1 marks the second button's playback as the active one. iconView reads it
                    // to choose between recordVideoPopupwindow and wordRecordPopup, and
                    // startWordRecord clears it.
                    isR1=true
                    if (player!=null&&player.isPlaying){
                        player.pause()
                        binding.imageView8.setImageResource(R.drawable.ic_redio_stop)
                    }else{
                        player.play()
                        binding.imageView8.setImageResource(R.drawable.ic_redio_start)
                    }
                }

            }
        }
        mHandler?.sendEmptyMessage(17)

        // EventBus rejects a second registration of the same subscriber, so this method must run
        // only once per instance.
        EventBus.getDefault().register(this)
        binding.clearMyAnswer.setOnClickListener {
            var param = ToastDialogV3.Param(
                title = getString(R.string.double_check_to_clear_answer),
                cancelButText = getString(R.string.cancel),
                submitButText = getString(R.string.confirm),
                clickListener = object : ToastDialogV3.DialogClickListener {
                    override fun OnCancel() {
                        dismissDialog()
                    }
                    override fun OnConfirm() {
                        dismissDialog()
                        // isDeleting is raised right after the delete request is sent.
                        homeWorkPresenter?.deleteMyRecord(answerId2)
                        isDeleting=true
                    }
                })
            toastDialog = ToastDialogV3(this@HomeWorkAnswerDetailActivity, param).apply {
                show()
            }
        }
        binding.clearTeacherAnswer.setOnClickListener {
            var param = ToastDialogV3.Param(
                title = getString(R.string.double_check_to_clear_answer),
                cancelButText = getString(R.string.cancel),
                submitButText = getString(R.string.confirm),
                clickListener = object : ToastDialogV3.DialogClickListener {
                    override fun OnCancel() {
                        dismissDialog()
                    }
                    override fun OnConfirm() {
                        // answerId2 must hold a decimal integer here, or toInt throws
                        // NumberFormatException.
                        homeWorkPresenter?.deleteAppealedAnswer(answerId2.toInt())
                        dismissDialog()
                    }
                })
            toastDialog = ToastDialogV3(this@HomeWorkAnswerDetailActivity, param).apply {
                show()
            }
        }
        // All three reset buttons restore the same appealed answer and differ only in where they
        // sit on screen.
        binding.resetBut1.setOnClickListener {
            var param = ToastDialogV3.Param(
                title = getString(R.string.double_check_to_clear_answer),
                cancelButText = getString(R.string.cancel),
                submitButText = getString(R.string.confirm),
                clickListener = object : ToastDialogV3.DialogClickListener {
                    override fun OnCancel() {
                        dismissDialog()
                    }
                    override fun OnConfirm() {
                        homeWorkPresenter?.restoreAppealedAnswer(answerId2.toInt())
                        dismissDialog()
                    }
                })
            toastDialog = ToastDialogV3(this@HomeWorkAnswerDetailActivity, param).apply {
                show()
            }
        }
        binding.resetBut2.setOnClickListener {
            var param = ToastDialogV3.Param(
                title = getString(R.string.double_check_to_clear_answer),
                cancelButText = getString(R.string.cancel),
                submitButText = getString(R.string.confirm),
                clickListener = object : ToastDialogV3.DialogClickListener {
                    override fun OnCancel() {
                        dismissDialog()
                    }
                    override fun OnConfirm() {
                        homeWorkPresenter?.restoreAppealedAnswer(answerId2.toInt())
                        dismissDialog()
                    }
                })
            toastDialog = ToastDialogV3(this@HomeWorkAnswerDetailActivity, param).apply {
                show()
            }
        }
        binding.resetBut3.setOnClickListener {
            var param = ToastDialogV3.Param(
                title = getString(R.string.double_check_to_clear_answer),
                cancelButText = getString(R.string.cancel),
                submitButText = getString(R.string.confirm),
                clickListener = object : ToastDialogV3.DialogClickListener {
                    override fun OnCancel() {
                        dismissDialog()
                    }
                    override fun OnConfirm() {
                        homeWorkPresenter?.restoreAppealedAnswer(answerId2.toInt())
                        dismissDialog()
                    }
                })
            toastDialog = ToastDialogV3(this@HomeWorkAnswerDetailActivity, param).apply {
                show()
            }
        }
        binding.backBut.setOnClickListener {
            finish()
        }
        // The tip appears only for non-null, non-empty text. Otherwise textView3 keeps the
        // visibility set in the layout.
        if (audioTipText!=null&&!audioTipText.equals("")){
            binding.textView3.visibility=VISIBLE
            binding.textView3.text=audioTipText
        }

        // Keeps the active popup and the player in step: while recording both are paused,
        // otherwise both are resumed.
        binding.iconView.setOnClickListener {
            if (isRecording){
                if (isR1){
                    Log.e("testr","recordVideoPopupwindow1");
                    recordVideoPopupwindow?.onpause();
                    mHandler2?.sendEmptyMessage(1)
                }else{
                    Log.e("testr","wordRecordPopup1");
                    wordRecordPopup?.onpause();
                }
                player.pause()
            }else{
                if (isR1){
                    Log.e("testr","recordVideoPopupwindow2");
                    recordVideoPopupwindow?.onreplay()
                    mHandler2?.sendEmptyMessage(1)
                }else{
                    Log.e("testr","wordRecordPopup2");
                    wordRecordPopup?.onreplay()
                }
                player.play()

            }
        }
    }

    companion object


    /**
     * Resets both seek bars and the retry counter, then prepares the given address on the shared
     * player and wires both bars to it.
     */
    private fun playAudio(audioUrl: String) {
        binding.seekBar1.progress=0
        binding.seekBar2.progress=0
        // pageStatus counts error retries. Resetting it here gives each newly loaded source a
        // fresh allowance of three re-prepares.
        pageStatus=0
        val mediaItem = MediaItem.fromUri(
            audioUrl.replace("http:","https:")
        )
        player.setMediaItem(mediaItem)
        player.prepare()
        player.addListener(object :Player.Listener{
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // showFlagU follows the player's playing state, and playBut2 reads it to choose
                // between starting its clip and toggling the player.
                showFlagU=isPlaying
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                Log.e(TAG,"onPlaybackStateChanged: ${playbackState}")
                when(playbackState){
                    Player.STATE_READY -> {
                        showFlagL=true
                        showFlagN=true

                        // The bar range is the duration in milliseconds, so bar progress passes
                        // straight to seekTo. For example, a 95000 ms clip gives max 95000, and
                        // the labels show it in FORMAT_MM_SS.
                        binding.seekBar1.max = player!!.duration.toInt()
                        binding.seekBar2.max = player!!.duration.toInt()
                        binding.imageView7.setImageResource(R.drawable.ic_redio_stop)
                        binding.imageView8.setImageResource(R.drawable.ic_redio_stop)
                        binding.textView13.text= DateUtils.timeStampToDateStr(player!!.duration,DateUtils.FORMAT_MM_SS,true)
                        binding.textView14.text= DateUtils.timeStampToDateStr(player!!.duration,DateUtils.FORMAT_MM_SS,true)
                        binding.textView15.text= DateUtils.timeStampToDateStr(player!!.duration,DateUtils.FORMAT_MM_SS,true)
                        binding.textView16.text= DateUtils.timeStampToDateStr(player!!.duration,DateUtils.FORMAT_MM_SS,true)

                    }

                    Player.STATE_ENDED->{
                        showFlagM=true
                        binding.imageView7.setImageResource(R.drawable.ic_redio_start)
                        binding.imageView8.setImageResource(R.drawable.ic_redio_start)
                    }
                }

            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                // 播放出错时最多重试三次
                if (pageStatus<3){
                    player.prepare()
                    pageStatus=pageStatus+1
                }
            }

            override fun onPositionDiscontinuity(reason: Int) {
                super.onPositionDiscontinuity(reason)
                Log.e(TAG,"onPositionDiscontinuity: reason=${reason}")
                when(reason){
                    // Every seek, including the one onStopTrackingTouch issues after a drag,
                    // restarts playback and sets both icons to the playing state. So a drag pauses
                    // the player and releasing the bar resumes it from the new position.
                    Player.DISCONTINUITY_REASON_SEEK ->{
                        player.play()
                        binding.imageView7.setImageResource(R.drawable.ic_redio_stop)
                        binding.imageView8.setImageResource(R.drawable.ic_redio_stop)
                        recordVideoPopupwindow?.onpause()

                    }
                }
            }
        })
        // 拖动进度条时更新时间显示，松手后跳转到对应播放位置
        binding.seekBar1.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.textView13.text= DateUtils.timeStampToDateStr(progress.toLong(),DateUtils.FORMAT_MM_SS,true)
                binding.textView14.text= DateUtils.timeStampToDateStr(progress.toLong(),DateUtils.FORMAT_MM_SS,true)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Playback is held while the thumb moves, so the player's own progress does not
                // fight the drag.
                player!!.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player!!.seekTo(seekBar.progress.toLong())

            }
        })
        binding.seekBar2.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.textView13.text= DateUtils.timeStampToDateStr(progress.toLong(),DateUtils.FORMAT_MM_SS,true)
                binding.textView14.text= DateUtils.timeStampToDateStr(progress.toLong(),DateUtils.FORMAT_MM_SS,true)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                player!!.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                player!!.seekTo(seekBar.progress.toLong())

            }
        })
    }

    /**
     * The player is paused before anything else, so playback never overlaps a new recording. When
     * isRecording is false, only the permission check runs.
     */
    private fun startWordRecord() {
        pausePlayer();
        if (isRecording){
            // Drops the previous recording's path and progress before a fresh popup is created.
            lastRecordPath=null
            uploadProgress="0%"
            isDeleting=true
            isR1=false
            wordRecordPopup=WordRecordPopupWindow(context,object :WordRecordPopupWindow.RecordListener {
                override fun cancel() {
                    // Clearing the reference turns the later wordRecordPopup?. calls in iconView
                    // into no-ops.
                    wordRecordPopup=null
                }

                override fun finishRecord(wavPath: String?, recordAudioTime: Long) {
                    showFlagV1=false
                    // If reading the size throws, wavSize stays 0.0 and the upload thread still
                    // starts with that value.
                    var wavSize: Double = 0.0
                    try {
                        wavSize = FileUtils.getFileOrFilesSize(wavPath, 3);

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    var down=DownloadThread(this@HomeWorkAnswerDetailActivity,wavSize,wavPath,recordAudioTime);
                    down.start();

                }

                override fun reUpLoad() {
                    wordRecordPopup?.upDateContent(18,lastInputWord);
                    if (isR1){
                        mHandler?.sendEmptyMessage(21)
                    }else{
                        // Playback of the typed answer is retried only when userAnswerText is set.
                        if (userAnswerText!=null){
                            val selectedIndex = getSelectedIndex()
                            val userAnswerText = userAnswerText!!
                            startPlayback(selectedIndex, userAnswerText, Today())
                        }
                    }
                }

            })
            wordRecordPopup?.showPopup(binding.tvContent);
        }else{
            checkRecordPermission(true)
        }


    }


}
