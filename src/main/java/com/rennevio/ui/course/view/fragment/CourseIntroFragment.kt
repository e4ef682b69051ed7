/*
 * Builds a course introduction screen with a banner scaled to the screen width, a grid of header
 * cards, a promotional cover and a course list. onCreateView inflates the binding and creates the
 * presenter, passing the fragment itself as its CourseCallback. onViewCreated then runs setupViews
 * and asks the presenter for the first course group. showCourseInfo fills the list from what the
 * presenter returns. setupViews picks between the content and an empty state from stored user
 * info, and wires each card to an open* method. Each open* method logs a fixed analytics event and
 * opens a web page through AppNavigator.
 */
package com.rennevio.ui.course.view.fragment

import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.EventTracker
import course.callback.CourseCallback
import com.rennevio.R
import com.rennevio.databinding.CourseLiveFragmentBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.course.adapter.CoursePayAdapter
import com.rennevio.ui.course.entity.CourseGroup
import com.rennevio.ui.course.entity.CourseInfo
import com.rennevio.ui.course.entity.CourseItem
import com.rennevio.ui.course.presenter.CourseGroupPresenter
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.utils.DensityUtils
import com.rennevio.utils.ScreenUtil
import com.branelix.util.sp.SPUtils

class CourseIntroFragment : BaseFragment(), CourseCallback {
    /**
     * Resolved on each access from the fragment's current view. If read before the view exists,
     * the result is null.
     */
    private val llNull: LinearLayout? get() = findLlNull()
    /**
     * Looked up again on every read, like llNull. setupViews writes the empty-state message into
     * it.
     */
    private val tvNull: TextView? get() = findTvNull()

    /**
     * Every open* method follows the same steps: log its event id, replace the inherited bundle
     * with a new one holding a LearnItem under "WEB_INFO", then hand that bundle to
     * AppNavigator.toWebView. Only the event id and the page path differ between them.
     */
    private fun openStageGoalPage(view: View) {
        EventTracker.onEvent(context, "1002351");
        bundle = Bundle().also {
            it.putSerializable("WEB_INFO", LearnItem("https://www.learning-portal.example/blog/mobile/stage_goal_service_app", "blog", -1));
        }
        AppNavigator.toWebView(context, bundle);
    }

    private fun openSpeakingImprovementPage(view: View) {
        EventTracker.onEvent(context, "1002353");
        bundle = Bundle().also {
            it.putSerializable("WEB_INFO", LearnItem("https://www.learning-portal.example/blog/mobile/speaking_improvement_service_app", "blog", -1));
        }
        AppNavigator.toWebView(context, bundle);
    }

    /**
     * Returns null while the fragment has no view, since Fragment.getView is null before
     * onCreateView returns and after the view is destroyed.
     */
    private fun findLlNull(): LinearLayout? {
        return view?.findViewById(R.id.ll_null);
    }

    /**
     * Sizes the image to the screen width minus 32dp, keeping the bitmap's aspect ratio. The
     * dimensions are read from the Options that decodeResource fills in. The same values go into
     * both the layout params and the max bounds, so the view cannot grow past them.
     */
    private fun scaleImageToScreen(imageView: ImageView, drawableId: Int) {
        val options = BitmapFactory.Options();
        BitmapFactory.decodeResource(resources, drawableId, options);
        val bitmapHeight = options.outHeight;
        val bitmapWidth = options.outWidth;

        val screenWidth = ScreenUtil.getScreenWidth(context);
        val layoutParams = imageView.layoutParams;
        val width = screenWidth - DensityUtils.dp2px(context, 32f);
        // Despite its name, this holds the scaled height in pixels, computed with integer math.
        // Multiplying before dividing keeps precision. Example: a 750x300 bitmap on a 1080px-wide
        // screen at density 3 gives width 1080-96=984 and height 300*984/750=393 (393.6
        // truncated).
        val ratio = bitmapHeight * width / bitmapWidth;
        layoutParams.width = width;
        layoutParams.height = ratio;
        imageView.layoutParams = layoutParams;
        imageView.maxHeight = ratio;
        imageView.maxWidth = width;
    }

