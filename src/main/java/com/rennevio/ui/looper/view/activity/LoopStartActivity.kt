/*
 * Prepares a loop-practice session of up to ten consecutive questions, starting from a target
 * question number taken from the launching intent. The question list comes from the shared
 * ApeApplication.mp3Infos cache when it is non-empty. Otherwise LooperViewModel2 loads it, and an
 * observer handles the result and also seeds the cache. Either path slices the list around the
 * target, shows the chosen numbers in textSeven and stores them in audioList, which the container
 * click hands to the practice screen. VIP status is re-read on every resume and decides which
 * cards are visible and whether clicks open practice or the VIP page.
 */
package com.rennevio.ui.looper.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.rennevio.R
import com.rennevio.databinding.LoopStartActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.application.ApeApplication
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.looper.viewmodel.LooperViewModel2
import com.rennevio.ui.practice.entity.CollectionEvent
import com.rennevio.ui.practice.entity.Mp3Info
import com.rennevio.ui.practice.entity.QuestionIntentParam
import com.rennevio.weight.ToastDialogV2
import com.branelix.api.ApiEndpoints
import com.branelix.rxbus.RxBus
import com.branelix.util.sp.SPUtils
import analytics.EventTracker
import analytics.EventTracker as PageTracker
import app.topic.TopicType

import kotlin.math.min

class LoopStartActivity : BaseActivity() {

    private var dialog: ToastDialogV2? = null
    private var binding: LoopStartActivityBinding? = null
    private var viewModel: LooperViewModel2? = null
    /**
     * Set only by updateVipViews. The click listeners read it at click time, so it reflects the
     * status from the last onCreate or onResume.
     */
    private var isVip = false
    private var topicType: String? = null
    private var topicNum = 0
    private var tag: String? = null
    private var orderBy: String? = null
    private var searchText: String? = null
    private var filter: String? = null
    /**
     * Holds the slice built in onCreate or in the observer. It is null until then and is passed as
     * AUDIO_NUMS to the practice screen.
     */
    private var audioList: ArrayList<Mp3Info>? = null
    private var intentParam: QuestionIntentParam? = null
    /**
     * Comes from the IS_NEXT_START extra; when true, the slice starts one item past the target
     * instead of at it.
     */
    private var isNextStart = false
    /**
     * Copy of topicNum and the question number searched for in the list. Both stay 0 when
     * INTENT_PARAM is absent, so the lookup then matches only an item whose num is 0.
     */
    private var targetNum = 0

    private val titleView: TextView by lazy {
        findViewById(R.id.tv_title)
    }

    private val leftLayout: RelativeLayout by lazy {
        findViewById(R.id.rl_left)
    }

