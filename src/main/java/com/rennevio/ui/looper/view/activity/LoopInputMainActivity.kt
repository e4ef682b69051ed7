package com.rennevio.ui.looper.view.activity

import analytics.EventTracker
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.branelix.api.ApiEndpoints
import com.rennevio.R
import com.rennevio.databinding.LoopInputMainActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity

class LoopInputMainActivity : BaseActivity() {

    private var binding: LoopInputMainActivityBinding? = null

    private val titleView: TextView by lazy { findTitleView(this) }
    private val leftLayout: RelativeLayout by lazy { findLeftLayout(this) }
    private val topView: View by lazy { findTopView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoopInputMainActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setupViews()
    }

    private fun setupViews() {
        val tvRightTitle=binding?.includedToolbar?.rightLayout
        // Padding for the status bar goes on the toolbar's right-hand layout.
        applyStatusBarPadding(tvRightTitle, true)

        EventTracker.trackEvent(
            context, if (isEnglish) "1002209" else "1002208"
        )
        titleView.text = context.getString(R.string.tv_loop_title)

        // English mode drops the trailing arrow. This matches openVipVideo, which does nothing in
        // English mode.
        if (isEnglish) {
            binding?.secondText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            binding?.secondText?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.ic_more_black_14, 0
            )
        }
        val activity = this
        leftLayout.setOnClickListener { activity.onBackClick(it) }
        binding?.secondCard?.setOnClickListener { activity.openWriteFromDictation(it) }
        binding?.firstCard?.setOnClickListener { activity.openRepeatSentence(it) }
        binding?.secondText?.setOnClickListener { activity.openVipVideo(it) }
    }

    private fun onBackClick(view: View) {
        appManager.finishActivity(this)
    }

    private fun openWriteFromDictation(view: View) {
        // Navigation runs inside apply, after both values are set. savedBundle is assigned once
        // apply returns.
        savedBundle = Bundle().apply {
            // These type strings are the ones LoopImproveActivity compares against: "wfds" and
            // "repeat_sentences".
            putSerializable("TOPIC_TYPE", "wfds")
            putSerializable("TOPIC_TITLE", "Write From Dictation")
            AppNavigator.openTopicList(context, this)
        }
    }

    private fun openRepeatSentence(view: View) {
        savedBundle = Bundle().apply {
            putSerializable("TOPIC_TYPE", "repeat_sentences")
            putSerializable("TOPIC_TITLE", "Repeat Sentence")
            AppNavigator.openTopicList(context, this)
        }
    }

    private fun openVipVideo(view: View) {
        if (isEnglish) {
            return
        }
        // A null userInfo, a null vip_info or a false flag all count as not VIP, and each opens
        // the VIP page.
        if (userInfo != null
            && userInfo?.vip_info != null
            && userInfo?.vip_info?.isIs_vip() == true
        ) {
            savedBundle = Bundle().apply {
                // The same video id is used in both environments
                putSerializable("INTENT_VIDEO_ID", if (ApiEndpoints.devMode) 53439 else 53439)
                AppNavigator.openVideo(context, this)
            }
        } else {
            AppNavigator.openVip(context)
        }
    }

    private fun findTitleView(activity: LoopInputMainActivity): TextView {
        return activity.findViewById(R.id.tv_title)
    }

    private fun findLeftLayout(activity: LoopInputMainActivity): RelativeLayout {
        return activity.findViewById(R.id.rl_left)
    }

    private fun findTopView(activity: LoopInputMainActivity): View {
        return activity.findViewById(R.id.v_top)
    }
}
