/*
 * Shows the accuracy detail screen for one question type, read from the "ACC_MODEL" intent extra:
 * a header summary plus a paged list of mock exam records. onCreate inflates the binding, gets
 * AccDetailViewModel, requests the first page and observes its accDetail LiveData; each result
 * goes through renderAccDetail, which fills the header only while minHeight is 1 and either
 * replaces or extends the list adapter. minHeight, an inherited field, acts as the page counter:
 * pull-to-refresh resets it to 1, and load-more raises it while hasMorePages is true. Two RxBus
 * streams feed the screen: an AccEvent marks a reload that onResume carries out, and an
 * EditNameEvent renames candidates in the rows already loaded.
 */
package com.rennevio.ui.analysis.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analysis.viewmodel.AccDetailViewModel
import analytics.EventTracker
import app.device.findImage
import com.branelix.rxbus.RxBus
import com.rennevio.R
import com.rennevio.databinding.AbilityDetailBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.analysis.adapter.MockItemAdapter
import com.rennevio.ui.analysis.entity.AccDetail
import com.rennevio.ui.analysis.entity.AccEvent
import com.rennevio.ui.analysis.entity.EditNameEvent
import com.rennevio.ui.analysis.entity.GotoMock
import com.rennevio.ui.analysis.entity.MockList
import com.rennevio.ui.base.BaseActivity
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import rx.Subscription

class AbilityDetailActivity : BaseActivity() {
    /**
     * Second bus subscription, kept separately because the inherited subscription field already
     * holds the AccEvent stream.
     */
    private var editNameSubscription: Subscription? = null
    private var viewModel: AccDetailViewModel? = null
    /**
     * Stays null until the first non-empty or first-page response is rendered, so name edits that
     * arrive before that change nothing.
     */
    private var adapter: MockItemAdapter? = null
    private var accModel: String? = null
    /**
     * Taken from each response's page_info and read only by loadNextPage.
     */
    private var hasMorePages: Boolean = false
    var binding: AbilityDetailBinding? = null
    /**
     * Set from a bus event and cleared in onResume, so a change made on another screen reloads
     * this one once, on return.
     */
    private var refreshPending: Boolean = false

    val topView: View by lazy {
        findViewById<View>(R.id.v_top)
    }

    val titleView: TextView by lazy {
        findViewById<TextView>(R.id.tv_title)
    }

