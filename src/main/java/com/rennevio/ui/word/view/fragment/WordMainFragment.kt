/*
 * Shows the word types for the category passed in the fragment's arguments. newInstance stores the
 * category, and onCreate reads it back and creates the presenter with this fragment as its
 * callback. onCreateView inflates the binding, and onViewCreated sets up the list. Every onResume
 * with a non-empty category asks the presenter to load. The presenter answers through
 * onWordTypesLoaded, which builds the adapter on the first non-empty result and refills it after
 * that.
 */
package com.rennevio.ui.word.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.branelix.api.rxjava.BaseSubscriber
import com.rennevio.databinding.WordMainFragmentBinding
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.word.adapter.WordTypeAdapter
import com.rennevio.ui.word.entity.WordType
import com.rennevio.ui.word.presenter.WordTypePresenter
import ui.word.callback.WordTypeCallback

class WordMainFragment : BaseFragment(), WordTypeCallback {
    private var binding: WordMainFragmentBinding? = null
    private var wordType: String? = null // 当前选中的单词分类
    private var presenter: WordTypePresenter? = null
    private var adapter: WordTypeAdapter? = null

    companion object {
        const val ARG_WORD_TYPE = "WORD_TYPE"
        const val ARG_MEANING = "meaning"
        const val ARG_DICTATION = "dictation"
        fun newInstance(wordType: String?): WordMainFragment {
            val fragment = WordMainFragment()
            val args = Bundle()
            args.putSerializable(ARG_WORD_TYPE, wordType)
            fragment.arguments = args
            return fragment
        }
    }



    private fun initRefreshListeners() {
        // Both pull gestures are switched off here. The listener below reloads the same category
        // only when a refresh is triggered on the layout.
        binding?.content?.refreshLayout?.setEnableLoadMore(false)
        binding?.content?.refreshLayout?.setEnableRefresh(false)
        binding?.content?.refreshLayout?.setOnRefreshListener {
            presenter?.loadWordTypes(wordType)
        }
    }

    override fun onWordTypeSelected(wordType: WordType) {

    }

    private fun setupRecyclerView() {
        binding?.content?.recyclerView?.layoutManager = LinearLayoutManager(context)
        initRefreshListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the presenter is built, so that every later load uses this category. It
        // stays null when no arguments were given.
        wordType = arguments?.getString(ARG_WORD_TYPE)
        presenter = WordTypePresenter(context, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {
        binding = WordMainFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Nothing loads without a category. The current loading dialog is closed before each new
        // load, and because this runs on every resume, returning to the screen reloads the list.
        if(!TextUtils.isEmpty(wordType)){
            BaseSubscriber.closeCurrentLoadingDialog()
            presenter?.loadWordTypes(wordType)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun onWordTypesLoaded(wordTypes: List<WordType>?) {
        binding?.content?.refreshLayout?.finishRefresh()
        // A null or empty result keeps the list already shown, and only the refresh indicator is
        // stopped.
        if(wordTypes!=null && wordTypes.isNotEmpty()){
            // The adapter is created once, with the selected category. Later results replace its
            // contents in place, so the RecyclerView keeps the same adapter instance.
            if(adapter==null) {
                adapter = WordTypeAdapter(context, wordTypes, wordType)
                binding?.content?.recyclerView?.adapter = adapter
            }else{
                adapter?.clearList()
                adapter?.updateList(wordTypes)
                adapter?.notifyDataSetChanged()
            }
        }
    }

}
