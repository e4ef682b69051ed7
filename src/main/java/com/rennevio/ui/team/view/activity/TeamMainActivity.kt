/*
 * Shows the user's study groups and recommended groups under a banner carousel. onCreate inflates
 * the binding and creates the presenter with this activity as its view. It then sets up the
 * header, banners and click handlers, and asks the presenter for the team list. The presenter
 * answers through showMyTeamList, which fills the two recycler views. A bus subscription reloads
 * the list whenever a TeamInfoEvent is posted, and the banner shows a bundled image until stored
 * banner settings replace it.
 */
package com.rennevio.ui.team.view.activity

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.EventTracker
import com.rennevio.R
import com.rennevio.databinding.TeamMainActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.home.entity.HomeBanners
import com.rennevio.ui.learning.entity.LearnItem
import com.rennevio.ui.team.adapter.TeamListAdapter
import com.rennevio.ui.team.entity.TeamInfoEvent
import com.rennevio.ui.team.entity.TeamMyList
import com.rennevio.ui.team.presenter.TeamHomePresenter
import com.rennevio.utils.DensityUtil
import com.rennevio.utils.ImageManager
import com.rennevio.utils.WebUtils
import com.branelix.api.rxjava.BaseSubscriber
import com.branelix.base.ApeuniInfo
import com.branelix.rxbus.RxBus
import com.branelix.util.Utils
import com.branelix.util.sp.SPUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnBannerListener
import teamview.TeamHomeView
import rx.functions.Action1

class TeamMainActivity : BaseActivity(), TeamHomeView {
    private var binding: TeamMainActivityBinding? = null
    private var presenter: TeamHomePresenter? = null

    //我的小组
    private var myGroupsAdapter: TeamListAdapter? = null

    //推荐
    private var recommendationsAdapter: TeamListAdapter? = null

    override fun showBanners(banners: HomeBanners<*>?) {
    }

    /**
     * Collects image URLs in the same order as banners, so a carousel position is also an index
     * into banners, which the click handler relies on.
     */
    private fun loadBanners(banners: List<ApeuniInfo.Banner>) {
        val list: MutableList<String> = ArrayList()
        val count = banners.size
        for (i in 0 until count) {
            val banner = banners[i]
            list.add(banner.image_url)
        }
        // Auto-loop (every 2000 ms) is on only with two or more images, so a single banner stays
        // still; images get 8dp rounded corners converted to pixels, with R.mipmap.default_banner
        // handed to the loader.
        binding?.banner?.setLoopTime(2000.toLong())?.isAutoLoop(list.size > 1)
            ?.addBannerLifecycleObserver(this@TeamMainActivity)?.setAdapter(object : BannerImageAdapter<String?>(list) {
                override fun onBindView(holder: BannerImageHolder, data: String?, position: Int, size: Int) {
                    ImageManager.loadRoundUrlNoCenter(
                        activityContext,
                        data,
                        holder.imageView,
                        DensityUtil.dp2px(8f),
                        R.mipmap.default_banner
                    )
                }
            })?.setIndicatorGravity(0)?.setIndicatorSelectedColor(
                activityContext.getColor(R.color.color_black_30)
            )?.setIndicatorNormalColor(activityContext.getColor(R.color.color_white_30))?.setIndicatorWidth(
                4, 4
            )?.setIndicatorHeight(4)?.setIndicatorRadius(4)
            ?.setOnBannerListener(object : OnBannerListener<String?> {
                // An empty goto_type opens link_url in the in-app web view, or does nothing if
                // link_url is empty. Otherwise browser, blog, link_url and page are matched in
                // turn, and any other goto_type does nothing.
                override fun OnBannerClick(data: String?, position: Int) {
                    val banner = banners[position]
                    if (TextUtils.isEmpty(banner.goto_type)) {
                        if (TextUtils.isEmpty(banner.link_url)) {
                            return
                        }
                        // savedBundle is an inherited field, replaced with a fresh Bundle on each
                        // click that navigates with extras.
                        savedBundle = Bundle()
                        savedBundle!!.putSerializable("web_url", banner.link_url)
                        AppNavigator.openWebView(activityContext, savedBundle)
                        return
                    }
                    if ("browser" == banner.goto_type) {
                        if (!TextUtils.isEmpty(banner.link_url)) {
                            WebUtils.openSystemWeb(activityContext, banner.link_url)
                        }
                    } else if ("blog" == banner.goto_type) {
                        savedBundle = Bundle()
                        // The blog page receives a LearnItem built from the clicked banner under
                        // the key WEB_INFO.
                        savedBundle!!.putSerializable("WEB_INFO", LearnItem.bannerNewToLearnItem(banners[position]))
                        AppNavigator.openBlogDetail(activityContext, savedBundle)
                    } else if ("link_url" == banner.goto_type) {
                        if (!TextUtils.isEmpty(banners[position].link_url)) {
                            savedBundle = Bundle()
                            savedBundle!!.putSerializable("web_url", banners[position].link_url)
                            AppNavigator.openWebView(activityContext, savedBundle)
                        }
                    } else if ("page" == banner.goto_type) {
                        // Only these four page values lead anywhere; any other page value is
                        // ignored.
                        if ("vip_page" == banner.page) {
                            AppNavigator.openVipPage(activityContext)
                        } else if ("study_hub_page" == banner.page) {
                            AppNavigator.openStudyHub(activityContext)
                        } else if ("templates_download" == banner.page) {
                            AppNavigator.openTemplatesDownload(activityContext, null)
                        } else if ("vocab_books_page" == banner.page) {
                            AppNavigator.openVocabBooks(activityContext)
                        }
                    }
                }
            })
    }

