/*
 * Lists the user's stream records page by page, with pull-to-refresh, load-more and a sliding
 * filter menu of question types. Every load goes through LoopRecordViewModel.getRecords with a
 * page number and an optional question type, and one LiveData observer renders each result. The
 * shared page field decides whether a result replaces the list (page 1) or is appended to it. Tag
 * taps in the menu call loadRecords, which stores selectedTagId so later refreshes and pages keep
 * the same filter. An RxBus StreamRecordEvent with refresh set to true triggers a refresh from
 * outside the screen, and the exam type read in onCreate decides which tags the menu offers.
 */
package com.rennevio.ui.looper.view.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.LoopRecordBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.looper.adapter.RecordAdapter
import com.rennevio.ui.looper.entity.StreamRecord
import com.rennevio.ui.looper.entity.StreamRecordEvent
import com.rennevio.ui.looper.viewmodel.LoopRecordViewModel
import com.rennevio.ui.practice.adapter.RightTagAdapter
import com.rennevio.ui.practice.entity.QuestionTagMain
import com.rennevio.ui.practice.entity.QuestionTagV2
import com.branelix.rxbus.RxBus
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu

class LoopRecordActivity : BaseActivity() {

    // UI Components
    private var binding: LoopRecordBinding? = null // 布局绑定，用于访问布局中的视图
    private var viewModel: LoopRecordViewModel? = null // ViewModel 用于管理 UI 相关数据
    private var tagRecyclerView: RecyclerView? = null // 标签列表展示的 RecyclerView
    private var btnReset: Button? = null // 重置按钮
    private var btnSure: Button? = null // 确认按钮

    // Adapters
    private var tagAdapter: RightTagAdapter? = null // 标签适配器
    private var recordAdapter: RecordAdapter? = null // 记录列表适配器

    // State
    private var selectedTagId: String? = null // 当前选中的标签ID
    /**
     * Set by the observer from page_info; load-more requests the next page only while this is
     * true.
     */
    private var hasMorePages = false // 是否还有更多页
    private var examType = "pte_a" // 考试类型（如 "pte_a" 或 "pte_core"）

    // Filtering
    private var rightTags: MutableList<QuestionTagMain.RightTag> = ArrayList() // 存储侧滑菜单的标签数据
    /**
     * Created in initMenu and null before that, which is why each use checks it.
     */
    private var slidingMenu: SlidingMenu? = null

    // ----------------------------------------
    // 生命周期方法：Activity 的入口
    // ----------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoopRecordBinding.inflate(layoutInflater)
        // Scoped to this activity, so the same ViewModel and its LiveData serve every load made on
        // this screen.
        viewModel = ViewModelProvider(this).get(LoopRecordViewModel::class.java)

        // 根据用户信息初始化考试类型（PTE_A 或 PTE_Core）
        examType = if (userInfo != null && userInfo.config != null) {
            // Any exam_type other than exactly "pte_core", including null, falls back to "pte_a",
            // as does a missing userInfo or config.
            if ("pte_core" != userInfo.config.exam_type) {
                "pte_a"
            } else {
                "pte_core"
            }
        } else {
            "pte_a"
        }

