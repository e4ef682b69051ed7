/*
 * Shows a paged list of shadowing or demonstration answers for one question, and handles replies,
 * likes, sharing, reporting and deletion on them. onCreate reads the arguments from newInstance
 * and builds the answer-type tags. onViewCreated asks FollowViewModel for the first page and
 * observes its followAnswers and deleteSuccess data. Each loaded page either builds a fresh
 * ShadowingAnswerAdapter on page one or feeds the existing one. The page counter firstPage,
 * hasMore and answerType are state shared by reloadAnswers, onDeleteSuccess and the tag handler.
 * Adapter events arrive through AnswerActionHandler, which forwards replies and scroll state to
 * whichever of three host activities contains the fragment.
 */
package com.rennevio.ui.follow.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.FollowAnswerFragmentBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseFragment
import com.rennevio.ui.follow.adapter.ShadowingAnswerAdapter
import com.rennevio.ui.follow.entity.FollowAnswer
import com.rennevio.ui.follow.entity.FollowTag
import com.rennevio.ui.follow.entity.FollowTagKt
import com.rennevio.ui.follow.entity.ShadowingAnswer
import com.rennevio.ui.follow.presenter.FollowViewModel
import com.rennevio.ui.follow.view.activity.FollowMainActivity
import com.rennevio.ui.follow.view.activity.FollowSentenceNewActivity
import com.rennevio.ui.follow.view.activity.RAExampleActivity
import com.rennevio.weight.ToastDialogV2
import com.rennevio.weight.pupwindow.MutableOptionPopupwindow
import com.rennevio.weight.pupwindow.ShareUIPupwindow
import com.rennevio.weight.pupwindow.adapter.OptionItem
import com.rennevio.weight.pupwindow.entity.OptionEntity
import com.branelix.api.ApiEndpoints
import analytics.EventTracker

class ShadowingAnswerFragment : BaseFragment() {
    private var binding: FollowAnswerFragmentBinding? = null
    private var adapter: ShadowingAnswerAdapter? = null
    private var viewModel: FollowViewModel? = null
    /**
     * When true, the play handler uses the signed-in user's nickname and image and picks the other
     * pair of event ids; it is also passed to every load request and to the adapter.
     */
    private var pageType = false
    private var wholeAnswer = false
    /**
     * Set from each loaded page's page_info; reloadAnswers only fetches a next page while it is
     * true.
     */
    private var hasMore = false
    private var toastDialog: ToastDialogV2? = null
    private var optionPopup: MutableOptionPopupwindow? = null
    private var optionEntities: java.util.ArrayList<OptionEntity>? = null
    private var sharePopup: ShareUIPupwindow? = null
    /**
     * Question number sent with every load; while it is null, no load is requested.
     */
    private var quesNum: Int? = null
    /**
     * Answer-type tabs, built once in onCreate and handed to the adapter; reloadAnswers flips
     * their selected flags in place.
     */
    private var tags: MutableList<FollowTag> = ArrayList()
    /**
     * Answer type sent with each load; it is changed by tag selection or by reloadAnswers.
     */
    private var answerType: String = "shadowing"
    private var tagType = FollowTagKt.TAG_NULL


    /**
     * Closes the confirm dialog from its cancel button; confirmDelete must already have built
     * toastDialog, since the !! throws otherwise.
     */
    private fun dismissToast(view: View?) {
        if (toastDialog!!.isShowing()) {
            toastDialog?.dismiss()
        }
    }

    /**
     * Builds a popup menu for one comment: report is always offered, delete only for the user's
     * own. Report opens a page through AppNavigator with the comment id and report type. Delete
     * goes through the confirm dialog as a comment deletion (false). Either choice closes the
     * popup.
     */
    private fun showCommentMenu(id: String, type: String?, own: Boolean) {
        optionEntities = ArrayList()
        optionEntities?.add(OptionEntity(context.getString(R.string.tv_report_comment), "REPORT"))
        if (own) {
            optionEntities?.add(OptionEntity(context.getString(R.string.tv_delete_comment), "DELETE"))
        }
        optionPopup = MutableOptionPopupwindow(
            context,
            optionEntities,
            object : OptionItem {
                override fun itemClick(option: String?) {
                    if ("REPORT" == option) {
                        bundle = Bundle()
                        // id must be numeric text, since toLong throws NumberFormatException
                        // otherwise.
                        bundle.putSerializable("COMMENT_ID", id.toLong())
                        bundle.putSerializable("REPORT_TYPE", type)
                        AppNavigator.navigateTo(context, bundle)
                    } else if ("DELETE" == option) {
                        confirmDelete(false, id)
                    }
                    optionPopup?.dismiss()
                }
            })
        optionPopup?.showPopupWindow(binding!!.answerList)
    }