    /**
     * Builds an android.resource URI from the package name and resource id so the same
     * String-based image adapter can show the bundled image; with one item, auto-loop stays off.
     */
    private fun loadDefaultBanner() {
        val list = ArrayList<String>()
        list.add(
            Uri.parse(
                "android.resource://" + Utils.context.packageName
                        + "/" + R.mipmap.default_banner
            ).toString()
        )
        binding?.banner?.setLoopTime(2000.toLong())?.isAutoLoop(list.size > 1)
            ?.addBannerLifecycleObserver(this@TeamMainActivity)?.setAdapter(object : BannerImageAdapter<String?>(list) {
                override fun onBindView(holder: BannerImageHolder, data: String?, position: Int, size: Int) {
                    ImageManager.loadRoundUrlNoCenter(
                        activityContext,
                        data,
                        holder.imageView,
                        DensityUtil.dp2px(8f),
                        R.mipmap.default_banner
                    )
                }
            })?.setIndicatorGravity(0)?.setIndicatorSelectedColor(
                activityContext.getColor(R.color.color_black_30)
            )?.setIndicatorNormalColor(activityContext.getColor(R.color.color_white_30))?.setIndicatorWidth(
                4, 4
            )?.setIndicatorHeight(4)?.setIndicatorRadius(4)
    }

    private fun initViews() {
        binding?.baseHeader?.rightLayout?.setBackgroundResource(R.color.color_white)
        applyTopInsetListener(binding?.baseHeader?.leftLayout, true)
        binding?.baseHeader?.actionText?.setText(R.string.tv_team_study)
        // The default banner is set first; loadBanners below sets a new adapter on the same banner
        // view only when stored banners exist.
        loadDefaultBanner()
        // Layout managers are set here, before the presenter delivers data, so the adapters
        // created in showMyTeamList have somewhere to lay out.
        binding?.rvsContent?.setLayoutManager(LinearLayoutManager(activityContext))
        binding?.rvsContentSh?.setLayoutManager(LinearLayoutManager(activityContext))
        val apeuniInfo = SPUtils.getApeInfo(activityContext)
        // Stored banners are used only when the info, ads_images and study_group_banner are all
        // non-null and the list has at least one entry; otherwise the default image stays.
        if (apeuniInfo != null && apeuniInfo.ads_images != null && apeuniInfo.ads_images.study_group_banner != null
            && apeuniInfo.ads_images.study_group_banner.size > 0
        ) {
            val banners = apeuniInfo.ads_images.study_group_banner
            loadBanners(banners)
        }
        // The header back area finishes this activity through the inherited appManager.
        binding?.baseHeader?.leftRelative?.setOnClickListener { appManager?.finishActivity(this@TeamMainActivity) }
        binding?.rightRelative?.setOnClickListener { openCreateGroup() }
        binding?.tvStatus?.setOnClickListener { AppNavigator.openRecommendedTeams(activityContext) }
        binding?.llBottom?.setOnClickListener { AppNavigator.openAllTeams(activityContext) }
        // Logs the event with the current locale before opening the team page with PAGE_TYPE set
        // to PAGE_CREAT_CHECK.
        binding?.llAction?.setOnClickListener {
            val properties = HashMap<String, String>()
            properties["locale"] = language
            EventTracker.logEvent(activityContext, "1002054", properties)
            savedBundle = Bundle()
            savedBundle!!.putSerializable("PAGE_TYPE", "PAGE_CREAT_CHECK")
            AppNavigator.openTeamPage(activityContext, savedBundle)
        }
    }

