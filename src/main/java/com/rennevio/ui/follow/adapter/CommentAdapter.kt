/*
 * Binds at most two FollowComment rows from the shared list into FollowInnerItemBinding views,
 * showing comment text, nickname, avatar and like state. Tapping a row formats a reply message and
 * hands it to CommentActionListener.onReply. Tapping the like area first checks the stored user,
 * then flips the comment's like flag and count in place, asks for a partial rebind with the "like"
 * payload, and only then calls onLike. The payload overload of onBindViewHolder redraws only the
 * like visuals, while the full bind also attaches every click listener. Avatar taps compare uuids
 * to tell onDelete whether the comment belongs to the stored user.
 */
package com.rennevio.ui.follow.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.R
import com.rennevio.databinding.FollowInnerItemBinding
import com.rennevio.ui.AppNavigator
import com.rennevio.ui.base.BaseRecyclerAdapter
import com.rennevio.ui.follow.entity.FollowComment
import com.rennevio.utils.ImageManager
import com.branelix.util.ToastUtils
import com.branelix.util.sp.SPUtils

/**
 * context is used for inflation, strings, colors and image loading, and list is handed to
 * BaseRecyclerAdapter and read back from there by position.
 */
class CommentAdapter(
    val context: Context,
    list: List<FollowComment>,
    val listener: CommentActionListener
) : BaseRecyclerAdapter<FollowComment>(context, list) {

    interface CommentActionListener {
        /**
         * From this adapter, isHideUserName is always false, and userName is the nickname already
         * shortened for display.
         */
        fun onReply(userName: String?, message: String?, isHideUserName: Boolean, commentId: String?)
        fun onDelete(commentId: String, isOwn: Boolean)
        /**
         * The adapter always passes null for replyId, and isLike holds the state after the toggle.
         */
        fun onLike(commentId: String, replyId: String?, isLike: Boolean)
    }

    class CommentViewHolder(val binding: FollowInnerItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * There is one view type, so every row inflates the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * This value is shared by all rows, so a like tap on any row within 500 ms of the last
     * accepted tap is ignored.
     */
    private var lastClickTime: Long = 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any?>) {
        // An empty payload list means a full rebind; a non-empty one, sent from the like click,
        // refreshes only the icon, color and count.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (holder is CommentViewHolder) {
                if (list[position] != null) {
                    val item = list[position]
                    val info = item as FollowComment
                    holder.binding.imageVip.setImageResource(if (info.liked_by_user) R.drawable.ic_like_green else R.drawable.ic_like_gray)
                    holder.binding.textDesc.setTextColor(context.resources.getColor(if (info.liked_by_user) R.color.color_green_nodark else R.color.color_gray_11_nodark))
                    // A count of zero or less shows an empty label instead of "0".
                    if (info.like_count > 0) {
                        holder.binding.textDesc.text = info.like_count.toString()
                    } else {
                        holder.binding.textDesc.text = ""
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FollowInnerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return CommentViewHolder(binding)
    }

    // 最多显示两条评论
    override fun getItemCount(): Int {
        // With 5 comments this gives 2 rows, with 1 it gives 1 row, and with 0 it gives none.
        return if (list.size > 1) 2 else list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommentViewHolder) {
            val item = list[position]
            val commentInfo = item as FollowComment
            holder.binding.textName.text = commentInfo.text
            holder.binding.textCount.text = commentInfo.user.nickname
            // 加载图片
            ImageManager.loadCirUrlHead(context, commentInfo.user.image_url, holder.binding.imageFollow, R.mipmap.user_default)
            // A 15-character nickname becomes its first 12 characters plus "...", and a null or
            // empty one becomes "".
            var replyUserName =
                if (TextUtils.isEmpty(commentInfo.user.nickname)) "" else if (commentInfo.user.nickname.length > 12) commentInfo.user.nickname.substring(0, 12) + "..." else commentInfo.user.nickname
            // A tap anywhere on the row starts a reply, using tv_reply_msg filled with the
            // shortened name and the comment text.
            holder.binding.root.setOnClickListener { view: View? ->
                val text =
                    String.format(context.getString(R.string.tv_reply_msg), replyUserName, commentInfo.text)
                listener.onReply(replyUserName, text, false, commentInfo.id)
            }
            if (commentInfo.like_count > 0) {
                holder.binding.textDesc.text = commentInfo.like_count.toString()
            } else {
                holder.binding.textDesc.text = ""
            }
            holder.binding.imageVip.setImageResource(if (commentInfo.liked_by_user) R.drawable.ic_like_green else R.drawable.ic_like_gray)
            holder.binding.textDesc.setTextColor(context.resources.getColor(if (commentInfo.liked_by_user) R.color.color_green_nodark else R.color.color_gray_11_nodark))
            // 点赞
            holder.binding.layoutHeader.setOnClickListener { view: View? ->
                if (System.currentTimeMillis() - lastClickTime < 500L) {
                    return@setOnClickListener
                }
                lastClickTime = System.currentTimeMillis()
                // 验证登录 以及邮箱验证
                mUser = SPUtils.getUserInfo(context)
                if (mUser == null) {
                    AppNavigator.toLogin(context, null)
                    return@setOnClickListener
                }
                // 非邮箱验证状态
                if ("unverified" == mUser!!.verification_status) {
                    ToastUtils.getInstance(context).shortToast(R.string.tv_verifity_to_like)
                    return@setOnClickListener
                }
                // The model changes before the listener is told: for example, an unliked count of
                // 3 becomes a liked count of 4.
                if (commentInfo.liked_by_user) {
                    commentInfo.like_count -= 1
                } else {
                    commentInfo.like_count += 1
                }
                commentInfo.liked_by_user = !commentInfo.liked_by_user
                // The "like" payload sends the rebind to the partial overload, which updates only
                // the like visuals.
                notifyItemChanged(position, "like")
                listener.onLike(commentInfo.id, null, commentInfo.liked_by_user)
            }

            // 头像点击
            holder.binding.imageAvatar.setOnClickListener { view: View? ->
                if (mUser != null && !TextUtils.isEmpty(commentInfo.user.uuid) && !TextUtils.isEmpty(
                        mUser!!.uuid
                    ) && mUser!!.uuid == commentInfo.user.uuid
                ) {
                    listener.onDelete(commentInfo.id, true)
                    return@setOnClickListener
                }
                listener.onDelete(commentInfo.id, false)
            }
        }
    }
}