    /**
     * Re-reads the stored user info on each call; missing user info or vip_info counts as not VIP.
     * VIP users see cardSecond and a textThree label with no drawables. Other users see cardFirst,
     * textNine and imageFifth, and textThree gets the upgrade label with the VIP icon in the
     * right-hand drawable slot.
     */
    private fun updateVipViews() {
        userInfo = SPUtils.getUserInfo(context)
        if (userInfo != null && userInfo!!.vip_info != null && userInfo!!.vip_info.isIs_vip) {
            isVip = true

            binding?.cardFirst?.visibility = View.GONE
            binding?.textNine?.visibility = View.GONE
            binding?.imageFifth?.visibility = View.GONE

            binding?.cardSecond?.visibility = View.VISIBLE
            binding?.textThree?.text = context.getString(R.string.tv_loop_start_input)
            binding?.textThree?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )

        } else {
            isVip = false

            binding?.cardFirst?.visibility = View.VISIBLE
            binding?.textNine?.visibility = View.VISIBLE
            binding?.imageFifth?.visibility = View.VISIBLE

            binding?.cardSecond?.visibility = View.GONE
            binding?.textThree?.text = context.getString(R.string.tv_loop_upgrade)
            binding?.textThree?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                R.drawable.ic_loop_vip_w, 0
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before setContentView and the inset helpers, because both take
        // its views.
        binding = LoopStartActivityBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(LooperViewModel2::class.java)
        setContentView(binding!!.root) // 使用 ViewBinding 设置内容视图
        applyTopInsetListener(
            binding?.headerLayout?.headerLayout,
            true
        )
        applyBottomInset(binding?.container)
        applyBottomInset(binding?.cardSecond)
        applyBottomInset(binding?.cardFirst)

        // Extras are read before initViews because the labels and the observer registered there
        // use topicType, targetNum and isNextStart.
        isNextStart = intent.getBooleanExtra("IS_NEXT_START", false)
        intentParam =
            intent.getSerializableExtra("INTENT_PARAM") as QuestionIntentParam?
        if (intentParam != null) {
            topicType = intentParam!!.topicType
            topicNum = intentParam!!.topicNum
            tag = intentParam!!.tag
            searchText = intentParam!!.searchText
            orderBy = intentParam!!.orderBy
            filter = intentParam!!.filter
            targetNum = topicNum
        }
        PageTracker.logPage(
            context,
            if (isEnglish) "1002213" else "1002212"
        )
        initViews()

        // Check if mp3Infos already contains data, if yes, fetch the sublist and update the UI directly
        if (ApeApplication.mp3Infos.isNotEmpty()) {
            // The cached list is used only if it contains the target question; otherwise the
            // dialog is shown and nothing is sliced. Slices are inclusive, so start + 9 gives ten
            // questions starting at the target. With IS_NEXT_START the target itself is skipped:
            // the slice runs from start + 1 to start + 10, which is still ten. The end is
            // clamped to the last index. For example, with 25 items and the target at index 20, a
            // normal start gives 20..24, only five questions.
            val startIndex =
                ApeApplication.mp3Infos.indexOfFirst { it.num == targetNum }
            if (startIndex >= 0) {
                val endIndex = min(
                    startIndex + (if (isNextStart) 10 else 9),
                    ApeApplication.mp3Infos.size - 1
                )
                // If the target is the last item and isNextStart is true, effectiveStartIndex
                // equals size and endIndex is size - 1. That range is empty, so the dialog opens
                // and audioList ends up empty, and a container click then starts nothing.
                val effectiveStartIndex =
                    if (isNextStart) startIndex + 1 else startIndex

                val slice = ApeApplication.mp3Infos.slice(effectiveStartIndex..endIndex)
                val text = slice.joinToString("， ") { "#${it.num}" }
                // A short slice is still stored and displayed; only the dialog's button closes the
                // screen.
                if (slice.count() < 10) showNotEnoughQuestionsDialog()
                this.audioList = ArrayList(slice) // Initialize audioList with fetched data

                binding?.textSeven?.text =
                    text // Update the text view with the concatenated numbers
            } else {
                // Handle the case where the current num is not in the list
                showNotEnoughQuestionsDialog()
                // CollectionEvent(true) is posted only when the target is missing, not when the
                // slice is merely short.
                RxBus.getDefault().post(CollectionEvent(true))
            }
        } else {
            // Loading requires topicType, tag and orderBy all to be non-empty. If any is missing,
            // nothing is requested here and audioList stays null until the observer receives a
            // list.
            if (!TextUtils.isEmpty(topicType) && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(
                    orderBy
                )
            ) {
                // The result arrives through the LiveData observed in initViews, which is
                // registered before this call runs.
                viewModel?.loadMp3Infos(
                    "practice",
                    topicType!!,
                    tag!!,
                    orderBy!!,
                    filter,
                    searchText
                )
            }
        }
    }

    /**
     * Builds a new dialog on each call and keeps it in dialog so the button handler can dismiss
     * it. The button clears the shared mp3Infos cache, so the next entry loads the list through
     * the view model again. It then finishes LoopAnalysisActivity and this screen.
     */
    private fun showNotEnoughQuestionsDialog() {
        dialog =
            ToastDialogV2.Builder()
                .setContext(context) // setContext
                .setBtnStatus(273) // setBtnStatus
                .setContainsTitle(275) // setContainsTitle
                .setTitle(getString(R.string.tv_inform_space)) // setTitle
                .setMessage(getString(R.string.tv_loop_ques_less_than_10))
                .setMainBtnText(getString(R.string.tv_close_null))
                .setMainColor(resources.getColor(R.color.color_gray_11))
                .setMainClickListener { view ->
                    if (dialog != null && dialog!!.isShowing) {
                        dialog!!.dismiss()
                    }
                    ApeApplication.mp3Infos.clear()
                    appManager.finishActivity(LoopAnalysisActivity::class.java)
                    appManager.finishActivity(this@LoopStartActivity)
                }.create()
        dialog?.show()
    }

