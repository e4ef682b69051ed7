/*
 * Hosts a two-page follow-read screen with pull-to-refresh, a collapsible app bar and a material
 * list above the pages. onCreate reads the DI_NUM extra, wires the listeners, builds the pager,
 * enables app-bar dragging and logs an analytics event chosen by isInternational. Refresh and
 * load-more gestures are passed to the fragment on the visible page. refreshComplete and
 * showMaterials are the public entry points that stop the spinners and fill or hide the material
 * list. pendingRefresh links the two paths: a refresh sets it, and it decides whether incoming
 * materials replace the list.
 */
package com.rennevio.ui.follow.view.activity

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.FollowReadMaterialBinding
import com.rennevio.ui.ActivityLauncher
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.follow.adapter.MaterialAdapter
import com.rennevio.ui.follow.entity.Material
import com.rennevio.ui.follow.view.fragment.FollowReadFragment
import com.rennevio.utils.WebUtils
import com.branelix.util.sp.SPUtils
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class FollowReadMaterialActivity : BaseActivity() {
    /**
     * Holds the DI_NUM extra, or -1 when the intent lacks it; the same value goes to both page
     * fragments and to the practice page.
     */
    private var diNum: Int? = null

    private lateinit var titles: Array<String>
    private val materials: ArrayList<Any> = ArrayList()
    private val fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Keeps the typed page list used by currentFragment, while fragments holds the same instances
     * as plain Fragments for the tab layout.
     */
    private val pageFragments: ArrayList<FollowReadFragment> = ArrayList()

    private var pendingRefresh = true

    private var binding: FollowReadMaterialBinding? = null

    /**
     * Maps the pager's current index to its fragment; a null binding falls back to index 0, and
     * getOrNull yields null instead of throwing when no page exists at that index.
     */
    private val currentFragment: FollowReadFragment?
        get() = pageFragments.getOrNull(binding?.viewPager?.currentItem ?: 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        diNum = intent.getIntExtra("DI_NUM", -1)
        binding = FollowReadMaterialBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setupListeners()
        setupViewPager()
        setupBehavior()
        Analytics.logEvent(context, if (isInternational) "1002486" else "1002485")
    }

    private fun setupBehavior() {
        // The cast is non-nullable, so the app bar's layout params must be CoordinatorLayout
        // params.
        val params = binding?.appBar?.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as AppBarLayout.Behavior?
        behavior!!.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return true
            }
        })
    }

    private fun setupViewPager() {
        titles = context.resources.getStringArray(R.array.di_shadow)
        // Both lists are cleared before the pages are added, so a repeated call does not duplicate
        // pages.
        fragments.clear()
        pageFragments.clear()
        // Page 0 is created with false and page 1 with true, and the di_shadow array entries label
        // them in that order.
        pageFragments.add(FollowReadFragment.newInstance(false, diNum))
        pageFragments.add(FollowReadFragment.newInstance(true, diNum))
        fragments.addAll(pageFragments)
        binding?.apply {
            // With a limit of 2 and two pages, both pages stay alive off-screen, so switching tabs
            // does not recreate them.
            viewPager.offscreenPageLimit = 2
            tabLayout.setViewPager(viewPager, titles, this@FollowReadMaterialActivity, fragments)
        }
    }

    private fun setupListeners() {
        setToolbarPadding(binding?.titleBar?.titleLayout, true)
        setBackLayout(binding?.backLayout)
        binding?.titleBar?.titleText?.text = context.getString(R.string.tv_ape_follow_read)
        binding?.titleBar?.backView?.setOnClickListener(this::onBackClick)
        binding?.practiceView?.setOnClickListener(this::onPracticeClick)
        binding?.shadowingView?.setOnClickListener(this::onShadowingClick)
        binding?.refreshLayout?.setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
        binding?.refreshLayout?.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }
    }

    private fun onBackClick(view: View?) {
        activityUtils.finishActivity(this)
    }

    private fun onPracticeClick(view: View?) {
        Analytics.logEvent(context, if (isInternational) "1002488" else "1002487")
        bundle = Bundle()
        bundle.putSerializable("DI_NUM", diNum)
        ActivityLauncher.openPractice(context, bundle)
    }

    private fun onShadowingClick(view: View?) {
        openShadowing()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Set before the refresh is forwarded, so the materials that follow replace the list shown
        // above the pages.
        pendingRefresh = true
        currentFragment?.refresh()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        currentFragment?.loadMore()
    }

    private fun openShadowing() {
        var url = SPUtils.getApeInfo(context)?.shadowingUrl
        if (url.isNullOrEmpty()) {
            url = "https://www.learnapp.example/home/videos/shadowing"
        }
        // Fall back to the in-app web page when the external jump is not handled
        if (!WebUtils.jumpToWebNew(context, url)) {
            bundle = Bundle()
            bundle.putSerializable("web_url", url)
            ActivityLauncher.openWebPage(context, bundle)
        }
    }

    /**
     * Ends both the refresh and the load-more animations because the caller does not say which
     * gesture finished.
     */
    fun refreshComplete() {
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
    }

    fun showMaterials(materials: List<Material>?) {
        // Replaces the list only when a refresh is pending and the list is non-empty; a null or
        // empty list, or no pending refresh, hides the whole container. For example, three
        // materials arriving after a pull-to-refresh show the container with three rows.
        if (pendingRefresh && materials != null && materials.isNotEmpty()) {
            this.materials.clear()
            this.materials.addAll(materials)
            binding?.materialContainer?.visibility = View.VISIBLE
            // A new layout manager and adapter are set on each call, and both wrap the activity's
            // own copy of the list rather than the caller's.
            binding?.materialList?.setLayoutManager(LinearLayoutManager(context))
            binding?.materialList?.setAdapter(MaterialAdapter(context, this.materials))
        } else {
            binding?.materialContainer?.visibility = View.GONE
        }
    }
}
