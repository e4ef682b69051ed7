/*
 * Shows a paged list of score details for one mock exam record, filtered by a topic type, inside a
 * pull-to-refresh layout. The record id and topic type arrive as fragment arguments and are read
 * in onCreate. The view model is asked for a page, and its LiveData result drives showDetails.
 * showDetails either builds the adapter or appends to it, and sets hasMore. Refresh and load-more
 * gestures change firstPage and request again; tapping a serial number opens the record detail
 * screen.
 */
package com.rennevio.ui.mock.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mock.adapter.MockScoreRecordAdapter
import app.mock.viewmodel.MockAnswerViewModel
import com.rennevio.R
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.mock.entity.Detail
import com.rennevio.ui.mock.entity.MockScoreDetail
import com.rennevio.ui.mock.view.activity.MockDetailListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MockDetailListFragment : BaseFragment() {

    private lateinit var viewModel: MockAnswerViewModel
    private lateinit var scoreAdapter: MockScoreRecordAdapter

    private lateinit var rootView: View

    /**
     * Set by showDetails from the last page info and read by onLoadMore to decide whether another
     * request is sent.
     */
    private var hasMore: Boolean = false

    /**
     * Each access runs findViewById again, so these getters only work after onCreateView has
     * assigned rootView.
     */
    private val refreshLayout: SmartRefreshLayout get() = rootView.findViewById(R.id.srl_content)
    private val recyclerView: RecyclerView get() = rootView.findViewById(R.id.rv_content)
    private val emptyLayout: LinearLayout get() = rootView.findViewById(R.id.ll_null)
    private val emptyText: TextView get() = rootView.findViewById(R.id.tv_null)
    private val emptyImage: ImageView get() = rootView.findViewById(R.id.iv_null)

    /**
     * Read from the arguments in onCreate; it is force-unwrapped for every request, so a fragment
     * created without newInstance would throw.
     */
    private var recordId: Long? = null
    private lateinit var division: String


    // 在Fragment中声明一个伴生对象来提供一个静态方法来创建Fragment实例，并传递参数
    companion object {
        /**
         * These keys must match the ones read in onCreate; the same keys are reused when opening
         * the record detail.
         */
        fun newInstance(recordId: Long, topicType: String): MockDetailListFragment {
            val fragment = MockDetailListFragment()
            val args = Bundle()
            args.putSerializable("MOCK_EXAM_RECORD_ID", recordId)
            args.putSerializable("MOCK_TOPIC_TYPE", topicType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recordId = arguments?.getSerializable("MOCK_EXAM_RECORD_ID") as Long?
        division = arguments?.getSerializable("MOCK_TOPIC_TYPE") as String
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned before setupEmptyViewAndRefresh, because that method reaches the views through
        // the rootView getters.
        rootView = inflater.inflate(R.layout.mock_detail_list_fragment, container, false)
        setupEmptyViewAndRefresh()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(MockAnswerViewModel::class.java)

        viewModel.loadScoreDetail(
            page = firstPage,
            pageSize = pageSize,
            recordId!!,
            division
        )

        // The host must be MockDetailListActivity or this cast throws; results are observed
        // against the view's lifecycle.
        val activity = context as MockDetailListActivity
        // The observer is the single path for results from the initial load, refresh and load-more
        // alike.
        viewModel.getScoreDetail().observe(viewLifecycleOwner) { detail ->
            handleDetailResult(detail)
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    private fun handleDetailResult(detail: MockScoreDetail?) {
        //停止刷新
        refreshLayout?.let {
            // Both indicators are stopped before the null check, so a null result still ends the
            // spinner.
            it.finishRefresh()
            it.finishLoadMore()
        }

        if (detail == null) return
        showDetails(detail)
    }

    private fun showDetails(score: MockScoreDetail) {
        // For example, current_page 2 with total_pages 3 gives true; with current_page 3 it gives
        // false, and further load-more gestures then only close the indicator.
        hasMore = score.page_info.current_page < score.page_info.total_pages

        if (!score.record_details.details.isEmpty()) {
            emptyLayout.visibility = View.GONE
            // When firstPage is 1 (initial load or refresh), a new adapter replaces the old one;
            // for higher pages, the existing adapter receives the extra items.
            if (firstPage == 1) {
                // First load
                val list: List<Detail> = score.record_details.details
                scoreAdapter = MockScoreRecordAdapter(context, list,
                    object : MockScoreRecordAdapter.OnSerialNumberSelectedListener {
                        override fun onSerialNumberSelected(serialNumber: Int) {
                            // Passes the same record id and topic type on, plus the tapped serial
                            // number.
                            bundle = Bundle()
                            bundle.putSerializable("MOCK_EXAM_RECORD_ID", recordId)
                            bundle.putSerializable("MOCK_TOPIC_TYPE", division)
                            bundle.putSerializable("MOCK_SERIAL_NUMBER", serialNumber)
                            AppNavigator.openMockRecordDetail(context, bundle)
                        }
                    })
                recyclerView.adapter = scoreAdapter
            } else {
                // Load more
                scoreAdapter.updateList(score.record_details.details)
            }
            scoreAdapter.notifyDataSetChanged()
        } else {
            // Reached for any page whose details list is empty.
            emptyLayout.visibility = View.VISIBLE
        }
    }



    //默认空视图和刷新
    private fun setupEmptyViewAndRefresh() {
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)

        emptyText.text = getString(R.string.tv_no_mock_record_topic)
        emptyImage.setImageResource(R.drawable.ic_history_nulll)

        // Both gestures route to methods that re-request through the same view model call as
        // onViewCreated.
        refreshLayout.setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
        refreshLayout.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes showDetails rebuild the adapter instead of appending.
        firstPage = 1

        viewModel.loadScoreDetail(
            page = firstPage,
            pageSize = pageSize,
            recordId!!,
            division
        )
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        if (hasMore) {
            // Incremented before the request, so page 1 becomes 2 and showDetails takes the append
            // branch.
            firstPage++
            viewModel.loadScoreDetail(
                page = firstPage,
                pageSize = pageSize,
                recordId!!,
                division
            )
        } else {
            // The field is named explicitly because the parameter shadows it; this closes the
            // load-more indicator when there is nothing left to load.
            this.refreshLayout.finishLoadMore()
        }
    }
}
