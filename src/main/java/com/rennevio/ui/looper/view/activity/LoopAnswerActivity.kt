/*
 * Shows a list of recorded practice answers for one topic type, lets the user sort, select,
 * collect or re-practise them, and polls the scoring service until each answer has a final score.
 * Answer ids arrive through the intent, the view model loads and re-sorts the list, and each
 * non-empty load replaces the adapter. Scoring runs through a handler: after the first load it
 * gathers unfinished answers and submits up to five at a time through the presenter. Each
 * presenter callback then either counts an answer as finished or schedules another poll 4 to 6
 * seconds later. Collection changes come from the popup, through the view model, and from bus
 * events, and both patch the adapter's items in place.
 */
package com.rennevio.ui.looper.view.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.EventTracker
import com.rennevio.R
import com.rennevio.databinding.LoopAnswerActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.application.ApeApplication
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.home.presenter.UserInfoPresenter
import com.rennevio.ui.looper.adapter.LoopAnswerAdapter
import com.rennevio.ui.looper.viewmodel.LoopAnswerViewModel
import com.rennevio.ui.practice.entity.AnswerBach
import com.rennevio.ui.practice.entity.AnswerScoreEntity
import com.rennevio.ui.practice.entity.CollectionEvent
import com.rennevio.ui.practice.entity.QuestionIntentParam
import com.rennevio.ui.practice.presenter.AnswerScorePresenter
import com.rennevio.utils.DensityUtils
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.ButtonPopupwindow
import com.rennevio.weight.pupwindow.CollectPopupWindow
import com.rennevio.weight.pupwindow.entity.PointEntity
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.UserInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.branelix.util.sp.SPUtils
import com.google.gson.Gson
import app.view.UserInfoView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import views.AnswerScoreListener
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

class LoopAnswerActivity : BaseActivity(), AnswerScoreListener, UserInfoView {
    /**
     * Answer ids read from the "LOOP_ANSWERS" extra; they are joined once into joinedAnswerIds and
     * are not used again.
     */
    private var answerIds: ArrayList<String>? = null

    /**
     * Set from the intent parameter, falling back to "repeat_sentences"; later code unwraps it
     * with !!, which relies on onCreate having applied that fallback.
     */
    var topicType: String? = "repeat_sentences"


    private var binding: LoopAnswerActivityBinding? = null
    private var answerAdapter: LoopAnswerAdapter? = null
    private var homePresenter: UserInfoPresenter? = null
    private var practicePresenter: AnswerScorePresenter? = null
    private val titleView: TextView by lazy {
        findViewById<TextView>(R.id.tv_title)
    }

    private val topView: View by lazy {
        findViewById<View>(R.id.v_top)
    }

