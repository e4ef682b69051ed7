/*
 * Shows one shadowing material: it loads the material by id through a view model, plays its
 * teacher audio with an ExoPlayer and hosts two answer lists in tabs under a collapsible app bar.
 * A recording made in a popup is uploaded on a worker thread to S3 or Aliyun OSS, chosen by stored
 * config. Upload progress and results reach the main thread as negative message codes on
 * MessageHandler. A successful upload leads to presenter.createRecord, and its callback
 * onRecordCreated switches to the second tab. A polling thread posts the player position as
 * non-negative codes to drive the seek bar until onDestroy clears threadAlive. The leaving flag is
 * set before navigating away and cleared in onResume; it decides whether a ready player starts by
 * itself and whether onPause pauses it.
 */
package com.rennevio.ui.follow.view.activity

import analytics.EventUtils
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.rennevio.R
import com.rennevio.databinding.ActivityFollowDidetailBinding
import com.rennevio.ui.ActivityRouter
import com.rennevio.ui.application.ApeApplication
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.follow.entity.Audio
import com.rennevio.ui.follow.entity.FollowInfo
import com.rennevio.ui.follow.entity.FollowTagKt
import com.rennevio.ui.follow.presenter.FollowDetailPresenter
import com.rennevio.ui.follow.presenter.FollowReadViewModel
import com.rennevio.ui.follow.view.fragment.FollowAnswerFragment
import com.rennevio.ui.follow.view.fragment.FollowBlogFragment
import com.rennevio.ui.practice.adapter.ViewPagerFragmentAdapter
import com.rennevio.ui.practice.entity.ProcessLogsInfo
import com.rennevio.ui.practice.entity.WordInfo
import com.rennevio.ui.practice.presenter.ProcessLogPresenter
import com.rennevio.ui.practice.presenter.WordDetailPresenter
import com.rennevio.utils.DensityUtil
import com.rennevio.utils.ImageManager
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.utils.aws.listener.AwsUpLoadListener
import com.rennevio.utils.cache.createCacheDataSourceFactory
import com.rennevio.utils.listener.KeyboardUtils
import com.rennevio.utils.record.FileUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.ButtonPopupwindow
import com.rennevio.weight.pupwindow.CheckWordPopupWindow
import com.rennevio.weight.pupwindow.FollowRecordPopupwindow
import com.rennevio.weight.pupwindow.HeartsetPopupwindow
import com.rennevio.weight.pupwindow.MutableOptionPopupwindow
import com.rennevio.weight.pupwindow.SeekBarPopupwindow
import com.rennevio.weight.pupwindow.adapter.OptionItem
import com.rennevio.weight.pupwindow.entity.OptionEntity
import com.rennevio.weight.pupwindow.entity.PointEntity
import com.branelix.api.OssKeyUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.ApeuniInfo
import com.branelix.util.NumberUtilsV2
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.alyoss.AliyunProcessListener
import com.branelix.util.date.DateUtils
import com.branelix.util.sp.SPUtils
import com.branelix.util.ted.TedPermissionUtils
import com.branelix.weight.LoadingDialog
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.branelix.util.ted.PermissionListener
import follow.FollowView
import contract.AnswerSubmitCallback
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * Presenters created in onCreate with this as their view call back into onRecordCreated,
 * onCommentSuccess and the onWord* methods. Public members such as showRecordPopup,
 * closeFollowBlog, showCommentInput and markLeaving can be called from outside this class.
 */
class FollowDIDetailActivity : BaseActivity(), FollowView, AnswerSubmitCallback {