        // The layout must be attached before the listeners and the menu look up their views.
        setContentView(binding!!.root)
        setupListeners() // 设置按钮点击事件
        // The observer is registered before the first getRecords call below, and initMenu runs
        // after examType is fixed so the matching tag set is built.
        observeRecords() // 监听数据变化
        subscribeRefreshEvent() // 监听刷新事件
        initMenu() // 初始化侧滑菜单
        // 初始化数据加载
        page = 1
        // page is set to 1 first so the observer treats this result as a fresh list; selectedTagId
        // is still null, so the first load is unfiltered.
        viewModel?.getRecords(1, questionType = selectedTagId)
    }

    // ----------------------------------------
    // 点击事件设置
    // ----------------------------------------
    private fun setupListeners() {
        // 设置状态栏
        setLightStatusBar(this, true)

        binding?.let { binding ->
            binding.titleBar.tvTitle.text = context.getString(R.string.tv_stream_history_t)

            // 返回按钮点击事件
            binding.titleBar.rlLeft.setOnClickListener { appManager?.finishActivity(this) }

            // 打开/关闭侧滑菜单的点击事件
            binding.filterButton.setOnClickListener {
                if (slidingMenu != null && slidingMenu!!.isMenuShowing()) {
                    slidingMenu?.showContent()
                } else {
                    slidingMenu?.showMenu()
                }
            }

            // 下拉刷新
            binding.refreshLayout.setOnRefreshListener {
                // Resetting page before the request makes the observer rebuild the adapter instead
                // of appending.
                page = 1
                viewModel?.getRecords(1, questionType = selectedTagId)
            }

            // 上拉加载更多
            binding.refreshLayout.setOnLoadMoreListener {
                if (hasMorePages) {
                    // page is advanced before the request, so the observer sees a value above 1
                    // and appends; with page 2 of 4 loaded, for example, the next call asks for
                    // page 3.
                    page++
                    viewModel?.getRecords(page, questionType = selectedTagId)
                } else {
                    // No request is made here, so the load-more indicator has to be closed now or
                    // it keeps spinning.
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    // ----------------------------------------
    // LiveData 监听
    // ----------------------------------------
    private fun observeRecords() {
        viewModel?.getStreamRecord()?.observe(this) { streamRecord: StreamRecord? ->
            binding?.refreshLayout?.finishRefresh()
            // Both indicators are closed on every result, whichever gesture started the load.
            binding?.refreshLayout?.finishLoadMore()

            if (streamRecord != null) {
                val totalPages = streamRecord.page_info.total_pages
                // With total_pages 5, a current_page of 3 leaves more to load, while a
                // current_page of 5 does not.
                val currentPage = streamRecord.page_info.current_page

                // 判断是否还有更多页
                hasMorePages = totalPages > currentPage

                if (streamRecord.records != null && streamRecord.records.isNotEmpty()) {
                    // 有数据：隐藏空白页，显示列表
                    binding?.emptyView?.visibility = View.GONE
                    binding?.rvRecords?.visibility = View.VISIBLE

                    // This uses the page field at the moment of delivery, not the page number
                    // carried in the response.
                    if (page == 1) {
                        // 第一页：创建 Adapter
                        binding?.rvRecords?.layoutManager = LinearLayoutManager(context)
                        recordAdapter = RecordAdapter(context, streamRecord.records)
                        binding?.rvRecords?.adapter = recordAdapter
                    } else {
                        // 更多页：追加数据并刷新 Adapter
                        recordAdapter?.updateList(streamRecord.records)
                        // Redraws the full list after the new records have been handed to the
                        // adapter.
                        recordAdapter?.notifyDataSetChanged()
                    }
                } else {
                    // 没有数据：显示空白页，隐藏列表
                    if (page == 1) {
                        // An empty later page leaves the records already shown in place; only an
                        // empty first page switches to the empty view.
                        binding?.emptyView?.visibility = View.VISIBLE
                        binding?.rvRecords?.visibility = View.GONE
                    }
                }
            } else {
                // 数据为 null：显示空白页，隐藏列表
                binding?.emptyView?.visibility = View.VISIBLE
                // A null result empties the screen whatever page was requested.
                binding?.rvRecords?.visibility = View.GONE
            }
        }
    }

    // ----------------------------------------
    // 菜单数据构建
    // ----------------------------------------
    private fun buildTags(): List<QuestionTagV2> {
        // The first entry is the "all" tag, with a null id and selected by default; choosing it
        // loads records with no question type filter.
        val tagList: MutableList<QuestionTagV2> = ArrayList()
        // 默认包含 "全部" 标签
        tagList.add(QuestionTagV2(context.getString(R.string.tv_sass_all), null, true))

        // PTE A ends up with nine tags in total and PTE Core with seven; each id is the question
        // type string sent to getRecords.
        if ("pte_a" == examType) {
            // PTE A 模式的标签
            tagList.add(QuestionTagV2("RA", "read_alouds", false))
            tagList.add(QuestionTagV2("RS", "repeat_sentences", false))
            tagList.add(QuestionTagV2("DI", "describe_images", false))
            tagList.add(QuestionTagV2("RL", "retell_lectures", false))
            tagList.add(QuestionTagV2("ASQ", "answer_questions", false))
            tagList.add(QuestionTagV2("RTS(A)", "ptea_respond_situations", false))
            tagList.add(QuestionTagV2("SGD", "summarize_group_discussions", false))
            tagList.add(QuestionTagV2("WFD", "wfds", false))
        } else { // PTE Core
            tagList.add(QuestionTagV2("RA", "read_alouds", false))
            tagList.add(QuestionTagV2("RS", "repeat_sentences", false))
            tagList.add(QuestionTagV2("DI", "describe_images", false))
            tagList.add(QuestionTagV2("ASQ", "answer_questions", false))
            tagList.add(QuestionTagV2("RTS(C)", "respond_situations", false))
            tagList.add(QuestionTagV2("WFD", "wfds", false))
        }
        return tagList
    }

    // ----------------------------------------
    // 监听 RxBus 刷新事件
    // ----------------------------------------
    private fun subscribeRefreshEvent() {
        val type = RxBus.getDefault().toObservable(StreamRecordEvent::class.java)
        // Only an event with refresh true acts; autoRefresh goes through the refresh layout, so
        // the reload shares the page reset and request of a pull-to-refresh.
        subscription = type.subscribe { event: StreamRecordEvent? ->
            if (event != null && event.refresh == true) {
                // 触发列表刷新
                binding?.refreshLayout?.autoRefresh()
            }
        }
    }

    // ----------------------------------------
    // 初始化侧滑菜单
    // ----------------------------------------
    private fun initMenu() {
        // The menu shows a single group, headed by the topic label, whose items are the
        // exam-specific tags.
        rightTags.add(QuestionTagMain().RightTag(context.getString(R.string.tv_topic_item), buildTags()))

        // 初始化 SlidingMenu
        slidingMenu = SlidingMenu(this).apply {
            setTouchModeAbove(2)
            setMode(1)
            setBehindOffsetRes(R.dimen.setting_100dp) // 设置菜单的偏移量
            setFadeDegree(0.3f) // 设置背景遮罩的透明度
            attachToActivity(this@LoopRecordActivity, 1)
            setMenu(R.layout.filtrate_layout) // 设置菜单布局

            // 打开菜单时，显示主内容遮罩
            setSecondaryOnOpenListner {
                // The mask over the main content is shown while the menu is open and hidden again
                // when it closes.
                binding!!.viewMask.visibility = View.VISIBLE
            }

            // 关闭菜单时，隐藏主内容遮罩
            setOnCloseListener {
                binding!!.viewMask.visibility = View.GONE
            }
        }

        // 初始化 RecyclerView、Adapter 和按钮
        tagRecyclerView = slidingMenu!!.findViewById(R.id.rv_choice)
        btnReset = slidingMenu!!.findViewById(R.id.btn_reset)
        btnSure = slidingMenu!!.findViewById(R.id.btn_sure)

        // 创建标签适配器
        tagAdapter = RightTagAdapter(context, rightTags,
            { tagV2 -> loadRecords(false, tagV2) },
            { })

        // Each tag tap calls loadRecords with the tapped tag, so the filter applies immediately
        // rather than on the confirm button.
        tagRecyclerView?.adapter = tagAdapter
        tagRecyclerView?.layoutManager = LinearLayoutManager(context)

        // 重置按钮点击事件
        btnReset?.setOnClickListener {
            // Clears every selection, including the default "all" tag, then reloads without a
            // filter.
            if (tagAdapter?.list?.isNotEmpty() == true) {
                for (rightTag in tagAdapter!!.list) {
                    for (questionTag in rightTag.items) {
                        questionTag.isSelect = false
                    }
                }
                tagAdapter?.notifyDataSetChanged()
            }
            loadRecords(true, null)
        }
        // 确认按钮点击事件
        btnSure?.setOnClickListener {
            // Confirm only closes the menu, because the filter was already applied when the tag
            // was tapped.
            if (slidingMenu != null && slidingMenu!!.isMenuShowing()) {
                slidingMenu?.toggle()
            }
        }
    }

    // ----------------------------------------
    // 加载记录数据
    // ----------------------------------------
    fun loadRecords(isReset: Boolean, questionTagV2: QuestionTagV2?) {
        // Every call resets to the first page; when isReset is false and no tag is given, no
        // request follows.
        page = 1
        if (isReset) {
            // 重置数据
            selectedTagId = null
            viewModel?.getRecords(1, questionType = null)
        } else if (questionTagV2 != null) {
            // 应用标签筛选
            selectedTagId = if (questionTagV2.isSelect) {
                // A tag that has just been deselected clears the filter, so the next load covers
                // all question types.
                questionTagV2.id
            } else {
                null
            }
            viewModel?.getRecords(page, questionType = selectedTagId)
        }
    }

    /**
     * 按返回键时，如果侧滑菜单已打开，则关闭菜单
     *
     * @param keyCode 按键码
     * @param event   事件
     * @return 菜单已关闭时返回 true，否则交由父类处理
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu != null && slidingMenu!!.isMenuShowing()) {
            slidingMenu?.toggle()
            return true
        }
        // Any other key, or back while the menu is closed, goes to the default handling.
        return super.onKeyDown(keyCode, event)
    }
}
