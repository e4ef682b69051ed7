/*
 * Lists homework bundles fetched through HomeWorkViewModel2, with pull-to-refresh, paging by
 * load-more and an empty-state view. onCreate wires the views, the LiveData observer and an RxBus
 * subscription, then requests the first page. The inherited minHeight tracks the page: refresh and
 * bus refresh events set it to 1, and load-more raises it while hasMorePages is true. The observer
 * reads minHeight to choose between building a new adapter and updating the existing one.
 */
package com.rennevio.ui.course.view.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.HomeWorkListAcBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.course.adapter.HomeworkBundleAdapter
import com.rennevio.ui.course.entity.HomeWorkEvent
import com.rennevio.ui.course.presenter.HomeWorkViewModel2
import com.branelix.rxbus.RxBus

class HomeWorkListActivity : BaseActivity() {

    private var binding: HomeWorkListAcBinding? = null
    private var viewModel: HomeWorkViewModel2? = null

    private var adapter: HomeworkBundleAdapter? = null
    private var hasMorePages: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeWorkListAcBinding.inflate(layoutInflater)
        // Obtained through ViewModelProvider, so this activity gets the same instance back across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(HomeWorkViewModel2::class.java)

        setContentView(binding!!.root)

        // The listeners and the observer are set up before the first request, so its result is
        // handled.
        initViews()
        observeData()
        subscribeEvents()
        // Set just before the first load, so that request and every later one pass 20.
        maxHeight=20
        viewModel?.loadHomeWork(minHeight,maxHeight)

    }

    // A refresh event from the bus reloads the first page
    private fun subscribeEvents() {
        // Events whose refresh flag is false are ignored.
        subscription = RxBus.getDefault().toObservable(HomeWorkEvent::class.java).subscribe {
            if (it.refresh) {
                // Like the pull-to-refresh listener, this resets the page to 1 before loading.
                minHeight = 1
                viewModel?.loadHomeWork(minHeight, maxHeight)
            }
        }
    }

    private fun initViews() {
        applyStatusBarPadding(binding?.topBar?.rightLayout, true)
        binding?.includedBottomBar?.textView?.text = context.getString(R.string.tv_home_work_list_null)
        binding?.topBar?.actionText?.text = context.getString(R.string.tv_home_work_all_title)
        binding?.topBar?.leftRelative?.setOnClickListener {
            appManager?.finishActivity(this)
        }
        binding?.includedBottomBar?.refreshLayout?.setOnRefreshListener {
            minHeight = 1
            // Passes 1 directly, the same value minHeight was just set to.
            viewModel?.loadHomeWork(1, maxHeight)
        }
        binding?.includedBottomBar?.refreshLayout?.setOnLoadMoreListener {
            // Load-more asks for the next page only while the last response reported more pages;
            // otherwise it closes its spinner without a request.
            if (hasMorePages) {
                minHeight++
                viewModel?.loadHomeWork(minHeight, maxHeight)
            } else {
                binding?.includedBottomBar?.refreshLayout?.finishLoadMore()
            }
        }
    }

    private fun observeData() {
        viewModel?.homeWork?.observe(
            this, {
                // Both spinners close on every result, including null.
                binding?.includedBottomBar?.refreshLayout?.finishRefresh()
                binding?.includedBottomBar?.refreshLayout?.finishLoadMore()
                if (it != null) {
                    // Example: total_pages 4 with current_page 4 gives false, so further load-more
                    // gestures send nothing.
                    hasMorePages = it.page_info.total_pages > it.page_info.current_page
                    if (it.homework_bundles.isNullOrEmpty().not()) {
                        binding?.includedBottomBar?.recyclerView?.visibility = View.VISIBLE
                        binding?.includedBottomBar?.linearLayout?.visibility = View.GONE
                        // Page 1 gets a new layout manager and adapter, which drops earlier items;
                        // later pages go to the existing adapter.
                        if (minHeight == 1) {
                            binding?.includedBottomBar?.recyclerView?.layoutManager = LinearLayoutManager(context)
                            adapter = HomeworkBundleAdapter(context, it.homework_bundles)
                            binding?.includedBottomBar?.recyclerView?.adapter = adapter
                        } else {
                            adapter?.updateList(it.homework_bundles)
                            adapter?.notifyDataSetChanged()
                        }
                    } else {
                        // An empty or null result shows the empty view only on page 1; on later
                        // pages the list already shown stays visible.
                        if (minHeight == 1) {
                            binding?.includedBottomBar?.linearLayout?.visibility = View.VISIBLE
                            binding?.includedBottomBar?.recyclerView?.visibility = View.GONE
                        }
                    }
                } else {
                    if (minHeight == 1) {
                        binding?.includedBottomBar?.linearLayout?.visibility = View.VISIBLE
                        binding?.includedBottomBar?.recyclerView?.visibility = View.GONE
                    }
                }
            }
        )


    }
}
