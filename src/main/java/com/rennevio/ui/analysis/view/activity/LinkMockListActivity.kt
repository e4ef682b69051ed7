/*
 * Lists the mock records that can be linked to one grade and binds the one the user picks.
 * onCreate reads the grade id and the already-bound mock id from the intent, builds the view,
 * registers observers and then asks AvailableMockViewModel for the candidates. The availableMocks
 * LiveData drives showList, whose adapter reports link clicks that call bindMockRecord. The
 * bindSuccess LiveData then drives onBindResult, which posts a BindEvent over RxBus and closes the
 * page.
 */
package com.rennevio.ui.analysis.view.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analysis.viewmodel.AvailableMockViewModel
import com.rennevio.R
import com.rennevio.databinding.LinkMockListAcBinding
import com.rennevio.ui.analysis.adapter.AvailableMockAdapter
import com.rennevio.ui.analysis.entity.BindEvent
import com.rennevio.ui.analysis.entity.AvailableMock
import com.rennevio.ui.base.BaseActivity
import com.branelix.rxbus.RxBus
import kotlin.jvm.internal.FunctionAdapter

class LinkMockListActivity : BaseActivity() {
    companion object {
        const val BIND_MOCK_ID_KEY = "BIND_MOCK_ID"
    }

    private var binding: LinkMockListAcBinding? = null
    private var gradeId: Long? = null
    private var bindMockId: Long? = null


    private var viewModel: AvailableMockViewModel? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLongExtra falls back to -1 when the extra is absent, so neither id is null after this
        // point, and the later checks for a value above zero filter out the missing case.
        gradeId = intent.getLongExtra(PageConstants.GRADE_ID_KEY, -1L)
        bindMockId = intent.getLongExtra(BIND_MOCK_ID_KEY, -1L)
        binding = LinkMockListAcBinding.inflate(layoutInflater)

        // 初始化 ViewModel
        viewModel = ViewModelProvider(this).get(AvailableMockViewModel::class.java)

        setContentView(binding!!.root)
        initView()
        // The observers are registered before the fetch starts. The fetch is skipped when the
        // grade id is -1 or any other value that is not positive.
        observeViewModel()
        gradeId?.let {
            if(it>0){
                viewModel?.fetchAvailableMocks(gradeId!!)
            }
        }
    }


    private fun initView() {
        applyTopInsetListener(binding?.topLayout, true)
        applyBottomPadding(binding?.tvCancel)

        // 关闭页面按钮
        binding?.ivClose?.setOnClickListener { onBackClick() }
        binding?.tvCancel?.setOnClickListener { onCancelClick() }

        // 无数据时的空状态文案
        binding?.includedBottomBar?.textView?.text = context.getString(R.string.tv_no_data)
        // 关闭刷新控件的两个开关
        binding?.includedBottomBar?.refreshLayout?.setEnableRefresh(false)
        binding?.includedBottomBar?.refreshLayout?.setEnableLoadMore(false)
    }

    /**
     * Binds the clicked mockId to the current grade only when the grade id is positive. Otherwise
     * the click is ignored.
     */
    private class LinkRequestListener(private val activity: LinkMockListActivity) : AvailableMockAdapter.OnLinkClickListener {


        override fun onLinkRequested(mockId: Long) {
            if(activity.gradeId!=null){
                if(activity.gradeId!!>0){
                    activity.viewModel?.bindMockRecord(activity.gradeId!!, mockId)
                }
            }
        }
    }

    private fun onBackClick() {
        appManager?.finishActivity(this)
    }

    private fun onCancelClick() {
        appManager?.finishActivity(this)
    }


    // 渲染卡片列表
    private fun showList(list: List<AvailableMock>?) {
        // A non-empty list shows the RecyclerView and hides the empty-state layout, and a null or
        // empty list does the reverse. Each call builds a new adapter over a mutable copy of the
        // list and passes it bindMockId.
        if (!list.isNullOrEmpty()) {
            binding?.includedBottomBar?.recyclerView?.visibility = View.VISIBLE
            binding?.includedBottomBar?.linearLayout?.visibility = View.GONE
            val rvLayoutManager =LinearLayoutManager(this)
            binding?.includedBottomBar?.recyclerView?.layoutManager = rvLayoutManager
            binding?.includedBottomBar?.recyclerView?.adapter =
                AvailableMockAdapter(this, list.toMutableList(), bindMockId, LinkRequestListener(this))
        } else {
            binding?.includedBottomBar?.recyclerView?.visibility = View.GONE
            binding?.includedBottomBar?.linearLayout?.visibility = View.VISIBLE
        }
    }

    // 处理绑定结果
    private fun onBindResult(success: Boolean) {
        // A false result leaves the page open and posts no event.
        if (success) {
            RxBus.getDefault().post(BindEvent(true))
            appManager?.finishActivity(this)
        }
    }

    /**
     * Wraps a function as a LiveData Observer so that observeViewModel can pass method references
     * such as ::showList.
     */
    private class LinkMockFunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

        override fun onChanged(value: T) = function.invoke(value)

        override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

        override fun hashCode(): Int = functionDelegate.hashCode()

        override fun getFunctionDelegate(): Function<*> = function
    }


    private fun observeViewModel() {
        viewModel?.availableMocks?.observe(this, LinkMockFunctionObserver(::showList))
        viewModel?.bindSuccess?.observe(this, LinkMockFunctionObserver(::onBindResult))
    }

}
