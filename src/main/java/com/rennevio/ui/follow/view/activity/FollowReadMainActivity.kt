/*
 * Serves as the entry screen for follow-read practice. onCreate inflates the binding and hands off
 * to setupViews, which checks the stored user info first. A missing or logged-out user is sent to
 * login and the activity finishes before any listener is attached. For a logged-in user it sets
 * the title and wires four click targets: back finishes the activity, the two topic buttons each
 * send a topic type and title to the topic page in a fresh bundle, and shadowing opens a web
 * address.
 */
package com.rennevio.ui.follow.view.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.rennevio.R
import com.rennevio.databinding.FollowReadMainBinding
import com.rennevio.ui.ActivityLauncher
import com.rennevio.ui.base.BaseActivity
import com.rennevio.utils.WebUtils
import com.branelix.util.sp.SPUtils

class FollowReadMainActivity : BaseActivity() {
    /**
     * Resolved lazily on first access, so it must only be read after setContentView has run;
     * setupViews meets this because onCreate calls it after inflating.
     */
    private val titleView: TextView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val leftLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.rl_left) }

    private var binding: FollowReadMainBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FollowReadMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setupViews()
    }

    private fun setupViews() {
        setToolbarPadding(binding?.titleBar?.titleLayout, true)
        val info = SPUtils.getUserInfo(context)
        // Stored in the inherited userInfo field before the login check, so a null or logged-out
        // value is stored too.
        userInfo = info
        // Not logged in: go to login and close this page
        if (info == null || !info.isLogin) {
            ActivityLauncher.openLogin(context, null)
            activityUtils.finishActivity(this)
            return
        }
        titleView.text = context.getString(R.string.tv_ape_follow_read)
        leftLayout.setOnClickListener(this::onBackClick)
        binding?.shadowingView?.setOnClickListener(this::onShadowingClick)
        binding?.readAloudView?.setOnClickListener(this::onReadAloudClick)
        binding?.describeImageView?.setOnClickListener(this::onDescribeImageClick)
    }

    private fun onBackClick(view: View?) {
        activityUtils.finishActivity(this)
    }

    private fun onShadowingClick(view: View?) {
        openShadowing()
    }

    private fun onReadAloudClick(view: View?) {
        openTopic("read_alouds", "Read Aloud")
    }

    private fun onDescribeImageClick(view: View?) {
        openTopic("describe_images", "Describe Image")
    }

    /**
     * The two strings become the TOPIC_TYPE and TOPIC_TITLE extras; for example the read-aloud
     * button sends "read_alouds" with "Read Aloud".
     */
    private fun openTopic(topicType: String, topicTitle: String) {
        bundle = Bundle()
        bundle.putSerializable("TOPIC_TYPE", topicType)
        bundle.putSerializable("TOPIC_TITLE", topicTitle)
        ActivityLauncher.openTopicPage(context, bundle)
    }

    /**
     * Uses the saved shadowing URL when it is non-empty and the built-in address otherwise, so url
     * is never null or empty when it reaches the jump.
     */
    private fun openShadowing() {
        var url = SPUtils.getApeInfo(context)?.shadowingUrl
        if (url.isNullOrEmpty()) {
            url = "https://www.learnapp.example/home/videos/shadowing"
        }
        // Fall back to the in-app web page when the external jump is not handled
        if (!WebUtils.jumpToWebNew(context, url)) {
            bundle = Bundle()
            bundle.putSerializable("web_url", url)
            ActivityLauncher.openWebPage(context, bundle)
        }
    }
}
