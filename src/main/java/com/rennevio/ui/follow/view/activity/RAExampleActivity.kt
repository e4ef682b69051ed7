/*
 * Reads the model, number, homework id, audio tag and playback settings from the intent, then asks
 * ExampleViewModel for the examples. The examples observer fills the header and loads one demo
 * recording into a single ExoPlayer. Two ShadowingAnswerFragment pages list answers, and load-more
 * and reloads target the page at the current tab. Recording goes through a permission check, then
 * the FollowBlogFragment notice, then startRecording's popup. The file is uploaded on a background
 * thread and submitted through FollowPresenter, whose onAnswerSubmitted switches to the second
 * page.
 */
package com.rennevio.ui.follow.view.activity

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.branelix.api.UploadKeyUtils
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.alyoss.AliyunProcessListener
import com.branelix.util.sp.SPUtils
import com.branelix.util.ted.PermissionListener
import com.branelix.util.ted.TedPermissionUtils
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.material.appbar.AppBarLayout
import com.rennevio.R
import com.rennevio.databinding.ExampleActivityBinding
import com.rennevio.ui.application.ApeApplication
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.follow.entity.Audio
import com.rennevio.ui.follow.entity.FollowInfo
import com.rennevio.ui.follow.entity.FollowTagKt
import com.rennevio.ui.follow.entity.MyRedioInfo
import com.rennevio.ui.follow.presenter.ExampleViewModel
import com.rennevio.ui.follow.presenter.FollowPresenter
import com.rennevio.ui.follow.view.fragment.FollowBlogFragment
import com.rennevio.ui.follow.view.fragment.ShadowingAnswerFragment
import com.rennevio.weight.pupwindow.FollowRecordPopupwindow
import contract.CommentSubmitListener

/**
 * Read-aloud demo page: the question's demo recordings (played at the speed and volume the
 * shadowing page hands over), the users' own demonstrations (everyone's and the user's), recording
 * a demonstration, and comments on them.
 */
