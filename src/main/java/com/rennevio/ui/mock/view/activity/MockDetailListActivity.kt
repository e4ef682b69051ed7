/*
 * Shows the answer details of one mock exam record as swipeable tabs. onCreate reads the record id
 * from the intent, inflates the binding and calls initView. initView builds one
 * MockDetailListFragment for each tab title that matches a section name, then hands the titles and
 * fragments to the tab layout together with the view pager. The fragment for each section is told
 * its kind by the key "speaking", "writing", "reading" or "listening".
 */
package com.rennevio.ui.mock.view.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.rennevio.R
import com.rennevio.databinding.MockDetailListActivityBinding
import com.rennevio.ui.base.BaseFragmentActivity
import com.rennevio.ui.mock.view.fragment.MockDetailListFragment

class MockDetailListActivity : BaseFragmentActivity() {
    private val mTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val mRlLeft by lazy { findViewById<RelativeLayout>(R.id.rl_left) }
    private val vTop by lazy { findViewById<View>(R.id.v_top) }
    private var mBinding: MockDetailListActivityBinding? = null

    /**
     * Filled from the intent in onCreate before initView runs. The `!!` in initView throws if this
     * is null and any tab title matches a section.
     */
    private var examRecordId: Long? = null
    /**
     * Fragments in the same order as the matching tab titles, filled once in initView.
     */
    private val mFragmentList: ArrayList<Fragment> = ArrayList()

    private fun initView() {
        applyStatusBarMarginAndIcons(mBinding?.toolbar?.leftLayout, true)
        applyNavigationBarMargin(mBinding?.viewPager)
        mTitle.text = getString(R.string.tv_mock_answer_detail)
        mRlLeft.setOnClickListener { onBackClick(it) }
        // Each title from R.array.practice_tab is compared with the four localized section names.
        // A title that matches none of them adds no fragment, so four matching titles give four
        // fragments.
        val tabs = activityContext.resources.getStringArray((R.array.practice_tab))
        for (tab in tabs){
            if(tab == getString(R.string.tv_spoken_no_null)){
                //Speaking
                mFragmentList.add(MockDetailListFragment.newInstance(examRecordId!!, "speaking"))
            }else if(tab == getString(R.string.tv_writing_no_null)){
                //Writing
                mFragmentList.add(MockDetailListFragment.newInstance(examRecordId!!, "writing"))
            }else if(tab == getString(R.string.tv_reading_no_null)){
                //Reading
                mFragmentList.add(MockDetailListFragment.newInstance(examRecordId!!, "reading"))
            }else if(tab == getString(R.string.tv_listening_no_null)){
                //Listening
                mFragmentList.add(MockDetailListFragment.newInstance(examRecordId!!, "listening"))
            }
        }
        // A limit of 4 keeps all section pages in memory while the user swipes, instead of
        // recreating them.
        mBinding?.viewPager?.offscreenPageLimit = 4
        mBinding?.tabLayout?.setViewPager(
            mBinding?.viewPager, tabs, this, mFragmentList
        )
    }

    private fun onBackClick(view: View) {
        appManager.finishActivity(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The boxed value is cast to Long?, which gives null when the extra is missing and throws
        // when the extra has another type.
        examRecordId = intent.getSerializableExtra("MOCK_EXAM_RECORD_ID") as Long?
        mBinding = MockDetailListActivityBinding.inflate(layoutInflater)
        // Must come before initView, because the lazy findViewById lookups need this root view.
        setContentView(mBinding?.root)
        initView()
    }
}
