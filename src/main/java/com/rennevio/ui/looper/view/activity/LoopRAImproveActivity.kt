/*
 * Shows an improvement screen for one topic, reached with a QuestionIntentParam and a
 * shadowing-or-demo flag in the intent. onCreate copies the intent values into fields and then
 * builds the views, so every click handler reads state that is already set. The screen fills its
 * title and main card from the mode flag, and lists the stored recommended lessons whose question
 * type matches topicType. Each click handler writes a fresh savedBundle before navigating.
 * Practice and review pass the whole intent param. The main button passes only topicType and
 * intentNum, and it can first show a VIP popup.
 */
package com.rennevio.ui.looper.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.EventTracker
import app.topic.TopicType
import com.rennevio.R
import com.rennevio.databinding.LoopRaImproveBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.application.ApeApplication
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.practice.adapter.RecommendAdapter
import com.rennevio.ui.practice.entity.QuestionIntentParam
import com.rennevio.weight.pupwindow.OneLinePopupWindow
import com.branelix.base.ApeuniInfo
import com.branelix.util.sp.SPUtils
import stats.EventLogger

class LoopRAImproveActivity : BaseActivity() {

    private var popupWindow: OneLinePopupWindow? = null
    private var apeInfo: ApeuniInfo? = null
    private var binding: LoopRaImproveBinding? = null
    private var intentParam: QuestionIntentParam? = null
    private var topicType: String? = null
    /**
     * Copied into intentNum in onCreate; intentNum is the value sent as INTENT_NUM by the main
     * button.
     */
    private var topicNumber: Int = 0
    private var tag: String? = null
    private var filter: String? = null
    private var searchText: String? = null
    private var orderBy: String? = null
    private var shadowMode: Boolean = true // True for Shadowing, False for Demo
    private var intentNum: Int = 0