    /**
     * Wires the header, the textFour link, the container start button and the upgrade card. It
     * then applies the VIP state and starts observing the loaded list.
     */
    private fun initViews() {
        titleView.text = context.getString(R.string.tv_loop_title)
        binding?.textEight?.text = String.format(
            context.getString(R.string.tv_loop_prac_next_topic),
            TopicType.getShortTopicTitle(topicType)
        )
        binding?.textNine?.text = String.format(
            context.getString(R.string.tv_loop_prac_next_topic),
            TopicType.getShortTopicTitle(topicType)
        )
        leftLayout.setOnClickListener { v: View? ->
            appManager.finishActivity(this)
        }

        binding?.textFour?.visibility = if (isEnglish) View.GONE else View.VISIBLE
        // VIP users get a video opened by id. Others get the VIP page, and an analytics event is
        // sent only for the wfds and repeat_sentences topic types; the empty id for any other type
        // suppresses the event.
        binding?.textFour?.setOnClickListener { v: View? ->
            if (isVip) {
                savedBundle = Bundle()
                savedBundle!!.putSerializable(
                    "INTENT_VIDEO_ID",
                    if (ApiEndpoints.devMode) 53439 else 53439
                )
                AppNavigator.openVideo(context, savedBundle)
            } else {
                val trackId: String
                if ("wfds" == topicType) {
                    trackId = "sla_question_list_update_vip_wfd"
                } else if ("repeat_sentences" == topicType) {
                    trackId = "sla_question_list_update_vip_rs"
                } else {
                    trackId = ""
                }

                if (!TextUtils.isEmpty(trackId)) EventTracker.track(
                    context,
                    "vip.enter",
                    "not_vip",
                    trackId
                )
                AppNavigator.openVip(context)
            }
        }
        // Opens practice at step 1 with the slice and the original intent parameters. For a VIP
        // user whose audioList is null or empty, the click does nothing.
        binding?.container?.setOnClickListener { v: View ->
            if (isVip) {
                if (audioList != null && !audioList!!.isEmpty()) {
                    savedBundle = Bundle()
                    savedBundle!!.putSerializable("AUDIO_NUMS", audioList)
                    savedBundle!!.putSerializable("CURRENT_STEP", 1)
                    savedBundle!!.putSerializable("INTENT_PARAM", intentParam)
                    AppNavigator.openPractice(context, savedBundle)
                }
            } else {
                val trackId: String
                if ("wfds" == topicType) {
                    trackId = "sla_question_list_update_vip_wfd"
                } else if ("repeat_sentences" == topicType) {
                    trackId = "sla_question_list_update_vip_rs"
                } else {
                    trackId = ""
                }

                if (!TextUtils.isEmpty(trackId)) EventTracker.track(
                    context,
                    "vip.enter",
                    "not_vip",
                    trackId
                )
                AppNavigator.openVip(context)
            }
        }
        // Uses the same tracking rule as above, but other topic types leave the id null, which
        // TextUtils.isEmpty also treats as empty.
        binding?.cardFirst?.setOnClickListener { v: View? ->
            // upgrade VIP
            var trackId: String? = null
            if ("wfds" == topicType) {
                trackId = "sla_question_list_update_vip_wfd"
            } else if ("repeat_sentences" == topicType) {
                trackId = "sla_question_list_update_vip_rs"
            }

            if (!TextUtils.isEmpty(trackId)) {
                EventTracker.track(
                    context,
                    "vip.enter",
                    "not_vip",
                    trackId
                )
            }
            AppNavigator.openVip(context)
        }

        updateVipViews()
        // The activity is passed as lifecycle owner, so updates arrive only while it is started
        // and stop once it is destroyed.
        viewModel?.getMp3Infos()?.observe(
            this,
            Observer { mp3Infos: List<Mp3Info>? ->
                if (mp3Infos != null && !mp3Infos.isEmpty()) {
                    // The cache is seeded only when it is empty, so an existing list is never
                    // merged or replaced. The slice below is taken from the delivered list, not
                    // from the cache.
                    if (ApeApplication.mp3Infos.isEmpty()) ApeApplication.mp3Infos.addAll(mp3Infos)
                    val startIndex =
                        mp3Infos.indexOfFirst { it.num == targetNum }
                    if (startIndex >= 0) {
                        // Follows the same window rule as the cached path in onCreate. For
                        // example, a target at index 3 of 30 with isNextStart gives indices 4..13,
                        // which is ten items.
                        val endIndex = min(
                            startIndex + (if (isNextStart) 10 else 9),
                            mp3Infos.size - 1
                        )
                        val effectiveStartIndex = if (isNextStart) startIndex + 1 else startIndex

                        val slice =
                            mp3Infos.slice(effectiveStartIndex..endIndex)
                        val text = slice.joinToString("， ") { "#${it.num}" }
                        if (slice.count() < 10) showNotEnoughQuestionsDialog()
                        this.audioList = ArrayList(slice) // Initialize audioList with fetched data

                        binding?.textSeven?.text =
                            text // Update the text view with the concatenated numbers
                    } else {
                        // Handle the case where the current num is not in the list
                        showNotEnoughQuestionsDialog()
                        RxBus.getDefault().post(CollectionEvent(true))
                    }
                }
                Unit
            }
        )
    }

    /**
     * Refreshing here lets the cards and isVip follow a VIP purchase made on a screen opened from
     * this one.
     */
    override fun onResume() {
        super.onResume()
        updateVipViews()
    }
}
