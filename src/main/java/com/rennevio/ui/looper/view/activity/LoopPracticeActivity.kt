/*
 * Prepares a looped practice batch. It works out which topic numbers come next, shows them with a
 * count, and hands the fetched questions to the answer screen. Topic numbers come either from the
 * process-wide ApeApplication.typeIds cache or from viewModel.loadStreamNum, whose result fills
 * that cache and feeds startLoopTopics. startLoopTopics slices a batch from currentNum onward and
 * asks viewModel.loadStreamQuestions for it, and onQuestionsLoaded keeps the answer for
 * onNextClick. Batch size and order mode are saved in the ApeuniInfo stored under "app_info", and
 * changing either reloads the batch, while ApeApplication.currentIndex carries the resume point
 * between runs.
 */
package com.rennevio.ui.looper.view.activity

import analytics.EventTracker
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.rennevio.R
import com.rennevio.databinding.LoopPracticeActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.application.ApeApplication
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.looper.entity.StreamNum
import com.rennevio.ui.looper.entity.StreamQuesInfo
import com.rennevio.ui.looper.viewmodel.LooperViewModel2
import com.rennevio.ui.practice.entity.CollectionEvent
import com.rennevio.ui.practice.entity.QuestionIntentParam
import com.rennevio.ui.practice.view.activity.MachineDetailActivityV2
import com.rennevio.ui.practice.view.activity.QuestionDetailActivity
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.LoopTopicSettingPopupWindow
import com.rennevio.weight.seekbar.IndicatorSeekBar
import com.rennevio.weight.seekbar.OnSeekChangeListener
import com.rennevio.weight.seekbar.SeekParams
import com.branelix.base.ApeuniInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.sp.SPUtils
import com.google.gson.Gson
import kotlin.random.Random
import stats.StatsReporter
import app.topic.TopicType

/**
 * Implements OnCheckedChangeListener itself so both order radio buttons share onCheckedChanged.
 */
class LoopPracticeActivity : BaseActivity(),CompoundButton.OnCheckedChangeListener {

    private val titleView by lazy { this.findViewById<TextView>(R.id.tv_title) }

    private val leftLayout by lazy { this.findViewById<RelativeLayout>(R.id.rl_left) }
    /**
     * Query fields copied from the QuestionIntentParam in onCreate; loadTopics, startLoopTopics
     * and onCreate send requests only when topicType, tag and orderBy are all non-empty.
     */
    private var orderBy: String? = null
    private var filter: String? = null
    private var searchText: String? = null
    private var tag: String? = null
    private var topicNum = 0
    private lateinit var binding: LoopPracticeActivityBinding
    private var isNextStart = false
    /**
     * Holds the stored setting as read in initSeekBar, then the number of ids per batch once
     * startLoopTopics multiplies it by 5; with nothing stored, 6 becomes 30.
     */
    private var loopTopicCount = 30
    /**
     * Topic number to resume after: the intent's topicNum, replaced by ApeApplication.currentIndex
     * when that is positive; 0 or less starts at the head of the list.
     */
    private var currentNum =0
    /**
     * Explicit topic numbers from the intent; when present and non-empty, onCreate requests
     * exactly these instead of slicing a batch.
     */
    private var selectedNums :  ArrayList<Int>?=null
    private var isVip = false
    private var topicType:String? = null
    private var examType = "pte_a"
    /**
     * 0 keeps the list order and 1 shuffles the batch; saved per topicType in
     * ApeuniInfo.streamRandom.
     */
    private var streamMode = 0
    /**
     * First number of the current batch, copied to ApeApplication.currentIndex when the batch
     * starts so the next run begins after it.
     */
    private var currentTopicNum = -1
    /**
     * Lets the first checked event pass without a reload, since onCreate starts its own load after
     * initSeekBar checks a button.
     */
    private var initialized = false

