/*
 * Shows a paged, pull-to-refresh list of recordings for one course and routes taps on them to
 * course detail, a VIP upsell dialog or a notice popup. onCreate reads the course id, onCreateView
 * inflates the binding and sets rootView, and onViewCreated runs initViews, which wires the
 * presenter, the refresh listeners and an RxBus subscription, then requests the first page. The
 * presenter answers through onVideoListUpdated: a page-1 response builds a new adapter, a later
 * page is handed to the existing adapter, and an empty result shows the empty layout. Page state
 * (firstPage, hasMorePages) is shared between the refresh listeners and that callback.
 */
package com.rennevio.ui.course.view.fragment

import analytics.EventTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import course.callback.VideoListCallback
import com.rennevio.R
import com.rennevio.databinding.MyCourseRecordFragmentBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.course.adapter.MyCourseRecordAdapter
import com.rennevio.ui.course.entity.ClassEvent
import com.rennevio.ui.course.entity.CourseStatus
import com.rennevio.ui.course.entity.MyVideoListEntity
import com.rennevio.ui.course.presenter.PaidClassVideoPresenter
import com.rennevio.ui.course.view.activity.MyCourseHomeActivity
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.CourseInformPopupWindow
import com.branelix.rxbus.RxBus
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MyCourseVideoFragment : BaseFragment(), VideoListCallback {

  private var binding: MyCourseRecordFragmentBinding? = null

  private lateinit var rootView: View

  /**
   * These views look up rootView, so they must not be read before onCreateView assigns it.
   */
  private val refreshLayout: SmartRefreshLayout get() = findRefreshLayout()

  private val recyclerView: RecyclerView get() = findRecyclerView()

  /**
   * Unlike the two getters above, these lazy views run findViewById once and keep the result.
   */
  private val nullLayout: LinearLayout by lazy { findNullLayout() }

  private val nullText: TextView by lazy { findNullText() }

  private val nullImage: ImageView by lazy { findNullImage() }

  private var adapter: MyCourseRecordAdapter? = null

  private var presenter: PaidClassVideoPresenter? = null

  private var recordings: List<MyVideoListEntity.MyVideoInfo>? = null

  /**
   * Set from every response's page_info and read only by loadNextPage to decide whether to fetch
   * again.
   */
  private var hasMorePages: Boolean = false

  /**
   * Stays null if the fragment has no arguments, and the later courseId!! calls would then throw;
   * newInstance always supplies it.
   */
  private var courseId: Int? = null

  /** 课程须知弹窗 */
  private var informPopup: CourseInformPopupWindow? = null

  private var vipDialog: ToastDialogV2? = null


  companion object {
    /**
     * Stores the id under "COURSE_ID", the same key onCreate reads back.
     */
    fun newInstance(courseId: Int): MyCourseVideoFragment {
      val fragment = MyCourseVideoFragment()
      val bundle = Bundle()
      bundle.putInt("COURSE_ID", courseId)
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    courseId = arguments?.getInt("COURSE_ID")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // rootView has to be assigned here, because every find helper below dereferences it.
    binding = MyCourseRecordFragmentBinding.inflate(layoutInflater)
    rootView = binding!!.getRoot()
    return rootView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews()
  }

  private fun initViews() {
    nullText.text = getString(R.string.tv_no_data_course_intro)
    presenter = PaidClassVideoPresenter(context, this)
    recyclerView.setLayoutManager(LinearLayoutManager(context))
    if (null != binding) {
      // Opens course detail with the id and, when hosted by MyCourseHomeActivity, a VIP_CLASS flag
      // taken from isNotVip().
      binding?.container?.setOnClickListener(View.OnClickListener { view: View? ->
        bundle = Bundle()
        bundle.putInt("COURSE_ID", courseId!!)
        if (context is MyCourseHomeActivity) {
          val isNotVip: Boolean =
            (context as MyCourseHomeActivity).isNotVip()
          bundle.putBoolean("VIP_CLASS", isNotVip)
        }
        AppNavigator.openCourseDetail(context, bundle)
      })
    }

    setupRefresh()

    if (null != presenter) {
      presenter?.loadPaidClassVideos(firstPage, pageSize, courseId!!)
    }

    subscribeCourseStatus()
  }

  /**
   * 订阅事件
   */
  private fun subscribeCourseStatus() {
    // Drops any earlier subscription first, so running initViews again leaves only one active
    // listener.
    subscription?.unsubscribe()
    subscription = RxBus.getDefault()
      .toObservable(CourseStatus::class.java)
      .subscribe { courseStatus: CourseStatus? -> onCourseStatus(courseStatus) }
  }

  private fun onCourseStatus(courseStatus: CourseStatus?) {
    // Any non-null CourseStatus event, whatever its content, reaches refreshLayout.autoRefresh().
    if (null != courseStatus) {
      refreshLayout.autoRefresh()
    }
  }

  private fun setupRefresh() {
    refreshLayout.setEnableLoadMore(true)
    refreshLayout.setEnableRefresh(true)
    refreshLayout.setOnRefreshListener { refreshEvent: RefreshLayout ->
      this@MyCourseVideoFragment.refreshFirstPage(refreshEvent)
    }
    refreshLayout.setOnLoadMoreListener { refreshEvent: RefreshLayout ->
      this@MyCourseVideoFragment.loadNextPage(refreshEvent)
    }
  }

  private fun refreshFirstPage(refreshEvent: RefreshLayout) {
    // Resetting to 1 makes onVideoListUpdated treat the reply as a first page, so an empty reply
    // clears the list.
    firstPage = 1
    presenter!!.loadPaidClassVideos(firstPage, pageSize, courseId!!)
  }

  private fun loadNextPage(refreshEvent: RefreshLayout) {
    // Example: after a reply with current_page 2 and total_pages 3, the next request asks for page
    // 3; after page 3 of 3 the footer is simply closed.
    if (hasMorePages) {
      firstPage++
      presenter!!.loadPaidClassVideos(firstPage, pageSize, courseId!!)
    } else {
      refreshLayout.finishLoadMore()
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  override fun onVideoListUpdated(data: MyVideoListEntity?) {
    // Both are finished on every reply, so whichever gesture started the request stops its
    // indicator.
    refreshLayout.finishRefresh()
    refreshLayout.finishLoadMore()

    // A null reply throws here instead of being handled.
    data!!

    // Example: current_page 1 with total_pages 1 gives false, so load-more only closes the footer.
    hasMorePages = data.page_info.current_page < data.page_info.total_pages
    recordings = data.class_recordings
    if (null == recordings || recordings!!.isEmpty()) {
      // An empty later page leaves the rows already shown; the empty layout appears only with no
      // adapter or on page 1.
      if (null == adapter || firstPage == 1) {
        nullLayout.visibility = View.VISIBLE
      }

      // After an empty page 1 the adapter is dropped, so only a page-1 response builds a new
      // one.
      if (adapter != null && firstPage == 1) {
        adapter?.clearList()
        adapter?.notifyDataSetChanged()
        adapter = null
      }
      return
    }
    nullLayout.visibility = View.GONE
    val currentPage = data.page_info.current_page
    // Only a reply whose current_page is exactly 1 builds a new adapter; other replies go to
    // updateList together with hasMorePages.
    if (null == currentPage || currentPage != 1) {
      adapter?.updateList(recordings, hasMorePages)
    } else {
      val listener: MyCourseRecordAdapter.MyVideoActionListener =
        object : MyCourseRecordAdapter.MyVideoActionListener {
          // Non-VIP users get the upgrade dialog for the tapped position; VIP users get the host
          // activity's introduction.
          override fun onBuyClick(position: Int) {
            if (context is MyCourseHomeActivity) {
              if ((context as MyCourseHomeActivity).isNotVip()) {
                showVipDialog(position)
              } else {
                (context as MyCourseHomeActivity).showIntroduction()
              }
            }
          }

          override fun onWaitClick() {
            // The popup is built once and reused, anchored to the recordTitle view of the binding.
            if (null == informPopup) {
              informPopup = CourseInformPopupWindow(context, true)
            }

            if (null != informPopup) {
              val view = binding?.recordTitle
              informPopup?.showPopup(view!!)
            }
          }
        }

      // The category comes from the host activity and stays null under any other host.
      var category: String? = null
      if (context is MyCourseHomeActivity) {
        category = (context as MyCourseHomeActivity).category
      }
      adapter = MyCourseRecordAdapter(context, recordings, listener, category)
      recyclerView.adapter = adapter
    }

    // Runs after both the append and the new-adapter paths.
    adapter?.notifyDataSetChanged()
  }

  private fun showVipDialog(position: Int) {
    // The position is captured when the dialog is built; both buttons reset vipDialog to null, so
    // the next tap builds one for its own position.
    if (null == vipDialog) {
      vipDialog = ToastDialogV2.Builder().setContext(context)
        .setBtnStatus(274)
        .setContainsTitle(275)
        .setTitle(getString(R.string.tv_inform_space))
        .setMessage(getString(R.string.tv_upgrade_vip_to_course_msg))
        .setMainBtnText(getString(R.string.tv_mock_to_be_vip))
        .setMainColor(resources.getColor(R.color.color_green_nodark))
        .setSecondaryBtnText(getString(R.string.tv_cancel_null))
        .setMainClickListener(View.OnClickListener { v: View? -> onVipConfirmClick(position, v) })
        .setSecondaryClickListener(View.OnClickListener { v: View? -> onVipCancelClick(v) })
        .create()
    }

    if (null != vipDialog) {
      // Skips show() when the dialog is already visible.
      if (!vipDialog!!.isShowing) {
        vipDialog?.show()
      }
    }
  }

  private fun onVipConfirmClick(position: Int, v: View?) {
    if (null != vipDialog && vipDialog!!.isShowing) {
      vipDialog?.dismiss()
    }

    // The tapped position is wrapped in ClassEvent and serialized to JSON with Gson as the payload
    // of the "vip.enter" event.
    val event = ClassEvent(position)
    EventTracker.trackEvent(
      context,
      "vip.enter",
      "not_vip",
      "vip_class",
      Gson().toJson(event)
    )

    AppNavigator.openVipPage(context)
    vipDialog = null
  }

  private fun onVipCancelClick(v: View?) {
    if (null != vipDialog && vipDialog!!.isShowing) {
      vipDialog?.dismiss()
    }

    vipDialog = null
  }

  /**
   * Reads the lateinit rootView, so calling it before onCreateView throws
   * UninitializedPropertyAccessException.
   */
  private fun findRefreshLayout(): SmartRefreshLayout = rootView.findViewById(R.id.srl_content)

  private fun findRecyclerView(): RecyclerView = rootView.findViewById(R.id.rv_content)

  private fun findNullLayout(): LinearLayout = rootView.findViewById(R.id.ll_null)

  private fun findNullText(): TextView = rootView.findViewById(R.id.tv_null)

  private fun findNullImage(): ImageView = rootView.findViewById(R.id.iv_null)

}
