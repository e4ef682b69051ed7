/*
 * Lets the user pick one community from a list and returns that choice to the calling screen.
 * onCreate builds the binding and MyTeamListPresenter, sets up the views and asks for the
 * communities. The showCommunities callback binds a TeamCommunityAdapter whose click handler calls
 * finishWithCommunity, which puts the name and code into the result intent with RESULT_OK and
 * closes the screen.
 */
package com.rennevio.ui.team.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.TeamCommunityActivityBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.team.adapter.TeamCommunityAdapter
import com.rennevio.ui.team.entity.TeamCommunity
import com.rennevio.ui.team.presenter.MyTeamListPresenter
import teamview.MyTeamListView

class TeamCommunityActivity : BaseActivity(),
    MyTeamListView {

    private var binding: TeamCommunityActivityBinding? = null
    private var presenter: MyTeamListPresenter? = null
    private var adapter: TeamCommunityAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TeamCommunityActivityBinding.inflate(layoutInflater)
        presenter = MyTeamListPresenter(context, this)
        setContentView(binding!!.root)
        initViews()
        initRefresh()
        presenter?.loadCommunities()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter?.clearList()
        adapter = null
    }

    /**
     * Both refresh and load-more are turned off, so the list is neither pulled to refresh nor
     * paged.
     */
    private fun initRefresh() {
        binding?.toolbarBinding?.refreshLayout?.setEnableRefresh(false)
        binding?.toolbarBinding?.refreshLayout?.setEnableLoadMore(false)
    }

    private fun initViews() {
        applyTopInset(binding?.titleBar?.layoutLeft)
        binding?.titleBar?.textLeft?.text = context.getString(
                R.string.tv_team_please_choice_community
        )
        binding?.toolbarBinding?.recyclerView?.layoutManager = LinearLayoutManager(
                context
        )
        binding?.titleBar?.layoutTitle?.setOnClickListener {
            // Tapping the title layout closes the screen without setting a result.
            appManager?.finishActivity(
                    this
            )
        }
    }

    /**
     * A null or empty list returns before any adapter is set, leaving the list empty.
     */
    override fun showCommunities(list: List<TeamCommunity>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        binding?.toolbarBinding?.recyclerView?.let {
            adapter = TeamCommunityAdapter(
                    context, list
            ) { community -> finishWithCommunity(community) }
            it.adapter = adapter
        }
    }

    /**
     * A null selection is ignored and the screen stays open; otherwise the caller reads the choice
     * from the COMMUNITY_NAME and COMMUNITY_CODE extras.
     */
    private fun finishWithCommunity(selectedCommunity: TeamCommunity?) {
        if (selectedCommunity == null) {
            return
        }
        val intent = Intent().apply {
            putExtra(
                    EXTRA_COMMUNITY_NAME, selectedCommunity!!.name
            )
            putExtra(
                    EXTRA_COMMUNITY_CODE, selectedCommunity!!.code
            )
        }
        setResult(Activity.RESULT_OK, intent)
        appManager?.finishActivity(
                this
        )
    }

    companion object {
        const val EXTRA_COMMUNITY_NAME = "COMMUNITY_NAME"
        const val EXTRA_COMMUNITY_CODE = "COMMUNITY_CODE"
    }
}
