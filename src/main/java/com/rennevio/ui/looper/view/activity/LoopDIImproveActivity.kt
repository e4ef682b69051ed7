/*
 * Shows the improvement screen for one question. onCreate reads the question parameters from the
 * launching intent, then setupViews fills in the title, the recommended lessons and two buttons.
 * Recommended lessons come from the stored ApeuniInfo and are filtered by the current topic type.
 * The shadowing button is gated on VIP status and shows an upgrade popup whose main button opens
 * the VIP screen. The practice button passes the same intent parameters on to the practice screen.
 */
package com.rennevio.ui.looper.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.LoopDiImproveBinding
import com.rennevio.ui.ActivityLauncher
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.practice.adapter.RecommendAdapter
import com.rennevio.ui.practice.entity.QuestionIntentParam
import com.rennevio.weight.pupwindow.OneLinePopupWindow
import com.branelix.base.ApeuniInfo
import com.branelix.util.sp.SPUtils
import analytics.EventReporter
import app.topic.TopicType

class LoopDIImproveActivity : BaseActivity() {

    private var binding: LoopDiImproveBinding? = null
    private var intentParam: QuestionIntentParam? = null
    /**
     * Stays "describe_images" when no INTENT_PARAM extra is supplied; otherwise it is replaced by
     * the parameter's topic type, which may itself be null.
     */
    private var topicType: String? = "describe_images"
    private var topicNum: Int = 0
    private var apeInfo: ApeuniInfo? = null
    private var popupWindow: OneLinePopupWindow? = null
    /**
     * Resolved on first access, which happens in setupViews after setContentView has attached the
     * layout; reading it earlier would find no view.
     */
    private val titleView: TextView by lazy { findViewById(R.id.tv_title) }
    private val leftLayout: RelativeLayout by lazy { findViewById(R.id.rl_left) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoopDiImproveBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        applyTopInsetListener(binding?.topBar, true)
        apeInfo = SPUtils.getApeInfo(context)
        // 读取传入的题目参数
        intentParam = intent.getSerializableExtra("INTENT_PARAM") as QuestionIntentParam?
        if (intentParam != null) {
            topicType = intentParam!!.topicType
            topicNum = intentParam!!.topicNum
        }

        // 初始化标题、推荐课程和点击事件
        setupViews()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 显示推荐课程
     */
    private fun showRecommendLessons() {
        val apeInfo = SPUtils.getApeInfo(context)
        val list = ArrayList<ApeuniInfo.Recommend>()
        if (null != apeInfo && apeInfo.recommended_lessons != null && apeInfo.recommended_lessons.isNotEmpty()) {
            for (recommend in apeInfo.recommended_lessons) {
                // Only lessons whose question_type exactly equals the current topic type are kept,
                // so a null or empty topic type keeps none and the section is hidden.
                if (!TextUtils.isEmpty(topicType) && topicType == recommend.question_type) {
                    list.add(recommend)
                }
            }
        }
        // An empty result hides the whole recommendation section, including when no ApeuniInfo or
        // lesson list is stored.
        if (list.isNotEmpty()) {
            binding?.recommendLayout?.visibility = View.VISIBLE
            binding?.rvRecommend?.layoutManager = LinearLayoutManager(context)
            binding?.rvRecommend?.adapter = RecommendAdapter(context, list, true)
        } else {
            binding?.recommendLayout?.visibility = View.GONE
        }
    }

    private fun setupViews() {
        // The title resource is a format pattern filled with TopicType's short title for the
        // current topic type.
        titleView.text = String.format(context.getString(R.string.tv_loop_improve_title),
            TopicType.getShortTopicTitle(topicType))
        leftLayout.setOnClickListener {
            appManager.finishActivity(this)
        }
        showRecommendLessons()
        binding?.btnShadowing?.setOnClickListener {
            // Users with no vip_info, or with is_vip false, get the popup; a null userInfo fails
            // this test and falls through to the shadowing branch.
            if (userInfo != null && (userInfo.vip_info == null || (userInfo.vip_info != null && !userInfo.vip_info.isIs_vip))) {
                // The popup is built on the first click and reused for later clicks.
                if (popupWindow == null) {
                    popupWindow = OneLinePopupWindow(context, context.getString(R.string.tv_inform_null),
                        context.getString(R.string.tv_follow_vip_msg),
                        context.getString(R.string.tv_open_vip_follow), VipButtonListener(this))
                }
                // popupAnchor is force-unwrapped, so this throws if binding is null.
                popupWindow?.showPopup(binding?.popupAnchor!!)
            } else {
                // Without intent parameters, a click by a VIP user does nothing.
                if (intentParam != null) {
                    val map : MutableMap<String, String> = HashMap()
                    map.put("type","Shadowing")
                    map.put("ItemType","describe_images")
                    // The event id depends on isEnglish, while ItemType is always describe_images
                    // whatever topicType holds.
                    EventReporter.onEvent(context, if (isEnglish) "1002442" else "1002441", map)
                    savedBundle = Bundle()
                    // Only the topic number is passed on, under DI_NUM, rather than the whole
                    // parameter object.
                    savedBundle.putSerializable("DI_NUM", intentParam!!.topicNum)
                    ActivityLauncher.startShadowingActivity(context, savedBundle)
                }
            }
        }
        binding?.btnPractice?.setOnClickListener {
            savedBundle = Bundle()
            // savedBundle is replaced before this check, so a null intentParam leaves an empty
            // bundle and starts nothing.
            if (intentParam == null) return@setOnClickListener
            savedBundle.putSerializable("INTENT_PARAM", intentParam)
            ActivityLauncher.startPracticeActivity(context, savedBundle)
        }
    }

    // VIP 弹窗按钮回调
    internal class VipButtonListener(private val activity: LoopDIImproveActivity) :
        OneLinePopupWindow.OnButtonClickListener {
        /**
         * Runs when the popup's main button is tapped: it reports the VIP entry event and then
         * opens the VIP screen.
         */
        override fun mainBtnClick() {
            EventReporter.report(activity.context, "vip.enter", "not_vip", "ra_practice_shadowing")
            ActivityLauncher.startVipActivity(activity.context)
        }
    }
}
