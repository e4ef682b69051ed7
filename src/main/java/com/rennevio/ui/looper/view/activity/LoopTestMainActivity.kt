/*
 * Shows the list of topic types for loop practice and opens LoopTestActivity for the one tapped.
 * onCreate loads the user and derives examType before loadTopics, which fills the list by exam
 * type: eight types for pte_a and six for pte_core. A tap reports an analytics event for some
 * types and passes the type and its title in a bundle.
 */
package com.rennevio.ui.looper.view.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.EventTracker
import analytics.EventReporter
import analysis.icon.getTopicForModel
import com.rennevio.R
import com.rennevio.databinding.LoopTestMainBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.looper.adapter.Mp3TopicAdapter
import com.rennevio.ui.practice.entity.Mp3Topic
import com.branelix.util.sp.SPUtils

class LoopTestMainActivity : BaseActivity() {

    private val topics = arrayListOf<Mp3Topic>()

    private var examType: String = "pte_a"

    private var binding: LoopTestMainBinding? = null

    private val titleView: TextView by lazy  {
        findViewById<TextView>(R.id.tv_title)
    }
    private val leftLayout: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.rl_left)
    }
    private val topView: View by lazy {
        findViewById<View>(R.id.v_top)
    }

    private fun setupViews() {
        applyStatusBarPadding(binding?.titleBar?.rightLayout, true)
        applyBottomInset(binding?.listView)
        titleView.text = context.getString(R.string.tv_loop_start_title)
        // VIP users see the hint without its arrow icon; others see the arrow, and tapping it
        // sends them to the VIP screen.
        if (userInfo?.vip_info?.isIs_vip == true) {
            binding?.hintText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            binding?.hintText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more_black_14, 0)
        }
        leftLayout.setOnClickListener (::onBackClicked)
        binding?.hintText?.setOnClickListener (::onVipClicked)
    }

    private fun onBackClicked(view: View) {
        appManager.finishActivity(this@LoopTestMainActivity)
    }

    private fun onVipClicked(view: View){
        // Tapping the hint does nothing for VIP users; others are tracked and sent to the VIP
        // page.
        if (userInfo?.vip_info?.isIs_vip == true) return
        EventTracker.onEvent(context, "vip.enter", "not_vip", "quick_practice_Type_Selection")
        AppNavigator.toVipActivity(context)
    }


    /**
     * 加载题型列表
     */
    private fun loadTopics() {
        // The order of appends is the display order. The pte_core list leaves out retell_lectures,
        // ptea_respond_situations and summarize_group_discussions and uses respond_situations in
        // place of ptea_respond_situations. Topics are appended without clearing, so this runs
        // once from onCreate.
        if ("pte_a" == examType) {
            topics.add(Mp3Topic("read_alouds"))
            topics.add(Mp3Topic("repeat_sentences"))
            topics.add(Mp3Topic("describe_images"))
            topics.add(Mp3Topic("retell_lectures"))
            topics.add(Mp3Topic("answer_questions"))
            topics.add(Mp3Topic("ptea_respond_situations"))
            topics.add(Mp3Topic("summarize_group_discussions"))
            topics.add(Mp3Topic("wfds"))
        } else {
            topics.add(Mp3Topic("read_alouds"))
            topics.add(Mp3Topic("repeat_sentences"))
            topics.add(Mp3Topic("describe_images"))
            topics.add(Mp3Topic("answer_questions"))
            topics.add(Mp3Topic("respond_situations"))
            topics.add(Mp3Topic("wfds"))
        }
        binding?.listView?.layoutManager = LinearLayoutManager(context)
        binding?.listView?.adapter = Mp3TopicAdapter(context,
            topics,
            object : Mp3TopicAdapter.Mp3TopicClickListener {
                override fun onTopicClick(mp3Topic: Mp3Topic) {
                    when(mp3Topic.model) {
                        "read_alouds" -> EventReporter.report(context, "1002433")
                        "repeat_sentences" -> EventReporter.report(context, "1002239")
                        "wfds" -> {
                            if (isEnglish) {
                                EventReporter.report(context, "1002436")
                            } else {
                                EventReporter.report(context, "1002435")
                            }
                         }
                    }
                    // Builds a new bundle in the inherited field on each tap, with the model under
                    // TOPIC_TYPE and its display title under TOPIC_TITLE.
                    bundle = Bundle()
                    bundle.putSerializable("TOPIC_TYPE", mp3Topic.model)
                    bundle.putSerializable("TOPIC_TITLE",  getTopicForModel(mp3Topic.model))
                    AppNavigator.toLoopTestActivity(context, bundle)
                }

            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoopTestMainBinding.inflateView(layoutInflater)
        setContentView(binding!!.root)
        setupViews()
        userInfo = SPUtils.getUserInfo(context)
        val exam = userInfo?.config?.exam_type
        // Any exam type other than "pte_core", including none, counts as "pte_a"; it must be set
        // before loadTopics reads it.
        examType  = if("pte_core" == exam) "pte_core" else "pte_a"
        loadTopics()
    }
}
