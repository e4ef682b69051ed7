/*
 * Builds a tabbed pager of course pages from the stored user info and keeps a verification banner
 * in step with RxBus events. onCreateView inflates the binding and keeps its root. onViewCreated
 * then builds the tabs and subscribes to three event types. setupTabs picks a title array, fills
 * the shared fragments list to match it and hands both to a new adapter. A refresh event clears
 * that state and runs setupTabs again. emailSubscription and refreshSubscription are cancelled in
 * onDestroy.
 */
package com.rennevio.ui.course.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.rennevio.R
import com.rennevio.databinding.CourseMainFgNewBinding
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.course.entity.HomeMainRefresh
import com.rennevio.ui.home.entity.EmailVertifyEvent
import com.rennevio.ui.home.view.activity.HomeActivity
import com.rennevio.ui.login.entity.UserInfoEvent
import com.rennevio.ui.practice.adapter.ViewPagerFragmentAdapter
import com.branelix.rxbus.RxBus
import com.branelix.util.sp.SPUtils
import rx.Subscription

class CourseMainFragment : BaseFragment() {
    private var binding: CourseMainFgNewBinding? = null

    // 根View
    private lateinit var rootView: View

    /**
     * Shared by setupTabs, which only appends, and clearTabs, which empties it; the same list
     * object is handed to each new adapter.
     */
    private val fragments = ArrayList<Fragment>()
    private var pagerAdapter: ViewPagerFragmentAdapter? = null
    private var emailSubscription: Subscription? = null
    private var refreshSubscription: Subscription? = null

    companion object {
        fun newInstance() = CourseMainFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the binding's root is returned as the fragment's
        // view.
        binding = CourseMainFgNewBinding.inflate(inflater)
        val view = binding!!.root
        // Kept for the view lookups below.
        rootView = view
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        emailSubscription?.unsubscribe()
        refreshSubscription?.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        subscribeEvents()
    }

    private fun subscribeEvents() {
        // Each stored subscription is cancelled before it is replaced, so building the view again
        // does not leave a second listener for the same event type.
        subscription?.unsubscribe()
        subscription = RxBus.getDefault().toObservable(EmailVertifyEvent::class.java)
            .subscribe {
                handleEmailVerifyEvent(it)
            }
        emailSubscription?.unsubscribe()
        emailSubscription = RxBus.getDefault().toObservable(UserInfoEvent::class.java)
            .subscribe {
                handleUserInfoEvent(it)
            }
        refreshSubscription?.unsubscribe()
        refreshSubscription = RxBus.getDefault().toObservable(HomeMainRefresh::class.java)
            .subscribe {
                handleHomeRefresh()
            }
    }

    private fun handleEmailVerifyEvent(event: EmailVertifyEvent?) {
        event?.let {
            // Only 136 (hide) and 153 (show) change the banner; any other eventType leaves its
            // visibility as it is.
            when (it.eventType) {
                136 -> verifyLayout.visibility = View.GONE
                153 -> verifyLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun handleUserInfoEvent(event: UserInfoEvent?) {
        event?.let {
            // Only the "user_lgoin" type acts: it reloads user info and shows the phone prompt
            // when phone verification is set, otherwise the mailbox prompt.
            when (it.userType) {
                "user_lgoin" -> {
                    userInfo = SPUtils.getUserInfo(context)
                    userInfo?.let { info ->
                        verifyText.setText(
                            if (info.setup?.isPhone_verification == true) 
                                R.string.tv_point_to_verfity_phone 
                            else 
                                R.string.tv_point_to_verfity_mailbox
                        )
                    }
                }
            }
        }
    }

    private fun handleHomeRefresh() {
        // Clearing must come first, because setupTabs appends to fragments rather than replacing
        // them.
        clearTabs()
        setupTabs()
    }

    private fun initView() {
        // A view built again starts from no pages, as setupTabs only appends.
        fragments.clear()
        setupTabs()
        // A click does nothing unless the hosting context is a HomeActivity.
        verifyLayout.setOnClickListener {
            if (context is HomeActivity) {
                (context as HomeActivity).openVerification()
            }
        }
    }

    /**
     * 显示验证提示
     */
    private val verifyLayout: LinearLayout
        // Looked up in the current root, so a view built again is the one updated.
        get() = rootView.findViewById<LinearLayout>(R.id.ll_verfity)

    private val verifyText: TextView
        get() = rootView.findViewById<TextView>(R.id.tv_verify)

    private fun setupTabs() {
        userInfo = SPUtils.getUserInfo(context)
        userInfo?.let { info ->
            verifyText.setText(
                if (info.setup?.isPhone_verification == true) 
                    R.string.tv_point_to_verfity_phone 
                else 
                    R.string.tv_point_to_verfity_mailbox
            )
        }
        // With no stored user, or with a student profile and homework not available,
        // tv_course_main_one is used; every other case uses tv_course_main.
        val title = when {
            userInfo == null ||
                userInfo!!.student_profile != null && !userInfo!!.isHomework_available ->
                context.resources.getStringArray(R.array.tv_course_main_one)
            else ->
                context.resources.getStringArray(R.array.tv_course_main)
        }
        // Titles are matched against resource strings. A live title adds the intro page when there
        // is no student profile, or homework when it is available; otherwise no page is added for
        // it.
        for (i in title) {
            if (i == context.getString(R.string.tv_learn_title)) {
                fragments.add(CourseHomeFragment2.newInstance())
            } else if (i == context.getString(R.string.tv_course_live)) {
                if (userInfo != null) {
                    if (userInfo!!.student_profile == null) {
                        fragments.add(CourseIntroFragment.newInstance())
                    } else if (userInfo!!.isHomework_available) {
                        fragments.add(HomeWorkFragment2.newInstance())
                    }
                }
            }
        }
        // The context is cast to HomeActivity without a check, so hosting this fragment elsewhere
        // throws a ClassCastException here.
        pagerAdapter = ViewPagerFragmentAdapter(
            (context as HomeActivity).supportFragmentManager,
            fragments, title
        )
        binding?.viewPager?.adapter = pagerAdapter
        binding?.tabLayout?.setViewPager(binding?.viewPager)
        // Each rebuild returns the strip to the first tab.
        binding?.tabLayout?.setCurrentTab(0)
        binding?.tabLayout?.notifyDataSetChanged()
    }

    private fun clearTabs() {
        fragments.clear()
        // The adapter is cleared too, so it drops the pages it was given before the rebuild.
        pagerAdapter?.clear()
        pagerAdapter?.notifyDataSetChanged()
        binding?.viewPager?.removeAllViews()
    }

    fun selectHomeworkTab() {
        // Index 1 is the second tab, so this only selects a tab when setupTabs produced at least
        // two titles.
        binding?.tabLayout?.currentTab = 1
    }
}
