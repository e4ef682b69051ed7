/*
 * Builds a tabbed learning screen. setupViews walks a string array of tab titles and turns each
 * title that equals one of five localized strings into a LearnFragment for that category. It then
 * hands the titles and fragments to a sliding tab strip bound to a ViewPager. The header views are
 * looked up lazily by id, so onCreate must call setContentView before setupViews reads them. Back
 * taps close the screen through appManager.
 */
package com.rennevio.ui.learning.view.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.rennevio.R
import com.rennevio.databinding.LearnMainV2ActivityBinding
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.learning.view.fragment.LearnFragment

class LearnMainV2Activity : BaseActivity() {
    private var binding: LearnMainV2ActivityBinding? = null

    /**
     * Each lazy view runs findViewById on its first read, so it must not be read before the layout
     * is set as content view; later reads reuse that first result.
     */
    val topView: View by lazy {
        findTopView(this)
    }
    val titleView: TextView by lazy {
        findTitleView(this)
    }
    val leftLayout: RelativeLayout by lazy {
        findLeftLayout(this)
    }

    /**
     * Filled in array order by setupViews, so page i holds the fragment for the i-th title that
     * matched.
     */
    private var fragments: ArrayList<Fragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LearnMainV2ActivityBinding.inflateView(layoutInflater)
        setContentView(binding!!.root)

        setupViews()
    }

    private fun setupViews() {
        applyStatusBarPadding(binding?.includedTabs?.rightLayout, true)
        titleView.text = context.getString(R.string.tv_tutorial)
        leftLayout.setOnClickListener { onBackClick(this, it) }

        // Set up the tabs data and fragments
        fragments = ArrayList<Fragment>()
        val channels =
            context.resources.getStringArray(R.array.tv_learn_title)

        // Titles are compared with localized strings, so matching follows the current locale, and
        // a title equal to none of the five adds no fragment. The PTE tab passes a null question
        // type, while the other four pass their type string.
        for (channel in channels) { // Add necessary Fragment to the list based on channel title
            if (channel == getString(R.string.tv_learn_pte)) {
                fragments?.add(LearnFragment.newInstance(LearningMainActivity.PTE_NAV, null))
            } else if (channel == getString(R.string.tv_learn_speaking)) {
                fragments?.add(
                    LearnFragment.newInstance(
                        LearningMainActivity.SPEAKING_NAV,
                        "type_voice"
                    )
                )

            } else if (channel == getString(R.string.tv_learn_writing)) {
                fragments?.add(
                    LearnFragment.newInstance(
                        LearningMainActivity.WRITING_NAV,
                        "type_write"
                    )
                )

            } else if (channel == getString(R.string.tv_learn_reading)) {
                fragments?.add(
                    LearnFragment.newInstance(
                        LearningMainActivity.READING_NAV,
                        "type_read"
                    )
                )
            } else if (channel == getString(R.string.tv_learn_listening)) {
                fragments?.add(
                    LearnFragment.newInstance(
                        LearningMainActivity.LISTENING_NAV,
                        "type_listen"
                    )
                )
            }
        }

        // Keep the pages alive and bind the ViewPager to the tab layout
        binding?.contentPager?.offscreenPageLimit = 4

        // The offscreen limit set just above is 4, so with five tabs every page stays within the
        // retained range; from page 0, pages 1 to 4 are all kept alive.
        binding?.slidingTabLayout?.setViewPager(
            binding!!.contentPager,
            channels,
            this,
            fragments
        )
    }

    /**
     * Closes the screen through appManager.
     */
    private fun onBackClick(activity: LearnMainV2Activity, view: View) {
        activity.appManager.finishActivity(activity)
    }

    private fun findLeftLayout(activity: LearnMainV2Activity): RelativeLayout {
        return activity.findViewById(R.id.rl_left)
    }

    private fun findTitleView(activity: LearnMainV2Activity): TextView {
        return activity.findViewById(R.id.tv_title)
    }

    private fun findTopView(activity: LearnMainV2Activity): View {
        return activity.findViewById(R.id.v_top)
    }
}
