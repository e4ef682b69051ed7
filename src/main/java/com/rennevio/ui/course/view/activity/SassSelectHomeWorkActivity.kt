/*
 * Lists homework bundles page by page, then either submits the chosen bundle directly or moves on
 * to the comment screen. minHeight serves as the page counter passed to loadHomeWorks along with
 * maxHeight. Refresh resets it to 1, load-more increments it while the last response reported more
 * pages, and a value of 1 rebuilds the adapter instead of updating it. Tapping a bundle stores its
 * uuid in the HomeWorkParam from the intent and submits it. Tapping titleText runs
 * checkHomeWorkLimit, whose result either opens the comment screen or shows a toast, and error
 * messages appear in a single-button dialog.
 */
package com.rennevio.ui.course.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.SassSelectHomeWorkBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.course.adapter.SassBundleAdapter
import com.rennevio.ui.course.entity.HomeWorkAdd
import com.rennevio.ui.course.entity.HomeWorkError
import com.rennevio.ui.course.entity.HomeWorkParam
import com.rennevio.ui.course.entity.SassHomeWork
import com.rennevio.ui.course.presenter.HomeWorkViewModel
import com.rennevio.weight.ToastDialogV2
import com.scwang.smart.refresh.layout.api.RefreshLayout

class SassSelectHomeWorkActivity : BaseActivity() {

    private var binding: SassSelectHomeWorkBinding? = null
    private var homeWorkViewModel: HomeWorkViewModel? = null
    /**
     * Comes from the HOME_WORK_PARAMS extra and is forwarded to the comment screen; while it is
     * null, bundle taps submit nothing.
     */
    var homeWorkParam: HomeWorkParam? = null
    private var bundleAdapter: SassBundleAdapter? = null
    /**
     * Set from each response's page_info and read by onLoadMore; it stays false until the first
     * page arrives.
     */
    private var hasMorePages = false
    private var dialog: ToastDialogV2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeWorkParam = intent?.getSerializableExtra("HOME_WORK_PARAMS") as HomeWorkParam?

        binding = SassSelectHomeWorkBinding.inflate(layoutInflater)
        homeWorkViewModel = ViewModelProvider(this).get(
            HomeWorkViewModel::class.java
        )

        setContentView(binding!!.root)
        initViews()
        observeViewModels()

        // Set once before the first load and passed unchanged by every later loadHomeWorks call.
        maxHeight = 20

