/*
 * Shows the user's exam goal (exam date, days remaining, a target total and four section scores)
 * and a list of sections, as one page of the LearningCenterActivity pager. Data flows from
 * GoalViewModel's goal and goalTopic LiveData into the binding. Edits from the date picker and the
 * score popup are written into the cached goalAndScore and sent back through updateScore. RxBus
 * drives reloads: a GradeEvent flagged isUpdateGoal reloads at once, while an AccEvent only sets
 * needRefresh so the reload waits for onResume.
 */
package com.rennevio.ui.analysis.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.EventTracker
import analysis.viewmodel.GoalViewModel
import com.branelix.rxbus.RxBus
import com.branelix.util.date.DateTimePickerUtil
import com.branelix.util.date.DateUtils
import com.rennevio.R
import com.rennevio.databinding.AbilityCenterFragmentBinding
import com.rennevio.ui.analysis.adapter.SectionAdapter
import com.rennevio.ui.analysis.entity.AccEvent
import com.rennevio.ui.analysis.entity.GoalAndScore
import com.rennevio.ui.analysis.entity.GoalTopic
import com.rennevio.ui.analysis.entity.GradeEvent
import com.rennevio.ui.analysis.entity.Section
import com.rennevio.ui.analysis.view.activity.LearningCenterActivity
import com.rennevio.ui.base.BaseFragment
import com.rennevio.weight.pupwindow.ScoreSelectPupWindow
import com.rennevio.weight.pupwindow.entity.SelectScore
import com.rennevio.weight.viewpager.CustomViewPager
import rx.Subscription
import java.util.Calendar

class GoalScoreFragment : BaseFragment() {
    companion object {
        /**
         * The index is stored with putInt under the key that onCreate reads with getInt.
         */
        fun newInstance(position: Int): GoalScoreFragment {
            val args = Bundle()
            args.putInt("FRAGMENT_NUM", position)
            val fragment = GoalScoreFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var fragmentNum = 0
    private var viewModel: GoalViewModel? = null
    private var rxBusAccit: Subscription? = null
    private var binding: AbilityCenterFragmentBinding? = null
    /**
     * Last non-null goal delivered by the goal LiveData. The date picker and the score popup both
     * change this object in place before passing it to updateScore, and both do nothing while it
     * is null.
     */
    private var goalAndScore: GoalAndScore? = null
    /**
     * Built once on first use and then reused. Its starting scores are read from the text views at
     * that moment, so later goal updates do not change the values it opens with.
     */
    private var scorePopuWindow: ScoreSelectPupWindow? = null
    private var viewPager: CustomViewPager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentNum = arguments!!.getInt("FRAGMENT_NUM")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AbilityCenterFragmentBinding.inflate(layoutInflater)
        // viewPager is found only when the host is LearningCenterActivity; otherwise it stays null
        // and setViewPosition is skipped.
        if (context is LearningCenterActivity) {
            val learnCenter = context as LearningCenterActivity
            viewPager = learnCenter.binding.contentViewPager
        }
        viewPager?.setViewPosition(binding!!.root, fragmentNum)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the AccEvent subscription so that events after destruction no longer set
        // needRefresh.
        if (rxBusAccit != null) {
            rxBusAccit!!.unsubscribe()
        }
    }

    /**
     * Set by an AccEvent and cleared at the next onResume. Several events arriving before then
     * still cause a single goalTopic reload.
     */
    private var needRefresh = false
    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            viewModel?.loadGoalTopic()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(GoalViewModel::class.java)
        viewModel?.loadGoal()
        viewModel?.loadGoalTopic()
        binding?.relativeLayout?.setOnClickListener { v -> pickExamDate(v) }
        binding?.linearLayout?.setOnClickListener { clickPupWindow() }
        binding?.recycleView?.layoutManager = LinearLayoutManager(context)
        val sectionList = ArrayList<Section>()
        // An empty adapter is attached first so the list exists before goalTopic arrives. It is
        // replaced by a new SectionAdapter when a topic with status "normal" is delivered.
        binding?.recycleView?.adapter = SectionAdapter(context, sectionList)
        viewModel?.goal?.observe(viewLifecycleOwner, Observer { score: GoalAndScore? ->
            if (score != null) {
                goalAndScore = score
                binding?.textSecond?.text = if (score.remaining_days == null) getString(R.string.tv_input_time) else String.format(getString(R.string.tv_remain_days), goalAndScore?.remaining_days)
                // exam_date_at holds seconds, hence the multiply by 1000 before formatting; for
                // example 1700000000 becomes 1700000000000 ms. An empty exam_date shows the dash
                // placeholder instead.
                binding?.textThird?.text = String.format(getString(R.string.tv_test_time), if (TextUtils.isEmpty(goalAndScore?.exam_date)) "---- / -- /--" else DateUtils.timeStampToDateStr(goalAndScore?.exam_date_at!! * 1000, DateUtils.FORMAT_LONG_YYYY_MM__DD))
                // A score of 0 is shown as "--". clickPupWindow turns "--" back into "0" before
                // parsing, so both places must use the same marker.
                binding?.textFirst?.text = if (goalAndScore?.total_score == 0) "--" else goalAndScore?.total_score.toString()
                binding?.textSixth?.text = if (goalAndScore?.speaking_score == 0) "--" else goalAndScore?.speaking_score.toString()
                binding?.textSeventh?.text = if (goalAndScore?.writing_score == 0) "--" else goalAndScore?.writing_score.toString()
                binding?.textFifth?.text = if (goalAndScore?.reading_score == 0) "--" else goalAndScore?.reading_score.toString()
                binding?.textFourth?.text = if (goalAndScore?.listening_score == 0) "--" else goalAndScore?.listening_score.toString()
            }
            // This check runs on every emission, including null. The host's showSelect flag makes
            // the popup open once, on the first delivery after the flag is set.
            if (context is LearningCenterActivity) {
                val learing = context as LearningCenterActivity
                if (learing.showSelect) {
                    clickPupWindow()
                    //弹出一次后重置该字段
                    learing.showSelect = false
                }
            }
        })
        viewModel?.goalTopic?.observe(viewLifecycleOwner, Observer { topic: GoalTopic? ->
            if (topic == null) return@Observer
            (context as LearningCenterActivity).setStatus(topic.status)
            // The status goes to the host before this check. Only "normal" hides imageView and
            // swaps in the sections; any other status shows imageView and keeps the previous
            // adapter.
            if (topic.status == "normal") {
                binding?.imageView?.visibility = View.GONE
                binding?.recycleView?.adapter = SectionAdapter(context, topic.sections)
            } else {
                binding?.imageView?.visibility = View.VISIBLE
            }
        })
        // Earlier subscriptions are cancelled before new ones are made, so recreating the view
        // does not stack duplicate RxBus listeners.
        subscription?.unsubscribe()
        rxBusAccit?.unsubscribe()
        subscription = RxBus.getDefault().toObservable(GradeEvent::class.java)
                .subscribe { event: GradeEvent? -> if (event != null && event.isUpdateGoal) {
                    viewModel?.loadGoal()
                    viewModel?.loadGoalTopic()
                } }
        // Any non-null AccEvent only marks needRefresh. onResume later reloads goalTopic alone,
        // not goal.
        rxBusAccit = RxBus.getDefault().toObservable(AccEvent::class.java).subscribe { event: AccEvent? ->
            if (event != null) {
                needRefresh = true
            }
        }
    }

