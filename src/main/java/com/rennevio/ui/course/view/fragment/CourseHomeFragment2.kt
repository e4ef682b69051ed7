/*
 * Builds a course home screen whose visible sections depend on the user info stored in SPUtils,
 * and fills it from two sources. Paid courses come from CourseGroupPresenter, which reports back
 * through the CourseCallback methods, mainly showCourseInfo. VIP classes come from
 * VipClassViewModel through the vipClassInfos LiveData. Pull-to-refresh restarts both loads. Every
 * banner and card click records an analytics event and then opens a screen through AppNavigator.
 * The binding, presenter and ViewModel are created in onCreateView, and setupViews relies on all
 * three.
 */
package com.rennevio.ui.course.view.fragment

import analytics.EventTracker
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.CourseFragmentV2Binding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.course.adapter.CoursePayAdapter
import com.rennevio.ui.course.adapter.VipClassAdapter
import com.rennevio.ui.course.entity.CourseGroup
import com.rennevio.ui.course.entity.CourseInfo
import com.rennevio.ui.course.entity.CourseItem
import com.rennevio.ui.course.presenter.CourseGroupPresenter
import com.rennevio.ui.course.presenter.VipClassViewModel
import com.rennevio.ui.home.view.activity.HomeActivity
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.utils.CheckUtils
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.ScreenUtil
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.util.sp.SPUtils
import course.callback.CourseCallback
import rx.Subscription

class CourseHomeFragment2 : BaseFragment(), CourseCallback {

    /**
     * Set in onCreateView. setupViews and onConfigurationChanged dereference it with !!, so they
     * must run after onCreateView, while showCourseInfo uses ?. and does nothing when it is null.
     */
    private var binding: CourseFragmentV2Binding? = null
    /**
     * Built with this fragment as its CourseCallback, so its results arrive in showCourseInfo and
     * showCourseGroup.
     */
    private var presenter: CourseGroupPresenter? = null
    /**
     * Released in onDestroy through a safe call, so leaving it null is harmless.
     */
    private var subscription: Subscription? = null
    /**
     * Keeps the item list most recently passed to CoursePayAdapter.
     */
    private var courseItems: List<CourseItem?>? = null
    /**
     * Scoped to this fragment by ViewModelProvider(this), so it lives as long as the fragment and
     * not just its view.
     */
    private var viewModel: VipClassViewModel? = null
    private lateinit var rootView: View
    /**
     * Replaced by a new adapter each time the observer receives a non-empty list.
     */
    private var adapter: VipClassAdapter? = null

    /**
     * 初始化布局并获取相关引用
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The presenter and ViewModel are created here, before onViewCreated calls setupViews,
        // which needs both.
        binding = CourseFragmentV2Binding.inflate(layoutInflater)
        presenter = CourseGroupPresenter(context, this)
        viewModel = ViewModelProvider(this).get(VipClassViewModel::class.java)
        rootView = binding!!.root
        return rootView
    }

    /**
     * 销毁订阅
     */
    override fun onDestroy() {
        super.onDestroy()
        // The subscription is unsubscribed after super.onDestroy, and only if one is set.
        subscription?.unsubscribe()
    }

