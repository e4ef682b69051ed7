/*
 * Shows a pull-to-refresh list of homework bundles backed by HomeWorkViewModel2. onViewCreated
 * sets up the list, observes the view model's homework LiveData, subscribes to HomeWorkEvent on
 * the RxBus, then requests the first page. Every result, whether from the first load, a pull-down
 * or a refresh event, goes to showHomeWorkItems, which stops the refresh animation and switches
 * between the empty-state layout and a new adapter.
 */
package com.rennevio.ui.course.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.CourseAnswerListFgBinding
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.course.adapter.HomeworkBundleAdapter
import com.rennevio.ui.course.entity.HomeWorkEvent
import com.rennevio.ui.course.entity.HomeWorkItem
import com.rennevio.ui.course.entity.HomeworkBundle
import com.rennevio.ui.course.presenter.HomeWorkViewModel2
import com.branelix.rxbus.RxBus

class HomeWorkFragment2 : BaseFragment(){
    private var binding: CourseAnswerListFgBinding? = null
    private var presenter: HomeWorkViewModel2? = null
    companion object {
        fun newInstance(): HomeWorkFragment2 {
            val fragment = HomeWorkFragment2()

            return fragment
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CourseAnswerListFgBinding.inflate(inflater)
        // ViewModelProvider scoped to this fragment returns the same view model across
        // configuration changes, so loaded data survives recreation.
        presenter = ViewModelProvider(this).get( HomeWorkViewModel2::class.java)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run before the load request below because it sets pageSize to 5.
        initViews()
        observeHomeWorkItems()
        subscribeHomeWorkRefresh()
        presenter?.loadHomeWork(page = firstPage, pageSize = pageSize)
    }

    private fun subscribeHomeWorkRefresh() {
        val callback = { homeWorkEvent: HomeWorkEvent ->
            refreshHomeWork(
                homeWorkEvent
            )
        }
        // Dropping the previous subscription before replacing it keeps repeated view creation from
        // stacking callbacks, so one event triggers one reload.
        subscription?.unsubscribe()
        subscription = RxBus.getDefault()
            .toObservable<HomeWorkEvent>(HomeWorkEvent::class.java)
            .subscribe { o -> callback.invoke(o) }
    }

    private fun refreshHomeWork(homeWorkEvent: HomeWorkEvent) {
        // Events with refresh false are ignored; a true one reloads the first page.
        if (homeWorkEvent.refresh) presenter?.loadHomeWork(page = firstPage, pageSize = pageSize)
    }

    private fun initViews() {
        pageSize = 5
        binding?.listInclude?.textView?.setText(context.getString(R.string.tv_home_work_list_null))
        // 禁用加载更多
        binding?.listInclude?.refreshLayout?.setEnableLoadMore(false)
        //下拉刷新
        binding?.listInclude?.refreshLayout?.setOnRefreshListener {
            presenter?.loadHomeWork(page = firstPage, pageSize = pageSize)
        }
    }

    private fun observeHomeWorkItems() {
        presenter?.homeWork?.observe(viewLifecycleOwner,  androidx.lifecycle.Observer {
            showHomeWorkItems(it)
        } )
    }

    private fun showHomeWorkItems(homeWorkItem: HomeWorkItem?) {
        binding?.listInclude?.refreshLayout?.finishRefresh()
        if (homeWorkItem != null) {
            // More pages exist while total_pages exceeds current_page, e.g. 3 and 1 give true, 3
            // and 3 give false; the adapter gets this flag.
            val more: Boolean = homeWorkItem.page_info.total_pages > homeWorkItem.page_info.current_page
            if (homeWorkItem.homework_bundles == null || homeWorkItem.homework_bundles.isEmpty()) {
                binding?.listInclude?.linearLayout?.visibility = View.VISIBLE
                binding?.listInclude?.recyclerView?.visibility = View.GONE
            } else {
                binding?.listInclude?.recyclerView?.visibility = View.VISIBLE
                binding?.listInclude?.linearLayout?.visibility = View.GONE
                // A fresh layout manager and adapter are set for each result, so the list shows
                // only the latest page instead of appending.
                binding?.listInclude?.recyclerView?.layoutManager = LinearLayoutManager(context)
                val homeworkBundles: List<HomeworkBundle> = homeWorkItem.homework_bundles
                val adapter: HomeworkBundleAdapter = HomeworkBundleAdapter(
                    context,
                    homeworkBundles,
                    more,
                    true)
                binding?.listInclude?.recyclerView?.adapter = adapter
            }
        } else {
            // A null result is handled like an empty list.
            binding?.listInclude?.linearLayout?.visibility = View.VISIBLE
            binding?.listInclude?.recyclerView?.visibility = View.GONE
        }
    }
}