    /**
     * Logs the event with the current locale, then opens the create-team screen.
     */
    private fun openCreateGroup() {
        val properties = HashMap<String, String>()
        properties["locale"] = language
        EventTracker.logEvent(activityContext, "1002056", properties)
        AppNavigator.openCreateTeam(activityContext)
    }

    /**
     * Kept in the inherited subscription field. A non-null event closes any open loading dialog
     * and reloads the list, whose result arrives again in showMyTeamList.
     */
    private fun subscribeTeamInfo() {
        subscription = RxBus.getDefault().toObservable(TeamInfoEvent::class.java)
            .subscribe(Action1 { teamInfoEvent: TeamInfoEvent? ->
                if (teamInfoEvent != null) {
                    BaseSubscriber.closeCurrentLoadingDialog()
                    presenter?.loadMyTeamList()
                }
            })
    }

    /**
     * Called by the presenter with the loaded lists. A null result shows llScore and hides the
     * my-groups title and list, but leaves the recommendations list as it was.
     */
    override fun showMyTeamList(home: TeamMyList?) {
        if (home != null) {
            // A non-empty my_groups list gets a new adapter on every call rather than an update to
            // the old one.
            if (home.my_groups != null && home.my_groups.size > 0) {
                binding?.tvTitle?.visibility = View.VISIBLE
                binding?.rvsContent?.visibility = View.VISIBLE
                binding?.rvsContent?.let {
                    myGroupsAdapter = TeamListAdapter(activityContext, home.my_groups, true)
                    it.adapter = myGroupsAdapter
                }
            } else {
                binding?.tvTitle?.visibility = View.GONE
                binding?.rvsContent?.visibility = View.GONE
            }
            if (home.recommendations != null && home.recommendations.size > 0) {
                // tvStatus, which opens the full recommended list, is shown only for more than
                // four entries: five shows it, four hides it.
                binding?.tvStatus?.visibility = if (home.recommendations.size > 4) View.VISIBLE else View.GONE
                binding?.llScore?.visibility = View.GONE
                binding?.rvsContentSh?.let {
                    recommendationsAdapter = TeamListAdapter(activityContext, home.recommendations, false)
                    it.adapter = recommendationsAdapter
                }
            } else {
                // Clears any adapter from an earlier load so stale recommendations disappear,
                // while llScore is shown in their place.
                recommendationsAdapter?.clearList()
                recommendationsAdapter?.notifyDataSetChanged()
                binding?.llScore?.visibility = View.VISIBLE
            }
        } else {
            binding?.llScore?.visibility = View.VISIBLE
            binding?.tvTitle?.visibility = View.GONE
            binding?.rvsContent?.visibility = View.GONE
        }
    }

    /**
     * The binding must exist before initViews and the presenter before loadMyTeamList. The first
     * load runs after initViews so the layout managers are in place, and the bus subscription
     * starts only after that first load is requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TeamMainActivityBinding.inflate(
            layoutInflater
        )
        presenter = TeamHomePresenter(activityContext, this@TeamMainActivity)
        val view: View = binding!!.root
        setContentView(view)
        initViews()
        presenter?.loadMyTeamList()
        subscribeTeamInfo()
        val properties = HashMap<String, String>()
        properties["locale"] = language
        EventTracker.logEvent(activityContext, "1002049", properties)
    }

    /**
     * Empties both adapters' lists and drops the references once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        myGroupsAdapter?.clearList()
        myGroupsAdapter = null
        recommendationsAdapter?.clearList()
        recommendationsAdapter = null
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

}
