package com.rennevio.ui.practice.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.AiScoringDetailActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.course.entity.HomeworkExist
import com.rennevio.ui.course.presenter.HomeWorkViewModel2
import com.rennevio.ui.practice.adapter.SuggestionAdapter
import com.rennevio.ui.practice.entity.AISuggestion
import com.rennevio.ui.practice.entity.AnswerInfo
import com.rennevio.ui.practice.presenter.AiSuggestionPresenter
import com.rennevio.ui.practice.presenter.AnswerInfoPresenter
import com.rennevio.ui.practice.presenter.PracticeWordPresenter
import com.rennevio.utils.aws.AWSS3Utils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.AnswerDetailPupWindow
import com.rennevio.weight.pupwindow.ShareUIPupwindow
import com.rennevio.weight.pupwindow.WordInfoPupWindow
import com.rennevio.weight.pupwindow.WordReScorePopupWindow
import com.rennevio.weight.pupwindow.WordRecordPopupWindow
import com.branelix.weight.LoadingDialog
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.ted.TedPermissionUtils
import com.google.android.exoplayer2.q1_2
import rx.o_2
import views.AnswerDetailView
import views.AnswerInfoView

class AIScoringDetailActivity : BaseFragmentActivity(), AnswerInfoView, AnswerDetailView {