    val leftLayout: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.rl_left)
    }

    /**
     * Replaced on every non-null response, including empty ones; openMockTopic does nothing while
     * it is null.
     */
    var gotoMock: GotoMock? = null

    /**
     * Picks one of four event ids from two flags, the inherited isEnglish and isHighlight, and
     * sends the question type under the "questiontype" key; a null type sends nothing.
     */
    private fun trackQuestionType(questionType: String?, isHighlight: Boolean = false) {
        if (questionType == null) return
        val map = HashMap<String, String>()
        map["questiontype"] = questionType
        if (isEnglish) {
            if (isHighlight) {
                EventTracker.onEvent(context, "1002121", map)
            } else {
                EventTracker.onEvent(context, "1002119", map)
            }
        } else {
            if (isHighlight) {
                EventTracker.onEvent(context, "1002120", map)
            } else {
                EventTracker.onEvent(context, "1002118", map)
            }
        }
    }

    /**
     * Must run after the view model exists; the events update data that renderAccDetail set up.
     */
    private fun subscribeRxEvents() {
        subscription = RxBus.getDefault()
            .toObservable(AccEvent::class.java)
            .subscribe { accEvent -> this.markAccChanged(accEvent) }
        editNameSubscription = RxBus.getDefault()
            .toObservable(EditNameEvent::class.java)
            .subscribe { editNameEvent -> this.applyCandidateNameEdit(editNameEvent) }
    }

    /**
     * Walks every loaded row and updates each one whose id matches, so duplicate ids are all
     * renamed; the adapter is told of the change once per match.
     */
    private fun applyCandidateNameEdit(editNameEvent: EditNameEvent?) {
        val list = adapter?.list
        if (editNameEvent != null && list != null) {
            for (mockList in list) {
                // editType 0 matches on mock_exam_record_id and 1 matches on score_report_id; any
                // other editType changes nothing.
                if (editNameEvent.editType == 0) {
                    if (editNameEvent.recordId == mockList.mock_exam_record_id) {
                        mockList.candidate_name = editNameEvent.name
                        adapter?.notifyDataSetChanged()
                    }
                } else if (1 == editNameEvent.editType &&
                    editNameEvent.recordId == mockList.score_report_id
                ) {
                    mockList.candidate_name = editNameEvent.name
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Only records that a change happened; the fetch waits for onResume so that no request is sent
     * while the screen is in the background.
     */
    private fun markAccChanged(accEvent: AccEvent?) {
        if (accEvent != null) {
            refreshPending = true
        }
    }

    private fun setupViews() {
        // Closes the screen through the inherited appManager rather than by calling finish
        // directly.
        leftLayout.setOnClickListener(View.OnClickListener { view -> onBackClicked(this, view) })

        val recyclerView = binding?.recyclerView
        recyclerView?.layoutManager = LinearLayoutManager(context)

        // This placeholder adapter is not stored in the adapter field, so renderAccDetail installs
        // the adapter that later calls use.
        binding?.recyclerView?.adapter = MockItemAdapter(context, ArrayList<MockList>())

        binding?.refreshLayout?.setEnableLoadMore(true)
        binding?.refreshLayout?.setEnableRefresh(true)
        // Both listeners only start a request; the spinners are stopped in renderAccDetail when a
        // response comes in.
        binding?.refreshLayout?.setOnRefreshListener { refreshEvent -> this.reloadFirstPage(refreshEvent) }
        binding?.refreshLayout?.setOnLoadMoreListener { refreshEvent -> this.loadNextPage(refreshEvent) }

        binding?.cardView?.setOnClickListener(View.OnClickListener { view -> this.openMockTopic(view) })
    }

    private fun onBackClicked(abilityDetailActivity: AbilityDetailActivity, view: View) {
        abilityDetailActivity.appManager.finishActivity(abilityDetailActivity)
    }

    /**
     * Resetting minHeight to 1 makes renderAccDetail redraw the header and replace the list with a
     * new adapter.
     */
    private fun reloadFirstPage(refreshEvent: RefreshLayout) {
        minHeight = 1
        viewModel?.fetchAccDetail(accModel, 1, maxHeight)
    }

    /**
     * minHeight is raised before the request, so from page 1 the next call asks for page 2, and
     * renderAccDetail then sees a value other than 1 and adds rows instead of replacing them.
     */
    private fun loadNextPage(refreshEvent: RefreshLayout) {
        if (hasMorePages) {
            minHeight += 1
            viewModel?.fetchAccDetail(accModel, minHeight, maxHeight)
        } else {
            // No request is sent, so the footer is closed here after a 100 ms delay instead of in
            // renderAccDetail.
            binding?.refreshLayout?.finishLoadMore(100)
        }
    }

    private fun openMockTopic(view: View) {
        val gotoMock = gotoMock
        if (gotoMock != null) {
            trackQuestionType(accModel, true)
            val bundle = Bundle()
            // The same Bundle object is stored in the inherited savedBundle before it is filled,
            // so the stored value ends up holding all four entries.
            savedBundle = bundle
            bundle.putSerializable("MOCK_CATEGORY", this.gotoMock?.category)
            bundle.putSerializable("MOCK_TOPIC_TYPE", this.gotoMock?.tag)
            bundle.putSerializable("MOCK_TOPIC", this.gotoMock?.sub_tag)
            bundle.putSerializable("MOCK_CATEGORY_TITLE", this.gotoMock?.title)
            AppNavigator.toMockTopic(context, bundle)
        }
    }

    private fun observeAccDetail() {
        viewModel?.accDetail?.observe(this, Observer<AccDetail?> { accDetail -> this.renderAccDetail(accDetail) })
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun renderAccDetail(accDetail: AccDetail?) {
        // Both indicators are stopped before the null check, so a null result still ends a pending
        // refresh or load.
        binding?.refreshLayout?.finishLoadMore()
        binding?.refreshLayout?.finishRefresh()
        if (accDetail == null) {
            return
        }
        // Unlike the header below, the navigation target is refreshed on every page.
        gotoMock = accDetail.goto_mock
        // The header is drawn only for page 1; later pages change only the list.
        if (minHeight == 1) {
            binding?.detailText?.setText(String.format(context.getString(R.string.tv_mock_history_acc), accDetail.short_name))
            val tvAcc = binding?.salesText
            // A null my_accuracy shows as "--%".
            tvAcc?.setText((accDetail.my_accuracy ?: "--").toString() + "%")
            binding?.ratingText?.setText("" + accDetail.target_accuracy + "%")
            binding?.brandText?.setText(accDetail.practices_count.toString())
            binding?.categoryText?.setText(accDetail.message ?: "")
            titleView.text = accDetail.short_name

            // With no msg_key the title is hidden and only the model image is set; the other
            // header views keep whatever state they had before.
            if (accDetail.msg_key == null) {
                binding?.titleText?.visibility = View.GONE
                binding?.favoriteButton?.setImageResource(findImage(accDetail.model)!!)
                binding?.shareButton?.visibility = View.GONE
            } else {
                binding?.titleText?.visibility = View.VISIBLE
                val key = accDetail.msg_key
                if (key != null) {
                    // The four diff and record keys share one layout and differ only in the share
                    // icon and the circle colour, red for "no_mock_record" and "practiced_enough"
                    // and green otherwise; a key not listed here leaves those views as they were.
                    when (key) {
                        "no_mock_record", "practiced_enough" -> {
                            binding?.favoriteButton?.setImageResource(findImage(accDetail.model)!!)
                            binding?.favoriteButton?.visibility = View.VISIBLE
                            binding?.moreButton?.visibility = View.GONE
                            binding?.shareButton?.setImageResource(R.drawable.ic_acc_title_inform_red)
                            binding?.descriptionText?.visibility = View.GONE
                            binding?.shareButton?.visibility = View.VISIBLE
                            binding?.discountText?.setBackgroundResource(R.drawable.tv_bg_red_circle_24)
                        }
                        "diff_less_than_zero" -> {
                            binding?.favoriteButton?.setImageResource(findImage(accDetail.model)!!)
                            binding?.favoriteButton?.visibility = View.VISIBLE
                            binding?.moreButton?.visibility = View.GONE
                            binding?.shareButton?.setImageResource(R.drawable.ic_acc_title_down)
                            binding?.descriptionText?.visibility = View.GONE
                            binding?.shareButton?.visibility = View.VISIBLE
                            binding?.discountText?.setBackgroundResource(R.drawable.tv_bg_green_circle_24)
                        }
                        "diff_equals_zero" -> {
                            binding?.favoriteButton?.setImageResource(findImage(accDetail.model)!!)
                            binding?.favoriteButton?.visibility = View.VISIBLE
                            binding?.moreButton?.visibility = View.GONE
                            binding?.shareButton?.setImageResource(R.drawable.ic_acc_title_inform_yellow)
                            binding?.descriptionText?.visibility = View.GONE
                            binding?.shareButton?.visibility = View.VISIBLE
                            binding?.discountText?.setBackgroundResource(R.drawable.tv_bg_green_circle_24)
                        }
                        "diff_greater_than_zero" -> {
                            binding?.favoriteButton?.setImageResource(findImage(accDetail.model)!!)
                            binding?.favoriteButton?.visibility = View.VISIBLE
                            binding?.moreButton?.visibility = View.GONE
                            binding?.shareButton?.setImageResource(R.drawable.ic_acc_title_up)
                            binding?.descriptionText?.visibility = View.GONE
                            binding?.shareButton?.visibility = View.VISIBLE
                            binding?.discountText?.setBackgroundResource(R.drawable.tv_bg_green_circle_24)
                        }
                        "archived_target" -> {
                            binding?.favoriteButton?.visibility = View.GONE
                            binding?.moreButton?.visibility = View.VISIBLE
                            binding?.descriptionText?.visibility = View.VISIBLE
                            binding?.shareButton?.visibility = View.GONE
                            binding?.discountText?.setBackgroundResource(R.drawable.tv_bg_green_circle_24)
                        }
                    }
                }
            }
        }
        val mockExamRecords = accDetail.mock_exam_records
        if (mockExamRecords != null) {
            // For example, total_pages 3 with current_page 3 gives false, so the next load-more
            // closes at once; with no mock_exam_records the old value stays.
            hasMorePages = mockExamRecords.page_info.total_pages!!.toInt() >
                mockExamRecords.page_info.current_page!!.toInt()
            val list = mockExamRecords.list
            if (list != null && !list.isEmpty()) {
                binding?.backButton?.visibility = View.GONE
                binding?.stockText?.visibility = View.GONE
                // Page 1 builds a fresh adapter so rows from earlier pages are dropped; later
                // pages are handed to updateList on the adapter that already exists.
                if (minHeight == 1) {
                    val mockItemAdapter = MockItemAdapter(context, list)
                    adapter = mockItemAdapter
                    binding?.recyclerView?.setAdapter(mockItemAdapter)
                } else {
                    adapter?.updateList(list)
                    adapter?.notifyDataSetChanged()
                }
            } else if (minHeight == 1) {
                val emptyAdapter = MockItemAdapter(context, ArrayList<MockList>())
                adapter = emptyAdapter
                binding?.recyclerView?.setAdapter(emptyAdapter)
                binding?.backButton?.visibility = View.VISIBLE
                binding?.stockText?.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        accModel = intent.getStringExtra("ACC_MODEL")
        trackQuestionType(accModel)
        // The binding must exist before setContentView and setupViews, both of which read it.
        binding = AbilityDetailBinding.inflateView(layoutInflater)
        viewModel = ViewModelProvider(this).get(AccDetailViewModel::class.java)
        setContentView(binding?.root)
        val topView = binding?.titleBar?.rightLayout
        applyStatusBarPadding(topView, true)
        applyBottomInset(binding?.cardView)
        applyBottomInset(binding?.recyclerView)
        setupViews()
        // Set before the first request because every fetchAccDetail call passes it as the third
        // argument.
        maxHeight = 20
        // minHeight is not set here, so the first request uses the inherited field's current
        // value; the observer is added right after, and LiveData still delivers a value set before
        // that.
        viewModel?.fetchAccDetail(accModel, minHeight, maxHeight)
        observeAccDetail()
        subscribeRxEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only editNameSubscription is released here. subscription is the inherited field assigned in
        // subscribeRxEvents.
        editNameSubscription?.unsubscribe()
    }

    /**
     * Clears the flag before fetching, so repeated resumes after a single AccEvent reload only
     * once.
     */
    override fun onResume() {
        super.onResume()
        if (refreshPending) {
            refreshPending = false
            minHeight = 1
            viewModel?.fetchAccDetail(accModel, 1, maxHeight)
        }
    }

    /**
     * Returning false from canDrag stops the app bar from being dragged.
     */
    class AppBarDragCallback : AppBarLayout.Behavior.DragCallback() {
        /**
         * Returning false stops the app bar from being dragged.
         */
        override fun canDrag(appBarLayout: AppBarLayout): Boolean {
            return false
        }
    }

    /**
     * Takes effect only if called; it needs the app bar's CoordinatorLayout params to carry an
     * AppBarLayout.Behavior.
     */
    fun disableAppBarDrag() {
        ((binding?.appBar?.layoutParams as CoordinatorLayout.LayoutParams)
            .behavior as AppBarLayout.Behavior?)!!
            .setDragCallback(AbilityDetailActivity.AppBarDragCallback())
    }
}