    private fun findTvNull(): TextView? {
        return view?.findViewById(R.id.tv_null);
    }

    /**
     * Set in onCreateView. setupViews and onConfigurationChanged dereference it with !!, so they
     * need the view to exist.
     */
    private var binding: CourseLiveFragmentBinding? = null;
    private lateinit var rootView: View;

    private var presenter: CourseGroupPresenter? = null;
    /**
     * The last non-empty item list received, handed to the adapter.
     */
    private var courseItems: List<CourseItem>? = null;

    companion object {
        fun newInstance(): CourseIntroFragment {
            return CourseIntroFragment();
        }
    }

    override fun showCourseGroup(courseGroup: CourseGroup?) {

    }

    override fun showCourseInfo(courseInfo: CourseInfo?) {
        // A null or empty list leaves the previous list, adapter and visibility untouched. Each
        // accepted list gets a fresh layout manager and adapter.
        if (courseInfo?.items != null && courseInfo.items!!.size > 0) {
            binding?.rvScroll?.visibility = View.VISIBLE;
            courseItems = courseInfo?.items;
            binding?.let { mBinding ->
                mBinding.rvScroll.layoutManager = LinearLayoutManager(context);
                val mAdapter = CoursePayAdapter(context, courseItems, true);
                mBinding.rvScroll.adapter = mAdapter;

            }
        }
    }

    /**
     * Both orientations rescale the banner so that its width follows the new screen width. This
     * throws if it runs while binding is null.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                scaleImageToScreen(binding!!.courseHeader.adImage21, R.mipmap.bg_banner_techaer);
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                scaleImageToScreen(binding!!.courseHeader.adImage21, R.mipmap.bg_banner_techaer);
            }

        }
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent. The presenter must exist
     * here, before onViewCreated calls loadFirstCourseGroup on it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CourseLiveFragmentBinding.inflate(layoutInflater);
        presenter = CourseGroupPresenter(context, this);
        rootView = binding!!.getRoot();
        return rootView;
    }

    /**
     * Runs from onViewCreated, so the view and binding are both set. The content shows only when
     * user info exists and student_profile is null. With no user info, or with a non-null
     * student_profile, the container and cover are hidden and the empty state shows its message.
     */
    private fun setupViews() {
        scaleImageToScreen(binding!!.courseHeader.adImage21, R.mipmap.bg_banner_techaer);
        userInfo = SPUtils.getUserInfo(context);
        if (userInfo != null) {
            if (userInfo?.student_profile == null) {
                binding?.llContainer?.visibility = View.VISIBLE;
                binding?.ivCover?.visibility = View.VISIBLE;
                llNull?.visibility = View.GONE;
            } else {
                binding?.llContainer?.visibility = View.GONE;
                binding?.ivCover?.visibility = View.GONE;
                llNull?.visibility = View.VISIBLE;
                tvNull?.setText(context.getString(R.string.tv_no_data_course_intro));
            }

        } else {
            binding?.llContainer?.visibility = View.GONE;
            binding?.ivCover?.visibility = View.GONE;
            llNull?.visibility = View.VISIBLE;
            tvNull?.setText(context.getString(R.string.tv_no_data_course_intro));
        }
        // Each card is mapped to one fixed page. The banner opens the thirty-days page and the
        // cover opens the add-course-sales page.
        binding?.courseHeader?.shadowCard5?.setOnClickListener {
            openDetectionBasisPage(it)
        };
        binding?.courseHeader?.shadowCard9?.setOnClickListener {
            openHomeworkGradingPage(it)
        };
        binding?.courseHeader?.shadowCard2?.setOnClickListener {
            openGroupQaPage(it)
        };
        binding?.courseHeader?.shadowCard6?.setOnClickListener {
            openPracticeQuestionPage(it)
        };
        binding?.courseHeader?.shadowCard8?.setOnClickListener {
            openTrainingCampPage(it)
        };
        binding?.courseHeader?.shadowCard3?.setOnClickListener {
            openScoreAnalysisPage(it)
        };
        binding?.courseHeader?.shadowCard4?.setOnClickListener {
            openStageGoalPage(it)
        };
        binding?.courseHeader?.shadowCard7?.setOnClickListener {
            openSpeakingImprovementPage(it)
        };
        binding?.courseHeader?.adImage21?.setOnClickListener {
            openThirtyDaysPage(it)
        };
        binding?.ivCover?.setOnClickListener {
            openAddCourseSalesPage(it)
        };
    }

