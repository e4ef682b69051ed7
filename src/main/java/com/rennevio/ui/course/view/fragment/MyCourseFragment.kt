/*
 * Lists paid course classes page by page with pull-to-refresh: on tablets as a grid of two columns
 * in portrait or three in landscape, on phones as one column. MyCoursePresenter gets this fragment
 * as its MyCourseCallback, and each loadMyCourses call answers through onCourseChanged. That
 * method stops the spinners, works out hasMore, and either builds a new CourseClassAdapter or
 * extends the current one. Pull-to-refresh and any CourseRefresh event on RxBus reset the
 * inherited firstPage to 1. Load-more advances it only while hasMore is true.
 */
package com.rennevio.ui.course.view.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.CourseListFragmentBinding
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.course.adapter.CourseClassAdapter
import com.rennevio.ui.home.entity.CourseDetail
import com.rennevio.ui.course.entity.CourseRefresh
import com.rennevio.ui.course.entity.MyCourse
import com.rennevio.ui.course.presenter.MyCoursePresenter
import com.rennevio.utils.CheckUtils
import com.branelix.rxbus.RxBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import course.callback.MyCourseCallback

class MyCourseFragment : BaseFragment(), MyCourseCallback {

    /**
     * These lookups read the current rootView, so they must not be touched before onCreateView
     * assigns it.
     */
    private val emptyLayout get() = rootView.findViewById<LinearLayout>(R.id.ll_null)
    private val recyclerView get() = rootView.findViewById<RecyclerView>(R.id.rv_content)
    private val refreshLayout get() = rootView.findViewById<SmartRefreshLayout>(R.id.srl_content)
    private val emptyText get() = rootView.findViewById<TextView>(R.id.tv_null)

    private var binding: CourseListFragmentBinding? = null
    private lateinit var rootView: View
    private var presenter: MyCoursePresenter? = null
    private var hasMore: Boolean = false
    private var courseClasses: List<CourseDetail>? = null
    private var adapter: CourseClassAdapter? = null


    companion object {
        fun newInstance(): MyCourseFragment {
            return MyCourseFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CourseListFragmentBinding.inflate(layoutInflater)
        rootView = binding!!.root
        // Passing this fragment as the callback routes every presenter result into
        // onCourseChanged.
        presenter = MyCoursePresenter(context, this)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupRecyclerView must run before the closing load call, because it is where pageSize is
        // set to 20.
        super.onViewCreated(view, savedInstanceState)
        /** 初始化recyclerView */
        setupRecyclerView()
        /** 监听课堂刷新事件 */
        observeCourseRefresh()
        /** 初始化下拉和加载更多控件 */
        setupRefreshLayout()
        /** 加载数据 */
        presenter?.loadMyCourses(firstPage, pageSize)
    }

    private fun observeCourseRefresh() {
        subscription?.unsubscribe()
        subscription = RxBus.getDefault().toObservable(CourseRefresh::class.java)
            .subscribe(this::handleCourseRefresh)
    }

    /**
     * 收到刷新事件时从第一页刷新列表
     */
    private fun handleCourseRefresh(refresh: CourseRefresh?) {
        // Any non-null event triggers the reload; none of its fields are read.
        if (refresh != null) {
            firstPage = 1
            presenter?.loadMyCourses(firstPage, pageSize)
        }
    }

    private fun setupRefreshLayout() {
        refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener { reloadFirstPage() }
            setOnLoadMoreListener { loadNextPage() }
        }
    }

    private fun reloadFirstPage() {
        firstPage = 1
        presenter?.loadMyCourses(firstPage, pageSize)
    }

    private fun loadNextPage() {
        if (hasMore) {
            firstPage++
            presenter?.loadMyCourses(firstPage, pageSize)
        } else {
            // With no further pages only the footer spinner is stopped; no request is sent and the
            // no-more-data state is not set.
            refreshLayout.finishLoadMore()
        }
    }

    private fun setupRecyclerView() {
        /** 设置空数据显示文字 */
        pageSize = 20
        // This method also sets pageSize above, so it must run before the first loadMyCourses
        // call.
        emptyText.text = getString(R.string.tv_you_have_no_course)
        // Only portrait and landscape are matched; any other orientation value leaves the layout
        // manager unset.
        if (CheckUtils.isTablet(context)) {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> recyclerView.layoutManager = GridLayoutManager(context, 2)
                Configuration.ORIENTATION_LANDSCAPE -> recyclerView.layoutManager = GridLayoutManager(context, 3)
            }
        } else {
            recyclerView.layoutManager = LinearLayoutManager(context)
        }
    }

    override fun onCourseChanged(course: MyCourse?) {
        /** 更新课堂列表数据 */
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        // hasMore compares the response's page numbers: current_page 1 of total_pages 4 gives
        // true, current_page 4 of 4 gives false.
        if (course != null) {
            hasMore = course.page_info.current_page.toInt() < course.page_info.total_pages.toInt()
            courseClasses = course.paid_classes
            if (courseClasses != null && courseClasses!!.isNotEmpty()) {
                emptyLayout.visibility = View.GONE
                // Page 1 is judged by the response's current_page, not by firstPage. It rebuilds
                // the adapter, dropping earlier rows; other pages pass the new classes and hasMore
                // to updateList.
                if (course.page_info.current_page != null && course.page_info.current_page.toInt() == 1) {
                    adapter = CourseClassAdapter(context, courseClasses)
                    recyclerView.adapter = adapter
                } else {
                    val courseAdapter = adapter
                    courseAdapter?.updateList(courseClasses, hasMore)
                }
                // Both branches then redraw the whole list.
                adapter?.notifyDataSetChanged()
            } else {
                // The placeholder shows only when nothing was listed before or this is page 1. On
                // page 1 an existing adapter is then emptied and dropped.
                if (adapter == null || firstPage == 1) {
                    emptyLayout.visibility = View.VISIBLE
                }
                if (adapter != null && firstPage == 1) {
                    adapter?.clearList()
                    adapter?.notifyDataSetChanged()
                    adapter = null
                }
            }
        } else {
            // A null response shows the placeholder over any existing list and leaves hasMore and
            // the adapter unchanged.
            emptyLayout.visibility = View.VISIBLE
        }
    }
}
