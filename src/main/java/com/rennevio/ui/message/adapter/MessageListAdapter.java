/*
 * Binds MessageInfo items to message_item rows, showing an unread dot, the content, a formatted
 * creation time and an icon chosen by category. A row tap goes through onItemClick to
 * routeNotification. That method fills a Bundle from the message and opens a screen through
 * AppNavigator, chosen first by redirect_type and otherwise by category. After routing, an unread
 * message is marked read through the hosting MessageListActivity's tag presenter, but only when
 * the context is that activity.
 */
package com.rennevio.ui.message.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.AppNavigator;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.message.entity.MessageInfo;
import com.rennevio.ui.message.view.activity.MessageListActivity;
import com.rennevio.utils.ImageManager;
import com.branelix.util.ToastUtils;
import com.branelix.util.date.DateUtils;

import java.util.List;

/**
 * 消息适配器
 */

public class MessageListAdapter extends BaseRecyclerAdapter<MessageInfo> {

    public MessageListAdapter(Context context, List<MessageInfo> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView, not the inflater, adds the row to the parent,
        // while the parent's layout params still apply to it.
        return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null || !(holder instanceof MessageViewHolder)) {
            return;
        }

        MessageInfo messageInfo = list.get(position);

        // 消息对象为空时直接返回
        if (messageInfo == null) {
            // A null entry returns before any view or click listener is set, so the recycled row
            // keeps whatever it last showed.
            return;
        }

        // The listener captures the message and position as of this bind, so a tap routes that
        // item even if the list later shifts without a rebind.
        holder.itemView.setOnClickListener(v -> onItemClick(messageInfo, position, v));

        MessageViewHolder messageHolder = (MessageViewHolder) holder;

        messageHolder.unreadDot.setVisibility(messageInfo.isUnread() ? View.VISIBLE : View.GONE);

        messageHolder.contentText.setText(messageInfo.getContent());

        // created_at_time is treated as seconds and scaled to milliseconds, so 1,500 becomes
        // 1,500,000; the L suffix keeps the product in long arithmetic.
        messageHolder.timeText.setText(DateUtils.timeStampToDateStr(messageInfo.getCreated_at_time() * 1000L, DateUtils.FORMAT_LONG_YYYY_MM__DD_HH_MM));

