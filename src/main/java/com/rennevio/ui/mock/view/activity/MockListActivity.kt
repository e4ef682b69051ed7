/*
 * Shows the mock exams for one category passed in through the intent, as one pager page per
 * sub-tag, under an optional image carousel and a pair of exam-type headers. onCreate reads the
 * intent extras, asks the view model to load tags and wires the views; the observed tag list then
 * drives setupTabs, which builds the pages. Tapping the inactive exam-type header opens a popup
 * whose choice is stored in examType and sent through the profile presenter. The onRefresh
 * callback then saves examType into the stored user info, clears the pages and rebuilds the banner
 * and tabs. examType is the state shared by the header styling, the click guards and that refresh.
 */
package com.rennevio.ui.mock.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.mock.viewmodel.MockTagViewModel
import app.view.RefreshView
import com.rennevio.R
import com.rennevio.databinding.MockListActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.home.presenter.ProfileUpdatePresenter
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.ui.mock.entity.MockTag
import com.rennevio.ui.mock.entity.RefreshCate
import com.rennevio.ui.mock.view.fragment.MockExamFragment
import com.rennevio.ui.practice.adapter.ViewPagerFragmentAdapter
import com.rennevio.utils.DensityUtil
import com.rennevio.utils.ImageManager
import com.rennevio.utils.WebUtils
import com.rennevio.weight.pupwindow.ChoiceTestTypePopupWindow
import com.branelix.base.ApeuniInfo
import com.branelix.base.UserInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.branelix.util.sp.SPUtils
import com.google.gson.Gson
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnBannerListener

class MockListActivity : BaseFragmentActivity(), RefreshView {
    private val leftLayout by lazy { findViewById<RelativeLayout>(R.id.rl_left) }
    private val titleView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val topView by lazy { findViewById<View>(R.id.v_top) }
    private var binding: MockListActivityBinding? = null
    private var category: String? = null
    private var categoryTitle: String? = null
    private var topicType: String? = null
    private var topic: String? = null
    /**
     * Read from preferences on first access, then reused for every banner update, including those
     * run from onRefresh.
     */
    private val apeInfo by lazy { SPUtils.getApeInfo(activityContext) }
    private var viewModel: MockTagViewModel? = null
    private var pagerAdapter: ViewPagerFragmentAdapter? = null
    /**
     * The list handed to the pager adapter; setupTabs only appends to it, so it is cleared (as in
     * onRefresh) before tags are set up again.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Index of the sub-tag matching topicType; stays null when none matches and is never reset
     * back to null.
     */
    private var selectedTabIndex: Int? = null

    /**
     * Either "pte_a" or "pte_core"; set from the stored user config in applyExamTypeStyle and from
     * the popup choice, read by the click guards and by onRefresh.
     */
    var examType = "pte_a"
    /**
     * Built on first use and set back to null once a type is chosen, so the next tap builds a
     * fresh popup.
     */
    private var examTypePopup: ChoiceTestTypePopupWindow? = null

