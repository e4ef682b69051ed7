/*
 * Fragment form of the category detail page, one per tab. newInstance stores the page type and
 * question type as arguments, and onCreate reads them back. onCreateView inflates the layout and
 * creates the presenter. onViewCreated then sets the list layout and starts the load that ends in
 * onLearnInfoLoaded.
 */
package com.rennevio.ui.learning.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.databinding.LearnMainFragmentBinding
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.learning.adapter.LearnDetailAdapter
import com.rennevio.ui.learning.entity.LearnInfo
import com.rennevio.ui.learning.presenter.LearnInfoPresenter
import contract.LearnInfoView

class LearnFragment : BaseFragment(), LearnInfoView {
    private lateinit var rootView: View
    private var binding: LearnMainFragmentBinding? = null

    private var pageType: String? = null
    private var questType: String? = null
    private var presenter: LearnInfoPresenter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are absent when the fragment is built without newInstance, which leaves both
        // types null.
        pageType = arguments?.getString(PAGE_TYPE)
        questType = arguments?.getString(QUEST_TYPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LearnMainFragmentBinding.inflateView(layoutInflater)
        rootView = binding!!.root
        presenter = LearnInfoPresenter(context, this)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding?.listScroll?.layoutManager = LinearLayoutManager(context)
        // The presenter is non-null here because onCreateView runs before onViewCreated.
        presenter!!.loadLearnInfo(pageType)
    }


    /**
     * Same rules as the activity: the description is set for any non-null info, and the adapter
     * only for a non-empty groups list.
     */
    override fun onLearnInfoLoaded(info: LearnInfo?) {
        if (null != info) {
            binding?.emptyText?.text = info.desc
            val groups = info.groups
            if (null != groups && groups.size > 0) {
                binding?.listScroll?.adapter =
                    LearnDetailAdapter(context, groups, false, questType)
            }
        }
    }

    companion object {
        private const val QUEST_TYPE = "QUEST_TYPE"
        private const val PAGE_TYPE = "PAGE_TYPE"

        /**
         * Both values are stored as Serializable Strings, so getString reads them back. questType
         * may be null, as it is for the PTE tab.
         */
        fun newInstance(type: String, questType: String?): LearnFragment {
            val fragment = LearnFragment()

            val args = Bundle()
            args.putSerializable(QUEST_TYPE, questType)
            args.putSerializable(PAGE_TYPE, type)
            fragment.setArguments(args)

            return fragment
        }
    }
}