        loadAvatar(messageInfo, messageHolder.headImage);
    }

    private void onItemClick(MessageInfo messageInfo, int position, View view) {
        // Any exception from routing, such as a NumberFormatException from a non-numeric
        // notifiable_id, is rethrown unchecked and leaves the click callback.
        try {
            routeNotification(messageInfo, position);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A non-empty redirect_type wins and category is then never consulted, even when redirect_type
     * matches no case. Each branch puts its keys in a fresh Bundle and passes it to one
     * AppNavigator method. The mark-as-read step runs only if routing did not throw.
     */
    private void routeNotification(MessageInfo messageInfo, int position) throws Exception {
        Bundle bundle = new Bundle();

        if (!TextUtils.isEmpty(messageInfo.getRedirect_type())) {
            // 根据 redirect_type 字段来区分不同的消息类型
            switch (messageInfo.getRedirect_type()) {
                // 系统通知
                case "system":
                    bundle.putSerializable("MSG_TITLE", messageInfo.getContent());
                    bundle.putSerializable("MSG_TIME", messageInfo.getCreated_at_time());
                    AppNavigator.openSystemMessageDetail(context, bundle);
                    break;

                // 只能在网页端处理
                case "coursework_invitation_teacher":
                    // This case opens nothing and the user sees only a toast, yet an unread
                    // message is still marked read below.
                    ToastUtils.getInstance(context).shortToast(context.getString(R.string.tv_sass_do_on_web));
                    break;
                case "coursework_invitation_student":
                    bundle.putSerializable("FROM_NOTIFICATION", true);
                    AppNavigator.openFromNotification(context, bundle);
                    break;
                case "coursework_bundle":
                case "coursework_bundle_rework":
                    bundle.putSerializable("HOME_WORK_UUID", messageInfo.getNotifiable_id());
                    AppNavigator.openCourseworkBundle(context, bundle);
                    break;
                case "homework_bundle":
                    bundle.putSerializable("HOME_WORK_UUID", messageInfo.getNotifiable_id());
                    AppNavigator.openHomeworkBundle(context, bundle);
                    break;
                case "discussion":
                    // Long.parseLong throws for a null or non-numeric id, which skips the
                    // mark-as-read step and surfaces through onItemClick.
                    bundle.putSerializable("DETAIL_ID", Long.parseLong(messageInfo.getNotifiable_id()));
                    AppNavigator.openDiscussionDetail(context, bundle);
                    break;
                case "study_group":
                    bundle.putSerializable("DETAIL_ID", Long.parseLong(messageInfo.getNotifiable_id()));
                    bundle.putSerializable("COME_FROM", true);
                    AppNavigator.openStudyGroupDetail(context, bundle);
                    break;

                // An unrecognised redirect_type opens nothing and does not fall back to category.
                default:
                    break;
            }
        } else if (messageInfo.getCategory() != null) {
            // 根据 category 字段来区分不同的消息类型
            switch (messageInfo.getCategory()) {
                // 系统消息
                case "system":
                    bundle.putSerializable("MSG_TITLE", messageInfo.getContent());
                    bundle.putSerializable("MSG_TIME", messageInfo.getCreated_at_time());
                    AppNavigator.openSystemMessageDetail(context, bundle);
                    break;
                case "study_group":
                    bundle.putSerializable("DETAIL_ID", Long.parseLong(messageInfo.getNotifiable_id()));
                    bundle.putSerializable("COME_FROM", true);
                    AppNavigator.openStudyGroupDetail(context, bundle);
                    break;
                // Both open the discussion detail with notifiable_id parsed as a long. Other
                // categories, such as the coursework and homework ones that loadAvatar handles,
                // match no case here and open nothing.
                case "comment":
                case "like":
                    bundle.putSerializable("DETAIL_ID", Long.parseLong(messageInfo.getNotifiable_id()));
                    AppNavigator.openDiscussionDetail(context, bundle);
                    break;
            }
        }

        // The context must be the MessageListActivity itself for the read mark to be sent. Only
        // the id is passed, and this method neither clears the item's unread flag nor notifies the
        // adapter.
        if (messageInfo.isUnread() && context instanceof MessageListActivity) {
            // 标记为已读
            try {
                ((MessageListActivity) context).getTagPresenter().markAsRead(messageInfo.getId());
            } catch (Exception e) {
                // A failed read mark is only logged, so it does not throw out of the click after
                // navigation has already started.
                e.printStackTrace();
            }
        }

    }

    /**
     * Picks a circular icon by category, refines coursework by redirect_type and homework by the
     * message text, and uses ic_msg_comment for empty or unmatched categories.
     */
    private void loadAvatar(MessageInfo messageInfo, ImageView headImage) {
        if (messageInfo == null) return;
        if (TextUtils.isEmpty(messageInfo.getCategory())) {
            ImageManager.loadCirUrlHead(context, R.drawable.ic_msg_comment, headImage, R.drawable.ic_msg_comment);
            return;
        }
        switch (messageInfo.getCategory()) {
            case "system":
                ImageManager.loadCirUrlHead(context, R.drawable.ic_msg_system, headImage, R.drawable.ic_msg_comment);
                break;

            case "coursework":
                // Student and teacher invitations share the invite icon, rework bundles get their
                // own icon, and every other coursework message gets the homework icon.
                if ("coursework_invitation_student".equals(messageInfo.getRedirect_type()) || "coursework_invitation_teacher".equals(messageInfo.getRedirect_type())) {
                    ImageManager.loadCirUrlHead(context, R.drawable.ic_msg_sass_invite, headImage, R.drawable.ic_msg_sass_invite);
                } else if ("coursework_bundle_rework".equals(messageInfo.getRedirect_type())) {
                    ImageManager.loadCirUrlHead(context, R.drawable.ic_msg_sass_homework_rework, headImage, R.drawable.ic_msg_sass_homework_rework);
                } else {
                    ImageManager.loadCirUrlHead(context, R.drawable.ic_msg_sass_homework, headImage, R.drawable.ic_msg_sass_homework);
                }
                break;

            case "homework":
                // Redo is detected by the content containing the text of tv_homework_need_redo_kh
                // in the current locale.
                if (messageInfo.getContent().contains(context.getString(R.string.tv_homework_need_redo_kh)))
                    ImageManager.loadCirUrlHead(context, R.drawable.ic_msg_home_work_redo, headImage, R.drawable.ic_msg_comment);
                else
                    ImageManager.loadCirUrlHead(context, R.drawable.ic_msg_home_work, headImage, R.drawable.ic_msg_comment);
                break;

            case "like":
                ImageManager.loadCirUrlHead(context, R.drawable.ic_message_like, headImage, R.drawable.ic_msg_comment);
                break;

            case "study_group":
            case "comment":
            default:
                ImageManager.loadCirUrlHead(context, R.drawable.ic_msg_comment, headImage, R.drawable.ic_msg_comment);
                break;

        }
    }

    /**
     * The inner holder looks up the four row views once, so binding does not repeat findViewById.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView headImage;
        private final ImageView unreadDot;
        private final TextView contentText;
        private final TextView timeText;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.iv_head);
            unreadDot = itemView.findViewById(R.id.iv_new);
            contentText = itemView.findViewById(R.id.tv_msg);
            timeText = itemView.findViewById(R.id.tv_time);
        }
    }
}
