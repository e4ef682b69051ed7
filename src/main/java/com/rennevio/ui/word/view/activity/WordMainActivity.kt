/*
 * Hosts the word list tabs for logged-in users, with one WordMainFragment per tab, paged by a
 * ViewPager under a sliding tab strip. onCreate inflates the binding and runs initTabs only when
 * the stored user is logged in. Otherwise it starts the login flow and finishes. initTabs styles
 * the header, builds the fragment list from the word_main title array, hands the titles and
 * fragments to the tab strip, and tracks the selected page in currentFragment.
 */
package com.rennevio.ui.word.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.rennevio.R
import com.rennevio.databinding.WordMainActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.word.view.fragment.WordMainFragment
import com.rennevio.utils.DensityUtil

open class WordMainActivity : BaseFragmentActivity() {

    private var binding: WordMainActivityBinding? = null
    private var fragments: ArrayList<Fragment>? = null
    private var currentFragment: WordMainFragment? = null

    private fun initTabs() {
        applyStatusBarMargin(binding?.headerInclude?.layoutLeft)
        applyNavigationBarMargin(binding?.viewPager)
        binding?.headerInclude?.layoutTitle?.setOnClickListener { appManager?.finishActivity(this) }
        // dp2px turns 4dp into pixels, so the header's right part and the tab strip sit at the
        // same physical height above the pager on every screen density.
        binding?.headerInclude?.layoutRight?.translationZ = DensityUtil.dp2px(4f).toFloat()
        binding?.slidingTabs?.translationZ = DensityUtil.dp2px(4f).toFloat()
        binding?.headerInclude?.textLeft?.text = getString(R.string.tv_new_words_list)
        val titles = resources.getStringArray(R.array.word_main)
        fragments = ArrayList()
        for (item in titles) {
            // A title matches when it is contained in a type label: a title inside the recite
            // label gets a "meaning" fragment, one inside the listening label gets a "dictation"
            // fragment, and a title matching neither adds nothing.
            if (getString(R.string.tv_word_type_recite).contains(item)) {
                fragments?.add(WordMainFragment.newInstance("meaning"))
            } else if (getString(R.string.tv_word_type_listening).contains(item)) {
                fragments?.add(WordMainFragment.newInstance("dictation"))
            }
        }
        binding?.slidingTabs?.setViewPager(binding?.viewPager, titles, this, fragments)
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(index: Int) {
                if (fragments != null) {
                    currentFragment = fragments?.get(index) as WordMainFragment
                    // Calling onResume directly makes the selected fragment rerun its resume work
                    // on every tab switch, not only when the activity itself resumes.
                    currentFragment?.onResume()
                }
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The first page is set as current here because onPageSelected does not fire for the page
        // shown initially.
        currentFragment = fragments?.get(0) as WordMainFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WordMainActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val user = userInfo
        if (user != null && user.isLogin) {
            initTabs()
        } else {
            // Not logged in: hand over to the login flow and close this screen
            AppNavigator.startLogin(activityContext, null)
            appManager.finishActivity(this)
        }
    }
}