class RAExampleActivity : BaseActivity(), CommentSubmitListener {
    private var binding: ExampleActivityBinding? = null
    private var viewModel: ExampleViewModel? = null
    private var presenter: FollowPresenter? = null
    private var model: String? = null
    private var num = 0
    private var homeworkUuid: String? = null
    private var audioTag: String? = null
    private var setting: MyRedioInfo? = null
    private var audios: List<Audio> = ArrayList()
    private var currentAudio: Audio? = null
    private var player: ExoPlayer? = null
    private var permissionGranted = false
    private var leaving = false
    private var replyTarget: String? = null
    private var replyParent: String? = null
    private var recordPopup: FollowRecordPopupwindow? = null
    private val fragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = intent.getStringExtra("INTENT_MODEL")
        // When the extra is missing, num is -1, and that value is passed on unchanged to
        // loadExamples, both answer pages and the upload key.
        num = intent.getIntExtra("INTENT_NUM", -1)
        homeworkUuid = intent.getStringExtra("HOME_WORK_UUID")
        audioTag = intent.getStringExtra("AUDIO_TAG")
        setting = intent.getSerializableExtra("INTENT_SETTING_INFO") as MyRedioInfo?
        binding = ExampleActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        presenter = FollowPresenter(context, this)
        viewModel = ViewModelProvider(this)[ExampleViewModel::class.java]
        viewModel?.examples?.observe(this) { example ->
            binding?.textViewSeven?.text = "#" + example.num + " " + example.name
            binding?.textViewTwo?.text = example.text
            audios = example.audios
            // Prefers the recording whose tag matches the AUDIO_TAG extra, otherwise the first
            // one. An empty list gives null, and selectAudio then leaves the current selection and
            // the player unchanged.
            selectAudio(audios.firstOrNull { it.tag == audioTag } ?: audios.firstOrNull())
        }
        setupViews()
        // A missing INTENT_MODEL falls back to "read_alouds".
        viewModel?.loadExamples(model ?: "read_alouds", num)
    }

    private fun setupViews() {
        val viewBinding = binding ?: return
        viewBinding.exampleTab.titleText.text = getString(R.string.tv_ape_follow_read)
        viewBinding.exampleTab.backIcon.setOnClickListener { appManager.finishActivity(this) }
        viewBinding.ivSecond.setOnClickListener { togglePlayback() }
        // The index wraps around. With 3 audios and the current one at index 2, (2+1)%3 selects
        // index 0. If currentAudio is null or not in the list, indexOf gives -1, so index 0 is
        // chosen.
        viewBinding.textViewFive.setOnClickListener {
            // The teacher label steps through the demo recordings.
            if (audios.isNotEmpty()) selectAudio(audios[(audios.indexOf(currentAudio) + 1) % audios.size])
        }
        viewBinding.ivFirst.setOnClickListener { onRecordClick() }
        viewBinding.exampleFooter.icon.setOnClickListener { sendComment() }
        viewBinding.exampleFooter.container.visibility = View.GONE
        val titles = resources.getStringArray(R.array.follow_tab)
        // Page order matters because onAnswerSubmitted switches to index 1 and reloads
        // fragments[1].
        fragments.add(ShadowingAnswerFragment.newInstance(num, false, true, FollowTagKt.ANSWER_DEMO, FollowTagKt.TAG_DEMO))
        fragments.add(ShadowingAnswerFragment.newInstance(num, true, true, FollowTagKt.ANSWER_DEMO, FollowTagKt.TAG_DEMO))
        viewBinding.tabLayout.setViewPager(viewBinding.viewPager, titles, this, fragments)
        viewBinding.refreshLayout.setOnLoadMoreListener {
            // The load-more indicator closes after 200 ms whether or not the reload has finished.
            // The cast below assumes every page is a ShadowingAnswerFragment.
            it.finishLoadMore(200)
            (fragments[viewBinding.viewPager.currentItem] as ShadowingAnswerFragment).reloadAnswers(false)
        }
    }

    private fun selectAudio(audio: Audio?) {
        currentAudio = audio ?: return
        binding?.textViewFive?.text = audio.label
        // The player is created once and reused. Each selection replaces the media item and
        // prepares it, but does not start playback.
        if (player == null) {
            player = com.google.android.exoplayer2.SimpleExoPlayer.Builder(context).build()
        }
        player?.setMediaItem(MediaItem.fromUri(audio.audio_url))
        // A missing or non-positive teacherSpeed falls back to 1x. For example, 0 becomes 1f,
        // while 0.8 stays 0.8.
        player?.setPlaybackSpeed(setting?.teacherSpeed?.takeIf { it > 0 } ?: 1f)
        player?.prepare()
    }

    private fun togglePlayback() {
        val currentPlayer = player ?: return
        if (currentPlayer.isPlaying) {
            currentPlayer.pause()
            binding?.ivSecond?.setImageResource(R.drawable.ic_start_play)
        } else if (!leaving) {
            currentPlayer.play()
            binding?.ivSecond?.setImageResource(R.drawable.ic_stop_play)
        }
    }

    private fun onRecordClick() {
        // permissionGranted is set by PermissionCallback. When the permission is missing, the
        // request is shown and this click ends, so the user has to tap again after granting.
        if (!permissionGranted && TedPermissionUtils.lacksPermissions(context, Manifest.permission.RECORD_AUDIO)) {
            TedPermissionUtils.checkRecoder(context, PermissionCallback(this))
            return
        }
        // The recording notice comes first; its next button starts the recording.
        supportFragmentManager.beginTransaction().replace(R.id.fr_blog,
            FollowBlogFragment.createInstance(ApeApplication.currentTitle)).commitAllowingStateLoss()
    }

    /** Back from the recording notice: the notice closes and the demo plays on. */
    fun resumePlayback() {
        findViewById<android.widget.FrameLayout>(R.id.fr_blog)?.removeAllViews()
        // Plays only when the player exists and is paused. A null player makes the comparison
        // false, so nothing happens.
        if (player?.isPlaying == false && !leaving) togglePlayback()
    }

    /** Records the user's own demonstration; once uploaded it is saved as a demonstration answer. */
    fun startRecording() {
        findViewById<android.widget.FrameLayout>(R.id.fr_blog)?.removeAllViews()
        player?.pause()
        // Starting a recording rewinds the demo to 0 and plays it alongside the recording.
        // Stopping the recording pauses the demo.
        recordPopup = FollowRecordPopupwindow(context, 180, object : FollowRecordPopupwindow.BtnClickListener {
            override fun startRecord() {
                player?.seekTo(0L)
                player?.play()
            }

            override fun stopRecord() {
                player?.pause()
            }

            override fun finish(path: String, time: Long) {
                // The upload runs off the main thread, and its callbacks return through
                // runOnUiThread before touching the popup or the presenter.
                Thread { upload(path, time) }.start()
            }

            override fun cancel() {}
        })
        recordPopup?.showPup(binding!!.ivFirst)
    }

    private fun upload(path: String, time: Long) {
        // Uses the base activity's userInfo if set, otherwise the stored user info. Missing fields
        // fall back to "uuid" for the key and to the literal part size below.
        val info = userInfo ?: SPUtils.getUserInfo(context)
        val oss = AliyuOssUtils(context, info?.endpoint, info?.bucket, 1)
        val key = UploadKeyUtils.createKey(info?.uuid ?: "uuid", "read_alouds", num, 0, time)
        val url = "https://" + (if (TextUtils.isEmpty(info?.region)) "" else oss.bucketName + ".") + oss.endPoint + "/" + key
        oss.upLoadFile(key, path, info?.part_size ?: 103424L, object : AliyunProcessListener {
            override fun getProcess(currentSize: Long, totalSize: Long) {}

            override fun failed() {}

            override fun failed(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                // A failed upload switches the popup to its RE_SUBMIT state. No answer is
                // submitted.
                runOnUiThread { recordPopup?.upDataType(FollowRecordPopupwindow.RE_SUBMIT, "99") }
            }

            override fun success() {
                runOnUiThread {
                    // Submits the current audio's tutorial id (0 if there is none), its tag or
                    // else the AUDIO_TAG extra, and the teacher speed or 1. Time uses integer
                    // division by 1000, so 65400 becomes "65".
                    presenter?.submitWholeDemo(currentAudio?.mini_tutorial_id ?: 0, num, currentAudio?.tag ?: audioTag, url,
                        "" + time / 1000, setting?.teacherSpeed ?: 1f)
                }
            }
        })
    }

    private fun sendComment() {
        val viewBinding = binding ?: return
        val text = viewBinding.exampleFooter.input.text.toString().trim()
        // Input that is empty after trimming only shows a toast, and nothing is sent.
        if (text.isEmpty()) {
            toastUtils.shortToast(getString(R.string.tv_input_your_msg))
            return
        }
        // replyTarget and replyParent keep their values after sending until the next
        // showCommentReply call, and both are null before the first one.
        presenter?.submitComment("shadowing_answer", replyTarget, text, replyParent)
    }

    /** Opens the comment input for an answer (target "answerId") or a comment of it ("answerId&commentId"). */
    fun showCommentReply(name: String?, isAnswer: Boolean, target: String?) {
        val viewBinding = binding ?: return
        // For example, "12&34" gives target 12 and parent 34, and "12" gives a null parent. A null
        // target clears both.
        val parts = target?.split("&")
        replyTarget = parts?.getOrNull(0)
        replyParent = parts?.getOrNull(1)
        viewBinding.exampleFooter.label.text = if (TextUtils.isEmpty(name)) "" else "@$name"
        viewBinding.exampleFooter.container.visibility = View.VISIBLE
        viewBinding.exampleFooter.input.requestFocus()
    }

    /** While the answers scroll the comment input stays hidden. */
    fun setCommentEnabled(scrolling: Boolean) {
        // This call only hides the input; passing false leaves it as it is, so it shows again only
        // through showCommentReply.
        if (scrolling) binding?.exampleFooter?.container?.visibility = View.GONE
    }

    fun markLeaving() {
        // leaving is never reset in this class, so togglePlayback and resumePlayback no longer
        // start playback afterwards.
        leaving = true
        player?.pause()
    }

    fun getHomeWorkUuid(): String? = homeworkUuid

    fun getIntentNum(): Int = num

    fun setPermissionGranted(granted: Boolean) {
        permissionGranted = granted
    }

    override fun onFollowInfoLoaded(info: FollowInfo?) {}

    override fun onAnswerSubmitted(success: Boolean) {
        // The popup closes on both success and failure.
        recordPopup?.dismiss()
        if (success) {
            // Switches to the second page and reloads it from the start so the new demonstration
            // appears.
            binding?.viewPager?.currentItem = 1
            (fragments[1] as ShadowingAnswerFragment).reloadAnswers(true)
        } else {
            toastUtils.shortToast(getString(R.string.tv_record_upload_failed))
        }
    }

    override fun onCommentSent() {
        val viewBinding = binding ?: return
        viewBinding.exampleFooter.input.setText("")
        // After the input is cleared and hidden, the page at the current tab reloads from the
        // start.
        viewBinding.exampleFooter.container.visibility = View.GONE
        (fragments[viewBinding.viewPager.currentItem] as ShadowingAnswerFragment).reloadAnswers(true)
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        // Setting player to null makes any later togglePlayback call return early.
        player = null
    }

    class PermissionCallback(private val activity: RAExampleActivity) : PermissionListener {
        /**
         * A denial leaves permissionGranted unchanged, so the next record click checks the
         * permission again.
         */
        override fun onPermissionDenied(deniedPermissions: ArrayList<String>?) {

        }

        override fun onPermissionGranted() {
            activity.setPermissionGranted(true)
        }
    }

    class DragDisabledBehavior : AppBarLayout.Behavior.DragCallback() {
        /**
         * Always returns true, so the app bar can be dragged by touch.
         */
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return true
        }
    }
}
