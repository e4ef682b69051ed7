/*
 * Shows one word set: a header with the set's cover, name, description and learned progress, above
 * two paged tabs of WordNoteBookFragment lists for unlearned and learned words. The set id, mode
 * type and own-words flag arrive as intent extras. A WordTypePresenter loads the set's details
 * with loadWordType and reports back through onWordTypeSelected, which fills the header and
 * replaces wordSetId with the loaded id. The load runs on every onResume and again on each page
 * switch, after any open loading dialog is closed. A page switch also asks the newly selected
 * fragment to reload. Views are set up only for a logged-in user; otherwise the login flow starts
 * and the screen closes.
 */
package com.rennevio.ui.word.view.activity

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.rennevio.R
import com.rennevio.databinding.WordNoteBookBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.word.entity.WordType
import com.rennevio.ui.word.presenter.WordTypePresenter
import com.rennevio.ui.word.view.fragment.WordNoteBookFragment
import com.rennevio.utils.ImageManager
import com.branelix.api.rxjava.BaseSubscriber
import ui.word.callback.WordTypeCallback

open class WordNoteBookActivity : BaseFragmentActivity(), WordTypeCallback {

    private var binding: WordNoteBookBinding? = null
    private var fragments: ArrayList<Fragment>? = null
    private var currentFragment: WordNoteBookFragment? = null
    private var wordSetId = 0
    var modeType: String? = null
    private var mySelfWord = false
    private var presenter: WordTypePresenter? = null
    private var firstLoad = true

    companion object {
        const val EXTRA_WORD_SET_ID = "WORD_SET_ID"
        const val EXTRA_WORD_MODE_TYPE = "WORD_MODE_TYPE"
    }

    override fun onWordTypeSelected(t: WordType?) {
        t?.let {
            wordSetId = it.id
            // firstLoad limits the cover image to the first callback; later reloads refresh the
            // colours, progress and text but leave the image as it is.
            if (firstLoad) {
                ImageManager.loadImageDetail(activityContext, it.icon, binding?.ivCover, 0)
                firstLoad = false
            }
            // Color.parseColor throws IllegalArgumentException when the set's color string cannot
            // be parsed.
            binding?.progressBar?.setOutsideColor(Color.parseColor(it.color))
            binding?.tvFour?.setTextColor(Color.parseColor(it.color))
            // The bar gets the percentage converted with toInt, while the label shows it
            // unconverted; a fractional value such as 42.5 gives a bar at 42 and the text "42.5%".
            binding?.progressBar?.progress = it.learned_percentage.toInt()
            binding?.tvFour?.text = it.learned_percentage.toString() + "%"
            binding?.tvThree?.text = it.name
            binding?.titleBar?.textLeft?.text = it.name
            // The tv_you_get_it format string receives the learned count first and the total count
            // second.
            val you = String.format(activityContext.getString(R.string.tv_you_get_it), it.learned_count, it.total_count)
            binding?.tvOne?.text = you
            binding?.tvTwo?.text = it.description
        }
    }

    private fun addPageListener() {
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(index: Int) {
                // Any loading dialog still open is closed before the header reload and the
                // fragment reload start.
                BaseSubscriber.closeCurrentLoadingDialog()
                presenter?.loadWordType(wordSetId, modeType)
                if (fragments != null) {
                    currentFragment = fragments!![index] as WordNoteBookFragment
                    currentFragment?.loadPage(true)
                }
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id falls back to -1 when the extra is absent. The fragments built in setupViews get
        // this intent value, because the presenter's callback can only replace it after the load
        // in onResume.
        wordSetId = intent.getIntExtra(EXTRA_WORD_SET_ID, -1)
        modeType = intent.getStringExtra(EXTRA_WORD_MODE_TYPE)
        mySelfWord = intent.getBooleanExtra("MY_SELF_WORD", false)
        binding = WordNoteBookBinding.inflate(layoutInflater)
        // The presenter is created before setupViews and onResume so that the page listener and
        // the resume reload can both use it.
        presenter = WordTypePresenter(activityContext, this)
        setContentView(binding!!.root)
        val user = userInfo
        if (user != null && user.isLogin) {
            setupViews()
        } else {
            // Not logged in: hand over to the login flow and close this screen
            AppNavigator.startLogin(activityContext, null)
            appManager.finishActivity(this)
        }
    }

    override fun onWordTypesLoaded(wordTypes: List<WordType>) {
    }

    fun setupViews() {
        applyStatusBarMargin(binding?.titleBar?.layoutLeft)
        applyNavigationBarMargin(binding?.viewPager)
        binding?.titleBar?.layoutTitle?.setOnClickListener { appManager?.finishActivity(this) }
        val titles = resources.getStringArray(R.array.word_list)
        fragments = ArrayList()
        for (item in titles) {
            // As on the main word screen, each tab title is matched by containment in a label: the
            // not-learned label gives an "unlearned" fragment and the learned label gives a
            // "learned" fragment.
            if (getString(R.string.tv_word_not_get).contains(item)) {
                fragments?.add(WordNoteBookFragment.newInstance("unlearned", wordSetId, mySelfWord))
            } else if (getString(R.string.tv_word_get).contains(item)) {
                fragments?.add(WordNoteBookFragment.newInstance("learned", wordSetId, mySelfWord))
            }
        }
        binding?.tabLayout?.setViewPager(binding?.viewPager, titles, this, fragments)
        // The first page is recorded as current here because the pager does not report the
        // initially shown page through onPageSelected.
        currentFragment = fragments?.get(0) as WordNoteBookFragment
        addPageListener()
    }

    override fun onResume() {
        super.onResume()
        BaseSubscriber.closeCurrentLoadingDialog()
        presenter?.loadWordType(wordSetId, modeType)
    }
}
