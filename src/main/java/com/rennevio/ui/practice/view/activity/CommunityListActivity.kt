/*
 * Lists the communities cached on ApeApplication and marks the one whose code matches the user's
 * community. The tapped community goes back to the caller as the COMMUNITY_SELECT result extra
 * before the screen finishes.
 */
package com.rennevio.ui.practice.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.CommunityListActivityBinding
import com.rennevio.ui.application.ApeApplication
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.practice.adapter.CommunityAdapter2
import com.branelix.base.Community

class CommunityListActivity : BaseActivity() {
    /**
     * Null until onCreate inflates it; the population code reaches it through safe calls.
     */
    private var binding: CommunityListActivityBinding? = null

    private var adapter: CommunityAdapter2? = null

    // Cached as a field so it can be reused after it has been acquired for the first time
    private val titleView: TextView by lazy {
        findViewById<TextView>(R.id.tv_title)
    }
    private val leftLayout: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.rl_left)
    }

    /**
     * Does nothing when the cached list is null or empty, leaving the list without an adapter.
     * Matching is by code, so a user without a community or with an empty code leaves every entry
     * unselected.
     */
    private fun populateCommunities() {
        val communities: List<Community>? = ApeApplication.communities
        if (communities != null && !communities.isEmpty()) {
            for (community in communities) {
                // These are the shared ApeApplication.communities objects, so a flag left over
                // from an earlier screen is cleared before marking.
                community.setSelected(false)
                if (userInfo != null && userInfo.community != null
                    && !TextUtils.isEmpty(userInfo.community.code)
                    && (userInfo.community.code == community.code)
                ) {
                    community.setSelected(true)
                }
            }
            if (binding?.communityList != null) {
                binding?.communityList?.setLayoutManager(
                    LinearLayoutManager(
                        context
                    )
                )
            }
            adapter =
                CommunityAdapter2(
                    context,
                    communities,
                    object : CommunityAdapter2.OnCommunityClickListener {
                        override fun onClick(communityItem: Community) {
                            this@CommunityListActivity.onCommunitySelected(communityItem)
                        }
                    })
            binding?.communityList?.setAdapter(adapter)
        }
    }

    private fun onBackClicked(view: View?) {
        appManager.finishActivity()
    }

    /**
     * Puts the community into the result intent under COMMUNITY_SELECT with RESULT_OK, then
     * finishes.
     */
    fun onCommunitySelected(communityItem: Community) {
        val intent: Intent = Intent()
        intent.putExtra("COMMUNITY_SELECT", communityItem)
        setResult(RESULT_OK, intent)
        appManager.finishActivity(this)
    }

    /**
     * The title bar is padded for the status bar. The back button finishes through appManager
     * without setting a result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super@CommunityListActivity.onCreate(savedInstanceState)
        binding = CommunityListActivityBinding.inflate(
            layoutInflater
        )
        setContentView(binding?.root)

        this.applyStatusBarPaddingDefault(binding?.titleBar?.actionBar)
        titleView.setText(context.getString(R.string.tv_choose_community))
        leftLayout.setOnClickListener( { view -> onBackClicked(view) })
        populateCommunities()

    }
}
