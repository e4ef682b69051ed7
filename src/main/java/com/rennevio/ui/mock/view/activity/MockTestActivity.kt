package com.rennevio.ui.mock.view.activity

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.mock.viewmodel.MockExamViewModel2
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.branelix.api.ApiEndpoints
import com.branelix.rxbus.RxBus
import com.branelix.util.ToastUtils
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.alyoss.AliyunProcessListener
import com.branelix.util.date.DateUtils
import com.branelix.util.ted.TedPermissionUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.rennevio.R
import com.rennevio.databinding.MockTestActivityBinding
import com.rennevio.ui.AppRouter
import com.rennevio.ui.base.BaseFullScreenActivity
import com.rennevio.ui.mock.entity.Data
import com.rennevio.ui.mock.entity.MockExamEvent
import com.rennevio.utils.ImageManager
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.rennevio.utils.uploadS3
import mock.constants.MockExamConstants
import java.io.File

/**
 * Takes a mock exam: the instructions first (a fresh start only), then each item with the
 * progress and its group's timer; every answer is handed in before the next item shows. When the
 * group's time runs out the current answer is handed in as it stands. After the last item the
 * record's report opens.
 */
class MockTestActivity : BaseFullScreenActivity() {
    private var binding: MockTestActivityBinding? = null
    private var viewModel: MockExamViewModel2? = null
    private var examId: Int? = null
    private var recordId: Long? = null
    private var item: Data? = null
    private var itemStartTime = 0L
    private var timer: CountDownTimer? = null
    private var timerGroupId: Int? = null
    private var timesUp = false
    private var recorder: MediaRecorder? = null
    private var recordStartTime = 0L
    private var player: SimpleExoPlayer? = null

    // Refused record permissions in a row; read by MockTestPermissionListener.
    var retryCount = 0
    // Failed hand-ins of the current item.
    var retryTimes = 0
    var recordedFilePath: String? = null
    var remainingMillis = 0L