    /**
     * Created on the first volume click and reused after that; onPause dismisses it if it is
     * showing.
     */
    private var seekBarPopup: SeekBarPopupwindow? = null
    private var pendingText: String? = null
    private var speedPopup: ButtonPopupwindow? = null
    /**
     * True once RECORD_AUDIO is held. While it is false, a tap on the record bar opens the
     * permission dialog instead of recording.
     */
    private var micEnabled: Boolean = false
    private var teacherPopup: ButtonPopupwindow? = null
    private var permissionDialog: ToastDialogV2? = null
    /**
     * Filled from R.array.video_speed by initSpeedList and cleared in onDestroy; each entry's text
     * is later parsed as a Float.
     */
    private var speedList: ArrayList<PointEntity>? = null
    /**
     * Rebuilt only when no previous instance is showing, so repeated failures never stack dialogs.
     */
    private var submitFailDialog: ToastDialogV2? = null
    /**
     * Rebuilt with a single entry, the material's own audio, each time the material LiveData
     * emits; cleared in onDestroy.
     */
    private var teacherList: ArrayList<PointEntity>? = null
    private var headsetPopup: HeartsetPopupwindow? = null
    /**
     * URL of the audio now loaded in the player. onTeacherItemSelected ignores a pick whose URL
     * matches it.
     */
    private var audioUrl: String? = null
    /**
     * Set before leaving the screen (back, note, answer edit, material edit) and cleared in
     * onResume. While it is true, a ready player or a discontinuity only updates the icon, and
     * onPause pauses playback.
     */
    private var leaving: Boolean = false
    /**
     * Nullable; each createRecord call sends -1 in its place when it is null.
     */
    var materialId: Int? = null
    /**
     * Set to true only when the player reaches STATE_READY. It gates the volume and speed popups
     * and the play button.
     */
    private var playable: Boolean = false
    /**
     * Remote URL of the uploaded recording. The AWS success callback sets it, and the Aliyun path
     * builds it before the upload starts.
     */
    private var recordUrl: String? = null
    var homeworkUuid: String? = null
    var topicNum = 0
    private var optionPopup: MutableOptionPopupwindow? = null
    private var audioList: List<Audio>? = null
    private var optionEntities: ArrayList<OptionEntity>? = null
    private var deleteDialog: ToastDialogV2? = null
    /**
     * Copied from material.is_mine. The title bar's right button only opens the edit/delete menu
     * when this is true.
     */
    private var isMine = false
    /**
     * Counts playback error retries for the current URL; playAudio resets it and onPlayerError
     * stops retrying at 5.
     */
    private var retryCount = 0
    /**
     * Counts failed upload attempts across retries, never reset here; the failure callbacks copy
     * it into processLogs.retry.
     */
    private var uploadRetryCount = 0
    /**
     * Bottom margin that lifts the comment box above the keyboard, measured once by
     * getLastWindowHeightCheck.
     */
    private var keyboardMargin: Int = 0
    private var lastWindowHeight: Int = 0
    /**
     * Kept so getLastWindowHeightCheck can unregister itself after the first keyboard measurement.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var player: SimpleExoPlayer? = null
    private var playerListener: Player.Listener? = null
    private var loadingDialog: LoadingDialog? = null
    private var answerFragment: FollowAnswerFragment? = null
    private var pagerAdapter: ViewPagerFragmentAdapter? = null
    /**
     * Time of the last accepted send tap, used for a one-second debounce.
     */
    private var lastClickTime: Long = 0
    private var aliyunUtils: AliyuOssUtils? = null
    private var awsUtils: AWSS3Utils? = null
    /**
     * Object key of the current recording. finish() clears it so each new recording gets a fresh
     * key, while a retry keeps it and re-uploads under the same key.
     */
    private var ossKey: String? = null
    /**
     * Last upload percentage text; showRecordPopup sets it to "0%". It is shown in the popup and
     * in the submit failure message.
     */
    private var progressText: String? = null
    /**
     * recordPath, recordDuration and recordSizeKb are saved by finish() so onSubmitRetry can
     * upload the same file again.
     */
    private var recordPath: String? = null
    private var recordDuration: Long = 0
    private var recordSizeKb = 0
    /**
     * Despite its name, counts milliseconds of upload waiting: each -3 timer tick adds 1000, and
     * it is reset to 0 when an upload starts.
     */
    private var playbackProgress: Int = 0
    /**
     * One-second Timer that posts -3 during an upload. Cancelled and nulled on failure, on cancel,
     * or when onRecordCreated runs.
     */
    private var timer: Timer? = null
    /**
     * Duration of the recording in ms. createRecord receives it as whole seconds in a string, so
     * 45300 becomes "45".
     */
    private var elapsedMillis: Long = 0
    private var aliyunListener: AliyunProcessListener? = null
    /**
     * Set to true while the record popup is open and back to false on cancel or finish. Both
     * upload progress callbacks drop their updates while it is true.
     */
    private var uploadCancelled: Boolean = false
    /**
     * Tells onSubmitRetry whether the file already reached storage, so only createRecord needs
     * repeating.
     */
    private var uploadSuccess = false
    private lateinit var binding: ActivityFollowDidetailBinding
    private var presenter: FollowDetailPresenter? = null
    private var viewModel: FollowReadViewModel? = null
    private var recordPopup: FollowRecordPopupwindow? = null
    /**
     * Diagnostics for the current upload, filled by logUploadResult or logUploadError and sent
     * through logPresenter on message -7 or -4.
     */
    private var processLogs: ProcessLogsInfo? = null
    private var logPresenter: ProcessLogPresenter? = null
    /**
     * Target of the comment being written: a plain id, or two ids joined by "&" that the send
     * handler splits.
     */
    private var replyTo: String? = null
    private var wordPresenter: WordDetailPresenter? = null
    private var isReply: Boolean = false
    private var checkWordPopup: CheckWordPopupWindow? = null
    var answerFlag = false
    /**
     * closeFollowBlog resumes teacher playback only while this is false.
     */
    private var resumeHold: Boolean = false
    private var bottomSheetShown: Boolean = false
    val titleView: TextView by lazy { findViewById<TextView>(R.id.tv_title) }
    val leftLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_left) }
    private var intentMaterialId: Int = -1
    private var volume = 100f
    private var playbackSpeed = 1f
    /**
     * Replaced by material.question.model once the material loads; passed to word lookups and to
     * the note screen.
     */
    private var topicType: String = "describe_images"
    /**
     * Loop condition of every ProgressRunnable thread; onDestroy sets it to false to end them.
     */
    private var threadAlive = true
    /**
     * True while the user drags the seek bar thumb; the handler skips position updates then so the
     * thumb is not pulled back.
     */
    private var seeking = false
    /**
     * Built during construction on the main thread, so its messages are handled there.
     */
    private val handler = MessageHandler(this)
    /**
     * Fragments in the same order as the matched tab titles; indexes here line up with ViewPager
     * pages.
     */
    private val answerFragments = ArrayList<Fragment>()
    private var canAutoPlay = true

    /**
     * Used to stop seeking while the record popup is open and to allow it again on cancel or
     * finish.
     */
    private fun setSeekBarLocked(locked: Boolean) {
        binding.seekBar.setCanDrag(!locked)
    }

    /**
     * Runs on every global layout until the first time the visible height shrinks, which is taken
     * as the keyboard opening. For example, with lastWindowHeight 2200, a visible height of 1400
     * and a status bar of 80, keyboardMargin becomes 880. The listener then removes itself, so the
     * margin is measured only once per activity.
     */
    private fun getLastWindowHeightCheck() {
        val visibleFrame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
        val visibleDisplayHeight = visibleFrame.height()
        if (lastWindowHeight - visibleDisplayHeight > 0) {
            //键盘弹出了
            keyboardMargin = lastWindowHeight + statusBarHeight - visibleDisplayHeight
            window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            return
        }
        lastWindowHeight = visibleDisplayHeight
    }

    /**
     * Stops any preview playback in the record popup and shows a two-button dialog with the
     * percentage reached. The main button retries and the secondary button only closes the dialog.
     */
    private fun onSubmitFailed() {
        recordPopup?.stopPlay()
        if (submitFailDialog == null || !submitFailDialog?.isShowing!!) {
            val failMessage: String = String.format(
                getString(R.string.tv_submit_fail_message),
                progressText
            )
            submitFailDialog = ToastDialogV2.Builder()
                .setContext(this)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_submit_fail))
                .setMessage(failMessage)
                .setSecondaryBtnText(getString(R.string.tv_close_null))
                .setMainBtnText(getString(R.string.tv_submit_contuine))
                .setMainClickListener { onSubmitRetry(it) }
                .setSecondaryClickListener { dismissSubmitDialog(it) }
                .create()
            if (!isFinishing)
                submitFailDialog?.show()
        }
    }

    /**
     * Shows the loading dialog through message -8. If the file is already stored, only the record
     * is created again. Otherwise the saved path and duration are uploaded again on a new thread.
     * recordPath must already be set, which finish() does before its first upload.
     */
    private fun onSubmitRetry(it: View) {
        if (submitFailDialog != null && submitFailDialog!!.isShowing)
            submitFailDialog?.dismiss()
        handler.sendEmptyMessage(-8)
        if (uploadSuccess)
            presenter?.createRecord(
                materialId ?: -1,
                recordUrl,
                "" + elapsedMillis / 1000, playbackSpeed,
                "shadowing"
            )
        else
            Thread {
                uploadAudioFile(
                    recordSizeKb,
                    recordPath!!,
                    recordDuration
                )
            }.start()
    }

    private fun dismissSubmitDialog(it: View) {
        if (submitFailDialog != null && submitFailDialog!!.isShowing)
            submitFailDialog?.dismiss()
    }

    /**
     * Builds one answer fragment for each tab title that matches one of the two known strings; the
     * two fragments differ only in their second argument. answerFragments[0] requires at least one
     * title to match, or it throws.
     */
    private fun setupTabs() {
        val tabTitles = resources.getStringArray(R.array.follow_tab)
        for (title: String in tabTitles) {
            if (getString(R.string.tv_collection_follow) == title) {
                answerFragments.add(
                    FollowAnswerFragment.newInstance(
                        topicNum,
                        false,
                        true,
                        null,
                        FollowTagKt.TAG_NULL,
                        materialId
                    )
                )
            } else if (getString(R.string.tv_my_answer) == title) {
                answerFragments.add(
                    FollowAnswerFragment.newInstance(
                        topicNum,
                        true,
                        true,
                        null,
                        FollowTagKt.TAG_NULL,
                        materialId
                    )
                )
            }
        }
        answerFragment = answerFragments[0] as FollowAnswerFragment

        // Keeps answerFragment pointing at the visible page, so pull-to-refresh and comment
        // success reload the list the user is looking at.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                //存在刷新活动的fragment
                answerFragment = answerFragments[position] as FollowAnswerFragment
            }
        })
        binding.tabLayout.setTextSelectColor(context.resources.getColor(R.color.color_black_2_fff))
        binding.tabLayout.setTextUnselectColor(context.resources.getColor(R.color.color_gray_11_nodark))
        binding.tabLayout.setTextsize(16f)
        binding.tabLayout.setIndicatorColor(context.resources.getColor(R.color.color_black_2_fff))
        binding.tabLayout.setIndicatorHeight(2f)
        binding.tabLayout.setIndicatorWidth(30f)
        binding.tabLayout.setTabSpaceEqual(true)
        pagerAdapter = ViewPagerFragmentAdapter(
            supportFragmentManager,
            answerFragments,
            tabTitles
        )
        // A limit of 2 keeps both answer pages alive when switching, so neither one is rebuilt.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.currentItem = 0
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.tabLayout.setCurrentTab(0)
        binding.tabLayout.notifyDataSetChanged()

        // Runs after the pager is set up so the app bar's CoordinatorLayout behavior is in place.
        setupAppBarBehavior()
    }

    /**
     * Installs a drag callback that accepts every drag, so the app bar can be dragged by touch. It
     * does nothing if the app bar has no behavior.
     */
    fun setupAppBarBehavior() {
        val params = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        val appBarLayoutBehavior = params.behavior as AppBarLayout.Behavior?
        appBarLayoutBehavior?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return true
            }
        })
    }

    // Scrolls the app bar so that the tab bar reaches the top
    private fun collapseAppBarToTabs() {
        val params = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        if (behavior is AppBarLayout.Behavior) {
            // For example, a tab bar at y = 600 gives a top-and-bottom offset of -600, which moves
            // the bar to the top of the screen.
            val offset = binding.tabLayout.y.toInt()
            behavior.setTopAndBottomOffset(-offset)
        }
    }

    /**
     * Replaces whatever fragment is in the container; the commit runs asynchronously on the
     * fragment manager.
     */
    private fun setupAppBarBehaviorFragment(@IdRes id: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(id, fragment).commit()
    }

    /**
     * Called by the record bar when no headset is connected; ApeApplication.currentTitle is passed
     * as the fragment's argument.
     */
    private fun showFollowBlog(url: String) {
        setupAppBarBehaviorFragment(R.id.fr_blog, FollowBlogFragment.createInstance(url))
    }

    /**
     * Returns at once when the permission is already held. Otherwise it shows an explanation
     * dialog, built once and reused. Its allow button starts the system request, and its deny
     * button only dismisses.
     */
    private fun checkRecordPermission() {
        if (!TedPermissionUtils.lacksPermissions(
                context,
                Manifest.permission.RECORD_AUDIO
            )
        ) {
            micEnabled = true
            return
        }
        if (permissionDialog == null)
        //录音权限
            permissionDialog = ToastDialogV2.Builder()
                .setContext(this)
                .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
                .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
                .setTitle(getString(R.string.tv_permission_of_record_title))
                .setMessage(getString(R.string.tv_permission_of_record_msg))
                .setMainBtnText(getString(R.string.tv_allow))
                .setSecondaryBtnText(getString(R.string.tv_deny))
                .setMainClickListener { onPermissionAllowClicked(it) }
                .setSecondaryClickListener {
                    onPermissionDenyClicked(it)
                }
                .create()
        if (!isFinishing && permissionDialog != null
            && !permissionDialog?.isShowing!!
        )
            permissionDialog?.show()
    }

    /**
     * Android throws IllegalArgumentException when dismissing a dialog whose window is no longer
     * attached; it is caught here so late dismissals on a closing screen don't crash.
     */
    private fun dismissRecordingDialog() {
        if (loadingDialog != null) {
            try {
                loadingDialog!!.dismiss()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Anchors the popup at the view's right edge and passes the current volume; each change in the
     * popup goes to setVolumeValue.
     */
    private fun showVolumePopup(view: View) {
        if (seekBarPopup == null)
            seekBarPopup = SeekBarPopupwindow()
        seekBarPopup?.showPupWindow(context, view, view.width, 0, volume) { progress: Float ->
            setVolumeValue(
                progress
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showSpeedPopup(view: View) {
        if (speedPopup == null)
            speedPopup = ButtonPopupwindow()
        speedPopup?.showPupWindow(
            context,
            view,
            view.width - DensityUtil.dp2px(18f),
            0,
            speedList
        ) { entity: PointEntity ->
            onSpeedSelected(
                entity
            )
        }
    }

    /**
     * Anchored to the record bar; the popup's callback restarts teacher playback.
     */
    private fun showHeadsetPopup() {
        if (headsetPopup == null)
            headsetPopup = HeartsetPopupwindow()
        headsetPopup?.showPupWindow(context, binding.llRecord) { resumePlaybackOnRecord() }
    }

    private fun resumePlaybackOnRecord() {
        player?.play()
        binding.ivPlay.setImageResource(R.drawable.ic_stop_play)
    }

    /**
     * Closes the explanation dialog before the system prompt opens. The result arrives in
     * RecordPermissionListener.
     */
    private fun onPermissionAllowClicked(view: View) {
        if (permissionDialog != null && permissionDialog!!.isShowing)
            permissionDialog?.dismiss()
        TedPermissionUtils.checkRecoder(context, RecordPermissionListener(this))
    }

    private fun onPermissionDenyClicked(view: View) {
        if (permissionDialog != null && permissionDialog!!.isShowing)
            permissionDialog?.dismiss()
    }

    /**
     * Holds the activity weakly so a permission result arriving late does not keep a finished
     * screen alive. A denial changes nothing, so micEnabled stays false and the next record tap
     * asks again.
     */
    private class RecordPermissionListener(activity: FollowDIDetailActivity?) : PermissionListener {
        private val activityRef: WeakReference<FollowDIDetailActivity> = WeakReference(activity)

        override fun onPermissionGranted() {
            val activity: FollowDIDetailActivity? = activityRef.get()
            activity?.micEnabled = true
        }

        override fun onPermissionDenied(deniedPermissions: ArrayList<String>?) {
        }
    }

    // Splits the text on spaces and makes every word clickable to look it up
    private fun setClickableWords(view: TextView, text: String?) {
        // Null or empty text leaves the TextView as it is.
        if (text.isNullOrEmpty()) {
            return
        }
        val builder = SpannableStringBuilder(text)
        val words = " ".toRegex().split(text, 0)
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        // Offsets advance by word length plus one for the separating space: "red car" gives spans
        // [0,3) and [4,7). Runs of spaces yield empty words that still add 1 each, so the offsets
        // stay aligned; trailing empty pieces are dropped.
        var start = 0
        for (i in words.indices) {
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The tapped piece is passed as split, including any punctuation attached to
                    // it.
                    showWordPopup(words[i])
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = context.resources.getColor(R.color.color_black)
                    ds.isUnderlineText = false
                }
            }, start, words[i].length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start += words[i].length + 1
        }
        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = builder
    }

    /**
     * Removes every occurrence of R.string.tv_correct from the word and asks wordPresenter for its
     * meaning. It then opens a new popup each time. Add-to-book and delete go back to
     * wordPresenter, and their results arrive in onWordInfo, onWordAdded and onWordRemoved, which
     * update this popup.
     */
    private fun showWordPopup(text: String) {
        val word = text.replace(context.getString(R.string.tv_correct), "")
        wordPresenter?.loadWordMean(word, topicType)
        checkWordPopup = CheckWordPopupWindow(
            context,
            topicType, false, word, object : CheckWordPopupWindow.WordListener {
                override fun addToBook(pkVersion: Int) {
                    wordPresenter?.loadWordDetail(
                        pkVersion, topicType
                    )
                }

                override fun delete(pkVersion: Long) {
                    wordPresenter?.markNewWordLearned(pkVersion)
                }

                override fun dismiss() {}
            })
        checkWordPopup!!.showPopup(titleView)
    }

    // Preloads the uploaded record into every configured prefetch bucket
    private fun prefetchAudio(key: String) {
        // Takes the list from the logged-in user, or from stored config when no user exists. A
        // null or empty list prefetches nothing, and each entry gets its own client for its
        // endpoint and bucket.
        val user = userInfo
        val prefetchList: List<ApeuniInfo.Prefetch>? = if (user == null) {
            if (SPUtils.getApeInfo(context) == null) {
                null
            } else {
                SPUtils.getApeInfo(context).prefetch
            }
        } else {
            user.prefetch
        }
        if (prefetchList != null && prefetchList.size > 0) {
            for (prefetch in prefetchList) {
                AliyuOssUtils(context, prefetch.endpoint, prefetch.bucket).getObject(key)
            }
        }
    }

    /**
     * Registers observers only; viewModel.load in onCreate is what makes the material emit.
     */
    @SuppressLint("SetTextI18n")
    private fun initObserver() {

        // Closes the screen after a delete confirmed in showDeleteDialog succeeds.
        viewModel?.deleteSuccess?.observe(this) {
            if (it) {
                appManager?.finishActivity(this)
            }
        }

        // A null material is ignored, and a material without a question closes the screen. The
        // text is made clickable before that check.
        viewModel?.material?.observe(this) { material ->
            if (material == null) {
                return@observe
            }
            setClickableWords(binding.tvContent, material.text)
            if (material.question == null) {
                appManager.finishActivity(this)
                return@observe
            }
            topicNum = material.question.num
            topicType = material.question.model
            binding.tvTopicTitle.text = "#" + material.question.num + " " + material.question.title

            ImageManager.loadImageDetail(
                context,
                material.question.image_url,
                binding.ivImage,
                R.mipmap.default_banner
            )

            binding.tvAnswer.visibility = if (material.is_mine) View.GONE else View.VISIBLE
            binding.includeTitle.ivRight.visibility = if (!material.is_mine) View.GONE else View.VISIBLE
            isMine = material.is_mine
            // The title has three cases: official material first, then someone else's material
            // (with their nickname), and otherwise the user's own material.
            titleView.text = when {
                material.is_official -> context.getString(R.string.tv_di_shadow)
                !material.is_mine -> getString(
                    R.string.tv_di_follow_t,
                    material.user?.nickname
                )
                else -> context.getString(R.string.tv_my_di_shadowing)
            }

            materialId = material.id
            audioUrl = material.audio_url
            binding.tvTeacher.text = material.audio_name
            // Starts a seek-bar polling thread that runs until onDestroy clears threadAlive, then
            // loads the teacher audio.
            Thread(ProgressRunnable()).start()
            playAudio(audioUrl)
            teacherList = ArrayList()
            teacherList!!.add(PointEntity(material.audio_name, material.audio_url, null))
            setupTabs()
        }

    }

    // Handles timer ticks, upload results and playback progress on the main thread
    class MessageHandler(activity: Activity?) : Handler() {

        private val activityRef: WeakReference<*> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get() as FollowDIDetailActivity? ?: return
            when (msg.what) {
                -3 -> {
                    // after 10 seconds of waiting the slow network tip is shown
                    if (activity.playbackProgress >= 10000) {
                        activity.binding.tvNetworkTip.visibility = View.VISIBLE
                        activity.timer?.cancel()
                        activity.timer = null
                    }
                    activity.playbackProgress += 1000
                }

                -7 -> {
                    activity.binding.tvNetworkTip.visibility = View.GONE
                    activity.timer?.cancel()
                    activity.timer = null
                    activity.recordPopup?.upDataType(FollowRecordPopupwindow.RE_SUBMIT, activity.progressText)
                    activity.onSubmitFailed()
                    activity.dismissRecordingDialog()
                    BaseSubscriber.closeCurrentLoadingDialog()
                    //上传失败日志
                    activity.logPresenter?.logSubmitAnswer(activity.processLogs)
                }

                -6 -> {
                    BaseSubscriber.closeCurrentLoadingDialog()
                    //生成录音
                    activity.presenter?.createRecord(
                        activity.materialId ?: -1,
                        activity.recordUrl,
                        "" + activity.elapsedMillis / 1000,
                        activity.playbackSpeed, "shadowing"
                    )
                }

                -5 -> activity.recordPopup?.upDataType(FollowRecordPopupwindow.SUBMITING, msg.obj as String)

                -4 -> {
                    activity.dismissRecordingDialog()
                    BaseSubscriber.closeCurrentLoadingDialog()
                    //上传失败日志
                    activity.logPresenter?.logSubmitAnswer(activity.processLogs)
                }

                -8 -> {
                    activity.showLoading()
                }

                -9 -> {
                    activity.canAutoPlay = false
                    activity.binding.ivPlay.setImageResource(R.drawable.ic_start_play)
                    activity.player?.pause()
                }

                else -> if (!activity.seeking) activity.binding.seekBar.progress = msg.what
            }
        }
    }

    /**
     * Each pass posts the player's current position through runOnUiThread, so the player is only
     * read on the main thread, then sleeps 10 ms. The position is narrowed to Int to serve as the
     * message's what.
     */
    inner class ProgressRunnable : Runnable {
        @Synchronized
        @Throws(InterruptedException::class)
        fun updateProgressLoop() {
            runOnUiThread {
                player?.let {
                    handler.sendEmptyMessage(it.currentPosition.toInt())
                }
            }
            Thread.sleep(10)
        }

        /**
         * Any exception, including interruption of the sleep, is printed and the loop goes on;
         * only threadAlive ends it.
         */
        override fun run() {
            while (threadAlive) {
                try {
                    this.updateProgressLoop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun playAudio(url: String?) {
        if (TextUtils.isEmpty(url)) {
            toastUtils.shortToast(getString(R.string.tv_load_failed_try_again))
            return
        }
        retryCount = 0
        binding.seekBar.progress = 0
        binding.tvDuration.text = getString(R.string.tv_loading)
        if (player == null) {
            player = SimpleExoPlayer.Builder(context).build()
        } else {
            if (player!!.isPlaying)
                player?.stop()
        }
        setVolumeValue(volume)
        binding.tvSpeed.text = playbackSpeed.toString() + "X"

        val update = player!!.playbackParameters.withSpeed(playbackSpeed)
        player?.setPlaybackParameters(update)
        val dataSourceFactory = createCacheDataSourceFactory(context)
        val uri = Uri.parse(url!!.replace("http:", "https:"))
        val mediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                MediaItem.fromUri(uri)
            )
        player?.setMediaSource(mediaSource)
        player?.prepare()
        // The old listener is removed before a new one is added, so switching teachers never
        // leaves duplicate callbacks.
        playerListener?.let { player?.removeListener(it) }
        playerListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    // Once ready, the screen marks itself playable. It starts playback unless
                    // leaving is set, shows the total duration and sets the seek bar max to the
                    // duration in ms.
                    Player.STATE_READY -> {
                        playable = true
                        if (leaving) {
                            binding.ivPlay.setImageResource(R.drawable.ic_start_play)
                        } else {
                            player?.play()
                            binding.ivPlay.setImageResource(R.drawable.ic_stop_play)
                        }
                        binding.tvDuration.text = DateUtils.timeStampToDateStr(
                            player?.duration!!, DateUtils.FORMAT_MM_SS, true
                        )
                        binding.seekBar.setCanDrag(true)
                        binding.seekBar.max = player!!.duration.toInt()
                    }

                    // Seeks back to the start when playback ends. Play-when-ready stays set, so
                    // the audio starts again and loops.
                    Player.STATE_ENDED -> {
                        player?.seekTo(0)
                        binding.ivPlay.setImageResource(R.drawable.ic_stop_play)
                    }
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                // Up to 5 consecutive load errors are retried by preparing again. retryCount is
                // reset on each playAudio call.
                if (retryCount < 5) {
                    player?.prepare()
                    retryCount++
                }
            }

            override fun onPositionDiscontinuity(reason: Int) {
                super.onPositionDiscontinuity(reason)
                // Only discontinuity reason 1 is handled: play unless leaving, otherwise show the
                // play icon.
                if (1 == reason) {
                    if (leaving) {
                        binding.ivPlay.setImageResource(R.drawable.ic_start_play)
                    } else {
                        player?.play()
                        binding.ivPlay.setImageResource(R.drawable.ic_stop_play)
                    }
                }
            }
        }
        player?.addListener(playerListener!!)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // While dragging, the duration label shows the thumb position as mm:ss rather than the
            // total.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvDuration.text = DateUtils.timeStampToDateStr(
                    progress.toLong(), DateUtils.FORMAT_MM_SS, true
                )
            }

            // Pauses during a drag; the seek happens only on release, to the thumb's position in
            // ms.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                seeking = true
                if (player != null) {
                    if (player?.isPlaying!!) {
                        player?.pause()
                    }
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seeking = false
                if (player != null) {
                    player?.seekTo(seekBar.progress.toLong())
                }
            }
        })
    }


    @SuppressLint("SetTextI18n")
    private fun initViews() {
        setSupportActionBar(binding.includeTitle.toolbar)
        setTitleView(binding.llTop)
        setTitleView(binding.refreshLayout)
        setTitleView(binding.frBlog)
        binding.includeTitle.ivRight.setImageResource(R.drawable.ic_big_more_white)
        binding.includeTopic.ivCollect.visibility = View.INVISIBLE
        binding.includeTopic.ivShare.visibility = View.INVISIBLE
        binding.includeTopic.ivNote.visibility = View.INVISIBLE
        leftLayout.setOnClickListener { onBackClicked(it) }
        binding.tvSpeed.setOnClickListener { onSpeedClicked(it) }
        binding.flVolume.setOnClickListener { onVolumeClicked(it) }
        binding.tvTeacher.setOnClickListener { onTeacherClicked(it) }
        binding.includeTopic.ivNote.setOnClickListener { onNoteClicked(it) }
        binding.ivPlay.setOnClickListener { onPlayClicked(it) }
        binding.tvAnswer.setOnClickListener { onAnswerClicked(it) }
        // The more button is live for every material, but only acts when the material is the
        // user's own.
        binding.includeTitle.rlRight.setOnClickListener {
            if (isMine)
                showMaterialOptions()
        }
        initSpeedList()
        binding.includeComment.tvSend.setOnClickListener {
            // Taps within 1000 ms of the last accepted tap are ignored.
            if (System.currentTimeMillis() - lastClickTime < 1000) return@setOnClickListener
            lastClickTime = System.currentTimeMillis()
            val commentStr = binding.includeComment.etComment.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(commentStr)) {
                toastUtils.shortToast(getString(R.string.tv_input_your_msg))
                return@setOnClickListener
            }
            // A reply sends replyTo as the target with no extra id. Otherwise "12&34" is split
            // into target "12" and extra "34", and a plain id is sent alone. An empty replyTo
            // sends nothing. The sent text is untrimmed; trimming only decides emptiness.
            if (isReply) {
                presenter?.addComment(
                    "shadowing_answer", replyTo, binding.includeComment.etComment.text.toString(), null
                )
            } else if (!TextUtils.isEmpty(replyTo)) {
                if (replyTo!!.contains("&")) {
                    presenter?.addComment(
                        "shadowing_answer", replyTo!!
                            .split("&".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()[0], binding.includeComment.etComment.text.toString(), replyTo!!
                            .split("&".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()[1]
                    )
                } else {
                    presenter?.addComment(
                        "shadowing_answer",
                        replyTo, binding.includeComment.etComment.text.toString(), null
                    )
                }
            }
        }
        binding.llRecord.setOnClickListener {
            val map = HashMap<String, String>()
            map["ItemType"] = "describe_images"
            EventUtils.logEventWithParams(
                context, if (isEventVariant) "1002482" else "1002481", map
            )
            // Without the mic permission the tap only asks for it; the event above is still
            // logged.
            if (!micEnabled) {
                checkRecordPermission()
                return@setOnClickListener
            }
            if (player != null) {
                player!!.pause()
                binding.ivPlay.setImageResource(R.drawable.ic_start_play)
            }
            // Without a headset the blog fragment is shown; with one, the headset popup appears
            // instead.
            if (!isHeadsetConnected()) {
                showFollowBlog(ApeApplication.currentTitle)
            } else {
                showHeadsetPopup()
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            // The refresh spinner is closed after 200 ms, whatever the reload's outcome, and the
            // visible tab reloads.
            it.finishRefresh(200)
            answerFragment?.refresh(
                false,
                null
            )
        }
    }

    /**
     * Counts either a wired headset or Bluetooth A2DP output as connected.
     */
    private fun isHeadsetConnected(): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.isWiredHeadsetOn || audioManager.isBluetoothA2dpOn
    }

    /*** 初始化语速列表   */
    private fun initSpeedList() {
        speedList = ArrayList()
        // Each string becomes one speed option; its text must parse as a Float when picked.
        for (text in context.resources.getStringArray(R.array.video_speed)) speedList?.add(PointEntity(text))
    }

    /*** 语速调整   */
    @SuppressLint("SetTextI18n")
    private fun onSpeedSelected(entity: PointEntity) {
        // Pauses if playing, applies the new speed, then resumes only if it was playing before.
        // Parse errors are caught and printed, and nothing happens when there is no player.
        try {
            if (player != null) {
                val flag = player!!.isPlaying
                if (flag) {
                    player?.pause()
                }
                binding.tvSpeed.text = entity.text + "X"
                playbackSpeed = entity.text.toFloat()
                val update = player!!.playbackParameters.withSpeed(playbackSpeed)
                player!!.setPlaybackParameters(update)
                if (flag) {
                    player!!.play()
                    binding.ivPlay.setImageResource(R.drawable.ic_stop_play)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picking the current URL is a no-op. Otherwise the label, materialId and audioUrl follow the
     * chosen entry and the new audio loads.
     */
    private fun onTeacherItemSelected(view: View, item: PointEntity) {
        if (audioUrl == item.redio_url) return
        if (view is TextView) {
            view.text = item.text
        }
        materialId = item.id
        audioUrl = item.redio_url
        playAudio(audioUrl)
    }

    /**
     * Runs only when an Aliyun client and a user exist. It fills processLogs with size, elapsed
     * ms, retry count, endpoint, key and user fields. The error code, message and request id come
     * from the ServiceException and are null when none was given.
     */
    private fun logUploadResult(
        uploadSize: Int, uploadTime: Int,
        success: Boolean, e: ServiceException?
    ) {
        if (aliyunUtils == null || userInfo == null)
            return
        if (processLogs == null)
            processLogs = ProcessLogsInfo()
        processLogs?.size = uploadSize
        processLogs?.time = uploadTime
        processLogs?.retry = uploadRetryCount
        processLogs?.isSuccess = success
        processLogs?.endpoint = if (aliyunUtils == null) "" else aliyunUtils?.endPoint
        processLogs?.filename = ossKey
        processLogs?.country = userInfo!!.country
        processLogs?.nickname = userInfo!!.nickname
        processLogs?.errCode = e?.errorCode
        processLogs?.errMsg = e?.rawMessage
        processLogs?.requestId = e?.requestId
    }

    /**
     * Stores the exception text as the message and its stack trace, serialized by Gson to JSON, as
     * the code.
     */
    private fun logUploadError(e: Exception?) {
        if (processLogs == null) {
            processLogs = ProcessLogsInfo()
        }
        processLogs?.errMsg = e.toString()
        if (processLogs != null) {
            val gson = Gson()
            val result: String = gson.toJson(e!!.stackTrace)
            processLogs?.errCode = result
        }
    }

    //录音之后先上传文件到OSS之后，再请求接口生成一条记录
    private fun uploadAudioFile(fileSize: Int, s3Url: String, duration: Long) {
        // Uploads go to S3 only when stored config has type "s3"; a missing config, empty type or
        // any other value uses Aliyun. This runs on a worker thread, and results reach the UI only
        // through handler messages.
        val apeInfo = SPUtils.getApeInfo(context)
        if (apeInfo != null && !TextUtils.isEmpty(
                apeInfo.type
            ) && "s3" == apeInfo.type
        ) {
            uploadViaAws(fileSize, s3Url, duration)
            return
        }
        uploadViaAliyun(fileSize, s3Url, duration)
    }

    //上传至 s3 的逻辑方法
    private fun uploadViaAws(fileSize: Int, s3Url: String, duration: Long) {
        val user = userInfo
        // Falls back to the literal "uuid" in the key when no user is logged in.
        val uuid = if (user != null) user.uuid else "uuid"
        // A key is made only when none exists, so a retry uploads under the same key; the progress
        // message first shows the popup's submitting state.
        if (TextUtils.isEmpty(ossKey)) {
            EventUtils.logEvent(context, "6001")
            if (recordPopup != null) {
                val msg = Message()
                msg.what = -5
                msg.obj = progressText
                handler.sendMessage(msg)
            }
            val key: String
            try {
                // If key creation throws a NullPointerException, the upload is abandoned and
                // reported as failed.
                key = OssKeyUtils.createKey(uuid, "read_alouds", topicNum, fileSize, duration)
            } catch (e: NullPointerException) {
                handler.sendEmptyMessage(-7)
                return
            }
            ossKey = key
        }
        // Starts the one-second slow-network timer; playbackProgress restarts at 0 for this
        // attempt.
        elapsedMillis = duration
        playbackProgress = 0
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                handler.sendEmptyMessage(-3)
            }
        }, 0, 1000)
        // The AWS client and its listener are made on the first upload only and reused for
        // retries.
        if (awsUtils == null) {
            awsUtils = AWSS3Utils(context, object : AwsUpLoadListener {
                override fun failed(e: Exception?) {
                    uploadRetryCount += 1
                    logUploadError(e)
                    EventUtils.logEvent(context, "6003")
                    handler.sendEmptyMessage(-7)
                }

                override fun initFailed() {

                }

                override fun progress(currentSize: Long, totalSize: Long) {
                    if (uploadCancelled) {
                        return
                    }
                    val msg = Message()
                    msg.what = -5
                    // The fraction is rounded to 2 places and 1.0 is shown as .99, so 500 of 1000
                    // shows 0.5 while 1000 of 1000 shows .99. The final state comes from success,
                    // not from progress.
                    progressText = NumberUtilsV2.showPersent(
                        if (NumberUtilsV2.div(
                                currentSize.toDouble(),
                                totalSize.toDouble(), 2
                            ) == 1.0
                        ) .99 else NumberUtilsV2.div(
                            currentSize.toDouble(),
                            totalSize.toDouble(), 2
                        )
                    )
                    msg.obj = progressText
                    handler.sendMessage(msg)
                }

                // The returned path becomes recordUrl, and uploadSuccess lets a later retry skip
                // straight to createRecord.
                override fun success(path: String) {
                    recordUrl = path
                    uploadSuccess = true
                    //生成录音鉴定记录
                    EventUtils.logEvent(context, "6002")
                    handler.sendEmptyMessage(-6)
                }
            })
        }
        // ossKey is non-null here, set above or kept from an earlier attempt.
        awsUtils?.upDate(s3Url, ossKey!!)
    }

    //上传至阿里云的逻辑方法
    private fun uploadViaAliyun(fileSize: Int, s3Url: String, duration: Long) {
        val user = userInfo
        val endpoint: String?
        val bucket: String?
        val region: String?
        if (user == null) {
            val apeInfo = SPUtils.getApeInfo(context)
            if (apeInfo != null) {
                endpoint = apeInfo.endpoint
                bucket = apeInfo.bucket
                region = apeInfo.region
            } else {
                region = null
                endpoint = null
                bucket = null
            }
        } else {
            endpoint = user.endpoint
            bucket = user.bucket
            region = user.region
        }
        // The Aliyun client is built once with the first endpoint and bucket, and reused for later
        // uploads.
        if (aliyunUtils == null) {
            aliyunUtils = AliyuOssUtils(context, endpoint, bucket, 1)
        }
        if (TextUtils.isEmpty(ossKey)) {
            EventUtils.logEvent(context, "6001")
            if (recordPopup != null) {
                val msg = Message()
                msg.what = -5
                msg.obj = progressText
                handler.sendMessage(msg)
            }
            try {
                val current = userInfo
                ossKey = OssKeyUtils.createKey(
                    if (current == null) "uuid" else current.uuid,
                    "read_alouds", topicNum, fileSize, duration
                )
                val bucketPrefix = if (TextUtils.isEmpty(region)) "" else aliyunUtils?.bucketName + "."
                recordUrl = "https://" + bucketPrefix + aliyunUtils?.endPoint + "/" + ossKey
            } catch (e: NullPointerException) {
                ossKey = null
                handler.sendEmptyMessage(-7)
                return
            }
        }
        elapsedMillis = duration
        playbackProgress = 0
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                handler.sendEmptyMessage(-3)
            }
        }, 0, 1000)
        // Start time for the elapsed ms written by logUploadResult on failure.
        val startTime = System.currentTimeMillis()
        val utils = aliyunUtils
        if (utils != null) {
            val current = userInfo
            // Uses the user's part size, or a fixed default when no user is logged in.
            val partSize = if (current == null) 103424L else current.part_size
            aliyunListener = object : AliyunProcessListener {
                // The no-argument failure does nothing; only the three-argument form counts a
                // retry, logs and posts -7.
                override fun failed() {
                }

                override fun failed(
                    request: PutObjectRequest, clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    uploadRetryCount += 1
                    logUploadResult(
                        fileSize, (System.currentTimeMillis() - startTime).toInt(),
                        false, serviceException
                    )
                    EventUtils.logEvent(context, "6003")
                    handler.sendEmptyMessage(-7)
                }

                override fun getProcess(currentSize: Long, totalSize: Long) {
                    if (uploadCancelled) {
                        return
                    }
                    val msg = Message()
                    msg.what = -5
                    progressText = NumberUtilsV2.showPersent(
                        if (NumberUtilsV2.div(
                                currentSize.toDouble(),
                                totalSize.toDouble(), 2
                            ) == 1.0
                        ) .99 else NumberUtilsV2.div(
                            currentSize.toDouble(),
                            totalSize.toDouble(), 2
                        )
                    )
                    msg.obj = progressText
                    handler.sendMessage(msg)
                }

                // recordUrl was already built before the upload, so success only marks the upload
                // done, prefetches the object and posts -6.
                override fun success() {
                    uploadSuccess = true
                    prefetchAudio(ossKey!!)
                    EventUtils.logEvent(context, "6002")
                    handler.sendEmptyMessage(-6)
                }
            }
            utils.upLoadFile(ossKey, s3Url, partSize, aliyunListener)
        }
    }

    /**
     * The layout listener measures keyboardMargin once. The KeyboardUtils callback then applies it
     * each time the keyboard opens or closes.
     */
    private fun registerKeyboardListener() {
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener { getLastWindowHeightCheck() }
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        KeyboardUtils.registerSoftInputChangedListener(this) { height: Int ->
            adjustForKeyboard(height)
        }
    }

    /**
     * With the keyboard open, the record bar is hidden and the comment box sits keyboardMargin
     * above the bottom. With it closed, the record bar returns and the comment box is hidden; its
     * text stays in the field.
     */
    private fun adjustForKeyboard(height: Int) {
        val constraintLayoutParams: ConstraintLayout.LayoutParams =
            binding.includeComment.clComment.layoutParams as ConstraintLayout.LayoutParams
        if (height > 0) {
            binding.llRecord.visibility = View.GONE
            constraintLayoutParams.bottomMargin = keyboardMargin
        } else {
            binding.llRecord.visibility = View.VISIBLE
            binding.includeComment.clComment.visibility = View.GONE
            constraintLayoutParams.bottomMargin = 0
        }
        binding.includeComment.clComment.layoutParams = constraintLayoutParams
    }

    /************************** volume option methods start**********************************  */
    private fun setVolumeValue(volume: Float) {
        // Stored so playAudio applies it to a new player. A volume of 0 switches to the muted
        // icon.
        this.volume = volume
        binding.ivVolume.setImageResource(
            if (this.volume == 0f) R.drawable.ic_volume_null_s else R.drawable.ic_word_voice_s
        )
        player?.setVolume(this.volume)
    }

    private fun onVolumeClicked(it: View) {
        // Ignored until the audio has first become ready.
        if (playable) showVolumePopup(binding.flVolume)
    }

    /************************** volume option methods end**********************************  */
    private fun onSpeedClicked(it: View) {
        if (playable) showSpeedPopup(binding.tvSpeed)
    }

    private fun onTeacherClicked(it: View) {
        showTeacherPopup(binding.tvTeacher)
    }

    private fun onNoteClicked(it: View) {
        // Setting leaving makes onPause pause playback while the note screen is open.
        leaving = true
        bundle = Bundle()
        bundle.putSerializable("TOPIC_TYPE", topicType)
        bundle.putSerializable("TOPIC_NUM", topicNum)
        ActivityRouter.startTopicNote(context, bundle)
    }

    private fun onPlayClicked(it: View) {
        // Pausing always works; resuming needs the audio to have become ready once.
        if (player == null)
            return
        val flag = player!!.isPlaying
        if (flag) {
            player!!.pause()
            binding.ivPlay.setImageResource(R.drawable.ic_start_play)
        } else {
            if (playable) {
                player!!.play()
                binding.ivPlay.setImageResource(R.drawable.ic_stop_play)
            }
        }
    }

    private fun onAnswerClicked(it: View) {
        EventUtils.logEvent(
            context,
            if (isEventVariant) "1002490" else "1002489"
        )
        // Hands the material text and topic number to the edit screen; leaving makes onPause pause
        // playback.
        leaving = true
        bundle = Bundle()
        bundle.putSerializable("INPUT_ANSWER", binding.tvContent.text.toString())
        bundle.putSerializable("DI_NUM", topicNum)
        ActivityRouter.startFollowEdit(context, bundle)
    }

    private fun onBackClicked(v: View) {
        leaving = true
        appManager.finishActivity(this)
    }

    private fun showMaterialOptions() {
        // The option keys "EDIT" and "DELETE" are what itemClick compares; both actions use
        // intentMaterialId, and the popup closes after either one.
        optionEntities = ArrayList()
        optionEntities!!.add(
            OptionEntity(
                context.getString(R.string.tv_edit_follow_material),
                "EDIT"
            )
        )
        optionEntities?.add(
            OptionEntity(
                context.getString(R.string.tv_delete_follow_material),
                "DELETE"
            )
        )
        optionPopup = MutableOptionPopupwindow(context, optionEntities,
            object : OptionItem {
                override fun itemClick(text: String?) {
                    if ("EDIT" == text) {
                        leaving = true
                        bundle = Bundle()
                        bundle.putSerializable("MATER_ID", intentMaterialId)
                        bundle.putSerializable("IS_EDIT", true)
                        ActivityRouter.startFollowEdit(context, bundle)
                    } else if ("DELETE" == text) {
                        showDeleteDialog(intentMaterialId)
                    }
                    if (optionPopup != null) {
                        optionPopup?.dismiss()
                    }
                }
            })
        optionPopup!!.showPopupWindow(binding.tvSpeed)
    }

    private fun showTeacherPopup(view: View) {
        // Shows teacherList, which holds only the current material's audio.
        if (teacherPopup == null) teacherPopup = ButtonPopupwindow()
        teacherPopup?.showPupWindow(
            context, view, view.width
                    - DensityUtil.dp2px(18f), 0, teacherList
        ) { item ->
            onTeacherItemSelected(
                view,
                item
            )
        }
    }

    /**
     * Creates a fresh dialog each call and keeps the latest; dismissRecordingDialog closes that
     * one.
     */
    fun showLoading() {
        loadingDialog = LoadingDialog.LoadingDialogBuilder().setContext(this).create()
        if (!isFinishing)
            loadingDialog?.show()
    }

    /**
     * The green main button only cancels; the red secondary button asks the view model to delete,
     * and the deleteSuccess observer then closes the screen.
     */
    private fun showDeleteDialog(materialId: Int) {
        deleteDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_NOT_CONTAIN_TITLE)
            .setMessage(context.getString(R.string.tv_sure_to_delete_material))
            .setMainBtnText(context.getString(R.string.tv_close_to_cancel))
            .setSecondaryBtnText(context.getString(R.string.tv_sure_to_delete))
            .setMainColor(context.getColor(R.color.color_green))
            .setSecondColor(context.getColor(R.color.color_red_1))
            .setMainClickListener {
                if (deleteDialog!!.isShowing) deleteDialog?.dismiss()
            }
            .setSecondaryClickListener {
                if (deleteDialog!!.isShowing) deleteDialog?.dismiss()
                viewModel?.deleteMaterial(materialId)
            }
            .create()
        deleteDialog?.show()
    }

    /**
     * Resumes teacher playback unless resumeHold is set, and empties the blog container.
     */
    fun closeFollowBlog() {
        if (!resumeHold) {
            player?.play()
            binding.ivPlay.setImageResource(R.drawable.ic_stop_play)
        }
        if (binding.frBlog.childCount > 0) {
            binding.frBlog.removeAllViews()
        }
    }

    /**
     * Clears the blog container, resets upload state and locks the seek bar. uploadCancelled stays
     * true until the popup cancels or finishes, so stray progress from an earlier upload is
     * ignored meanwhile. Playing audio is paused.
     */
    fun showRecordPopup() {
        if (binding.frBlog.childCount > 0) {
            binding.frBlog.removeAllViews()
        }
        progressText = "0%"
        uploadSuccess = false
        uploadCancelled = true
        canAutoPlay = true
        setSeekBarLocked(true)
        if (player?.isPlaying == true) {
            player?.pause()
            binding.ivPlay.setImageResource(R.drawable.ic_start_play)
        }
        recordPopup = FollowRecordPopupwindow(context, 180,
            object : FollowRecordPopupwindow.BtnClickListener {
                // Stops the timer, allows progress and seeking again, and rewinds the teacher
                // audio, or prepares it again if it never became ready.
                override fun cancel() {
                    binding.tvNetworkTip.visibility = View.GONE
                    timer?.cancel()
                    timer = null
                    uploadCancelled = false
                    setSeekBarLocked(false)
                    canAutoPlay = true
                    if (playable) {
                        player?.seekTo(0L)
                    } else {
                        player?.prepare()
                    }
                }

                // Pauses, clears the key so a new one is made, and measures the file in MB, using
                // 0.0 if that fails. It shows loading and uploads on a worker thread.
                override fun finish(redioPath: String, duration: Long) {
                    binding.ivPlay.setImageResource(R.drawable.ic_start_play)
                    player?.pause()
                    uploadCancelled = false
                    ossKey = null
                    val fileSize: Double = try {
                        FileUtils.getFileOrFilesSize(redioPath, FileUtils.SIZETYPE_MB)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0.0
                    }
                    handler.sendEmptyMessage(-8)
                    Thread {
                        // The size passed on is MB × 1024 × 1024, so 0.5 becomes 524288. Path and
                        // duration are saved first so a retry can use them.
                        val unit = 1024.0
                        val sizeKb = fileSize * unit
                        try {
                            recordSizeKb = 1024
                            recordPath = redioPath
                            recordDuration = duration
                            uploadAudioFile((sizeKb * unit).toInt(), redioPath, duration)
                        } catch (e: Exception) {
                            logUploadError(e)
                            handler.sendEmptyMessage(-4)
                        }
                    }.start()
                    setSeekBarLocked(false)
                }

                // Full volume while recording; the teacher audio goes back to the start, or is
                // prepared again if it never became ready.
                override fun startRecord() {
                    setVolumeValue(1.0f)
                    if (playable) {
                        player?.seekTo(0L)
                    } else {
                        player?.prepare()
                    }
                }

                // Posts -9 delayed by 200 ms, which pauses the teacher audio.
                override fun stopRecord() {
                    canAutoPlay = false
                    handler.sendEmptyMessageDelayed(-9, 200L)
                }
            })
        recordPopup!!.showPup(binding.llRecord)
    }

    fun showCommentInput(name: String?, reply: Boolean?, replyId: String?) {
        // One hint text is used when no name is given and another, with the name, otherwise. The
        // reply target and flag are stored for the send button before the keyboard and input box
        // show.
        binding.includeComment.tvCommentHint.text =
            if (TextUtils.isEmpty(name)) "\u53d1\u8868\u8bc4\u8bba" else "\u56de\u590d $name:"
        binding.includeComment.etComment.requestFocus()
        replyTo = replyId
        isReply = reply ?: false
        setSoftInputVisible(true)
        binding.includeComment.clComment.visibility = View.VISIBLE
    }

    /**
     * Lets other code make onPause pause playback before it opens another screen.
     */
    fun markLeaving() {
        leaving = true
    }

    override fun onFollowInfo(info: FollowInfo?) {
    }

    /**
     * Always hides the tip, stops the timer and closes loading. On success it closes the popup,
     * scrolls the tabs to the top and selects page 1; the page listener updates answerFragment,
     * which then reloads. On failure the dialog shows and the popup returns to re-submit with
     * "99".
     */
    override fun onRecordCreated(success: Boolean) {
        binding.tvNetworkTip.visibility = View.GONE
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        dismissRecordingDialog()
        if (success) {
            recordPopup?.dismiss()
            collapseAppBarToTabs()
            binding.viewPager.currentItem = 1
            answerFragment?.refresh(true, "shadowing")
        } else {
            onSubmitFailed()
            recordPopup?.upDataType(FollowRecordPopupwindow.RE_SUBMIT, "99")
        }
    }

    /**
     * Hides and clears the input, closes the keyboard and reloads the visible answer list.
     */
    override fun onCommentSuccess() {
        binding.includeComment.clComment.visibility = View.GONE
        setSoftInputVisible(false)
        binding.includeComment.etComment.setText("")
        answerFragment?.refresh(true, null)
    }

    override fun onWordRemoved() {
        toastUtils.shortToast(getString(R.string.tv_word_have_remove_book))
        checkWordPopup?.collected(false, -1L)
    }

    override fun onWordAdded(wordId: Long, position: Int) {
        toastUtils.shortToast(getString(R.string.tv_word_have_add_to_book))
        checkWordPopup?.collected(true, wordId)
    }

    override fun onWordInfo(info: WordInfo?) {
        checkWordPopup?.showWordDetail(info)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // intentMaterialId is the intent's id, used for loading, editing and deleting. materialId
        // follows the loaded material and the chosen teacher audio.
        intentMaterialId = intent.getIntExtra("MATER_ID", -1)
        homeworkUuid = intent.getStringExtra("HOME_WORK_UUID")
        // The binding and presenters exist before setContentView; the view model is scoped to this
        // activity.
        binding = ActivityFollowDidetailBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(FollowReadViewModel::class.java)
        presenter = FollowDetailPresenter(context, this)
        logPresenter = ProcessLogPresenter(context)
        wordPresenter = WordDetailPresenter(context, this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            overrideActivityTransition(OVERRIDE_TRANSITION_OPEN, 0, 0)
        else
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
        setContentView(binding.root)

        // Permission, views, observers and keyboard listeners are all set before load, so the
        // material's emission finds everything wired.
        checkRecordPermission()
        initViews()
        initObserver()
        registerKeyboardListener()
        viewModel?.load(intentMaterialId)
        val map = HashMap<String, String>()
        map["ItemType"] = "describe_images"
        EventUtils.logEventWithParams(
            context, if (isEventVariant)
                "1002232"
            else
                "1002231", map
        )
    }

    /**
     * Ends every polling thread, drops pending handler messages including a delayed -9, and
     * releases the player so later posts find it null.
     */
    override fun onDestroy() {
        super.onDestroy()
        threadAlive = false
        handler.removeCallbacksAndMessages(null)
        checkWordPopup?.dismiss()
        if (player != null) {
            player?.stop()
            player?.release()
            player = null
        }
        if (speedList != null) {
            speedList!!.clear()
            speedList = null
        }
        if (teacherList != null) {
            teacherList!!.clear()
            teacherList = null
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Marks the screen as leaving so onPause pauses playback while it closes.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            leaving = true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Open popups always close. Playback pauses only when leaving is set, so other pauses keep the
     * audio playing.
     */
    override fun onPause() {
        super.onPause()
        if (speedPopup != null && speedPopup!!.isShowing) speedPopup!!.dismiss()
        if (teacherPopup != null && teacherPopup!!.isShowing) teacherPopup!!.dismiss()
        if (seekBarPopup != null && seekBarPopup!!.isShowing) seekBarPopup!!.dismiss()
        if (leaving) {
            if (player != null && player!!.isPlaying) {
                player!!.pause()
                binding.ivPlay.setImageResource(R.drawable.ic_start_play)
            }
        }
    }

    /**
     * Clears leaving, so auto-play on STATE_READY and on discontinuities works again after
     * returning.
     */
    override fun onResume() {
        super.onResume()
        leaving = false
    }
}
