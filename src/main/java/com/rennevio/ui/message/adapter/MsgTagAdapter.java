/*
 * Shows message tags as a single-selection row of chips, each styled by its selected flag and
 * given a dot when it has unread items. selectedPosition is seeded from the items' flags in the
 * constructor and updated by the click handler. On a click, the handler flips the flags, rebinds
 * the changed rows and then reports the new tag to the listener.
 */
package com.rennevio.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;
import com.rennevio.ui.base.BaseRecyclerAdapter;
import com.rennevio.ui.message.entity.MsgTag;

import java.util.List;

/**
 * 消息标签适配器
 */

public class MsgTagAdapter extends BaseRecyclerAdapter<MsgTag> {
    /**
     * -1 means no tag is selected; otherwise it holds the index in list of the selected tag.
     */
    private int selectedPosition = -1;

    public interface OnTagSelectListener {
        void onTagSelected(MsgTag tag);
    }

    private OnTagSelectListener listener;

    public MsgTagAdapter(Context context, List<MsgTag> list, OnTagSelectListener listener) {
        super(context, list);
        // A null list leaves selectedPosition at -1. If several items are flagged, the last one's
        // index is kept while the others keep their flags.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected()) {
                    selectedPosition = i;
                }
            }
        }
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(context).inflate(R.layout.msg_tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null || !(holder instanceof TagViewHolder)) {
            return;
        }

        MsgTag tag = list.get(position);
        if (tag == null) {
            return;
        }

        // 选中状态的样式
        if (tag.isSelected()) {
            ((TagViewHolder) holder).tagText.setBackgroundResource(R.drawable.tv_bg_circle_selected);
            ((TagViewHolder) holder).tagText.setTextColor(context.getResources().getColor(R.color.color_black));
        } else {
            ((TagViewHolder) holder).tagText.setBackgroundResource(R.drawable.tv_bg_circle);
            ((TagViewHolder) holder).tagText.setTextColor(context.getResources().getColor(R.color.color_gray_11));
        }
        ((TagViewHolder) holder).tagText.setText(tag.getLabel());

        ((TagViewHolder) holder).unreadDot.setVisibility(tag.getUnread_count() > 0 ? View.VISIBLE : View.GONE);

        ((TagViewHolder) holder).tagText.setOnClickListener(new View.OnClickListener() {
            // With tag 2 selected, tapping tag 5 clears and rebinds 2, then sets and rebinds 5,
            // and passes tag 5 to the listener. Tapping tag 2 again returns before the listener is
            // called.
            @Override
            public void onClick(View v) {
                // 如果之前没有选项被选中，则直接点击选中
                if (selectedPosition == -1) {
                    selectedPosition = position;
                    list.get(selectedPosition).setSelected(true);
                    notifyItemChanged(selectedPosition);
                } else if (selectedPosition != position) {
                    // 之前有选项被选中，则取消选中
                    list.get(selectedPosition).setSelected(false);
                    notifyItemChanged(selectedPosition);

                    // 点击选中新的选项
                    selectedPosition = position;
                    list.get(selectedPosition).setSelected(true);
                    notifyItemChanged(selectedPosition);
                } else if (selectedPosition == position) {
                    return;
                }

                // tag is the item captured at this bind, the same one just selected at position.
                if (listener != null) {
                    listener.onTagSelected(tag);
                }
            }
        });
    }

    /**
     * The inner holder caches the chip text and unread dot looked up from msg_tag_item.
     */
    class TagViewHolder extends RecyclerView.ViewHolder {
        private final ImageView unreadDot;
        private final TextView tagText;

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.tv_tag);
            unreadDot = itemView.findViewById(R.id.iv_new);
        }
    }
}
