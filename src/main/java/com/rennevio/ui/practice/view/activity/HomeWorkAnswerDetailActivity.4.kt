package com.rennevio.ui.practice.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.HomeWorkAnswerAcBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.course.entity.HWDetail
import com.rennevio.ui.course.entity.HomeworkExist
import com.rennevio.ui.course.presenter.HomeWorkViewModel2
import com.rennevio.ui.practice.adapter.SuggestionAdapter
import com.rennevio.ui.practice.entity.AISuggestion
import com.rennevio.ui.practice.entity.AnswerInfo
import com.rennevio.ui.practice.presenter.AiSuggestionPresenter
import com.rennevio.weight.ToastDialogV3
import com.rennevio.weight.pupwindow.RecordVideoPopupwindow
import com.rennevio.weight.pupwindow.WordInfoPupWindow
import com.branelix.base.ApeuniInfo
import com.branelix.util.alyoss.AliyuOssUtils
import com.branelix.util.sp.SPUtils
import com.branelix.util.ted.TedPermissionUtils
import com.branelix.weight.LoadingDialog
import com.google.android.exoplayer2.q1_2
import z2.AnswerDetailView
import z2.AnswerInfoView

class HomeWorkAnswerDetailActivity : BaseFragmentActivity(), AnswerDetailView, AnswerInfoView {
    private var attributes: AnswerInfo.Attributes? = null

    private var checkEnabled = false

    private var playEnded = false

    private var playPrepared = false

    private lateinit var player: q1_2

    private var answerIndex = 0

    private var playerReady = false

    private var audioDuration = 0

    private var loadingDialog: LoadingDialog? = null

    private var wordInfoPopup: WordInfoPupWindow? = null

    private var toastDialog: ToastDialogV3? = null

    private var playProgress = 0

    private var homeworkExist: HomeworkExist? = null

    private var recordUrl: String? = null

    private var suggestionFailed = false

    private var contentText: String? = null

    private var audioUrl: String? = null

    private var videoUrl: String? = null

    private lateinit var binding: HomeWorkAnswerAcBinding

    private var viewModel: HomeWorkViewModel2? = null

    private var aiPresenter: AiSuggestionPresenter? = null

    private var recordVideoPopup: RecordVideoPopupwindow? = null

    /**
     * The view is looked up on first access, so it must not be read before the layout is set.
     */
    private val rightImage by lazy { findViewById<ImageView>(R.id.iv_right) }

    private var attributeId = 0L

    private var details = ArrayList<HWDetail>()

    private val handler = MainHandler(this)

    companion object {
        private lateinit var logTag: String
    }

    private fun toggleQuestionAudio() {
        if (player.isPlaying) {
            player.pause()
            binding.ivPlayQuestion.setImageResource(R.drawable.ic_redio_start)
        } else {
            // playEnded is checked before playPrepared, so a finished clip is rewound instead of
            // resumed.
            if (playEnded) {
                // restart from the beginning after playback has finished
                player.seekTo(0L)
                playEnded = false
            } else if (playPrepared) {
                player.play()
            }
            binding.ivPlayQuestion.setImageResource(R.drawable.ic_redio_stop)
        }
        // Whenever the question audio is toggled, the recording popup, if any, is paused.
        recordVideoPopup?.onpause()
    }

    private fun toggleAnswerAudio() {
        if (player.isPlaying) {
            player.pause()
            binding.ivPlayAnswer.setImageResource(R.drawable.ic_redio_start)
            return
        }
        if (playEnded) {
            // restart from the beginning after playback has finished
            player.seekTo(0L)
            playEnded = false
        } else if (playPrepared) {
            player.play()
        }
        binding.ivPlayAnswer.setImageResource(R.drawable.ic_redio_stop)
        // Whenever the answer audio is toggled, the recording popup, if any, is paused.
        recordVideoPopup?.onpause()
    }

    private fun showAiSuggestion(data: AISuggestion?) {
        // The failed flag is cleared on every result and set again only by the "failed" branch.
        suggestionFailed = false

        if (data != null) {
            // The AI advice icon is picked by locale. It is set for every non-null result,
            // including statuses that match no branch below.
            binding.textView3.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isEnglishLocale) R.drawable.ic_ai_advice_en else R.drawable.ic_ai_advice, 0)