    private var presenter: ProfileUpdatePresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MockListActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding?.setLifecycleOwner(this)
        viewModel = ViewModelProvider(this).get(MockTagViewModel::class.java)
        presenter = ProfileUpdatePresenter(activityContext, this)
        // Extras keyed by these strings; category is required later by setupTabs, which
        // dereferences it with !!.
        category = intent.getStringExtra("MOCK_CATEGORY")
        categoryTitle = intent.getStringExtra("MOCK_CATEGORY_TITLE")
        topicType = intent.getStringExtra("MOCK_TOPIC_TYPE")
        topic = intent.getStringExtra("MOCK_TOPIC")
        // Loading starts before initViews registers the observer; LiveData still hands the current
        // value to an observer that attaches later, so no result is lost.
        viewModel?.loadTags()
        initViews()
    }

    /**
     * Reloads the inherited userInfo field from preferences and highlights one of two headers:
     * titleText stands for PTE A and tipText for PTE Core. The active header turns green and bold,
     * the other turns gray, and the divider nearer the active header is hidden. Anything but a
     * stored "pte_core", including missing user info or config, falls back to the PTE A look.
     */
    private fun applyExamTypeStyle() {
        userInfo = SPUtils.getUserInfo(activityContext)
        if (userInfo != null && userInfo.config != null) {
            // This local shadows the field of the same name, which is why the assignments below go
            // through this.examType.
            val examType = userInfo.config.exam_type
            if ("pte_core" == examType) {
                this.examType = "pte_core"
                // 设置tipText的颜色为绿色
                binding?.tipText?.setTextColor(activityContext.getColor(R.color.color_green_nodark))
                // 设置titleText的颜色为灰色
                binding?.titleText?.setTextColor(activityContext.getColor(R.color.color_gray_11_nodark))
                // 显示底部分割线
                binding?.bottomDivider?.visibility = View.VISIBLE
                // 隐藏顶部分割线
                binding?.topDivider?.visibility = View.GONE
                // 为tipText设置粗体
                val spannable = android.text.SpannableStringBuilder(binding?.tipText?.text)
                // The bold span covers the whole current text, from 0 to its length; exclusive
                // bounds keep text inserted at either edge from inheriting it.
                spannable.setSpan(
                    android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
                    0,
                    binding?.tipText?.text!!.length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding?.tipText?.setText(spannable)
                binding?.tipText?.movementMethod =
                    android.text.method.LinkMovementMethod.getInstance()
            } else {
                this.examType = "pte_a"
                // 设置titleText的颜色为绿色
                binding?.titleText?.setTextColor(activityContext.getColor(R.color.color_green_nodark))
                // 设置tipText的颜色为灰色
                binding?.tipText?.setTextColor(activityContext.getColor(R.color.color_gray_11_nodark))
                // 隐藏底部分割线
                binding?.bottomDivider?.visibility = View.GONE
                // 显示顶部分割线
                binding?.topDivider?.visibility = View.VISIBLE
                // 为titleText设置粗体
                val spannable =
                    android.text.SpannableStringBuilder(binding?.titleText?.text)
                spannable.setSpan(
                    android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
                    0,
                    binding?.titleText?.text!!.length,
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding?.titleText?.text = spannable
                binding?.titleText?.movementMethod =
                    android.text.method.LinkMovementMethod.getInstance()
            }
        } else {
            // Same result as the pte_a branch above, for when no user info or config has been
            // stored.
            examType = "pte_a"
            // 设置titleText的颜色为绿色
            binding?.titleText?.setTextColor(activityContext.getColor(R.color.color_green_nodark))
            // 设置tipText的颜色为灰色
            binding?.tipText?.setTextColor(activityContext.getColor(R.color.color_gray_11_nodark))
            // 隐藏底部分割线
            binding?.bottomDivider?.visibility = View.GONE
            // 显示顶部分割线
            binding?.topDivider?.visibility = View.VISIBLE
            // 为titleText设置粗体
            val spannable =
                android.text.SpannableStringBuilder(binding?.titleText?.text)
            spannable.setSpan(
                android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
                0,
                binding?.titleText?.text!!.length,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.titleText?.text = spannable
            binding?.titleText?.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        }
    }

    /**
     * The intent category picks which banner list to show. For example, "section_mock" with a
     * three-image section_mock list shows the header row, restyles it and shows a looping
     * carousel. Any other category changes nothing here, and a missing ads_images or
     * mock_exam_banner hides the banner.
     */
    private fun updateMockBanner() {
        if (apeInfo.ads_images != null && apeInfo.ads_images.mock_exam_banner != null) {
            when (category) {
                "mock_exam" -> {
                    binding?.topLayout?.visibility = View.VISIBLE


                    applyExamTypeStyle()
                    if (apeInfo.ads_images.mock_exam_banner.mock_exam != null && apeInfo.ads_images.mock_exam_banner.mock_exam.size > 0) {
                        binding?.banner?.visibility = View.VISIBLE
                        setupBanner(apeInfo.ads_images.mock_exam_banner.mock_exam)
                    } else {
                        binding?.banner?.visibility = View.GONE
                    }
                }

                "section_mock" -> {
                    binding?.topLayout?.visibility = View.VISIBLE


                    applyExamTypeStyle()
                    if (apeInfo.ads_images.mock_exam_banner.section_mock != null && apeInfo.ads_images.mock_exam_banner.section_mock.size > 0) {
                        binding?.banner?.visibility = View.VISIBLE
                        setupBanner(apeInfo.ads_images.mock_exam_banner.section_mock)
                    } else {
                        binding?.banner?.visibility = View.GONE
                    }
                }

                "question_mock" -> {
                    // Question mocks hide the exam-type header row and skip applyExamTypeStyle, so
                    // examType keeps its current value here.
                    binding?.topLayout?.visibility = View.GONE

                    if (apeInfo.ads_images.mock_exam_banner.question_mock != null && apeInfo.ads_images.mock_exam_banner.question_mock.size > 0) {
                        binding?.banner?.visibility = View.VISIBLE
                        setupBanner(apeInfo.ads_images.mock_exam_banner.question_mock)
                    } else {
                        binding?.banner?.visibility = View.GONE
                    }
                }
            }
        } else {
            binding?.banner?.visibility = View.GONE
        }
    }

    private fun initViews() {
        applyStatusBarMarginAndIcons(binding?.titleBarBinding?.leftLayout, true)
        applyNavigationBarMargin(binding?.viewPager)
        titleView.text = categoryTitle
        // Method references bind the clicks: back closes the activity, and each header goes to its
        // own guard.
        leftLayout.setOnClickListener(this::onBackClick)
        binding?.titleText?.setOnClickListener(this::onPteAClick)
        binding?.tipText?.setOnClickListener(this::onPteCoreClick)
        updateMockBanner()
        // Each non-null tag list delivered here rebuilds the pager pages through onTagsChanged.
        viewModel?.getTags()?.observe(this, this::onTagsChanged)
    }

    private fun onBackClick(view: View?) {
        appManager.finishActivity(this)
    }

    private fun onTagsChanged(tags: List<MockTag>?) {
        // A null list is ignored and the current pages are kept.
        if (tags != null) {
            setupTabs(tags)
        }
    }

    /**
     * Finds the MockTag whose category equals the intent category. With no match or no sub-tags,
     * one untitled page is built and the tab bar is hidden. Otherwise there is one page per
     * sub-tag, titled by its label. Only the sub-tag equal to topicType also receives topic.
     * Example: sub-tags a, b, c with topicType "b" give three pages, and b's page gets topic;
     * selectedTabIndex becomes 1, so the pager opens on the second page.
     */
    private fun setupTabs(tags: List<MockTag>) {
        val currentCategory = category
        val selectedTag = tags.firstOrNull { it.category == currentCategory }
        val titles: Array<String?>
        if (selectedTag == null || selectedTag.tags.isEmpty()) {
            binding?.tabLayout?.visibility = View.GONE
            // A single blank title keeps the titles array the same length as the single page.
            titles = arrayOf(" ")
            fragments.add(MockExamFragment.newInstance(category!!, null, null))
        } else {
            val subTags = selectedTag.tags
            titles = arrayOfNulls<String>(subTags.size)
            for (i in subTags.indices) {
                val tag = subTags[i]
                titles[i] = tag.label
                if (!TextUtils.isEmpty(topicType) && tag.tag == topicType) {
                    selectedTabIndex = i
                    fragments.add(MockExamFragment.newInstance(category!!, tag, topic))
                } else {
                    fragments.add(MockExamFragment.newInstance(category!!, tag, null))
                }
            }
        }
        // An ArrayIndexOutOfBoundsException while binding the adapter or the tab strip is printed
        // rather than thrown, and the remaining setup below still runs.
        try {
            pagerAdapter = ViewPagerFragmentAdapter(supportFragmentManager, fragments, titles)
            binding?.viewPager?.adapter = pagerAdapter
            binding?.tabLayout?.setViewPager(binding?.viewPager)
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }
        // A limit equal to the page count keeps every page alive; for example, three tabs give a
        // limit of 3.
        binding?.viewPager?.offscreenPageLimit = fragments.size
        if (selectedTabIndex != null) {
            binding?.viewPager?.currentItem = selectedTabIndex!!
        }
    }

    /**
     * Binds each image URL into the holder's image view with 8dp rounded corners, showing the
     * default banner image as placeholder.
     */
    class MockBannerAdapter(list: ArrayList<String>, private val activity: MockListActivity) :
        BannerImageAdapter<String>(list) {
        override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
            //图片加载自己实现
            ImageManager.loadRoundUrlNoCenter(activity.activityContext,
                data, holder?.imageView, DensityUtil.dp2px(8.0f),
                R.mipmap.default_banner)
        }
    }

    /**
     * URLs are collected in list order, so carousel position i in the click handler maps back to
     * list[i].
     */
    private fun setupBanner(list: List<ApeuniInfo.Banner>) {
        val imageUrls: ArrayList<String> = ArrayList<String>();
        for (i in list.indices) {
            imageUrls.add(list[i].image_url)
        }

        // 设置轮播时间为2秒
        binding?.banner?.setLoopTime(2000)

        // 是否自动轮播 根据实际图片数量是否轮播
        binding?.banner?.isAutoLoop(imageUrls.size > 1)

        // 添加生命周期观察者
        binding?.banner?.addBannerLifecycleObserver(this)
        // 设置指示器样式
        binding?.banner
            ?.setIndicatorGravity(0)
            ?.setIndicatorSelectedColor(activityContext.getColor(R.color.color_black_30))
            ?.setIndicatorNormalColor(activityContext.getColor(R.color.color_white_30))
            ?.setIndicatorWidth(4, 4)
            ?.setIndicatorHeight(4)
            ?.setIndicatorRadius(4)
            ?.setAdapter(MockBannerAdapter(imageUrls, this))

        // 设置点击事件
        binding?.banner?.setOnBannerListener(OnBannerListener<Any?> { data, position ->
            val banner = list[position]
            // A banner without goto_type opens its link_url in the in-app web page. "browser"
            // hands the link to the system browser, "blog" opens the blog detail built from this
            // banner, "link_url" behaves like the empty case, and "page" chooses among four named
            // screens. Any other goto_type or page value does nothing, as does an empty link_url.
            if (TextUtils.isEmpty(banner.goto_type)) {
                if (!TextUtils.isEmpty(banner.link_url)) {
                    val bundle = android.os.Bundle()
                    bundle.putSerializable("web_url", banner.link_url)
                    // extraBundle is an inherited field, overwritten before each navigation that
                    // takes arguments.
                    extraBundle = bundle
                    AppNavigator.openWebPage(activityContext, extraBundle)
                }
            } else {
                if ("browser" == banner.goto_type) {
                    if (!TextUtils.isEmpty(banner.link_url)) {
                        WebUtils.openSystemWeb(activityContext, banner.link_url)
                    }
                } else if ("blog" == banner.goto_type) {
                    val bundle = Bundle()
                    bundle.putSerializable("WEB_INFO", LearnItem.bannerNewToLearnItem(list[position]))
                    extraBundle = bundle
                    AppNavigator.openBlogDetail(activityContext, extraBundle)
                } else if ("link_url" == banner.goto_type) {
                    if (!TextUtils.isEmpty(banner.link_url)) {
                        val bundle = android.os.Bundle()
                        bundle.putSerializable("web_url", banner.link_url)
                        extraBundle = bundle
                        AppNavigator.openWebPage(activityContext, extraBundle)
                    }
                } else if ("page" == banner.goto_type) {
                    if ("vip_page" == banner.page) {
                        AppNavigator.openVipPage(activityContext)
                    } else if ("study_hub_page" == banner.page) {
                        AppNavigator.openStudyHub(activityContext)
                    } else if ("templates_download" == banner.page) {
                        AppNavigator.openTemplateDownload(activityContext, null)
                    } else if ("vocab_books_page" == banner.page) {
                        AppNavigator.openVocabBooks(activityContext)
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the fragment references and pager child views as the activity goes away.
        fragments.clear()
        binding?.viewPager?.removeAllViews()
    }

    /**
     * The popup opens only when the header of the inactive type is tapped: with examType "pte_a",
     * tapping titleText does nothing, while tapping tipText opens the chooser.
     */
    private fun onPteAClick(view: View) {
        if ("pte_a" != examType) {
            showExamTypePopup()
        }
    }

    private fun onPteCoreClick(view: View) {
        if ("pte_core" != examType) {
            showExamTypePopup()
        }
    }

    /**
     * Reuses a popup that is still pending, or builds one whose callback records the choice. The
     * popup is always anchored to titleText, whichever header was tapped.
     */
    private fun showExamTypePopup() {
        if (examTypePopup == null) {
            examTypePopup = ChoiceTestTypePopupWindow(activityContext, object :
                ChoiceTestTypePopupWindow.OnExamTypeClickListener {
                override fun choiceType(type: String) {
                    examTypePopup = null
                    // Choosing the type already active neither changes examType nor sends an
                    // update.
                    if (examType != type) {
                        examType = type
                        // examType is set before the update is sent, so onRefresh saves the new
                        // choice.
                        presenter?.updateField("exam_type", type)
                    }
                }
            })
        }
        examTypePopup?.showPopup(binding?.titleText!!)
    }


    /**
     * Posts RefreshCate(true) on the bus, then empties the adapter and pager. It then writes
     * examType into the cached user info and saves that as JSON under "user_key" in "user_file".
     * The save must come before updateMockBanner, because applyExamTypeStyle rereads user info
     * from preferences; loading again ends in setupTabs refilling the cleared pager.
     */
    override fun onRefresh() {
        RxBus.getDefault().post(RefreshCate(true))

        fragments.clear()
        pagerAdapter?.clear()
        pagerAdapter?.notifyDataSetChanged()
        binding?.viewPager?.removeAllViews()

        if (userInfo != null) {
            if (userInfo.config != null) {
                userInfo.config.exam_type = this.examType
            } else {
                // With no stored config yet, a new inner Config is created so exam_type has
                // somewhere to live.
                val config = UserInfo().Config()
                config.exam_type = this.examType
                userInfo.config = config
            }
            var map = HashMap<String, String>()
            map["user_key"] = Gson().toJson(userInfo)
            SPUtils.saveDatas(
                Utils.context,
                "user_file",
                0,
                map
            )
        }
        // With the saved config now present, the headers are restyled from the chosen type.
        updateMockBanner()
        viewModel?.loadTags()
    }

}
