/*
 * Shows a paged list of recommended teams. onCreate asks the presenter for the first batch, and
 * the pull-to-refresh and load-more gestures ask it again, with minHeight reset to 1 or raised by
 * one. The presenter answers through showRecommendedTeams. That callback stops both refresh
 * animations and sets hasMore from the page info. It then either installs a new adapter for page 1
 * or appends the rows through updateList. hasMore, minHeight and the stored adapter are shared
 * between the gesture handlers and this callback, so a load-more only sends a request after a
 * callback has set hasMore to true.
 */
package com.rennevio.ui.team.view.activity

import android.os.Bundle
import android.view.View
import analytics.EventTracker
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.TeamRecommendActivityBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.team.adapter.TeamListAdapter
import com.rennevio.ui.team.entity.TeamListInfo
import com.rennevio.ui.team.entity.TeamRecommendList
import com.rennevio.ui.team.presenter.TeamRecommendPresenter
import teamview.TeamRecommendView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.HashMap

class TeamRecommendActivity : BaseActivity(), TeamRecommendView {

    private var binding: TeamRecommendActivityBinding? = null

    private var presenter: TeamRecommendPresenter? = null


    private var recommendations: MutableList<TeamListInfo>? = null
    private var adapter: TeamListAdapter? = null
    /**
     * Stays false until the first callback arrives, so a load-more gesture before any result only
     * finishes the animation.
     */
    private var hasMore: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TeamRecommendActivityBinding.inflate(layoutInflater)
        presenter = TeamRecommendPresenter(context, this)
        setContentView(binding!!.root)
        initViews()
        val parms = HashMap<String, String>()
        parms["locale"] = language
        EventTracker.onEvent(context, "1002052", parms)
        initRefreshListeners()
        maxHeight = 5
        presenter?.loadRecommendedTeams(minHeight, maxHeight)
    }

    private fun initRefreshListeners() {
        binding?.smartRecycler?.refreshLayout?.setEnableRefresh(true)
        binding?.smartRecycler?.refreshLayout?.setEnableLoadMore(true)
        binding?.smartRecycler?.refreshLayout?.setOnRefreshListener { onRefreshRecommend(it) }
        binding?.smartRecycler?.refreshLayout?.setOnLoadMoreListener { onLoadMoreRecommend(it) }
    }


    private fun onRefreshRecommend(refreshEvent: RefreshLayout) {
        // Restarting at 1 makes showRecommendedTeams build a new adapter instead of passing rows to
        // updateList.
        minHeight = 1
        presenter?.loadRecommendedTeams(minHeight, maxHeight)
    }


    private fun onLoadMoreRecommend(refreshEvent: RefreshLayout) {
        // No request is sent when the last callback reported no further page, so the spinner has
        // to be stopped here; no callback would arrive to stop it.
        if (hasMore) {
            minHeight += 1
            presenter?.loadRecommendedTeams(minHeight, maxHeight)
        } else {
            binding?.smartRecycler?.refreshLayout?.finishLoadMore()
        }
    }

    private fun initViews() {
        binding?.baseHeader?.rightLayout?.setBackgroundResource(R.color.color_white)
        applyTopInsetListener(binding?.baseHeader?.leftLayout, true)
        binding?.baseHeader?.actionText?.text = getString(R.string.tv_recommend_team)
        binding?.smartRecycler?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.smartRecycler?.recyclerView?.adapter = TeamListAdapter(
            context,
            null,
            false,
            true
        )

        binding?.baseHeader?.leftRelative?.setOnClickListener { onBackClick(it) }
    }


    private fun onBackClick(view: View?) {
        appManager?.finishActivity(this)
    }

    /**
     * Empties the last batch list and the adapter's rows before dropping both references; the null
     * checks cover a destroy that happens before any result arrived.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (recommendations != null) {
            recommendations!!.clear()
        }
        recommendations = null
        if (adapter != null) {
            adapter!!.clearList()
        }
        adapter = null
    }

    override fun showRecommendedTeams(recommendList: TeamRecommendList) {
        // Both finish calls run on every callback because this one method answers the initial
        // load, a refresh and a load-more alike.
        binding?.smartRecycler?.refreshLayout?.finishRefresh()
        binding?.smartRecycler?.refreshLayout?.finishLoadMore()
        // Example: current page 2 of 3 gives true, so the next load-more asks for page 3; page 3
        // of 3 gives false, and load-more then only stops the animation.
        hasMore =
            recommendList.page_info.current_page.toInt() < recommendList.page_info.total_pages.toInt()
        recommendations = recommendList.recommendations
        if (recommendations != null && recommendations!!.size > 0) {
            // A minHeight of 1 marks a first page, such as after a refresh; any later page is
            // appended through updateList, which also receives hasMore.
            if (minHeight == 1) {
                adapter = TeamListAdapter(context, recommendations, false, true)
                binding?.smartRecycler?.recyclerView?.adapter = adapter
            } else {
                if (adapter != null) adapter!!.updateList(
                    recommendations,
                    hasMore
                )
            }
            // Both branches end in a full redraw of every row.
            if (adapter != null) adapter!!.notifyDataSetChanged()
        } else {
            // An empty first batch clears whatever the stored adapter holds; a later empty batch
            // keeps the shown rows. Before any non-empty batch there is no stored adapter, so the
            // placeholder stays untouched.
            if (minHeight == 1 && adapter != null) adapter!!.clearList()
            if (adapter != null) adapter!!.notifyDataSetChanged()
        }
    }

}
