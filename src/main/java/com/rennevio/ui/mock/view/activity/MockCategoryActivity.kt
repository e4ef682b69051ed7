/*
 * Shows the mock categories as a vertical list, with a back button and a help link. onCreate sets
 * up the binding and the view model, wires the views, starts loading and observes the categories
 * LiveData, and onCategoriesLoaded then sets an adapter on the list. A RefreshCate event from
 * RxBus only sets mIsNeedRefresh. onResume checks that flag, reloads the categories once and
 * clears it, so the adapter is rebuilt through the same observer.
 */
package com.rennevio.ui.mock.view.activity

import app.mock.adapter.MockCategoryAdapter
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.MockCategoryActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.mock.entity.MockCategory
import com.rennevio.ui.mock.entity.RefreshCate
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.rxbus.RxBus
import app.mock.viewmodel.MockCategoryViewModel

class MockCategoryActivity : BaseActivity() {
    
    /**
     * These views are looked up lazily on first access, so they must not be used before
     * setContentView runs in onCreate.
     */
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val rlLeft by lazy { findViewById<RelativeLayout>(R.id.rl_left) }
    private val vTop by lazy { findViewById<View>(R.id.v_top) }

    private var mBinding: MockCategoryActivityBinding? = null
    private var mViewModel: MockCategoryViewModel? = null

    /**
     * Set by a RefreshCate event and cleared in onResume after the reload, so several events
     * before one resume cause a single reload.
     */
    private var mIsNeedRefresh: Boolean = false

    private fun initView() {
        setLightStatusBar(this, true)
        setStatusBarColor(vTop, R.color.color_white)
        tvTitle.text = getString(R.string.tv_mock_title)
        mBinding?.recycleView?.layoutManager = LinearLayoutManager(context)
        rlLeft.setOnClickListener { onBackClick(it) }
        mBinding?.relativeLayout?.setOnClickListener { onHelpClick(it) }
    }

    private fun onBackClick(view: View) {
        appManager.finishActivity(this)
    }

    private fun onHelpClick(view: View) {
        AppNavigator.openHelp(context)
    }

    /**
     * A null or empty list leaves the current adapter in place, so an empty reload keeps the old
     * rows. Each non-empty result installs a new adapter.
     */
    private fun onCategoriesLoaded(viewModel: List<MockCategory>?) {
        if (viewModel != null && viewModel.isNotEmpty()) {
            mBinding?.recycleView?.adapter = MockCategoryAdapter(context, viewModel)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<MockCategoryActivityBinding>(this, R.layout.mock_category_activity)
        // ViewModelProvider(this) returns the same instance across configuration changes, so
        // loaded categories survive a rotation.
        mViewModel = ViewModelProvider(this).get(MockCategoryViewModel::class.java)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        mBinding?.lifecycleOwner = this
        // Must run after setContentView, because the lazy findViewById lookups need the inflated
        // layout.
        initView()
        mViewModel?.loadCategories()
        // The observer is attached after loadCategories. LiveData hands the latest value to an
        // observer when it becomes active, so a result set earlier is still delivered.
        mViewModel?.categories?.observe(this, Observer(::onCategoriesLoaded))
        // A refresh request only marks the list; it is reloaded on the next onResume
        subscription = RxBus.getDefault()
            .toObservable(RefreshCate::class.java)
            .subscribe {
                // Null events and events with refresh false are ignored.
                if (it != null && it.refresh) {
                    mIsNeedRefresh = true
                }
            }
    }
    override fun onResume() {
        super.onResume()
        if(mIsNeedRefresh) {
            // Dismisses any loading dialog still tracked by BaseSubscriber before the reload
            // starts.
            BaseSubscriber.closeCurrentLoadingDialog()
            mViewModel?.loadCategories()
            mIsNeedRefresh = false
        }
    }
}