    /**
     * These views are looked up lazily, so they must first be read after the content view is set;
     * before that, findViewById returns null and the non-null type fails.
     */
    private val statusBarView: View by lazy { findViewById<View>(R.id.view_status_bar) }
    private val titleText: TextView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val leftLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_left) }
    private val rightLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_right) }
    private val rightImage: ImageView by lazy { findViewById<ImageView>(R.id.iv_right) }
    private val dataList: ArrayList<Any> by lazy { ArrayList<Any>() }

    private val resultHandler = ActivityMessageHandler(this)
    private val handler = PlaybackProgressHandler(this)
    private var toastDialog: ToastDialogV2? = null
    private var homeWorkDialog: ToastDialogV2? = null
    private lateinit var binding: AiScoringDetailActivityBinding
    private var wordInfoWindow: WordInfoPupWindow? = null
    private var answerDetailPopup: AnswerDetailPupWindow? = null
    private var reScorePopupWindow: WordReScorePopupWindow? = null
    private var wordRecordPopup: WordRecordPopupWindow? = null
    private var coursePresenter: HomeWorkViewModel2? = null
    private var practicePresenter: AiSuggestionPresenter? = null
    private var homeworkExist: HomeworkExist? = null
    /**
     * Starts at -1L, and both the suggestion request and the homework add send whatever value is
     * here at that moment.
     */
    private var answerId: Long = -1L
    private var answerWordId: Long? = null
    private var answerScore: String? = null
    private var answerContent: String? = null
    private var answerAudioPath: String? = null
    private var answerText: String? = null
    private var adviceText: String? = null
    private var audioFilePath: String? = null
    private var recordFileName: String? = null
    private var uploadUrl: String? = null
    private var pageTitle: String? = null
    private var progressText: String = "0%"
    private var answerPresenter: PracticeWordPresenter? = null
    private var answerAttributes: AnswerInfo.Attributes? = null
    private var answerPresenter2: AnswerInfoPresenter? = null
    private var sharePopup: ShareUIPupwindow? = null
    private var awsS3Utils: AWSS3Utils? = null
    private var aliyuOssUtils: AliyuOssUtils? = null
    private var courseworkBundle: HomeworkExist? = null
    private var loadingDialog: LoadingDialog? = null
    private var questionType: String? = null
    private var permissionDialog: ToastDialogV3? = null
    private var subscription: o_2? = null

    // for player
    private var playbackPosition: Int = 0
    private lateinit var player: q1_2
    private var audioUrl: String? = null

    private var isAnswerShown = false
    private var isHomeworkRequired = false
    private var isGuest = false
    private var isHomeworkAdded = false
    private var isPaused = false
    private var isRecordingPermitted = false
    private var isCancelled = false
    private var isCompleted = false
    private var isPlaying = false
    private var isUploading = false
    private var homeWorkType: Int? = null
    private var courseType: Int = 0
    private var recordStatus: Int = 0
    private var uploadType: Int = 0
    private var uploadProgress: Int = 0
    private var recordTime: Long = 0L
    private var isSuggestionFailed = false
    private var isFirstLoad = true

    /**
     * Resets the failed flag first, so it stays true only when the "failed" branch runs. Each
     * panel exists twice (textItem7/8, cardView3/4, linearLayout3/4, recycleList1/2, gifView1/2,
     * imageView3/4, textItem9/10), and every branch updates both copies the same way. A status
     * other than the three handled leaves all views unchanged.
     */
    private fun showSuggestion(suggestion: AISuggestion?) {
        this.isSuggestionFailed = false
        if (suggestion != null) {
            if (this.isEnglishLocale) {
                this.binding.textItem8.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_ai_advice_en, 0
                )
                this.binding.textItem7.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_ai_advice_en, 0
                )
            } else {
                this.binding.textItem8.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_ai_advice, 0
                )
                this.binding.textItem7.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    R.drawable.ic_ai_advice, 0
                )
            }
            // Message 146 is re-sent after 2000 ms each time a "pending" result arrives, so the
            // waiting GIF stays visible until the status changes.
            if (suggestion.status != null) {
                when (suggestion.status) {
                    "pending" -> {
                        this.binding.textItem8.visibility = View.VISIBLE
                        this.binding.textItem7.visibility = View.VISIBLE
                        this.binding.cardView4.visibility = View.VISIBLE
                        this.binding.cardView3.visibility = View.VISIBLE
                        this.binding.linearLayout4.visibility = View.VISIBLE
                        this.binding.linearLayout3.visibility = View.VISIBLE
                        this.binding.recycleList2.visibility = View.GONE
                        this.binding.recycleList1.visibility = View.GONE
                        this.binding.gifView2.visibility = View.VISIBLE
                        this.binding.gifView1.visibility = View.VISIBLE
                        this.binding.imageView4.visibility = View.GONE
                        this.binding.imageView3.visibility = View.GONE
                        this.binding.gifView2.setGifResource(R.drawable.home_work_voice)
                        this.binding.gifView1.setGifResource(R.drawable.home_work_voice)
                        this.binding.textItem10.setText(this.activityContext.getString(R.string.tv_ai_suggestion_waiting))
                        this.binding.textItem9.setText(this.activityContext.getString(R.string.tv_ai_suggestion_waiting))
                        // poll again until the suggestion is ready
                        this.resultHandler.sendEmptyMessageDelayed(146, 2000L)
                    }
                    "completed" -> {
                        this.binding.textItem8.visibility=View.VISIBLE
                        this.binding.textItem7.visibility=View.VISIBLE
                        this.binding.cardView4.visibility=View.VISIBLE
                        this.binding.cardView3.visibility=View.VISIBLE
                        this.binding.linearLayout4.visibility=View.GONE
                        this.binding.linearLayout3.visibility=View.GONE
                        if (suggestion.suggestions != null && !suggestion.suggestions!!.isEmpty()) {
                            this.binding.recycleList2.visibility=View.VISIBLE
                            this.binding.recycleList1.visibility=View.VISIBLE
                            this.binding.recycleList2.layoutManager=LinearLayoutManager(this.activityContext)
                            this.binding.recycleList2.adapter=SuggestionAdapter(
                                this.activityContext,
                                suggestion.suggestions!!
                            )
                            this.binding.recycleList1.layoutManager=LinearLayoutManager(this.activityContext)
                            this.binding.recycleList1.adapter=SuggestionAdapter(
                                this.activityContext,
                                suggestion.suggestions!!
                            )
                        } else {
                            this.binding.textItem8.visibility=View.GONE
                            this.binding.textItem7.visibility=View.GONE
                            this.binding.cardView4.visibility=View.GONE
                            this.binding.cardView3.visibility=View.GONE
                        }
                    }
                    "failed" -> {
                        this.isSuggestionFailed = true
                        this.binding.textItem8.visibility=View.VISIBLE
                        this.binding.textItem7.visibility=View.VISIBLE
                        this.binding.cardView4.visibility=View.VISIBLE
                        this.binding.cardView3.visibility=View.VISIBLE
                        this.binding.linearLayout4.visibility=View.VISIBLE
                        this.binding.linearLayout3.visibility=View.VISIBLE
                        this.binding.recycleList2.visibility=View.GONE
                        this.binding.recycleList1.visibility=View.GONE
                        this.binding.gifView2.visibility=View.GONE
                        this.binding.gifView1.visibility=View.GONE
                        this.binding.imageView4.visibility=View.VISIBLE
                        this.binding.imageView3.visibility=View.VISIBLE
                        this.binding.textItem10.text=this.activityContext.getString(R.string.tv_ai_suggestion_failed)
                        this.binding.textItem9.text=this.activityContext.getString(R.string.tv_ai_suggestion_failed)
                    }
                }
            } else {
                // With no status yet, the presenter is asked to load the suggestion for answerId;
                // the result returns through the observer in observeViewModels and re-enters this
                // method.
                this.practicePresenter?.loadSuggestion(this.answerId)
            }
        } else {
            this.binding.textItem8.visibility=View.GONE
            this.binding.textItem7.visibility=View.GONE
            this.binding.cardView4.visibility=View.GONE
            this.binding.cardView3.visibility=View.GONE
        }
    }

    private fun observeViewModels() {
        this.coursePresenter?.homeWorkError?.observe(this) { error ->
            if (error != null && !TextUtils.isEmpty(error.message)) {
                // Messages of up to 10 characters are centered and longer ones are start-aligned;
                // for example, a 10-character message is centered and an 11-character one is not.
                val gravity = if (error.message.length <= 10) Gravity.CENTER else Gravity.START
                this.showMessageDialog(error.message, gravity)
            }
        }
        this.coursePresenter?.addable?.observe(this) { addable ->
            if (addable != null && this.answerAttributes != null) {
                this.coursePresenter?.addHomeWork(
                    "normal", this.answerAttributes!!.model_class,
                    this.answerAttributes!!.model_id, this.answerId
                )
            }
        }
        this.coursePresenter?.homeWorkAdd?.observe(this) { add ->
            if (add != null) {
                // The homework is recorded by its bundle uuid, both labels switch to the "view"
                // text, and the detail screen opens with the new item id and HOME_WORK_TYPE 2. A
                // new Bundle replaces the previous one, so older extras are not carried over.
                this.homeworkExist = HomeworkExist(add.item.bundle_uuid)
                this.binding.textItem5.text = this.getString(R.string.tv_home_work_view)
                this.binding.textItem6.text = this.getString(R.string.tv_home_work_view)
                this.bundle = Bundle()
                this.bundle.putSerializable("HOME_WORK_ITEM_ID", add.item.id)
                this.bundle.putSerializable("HOME_WORK_TYPE", 2)
                AppNavigator.toHomeWorkDetail(this.activityContext, this.bundle)
            }
        }
        this.practicePresenter?.suggestion?.observe(this) { suggestion ->
            this.showSuggestion(suggestion)
        }
    }

    /**
     * Requires permissionDialog to be set, because the !! throws otherwise. The reference is
     * cleared before the permission check so that a dialog shown later starts fresh.
     * startRecording is passed to the listener unchanged.
     */
    private fun onPermissionDialogConfirm(startRecording: Boolean) {
        if (this.permissionDialog!!.isShowing) {
            this.permissionDialog?.dismiss()
        }
        this.permissionDialog = null
        TedPermissionUtils.checkRecoder(this.activityContext, RecordPermissionListener(this, startRecording))
    }

    /**
     * Has the same precondition as onPermissionDialogConfirm: permissionDialog must be non-null
     * when this is called.
     */
    private fun dismissPermissionDialog() {
        if (this.permissionDialog!!.isShowing) {
            this.permissionDialog?.dismiss()
        }
        this.permissionDialog = null
    }

    /**
     * Android throws IllegalArgumentException from dismiss when the dialog's window is no longer
     * attached, for example after the activity has gone. That case is logged and ignored. The
     * reference is kept.
     */
    private fun dismissLoadingDialog() {
        if (this.loadingDialog != null) {
            try {
                this.loadingDialog?.dismiss()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * release is posted to the UI thread, and runOnUiThread runs it immediately if the caller is
     * already on that thread. Because player is lateinit, calling this before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    private fun releasePlayerOnUiThread() {
        this.runOnUiThread {
            this.player.release()
        }
    }

}
