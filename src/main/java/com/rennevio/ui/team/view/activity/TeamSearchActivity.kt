/*
 * Searches teams by keyword and shows the paged results. A search starts from the keyboard action
 * or a click on clearImage. It records an event, blocks further keyboard searches through
 * searchReady, and asks the presenter for page 1. Refresh repeats page 1 for the stored keyword,
 * and load-more raises minHeight when hasMore allows. showSearchResults turns searching back on,
 * stops both refresh animations, sets hasMore from the page info, installs or appends the rows,
 * and shows or hides the empty view. keyword, minHeight, hasMore and searchReady are shared by the
 * input handlers and this callback, so the callback judges which page arrived by the current
 * minHeight.
 */
package com.rennevio.ui.team.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import analytics.EventTracker
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.TeamSearchActivityBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.team.adapter.TeamListAdapter
import com.rennevio.ui.team.entity.TeamListInfo
import com.rennevio.ui.team.entity.TeamRecommendList
import com.rennevio.ui.team.presenter.TeamSearchPresenter
import teamview.TeamSearchView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.HashMap

class TeamSearchActivity : BaseActivity(), TeamSearchView {

    private var binding: TeamSearchActivityBinding? = null

    private var presenter: TeamSearchPresenter? = null

    /**
     * Holds the last non-empty text from the watcher, or whatever search() read from the field;
     * refresh and load-more reuse it.
     */
    private var keyword: String = ""

    private var hasMore: Boolean = false


    private var studyGroups: MutableList<TeamListInfo>? = null
    private var adapter: TeamListAdapter? = null

    /**
     * Cleared when a search is sent and set again only by showSearchResults, so keyboard actions
     * in between send nothing; the clearImage click calls search() without checking it.
     */
    private var searchReady: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TeamSearchActivityBinding.inflate(layoutInflater)
        presenter = TeamSearchPresenter(context, this)
        setContentView(binding!!.root)
        initViews()
        initListeners()
        toggleKeyboard(true)
        val parms = HashMap<String, String>()
        parms["locale"] = language
        EventTracker.onEvent(context, "1002055", parms)
    }


    private fun initListeners() {
        binding?.refreshLayout?.setEnableRefresh(true)
        binding?.refreshLayout?.setEnableLoadMore(true)
        binding?.refreshLayout?.setOnRefreshListener { onRefreshSearch(it) }
        binding?.refreshLayout?.setOnLoadMoreListener { onLoadMoreSearch(it) }
        // A keyboard action that matches neither branch returns false, which leaves it to the
        // widget's default handling.
        binding?.searchEdit?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                // The keyboard search action, or an action that carries a KeyEvent, runs a search and
                // is consumed, even when searchReady blocks the search.
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchReady) {
                        search()
                    }
                    return@setOnEditorActionListener true
                }
            }
            false
        }
    }


    private fun onRefreshSearch(refreshEvent: RefreshLayout) {
        // Before any keyword is known, refreshing sends no request; only finishRefresh() is called on the
        // layout.
        if (TextUtils.isEmpty(keyword)) {
            binding?.refreshLayout?.finishRefresh()
            return
        }
        // A refresh restarts at page 1, which makes showSearchResults replace the adapter instead
        // of appending.
        minHeight = 1
        presenter?.searchTeams(minHeight, maxHeight, keyword)
    }


    private fun onLoadMoreSearch(refreshEvent: RefreshLayout) {
        // No request is sent without a further page, so the spinner is stopped here, because no
        // callback would come to stop it.
        if (hasMore) {
            minHeight += 1
            presenter?.searchTeams(minHeight, maxHeight, keyword)
        } else {
            binding?.refreshLayout?.finishLoadMore()
        }
    }

    private fun initViews() {
        binding?.header?.rightLayout?.setBackgroundResource(R.color.color_white)
        applyTopInsetListener(binding?.header?.leftLayout, true)
        applyBottomInset(binding?.recyclerView)
        // Set once to 5 and passed unchanged with every search request.
        maxHeight = 5
        binding?.header?.actionText?.text = getString(R.string.tv_team_search_team)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.searchEdit?.requestFocus()
        binding?.header?.leftRelative?.setOnClickListener { onBackClick(it) }
        binding?.searchEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Deleting all the text leaves keyword unchanged, so a later refresh still
                // searches the previous text.
                if (!TextUtils.isEmpty(editable.toString())) {
                    keyword = editable.toString()
                }
            }
        })
        binding?.clearImage?.setOnClickListener { onSearchClick(it) }
    }


    private fun onBackClick(view: View?) {
        appManager?.finishActivity(this)
    }


    private fun onSearchClick(view: View?) {
        search()
    }


    private fun search() {
        val parms = HashMap<String, String>()
        parms["locale"] = language
        EventTracker.onEvent(context, "1002058", parms)
        searchReady = false
        // Reads the field directly, so an empty field gives an empty keyword here; later refreshes
        // then only finish the animation.
        keyword = binding?.searchEdit?.text.toString()
        // Each new search starts at page 1, so the callback replaces the previous results.
        minHeight = 1
        presenter?.searchTeams(minHeight, maxHeight, keyword)
    }

    override fun showSearchResults(recommendList: TeamRecommendList) {
        searchReady = true
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
        // Example: page 1 of 4 sets hasMore to true; page 4 of 4 sets it to false, and the next
        // load-more only finishes the animation.
        hasMore =
            recommendList.page_info.current_page.toInt() < recommendList.page_info.total_pages.toInt()
        studyGroups = recommendList.study_groups
        if (studyGroups != null && studyGroups!!.size > 0) {
            binding?.emptyLayout?.visibility = View.GONE
            // Page 1 installs a new adapter in place of the old results; later pages go through
            // updateList along with hasMore.
            if (minHeight == 1) {
                adapter = TeamListAdapter(context, studyGroups, false, false)
                binding?.recyclerView?.adapter = adapter
            } else {
                adapter?.updateList(studyGroups, hasMore)
            }
            adapter?.notifyDataSetChanged()
        } else {
            // The empty view appears only when the first batch is empty. A later empty batch keeps
            // the shown results and leaves the view hidden.
            if (minHeight == 1) {
                binding?.emptyLayout?.visibility = View.VISIBLE
                adapter?.clearList()
            }
            adapter?.notifyDataSetChanged()
        }
    }


    /**
     * Clears the last batch and the adapter's rows before dropping both references; either may
     * still be null if no result ever arrived.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (studyGroups != null) {
            studyGroups!!.clear()
        }
        studyGroups = null
        if (adapter != null) {
            adapter!!.clearList()
        }
        adapter = null
    }

}