            // Any status other than these four leaves the section's visibility exactly as it was.
            when (data.status) {
                "pending" -> {
                    binding.textView3.visibility = View.VISIBLE
                    binding.card3.visibility = View.VISIBLE
                    binding.bottomBar.visibility = View.VISIBLE
                    binding.scrollList1.visibility = View.GONE

                    binding.gifView.visibility = View.VISIBLE
                    binding.imageView1.visibility = View.GONE
                    binding.gifView.setGifResource(R.drawable.home_work_voice)
                    binding.textView4.text = activityContext.getString(R.string.tv_ai_suggestion_waiting)

                    // poll again until the suggestion is ready
                    handler.sendEmptyMessageDelayed(146, 2000)
                }

                "completed" -> {
                    binding.textView3.visibility = View.VISIBLE
                    binding.card3.visibility = View.VISIBLE
                    binding.bottomBar.visibility = View.GONE

                    // A completed result with no suggestions hides the title and card entirely
                    // instead of showing an empty list.
                    if (data.suggestions != null && !data.suggestions.isEmpty()) {
                        binding.scrollList1.visibility = View.VISIBLE

                        binding.scrollList1.layoutManager = LinearLayoutManager(activityContext)
                        binding.scrollList1.adapter = SuggestionAdapter(activityContext, data.suggestions)
                    } else {
                        binding.textView3.visibility = View.GONE
                        binding.card3.visibility = View.GONE
                    }
                }

                "failed" -> {
                    suggestionFailed = true
                    binding.textView3.visibility = View.VISIBLE
                    binding.card3.visibility = View.VISIBLE
                    binding.bottomBar.visibility = View.VISIBLE
                    binding.scrollList1.visibility = View.GONE

                    binding.gifView.visibility = View.GONE
                    binding.imageView1.visibility = View.VISIBLE
                    binding.textView4.text = activityContext.getString(R.string.tv_ai_suggestion_failed)
                }

                // A null status means no suggestion has been requested yet, so one is asked for by
                // attributeId. The reply comes back through suggestionLiveData into this method
                // again.
                null -> {
                    aiPresenter?.loadSuggestion(attributeId)
                }
            }

        } else {
            binding.textView3.visibility = View.GONE
            binding.card3.visibility = View.GONE
        }

    }

    private fun onRecordDialogConfirm(recordVideo: Boolean) {
        // This requires toastDialog to be non-null. The dialog is dismissed and dropped before
        // recorder permission is requested.
        if (toastDialog!!.isShowing) {
            toastDialog?.dismiss()
        }
        toastDialog = null
        TedPermissionUtils.checkRecoder(activityContext, object : TedPermissionUtils.ApePermissionListener {
            override fun onPermissionGranted(requestCode: Int) {
                // The popup is built only on the first grant and then reused. The recordVideo
                // value from that first call stays in effect for later calls.
                if (recordVideoPopup == null) {
                    recordVideoPopup = RecordVideoPopupwindow(this@HomeWorkAnswerDetailActivity, recordVideo) { type, path, time ->
                        uploadFile(type, path, time)
                    }
                }
                recordVideoPopup?.showPopupWindow()
            }
        })
    }

    private fun initObservers() {
        viewModel?.errorLiveData?.observe(this) { error ->
            if (error != null && !TextUtils.isEmpty(error.message)) {
                // short messages are centred, longer ones start-aligned
                val gravity = if (error.message.length <= 10) Gravity.CENTER else Gravity.START
                showAlertDialog(error.message, gravity)
            }
        }
        viewModel?.addableLiveData?.observe(this) { addable ->
            if (addable != null && attributes != null) {
                viewModel?.addToHomeWork("normal", attributes!!.model_class, attributes!!.model_id, attributeId)
            }
        }
        viewModel?.homeWorkAddLiveData?.observe(this) { add ->
            if (add != null) {
                // The new bundle uuid is kept, and the homework detail screen opens with type 2
                // for the added item.
                homeworkExist = HomeworkExist(add.item.bundle_uuid)
                extraBundle = Bundle()
                extraBundle.putSerializable("HOME_WORK_ITEM_ID", add.item.id)
                extraBundle.putSerializable("HOME_WORK_TYPE", 2)
                AppNavigator.toHomeWorkDetail(activityContext, extraBundle)
            }
        }
        aiPresenter?.suggestionLiveData?.observe(this) { suggestion ->
            showAiSuggestion(suggestion)
        }
    }

    private fun onToastDialogCancel() {
        // This requires toastDialog to be non-null. The field is cleared so a later dialog is
        // built fresh.
        if (toastDialog!!.isShowing) {
            toastDialog?.dismiss()
        }
        toastDialog = null
    }

    private fun dismissDialog() {
        if (loadingDialog != null) {
            try {
                // dismiss can throw IllegalArgumentException. It is caught and logged so closing
                // the screen does not crash.
                loadingDialog!!.dismiss()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    private fun createList(): ArrayList<Any> = ArrayList()

    // download the object from every configured OSS prefetch bucket
    private fun prefetchObject(key: String) {
        val user = userInfo
        // The logged-in user's prefetch list is preferred, and the stored app info is the
        // fallback. A null or empty list fetches nothing.
        val list: List<ApeuniInfo.Prefetch>? = if (user == null) {
            if (SPUtils.getApeInfo(activityContext) == null) {
                null
            } else {
                SPUtils.getApeInfo(activityContext).prefetch
            }
        } else {
            user.prefetch
        }
        if (list != null && list.size > 0) {
            // The same key is fetched once per prefetch entry, using that entry's endpoint and
            // bucket.
            for (prefetch in list) {
                AliyuOssUtils(activityContext, prefetch.endpoint, prefetch.bucket).getObject(key)
            }
        }
    }

}
