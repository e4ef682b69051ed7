/*
 * Hosts two VipGiftFragment tabs, made with the "invite" and "accept" arguments, in a view pager
 * driven by a tab layout. The shared load-more gesture is routed to whichever tab is showing.
 * initViews fills the fragment list and binds it to the pager with the titles. initListeners must
 * run after it, because it reads that list to pick the first tab as current. The public methods
 * let callers close the load-more spinner, register a view for a page position and fill the
 * statistics header.
 */
package com.rennevio.ui.pay.view.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.rennevio.R
import com.rennevio.databinding.VipGiftActivityBinding
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.pay.view.fragment.VipGiftFragment

class VipGiftActivity : BaseFragmentActivity() {
    private var binding: VipGiftActivityBinding? = null // View Binding对象
    private var fragments: MutableList<Fragment>? = null // Fragment列表
    /**
     * Receives the activity's load-more requests; it follows the selected page and starts as the
     * first fragment.
     */
    private var currentFragment: VipGiftFragment? = null // 当前Fragment对象

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VipGiftActivityBinding.inflate(layoutInflater) // 初始化ViewBinding
        setContentView(binding!!.root) // 设置内容视图
        initViews() // 初始化视图
        initListeners() // 初始化监听器
    }

    /** 初始化视图 */
    private fun initViews() {
        binding?.titleBar?.actionBar?.setBackgroundResource(R.color.color_blue)
        applyStatusBarPaddingDefault(binding?.titleBar?.actionBar)
        binding?.titleBar?.centerText?.setText(activityContext.getString(R.string.tv_center_of_gift))
        binding?.titleBar?.headerLayout?.setOnClickListener(View.OnClickListener { v: View? ->
            appManager?.finishActivity(this) // 关闭当前页面
        })
        fragments = ArrayList<Fragment>()
        val titles = arrayOf<String>(
            getString(R.string.tv_invite_gift),
            getString(R.string.tv_invited_gift)
        )
        // Each title is compared with the same string resources it was built from, so the "invite"
        // fragment lands at index 0 and the "accept" fragment at index 1, matching the title
        // order.
        for (i in titles.indices) {
            val text = titles[i]
            if (getString(R.string.tv_invite_gift) == text) {
                fragments?.add(VipGiftFragment.newInstance("invite", 0))
            } else if (getString(R.string.tv_invited_gift) == text) {
                fragments?.add(VipGiftFragment.newInstance("accept", 1))
            }
        }
        // The cast succeeds because fragments was just assigned an ArrayList.
        binding?.tabLayout?.setViewPager(binding?.contentPager, titles, this, fragments as ArrayList<Fragment>?)
    }

    /** 初始化监听器 */
    private fun initListeners() {
        binding?.contentPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Runs on every selection, so the pager's height follows the selected page.
                binding?.contentPager?.updateHeight(position) // 更新ViewPager高度
                if (fragments != null) {
                    // The cast holds because initViews adds only VipGiftFragment instances, and
                    // position indexes the same list that was given to the pager.
                    currentFragment = fragments!![position] as VipGiftFragment // 更新当前Fragment
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding?.refreshLayout?.setOnLoadMoreListener {
            // The activity owns the single load-more control, so the request is forwarded to the
            // selected tab; while currentFragment is null nothing happens.
            currentFragment?.loadMore() // 加载更多数据
        }
        if (fragments != null) {
            // Without this default, currentFragment would stay null until the user switched pages,
            // and load-more on the first tab would do nothing.
            currentFragment = fragments!![0] as VipGiftFragment // 设置默认Fragment
        }
    }

    /** 结束刷新 */
    fun finishRefresh() {
        // Ends only the load-more state; this screen wires no refresh listener on refreshLayout.
        binding?.refreshLayout?.finishLoadMore()
    }

    /**
     * 为指定页面位置设置对应视图
     *
     * @param view     页面视图
     * @param position 页面索引
     */
    fun highlightView(view: View, position: Int) {
        binding?.contentPager?.setViewPosition(view, position)
    }

    /**
     * 更新统计数据
     *
     * @param hour        总小时数
     * @param inviteCount 邀请人数
     * @param greetCount  接受邀请人数
     */
    fun updateStatistics(hour: Int, inviteCount: Int, greetCount: Int) {
        // Each number is put into a localized format string through String.format.
        binding?.priceText?.setText(String.format(activityContext.getString(R.string.tv_get_all_hours), hour)) // 设置总小时数
        binding?.titleText?.setText(String.format(activityContext.getString(R.string.tv_invite_and_accept_person), inviteCount, greetCount)) // 设置邀请和接受人数
    }
}