    // BaseFullScreenActivity keeps this protected; MockTestPermissionListener shows its toast with it.
    val toast: ToastUtils get() = super.toast

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.mock_test_activity)
        viewModel = ViewModelProvider(this).get(MockExamViewModel2::class.java)
        examId = intent.getSerializableExtra(MockExamConstants.MOCK_EXAM_ID) as Int?
        recordId = intent.getSerializableExtra(MockExamConstants.MOCK_EXAM_RECORD_ID) as Long?
        // Continuing a record resumes after the last task it handed in.
        viewModel?.setTargetTaskId(intent.getSerializableExtra(MockExamConstants.MOCK_CURRENT_ID) as Int?)
        binding?.textFive?.setText(R.string.tv_next_step)
        binding?.textFive?.setOnClickListener { onNextClick() }
        binding?.imageTwo?.setOnClickListener { if (player?.isPlaying == true) player?.pause() else player?.play() }
        viewModel?.getExamTitle()?.observe(this) { title -> binding?.textOne?.text = title }
        viewModel?.getProgress()?.observe(this) { progress -> binding?.textTwo?.text = progress }
        viewModel?.getInstructions()?.observe(this) { text -> showInstructions(text) }
        viewModel?.getCurrentItem()?.observe(this) { data -> showItem(data) }
        viewModel?.getSubmitting()?.observe(this) { handedIn -> onHandedIn(handedIn) }
        viewModel?.getFinished()?.observe(this) { finished -> if (finished == true) onExamFinished() }
        viewModel?.loadExam(examId!!)
    }

    private fun showInstructions(text: String?) {
        item = null
        binding?.textFour?.text = text
        binding?.editText?.visibility = View.GONE
        binding?.textSix?.visibility = View.GONE
    }

    private fun showItem(data: Data?) {
        if (data == null) return
        item = data
        retryTimes = 0
        itemStartTime = SystemClock.elapsedRealtime()
        binding?.textFive?.isEnabled = true
        binding?.textFour?.text = listOf(data.name, data.text, data.question)
            .filter { !TextUtils.isEmpty(it) }.joinToString("\n\n")
        if (!TextUtils.isEmpty(data.image_url)) {
            binding?.imageOne?.visibility = View.VISIBLE
            ImageManager.loadImageDetail(this, data.image_url, binding?.imageOne, R.mipmap.default_banner)
        } else {
            binding?.imageOne?.visibility = View.GONE
        }
        binding?.editText?.setText("")
        showPlayer(data.audio_url)
        if (isSpeaking(data)) {
            // A spoken answer is recorded: the record permission is asked for first.
            binding?.editText?.visibility = View.GONE
            TedPermissionUtils.checkRecoder(this, MockTestPermissionListener(this, retryCount > 0))
        } else {
            binding?.editText?.visibility = View.VISIBLE
            binding?.textSix?.visibility = View.GONE
        }
        startGroupTimer(data)
    }

    /**
     * An item with audio gets the question screens' player: the play control starts and pauses it,
     * the bar follows it.
     */
    private fun showPlayer(url: String?) {
        player?.stop()
        binding?.relativeOne?.visibility = if (TextUtils.isEmpty(url)) View.GONE else View.VISIBLE
        if (TextUtils.isEmpty(url)) return
        if (player == null) {
            player = SimpleExoPlayer.Builder(this).build()
            player?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    if (state == Player.STATE_READY) binding?.seekBar?.max = player!!.duration.toInt()
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    binding?.imageTwo?.setImageResource(if (isPlaying) R.drawable.ic_redio_stop else R.drawable.ic_redio_start)
                    if (isPlaying) showPlayed()
                }
            })
        }
        binding?.seekBar?.progress = 0
        player?.setMediaItem(MediaItem.fromUri(url!!))
        player?.prepare()
    }

    private fun showPlayed() {
        binding?.seekBar?.progress = player?.currentPosition?.toInt() ?: 0
        if (player?.isPlaying == true) binding?.seekBar?.postDelayed({ showPlayed() }, 500L)
    }

    /**
     * A group's time runs over all its items: the countdown starts with the group's first item.
     * An item of a group whose time is already up is handed in at once. A group without a
     * duration has no time limit.
     */
    private fun startGroupTimer(data: Data) {
        if (timerGroupId == data.group_id) {
            if (timesUp) handIn()
            return
        }
        timer?.cancel()
        timerGroupId = data.group_id
        timesUp = false
        remainingMillis = viewModel!!.getDuration(data.group_id) * 1000L
        binding?.textThree?.visibility = if (remainingMillis > 0) View.VISIBLE else View.GONE
        if (remainingMillis <= 0) return
        showTime()
        timer = object : CountDownTimer(remainingMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                showTime()
            }

            override fun onFinish() {
                remainingMillis = 0
                timesUp = true
                showTime()
                handIn()
            }
        }.start()
    }

    private fun showTime() {
        binding?.textThree?.text = DateUtils.timeStampToDateStr(remainingMillis, DateUtils.FORMAT_MM_SS, true)
    }

    private fun onNextClick() {
        if (item == null) {
            // The instructions are showing: the first item follows.
            viewModel?.nextItem()
        } else {
            handIn()
        }
    }

    /** Hands in the current item's answer: the recording when there is one, else the typed text. */
    private fun handIn() {
        val current = item ?: return
        if (binding?.textFive?.isEnabled == false) return
        binding?.textFive?.isEnabled = false
        stopRecording()
        if (isSpeaking(current) && recordedFilePath != null) {
            MockTestSubmitThread(this).start()
        } else {
            submit(current, binding?.editText?.text?.toString())
        }
    }

    private fun submit(data: Data, content: String?) {
        viewModel?.submitProgress(
            data.exam_model, data.id, recordId!!, data.task_id, data.group_id, content,
            SystemClock.elapsedRealtime() - itemStartTime
        )
    }

    /**
     * Called by MockTestSubmitThread with the recording of the current spoken answer: it goes to the
     * file host (S3 or OSS, as the app info says) and its address is handed in. A failed upload
     * keeps the item, as a refused answer does.
     */
    fun processResult(retryTimes: Int, filePath: String, remainingMillis: Long) {
        val current = item ?: return
        val key = ApiEndpoints.buildAudioPath(userInfo.uuid, current.exam_model, current.num,
            File(filePath).length() / 1024, SystemClock.elapsedRealtime() - recordStartTime)
        if (uploadS3(this)) {
            AWSS3Utils(this, object : AwsUpLoadListener {
                override fun success(path: String) = runOnUiThread { submit(current, path) }
                override fun progress(currentSize: Long, totalSize: Long) {}
                override fun failed(e: Exception?) = runOnUiThread { onHandedIn(false) }
                override fun initFailed() = runOnUiThread { onHandedIn(false) }
            }).upDate(filePath, key)
            return
        }
        val oss = AliyuOssUtils(this, userInfo.endpoint, userInfo.bucket, 1)
        val url = "https://" + (if (TextUtils.isEmpty(userInfo.region)) "" else oss.bucketName + ".") + oss.endPoint + "/" + key
        oss.upLoadFile(key, filePath, userInfo.part_size, object : AliyunProcessListener {
            override fun success() = runOnUiThread { submit(current, url) }
            override fun failed(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) =
                runOnUiThread { onHandedIn(false) }
            override fun failed() {}
            override fun getProcess(currentSize: Long, totalSize: Long) {}
        })
    }

    private fun onHandedIn(handedIn: Boolean?) {
        if (handedIn == true) {
            recordedFilePath = null
            viewModel?.nextItem()
        } else if (handedIn == false) {
            // The item stays; the next tap hands it in again.
            retryTimes++
            binding?.textFive?.isEnabled = true
            toast.shortToast(getString(R.string.tv_submit_fail))
        }
    }

    private fun onExamFinished() {
        timer?.cancel()
        RxBus.getDefault().post(MockExamEvent(examId))
        val bundle = Bundle()
        bundle.putSerializable(MockExamConstants.MOCK_EXAM_RECORD_ID, recordId)
        AppRouter.openMockReport(this, bundle)
        finish()
    }

    /** The record permission is granted: the spoken answer of the current item is recorded. */
    fun startRecording(granted: Boolean) {
        val current = item ?: return
        if (!granted || recorder != null || !isSpeaking(current)) return
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED) return
        retryCount = 0
        val file = File(cacheDir, "mock_" + recordId + "_" + current.task_id + "_" + current.id + ".m4a")
        try {
            val mediaRecorder = MediaRecorder()
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
            recorder = mediaRecorder
            recordStartTime = SystemClock.elapsedRealtime()
            recordedFilePath = file.absolutePath
            binding?.textSix?.visibility = View.VISIBLE
            binding?.textSix?.setText(R.string.tv_mock_recording)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The record permission was refused: count is the count of refusals in a row. */
    fun updateRetryCount(count: Int) {
        retryCount = count
    }

    private fun stopRecording() {
        try {
            recorder?.stop()
        } catch (e: Exception) {
            // Stopped too soon after the start: the file holds no recording and is not handed in.
            e.printStackTrace()
            recordedFilePath?.let { File(it).delete() }
            recordedFilePath = null
        }
        recorder?.release()
        recorder = null
        binding?.textSix?.visibility = View.GONE
    }

    private fun isSpeaking(data: Data): Boolean {
        return SPEAKING_MODELS.contains(data.exam_model)
    }

    override fun onDestroy() {
        timer?.cancel()
        player?.release()
        stopRecording()
        super.onDestroy()
    }

    companion object {
        private val SPEAKING_MODELS = listOf(
            MockExamConstants.READ_ALOUDS, MockExamConstants.REPEAT_SENTENCES,
            MockExamConstants.DESCRIBE_IMAGES, MockExamConstants.RETELL_LECTURES,
            MockExamConstants.ANSWER_QUESTIONS, MockExamConstants.RESPOND_SITUATIONS,
            MockExamConstants.PTEA_RESPOND_SITUATIONS, MockExamConstants.SUMMARIZE_GROUP_DISCUSSIONS
        )
    }
}
