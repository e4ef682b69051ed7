/*
 * Shows a list of AccuracyType entries handed in at creation in a vertical RecyclerView, inside
 * one page of a detail pager. newInstance packs the list and page index into the arguments, and
 * onCreate reads them back. onCreateView inflates the binding and reports its root to the hosting
 * activity with the page index. onViewCreated then sizes a header column and attaches the adapter.
 */
package com.rennevio.ui.analysis.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import analysis.viewmodel.GradeViewModel
import com.rennevio.databinding.LearningGradeAccuracyFragmentBinding
import com.rennevio.ui.analysis.adapter.AccuracyTypeAdapter
import com.rennevio.ui.analysis.entity.AccuracyType
import com.rennevio.ui.analysis.view.activity.LearningGradeV3DetailActivity
import com.rennevio.ui.base.BaseFragment
import com.rennevio.utils.DensityUtils

class AccuracyFragment : BaseFragment() {
    companion object {
        /**
         * Both values are stored as Serializable under the keys that onCreate reads back, so the
         * key strings in the two places must match.
         */
        fun newInstance(position: Int, accuracy: ArrayList<AccuracyType>): AccuracyFragment {
            val fragment = AccuracyFragment()
            val args = Bundle()
            args.putSerializable("ACCURACY_LIST", accuracy)
            args.putSerializable("FRAGMENT_NUM", position)
            fragment.arguments = args
            return fragment
        }
    }

    private var accuracyList: ArrayList<AccuracyType>? = null
    private var viewModel: GradeViewModel? = null
    /**
     * Page index from the arguments, passed together with the root view to the activity's
     * setPagerPosition.
     */
    private var fragmentNum = 0
    private var binding: LearningGradeAccuracyFragmentBinding?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentNum = arguments?.getSerializable("FRAGMENT_NUM") as Int
        accuracyList = (arguments?.getSerializable("ACCURACY_LIST")) as ArrayList<AccuracyType>?
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LearningGradeAccuracyFragmentBinding.inflate(
                inflater, container, false)
        viewModel = ViewModelProvider(this).get(GradeViewModel::class.java)
        // The root is reported only when the host is LearningGradeV3DetailActivity; under any
        // other host the page index goes nowhere.
        if (context is LearningGradeV3DetailActivity) {
            val parentAct = context as LearningGradeV3DetailActivity
            parentAct.setPagerPosition(fragmentNum, binding?.root)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The cast expects textSeven to sit in a LinearLayout. Its width is 108 dp when isEnglish
        // is true and 86 dp otherwise, converted to pixels by DensityUtils.
        val textParam = binding?.textSeven?.layoutParams as LinearLayout.LayoutParams
        textParam.width = DensityUtils.dp2px(context, (if (isEnglish) 108 else 86).toFloat())
        binding?.textSeven?.layoutParams = textParam
        binding?.recycleViewOne?.layoutManager = LinearLayoutManager(context)
        // A missing list falls back to an empty one, so the adapter always receives a non-null
        // collection.
        binding?.recycleViewOne?.adapter = AccuracyTypeAdapter(requireContext(), accuracyList ?: ArrayList())
    }

}
