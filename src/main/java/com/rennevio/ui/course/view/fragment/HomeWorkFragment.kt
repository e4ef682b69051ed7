/*
 * Shows a paged list of homework bundles with pull-to-refresh, for one of two fragment types
 * chosen through newInstance. Every request goes through HomeWorkViewModel.loadHomeWorks with the
 * isTypeTwo flag. Results arrive on the homeWork LiveData, whose observer stops the spinners and
 * calls showHomeWorks. The inherited firstPage counter is shared by all load paths and tells
 * showHomeWorks whether to build a new adapter or append. An RxBus HomeWorkEvent with refresh set
 * also reloads page one.
 */
package com.rennevio.ui.course.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.SassMainFgBinding
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.course.adapter.SassBundleAdapter
import com.rennevio.ui.course.entity.HomeWorkEvent
import com.rennevio.ui.course.entity.SassHomeWork
import com.rennevio.ui.course.presenter.HomeWorkViewModel
import com.rennevio.ui.course.view.activity.SassMainActivity
import com.branelix.rxbus.RxBus

class HomeWorkFragment : BaseFragment() {

    private var binding: SassMainFgBinding? = null

    private var presenter: HomeWorkViewModel? = null

    private var hasMore: Boolean = false

    private var adapter: SassBundleAdapter? = null

    /** 类型是否为TYPE_TWO */
    private var isTypeTwo: Boolean = false


    /** 记录当前传入的类型值 */
    private var fragmentType: Int = TYPE_ONE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The TYPE_ONE fallback applies only when arguments is null; a bundle lacking the key
        // yields getInt's default 0, so isTypeTwo is false.
        fragmentType = arguments?.getInt(FRAGMENT_TYPE_KEY) ?: TYPE_ONE
        isTypeTwo = fragmentType == TYPE_TWO
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SassMainFgBinding.inflateViewWithParent(inflater, container, false)
        /** 初始化viewModel */
        presenter = ViewModelProvider(this).get(HomeWorkViewModel::class.java)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /** 初始化视图 */
        initViews()
        /** 观察作业 */
        observeHomeWorks()
        /** 观察作业刷新 */
        observeRefreshEvents()
        /** 第一次请求数据 */
        pageSize = 20
        // pageSize is set before this first request, so it and every later reload ask for 20
        // items; the observers are registered before it so its result reaches showHomeWorks.
        presenter?.loadHomeWorks(firstPage, pageSize, isTypeTwo)
    }

    private fun initViews() {
        /** 刷新和加载更多 */
        binding?.refreshLayout?.apply {
            setOnRefreshListener { reloadFirstPage() }
            setOnLoadMoreListener { loadNextPage() }
        }
        binding?.backImage?.setImageResource(if (isEnglish) R.mipmap.bg_add_homework_en_1 else R.mipmap.bg_add_homework_cn_1)
        binding?.shareImage?.setImageResource(if (isEnglish) R.mipmap.bg_add_homework_en_2 else R.mipmap.bg_add_homework_cn_2)
        binding?.moreImage?.setImageResource(if (isEnglish) R.mipmap.bg_add_homework_en_3 else R.mipmap.bg_add_homework_cn_3)
    }

    private fun reloadFirstPage() {
        firstPage = 1
        presenter?.loadHomeWorks(firstPage, pageSize, isTypeTwo)
    }

    private fun loadNextPage() {
        if (hasMore) {
            // The page advances before the request, so the response arrives with firstPage above 1
            // and is appended rather than replacing the list.
            firstPage++
            presenter?.loadHomeWorks(firstPage, pageSize, isTypeTwo)
        } else {
            // With no further pages no request is sent and the footer switches to its no-more-data
            // state.
            binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }

    private fun observeRefreshEvents() {
        // Dropping any earlier subscription keeps a recreated view from adding a second listener
        // on the bus.
        subscription?.unsubscribe()
        subscription = RxBus.getDefault().toObservable(HomeWorkEvent::class.java)
            .subscribe(this::handleRefreshEvent)
    }

    private fun handleRefreshEvent(event: HomeWorkEvent) {
        // Events with refresh false are ignored.
        if (event.refresh) {
            firstPage = 1
            presenter?.loadHomeWorks(firstPage, pageSize, isTypeTwo)
        }
    }

    private fun observeHomeWorks() {
        presenter?.homeWork?.observe(viewLifecycleOwner) { homeWork ->
            /** 无论什么情况，都要先停止refresh */
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()

            /** 展示作业数据 */
            showHomeWorks(homeWork)
        }
    }

    private fun showHomeWorks(homeWork: SassHomeWork?) {
        // hasMore compares the response's page numbers: total_pages 3 with current_page 2 gives
        // true, with current_page 3 gives false.
        if (homeWork != null) {
            /** 作业是否还有下一页 */
            hasMore = homeWork.page_info.total_pages.toInt() > homeWork.page_info.current_page.toInt()
            // The count reaches the host only when it is a SassMainActivity; the flag passed is
            // true for every type except TYPE_TWO.
            if (context is SassMainActivity) {
                /** 告诉activity作业数量 */
                (context as SassMainActivity).updateCount(homeWork.page_info.total_count.toInt(), !isTypeTwo)
            }
            /** 展示作业列表 */
            if (homeWork.bundles?.isNotEmpty() == true) {
                binding?.recyclerView?.visibility = View.VISIBLE
                binding?.scrollerView?.visibility = View.GONE
                // Page 1 replaces the layout manager and adapter, discarding rows from earlier
                // pages; later pages go through updateList.
                if (firstPage == 1) {
                    binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                    adapter = SassBundleAdapter(context, homeWork.bundles)
                    binding?.recyclerView?.adapter = adapter
                } else {
                    adapter?.updateList(homeWork.bundles)
                    adapter?.notifyDataSetChanged()
                }
            } else if (firstPage == 1) {
                // An empty bundle list on a later page leaves the list and visibility as they
                // were.
                binding?.recyclerView?.visibility = View.GONE
                binding?.scrollerView?.visibility = View.VISIBLE
            }
        } else {
            /** 展示空页面 */
            if (firstPage == 1) {
                // A null result on a later page changes nothing on screen; on page 1 the host is
                // told the count is zero.
                if (context is SassMainActivity) {
                    /** 告诉activity作业数量 */
                    (context as SassMainActivity).updateCount(0, !isTypeTwo)
                }
                binding?.recyclerView?.visibility = View.GONE
                binding?.scrollerView?.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val FRAGMENT_TYPE_KEY = "FG_TYPE"
        /**
         * The type is kept in the arguments bundle, which Android restores when the fragment is
         * recreated, so onCreate can read it again.
         */
        fun newInstance(type: Int): HomeWorkFragment {
            val fragment = HomeWorkFragment()
            val bundle = Bundle()
            bundle.putInt(FRAGMENT_TYPE_KEY, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
