/*
 * Shows a paged, pull-to-refresh list of mock exams for one category, optionally filtered by a
 * sub-tag topic, and starts or resumes an exam when a row is tapped. The arguments set by
 * newInstance are read in onCreate. onViewCreated then builds the sub-tag chips, decides section
 * mode, makes the first load and wires observers on the view model's LiveData. Every load path
 * sends the shared firstPage, topic and sectionMode fields, and the list observer uses firstPage
 * to decide whether to replace or append. A tap stores examId, and sometimes recordId, before
 * calling the view model, so the observers can build the navigation bundle from those fields.
 */
package com.rennevio.ui.mock.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.EventTracker
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.branelix.rxbus.RxBus
import com.branelix.util.sp.SPUtils
import com.rennevio.R
import com.rennevio.databinding.FragmentMockListBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragment
import app.mock.adapter.MockListAdapter
import app.mock.adapter.SubTagAdapter
import com.rennevio.ui.mock.entity.MockEntity
import com.rennevio.ui.mock.entity.MockEntityList
import com.rennevio.ui.mock.entity.MockExamEvent
import com.rennevio.ui.mock.entity.SubTag
import com.rennevio.ui.mock.entity.Tag
import app.mock.viewmodel.MockRecordViewModel
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.MockSelectPopupWindow

