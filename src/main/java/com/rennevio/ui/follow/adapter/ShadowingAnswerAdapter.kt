/*
 * Adapts a mixed list of shadowing answers into RecyclerView rows, falling back to a single
 * empty-state row when the list starts out empty. Full binds fill each answer row from its
 * attributes, draw the tag chips above the first row and attach a nested CommentAdapter. Taps
 * either go to the host listener or open pages through AppRouter. A like tap updates the answer in
 * place, then triggers a partial rebind carrying a "like" payload, so only the like icon, colour
 * and count are redrawn.
 */
package com.rennevio.ui.follow.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.FollowAnswerItemBinding
import com.rennevio.databinding.NullItemBinding
import com.rennevio.ui.AppRouter
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.follow.entity.FollowTag
import com.rennevio.ui.follow.entity.ShadowingAnswer
import com.rennevio.ui.follow.view.activity.FollowMainActivity
import com.rennevio.ui.follow.view.activity.FollowSentenceNewActivity
import com.rennevio.ui.follow.view.activity.RAExampleActivity
import com.rennevio.utils.ImageManager
import com.rennevio.weight.FixGridLayoutV2
import com.branelix.util.ToastUtils
import com.branelix.util.date.DateUtils
import com.branelix.util.sp.SPUtils

/**
 * The list must be mutable because init may insert the placeholder string. The tags list is shared
 * with the caller, and selectTag writes its selected flags in place. The mine flag switches every
 * row between the own-answers layout and the public layout.
 */
