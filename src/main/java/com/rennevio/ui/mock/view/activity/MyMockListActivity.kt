/*
 * Shows a paged list of mock exam records and sends each record to a report, a resumed exam or a
 * fresh attempt. onCreate gets a MockExamViewModel, registers LiveData observers and starts the
 * first page load. The view model's results come back through those observers into bindingData,
 * removeRecordOnUiThread, startRedoMock and continueMockExam. Pull-to-refresh and load-more drive
 * the page counter kept in minHeight, while hasMoreData, set from each response, decides whether
 * another page is requested. Two RxBus subscriptions patch rows already in the adapter when an
 * exam finishes or a candidate name is edited.
 */
package com.rennevio.ui.mock.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.MyMockListActivityBinding
import com.rennevio.ui.AppRouter
import com.rennevio.ui.analysis.entity.EditNameEvent
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.mock.entity.MockExamEvent
import com.rennevio.ui.mock.entity.MockExamRecord
import com.rennevio.ui.mock.entity.MockRecord
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.MockSelectPopupWindow
import com.branelix.rxbus.RxBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.mock.adapter.MockRecordAdapter
import app.mock.viewmodel.MockExamViewModel
import rx.Subscription

class MyMockListActivity : BaseActivity() {
    private var viewModel: MockExamViewModel? = null
    private var adapter: MockRecordAdapter? = null
    /**
     * True when the last response's current page is below its total page count; only loadNextPage
     * reads it.
     */
    private var hasMoreData = false
    private var deleteDialog: ToastDialogV2? = null
    private var selectPopup: MockSelectPopupWindow? = null
    private val rlLeft: RelativeLayout by lazy { findViewById(R.id.rl_left) }
    private val tvTitle: TextView by lazy { findViewById(R.id.tv_title) }
    private val vTop: View by lazy { findViewById(R.id.v_top) }
    private val rvContent: RecyclerView by lazy { findViewById(R.id.rv_content) }
    private val srlContent: SmartRefreshLayout by lazy { findViewById(R.id.srl_content) }
    private val llNull: LinearLayout by lazy { findViewById(R.id.ll_null) }
    private val ivNull: ImageView by lazy { findViewById(R.id.iv_null) }
    private val tvNull: TextView by lazy { findViewById(R.id.tv_null) }
    /**
     * Ids of the last clicked record, kept so the reused popup's callbacks and the navigation
     * methods can use them after the click handler has returned.
     */
    private var mockExamRecordId: Long? = null
    private var mockExamId: Int? = null
    private var editNameSubscription: Subscription? = null

    /** 初始化刷新布局 */
    private fun initRefreshLayout() {
        srlContent.setEnableRefresh(true)
        srlContent.setEnableLoadMore(true)

        srlContent.setOnRefreshListener { refreshFirstPage() }
        srlContent.setOnLoadMoreListener { loadNextPage() }
    }

    /** 刷新第一页 */
    private fun refreshFirstPage() {
        // minHeight acts as the page number here: 1 is the first page, and bindingData checks for
        // 1 to decide between building a new adapter and appending.
        minHeight = 1
        viewModel?.loadRecords(minHeight, maxHeight)
    }

    /** 加载下一页 */
    private fun loadNextPage() {
        // When there are no more pages no request is made, so the footer has to be finished here
        // or it would stay in its loading state.
        if (hasMoreData) {
            minHeight += 1
            viewModel?.loadRecords(minHeight, maxHeight)
        } else {
            srlContent.finishLoadMore()
        }
    }