    private fun pickExamDate(view: View?) {
        // When no goal is cached or exam_date_at is 0, year 0, month -1 and day 0 go to the
        // picker. Otherwise the stored seconds become calendar fields, with MONTH counted from
        // zero.
        var year = 0
        var month = -1
        var day = 0
        if (goalAndScore != null && goalAndScore!!.exam_date_at > 0) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = goalAndScore!!.exam_date_at * 1000
            year = calendar[Calendar.YEAR]
            month = calendar[Calendar.MONTH]
            day = calendar[Calendar.DAY_OF_MONTH]
        }
        DateTimePickerUtil.showDateTimeYMDPicker(context, year, month, day) { strDate: String? ->
            if (!TextUtils.isEmpty(strDate) && goalAndScore != null) {
                // The picked date gets a midnight time, is turned into a timestamp and is
                // reformatted with FORMAT_SHORT. Only exam_date is changed, not exam_date_at. This
                // path passes true to updateScore, while the popup passes false.
                goalAndScore!!.exam_date = DateUtils.timeStampToDateStr(DateUtils.dateStrToTimestamp("$strDate 00:00:00"), DateUtils.FORMAT_SHORT)
                viewModel?.updateScore(goalAndScore, true)
            }
        }
    }

    /** The centre's status card asks for the score popup under this name. */
    fun showScorePopup() = clickPupWindow()

    fun clickPupWindow() {
        try {
            if (scorePopuWindow == null) {
                val first: Int
                // The scores are parsed from the displayed text, not from goalAndScore. Any
                // non-numeric text makes toInt throw, and the catch then prints the trace and
                // shows no popup.
                val sixth = binding!!.textSixth.text.toString().replace("--", "0").toInt()
                val seventh = binding!!.textSeventh.text.toString().replace("--", "0").toInt()
                val fifth = binding!!.textFifth.text.toString().replace("--", "0").toInt()
                val fourth = binding!!.textFourth.text.toString().replace("--", "0").toInt()
                first = binding!!.textFirst.text.toString().replace("--", "0").toInt()
                // The first five values run total, speaking, writing, reading, listening, matching
                // how the listener maps firstScore through fifthScore back onto goalAndScore.
                val selectScore = SelectScore(first, sixth, seventh, fifth, fourth, 0)
                val scoreListen = ScoreSelectPupWindow.ScoreListen { score: SelectScore? ->
                    if (score != null && goalAndScore != null) {
                        goalAndScore!!.total_score = score.firstScore
                        goalAndScore!!.speaking_score = score.secondScore
                        goalAndScore!!.writing_score = score.thirdScore
                        goalAndScore!!.reading_score = score.fourthScore
                        goalAndScore!!.listening_score = score.fifthScore
                        viewModel?.updateScore(goalAndScore, false)
                        // A different tracking id is sent depending on isEnglish.
                        if (isEnglish) {
                            EventTracker.track(context, "1002117")
                        } else {
                            EventTracker.track(context, "1002116")
                        }
                    }
                }
                scorePopuWindow = ScoreSelectPupWindow(context, 119, selectScore, scoreListen)
            }
            // The popup is anchored to textFirst and shown again on each call without being
            // rebuilt.
            scorePopuWindow!!.showPupWindow(binding?.textFirst)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
