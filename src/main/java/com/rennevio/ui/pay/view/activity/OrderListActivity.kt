/*
 * Shows a paged list of VIP order history with pull-to-refresh and load-more, acting as the
 * VipOrderView that VipOrderPresenter reports results to. onCreate builds the binding and
 * presenter, sets up the views, requests the first page and then wires the refresh listeners.
 * Refresh resets page to 1, and load-more advances page only while hasMore is true. onVipOrderInfo
 * closes both spinners, recomputes hasMore, and then either rebuilds the adapter for page 1,
 * passes later pages to updateList, or shows the empty placeholder. The listeners and that
 * callback share page, hasMore and adapter.
 */
package com.rennevio.ui.pay.view.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.OrderListActivityBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.pay.adapter.OrderHistoryAdapter
import com.rennevio.ui.pay.entity.OrderHistory
import com.rennevio.ui.pay.entity.VipOrderInfo
import com.rennevio.ui.pay.presenter.VipOrderPresenter
import app.view.pay.VipOrderView

class OrderListActivity : BaseActivity(), VipOrderView {
    private var binding: OrderListActivityBinding? = null // View Binding对象
    private var presenter: VipOrderPresenter? = null // 订单Presenter
    private var adapter: OrderHistoryAdapter? = null // 订单历史Adapter
    /**
     * Set only from the latest response's page_info; while it is false, load-more just closes its
     * spinner and sends no request.
     */
    private var hasMore = false // 是否有更多数据
    /**
     * Replaced by each response's orders list rather than accumulated here; the adapter receives
     * each page's list.
     */
    private var orders: MutableList<OrderHistory>? = null // 订单历史列表

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderListActivityBinding.inflate(layoutInflater) // 初始化ViewBinding
        presenter = VipOrderPresenter(context, this) // 初始化Presenter
        setContentView(binding!!.root) // 设置内容视图
        initViews() // 初始化视图
        // The result of this first request comes back through onVipOrderInfo.
        presenter?.loadVipOrders(page, pageSize) // 加载订单数据
        initRefreshListeners() // 初始化刷新和加载监听
    }

    /** 初始化刷新和加载监听器 */
    private fun initRefreshListeners() {
        binding?.headerBinding?.refreshLayout?.setEnableLoadMore(true)
        binding?.headerBinding?.refreshLayout?.setEnableRefresh(true)
        // Pull-to-refresh always restarts from page 1, so its response takes the branch in
        // onVipOrderInfo that builds a new adapter.
        binding?.headerBinding?.refreshLayout?.setOnRefreshListener {
            page = 1
            presenter?.loadVipOrders(page, pageSize)
        }
        binding?.headerBinding?.refreshLayout?.setOnLoadMoreListener {
            if (hasMore) {
                // 页码先自增，即使Presenter为空
                val nextPage = ++page
                presenter?.loadVipOrders(nextPage, pageSize)
            } else {
                // No request is made when there are no more pages, so the spinner must be closed
                // here or it would keep spinning.
                binding?.headerBinding?.refreshLayout?.finishLoadMore()
            }
        }
    }

    /** 初始化视图 */
    private fun initViews() {
        applyTopInset(binding?.listBinding?.layoutLeft)
        applyBottomInset(binding?.headerBinding?.recyclerView)
        binding?.listBinding?.textLeft?.setText(context.getString(R.string.tv_the_record_of_order))
        binding?.headerBinding?.linearLayout?.setVisibility(View.VISIBLE)
        binding?.headerBinding?.textView?.setText(context.getString(R.string.tv_no_order_text))
        binding?.headerBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.listBinding?.layoutTitle?.setOnClickListener(View.OnClickListener { v: View? ->
            appManager?.finishActivity(this) // 关闭当前页面
        })
    }

    /**
     * 订单信息回调
     *
     * @param info 订单信息响应
     */
    override fun onVipOrderInfo(info: VipOrderInfo?) {
        // Both spinners are closed on every callback, including a null info, because either a
        // refresh or a load-more may have caused it.
        binding?.headerBinding?.refreshLayout?.finishRefresh()
        binding?.headerBinding?.refreshLayout?.finishLoadMore()
        if (info != null) {
            // Example: current_page 2 and total_pages 3 give hasMore true; 3 and 3 give false, so
            // the next load-more only closes its spinner.
            hasMore = info.page_info.current_page.toInt() < info.page_info.total_pages.toInt() // 判断是否有更多数据
            orders = info.orders // 获取订单列表
            if (orders != null && orders!!.size > 0) {
                binding?.headerBinding?.linearLayout?.setVisibility(View.GONE)
                // Page 1 replaces the adapter with one built from this list and drops any earlier
                // pages; any other page goes to the existing adapter through updateList along with
                // the new hasMore.
                if (info.page_info.current_page != null && info.page_info.current_page.toInt() == 1) {
                    adapter = OrderHistoryAdapter(context, orders) // 初始化Adapter
                    binding?.headerBinding?.recyclerView?.adapter = adapter // 设置Adapter
                } else {
                    adapter?.updateList(orders, hasMore) // 更新Adapter数据
                }
                adapter?.notifyDataSetChanged() // 通知数据变化
                return
            }
            // An empty result shows the no-order placeholder only on page 1 or when no adapter
            // exists; in every empty case the adapter is then cleared and set to null.
            if (adapter == null || page == 1) {
                binding?.headerBinding?.linearLayout?.setVisibility(View.VISIBLE)
            }
            adapter?.clearList() // 清空Adapter
            adapter?.notifyDataSetChanged() // 通知数据变化
            adapter = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the list and the adapter's data when the activity is destroyed, then drops both
        // references.
        orders?.clear() // 清空订单列表
        orders = null
        adapter?.clearList() // 清空Adapter
        adapter = null
    }
}
