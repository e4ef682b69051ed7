package com.rennevio.ui.follow.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rennevio.databinding.FollowAnswerFragmentBinding
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.follow.adapter.ShadowingAnswerAdapter
import com.rennevio.ui.follow.entity.FollowAnswer
import com.rennevio.ui.follow.entity.FollowTag
import com.rennevio.ui.follow.entity.ShadowingAnswer
import com.rennevio.ui.follow.presenter.FollowViewModel
import com.rennevio.ui.follow.view.activity.FollowDIDetailActivity

/**
 * The answers recorded on one Describe-Image material (all users' or the user's own), paged in;
 * replies go to the host's comment input, likes and deletes to the server.
 */
class FollowAnswerFragment : BaseFragment() {
    private var binding: FollowAnswerFragmentBinding? = null
    private var viewModel: FollowViewModel? = null
    private var quesNum: Int = 0
    private var mine = false
    private var wholeAnswer = true
    private var answerType: String = "shadowing"
    private var materialId: Int? = null
    private var hasMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        quesNum = arguments?.getInt(FollowArgKeys.quesNumKey) ?: 0
        mine = arguments?.getBoolean(FollowArgKeys.pageTypeKey, false) ?: false
        wholeAnswer = arguments?.getBoolean(FollowArgKeys.wholeAnswerKey, true) ?: true
        answerType = arguments?.getString(FollowArgKeys.answerTypeKey) ?: "shadowing"
        materialId = arguments?.getInt(FollowArgKeys.shadowIdKey, -1)?.takeIf { it > 0 }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this).get(FollowViewModel::class.java)
        binding = FollowAnswerFragmentBinding.inflateView(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.followAnswers?.observe(viewLifecycleOwner) { answer -> onAnswersLoaded(answer) }
        viewModel?.deleteSuccess?.observe(viewLifecycleOwner) { success -> if (success == true) refresh(true, null) }
        refresh(true, null)
    }

    /** replace reloads page 1 (with type, when given); else the next page while there is one. */
    fun refresh(replace: Boolean, type: String?) {
        if (replace) {
            answerType = type ?: answerType
            firstPage = 1
        } else if (hasMore) {
            firstPage++
        } else {
            return
        }
        viewModel?.loadFollowAnswers(quesNum, wholeAnswer, firstPage, pageSize, mine, answerType, materialId)
    }

    private fun onAnswersLoaded(answer: FollowAnswer?) {
        if (answer == null) return
        hasMore = answer.page_info.current_page < answer.page_info.total_pages
        val list = ArrayList<Any>(answer.shadowing_answers ?: ArrayList())
        if (firstPage == 1) {
            binding?.answerList?.layoutManager = LinearLayoutManager(context)
            binding?.answerList?.adapter = ShadowingAnswerAdapter(context, list, mine, ArrayList(), AnswerActions())
        } else {
            (binding?.answerList?.adapter as ShadowingAnswerAdapter?)?.updateList(list)
            binding?.answerList?.adapter?.notifyDataSetChanged()
        }
    }

    private inner class AnswerActions : ShadowingAnswerAdapter.ShadowingAnswerListener {
        override fun onLikeChanged(id: String, type: String?, isLiked: Boolean) {
            viewModel?.toggleLike(id, type, isLiked)
        }

        override fun onCommentMenuRequested(id: String, type: String, isOwn: Boolean) {
            // isOwn tells an own comment, which may be deleted
            if (isOwn) viewModel?.deleteComment(id)
        }

        override fun onReply(userName: String?, isAnswer: Boolean, target: String?) {
            (context as? FollowDIDetailActivity)?.showCommentInput(userName, isAnswer, target)
        }

        override fun onTagSelected(tag: FollowTag) {
            refresh(true, tag.answerType)
        }

        override fun onPlayRequested(answer: ShadowingAnswer) {}

        override fun onDeleteRequested(shadowId: String) {
            viewModel?.deleteShadowingAnswer(shadowId)
        }
    }

    companion object {
        fun newInstance(num: Int, page: Boolean, whole: Boolean, type: String?, tag: Int, materialId: Int?): FollowAnswerFragment {
            val fragment = FollowAnswerFragment()
            val bundle = Bundle()
            bundle.putSerializable(FollowArgKeys.quesNumKey, num)
            bundle.putSerializable(FollowArgKeys.pageTypeKey, page)
            bundle.putSerializable(FollowArgKeys.wholeAnswerKey, whole)
            bundle.putSerializable(FollowArgKeys.answerTypeKey, type)
            bundle.putSerializable(FollowArgKeys.tagTypeKey, tag)
            bundle.putSerializable(FollowArgKeys.shadowIdKey, materialId ?: -1)
            fragment.arguments = bundle
            return fragment
        }
    }
}