    /**
     * Last non-empty result of loadStreamQuestions; onNextClick only proceeds when this holds
     * items.
     */
    private var questions:  ArrayList<StreamQuesInfo>? =null
    /**
     * Set when no ids are left; for VIP users it turns the main button into a way back to the
     * practice list.
     */
    private var noMoreTopics=false
    private lateinit var viewModel: LooperViewModel2

    private var intentParam : QuestionIntentParam? = null

    /**
     * Reads VIP status from the saved user info and swaps the upgrade views for the start views;
     * onResume calls it so a change made on another screen shows on return.
     */
    private fun updateVipViews() {
        userInfo = SPUtils.getUserInfo(context)
        if (userInfo?.vip_info?.isIs_vip == true) {
            isVip = true
            binding.cardViewF.visibility = View.GONE
            binding.textViewR1.visibility = View.GONE
            binding.imageViewX.visibility = View.GONE

            binding.cardViewG.visibility = View.VISIBLE

            // cardViewH stays hidden when explicit numbers were passed in, matching what onCreate
            // does in that case.
            if (selectedNums != null && selectedNums!!.isNotEmpty()) {
                binding.cardViewH.visibility = View.GONE
            } else {
                binding.cardViewH.visibility = View.VISIBLE
            }

            if (noMoreTopics) {
                binding.textViewK1.text = context.getString(R.string.tv_back_to_practice_list)
            } else {
                binding.textViewK1.text = context.getString(R.string.tv_loop_start_done)
            }
            binding.textViewK1.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        } else {
            isVip = false
            binding.cardViewF.visibility = View.VISIBLE
            binding.textViewR1.visibility = View.VISIBLE
            binding.imageViewX.visibility = View.VISIBLE

            binding.cardViewG.visibility = View.GONE
            binding.cardViewH.visibility = View.GONE

            binding.textViewK1.text = context.getString(R.string.tv_loop_upgrade)
            binding.textViewK1.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_loop_vip_w,0)
        }
    }

    private fun initView(){
        titleView.text = context.getString(R.string.tv_loop_start_title)
        binding.textViewR1.text = String.format(
            context.getString(R.string.tv_loop_prac_next_topic_about),
            30,
            TopicType.getShortTopicTitle(topicType)
        )
        binding.textViewQ1.text = String.format(
            context.getString(R.string.tv_loop_prac_next_topic_about),
            0,
            TopicType.getShortTopicTitle(topicType)
        )
        leftLayout.setOnClickListener { onBackClick(it) }
        binding.radioButtonY.setOnCheckedChangeListener(this)
        binding.radioButtonZ.setOnCheckedChangeListener(this)

        binding.relativeLayoutH1.setOnClickListener { onNextClick(it) }
        binding.cardViewF.setOnClickListener { onVipClick(it) }

        // These observers must exist before onCreate triggers a load, which is why initView runs
        // before any request.
        viewModel.streamNum.observe(this) { onStreamNumsLoaded(it) }
        viewModel.streamQuestions.observe(this) { onQuestionsLoaded(it) }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            buttonView?.setTypeface(Typeface.DEFAULT_BOLD);
            buttonView?.setTextColor(resources.getColor(R.color.color_green_nodark));
        } else {
            buttonView?.setTypeface(Typeface.DEFAULT);
            buttonView?.setTextColor(resources.getColor(R.color.color_black));
        }
        // Only the newly checked button changes the mode; the unchecked one is just restyled
        // above.
        if (isChecked) {
            // Any button other than rb_list, or a null view, selects shuffle mode 1.
            streamMode = if(buttonView != null && R.id.rb_list == buttonView.id) 0 else 1

            // Writes the mode into the per-topicType map, creating the map on first use, and saves
            // the whole ApeuniInfo as JSON under user_key.
            if(apeInfo != null){
                var streamRandom = apeInfo!!.streamRandom
                if(streamRandom == null){
                    streamRandom = HashMap()
                }
                streamRandom[topicType] = streamMode
                apeInfo!!.streamRandom = streamRandom

                val data = java.util.HashMap<String, String>()
                data["user_key"] = Gson().toJson(apeInfo)
                SPUtils.saveDatas(context, "app_info", Context.MODE_PRIVATE, data)
            }

            // Later changes rebuild the batch so the new order takes effect at once.
            if(initialized){
                loadTopics()
            }else{
                initialized = true
            }

        }
    }

    private var dialog: ToastDialogV2? = null
    private var settingPopup:LoopTopicSettingPopupWindow? = null
    private var apeInfo: ApeuniInfo? = null

    private fun initSeekBar(){
        apeInfo = SPUtils.getApeInfo(context)

        // A missing info object, map or topicType entry all fall back to list mode 0.
        streamMode = apeInfo?.streamRandom?.get(topicType) ?: 0
        if(streamMode == 1){
            binding.radioButtonZ.isChecked = true
        }else{
            binding.radioButtonY.isChecked = true
        }

        // A stored 0 counts as unset and becomes 6, which startLoopTopics turns into 30 ids.
        loopTopicCount = if (apeInfo != null && apeInfo!!.loopTopicCount != 0) apeInfo!!.loopTopicCount else 6

        binding.seekBar.setTickCount(10)
        // Ten ticks labelled 5 to 50 in steps of 5, matching the times-5 conversion in
        // startLoopTopics.
        binding.seekBar.customTickTexts(arrayOf("5", "10","15","20", "25","30", "35", "40","45","50"))
        binding.seekBar.setIndicatorTextFormat("\${TICK_TEXT} "+context.getString(R.string.tv_loop_ti))
        binding.seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {

            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            // Saves the bar's progress as the stored setting and rebuilds the batch only on
            // release, not while dragging.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                if (apeInfo != null) {
                    apeInfo!!.loopTopicCount = seekBar.progress
                    val data = java.util.HashMap<String, String>()
                    data["user_key"] = Gson().toJson(apeInfo)
                    SPUtils.saveDatas(context, "app_info", Context.MODE_PRIVATE, data)
                }
                loadTopics()
            }
        })
        binding.seekBar.setProgress(loopTopicCount.toFloat())
    }

    /**
     * Reuses the cached id list when there is one; otherwise fetches it, and onStreamNumsLoaded
     * carries the flow on.
     */
    private fun loadTopics() {
        val typeIds = ApeApplication.typeIds
        if (typeIds.isNotEmpty()) {
            startLoopTopics(typeIds)
            return
        }

        if (!TextUtils.isEmpty(topicType) && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(orderBy)) {
            viewModel.loadStreamNum("practice", topicType!!, tag!!, orderBy!!, filter, searchText)
        }
    }

    /**
     * Null or empty results are ignored, so an earlier batch stays available to onNextClick.
     */
    private fun onQuestionsLoaded(questions: ArrayList<StreamQuesInfo>?) {

        if (questions != null && questions.isNotEmpty()) {
            this.questions = questions
            val text=questions.joinToString(", ") { "#${it.num}" }
            Log.e(simpleName, "initView: $text", )

        }
    }

    /**
     * A non-empty list replaces the shared cache so later batches can be sliced without
     * refetching. An empty or null list shows the no-topics state, posts CollectionEvent(true) on
     * RxBus and never reaches startLoopTopics.
     */
    private fun onStreamNumsLoaded(data: StreamNum?) {
        if (data?.list != null && data?.list?.isNotEmpty() == true) {
            ApeApplication.typeIds.clear()
            ApeApplication.typeIds.addAll(data.list!!)
            startLoopTopics(data.list!!)
        } else {
            noMoreTopics = true
            binding.textViewO1.text = context.getString(R.string.tv_loop_topic_count_equal_0)
            binding.textViewK1.text = context.getString(R.string.tv_back_to_practice_list)
            binding.textViewP1.visibility = View.GONE
            binding.textViewO1.visibility = View.VISIBLE
            binding.textViewQ1.text =
                String.format(
                    context.getString(R.string.tv_loop_prac_next_topic_about),
                    0,
                    TopicType.getShortTopicTitle(topicType)
                )

            RxBus.getDefault().post(CollectionEvent(true))
        }
    }

    /**
     * Picks the next batch from list and requests its questions. Re-reads ApeuniInfo so a value
     * the seek bar has just saved applies.
     */
    private fun startLoopTopics(list: List<Int>) {
        apeInfo = SPUtils.getApeInfo(context)
        loopTopicCount =
            if (apeInfo != null && apeInfo!!.loopTopicCount != 0) apeInfo!!.loopTopicCount * 5 else 6 * 5

        // The start index is the position of currentNum; indexOfFirst gives -1 when it is absent.
        var nextStartIndex = if (currentNum > 0) {
            list.indexOfFirst { it == currentNum }
        } else {
            0
        }

        // When continuing, the batch begins just after the resume point.
        if (isNextStart) nextStartIndex++

        nextStartIndex = if (nextStartIndex > list.size - 1) {
           -1
        } else {
            nextStartIndex
        }

        // A negative index, or one past the end, means nothing is left: show the no-topics state
        // and return before any request.
        if (nextStartIndex < 0) {
            noMoreTopics = true
            binding.textViewO1.text = context.getString(R.string.tv_loop_topic_count_equal_0)
            if (isVip){
                binding.textViewK1.text = context.getString(R.string.tv_back_to_practice_list)
            }else{
                binding.textViewK1.text = context.getString(R.string.tv_loop_upgrade)
            }

            binding.textViewP1.visibility = View.GONE
            binding.textViewO1.visibility = View.VISIBLE

            binding.textViewQ1.text =
                String.format(
                    context.getString(R.string.tv_loop_prac_next_topic_about),
                    0,
                    TopicType.getShortTopicTitle(topicType)
                )

            RxBus.getDefault().post(CollectionEvent(true))
            return
        } else {
            noMoreTopics = false

            if (isVip) {
                binding.textViewK1.text = context.getString(R.string.tv_loop_start_done)
            } else {
                binding.textViewK1.text = context.getString(R.string.tv_loop_upgrade)
            }
        }
        // Example: 40 ids, currentNum at index 34 and isNextStart true give start 35 and end 64 at
        // 30 per batch; coercing the end to 39 slices 5 ids.
        val end = nextStartIndex + loopTopicCount - 1
        val loopIds = list.slice(nextStartIndex..end.coerceAtMost(list.size - 1))
        // Taken before any shuffle, so the resume point follows list order even in shuffle mode.
        currentTopicNum = list[nextStartIndex]

        var nums = ""
        // nums, comma-separated, is what gets requested; names is the display text, capped at 30
        // entries and joined with a full-width comma.
        var names: String = if(1 == streamMode) {
            // Same seed for both shuffles so the shown order matches the requested one
            val seed = Random.nextLong(0, 100)
            Log.e(simpleName, "loadTopic: $seed")
            nums  = loopIds.shuffled(Random(seed)).joinToString(",") { "${it}" }
            loopIds.shuffled(Random(seed)).take(30).joinToString("， ") { "#${it}" }
        } else {
            nums  = loopIds.joinToString(",") { "${it}" }
            loopIds.take(30).joinToString("， ") { "#${it}" }
        }

        // A batch over 30 ids, possible with larger settings, gets a trailing ellipsis because
        // names lists only the first 30.
        if (loopIds.count() > 30){
            names = "$names....."
        }

        // A short last batch shows how many were asked for, for example 5 ids against 30.
        if (loopIds.count() < loopTopicCount) {
            binding.textViewO1.text = String.format(
                context.getString(R.string.tv_loop_topic_count_not_equal_30),
                loopTopicCount
            )
            binding.textViewO1.visibility = View.VISIBLE
        } else {
            binding.textViewO1.visibility = View.GONE
        }

        binding.textViewQ1.text =
            String.format(
                context.getString(R.string.tv_loop_prac_next_topic_about),
                loopIds.count(),
                TopicType.getShortTopicTitle(topicType)
            )

        binding.textViewP1.visibility = View.VISIBLE
        binding.textViewP1.text = names

        // nums is empty only if the slice is empty; the result arrives in onQuestionsLoaded.
        if (!TextUtils.isEmpty(topicType) && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(orderBy) && !TextUtils.isEmpty(nums)) {
            viewModel?.loadStreamQuestions("practice", topicType!!, tag!!, orderBy!!, filter, searchText,nums)
        }
    }

    /**
     * Order matters here: binding and viewModel exist before initView, which observes viewModel,
     * and the intent values are read before initSeekBar and the first load, which use topicType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoopPracticeActivityBinding.inflate(layoutInflater)

        viewModel  = ViewModelProvider(this).get(LooperViewModel2::class.java)

        setContentView(binding.root)

        applyTopInsetListener(binding.includedSeekBarBinding.headerLayout, true)
        applyBottomInset(binding.relativeLayoutH1)
        applyBottomInset(binding.cardViewG)
        applyBottomInset(binding.cardViewF)

        isNextStart = intent.getBooleanExtra("IS_NEXT_START", false)
        // INTENT_PARAM supplies the query fields and the starting topic number.
        intentParam = intent.getSerializableExtra("INTENT_PARAM") as QuestionIntentParam?

        selectedNums = intent.getSerializableExtra("LOOP_QUESTION_NUM") as java.util.ArrayList<Int>?

        if (intentParam != null) {
            topicType = intentParam!!.topicType
            topicNum = intentParam!!.topicNum
            tag = intentParam!!.tag
            searchText = intentParam!!.searchText
			orderBy = intentParam!!.orderBy
			filter = intentParam!!.filter
            currentNum = topicNum
        }

        // A positive shared index left by an earlier batch overrides the intent's topic number as
        // the resume point.
        val currentIndex = ApeApplication.currentIndex
        if (currentIndex > 0){
            currentNum = currentIndex
        }

        initView()
        initSeekBar()

        userInfo = SPUtils.getUserInfo(context)
        // Only an exam_type of pte_core changes the reported exam type; any other value, null
        // included, gives pte_a.
        examType = if (userInfo?.config?.exam_type != null && userInfo?.config?.exam_type  == "pte_core") {
            "pte_core"
        } else {
            "pte_a"
        }

        val typeIds = ApeApplication.typeIds
        if (typeIds.isNotEmpty()){
            // Selection mode requests exactly the chosen numbers in their given order, without
            // slicing or shuffling.
            if (selectedNums != null && selectedNums!!.isNotEmpty()){
                val names=selectedNums!!.joinToString("， ") { "#${it}" }
                val nums = selectedNums!!.joinToString(",") { "${it}" }

                binding.textViewO1.visibility = View.GONE
                binding.cardViewH.visibility = View.GONE

                binding.textViewQ1.text = String.format(
                    context.getString(R.string.tv_loop_prac_next_topic_about),
                    selectedNums!!.size,
                    TopicType.getShortTopicTitle(topicType)
                )
                binding.textViewP1.text = names
                // Reset to empty so onNextClick does nothing until this request's results arrive.
                questions= arrayListOf()
                if (!TextUtils.isEmpty(topicType) && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(orderBy) && !TextUtils.isEmpty(nums)) {
                    viewModel?.loadStreamQuestions("practice", topicType!!, tag!!, orderBy!!, filter, searchText,nums)
                }
            }else{
                startLoopTopics(typeIds)
            }
        }else{
            // No cached list yet, so the ids are fetched first; nothing loads if any of the three
            // query fields is empty.
            if (!TextUtils.isEmpty(topicType) && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(orderBy)) {
                viewModel.loadStreamNum("practice", topicType!!, tag!!, orderBy!!, filter, searchText)
            }
        }

    }

    /**
     * Clears the shared id cache and resume index only when the screen was opened neither to
     * continue nor with explicit numbers, so those flows keep their place.
     */
    private fun onBackClick(v: View){
        if (!isNextStart && selectedNums == null ){
            ApeApplication.typeIds.clear()
            ApeApplication.currentIndex = -1
        }
        appManager.finishActivity(this)
    }

    /**
     * VIP users start the batch or, once topics run out, leave; everyone else is sent to the VIP
     * page.
     */
    private fun onNextClick(v: View){
        if (isVip) {
            // Out of topics: reset the shared state, close the loop and question screens, then
            // close this one.
            if (noMoreTopics) {
                ApeApplication.typeIds.clear()
                ApeApplication.currentIndex = -1
                appManager.finishActivity(LoopAnswerActivity::class.java)
                appManager.finishActivity(LoopImproveActivity::class.java)
                appManager.finishActivity(LoopRAImproveActivity::class.java)
                appManager.finishActivity(QuestionDetailActivity::class.java)
                appManager.finishActivity(MachineDetailActivityV2::class.java)
                appManager.finishActivity(this)
                return
            }

            val data = java.util.HashMap<String, String>()
            data["locale"] = if (isEnglish) "en" else "zh-CN"
            data["qs_type"] = topicType?:""
            data["exam_type"] = examType
            // Usage event with locale, question type and exam type; a missing topicType is sent as
            // an empty string.
            StatsReporter.reportEvent(context, "1002451", data)

            questions?.let { list ->
                if(list.isNotEmpty()){
                    // Saved so the next time this screen opens, it resumes after this batch.
                    if (currentTopicNum > 0) {
                        ApeApplication.currentIndex = currentTopicNum
                    }

                    savedBundle = Bundle().apply {
                        putSerializable("AUDIO_NUMS",questions)
                        putSerializable("INTENT_PARAM", intentParam)
                        // Tells the answer screen whether the batch came from an explicit
                        // selection.
                        putSerializable("LOOP_SELECT_NUM", selectedNums != null && selectedNums!!.isNotEmpty())
                    }
                    AppNavigator.startLoopAnswer(context,savedBundle)
                    appManager.finishActivity(LoopAnswerActivity::class.java)
                }
            }
        } else {

            // Any topicType not listed, null included, maps to the wfd event.
            val event = when (topicType) {
                "summarize_group_discussions" -> "sgd_quick_practice_vip"
                "ptea_respond_situations" -> "rtsa_quick_practice_vip"
                "respond_situations" -> "rtsc_quick_practice_vip"
                "answer_questions" -> "asq_quick_practice_vip"

                "read_alouds" -> "ra_quick_practice_vip"
                "repeat_sentences" -> "rs_quick_practice_vip"
                "retell_lectures" -> "rl_quick_practice_vip"
                "describe_images" -> "di_quick_practice_vip"
                else -> "wfd_quick_practice_vip"
            }
            EventTracker.trackEvent(context, "vip.enter", "not_vip", event)
            AppNavigator.openVipPage(context)
        }


    }

    /**
     * Uses the same event mapping as the non-VIP branch of onNextClick.
     */
    private fun onVipClick(v: View){
        val event = when (topicType) {
            "summarize_group_discussions" -> "sgd_quick_practice_vip"
            "ptea_respond_situations" -> "rtsa_quick_practice_vip"
            "respond_situations" -> "rtsc_quick_practice_vip"
            "answer_questions" -> "asq_quick_practice_vip"

            "read_alouds" -> "ra_quick_practice_vip"
            "repeat_sentences" -> "rs_quick_practice_vip"
            "retell_lectures" -> "rl_quick_practice_vip"
            "describe_images" -> "di_quick_practice_vip"
            else -> "wfd_quick_practice_vip"
        }
        EventTracker.trackEvent(context, "vip.enter", "not_vip", event)
        AppNavigator.openVipPage(context)
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * Refreshes the VIP-dependent views each time the screen returns to the front.
     */
    override fun onResume() {
        super.onResume()
        updateVipViews()
    }
    /**
     * Hardware back gets the same state reset as onBackClick before the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isNextStart && selectedNums == null ){
                ApeApplication.typeIds.clear()
                ApeApplication.currentIndex = -1
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