    private var binding: MyMockListActivityBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<MyMockListActivityBinding>(
            this,
            R.layout.my_mock_list_activity
        )
        val factory =
            ViewModelProvider.NewInstanceFactory()
        // NewInstanceFactory builds MockExamViewModel through its no-argument constructor, and
        // ViewModelProvider keeps that instance for this activity across configuration changes.
        this.viewModel = ViewModelProvider(this, factory).get(
            MockExamViewModel::class.java
        )
        binding?.setLifecycleOwner(this);
        this.initViews()
        viewModel?.records?.observe(this) { mockRecord -> bindingData(mockRecord) }
        // Emits the id of a deleted record; a row leaves the list only when this arrives, not when
        // the delete button is tapped.
        viewModel?.savedRecordId?.observe(this) { recordId ->
            runOnUiThread {
                removeRecordOnUiThread(
                    recordId
                )
            }
        }
        viewModel?.latestTaskId?.observe(this) { taskId -> startRedoMock(taskId) }
        viewModel?.examRecordId?.observe(this) { examRecordId -> continueMockExam(examRecordId) }
        initRefreshLayout()
        // The first load uses whatever minHeight and maxHeight hold at this point, after the
        // observers are in place; the bus subscriptions are registered last.
        viewModel?.loadRecords(minHeight, maxHeight)
        registerRxBus()
    }

    /**
     * MockExamEvent reports a finished exam and EditNameEvent a renamed candidate; both update
     * rows in place without reloading any page.
     */
    private fun registerRxBus() {
        this.subscription = RxBus.getDefault()
            .toObservable<MockExamEvent>(MockExamEvent::class.java)
            .subscribe({ event: MockExamEvent? -> refreshMockExam(event) })
        editNameSubscription = RxBus.getDefault()
            .toObservable(EditNameEvent::class.java)
            .subscribe({ editNameEvent -> setName(editNameEvent) })
    }

    /**
     * Only events with editType 0 and a non-null recordId rename anything; every row with that
     * record id is updated, and the list is redrawn once per match.
     */
    private fun setName(editNameEvent: EditNameEvent?) {
        if (editNameEvent == null) {
            return
        }
        if (adapter == null || adapter?.list == null) {
            return
        }
        for (item in adapter?.list!!) {
            if (editNameEvent.editType == 0 && editNameEvent.recordId != null && editNameEvent.recordId == item.mock_exam_record_id) {
                item.candidate_name = editNameEvent.name
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Marks the first row whose mock_exam_id matches as finished, so a later tap on it opens the
     * report instead of the continue or redo popup.
     */
    private fun refreshMockExam(examEvent: MockExamEvent?) {
        if (examEvent == null) {
            return
        }
        try {
            for (item in adapter!!.list) {
                if (examEvent.mockExamId != null && item.mock_exam_id == examEvent.mockExamId) {
                    item.status = "finished"
                    adapter?.notifyDataSetChanged()
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 初始化视图: 绑定点击事件, 文本数据等 */
    private fun initViews() {
        applyTopInsetListener(binding?.baseHeader?.leftLayout, true)
        applyBottomInset(rvContent)
        tvTitle.setText(R.string.tv_my_mock)
        tvNull.setText(R.string.tv_no_mock_record)
        ivNull.setImageResource(R.drawable.ic_history_nulll)

        rvContent.layoutManager = LinearLayoutManager(context)

        rlLeft.setOnClickListener(View.OnClickListener { view -> appManager.finishActivity(this) })
    }

    /** 绑定模考记录数据 */
    private fun bindingData(list: MockRecord?) {
        // Both indicators are finished before the null check, so a null response still ends the
        // refresh or load-more animation.
        srlContent.finishRefresh()
        srlContent.finishLoadMore()
        if (list == null) {
            return
        }
        // Example: current page 2 of 3 gives true, so load-more asks for page 3; page 3 of 3 gives
        // false, and later load-more calls only finish the footer.
        hasMoreData =
            (list.page_info.current_page.toInt() < list.page_info.total_pages.toInt())
        if (!list.mock_exam_record_list.isEmpty()) {
            llNull.visibility = View.GONE
            // Page 1 replaces the adapter with a new one that holds this list; later pages pass
            // their records to updateList on the existing adapter.
            if (minHeight == 1) {
                this@MyMockListActivity.adapter = MockRecordAdapter(
                    context, list.mock_exam_record_list,
                    object : MockRecordAdapter.RecordActionListener {
                        override fun onRecordClicked(record: MockExamRecord) {
                            mockExamRecordId = record.mock_exam_record_id
                            mockExamId = record.mock_exam_id
                            // A record still marked doing offers continue or redo; any other
                            // status opens its report with the record id saved in savedBundle.
                            if ("doing" == record.status) {
                                showSelectPopup()
                            } else {
                                val bundle = Bundle()
                                bundle.putSerializable(
                                    "MOCK_EXAM_RECORD_ID",
                                    mockExamRecordId
                                )
                                savedBundle = bundle
                                AppRouter.openMockReport(context, bundle)
                            }
                        }

                        // The delete icon asks to delete the record.
                        override fun onDeleteClicked(record: MockExamRecord) {
                            showDeleteDialog(record.mock_exam_record_id)
                        }
                    })
                rvContent.adapter = adapter
            } else {
                adapter?.updateList(list.mock_exam_record_list)
            }
            adapter?.notifyDataSetChanged()
        } else {
            // An empty first page clears the rows already shown. The empty view is shown for an
            // empty response on any page.
            if (minHeight == 1) {
                adapter?.list?.clear()
                adapter?.notifyDataSetChanged()
            }
            llNull.visibility = View.VISIBLE
        }
    }

    private fun showSelectPopup() {
        // The popup is built once and reused. Its callbacks read mockExamRecordId and mockExamId
        // when tapped, so they act on the record clicked most recently.
        if (selectPopup == null) {
            selectPopup = MockSelectPopupWindow(
                context, object : MockSelectPopupWindow.ItemSelect {
                    override fun continueMock() {
                        viewModel?.loadDetail(mockExamRecordId!!)
                    }

                    override fun redoMock() {
                        viewModel?.loadExamRecordId(mockExamId!!)
                    }
                })
        }

        selectPopup?.showPopup(tvTitle)
    }

    /** 继续或重新做题 */
    private fun startRedoMock(currentId: Int?) {
        val bundle = Bundle()
        bundle.putSerializable("MOCK_EXAM_ID", mockExamId)
        bundle.putSerializable("MOCK_CURRENT_ID", currentId)
        bundle.putSerializable("MOCK_EXAM_RECORD_ID", mockExamRecordId)
        savedBundle = bundle
        AppRouter.openMockExam(context, bundle)
    }

    /** 继续未完成的模考 */
    private fun continueMockExam(examRecordId: Long?) {
        val bundle = Bundle()
        bundle.putSerializable("MOCK_EXAM_ID", mockExamId)
        bundle.putSerializable("MOCK_EXAM_RECORD_ID", examRecordId)
        savedBundle = bundle
        AppRouter.openMockExam(context, bundle)
    }

    /** 从列表中删除记录(在主线程中执行) */
    private fun removeRecordOnUiThread(removeRecordId: Long?) {
        @Suppress("NAME_SHADOWING")
        val adapter = this.adapter ?: return
        if (adapter.list!!.isEmpty()) {
            return
        }
        // The loop breaks right after removing, because changing a list while a for-each walks it
        // can throw ConcurrentModificationException on the next step.
        for (record in adapter.list) {
            if (removeRecordId != null && record.mock_exam_record_id == removeRecordId) {
                adapter.list.remove(record)
                adapter.notifyDataSetChanged()

                // When the last row is removed, the empty view is shown again.
                if (adapter.list!!.isEmpty()) {
                    llNull.visibility = View.VISIBLE
                }
                break
            }
        }
    }

    /** 显示删除弹窗 */
    private fun showDeleteDialog(removeRecordId: Long) {
        // A new dialog is built for each tap. The main button only closes it; the secondary button
        // closes it and asks the view model to delete the captured record id.
        deleteDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(274)  // 设置按钮状态
            .setContainsTitle(275) // 设置标题状态
            .setTitle(getString(R.string.tv_inform_space))
            .setMessage(getString(R.string.tv_delete_mock_record_msg))
            .setMainBtnText(getString(R.string.tv_close_null))
            .setSecondColor(resources.getColor(R.color.color_red_1))
            .setMainColor(resources.getColor(R.color.color_gray_11))
            .setSecondaryBtnText(getString(R.string.tv_delete_null))
            .setMainClickListener { view: View -> closeDialog(view) }
            .setSecondaryClickListener { view: View -> deleteRecord(removeRecordId, view) }
            .create()
        deleteDialog?.show()
    }

    /** 关闭弹窗 */
    private fun closeDialog(view: View) {
        if (deleteDialog != null && deleteDialog!!.isShowing) {
            deleteDialog!!.dismiss()
        }
    }

    /** 删除记录 */
    private fun deleteRecord(removeRecordId: Long, view: View) {
        if (deleteDialog != null && deleteDialog!!.isShowing) {
            deleteDialog!!.dismiss()
        }
        viewModel?.deleteRecord(removeRecordId)
    }

    override fun onDestroy() {
        super.onDestroy()
        editNameSubscription?.unsubscribe()
    }
}
