/*
 * Shows a paged list of the user's practice frameworks for one question type, loaded through
 * FrameworkPresenter and drawn by FrameWorkAdapter. onCreate reads the question type and the
 * FRAMEWORK_HAVE flag from the intent, wires the views, subscribes to three LiveData streams and
 * requests the first page. Pull-to-refresh restarts at page 1, and load-more moves to the next
 * page while the last response reported more pages. Row actions arrive through FrameWorkListener:
 * one loads details that open a detail screen, one deletes after confirmation, and a row tap posts
 * the chosen framework over RxBus and closes the screen, asking first when FRAMEWORK_HAVE is set.
 */
package com.rennevio.ui.practice.view.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.branelix.rxbus.RxBus
import com.rennevio.R
import com.rennevio.databinding.FrameworkMineBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.practice.adapter.FrameWorkAdapter
import com.rennevio.ui.practice.entity.FrameWorkRefresh
import com.rennevio.ui.practice.entity.FrameWorkUser
import com.rennevio.ui.practice.presenter.FrameworkPresenter
import com.rennevio.weight.ToastDialogV2

/**
 * 我的练习框架
 */
class FrameWorkMineActivity : BaseActivity() {

    private var binding: FrameworkMineBinding? = null
    private var viewModel: FrameworkPresenter? = null
    private var questionType: String? = null
    /**
     * True when the last loaded page had current_page below total_pages; load-more only requests
     * another page while this holds.
     */
    private var hasMorePages = false
    private var adapter: FrameWorkAdapter? = null
    private var userDeleteDialog: ToastDialogV2? = null
    private var workDeleteDialog: ToastDialogV2? = null
    /**
     * Read from the FRAMEWORK_HAVE extra; decides whether a row tap asks before posting, and is
     * passed on to the add and detail screens.
     */
    private var haveFramework = false
    /**
     * total_count of the latest page, counted down on each delete event; a negative value is sent
     * to the add screen as 0.
     */
    private var totalCount: Int = 0