    private val titleView: TextView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val leftLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_left) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoopRaImproveBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        applyTopInsetListener(binding?.viewDivider, true)

        apeInfo = SPUtils.getApeInfo(context)
        // A missing extra leaves intentParam null, so the topic fields keep their defaults (null
        // and 0) and the practice and review clicks return without navigating. An extra of another
        // type throws ClassCastException.
        intentParam = intent.getSerializableExtra("INTENT_PARAM") as QuestionIntentParam?
        shadowMode = intent.getBooleanExtra("IS_SHADOW", true) // Default to Shadowing if not specified
        intentParam?.let {
            topicType = it.topicType
            topicNumber = it.topicNum
            tag = it.tag
            searchText = it.searchText
            orderBy = it.orderBy
            filter = it.filter
            intentNum = topicNumber;
        }

        // Must run after the fields above are set, because the title and the lesson filter both
        // read topicType.
        setupViews()
    }

    private fun setupViews() {
        titleView.text = String.format(context.getString(R.string.tv_loop_improve_title), TopicType.getShortTopicTitle(topicType))

        // Back button
        leftLayout.setOnClickListener { view -> onBackClick(this, view) }

        // Set main card texts based on mode
        if (shadowMode) {
            binding?.textView2?.text = context.getString(R.string.tv_loop_shadow_title)
            binding?.textView3?.text = context.getString(R.string.tv_improve_shadow_msg)
        } else {
            binding?.textView2?.text = context.getString(R.string.tv_loop_demo_title)
            binding?.textView3?.text = context.getString(R.string.tv_loop_demo_msg)
        }

        showRecommendLessons()

        binding?.cardView2?.setOnClickListener { view -> onPracticeClick(this, view) }

        // Main button (Shadowing or Demo)
        binding?.cardView3?.setOnClickListener { view -> onMainButtonClick(this, view) }

        binding?.cardView4?.setOnClickListener { view -> onReviewClick(this, view) }
    }

    private fun showRecommendLessons() {
        // This reads the stored info again into a local and does not touch the apeInfo field.
        val apeInfo = SPUtils.getApeInfo(context)
        val mList = ArrayList<ApeuniInfo.Recommend>()

        // Keep only the lessons recommended for the current topic type
        apeInfo?.recommended_lessons?.let { recommendedLessons ->
            if (recommendedLessons.isNotEmpty()) {
                for (i in apeInfo.recommended_lessons) {
                    // A lesson is kept only when topicType is non-empty and equals its
                    // question_type. If topicType is null or empty, nothing is kept and the card
                    // is hidden.
                    if (!TextUtils.isEmpty(topicType) && topicType == i.question_type) {
                        mList.add(i)
                    }
                }
            }
        }

        // The recommendation card shows only when at least one lesson matched.
        if (mList.isNotEmpty()) {
            binding?.cardView1?.visibility = View.VISIBLE
            binding?.recycleView?.let { recycleView ->
                recycleView.layoutManager = LinearLayoutManager(context)
                recycleView.adapter = RecommendAdapter(context, mList, true)
            }
        } else {
            binding?.cardView1?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Empties the shared mp3Infos list every time this screen comes to the front.
        ApeApplication.mp3Infos.clear()
    }

    // Click listeners
    private fun onBackClick(activity: LoopRAImproveActivity, view: View) {
        activity.appManager.finishActivity(activity)
    }

    private fun onPracticeClick(activity: LoopRAImproveActivity, view: View) {
        EventTracker.onEvent(activity.context, if (activity.isEnglish) "1002440" else "1002439")
        // A new bundle is made on each click. When intentParam is null, the function returns
        // before navigating and leaves savedBundle empty.
        savedBundle = Bundle()
        intentParam?.let {
            savedBundle!!.putSerializable("INTENT_PARAM", it)
        } ?: return
        AppNavigator.openPractice(activity.context, savedBundle)
    }

    private fun onMainButtonClick(activity: LoopRAImproveActivity, view: View?) {
        // Paid shadowing: non-VIP users get the VIP popup instead
        if (apeInfo != null && true == apeInfo?.isShadowing_paid) {
            // The popup is shown only when userInfo is non-null and vip_info is either missing or
            // not VIP. When userInfo is null, the code goes on to navigate.
            if (userInfo != null && (userInfo.vip_info == null || (userInfo.vip_info != null && !userInfo.vip_info.isIs_vip))) {
                // The popup is built on the first blocked click and reused after that.
                if (popupWindow == null) {
                    popupWindow = OneLinePopupWindow(activity.context,
                        activity.context.getString(R.string.tv_inform_null),
                        activity.context.getString(R.string.tv_follow_vip_msg),
                        activity.context.getString(R.string.tv_open_vip_follow),
                        VipEnterClickListener(activity))
                }
                // The popup is anchored to textView2. The !! throws if the binding is null.
                popupWindow?.showPopup(binding?.textView2!!)
                return
            }
        }

        // Unlike practice and review, this bundle carries the topic type and number instead of the
        // QuestionIntentParam.
        savedBundle = Bundle().apply { putSerializable("INTENT_MODEL", topicType) }
        savedBundle!!.putSerializable("INTENT_NUM", intentNum)

        val map = HashMap<String, String>()
        // The type recorded in the event matches the screen that is opened: shadowMode true opens
        // Shadowing and false opens Demo.
        if(shadowMode){
            map["type"] = "Shadowing";
            AppNavigator.openShadowing(activity.context, savedBundle) // Go to Shadowing practice
        }
        else{
            map["type"] = "Demo";
            AppNavigator.openDemo(activity.context, savedBundle) // Go to Demo practice
        }

        // Sent after the navigation call. The event id depends on isEnglish, and map carries the
        // mode.
        EventTracker.onEventWithParams(activity.context, if (activity.isEnglish) "1002442" else "1002441", map)
    }

    private fun onReviewClick(activity: LoopRAImproveActivity, view: View) {
        EventTracker.onEvent(activity.context, "1002409")
        savedBundle = Bundle()
        intentParam?.let {
            savedBundle!!.putSerializable("INTENT_PARAM", it)
        } ?: return
        AppNavigator.openReview(activity.context, savedBundle)
    }

    /**
     * Holds the activity so the popup's button can use its context for logging and for opening the
     * VIP screen.
     */
    private class VipEnterClickListener(private val activity: LoopRAImproveActivity) : OneLinePopupWindow.OnButtonClickListener {
        override fun mainBtnClick() {
            // Logs a VIP entry from this shadowing practice before the VIP screen opens.
            EventLogger.logEvent(activity.context, "vip.enter", "not_vip", "ra_practice_shadowing")
            AppNavigator.openVip(activity.context)
        }
    }
}