    private fun openThirtyDaysPage(view: View) {
        EventTracker.onEvent(context, "1002355");
        bundle = Bundle().also {
            it.putSerializable("WEB_INFO", LearnItem("https://www.learning-portal.example/blog/mobile/brand_30_days_app", "blog", -1));
        }
        AppNavigator.toWebView(context, bundle);
    }

    private fun openAddCourseSalesPage(view: View) {
        EventTracker.onEvent(context, "1002363");
        bundle = Bundle().also {
            it.putSerializable("WEB_INFO", LearnItem("https://www.learning-portal.example/blog/mobile/add_course_sales", "blog", -1));
        }
        AppNavigator.toWebView(context, bundle);
    }

    private fun openDetectionBasisPage(view: View) {
        EventTracker.onEvent(context, "1002339");
        bundle = Bundle().also {
            it.putSerializable("WEB_INFO", LearnItem("https://www.learning-portal.example/blog/mobile/detection_basis_app", "blog", -1));
        }
        AppNavigator.toWebView(context, bundle);
    }

    private fun openHomeworkGradingPage(view: View) {
        EventTracker.onEvent(context, "1002341");
        bundle = Bundle().also {
            it.putSerializable("WEB_INFO", LearnItem("https://www.learning-portal.example/blog/mobile/homework_grading_service_app", "blog", -1));
        }
        AppNavigator.toWebView(context, bundle);
    }

    private fun openGroupQaPage(view: View) {
        EventTracker.onEvent(context, "1002343");
        bundle = Bundle().also {
            it.putSerializable("WEB_INFO", LearnItem("https://www.learning-portal.example/blog/mobile/group_qa_service_app", "blog", -1));
        }
        AppNavigator.toWebView(context, bundle);
    }

    private fun openPracticeQuestionPage(view: View) {
        EventTracker.onEvent(context, "1002345");
        bundle = Bundle().also {
            it.putSerializable("WEB_INFO", LearnItem("https://www.learning-portal.example/blog/mobile/practice_question_class_service_app", "blog", -1));
        }
        AppNavigator.toWebView(context, bundle);
    }

    private fun openTrainingCampPage(view: View) {
        EventTracker.onEvent(context, "1002347");
        bundle = Bundle().also {
            it.putSerializable("WEB_INFO", LearnItem("https://www.learning-portal.example/blog/mobile/training_camp_service_app", "blog", -1));
        }
        AppNavigator.toWebView(context, bundle);
    }

    private fun openScoreAnalysisPage(view: View) {
        EventTracker.onEvent(context, "1002349");
        bundle = Bundle().also {
            it.putSerializable("WEB_INFO", LearnItem("https://www.learning-portal.example/blog/mobile/score_analysis_service_app", "blog", -1));
        }
        AppNavigator.toWebView(context, bundle);
    }

    override fun onDestroy() {
        super.onDestroy();
    }

    /**
     * setupViews runs first, so visibility and listeners are in place before any course data is
     * requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews();
        presenter?.loadFirstCourseGroup();
    }
}