        homeWorkViewModel?.loadHomeWorks(minHeight, maxHeight, true)
    }

    private fun initViews() {
        binding!!.baseHeader.apply {
            applyTopInsetListener(leftLayout, true)
            applyBottomInset(binding!!.titleText)

            titleText.text = context.getString(R.string.tv_sass_add_homework)
            root.translationZ = 6f
            leftIcon.setOnClickListener { view: View? -> onBackClicked(view) }
        }

        // Both gestures end in onHomeWorkLoaded, which stops the refresh and load-more indicators.
        binding!!.refreshLayout.setOnRefreshListener { it: RefreshLayout -> onRefresh(it) }
        binding!!.refreshLayout.setOnLoadMoreListener { it: RefreshLayout -> onLoadMore(it) }

        // This tap does not navigate directly; it waits for checkResult, which is handled in
        // navigateToNextStep.
        binding!!.titleText!!.setOnClickListener { view: View? -> onRetryClicked(view) }
    }

    private fun onBackClicked(view: View?) {
        appManager?.finishActivity(this)
    }

    private fun onRefresh(it: RefreshLayout) {
        // Resetting to 1 makes onHomeWorkLoaded replace the adapter rather than update the
        // existing list.
        minHeight = 1
        homeWorkViewModel?.loadHomeWorks(minHeight, maxHeight, true)
    }

    private fun onLoadMore(it: RefreshLayout) {
        // Example: after a response with total_pages 3 and current_page 2, minHeight goes to 3 and
        // that page is requested; once current_page reaches 3, further pulls end in the
        // no-more-data state.
        if (hasMorePages) {
            minHeight++
            homeWorkViewModel?.loadHomeWorks(minHeight, maxHeight, true)
        } else {
            binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
        }
    }

    private fun onRetryClicked(view: View?) {
        homeWorkViewModel?.checkHomeWorkLimit()
    }

    private fun observeViewModels() {
        // 监听作业添加结果
        homeWorkViewModel?.homeWorkAdd?.observe(this) { response: HomeWorkAdd? ->
            this.onHomeWorkAdded(response)
        }
        // 监听作业错误
        homeWorkViewModel?.homeWorkError?.observe(this) { errorResponse: HomeWorkError? ->
            this.showError(errorResponse)
        }
        // 监听单元列表结果
        homeWorkViewModel?.homeWork?.observe(this) { response: SassHomeWork? ->
            this.onHomeWorkLoaded(response)
        }
        // 监听最大单元数校验结果
        homeWorkViewModel?.checkResult?.observe(this) { isValid ->
            this.navigateToNextStep(isValid == true)
        }
    }

    private fun navigateToNextStep(isValid: Boolean) {
        // isValid is false when checkResult holds null, because the observer compares the value
        // with true.
        if (isValid) {
            val bundle = Bundle()
            bundle.putSerializable("HOME_WORK_PARAMS", homeWorkParam)
            // The same bundle is kept in savedBundle before it is handed to the navigator.
            savedBundle = bundle
            AppNavigator.toSassHomeWorkComment(context, bundle)
        } else {
            toastUtils?.shortToast(context.getString(R.string.tv_homework_more_than_ten))
        }
    }

    private fun onHomeWorkAdded(response: HomeWorkAdd?) {
        if (response != null) {
            toastUtils?.shortToast(context.getString(R.string.tv_sass_add_home_work_success))
            // Unlike SassSelectClassActivity, only the comment screen and this one are closed
            // here.
            appManager?.finishActivity(SassHomeWorkCommentActivity::class.java)
            appManager?.finishActivity(this)
        }
    }

    private fun showError(errorResponse: HomeWorkError?) {
        if (errorResponse != null && !TextUtils.isEmpty(errorResponse.message)) {
            val gravity =
                if (errorResponse.message!!.length <= 10) Gravity.CENTER else Gravity.START
            showErrorDialog(errorResponse.message!!, gravity)
        }
    }

    private fun onHomeWorkLoaded(response: SassHomeWork?) {
        // Both indicators are stopped first so they end even when the response is null or empty.
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()

        if (response != null) {
            val page = response.page_info
            // The page fields go through toInt, so they must hold numeric values; more pages exist
            // only while total_pages exceeds current_page.
            hasMorePages = page.total_pages.toInt() > page.current_page.toInt()

            if (!response.bundles.isNullOrEmpty()) {
                binding?.recyclerView?.visibility = View.VISIBLE
                binding?.constraintContainer?.visibility = View.GONE

                // A first page gets a new layout manager and adapter, while later pages go through
                // updateList on the existing adapter.
                if (minHeight == 1) {
                    binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                    bundleAdapter = SassBundleAdapter(
                        context,
                        response.bundles,
                        true
                    ) { uuid: String -> this.onBundleSelected(uuid) }
                    binding?.recyclerView?.adapter = bundleAdapter
                } else {
                    bundleAdapter?.updateList(response.bundles)
                    bundleAdapter?.notifyDataSetChanged()
                }
            } else {
                // An empty later page leaves the already-shown list in place; only an empty first
                // page switches to the empty-state container.
                if (minHeight == 1) {
                    binding?.recyclerView?.visibility = View.GONE
                    binding?.constraintContainer?.visibility = View.VISIBLE
                }
            }
        } else {
            // A null response is handled like an empty one: it changes the views only on the first
            // page.
            if (minHeight == 1) {
                binding?.recyclerView?.visibility = View.GONE
                binding?.constraintContainer?.visibility = View.VISIBLE
            }
        }
    }

    private fun onBundleSelected(uuid: String) {
        if (homeWorkParam != null) {
            // The result of the submission comes back through the homeWorkAdd and homeWorkError
            // observers.
            homeWorkParam!!.bundle_uuid = uuid
            homeWorkViewModel?.submitWork(homeWorkParam!!)
        }
    }

    // 显示错误提示对话框
    private fun showErrorDialog(message: String, gravity: Int) {
        dialog = ToastDialogV2.Builder()
            .setContext(this)
            .setBtnStatus(ToastDialogV2.TOAST_SINGLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(getString(R.string.tv_alert))
            .setMessage(message)
            .setGravity(gravity)
            .setMainBtnText(getString(R.string.tv_close_null))
            .setMainColor(context.getResources().getColor(R.color.color_green_nodark))
            .setContentLineSpace(1.2f)
            .setMainClickListener { v: View? ->
                if (dialog != null && dialog!!.isShowing()) {
                    dialog!!.dismiss()
                }
            }
            .create()

        // No dialog is shown once the activity is finishing, for example after onHomeWorkAdded has
        // closed it.
        if (!this.isFinishing()) {
            dialog?.show()
        }
    }
}