    private val leftLayout: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.rl_left)
    }

    private var exitDialog: ToastDialogV2? = null
    private var collectPopup: CollectPopupWindow? = null
    private var sortPopup: ButtonPopupwindow? = null
    private var sortOptions: ArrayList<PointEntity>? = null

    /**
     * Comma-joined form of answerIds, e.g. ["11", "12"] becomes "11,12"; it is reused unchanged
     * for every refresh and re-sort.
     */
    private var joinedAnswerIds: String? = null
    /**
     * Stays false until the user picks an option in the sort popup, after which every fetch passes
     * true together with sortOrder.
     */
    private var customOrder = false
    private var sortOrder = "asc"
    /**
     * Question ids and tag saved when a collect choice is sent, so onCollectionUpdated knows which
     * items to patch once the view model reports success.
     */
    private var pendingCollectIds: List<Long>? = null
    /**
     * Selection captured on each opening of the collect popup; the popup's listener reads this
     * field instead of its own copy.
     */
    private var popupCollectIds: List<Long> = emptyList()
    private var collectTag: String? = null
    private var intentParam: QuestionIntentParam? = null
    /**
     * Ids of answers whose score is not yet final. It stays null until the first batch is built,
     * and onListLoaded treats that null as meaning a first load.
     */
    var pendingScoreIds: ArrayList<Long>? = null

    private val messageHandler = ActivityHandler(this)
    /**
     * Number of score requests the current batch still waits on. Each submission raises it and
     * each final result lowers it; a new batch starts only once it drops below 1.
     */
    private var pendingScoreCount = 0
    private var firstLoad = false
    var viewModel: LoopAnswerViewModel? = null

    companion object {
        const val MSG_ANSWER_SUBMITTED = 151
        const val MSG_SCORE_LOADED = 152
        const val MSG_NEXT_SCORE = 153
    }

    /**
     * Handler messages drive scoring. The weak reference lets the activity be collected while
     * delayed polls are still queued, and handleMessage drops a message once the activity is gone.
     */
    class ActivityHandler(activity: LoopAnswerActivity) : Handler() {
        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity = activityRef.get() ?: return
            when (msg.what) {
                // One answer reached a final status. Its id leaves the pending list, and when no
                // request of this batch remains open, the next batch of up to five is submitted.
                MSG_ANSWER_SUBMITTED -> {
                    activity.pendingScoreCount--
                    activity.pendingScoreIds?.remove(msg.obj as Long)
                    if (activity.pendingScoreCount < 1) {
                        activity.scorePendingAnswers()
                    }
                }

                // Posted 500 ms after the first non-empty load; it builds the pending list and
                // starts the first batch.
                MSG_SCORE_LOADED -> {
                    activity.scorePendingAnswers()
                }

                // A delayed poll for one answer id, given as a string; the result returns through
                // onScoreLoaded or onScoreFailed.
                MSG_NEXT_SCORE -> {
                    BaseSubscriber.closeCurrentLoadingDialog()
                    activity.practicePresenter?.submitScore(msg.obj as String, null)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are optional. A missing answer list skips the initial fetch, and a missing
        // intent parameter leaves the default topic type in place.
        answerIds = intent.getSerializableExtra("LOOP_ANSWERS") as ArrayList<String>?
        intentParam = intent.getSerializableExtra("INTENT_PARAM") as QuestionIntentParam?
        intentParam?.let { topicType = it.topicType }
        if (topicType == null) {
            topicType = "repeat_sentences"
        }

        binding = LoopAnswerActivityBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[LoopAnswerViewModel::class.java]
        practicePresenter = AnswerScorePresenter(this, this)
        homePresenter = UserInfoPresenter(context, this)
        setContentView(binding!!.root)

        // Sends a tracking event chosen by topic type; for "wfds" the isEnglish flag picks one of
        // two ids. Other topic types send nothing.
        when (topicType) {
            "wfds" -> EventTracker.track(
                context,
                if (isEnglish) "1002428" else "1002427"
            )

            "repeat_sentences" -> EventTracker.track(
                context, "1002224"
            )

            "read_alouds" -> EventTracker.track(
                context, "1002415"
            )
        }
        setupViews()
        // Fetches only when there is at least one id. Otherwise the list stays empty and no
        // scoring starts.
        if (answerIds != null && answerIds!!.isNotEmpty()) {
            joinedAnswerIds = answerIds!!.joinToString(",")
            if (!TextUtils.isEmpty(joinedAnswerIds)) {
                viewModel?.fetchAnswers(
                    topicType!!,
                    joinedAnswerIds!!,
                    customOrder,
                    sortOrder
                )
            }
        }

        subscribeCollectionEvents()
        // Three view model streams feed the screen: the answer list, the result of a collection
        // update, and the result of a manual re-score.
        viewModel?.getAnswers()?.observe(
            this,
            Observer { answerBaches ->
                onListLoaded(
                    answerBaches
                )
            })
        viewModel?.getUpdateResult()?.observe(
            this,
            Observer { updateResponse -> onCollectionUpdated(updateResponse) })
        viewModel?.getScoreResult()?.observe(this, Observer { scoreEntity ->
            onScoreLoaded(
                scoreEntity
            )
        })

        BaseSubscriber.closeCurrentLoadingDialog()
        homePresenter?.loadUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears all queued polls and batch messages so that none fire for a destroyed screen.
        messageHandler.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // For back, super is not called and false is returned, so the exit dialog takes the place
        // of the default back handling. All other keys go to the base class.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog()
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun setupViews() {
        setLightStatusBar(this, true)
        setStatusBarColor(topView, R.color.color_white)
        binding?.smartRefresh?.setEnableLoadMore(false)
        titleView.text = context.getString(R.string.tv_mock_answer_detail)
        leftLayout.setOnClickListener { view: View ->
            onCloseClick(
                view
            )
        }
        // The back arrow routes into the same exit dialog as the hardware back key.
        leftLayout.setOnClickListener { handleBackPressed() }
        binding?.textFive?.setOnClickListener { view: View -> onSortClick(view) }
        // The six text buttons and the checkbox split into a normal bar (layoutOne) and a
        // selection bar (layoutTwo); entering and leaving edit mode swaps which bar is visible.
        binding?.textThree?.setOnClickListener { enterEditMode() }
        binding?.textFour?.setOnClickListener { onNextClick() }
        binding?.textTwo?.setOnClickListener { onCollectSelectedClick() }
        binding?.textSix?.setOnClickListener { onTodoSelectedClick() }
        binding?.checkBox?.setOnClickListener { onSelectAllToggle() }
        binding?.textOne?.setOnClickListener { exitEditMode() }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.smartRefresh?.setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
    }

    private fun onCloseClick(view: View?) {
        appManager?.finishActivity(this@LoopAnswerActivity)
    }

    private fun handleBackPressed() {
        // Passes a null event, which is harmless because the back branch of onKeyDown never reads
        // the event.
        onKeyDown(KeyEvent.KEYCODE_BACK, null)
    }

    private fun onSortClick(view: View) {
        showSortPopup(binding?.textFive!!)
    }

    private fun enterEditMode() {
        when (topicType) {
            "wfds" -> EventTracker.track(
                context,
                if (isEnglish) "1002430" else "1002429"
            )

            "repeat_sentences" -> EventTracker.track(
                context, "1002226"
            )

            "read_alouds" -> EventTracker.track(
                context, "1002417"
            )
        }
        // Turns on per-item selection in the adapter and redraws every row, then shows the
        // selection bar in place of the normal bar.
        answerAdapter?.selectionMode = true
        answerAdapter?.notifyDataSetChanged()
        binding?.layoutOne?.visibility = View.GONE
        binding?.layoutTwo?.visibility = View.VISIBLE
    }

    private fun onNextClick() {
        when (topicType) {
            "wfds" -> EventTracker.track(
                context,
                if (isEnglish) "1002432" else "1002431"
            )

            "repeat_sentences" -> EventTracker.track(
                context, "1002228"
            )

            "read_alouds" -> EventTracker.track(
                context, "1002419"
            )
        }
        // Reopens the practice screen with the same intent parameter and the IS_NEXT_START flag
        // set, rather than a list of chosen questions.
        savedBundle = Bundle()
        savedBundle!!.putSerializable("INTENT_PARAM", intentParam)
        savedBundle!!.putSerializable("IS_NEXT_START", true)
        AppNavigator.openLoopPractice(context, savedBundle)
    }

    private fun onCollectSelectedClick() {
        val list = answerAdapter?.getList()
        if (list?.isNotEmpty() == true) {
            val selectedItems = list.filter { it.selected }
            // Collects question ids, not answer ids, converted to Long. These are the ids that
            // onCollectionUpdated later matches against item.question.id.
            val collectIds = selectedItems.map { it.question.id.toLong() }

            // Nothing selected opens a hint dialog in its collect wording instead of the popup. An
            // empty adapter list does nothing at all.
            if (collectIds.isEmpty()) {
                showSelectHintDialog(true)
                return
            }

            showCollectPopup(collectIds)
        }
    }

    private fun onTodoSelectedClick() {
        val list = answerAdapter?.getList()
        if (list?.isNotEmpty() == true) {
            val selectedItems = list.filter { it.selected }
            // Practice is started with the selected questions' num values. The Serializable cast
            // relies on the list returned by map being Serializable at runtime.
            val todoIds = selectedItems.map { it.question.num }

            if (todoIds.isEmpty()) {
                showSelectHintDialog(false)
                return
            }

            savedBundle = Bundle()
            savedBundle!!.putSerializable("LOOP_QUESTION_NUM", todoIds as Serializable)
            savedBundle!!.putSerializable("INTENT_PARAM", intentParam)
            AppNavigator.openLoopPractice(context, savedBundle)
        }
    }

    private fun onSelectAllToggle() {
        val list = answerAdapter?.getList()
        if (list?.isNotEmpty() == true) {
            for (item in list) {
                // Copies the checkbox's new state onto every item, so one tap selects or clears
                // all rows.
                item.selected = binding?.checkBox!!.isChecked
            }
            answerAdapter?.notifyDataSetChanged()
        }
    }

    private fun exitEditMode() {
        // The checkbox is cleared first, so the loop below resets every item's selection to false.
        binding?.checkBox?.isChecked = false
        answerAdapter?.selectionMode = false
        val list = answerAdapter?.getList()
        if (list?.isNotEmpty() == true) {
            for (item in list) {
                item.selected = binding?.checkBox!!.isChecked
            }
        }
        answerAdapter?.notifyDataSetChanged()
        binding?.layoutOne?.visibility = View.VISIBLE
        binding?.layoutTwo?.visibility = View.GONE
    }

    /**
     * A pull-to-refresh also leaves edit mode visually, then refetches with the current sort
     * settings. The new list replaces the adapter in onListLoaded.
     */
    private fun onRefresh(it: RefreshLayout) {
        binding?.checkBox?.isChecked = false
        binding?.layoutOne?.visibility = View.VISIBLE
        binding?.layoutTwo?.visibility = View.GONE
        if (!TextUtils.isEmpty(joinedAnswerIds)) {
            viewModel?.fetchAnswers(
                topicType!!,
                joinedAnswerIds!!,
                customOrder,
                sortOrder
            )
        }
    }

    private fun onListLoaded(list: List<AnswerBach>?) {
        // True only before the first scoring batch is built. Later reloads from refresh or sort do
        // not start a new round, because pendingScoreIds and pendingScoreCount already carry the
        // ongoing work.
        firstLoad = pendingScoreIds == null
        // The refresh indicator is stopped even for an empty result. An empty or null list leaves
        // the previous adapter in place.
        binding?.smartRefresh?.finishRefresh()
        if (!list.isNullOrEmpty()) {
            // Each load builds a new adapter. Its retry callback opens the score-failed dialog for
            // that answer id.
            answerAdapter = LoopAnswerAdapter(context, list, object : LoopAnswerAdapter.AnswerRetryListener {
                override fun onRetry(id: Long) {
                    showScoreFailedDialog(id)
                }
            })
            binding?.recyclerView?.adapter = answerAdapter
            if (firstLoad) {
                // Delays the first batch so that it reads the freshly bound adapter list.
                messageHandler.sendEmptyMessageDelayed(MSG_SCORE_LOADED, 500)
            }
        }
    }

    private fun onCollectionUpdated(list: Boolean?) {
        // Acts only on a successful update that has saved ids. For example, ids [3, 7] with a null
        // tag remove the tag and collection id from the items for questions 3 and 7.
        if (list == true && pendingCollectIds != null && pendingCollectIds!!.isNotEmpty()) {
            val adapterList = answerAdapter?.getList()
            if (adapterList?.isNotEmpty() == true) {
                for (indexInt in pendingCollectIds!!) {
                    for (item in adapterList) {
                        if (item.question.id == indexInt.toInt()) {
                            item.question.collection_tag = collectTag
                            if (collectTag == null) {
                                item.question.collection_id = null
                            }
                        }
                    }
                }
                answerAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Handles the view model's re-score result from the score-failed dialog. It copies score
     * fields into the matching item by answer id and redraws the list.
     */
    private fun onScoreLoaded(entity: AnswerScoreEntity?) {
        if (entity != null) {
            val adapterList = answerAdapter?.getList()
            if (adapterList?.isNotEmpty() == true) {
                for (item in adapterList) {
                    if (item.id == entity.answer.id) {
                        item.total_score = entity.answer.total_score
                        item.score_status = entity.score_status
                        item.plain_max_score = entity.answer.plain_max_score
                        item.score_details = entity.answer.score_details
                    }
                }
                answerAdapter?.notifyDataSetChanged()
            }

            // An answer that is still waiting or unscored is handed back to the polling flow.
            if ("waiting_ai" == entity.score_status || "unscored" == entity.score_status) {
                // With no batch open, this answer becomes a one-item batch: it is counted and
                // polled after a random 4000 to 6000 ms. If pendingScoreIds is still null, the
                // count rises but no id is recorded.
                if (pendingScoreCount < 1) {
                    if (pendingScoreIds != null && !pendingScoreIds!!.contains(entity.answer.id)) {
                        pendingScoreIds!!.add(entity.answer.id)
                    }
                    pendingScoreCount++
                    val scoreMessage = Message()
                    scoreMessage.obj = entity.answer.id.toString() + ""
                    scoreMessage.what = MSG_NEXT_SCORE
                    val delayTime = (4000..6000).random().toLong()
                    messageHandler.sendMessageDelayed(scoreMessage, delayTime)
                } else if (pendingScoreIds != null && !pendingScoreIds!!.contains(entity.answer.id)) {
                    pendingScoreIds!!.add(entity.answer.id)
                }
            }
        }
    }

    private fun showSortPopup(view: View) {
        // Options are rebuilt on every open, and the popup is anchored 16 dp in from the button's
        // right edge.
        buildSortOptions()
        if (sortPopup == null) {
            sortPopup = ButtonPopupwindow()
        }
        sortPopup!!.showPupWindow(
            context,
            view,
            view.width - DensityUtils.dp2px(context, 16f),
            0,
            sortOptions,
            context.resources.getColor(R.color.color_gray_11),
            14,
            true
        ) { entity: PointEntity -> onSortSelected(entity) }
    }

    private fun onSortSelected(entity: PointEntity) {
        customOrder = true
        // The type is "desc" or "asc", as set in buildSortOptions. The list is refetched with it,
        // and the popup is discarded so that the next open builds a fresh one.
        sortOrder = entity.type
        if (!TextUtils.isEmpty(joinedAnswerIds)) {
            viewModel?.fetchAnswers(
                topicType!!,
                joinedAnswerIds!!,
                customOrder,
                sortOrder
            )
        }
        sortPopup = null
        binding?.checkBox?.isChecked = false
        binding?.layoutOne?.visibility = View.VISIBLE
        binding?.layoutTwo?.visibility = View.GONE
    }

    private var scoreFailedDialog: ToastDialogV2? = null


    private fun showScoreFailedDialog(id: Long) {
        // Offers two paths: re-score this answer through the view model, with the result arriving
        // in the private onScoreLoaded, or open its detail screen.
        scoreFailedDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(274)
            .setContainsTitle(275)
            .setTitle(getString(R.string.tv_inform_space))
            .setMessage(context.getString(R.string.tv_loop_score_failed))
            .setMainBtnText(context.getString(R.string.tv_loop_re_score))
            .setMainColor(resources.getColor(R.color.color_green_nodark))
            .setSecondaryBtnText(context.getString(R.string.tv_loop_answer_detail_title))
            .setMainClickListener { view: View -> onRescoreClick(id, view) }
            .setSecondaryClickListener { view: View -> onDetailClick(id, view) }
            .create()
        scoreFailedDialog?.show()
    }

    private fun onRescoreClick(id: Long, view: View?) {
        // Requests a new score by answer id as a string, then closes the dialog if it is still
        // showing.
        viewModel?.scoreAnswer(id.toString() + "")
        if (scoreFailedDialog != null && scoreFailedDialog!!.isShowing == true) {
            scoreFailedDialog!!.dismiss()
        }
    }

    private fun onDetailClick(id: Long, view: View?) {
        if (scoreFailedDialog != null && scoreFailedDialog!!.isShowing == true) {
            scoreFailedDialog!!.dismiss()
        }
        val bundle = Bundle()
        bundle.putSerializable("LOOP_ANSWER_ID", id.toString() + "")
        // The topic type is added only when the inherited context is this activity; otherwise the
        // detail screen receives just the answer id.
        if (context is LoopAnswerActivity) {
            bundle.putSerializable("MOCK_TOPIC_TYPE", (context as LoopAnswerActivity).topicType)
        }
        AppNavigator.openLoopAnswerDetail(context, bundle)
    }

    private fun showCollectPopup(ids: List<Long>) {
        // Each open records the current selection, which the (possibly reused) popup's listener
        // collects. The popup is dropped after a choice.
        popupCollectIds = ids
        if (collectPopup == null) {
            collectPopup =
                CollectPopupWindow(
                    context,
                    object : CollectPopupWindow.CollectListener {
                        // Records the ids and tag before the update is sent, so that the success
                        // callback can apply them. Dropping the popup here makes the next collect
                        // action create a new one.
                        override fun collect(collectTag: String?) {
                            pendingCollectIds = popupCollectIds
                            this@LoopAnswerActivity.collectTag = collectTag
                            viewModel?.updateCollection(topicType!!, popupCollectIds, collectTag)
                            collectPopup = null
                        }
                    })
        }
        if (collectPopup != null) {
            collectPopup!!.showPopup(titleView)
        }
    }

    private var selectHintDialog: ToastDialogV2? = null


    private fun showSelectHintDialog(collect: Boolean) {
        // Single-button hint whose text depends on whether collect or practice was pressed with
        // nothing selected; the reference is dropped when it is dismissed.
        selectHintDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(273)
            .setContainsTitle(275)
            .setTitle(getString(R.string.tv_inform_space))
            .setMessage(context.getString(if (collect) R.string.tv_loop_plz_select_q_tocoll else R.string.tv_loop_plz_select_todo))
            .setMainBtnText(getString(R.string.tv_close_null))
            .setMainColor(resources.getColor(R.color.color_gray_11_nodark))
            .setMainClickListener { view: View -> onHintDismissClick(view) }
            .create()
        selectHintDialog?.show()
    }

    private fun onHintDismissClick(view: View) {
        if (selectHintDialog?.isShowing == true) {
            selectHintDialog?.dismiss()
        }
        selectHintDialog = null
    }

    /**
     * Presenter callback for batch submissions and polls. A final status ("ai_completed",
     * "ai_failed" or "ai_limit_exceeded") is reported to the handler and copied into the item,
     * including algo_version_tag. Any other status is polled again after 4 to 6 seconds.
     */
    override fun onScoreLoaded(entity: AnswerScoreEntity?, info: String?) {
        if (entity != null) {
            if ("ai_completed" == entity.score_status || "ai_failed" == entity.score_status || "ai_limit_exceeded" == entity.score_status) {
                val message = Message()
                message.what = MSG_ANSWER_SUBMITTED
                message.obj = entity.answer.id
                // Sent before the item is updated. The handler handles it on a later pass, which
                // may start the next batch.
                messageHandler.sendMessage(message)
                val adapterList = answerAdapter?.getList()
                if (adapterList?.isNotEmpty() == true) {
                    for (item in adapterList) {
                        if (item.id == entity.answer.id) {
                            item.total_score = entity.answer.total_score
                            item.score_status = entity.score_status
                            item.plain_max_score = entity.answer.plain_max_score
                            item.score_details = entity.answer.score_details
                            item.algo_version_tag = entity.answer.algo_version_tag
                        }
                    }
                    answerAdapter?.notifyDataSetChanged()
                }
            } else {
                val scoreMessage = Message()
                scoreMessage.obj = entity.answer.id.toString() + ""
                scoreMessage.what = MSG_NEXT_SCORE
                val delayTime = (4000..6000).random().toLong()
                messageHandler.sendMessageDelayed(scoreMessage, delayTime)
            }
        }
    }

    /**
     * A failed request is retried by the same delayed poll, so an answer that keeps failing is
     * polled again without limit while the screen exists.
     */
    override fun onScoreFailed(id: String, isSuccess: Boolean) {
        val scoreMessage = Message()
        scoreMessage.obj = id
        scoreMessage.what = MSG_NEXT_SCORE
        val delayTime = (4000..6000).random().toLong()
        messageHandler.sendMessageDelayed(scoreMessage, delayTime)
    }

    /**
     * Checks the select-all box only when every item is selected; an empty list leaves the box as
     * it is.
     */
    fun syncSelectAllCheckbox() {
        val list = answerAdapter?.getList()
        if (list?.isNotEmpty() == true) {
            var isSelected = true
            for (item in list) {
                if (!item.selected) {
                    isSelected = false
                    break
                }
            }
            binding?.checkBox?.isChecked = isSelected
        }
    }

    // Collects the answers still being scored and queries at most five of them
    private fun scorePendingAnswers() {
        // The pending list is built only once, from items whose status is not one of the three
        // final ones, without duplicates. Later calls reuse what remains of it.
        if (pendingScoreIds == null) {
            val adapterList = answerAdapter?.getList()
            if (adapterList?.isNotEmpty() == true) {
                pendingScoreIds = ArrayList()
                for (item in adapterList) {
                    if (item.score_status != "ai_completed" && item.score_status != "ai_failed" && item.score_status != "ai_limit_exceeded") {
                        if (!pendingScoreIds!!.contains(item.id)) {
                            pendingScoreIds!!.add(item.id)
                        }
                    }
                }
            }
        }

        var currentIndex = 0
        if (pendingScoreIds != null && pendingScoreIds!!.isNotEmpty()) {
            for (longId in pendingScoreIds!!) {
                // Submits the first five ids still pending and counts each one. For example, 8
                // pending ids give 5 requests now; when all 5 report final, 3 ids remain and all 3
                // are sent.
                if (currentIndex++ < 5) {
                    BaseSubscriber.closeCurrentLoadingDialog()
                    practicePresenter?.submitScore(longId.toString(), null)
                    pendingScoreCount++
                }
            }
        }
    }

    /**
     * Confirmation before leaving. The main button cancels and the secondary button confirms.
     */
    private fun showExitDialog() {
        exitDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(274)
            .setContainsTitle(275)
            .setTitle(getString(R.string.tv_inform_space))
            .setMessage(getString(R.string.tv_loop_finish_pra))
            .setMainBtnText(getString(R.string.tv_cancel_null))
            .setMainColor(resources.getColor(R.color.color_green_nodark))
            .setSecondaryBtnText(getString(R.string.tv_sure_null))
            .setMainClickListener { view: View -> onExitCancelClick(view) }
            .setSecondaryClickListener { view: View -> onExitConfirmClick(view) }
            .create()
        exitDialog?.show()
    }

    private fun onExitCancelClick(view: View) {
        if (exitDialog?.isShowing == true) {
            exitDialog?.dismiss()
        }
    }

    private fun onExitConfirmClick(view: View) {
        if (exitDialog?.isShowing == true) {
            exitDialog?.dismiss()
        }
        // Leaving clears the shared type id list and resets the shared index to -1 before
        // finishing this screen.
        ApeApplication.typeIds.clear()
        ApeApplication.currentIndex = -1
        appManager.finishActivity(this@LoopAnswerActivity)
    }

    private fun buildSortOptions() {
        // Two fixed choices, highest first ("desc") and lowest first ("asc"), are recreated on
        // each call.
        sortOptions = ArrayList()
        sortOptions?.add(PointEntity(context.getString(R.string.tv_loop_order_h_s), "desc"))
        sortOptions?.add(PointEntity(context.getString(R.string.tv_loop_order_s_h), "asc"))
    }

    private fun subscribeCollectionEvents() {
        // The subscription is stored in the inherited subscription field. Each CollectionEvent
        // from the bus patches the current list.
        subscription = RxBus.getDefault()
            .toObservable<CollectionEvent>(CollectionEvent::class.java)
            .subscribe { event -> handleCollectionEvent(event) }
    }

    private fun handleCollectionEvent(event: CollectionEvent?) {
        if (event != null) {
            // A delete-all event clears the tag and collection id on every item and skips the
            // per-id handling.
            if (event.isDeleteAll) {
                val adapterList = answerAdapter?.getList()
                if (adapterList?.isNotEmpty() == true) {
                    for (item in adapterList) {
                        item.question.collection_id = null
                        item.question.collection_tag = null
                    }
                    answerAdapter?.notifyDataSetChanged()
                }
                return
            }

            val adapterList = answerAdapter?.getList()
            if (adapterList?.isNotEmpty() == true) {
                for (item in adapterList) {
                    if (item.question.id == event.id) {
                        // A collect event only changes the tag, and only when its type is
                        // non-empty; the collection id is left as it is. An uncollect event clears
                        // both fields.
                        if (event.isCollection) {
                            if (!TextUtils.isEmpty(event.type)) {
                                item.question.collection_tag = event.type
                            }
                        } else {
                            item.question.collection_id = null
                            item.question.collection_tag = null
                        }
                    }
                }
                answerAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onUserInfoLoaded(userInfo: UserInfo?) {
        if (userInfo == null) {
            return
        }

        // Loaded fields are merged onto the stored user, or onto a new one if none is stored.
        // Fields not copied below keep their stored values.
        this@LoopAnswerActivity.userInfo = SPUtils.getUserInfo(context)
        if (this@LoopAnswerActivity.userInfo == null) {
            this@LoopAnswerActivity.userInfo = UserInfo()
        }

        this@LoopAnswerActivity.userInfo?.let { currentUser ->
            currentUser.wx_unionid = userInfo.wx_unionid
            currentUser.intro = userInfo.intro
            currentUser.gender = userInfo.gender
            currentUser.country = userInfo.country
            currentUser.city = userInfo.city
            currentUser.email = userInfo.email
            currentUser.email_status = userInfo.email_status
            currentUser.accounts = userInfo.accounts
            currentUser.image_url = userInfo.image_url
            currentUser.verification_status = userInfo.verification_status
            currentUser.nickname = userInfo.nickname
            currentUser.ai_score_coupons = userInfo.ai_score_coupons
            currentUser.vip_info = userInfo.vip_info
            currentUser.timezone = userInfo.timezone
            currentUser.privileges = userInfo.privileges
            currentUser.phone = userInfo.phone
            currentUser.setup = userInfo.setup
            currentUser.isStudy_group_setup = userInfo.isStudy_group_setup
            currentUser.community = userInfo.community
            currentUser.deregistration = userInfo.deregistration
            currentUser.roles = userInfo.roles

            // Saves the merged user as JSON under "user_key" in the "user_file" preferences.
            val keyValueList = HashMap<String, String>()
            keyValueList["user_key"] = Gson().toJson(currentUser)
            SPUtils.saveDatas(Utils.context, "user_file", Context.MODE_PRIVATE, keyValueList)
        }
    }
}