class MockExamFragment : BaseFragment() {
    private var category: String? = null
    private var mockTag: Tag? = null
    /**
     * Filter sent with every load: the chosen sub-tag's tag when the parent tag has sub-tags,
     * otherwise the parent tag's own tag.
     */
    private var topic: String? = null
    /**
     * Turned on in onViewCreated for some exam types and categories, and replaced whenever the
     * adapter reports a mode toggle.
     */
    private var sectionMode = false
    private var binding: FragmentMockListBinding? = null
    private var adapter: MockListAdapter? = null
    private var viewModel: MockRecordViewModel? = null
    /**
     * examId and recordId are written by the click handler and read later by the observers and
     * popup callbacks when they build the bundle or request a record.
     */
    private var examId: Int? = null
    private var recordId: Long? = null
    /**
     * Recomputed from page_info on each list result; load-more only requests the next page while
     * this is true.
     */
    private var hasMore = false
    private var vipDialog: ToastDialogV2? = null
    private var selectPopup: MockSelectPopupWindow? = null
    private var subTagAdapter: SubTagAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            category = it.getString("MOCK_CATEGORY")
            mockTag = it.getSerializable("MOCK_TAG") as Tag?
            topic = it.getString("MOCK_TOPIC")
        }
        // Each request asks for 15 items per page.
        pageSize = 15
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMockListBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userInfo = SPUtils.getUserInfo(context)
        viewModel = ViewModelProvider(this).get(MockRecordViewModel::class.java)
        binding?.mockList?.layoutManager = LinearLayoutManager(context)
        // Sub-tag chips are laid out five per row.
        binding?.resultList?.layoutManager = GridLayoutManager(context, 5)

        //设置二级tag
        mockTag?.let { parentTag ->
           val sub_tags = parentTag.sub_tags
            // A null sub-tag list is treated the same as an empty one.
            if (sub_tags?.isNotEmpty() == true) {
                binding?.resultList?.visibility = View.VISIBLE
                // A passed-in topic marks every sub-tag with the same tag as selected. If nothing
                // matches, no chip is selected and topic stays as passed. Without a topic, the
                // first sub-tag is preselected and becomes the topic.
                if (topic != null)
                 parentTag.sub_tags.forEach { tag ->
                     if(topic== tag.tag)  tag.selected = true
                 }
                else {
                  parentTag.sub_tags?.get(0)?.selected = true
                  topic  =  parentTag.sub_tags?.get(0)?.tag
                }

                // 初始化 adapter
                subTagAdapter = SubTagAdapter(context, sub_tags, object : SubTagAdapter.OnTagSelectedListener {
                    override fun onTagSelected(tag: SubTag?) {
                     topic = tag?.tag
                        // Resetting to page 1 makes the list observer replace the rows instead of
                        // appending them.
                        firstPage  = 1
                        viewModel?.loadEntityList(category!!, pageSize, firstPage,topic, sectionMode)
                    }
                })
                binding?.resultList?.adapter = subTagAdapter
                // 设置 adapter

            } else {
                // With no sub-tags, any topic passed in the arguments is overwritten by the parent
                // tag.
                topic  =  parentTag.tag
            }
        }

        if (!isEnglish) {
            val examType = userInfo?.config?.exam_type
            // Without a known exam type the section mode still applies
            if (examType == null || (!TextUtils.isEmpty(examType) && "pte_a" == examType)) {
                if ("mock_exam" == category || "section_mock" == category) {
                    sectionMode = true
                }
            }
        }
        // category must be present in the arguments; the non-null assertion throws otherwise.
        viewModel?.loadEntityList(category!!, pageSize, firstPage, topic, sectionMode)
        val list = arrayListOf<Any>()
        // The adapter starts empty and receives the current sectionMode for both of its last two
        // parameters.
        adapter = MockListAdapter(context, list, object : MockListAdapter.MockListListener {
            override fun onMockClicked(mock: MockEntity) {
                examId = mock.mock_exam_id
                userInfo = SPUtils.getUserInfo(context)
                // If no user info is stored, the tap does nothing.
                userInfo?.let {
                    val vipInfo = it.vip_info
                    //权限检测
                    if ("vip" == mock.permission && (null == vipInfo || !vipInfo.isIs_vip)) {
                        showVipDialog()
                        return
                    }

                    // An unfinished attempt offers continue or redo through the popup; any other
                    // status requests a new record id, which is handled by the record-id observer.
                    if ("doing" == mock.latest_record_status) {
                        recordId = mock.latest_record_id
                        showSelectPopup()
                    } else {
                        viewModel?.loadRecordId(examId!!)
                    }
                }
            }

            override fun onGoodMockChanged(sectionMode: Boolean) {
                // The old rows are cleared right away so items from the previous mode are not
                // shown while page 1 of the new mode loads.
                adapter?.resetList()
                adapter?.notifyDataSetChanged()

                this@MockExamFragment.sectionMode = sectionMode
                firstPage = 1
                viewModel?.loadEntityList(category!!, pageSize, firstPage, topic, sectionMode)
            }
        }, sectionMode, sectionMode)
        binding?.mockList?.adapter = adapter
        viewModel?.getEntityList()?.observe(viewLifecycleOwner, Observer { entityList: MockEntityList ->
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
            // For example, current_page 2 of total_pages 3 gives true, and 3 of 3 gives false.
            hasMore = entityList.page_info.current_page < entityList.page_info.total_pages

            if (entityList.mock_exam_list != null && entityList.mock_exam_list!!.isNotEmpty()) {
                binding?.emptyLayout?.visibility = View.GONE
                binding?.mockList?.visibility = View.VISIBLE

                val items = ArrayList<Any?>()
                items.addAll(entityList.mock_exam_list!!)
                // Page 1 replaces the rows; later pages are appended after the existing ones.
                if (firstPage == 1) {
                    adapter?.resetList()
                }
                adapter?.updateList(items)
                adapter?.notifyDataSetChanged()
            } else {
                // An empty later page leaves the current rows alone; only an empty first page
                // clears the list and shows the empty layout.
                if (firstPage == 1) {
                    if (adapter != null) {
                        adapter?.resetList()
                        adapter?.notifyDataSetChanged()
                    }
                    binding?.emptyLayout?.visibility = View.VISIBLE
                }
            }
        })

        // Opens the exam with the task id returned by the view model, together with the exam id
        // and record id stored earlier.
        viewModel?.getLatestTaskId()?.observe(viewLifecycleOwner, Observer { current: Int ->
            bundle = Bundle()
            bundle.putSerializable("MOCK_EXAM_ID", examId)
            bundle.putSerializable("MOCK_CURRENT_ID", current)
            bundle.putSerializable("MOCK_EXAM_RECORD_ID", recordId)
            AppNavigator.openMock(context, bundle)
        })

        viewModel?.getRecordId()?.observe(viewLifecycleOwner, Observer { recordId: Long ->
            for (o in adapter!!.list) {
                if (o is MockEntity && o.mock_exam_id == examId) {
                    o.latest_record_id = recordId
                    o.latest_record_status = "doing"
                }
            }

            bundle = Bundle()
            bundle.putSerializable("MOCK_EXAM_ID", examId)
            bundle.putSerializable("MOCK_EXAM_RECORD_ID", recordId)
            AppNavigator.openMock(context, bundle)
        })

        setupRefresh()
        subscribeExamEvents()
    }

    private fun subscribeExamEvents() {
        // The subscription is kept in the inherited subscription field. Each MockExamEvent marks
        // the matching exam's status as "finished"; an event with a null mockExamId matches no
        // row.
        subscription = RxBus.getDefault().toObservable(MockExamEvent::class.java)
            .subscribe { event: MockExamEvent? ->
                if (event != null) {
                    if (adapter != null && adapter!!.list != null) {
                        for (o in adapter!!.list) {
                            if (o is MockEntity && event.mockExamId?.let { example ->
                                    o.mock_exam_id == example
                                } == true
                            ) {
                                o.latest_record_status = "finished"
                            }
                        }
                    }
                }
            }
    }

    private fun setupRefresh() {
        binding?.refreshLayout?.setEnableRefresh(true)
        binding?.refreshLayout?.setEnableLoadMore(true)
        binding?.refreshLayout?.setOnRefreshListener {
            // A refresh always reloads from page 1 with the current topic and mode.
            firstPage = 1
            viewModel?.loadEntityList(category!!, pageSize, firstPage, topic, sectionMode)
        }
        binding?.refreshLayout?.setOnLoadMoreListener {
            // When there are no more pages, only the load-more indicator is stopped and no request
            // is sent.
            if (hasMore) {
                firstPage++
                viewModel?.loadEntityList(category!!, pageSize, firstPage, topic, sectionMode)
            } else {
                binding?.refreshLayout?.finishLoadMore()
            }
        }
    }

    private fun showSelectPopup() {
        // The popup is created once, and its callbacks read recordId and examId when clicked, so
        // they always use the most recent tap.
        if (selectPopup == null) {
            selectPopup =
                MockSelectPopupWindow(context, object : MockSelectPopupWindow.ItemSelect {
                    override fun continueMock() {
                        // Continue asks the view model for the stored record's detail; redo
                        // requests a fresh record id, the same way a first start does.
                        viewModel?.loadRecordDetail(recordId!!)
                    }

                    override fun redoMock() {
                        viewModel?.loadRecordId(examId!!)
                    }
                })
        }
        // The popup is anchored to the refresh layout, so the binding must still exist when it
        // opens.
        selectPopup?.showPopup(binding?.refreshLayout!!)
    }

    private fun showVipDialog() {
        // A new dialog is built on every call and replaces the one held in vipDialog.
        vipDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(274)
            .setContainsTitle(275)
            .setTitle(getString(R.string.tv_inform_space))
            .setMessage(getString(R.string.tv_mock_permission_vip))
            .setMainBtnText(getString(R.string.tv_mock_to_be_vip))
            .setMainColor(resources.getColor(R.color.color_green_nodark))
            .setSecondaryBtnText(getString(R.string.tv_cancel_null))
            .setMainClickListener {
                // Both buttons dismiss the dialog if it is showing; the main button also logs a
                // tracking event and opens the VIP page.
                if (vipDialog != null && vipDialog!!.isShowing) {
                    vipDialog!!.dismiss()
                }
                EventTracker.track(context, "vip.enter", "not_vip", "mock_test")
                AppNavigator.openVip(context)
            }
            .setSecondaryClickListener {
                if (vipDialog != null && vipDialog!!.isShowing) {
                    vipDialog!!.dismiss()
                }
            }
            .create()
        vipDialog?.show()
    }

    companion object Factory {
        /**
         * The argument keys here must match the ones read in onCreate; the topic preselects a
         * sub-tag when the tag has sub-tags.
         */
        fun newInstance(mockCategory: String, tag: Tag?,topic: String?): MockExamFragment {
            val fragment = MockExamFragment()
            val bundle = Bundle()
            bundle.putString("MOCK_CATEGORY", mockCategory)
            bundle.putSerializable("MOCK_TAG", tag)
            bundle.putString("MOCK_TOPIC", topic)
            fragment.arguments =bundle
            return fragment
        }
    }
}
