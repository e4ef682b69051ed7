/*
 * Shows the app's frequently asked questions as a list and links to a problem page. onCreate
 * builds the binding and a FeedbackPresenter with this activity as its LearningView. It then sets
 * up the header and the list, and asks the presenter to load the FAQ. The result arrives in
 * onLearnInfoLoaded, which fills the list.
 */
package com.rennevio.ui.home.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.R
import com.rennevio.databinding.ProblemActivityBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseActivity
import com.rennevio.ui.home.adapter.LearnDetailAdapter
import com.rennevio.ui.home.presenter.FeedbackPresenter
import com.rennevio.ui.learning.entity.LearnDetail
import com.rennevio.ui.learning.entity.LearnInfo
import app.view.LearningView

open class ProblemActivity : BaseActivity(), LearningView {

    private var binding: ProblemActivityBinding? = null
    private var groups: MutableList<LearnDetail>? = null

    private var adapter: LearnDetailAdapter? = null
    private var presenter: FeedbackPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProblemActivityBinding.inflate(layoutInflater)
        presenter = FeedbackPresenter(context, this)

        setContentView(binding!!.root)
        initViews()
        presenter?.loadFaq()

    }

    private fun initViews() {
        applyStatusBarPaddingDefault(binding?.header?.root)
        binding?.header?.centerText?.setText(R.string.tv_app_problem)


        binding?.contentList?.layoutManager = LinearLayoutManager(context)
        binding?.header?.headerLayout?.setOnClickListener {
            appManager?.finishActivity(this)
        }

        binding?.statusText?.setOnClickListener {
            openProblemPage()
        }
    }

    override fun onFeedbackSubmitted() {}

    override fun onLearnInfoLoaded(response: LearnInfo?) {
        // A null response or an empty group list leaves the list as it was. Otherwise the groups
        // are copied into a new list and a new adapter is set.
        if (response?.groups != null && response.groups.size > 0) {
            groups = ArrayList()
            groups!!.addAll(response.groups)
            binding?.contentList?.let {
                adapter = LearnDetailAdapter(context, groups!!)
                it.adapter = adapter
            }
        }
    }

    /**
     * Clears the copied groups and the adapter's list, then drops both references.
     */
    override fun onDestroy() {
        super.onDestroy()
        groups?.clear()
        groups = null
        adapter?.clearList()
        adapter = null
    }

    private fun openProblemPage() {
        val bundle = Bundle()
        // The bundle is kept in the inherited bundle field as well as passed to openPage, with
        // PAGE_TYPE set to TYPE_PROBLEM.
        this.bundle = bundle
        bundle.putSerializable("PAGE_TYPE", "TYPE_PROBLEM")
        AppNavigator.openPage(context, bundle)
    }
}