    private fun initViews() {
        applyStatusBarPaddingDefault(binding?.includedFooter?.actionBar)
        applyBottomInset(binding?.textFirst)
        applyBottomInset(binding?.includedHeader?.recyclerView)
        binding?.includedFooter?.centerText?.text = context.getString(R.string.tv_frame_work_mine_title)

        binding?.includedFooter?.headerLayout?.setOnClickListener {
            appManager.finishActivity(this)
        }
        binding?.textFirst?.setOnClickListener {
            appManager.finishActivity(FrameWorkMineActivity::class.java)
            appManager.finishActivity(this)
        }
        binding?.textSecond?.setOnClickListener {
            // A fresh Bundle on each tap, so a FRAMEWORK_DETAIL entry left by a detail navigation
            // is not carried into the add screen.
            savedBundle = Bundle()
            savedBundle?.putSerializable("FRAMEWORK_QUESTION_TYPE", questionType)
            savedBundle?.putSerializable("FRAMEWORK_COUNT", if (totalCount < 0) 0 else totalCount)
            savedBundle?.putSerializable("FRAMEWORK_HAVE", haveFramework)
            AppNavigator.openFrameWorkAdd(context, savedBundle)
        }
        binding?.includedHeader?.refreshLayout?.setOnRefreshListener {
            // minHeight serves as the page number here; going back to 1 makes the observer rebuild
            // the adapter instead of adding to it.
            minHeight = 1
            questionType?.also { viewModel?.loadUserEntity(minHeight, maxHeight, it) }
        }
        binding?.includedHeader?.refreshLayout?.setOnLoadMoreListener {
            // When there are no more pages the load-more indicator still has to be stopped, or it
            // keeps spinning.
            if (hasMorePages) {
                // Next page, e.g. after page 2 of 5 this requests page 3.
                minHeight++
                questionType?.also { viewModel?.loadUserEntity(minHeight, maxHeight, it) }
            } else {
                binding?.includedHeader?.refreshLayout?.finishLoadMore()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FrameworkMineBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(FrameworkPresenter::class.java)
        // With no question type, nothing is ever loaded: the first load, refresh and load-more all
        // skip the call.
        questionType = intent?.getStringExtra("FRAMEWORK_QUESTION_TYPE")
        haveFramework = intent?.getBooleanExtra("FRAMEWORK_HAVE", false) ?: false
        setContentView(binding!!.root)
        initViews()
        observeViewModel()
        // minHeight is not set here before this first request.
        questionType?.also { viewModel?.loadUserEntity(minHeight, maxHeight, it) }
    }

    private fun observeViewModel() {
        viewModel?.userEntity?.observe(this) { userEntity ->
            binding?.includedHeader?.refreshLayout?.finishRefresh()
            binding?.includedHeader?.refreshLayout?.finishLoadMore()
            if(userEntity != null){
                // e.g. total_pages 3 and current_page 2 give true, and 3 and 3 give false.
                hasMorePages = userEntity.page_info.total_pages.toInt() > userEntity.page_info.current_page.toInt()
                totalCount = userEntity.page_info.total_count
                if (!userEntity.frameworks.isNullOrEmpty()) {
                    binding?.includedHeader?.recyclerView?.visibility = View.VISIBLE
                    binding?.includedHeader?.linearLayout?.visibility = View.GONE

                    // Page 1 replaces the layout manager and adapter, so refreshed data drops old
                    // rows; later pages go through updateList with a full redraw.
                    if(minHeight == 1){
                        binding?.includedHeader?.recyclerView?.layoutManager = LinearLayoutManager(context)
                        adapter = FrameWorkAdapter(context, userEntity.frameworks,FrameWorkListener(this))
                        binding?.includedHeader?.recyclerView?.adapter = adapter
                    }else{
                        adapter?.updateList(userEntity.frameworks)
                        adapter?.notifyDataSetChanged()
                    }

                } else {
                    // An empty later page leaves the rows already shown; only an empty first page
                    // switches to the empty-state layout.
                    if(minHeight == 1){
                        binding?.includedHeader?.linearLayout?.visibility = View.VISIBLE
                        binding?.includedHeader?.recyclerView?.visibility = View.GONE
                    }
                }
            }else{
                // A null result follows the same rule: only on page 1 does it show the empty-state
                // layout.
                if(minHeight == 1){
                    binding?.includedHeader?.linearLayout?.visibility = View.VISIBLE
                    binding?.includedHeader?.recyclerView?.visibility = View.GONE
                }
            }
        }
        viewModel?.frameworkUser?.observe(this) { frameworkUser ->
            frameworkUser ?: return@observe
            // A fresh Bundle so the FRAMEWORK_COUNT entry from an add navigation is not passed to
            // the detail screen.
            savedBundle = Bundle()
            savedBundle?.putSerializable("FRAMEWORK_QUESTION_TYPE", questionType)
            savedBundle?.putSerializable("FRAMEWORK_DETAIL", frameworkUser)
            savedBundle?.putSerializable("FRAMEWORK_HAVE", haveFramework)
            AppNavigator.openFrameWorkDetail(context, savedBundle)
        }
        viewModel?.frameworkId?.observe(this) { frameworkId ->
            frameworkId?.also {
                // Counted down once for each emitted id, before the list is searched.
                totalCount--
                adapter?.list?.iterator()?.let {
                    while (it.hasNext()) {
                        if (frameworkId == (it.next().question_framework_id)) {
                            it.remove()
                        }
                    }
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Nested rather than inner, so it reaches the activity only through this constructor
     * reference; being in the same file it can still read the activity's private members.
     */
    private  class FrameWorkListener(private val activity: FrameWorkMineActivity): FrameWorkAdapter.OnItemActionListener {
        override fun onSecondaryActionClick(frameworkId: Int) {
            activity.viewModel?.loadFrameworkUser(frameworkId)
        }
        override fun onPrimaryActionClick(frameworkId: Int) {
           activity.requestDelete(frameworkId)
        }
        override fun onItemClick(frameWorkUser: FrameWorkUser) {
            // With a framework already held, the choice is confirmed through requestUserDelete;
            // otherwise it is posted at once and the screen is finished by class.
            if (activity.haveFramework){
                activity.requestUserDelete(frameWorkUser)
            }else{
                RxBus.getDefault().post(FrameWorkRefresh(frameWorkUser))
                activity.appManager.finishActivity(FrameWorkMineActivity::class.java)
            }
        }
    }

    /**
     * A new dialog on each call; the main button dismisses and asks the presenter to delete, and
     * the removal reaches the list through the frameworkId observer.
     */
    private fun requestDelete(id: Int) {
        workDeleteDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(context.getString(R.string.tv_alert))
            .setMessage(context.getString(R.string.tv_home_work_sure_delete))
            .setMainBtnText(context.getString(R.string.tv_sure_null))
            .setSecondaryBtnText(context.getString(R.string.tv_cancel_null))
            .setMainClickListener { v ->
                if (workDeleteDialog!!.isShowing) {
                    workDeleteDialog!!.dismiss()
                }
               viewModel?.deleteFramework(id)
            }
            .setSecondaryClickListener { v ->
                if (workDeleteDialog!!.isShowing) {
                    workDeleteDialog!!.dismiss()
                }
            }
            .create()
        // Shows the dialog just built only if it is not already on screen.
        if (workDeleteDialog != null && workDeleteDialog?.isShowing == false) {
            workDeleteDialog?.show()
        }
    }

    /**
     * Here the secondary button posts FrameWorkRefresh with fr and finishes this screen, while the
     * main button only dismisses the dialog.
     */
    private fun requestUserDelete(fr: FrameWorkUser) {
        userDeleteDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(context.getString(R.string.tv_alert))
            .setMessage(context.getString(R.string.tv_frame_work_delete_msg))
            .setMainBtnText(context.getString(R.string.tv_cancel_null))
            .setSecondaryBtnText(context.getString(R.string.tv_sure_null))
            .setMainClickListener { v ->
                if (userDeleteDialog!!.isShowing) {
                    userDeleteDialog!!.dismiss()
                }
            }
            .setSecondaryClickListener { v ->
                if (userDeleteDialog!!.isShowing) {
                    userDeleteDialog!!.dismiss()
                }
                RxBus.getDefault().post(FrameWorkRefresh(fr))
                appManager.finishActivity(this)
            }
            .create()
        if (userDeleteDialog != null && userDeleteDialog?.isShowing == false) {
            userDeleteDialog?.show()
        }
    }
}