    /**
     * 视图创建后的初始化操作
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews registers the vipClassInfos observer first, and only then does the fetch
        // start.
        setupViews()
        viewModel?.fetchVipClass()
    }

    /**
     * 初始化视图和监听器
     */
    private fun setupViews() {
        binding!!.run {
            // Sizes all four images from the current screen width; onConfigurationChanged later
            // redoes only the first three.
            scaleImageToScreenWidth(imageBanner, R.mipmap.course_head_banner)
            scaleImageToScreenWidth(imageIcon, R.mipmap.ic_course_rm)
            scaleImageToScreenWidth(includedHeader.adImage21, R.mipmap.bg_banner_techaer)
            scaleImageToScreenWidth(imageLive, R.mipmap.bg_live_n)

            // A null user leaves every section at its layout default and starts no course load.
            // Without a student profile, the paid course list is shown and loaded. With one, the
            // course list is hidden, and the rank text and live image appear only when homework is
            // available.
            val userInfo = SPUtils.getUserInfo(context)
            this@CourseHomeFragment2.userInfo = userInfo
            if (userInfo != null) {
                if (userInfo.student_profile == null) {
                    textRank.visibility = View.GONE
                    imageLive.visibility = View.GONE
                    textCount.visibility = View.VISIBLE
                    listCourse.visibility = View.VISIBLE
                    includedHeader.rootLayout.visibility = View.VISIBLE
                    imageCourse.visibility = View.VISIBLE
                    // The result comes back asynchronously in showCourseInfo, which also checks
                    // the profile again.
                    presenter?.loadFirstCourseGroup()
                } else {
                    textCount.visibility = View.GONE
                    listCourse.visibility = View.GONE
                    includedHeader.rootLayout.visibility = View.GONE
                    imageCourse.visibility = View.GONE
                    if (userInfo.isHomework_available) {
                        textRank.visibility = View.VISIBLE
                        imageLive.visibility = View.VISIBLE
                    } else {
                        textRank.visibility = View.GONE
                        imageLive.visibility = View.GONE
                    }
                }
            }

            // Opens the course list filtered by a COURSE_TYPE string. The right shadow card below
            // uses the same pattern with a different type.
            imageIcon.setOnClickListener { view ->
                EventTracker.trackEvent(context, "1002259")
                val bundle = Bundle()
                this@CourseHomeFragment2.bundle = bundle
                bundle.putSerializable("COURSE_TYPE", "speaking")
                AppNavigator.openCourseList(context, bundle)
            }

            // The left card opens the course page directly, with no bundle.
            shadowLeft.setOnClickListener { view ->
                EventTracker.trackEvent(context, "1002255")
                AppNavigator.openCoursePage(context)
            }

            shadowRight.setOnClickListener { view ->
                EventTracker.trackEvent(context, "1002257")
                val bundle = Bundle()
                bundle.putSerializable("COURSE_TYPE", "three_minutes")
                AppNavigator.openCourseList(context, bundle)
            }

            // 下拉刷新：重新加载课程数据
            refreshLayout.setOnRefreshListener { refreshLayout ->
                BaseSubscriber.closeCurrentLoadingDialog()
                // The refresh indicator is stopped only in showCourseInfo, so only the presenter's
                // callback ends the refresh, not the VIP class fetch.
                presenter?.loadFirstCourseGroup()
                viewModel?.fetchVipClass()
            }

            // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. A null or
            // empty list hides the tag and the list instead of showing an empty grid.
            viewModel?.vipClassInfos?.observe(viewLifecycleOwner) { items ->
                if (!items.isNullOrEmpty()) {
                    textTag.visibility = View.VISIBLE
                    listRecommend.visibility = View.VISIBLE
                    // Tablets get three columns and phones two. For example, six VIP classes fill
                    // two rows on a tablet and three rows on a phone.
                    val spanCount = if (CheckUtils.isTablet(context)) 3 else 2
                    listRecommend.layoutManager = GridLayoutManager(context, spanCount)
                    // A fresh adapter and layout manager are installed on every emission, so each
                    // refresh rebuilds the grid from scratch.
                    val recommendAdapter = VipClassAdapter(context, items)
                    adapter = recommendAdapter
                    listRecommend.adapter = recommendAdapter
                } else {
                    textTag.visibility = View.GONE
                    listRecommend.visibility = View.GONE
                }
            }

            // Every header card and the two images below follow one pattern. Each records its own
            // event id, stores a LearnItem under WEB_INFO made of a page address, the string
            // "blog" and -1, and opens the web page screen.
            includedHeader.shadowCard5.setOnClickListener { view ->
                EventTracker.trackEvent(context, "1002281")
                val bundle = Bundle()
                this@CourseHomeFragment2.bundle = bundle
                bundle.putSerializable("WEB_INFO", LearnItem("https://www.course-portal.example/blog/mobile/detection_basis_app", "blog", -1))
                AppNavigator.openWebPage(context, bundle)
            }

            includedHeader.shadowCard9.setOnClickListener { view ->
                EventTracker.trackEvent(context, "1002283")
                val bundle = Bundle()
                this@CourseHomeFragment2.bundle = bundle
                bundle.putSerializable("WEB_INFO", LearnItem("https://www.course-portal.example/blog/mobile/homework_grading_service_app", "blog", -1))
                AppNavigator.openWebPage(context, bundle)
            }

            includedHeader.shadowCard2.setOnClickListener { view ->
                EventTracker.trackEvent(context, "1002285")
                val bundle = Bundle()
                this@CourseHomeFragment2.bundle = bundle
                bundle.putSerializable("WEB_INFO", LearnItem("https://www.course-portal.example/blog/mobile/group_qa_service_app", "blog", -1))
                AppNavigator.openWebPage(context, bundle)
            }

            includedHeader.shadowCard6.setOnClickListener { view ->
                EventTracker.trackEvent(context, "1002287")
                val bundle = Bundle()
                this@CourseHomeFragment2.bundle = bundle
                bundle.putSerializable("WEB_INFO", LearnItem("https://www.course-portal.example/blog/mobile/practice_question_class_service_app", "blog", -1))
                AppNavigator.openWebPage(context, bundle)
            }

            includedHeader.shadowCard8.setOnClickListener { view ->
                EventTracker.trackEvent(context, "1002289")
                val bundle = Bundle()
                this@CourseHomeFragment2.bundle = bundle
                bundle.putSerializable("WEB_INFO", LearnItem("https://www.course-portal.example/blog/mobile/training_camp_service_app", "blog", -1))
                AppNavigator.openWebPage(context, bundle)
            }

            includedHeader.shadowCard3.setOnClickListener { view ->
                EventTracker.trackEvent(context, "1002291")
                val bundle = Bundle()
                this@CourseHomeFragment2.bundle = bundle
                bundle.putSerializable("WEB_INFO", LearnItem("https://www.course-portal.example/blog/mobile/score_analysis_service_app", "blog", -1))
                AppNavigator.openWebPage(context, bundle)
            }

            includedHeader.shadowCard4.setOnClickListener { view ->
                EventTracker.trackEvent(context, "1002293")
                val bundle = Bundle()
                this@CourseHomeFragment2.bundle = bundle
                bundle.putSerializable("WEB_INFO", LearnItem("https://www.course-portal.example/blog/mobile/stage_goal_service_app", "blog", -1))
                AppNavigator.openWebPage(context, bundle)
            }

            includedHeader.shadowCard7.setOnClickListener { view ->
                EventTracker.trackEvent(context, "1002297")
                val bundle = Bundle()
                this@CourseHomeFragment2.bundle = bundle
                bundle.putSerializable("WEB_INFO", LearnItem("https://www.course-portal.example/blog/mobile/speaking_improvement_service_app", "blog", -1))
                AppNavigator.openWebPage(context, bundle)
            }

            includedHeader.adImage21.setOnClickListener { view ->
                EventTracker.trackEvent(context, "1002295")
                val bundle = Bundle()
                this@CourseHomeFragment2.bundle = bundle
                bundle.putSerializable("WEB_INFO", LearnItem("https://www.course-portal.example/blog/mobile/study_30_days_app", "blog", -1))
                AppNavigator.openWebPage(context, bundle)
            }

            imageCourse.setOnClickListener { view ->

                EventTracker.trackEvent(context, "1002299")
                val bundle = Bundle()
                this@CourseHomeFragment2.bundle = bundle
                bundle.putSerializable("WEB_INFO", LearnItem("https://www.course-portal.example/blog/mobile/add_course_sales", "blog", -1))
                AppNavigator.openWebPage(context, bundle)
            }

            imageLive.setOnClickListener { view ->
                when (val activity = context) {
                    is HomeActivity -> {
                        // The click only acts inside HomeActivity when its current fragment is
                        // CourseMainFragment; in any other host it is ignored.
                        if (activity.currentFragment is CourseMainFragment) {
                            // The cast cannot fail here because the is-check above has already
                            // matched the type.
                            val homeFragment = activity.currentFragment as CourseMainFragment
                            homeFragment.selectHomeworkTab()
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示课程信息列表
     */
    override fun showCourseInfo(courseInfo: CourseInfo?) {
        // Runs when the presenter delivers data; if the view binding is already null, the whole
        // update is skipped.
        binding?.run {
            // 结束刷新状态
            refreshLayout.finishRefresh()
            // The refresh indicator is stopped before this check, so users with a student profile
            // still see refresh end while their course list stays hidden.
            if (SPUtils.getUserInfo(context)?.student_profile != null) return
            // A null info object, null items or an empty list hides both the list and its count,
            // then returns early.
            if (courseInfo?.items == null || courseInfo.items!!.size <= 0) {
                listCourse.visibility = View.GONE
                textCount.visibility = View.GONE
                return
            }
            listCourse.visibility = View.VISIBLE
            textCount.visibility = View.VISIBLE
            // The list is kept in courseItems and passed to a new adapter with a fresh linear
            // layout manager, so repeated callbacks replace the list instead of appending to it.
            courseItems = courseInfo.items
            listCourse.layoutManager = LinearLayoutManager(context)
            // The third argument is passed as true for every list built on this screen.
            listCourse.adapter = CoursePayAdapter(context, courseItems, true)
        }
    }

    /**
     * 显示课程分组信息（空实现）
     */
    override fun showCourseGroup(courseGroup: CourseGroup?) {}

    /**
     * 处理配置变化，重新适配图片大小
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Both orientations rescale the same three images against the new screen width; imageLive
        // keeps the size set in setupViews. Android calls this only when the host handles the
        // change without being recreated.
        when (newConfig.orientation) {
            // Both branches run the same three calls; an undefined orientation changes nothing.
            Configuration.ORIENTATION_PORTRAIT -> {
                binding!!.run {
                    scaleImageToScreenWidth(imageBanner, R.mipmap.course_head_banner)
                    scaleImageToScreenWidth(imageIcon, R.mipmap.ic_course_rm)
                    scaleImageToScreenWidth(includedHeader.adImage21, R.mipmap.bg_banner_techaer)
                }
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding!!.run {
                    scaleImageToScreenWidth(imageBanner, R.mipmap.course_head_banner)
                    scaleImageToScreenWidth(imageIcon, R.mipmap.ic_course_rm)
                    scaleImageToScreenWidth(includedHeader.adImage21, R.mipmap.bg_banner_techaer)
                }
            }
        }
    }

    /**
     * 根据屏幕宽度缩放图片尺寸
     */
    private fun scaleImageToScreenWidth(imageView: ImageView, drawableId: Int) {
        // Decoding the resource fills options with the image's pixel width and height. Only those
        // two numbers are used; the returned bitmap is not kept.
        val options = BitmapFactory.Options()
        BitmapFactory.decodeResource(resources, drawableId, options)

        val imgHeight = options.outHeight
        val imgWidth = options.outWidth
        // The width comes from ScreenUtil at call time, which is why rescaling after an
        // orientation change gives a new size.
        val screenWidth = ScreenUtil.getScreenWidth(context)

        val params = imageView.layoutParams
        // Leaves 32 dp of total horizontal margin. For example, a 1080 px screen at density 3
        // gives 1080 - 96 = 984 px.
        params.width = screenWidth - DensityUtils.dp2px(context, 32.0f)
        // Keeps the image's aspect ratio using integer math, multiplying before dividing. For
        // example, a 750×300 image at width 984 gets 300 × 984 / 750 = 393 px after truncation.
        val targetHeight = imgHeight * params.width / imgWidth
        params.height = targetHeight

        imageView.setLayoutParams(params)
        // The max sizes are set to the computed box so the ImageView does not grow past it.
        imageView.maxHeight = targetHeight
        imageView.maxWidth = params.width
    }

    companion object {
        /**
         * Takes no arguments; all setup happens in the lifecycle callbacks above.
         */
        fun newInstance(): CourseHomeFragment2 {
            return CourseHomeFragment2()
        }
    }
}