class ShadowingAnswerAdapter(
    val context: Context,
    list: MutableList<Any>,
    private val mine: Boolean,
    val tags: List<FollowTag>?,
    val listener: ShadowingAnswerListener
) : BaseRecyclerAdapter<Any>(context, list) {

    /**
     * Callbacks to the hosting screen; the adapter itself makes no network calls and leaves
     * deletes, replies, playback and like syncing to the implementer.
     */
    interface ShadowingAnswerListener {
        fun onLikeChanged(id: String, type: String?, isLiked: Boolean)
        fun onCommentMenuRequested(id: String, type: String, isOwn: Boolean)
        fun onReply(userName: String?, isAnswer: Boolean, target: String?)
        fun onTagSelected(tag: FollowTag)
        fun onPlayRequested(answer: ShadowingAnswer)
        fun onDeleteRequested(shadowId: String)
    }

    /**
     * One timestamp is shared by all rows, so a like tap on any row blocks a tap on any other row
     * for the next 500 ms.
     */
    private var lastClickTime: Long = 0

    init {
        // A lone "null" string stands for the empty-state row
        if (list.isEmpty()) list.add("null")
    }

    fun isMine() = mine

    override fun getItemViewType(position: Int): Int {
        // A list holding only the "null" placeholder gives type 18 (empty row); any other content
        // gives 19. For example, ["null"] maps to 18, while a list with one ShadowingAnswer maps
        // to 19.
        return if (list.size == 1 && list[position] is String) 18 else 19
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (18 == viewType) {
            val binding = NullItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return EmptyViewHolder(binding)
        } else {
            val binding = FollowAnswerItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return AnswerViewHolder(binding)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty row still shows the tag chips, so a filter can be changed even when it yields
        // no answers.
        if (holder is EmptyViewHolder) {
            val grid = holder.binding.fglContent
            renderTags(grid)
            val tvNull = holder.binding.root.findViewById<TextView>(R.id.tv_null)
            if (!mine) {
                tvNull.text = context.getText(R.string.tv_board_null)
            } else {
                tvNull.text = context.getText(R.string.tv_follow_mine_null)
            }
        } else if (holder is AnswerViewHolder) {
            if (list[position] is ShadowingAnswer) {
                // Tags are shown only above the first answer
                if (position == 0) {
                    val grid = holder.binding.gridLayout
                    renderTags(grid)
                } else {
                    holder.binding.gridLayout.visibility = View.GONE
                }

                val item = list[position] as ShadowingAnswer
                // Own answers show the creation date in place of a nickname and a delete icon in
                // place of the avatar, and hide the like and reply areas.
                if (mine) {
                    holder.binding.textFive.text = DateUtils.format(DateUtils.parse(item.attributes.created_at, DateUtils.FORMAT_UNKNOW), DateUtils.FORMAT_SHORT_MM_DD_HH_MM)
                    holder.binding.imageTwo.visibility = View.GONE
                    holder.binding.imageFour.visibility = View.VISIBLE
                    holder.binding.relativeThree.visibility = View.GONE
                    holder.binding.relativeOne.visibility = View.GONE
                } else {
                    item.attributes.user?.let {
                        holder.binding.textFive.text = it.nickname
                        ImageManager.loadCirUrlHead(context, it.image_url, holder.binding.imageTwo, R.mipmap.user_default)
                    }
                    holder.binding.imageFour.visibility = View.GONE
                    holder.binding.relativeThree.visibility = View.VISIBLE
                    holder.binding.relativeOne.visibility = View.VISIBLE
                }

                // Builds labels like "Lesson 1.5X" from name "Lesson" and speed 1.5, and "12″"
                // from a timetaken of 12.
                holder.binding.textTwo.text = item.attributes.name + " " + item.attributes.demo_speed_times + "X"
                holder.binding.textSix.text = item.attributes.timetaken.toString() + "″"

                // A count of zero shows no number, only the icon.
                if (item.attributes.like_count > 0) {
                    holder.binding.textThree.text = item.attributes.like_count.toString()
                } else {
                    holder.binding.textThree.text = ""
                }

                if (item.attributes.liked_by_user) {
                    holder.binding.textThree.setTextColor(context.resources.getColor(R.color.color_green_nodark))
                    holder.binding.imageFive.setImageResource(R.drawable.ic_like_green)
                } else {
                    holder.binding.textThree.setTextColor(context.resources.getColor(R.color.color_gray_11_nodark))
                    holder.binding.imageFive.setImageResource(R.drawable.ic_like_gray)
                }

                val comments = item.attributes.comments
                if (!comments.isNullOrEmpty()) {
                    holder.binding.linearTwo.visibility = View.VISIBLE
                    holder.binding.scrollList.layoutManager = LinearLayoutManager(context)
                    // A new nested adapter is built on every full bind, so its listener always
                    // closes over the item now bound to this holder.
                    holder.binding.scrollList.adapter = CommentAdapter(context, comments, object : CommentAdapter.CommentActionListener {
                        override fun onLike(id: String, type: String?, isLiked: Boolean) {
                            listener.onLikeChanged(id, type, isLiked)
                        }

                        override fun onDelete(id: String, isOwn: Boolean) {
                            listener.onCommentMenuRequested(id, "shadowing_answer", isOwn)
                        }

                        override fun onReply(userName: String?, message: String?, isHideUserName: Boolean, commentId: String?) {
                            // The reply target joins the answer id and comment id with "&"; answer
                            // "42" and comment "7" give "42&7". The comment's message goes in the
                            // first argument, and isAnswer is false.
                            listener.onReply(message, false, item.id + "&" + commentId)
                        }
                    })
                    // The "more" label appears only when there are three or more comments.
                    if (comments.size > 2) holder.binding.textFour.visibility = View.VISIBLE else holder.binding.textFour.visibility = View.GONE
                } else {
                    holder.binding.linearTwo.visibility = View.GONE
                }

                // Inside these lambdas, this is the adapter, so each helper gets the adapter plus
                // the item captured for this bind.
                holder.binding.root.setOnClickListener { view -> openAnswerPage(this, item, view) }

                holder.binding.linearFour.setOnClickListener { view -> openAnswerDetail(this, item, view) }

                holder.binding.relativeThree.setOnClickListener { view -> toggleLike(this, item, position, view) }

                holder.binding.relativeOne.setOnClickListener { view -> replyToAnswer(this, item, view) }

                holder.binding.imageFour.setOnClickListener { view -> requestDelete(this, item, view) }

                holder.binding.imageThree.setOnClickListener { view -> playAnswer(this, item, view) }

                // Only the last row shows the top divider.
                if (list.size - 1 == position) {
                    holder.binding.dividerTop.visibility = View.VISIBLE
                } else {
                    holder.binding.dividerTop.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Non-empty payloads come from toggleLike's notifyItemChanged(position, "like"). Redrawing
     * only the like views keeps the tags, comments and listeners untouched; an empty payload list
     * falls back to a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Partial rebind: only the like state is refreshed
            if (holder is AnswerViewHolder) {
                if (list[position] is ShadowingAnswer) {
                    val item = list[position] as ShadowingAnswer

                    val resLike = if (item.attributes.liked_by_user) R.drawable.ic_like_green else R.drawable.ic_like_gray
                    holder.binding.imageFive.setImageResource(resLike)

                    val likeColor = if (item.attributes.liked_by_user) R.color.color_green_nodark else R.color.color_gray_11_nodark
                    holder.binding.textThree.setTextColor(context.resources.getColor(likeColor))

                    if (item.attributes.like_count > 0) {
                        holder.binding.textThree.text = item.attributes.like_count.toString()
                    } else {
                        holder.binding.textThree.text = ""
                    }
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Chips are rebuilt from scratch because a recycled holder may already hold chips from an
     * earlier bind; without removeAllViews they would pile up. The chips are added in list order,
     * so child i of the grid always belongs to tags[i], which selectTag relies on. A null or empty
     * list leaves the grid's visibility as it was.
     */
    private fun renderTags(tagGrid: FixGridLayoutV2) {
        if (!tags.isNullOrEmpty()) {
            tagGrid.visibility = View.VISIBLE
            if (tagGrid.childCount > 0) tagGrid.removeAllViews()
            for (tag in tags) {
                val item = LayoutInflater.from(context).inflate(R.layout.tv_follow_tag, null)
                val tv: TextView = item.findViewById(R.id.tv_word)
                tv.text = tag.name
                tv.setOnClickListener { view -> selectTag(tag, this, tagGrid, tv, view) }
                val res = if (tag.selected) R.drawable.tv_bg_green_circle_stoke_100 else R.drawable.tv_bg_gray_circle_100
                tv.setBackgroundResource(res)
                val textColor = if (tag.selected) R.color.color_green_nodark else R.color.color_gray_11_nodark
                tv.setTextColor(context.resources.getColor(textColor))
                tv.typeface = if (tag.selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                tagGrid.addView(item)
            }
        }
    }

    /**
     * Tapping the chip that is already selected does nothing. Otherwise the method walks the tags
     * by index and resets the chip at the same grid index, then marks and restyles the tapped chip
     * and reports it. The tags!! assertion holds because chips exist only when renderTags saw a
     * non-empty list. The casts assume each chip layout's root is a LinearLayout whose first child
     * is the TextView.
     */
    private fun selectTag(tag: FollowTag, adapter: ShadowingAnswerAdapter, tagGrid: FixGridLayoutV2, tv: TextView, view: View) {
        if (tag.selected) return
        for (i in 0 until adapter.tags!!.size) {
            if (!tag.answerType.equals(adapter.tags[i])) {
                adapter.tags[i].selected = false
                (tagGrid.getChildAt(i) as LinearLayout).getChildAt(0).let { view ->
                    (view as TextView).setBackgroundResource(R.drawable.bg_cccc_circle_100_null)
                }
                (((tagGrid.getChildAt(i) as LinearLayout)
                    .getChildAt(0)) as TextView).setTextColor(adapter.context.resources.getColor(R.color.color_gray_11_nodark))
                (((tagGrid.getChildAt(i) as LinearLayout)
                    .getChildAt(0)) as TextView).typeface = Typeface.DEFAULT
            }
        }
        // The tapped chip is styled directly instead of through a rebind, so the grid is not
        // rebuilt on selection.
        tag.selected = true
        tv.setBackgroundResource(R.drawable.tv_bg_green_circle_stoke_100)
        tv.setTextColor(adapter.context.resources.getColor(R.color.color_green_nodark))
        tv.typeface = Typeface.DEFAULT_BOLD
        adapter.listener.onTagSelected(tag)
    }

    /**
     * The request code is 136 only when the host is one of the three follow activities, and each
     * of them is told it is being left first; any other context opens with request code 0.
     */
    private fun openAnswerPage(adapter: ShadowingAnswerAdapter, item: ShadowingAnswer, view: View) {
        var requestCode = 0
        if (adapter.context is FollowMainActivity) {
            (adapter.context as FollowMainActivity).markLeaving()
            requestCode = 136
        } else if (adapter.context is FollowSentenceNewActivity) {
            (adapter.context as FollowSentenceNewActivity).markLeavingPage()
            requestCode = 136
        } else if (adapter.context is RAExampleActivity) {
            (adapter.context as RAExampleActivity).markLeaving()
            requestCode = 136
        }
        val bundle = Bundle()
        bundle.putSerializable("SHADOW_ID", item.id)
        // For own answers, the name and image come from the adapter's mUser, not the answer's
        // user. mUser is refreshed here only by toggleLike.
        bundle.putSerializable("SHADOW_USER_NAME", if (adapter.mine) adapter.mUser?.nickname else item.attributes.user?.nickname)
        bundle.putSerializable("SHADOW_USER_IMAGE", if (adapter.mine) adapter.mUser?.image_url else item.attributes.user?.image_url)
        bundle.putSerializable("SUPPORT_HOME", true)
        // The homework UUID is forwarded only from the three known hosts; other contexts leave it
        // out of the bundle.
        if (adapter.context is FollowMainActivity) {
            bundle.putSerializable("HOME_WORK_UUID", (adapter.context as FollowMainActivity).homeworkUuid)
        } else if (adapter.context is RAExampleActivity) {
            bundle.putSerializable("HOME_WORK_UUID", (adapter.context as RAExampleActivity).getHomeWorkUuid())
        } else if (adapter.context is FollowSentenceNewActivity) {
            bundle.putSerializable("HOME_WORK_UUID", (adapter.context as FollowSentenceNewActivity).homeworkUuid)
        }
        AppRouter.openPageForResult(adapter.context, bundle, requestCode)
    }

    private fun openAnswerDetail(adapter: ShadowingAnswerAdapter, item: ShadowingAnswer, view: View) {
        if (adapter.context is FollowMainActivity) {
            (adapter.context as FollowMainActivity).markLeaving()
        } else if (adapter.context is FollowSentenceNewActivity) {
            (adapter.context as FollowSentenceNewActivity).markLeavingPage()
        } else if (adapter.context is RAExampleActivity) {
            (adapter.context as RAExampleActivity).markLeaving()
        }
        // The id must be numeric text, since String.toLong throws otherwise; page type 1 is passed
        // unchanged to openDetailPage.
        adapter.openDetailPage(item.id.toLong(), 1)
    }

    private fun toggleLike(adapter: ShadowingAnswerAdapter, item: ShadowingAnswer, position: Int, view: View) {
        // Ignore repeated taps within 500 ms
        if (System.currentTimeMillis() - adapter.lastClickTime < 500) return
        adapter.lastClickTime = System.currentTimeMillis()

        // The user is re-read on every accepted tap, so logging in or being verified takes effect
        // without rebuilding the adapter.
        adapter.mUser = SPUtils.getUserInfo(adapter.context)
        if (adapter.mUser == null) {
            AppRouter.openLogin(adapter.context, null)
            return
        } else if ("unverified" == adapter.mUser!!.verification_status) {
            ToastUtils.getInstance(adapter.context).shortToast(R.string.tv_verifity_to_like)
            return
        }

        // The count is adjusted before the flag flips, using the old state: liked with 5 likes
        // becomes unliked with 4. The listener then receives the new state, after the UI has
        // already changed.
        if (item.attributes.liked_by_user) {
            item.attributes.like_count = item.attributes.like_count - 1
        } else {
            item.attributes.like_count = item.attributes.like_count + 1
        }
        item.attributes.liked_by_user = !item.attributes.liked_by_user
        adapter.notifyItemChanged(position, "like")
        adapter.listener.onLikeChanged(item.id, "ShadowingAnswer", item.attributes.liked_by_user)
    }

    private fun replyToAnswer(adapter: ShadowingAnswerAdapter, item: ShadowingAnswer, view: View) {
        val userName = item.attributes.user?.nickname
        // Replies to the answer itself pass isAnswer true and the bare answer id.
        adapter.listener.onReply(userName, true, item.id)
    }

    private fun requestDelete(adapter: ShadowingAnswerAdapter, item: ShadowingAnswer, view: View) {
        // Deletion is left to the listener; the list here is not changed, so the host must remove
        // the item and notify the adapter.
        adapter.listener.onDeleteRequested(item.id)
    }

    private fun playAnswer(adapter: ShadowingAnswerAdapter, item: ShadowingAnswer, view: View) {
        // Playback is left to the listener, which receives the whole answer.
        adapter.listener.onPlayRequested(item)
    }

    /**
     * Opens the detail page with the link and collection options turned off and a flag marking the
     * content as a shadowing answer. Unlike openAnswerPage, it passes no request code.
     */
    private fun openDetailPage(id: Long, pageType: Int) {
        val bundle = Bundle()
        bundle.putSerializable("DETAIL_ID", id)
        bundle.putSerializable("IS_SHOW_LINK", false)
        bundle.putSerializable("PAGE_TYPE", pageType)
        bundle.putSerializable("IS_SHOW_COLL", false)
        bundle.putSerializable("SHADOW_ANSWER", true)
        AppRouter.openPage(context, bundle)
    }

    /**
     * Holds the answer row binding so views are reached without findViewById.
     */
    class AnswerViewHolder(val binding: FollowAnswerItemBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Holds the empty-state binding, whose tag grid and message are filled in onBindViewHolder.
     */
    class EmptyViewHolder(val binding: NullItemBinding) : RecyclerView.ViewHolder(binding.root)
}