    /**
     * Reads the arguments and builds the tag list before any view exists, so the adapter created
     * later receives the finished tags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        quesNum = arguments?.getInt(FollowArgKeys.quesNumKey)
        pageType = arguments?.getBoolean(FollowArgKeys.pageTypeKey, false)!!
        wholeAnswer = arguments?.getBoolean(FollowArgKeys.wholeAnswerKey, false)!!
        // A missing answer type falls back to "shadowing", which also decides which tab starts
        // selected under TAG_ALL.
        answerType = arguments?.getString(FollowArgKeys.answerTypeKey) ?: "shadowing"
        tagType = arguments?.getInt(FollowArgKeys.tagTypeKey, FollowTagKt.TAG_NULL) ?: FollowTagKt.TAG_NULL
        // TAG_SHADOWING and TAG_DEMO each give one preselected tab. TAG_ALL gives both and marks
        // the one matching answerType, so "demonstration" selects the second. Any other value
        // leaves tags empty.
        when (tagType) {
            FollowTagKt.TAG_SHADOWING -> tags.add(
                FollowTag(
                    getString(R.string.tv_shadowing_answer_type),
                    "shadowing",
                    true
                )
            )

            FollowTagKt.TAG_DEMO -> tags.add(
                FollowTag(
                    getString(R.string.tv_demo_answer_type),
                    "demonstration",
                    true
                )
            )

            FollowTagKt.TAG_ALL -> {
                tags.add(
                    FollowTag(
                        getString(R.string.tv_shadowing_answer_type),
                        "shadowing",
                        answerType == "shadowing"
                    )
                )
                tags.add(
                    FollowTag(
                        getString(R.string.tv_demo_answer_type),
                        "demonstration",
                        answerType == "demonstration"
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ViewModel is scoped to this fragment, so it is kept across configuration changes for
        // as long as the fragment lives.
        viewModel = ViewModelProvider(this).get<FollowViewModel>(FollowViewModel::class.java)
        this.binding = FollowAnswerFragmentBinding.inflateView(layoutInflater)
        return this.binding!!.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the first request before the observers below are attached; results reach
        // onAnswersLoaded and onDeleteSuccess only through those observers.
        if (quesNum != null) {
            viewModel?.loadFollowAnswers(
                quesNum!!,
                wholeAnswer,
                firstPage,
                pageSize,
                pageType,
                answerType
            )
        }
        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and do not stack up if the view is rebuilt.
        viewModel?.followAnswers
            ?.observe(viewLifecycleOwner, Observer { answer -> onAnswersLoaded(answer) })
        viewModel?.deleteSuccess
            ?.observe(viewLifecycleOwner, Observer { b -> onDeleteSuccess(b) })
        // Tells the host activity whether the list is moving. newState 0 is SCROLL_STATE_IDLE, so
        // dragging or settling sends true and coming to rest sends false.
        binding?.answerList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (context is FollowMainActivity) {
                    (context as FollowMainActivity).seeking = newState != 0
                } else if (context is FollowSentenceNewActivity) {
                    (context as FollowSentenceNewActivity).isSeeking = newState != 0
                } else if (context is RAExampleActivity) {
                    (context as RAExampleActivity).setCommentEnabled(newState != 0)
                }
            }
        })
    }

    /**
     * Turns one page of results into list items. With current_page 2 of total_pages 3, hasMore
     * becomes true; at 3 of 3 it becomes false and reloadAnswers stops paging. shadowing_answers
     * must be non-null, or the !! throws.
     */
    private fun onAnswersLoaded(answer: FollowAnswer?) {
        if (answer != null) {
            hasMore = answer.page_info.current_page < answer.page_info.total_pages
            val temp = ArrayList<Any>()
            temp.addAll(answer.shadowing_answers!!)
            // Page one (first load, tag change or after a delete) replaces the adapter and layout
            // manager outright. Later pages go to the existing adapter's updateList, followed by a
            // full refresh.
            if (firstPage == 1) {
                adapter = ShadowingAnswerAdapter(
                    context,
                    temp,
                    pageType,
                    tags,
                    AnswerActionHandler()
                )
                binding?.answerList?.layoutManager = LinearLayoutManager(context)
                binding?.answerList?.adapter = adapter
            } else {
                adapter?.updateList(temp)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * After an answer or comment is deleted, resets to page one and reloads so the list matches
     * the server; false or null does nothing.
     */
    private fun onDeleteSuccess(deleted: Boolean?) {
        if (deleted == true) {
            firstPage = 1
            if (quesNum != null) {
                viewModel?.loadFollowAnswers(
                    quesNum!!,
                    wholeAnswer,
                    firstPage,
                    pageSize,
                    pageType,
                    answerType
                )
            }
        }
    }

    /**
     * Builds share text for one answer and opens the share popup over the list. num comes from the
     * host activity and stays 0 if the host is none of the three known ones. A null context ends
     * the method before anything is built.
     */
    private fun shareAnswer(url: String, nickname: String?, avatarUrl: String?) {
        var num = 0
        val ctx: Context? = context
        if (ctx == null) {
            return
        }
        if (ctx is FollowMainActivity) {
            num = (ctx as FollowMainActivity).num
        } else if (ctx is FollowSentenceNewActivity) {
            num = (ctx as FollowSentenceNewActivity).num
        }
        // This check is a separate if rather than another else branch, so for an RAExampleActivity
        // host its getIntentNum value is the one used.
        if (ctx is RAExampleActivity) {
            num = (ctx as RAExampleActivity).getIntentNum()
        }
        // The link is the format string filled with the site base URL for the current language and
        // the answer id; that link is then embedded in the message body.
        val linkUrl: String = String.format(
            context.getString(R.string.tv_shadowing_share_url),
            ApiEndpoints.getWwwUrl(isEnglish),
            url
        )
        val shareTitle: String = context.getString(R.string.tv_ape_follow_read)
        val content: String = String.format(
            context.getString(R.string.tv_shadowing_share_msg),
            num.toString(),
            linkUrl
        )
        val titleContent: String = String.format(
            context.getString(R.string.tv_shadowing_share_title),
            num.toString(),
            nickname
        )
        sharePopup = ShareUIPupwindow()
        val icon: String? = "SHARE_THEME_1"
        // The share id passed to the popup depends only on the language flag.
        val followShareId: String?
        followShareId = if (isEnglish) {
            "1002197"
        } else {
            "1002196"
        }
        sharePopup?.showPupWindowV2(
            ctx,
            icon,
            titleContent,
            shareTitle,
            linkUrl,
            content,
            avatarUrl,
            followShareId,
            binding!!.answerList
        )
    }

    /**
     * Opens a two-button confirm dialog. sure routes the confirm button to an answer delete (true)
     * or a comment delete (false). The dialog is rebuilt on each call, replacing toastDialog.
     */
    private fun confirmDelete(sure: Boolean, shadowingId: String) {
        toastDialog = ToastDialogV2.Builder()
            .setContext(context)
            .setBtnStatus(ToastDialogV2.TOAST_MULTIPLE_BTN)
            .setContainsTitle(ToastDialogV2.TOAST_CONTAIN_TITLE)
            .setTitle(context.getString(R.string.tv_alert))
            .setMessage(context.getString(R.string.tv_sure_delete))
            .setMainBtnText(context.getString(R.string.tv_delete))
            .setSecondaryBtnText(context.getString(R.string.tv_cancel))
            .setMainClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    onConfirmDelete(sure, shadowingId, view)
                }
            })
            .setSecondaryClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    dismissToast(view)
                }
            })
            .create()
        toastDialog?.show()
    }

    /**
     * Closes the dialog first, then asks the view model to delete; the list reloads later, when
     * deleteSuccess reports true.
     */
    private fun onConfirmDelete(deleteAnswer: Boolean, id: String, view: View?) {
        if (toastDialog!!.isShowing()) {
            toastDialog?.dismiss()
        }
        if (deleteAnswer) {
            viewModel?.deleteShadowingAnswer(id)
        } else {
            viewModel?.deleteComment(id)
        }
    }

    /**
     * Public entry for reloading or paging. With replace, an optional new type is applied, every
     * tag's selected flag is recomputed to match it, and page one is fetched. Without replace, the
     * page after firstPage is fetched only while hasMore is true; otherwise nothing happens. A
     * null quesNum makes it do nothing in either case.
     */
    fun reloadAnswers(replace: Boolean, type: String? = null) {
        if (quesNum == null) {
            return
        }
        if (replace) {
            // A null type keeps the current answerType, which is how onTagSelected passes its
            // already-stored choice.
            answerType = type ?: answerType
            for (tag in tags) {
                tag.selected = tag.answerType == answerType
            }
            firstPage = 1
            viewModel?.loadFollowAnswers(
                quesNum!!,
                wholeAnswer,
                firstPage,
                pageSize,
                pageType,
                answerType
            )
        } else if (hasMore) {
            // The counter is advanced before the request, so onAnswersLoaded sees a value other
            // than 1 and sends the results to the existing adapter.
            firstPage++
            viewModel?.loadFollowAnswers(
                quesNum!!,
                wholeAnswer,
                firstPage,
                pageSize,
                pageType,
                answerType
            )
        }
    }

    /**
     * Receives every list event from the adapter and turns it into a host call, a view model
     * request, a menu or a dialog.
     */
    private inner class AnswerActionHandler : ShadowingAnswerAdapter.ShadowingAnswerListener {
        /**
         * Forwards reply requests to whichever host activity is present, each through its own
         * input method; any other host ignores the request.
         */
        override fun onReply(userName: String?, isAnswer: Boolean, target: String?) {
            if (context is FollowMainActivity) {
                (context as FollowMainActivity).showCommentInput(userName, isAnswer, target)
            } else if (context is FollowSentenceNewActivity) {
                (context as FollowSentenceNewActivity).showReplyInput(
                    userName,
                    isAnswer,
                    target
                )
            } else if (context is RAExampleActivity) {
                (context as RAExampleActivity).showCommentReply(userName, isAnswer, target)
            }
        }

        override fun onLikeChanged(id: String, type: String?, isLiked: Boolean) {
            // Likes go straight to the view model; no local list update happens here.
            viewModel?.toggleLike(id, type, isLiked)
        }

        override fun onCommentMenuRequested(id: String, type: String, isOwn: Boolean) {
            // isOwn is passed as own, so true adds the delete option to the menu.
            showCommentMenu(id, type, isOwn)
        }

        /**
         * Logs a play event and opens the share popup for this answer. The event id depends on
         * language and pageType. With pageType true the sharer shown is the signed-in user,
         * otherwise the answer's author; either may be null.
         */
        override fun onPlayRequested(answer: ShadowingAnswer) {
            if (isEnglish) {
                EventTracker.track(
                    context,
                    if (pageType) "1002193" else "1002191"
                )
            } else {
                EventTracker.track(
                    context,
                    if (pageType) "1002192" else "1002190"
                )
            }
            val name = if (pageType) userInfo?.nickname else answer.attributes.user?.nickname
            val imageUrl =
                if (pageType) userInfo?.image_url else answer.attributes.user?.image_url
            shareAnswer(answer.id, name, imageUrl)
        }

        override fun onDeleteRequested(shadowId: String) {
            // Answer deletion uses the same confirm dialog, with true, so confirming calls
            // deleteShadowingAnswer.
            confirmDelete(true, shadowId)
        }

        override fun onTagSelected(tag: FollowTag) {
            // The type is stored first, so the null type passed next keeps it.
            answerType = tag.answerType
            reloadAnswers(true, null)
        }
    }

    companion object {
        /**
         * Packs the arguments that onCreate reads back; ques may be null, and tag decides which
         * answer-type tabs exist.
         */
        fun newInstance(
            ques: Int? = null, page: Boolean, whole: Boolean,
            type: String?, tag: Int
        ): ShadowingAnswerFragment {
            val fragment = ShadowingAnswerFragment()
            val bundle = Bundle()
            bundle.putSerializable(FollowArgKeys.pageTypeKey, page)
            bundle.putSerializable(FollowArgKeys.wholeAnswerKey, whole)
            bundle.putSerializable(FollowArgKeys.answerTypeKey, type)
            bundle.putSerializable(FollowArgKeys.tagTypeKey, tag)
            bundle.putSerializable(FollowArgKeys.quesNumKey, ques)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
