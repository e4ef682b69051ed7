package com.rennevio.ui.looper.view.activity

import analytics.EventTracker
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.branelix.base.ApeuniInfo
import com.branelix.util.sp.SPUtils
import com.rennevio.R
import com.rennevio.databinding.LoopImproveBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.application.ApeApplication
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.practice.adapter.RecommendAdapter
import com.rennevio.ui.practice.entity.QuestionIntentParam
import app.topic.TopicType

class LoopImproveActivity : BaseActivity() {
    private var binding: LoopImproveBinding? = null
    private val leftLayout: RelativeLayout by lazy { findLeftLayout(this) }
    private val titleView: TextView by lazy { findTitleView(this) }
    private var intentParam: QuestionIntentParam? = null
    private var topicType: String? = null
    private var topicNum: Int = 0
    private var tag: String? = null
    private var searchText: String? = null
    private var orderBy: String? = null
    private var filter: String? = null
    private var initialTopicNum: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoopImproveBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        applyTopInsetListener(binding?.dividerView, true)
        // The extra may be absent. Then every field below keeps its default: a null type and a
        // count of zero.
        intentParam = intent.getSerializableExtra("INTENT_PARAM") as QuestionIntentParam?
        intentParam?.also{
            topicType = it.topicType
            topicNum = it.topicNum
            tag = it.tag
            searchText = it.searchText
            orderBy = it.orderBy
            filter = it.filter
            initialTopicNum = topicNum
        }
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // This runs each time the screen comes to the front, including on return from a screen
        // opened here. The shared mp3Infos list is then empty.
        ApeApplication.mp3Infos.clear()
    }

    private fun setupViews() {
        // The title resource is formatted with the short title for topicType.
        titleView.setText(
            String.format(context.getString(R.string.tv_loop_improve_title), TopicType.getShortTopicTitle(topicType))
        )
        val activity = this
        leftLayout.setOnClickListener { activity.onBackClick(it) }
        // Only these two types show the lesson card. Its listener is still set below, but a GONE
        // view gets no clicks.
        if (topicType == "repeat_sentences" || topicType == "wfds") {
            binding?.cardSecond?.visibility = View.VISIBLE
        } else {
            binding?.cardSecond?.visibility = View.GONE
        }
        loadRecommendations()
        binding?.cardThird?.setOnClickListener { activity.openTopicPractice(it) }
        binding?.cardSecond?.setOnClickListener { activity.openTopicLesson(it) }
        binding?.cardFourth?.setOnClickListener { activity.openTopicWriting(it) }
    }

    private fun onBackClick(view: View) {
        appManager.finishActivity(this)
    }

    /**
     * Only recommendations whose question_type equals topicType are kept. With no stored info, an
     * empty list or a null or empty topicType, nothing matches.
     */
    private fun loadRecommendations() {
        val apeInfo = SPUtils.getApeInfo(context)
        val items =  ArrayList<ApeuniInfo.Recommend>()
        apeInfo?.recommended_lessons
            ?.takeIf { it.isNotEmpty() }
            ?.forEach { recommend ->
                if (!TextUtils.isEmpty(topicType) && topicType == recommend.question_type) {
                    items.add(recommend)
                }
            }

        // With no matches the first card is hidden and the list gets no adapter.
        if (items.isNotEmpty()) {
            binding?.cardFirst?.visibility = View.VISIBLE
            binding?.scrollList?.layoutManager = LinearLayoutManager(context)
            binding?.scrollList?.adapter = RecommendAdapter(context, items, true)
        } else {
            binding?.cardFirst?.visibility = View.GONE
        }
    }

    private fun openTopicPractice(view: View) {
        if (topicType == "repeat_sentences") {
            EventTracker.trackEvent(
                context,
                if (isEnglish) "1002205" else "1002204"
            )
        } else if (topicType == "wfds") {
            EventTracker.trackEvent(
                context,
                if (isEnglish) "1002446" else "1002445"
            )
        }

        // The event above is tracked before this check. With a null intentParam the bundle is
        // still replaced, but no screen opens.
        savedBundle = Bundle()
        savedBundle.putSerializable("INTENT_PARAM", intentParam ?: return)
        AppNavigator.openTopicPractice(context, savedBundle)
    }

    private fun openTopicLesson(view: View) {
        if (topicType == "repeat_sentences") {
            EventTracker.trackEvent(
                context,
                if (isEnglish) "1002207" else "1002206"
            )
        } else if (topicType == "wfds") {
            EventTracker.trackEvent(
                context,
                if (isEnglish) "1002444" else "1002443"
            )
        }

        savedBundle = Bundle()
        // The lesson screen gets the same launch parameter as the other two cards, not a rebuilt
        // one.
        savedBundle.putSerializable("INTENT_PARAM", intentParam ?: return)
        AppNavigator.openTopicLesson(context, savedBundle)
    }

    private fun openTopicWriting(view: View) {
        if (topicType == "wfds") {
            EventTracker.trackEvent(
                context,
                if (isEnglish) "1002422" else "1002421"
            )
        }

        savedBundle = Bundle()
        savedBundle.putSerializable("INTENT_PARAM", intentParam ?: return)
        AppNavigator.openTopicWriting(context, savedBundle)
    }

    private fun findLeftLayout(activity: LoopImproveActivity): RelativeLayout {
        return activity.findViewById(R.id.rl_left)
    }

    private fun findTitleView(activity: LoopImproveActivity): TextView {
        return activity.findViewById(R.id.tv_title)
    }
}
