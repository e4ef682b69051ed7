/*
 * Drives long-press drag reordering for a RecyclerView through ItemTouchHelper and passes each
 * move to a DragSortCallback. A dragged row gets a green highlight, and clearView restores a white
 * background and full opacity. When the touch state returns to idle, the listener is asked to
 * refreshData(false). Swipe directions are declared, but swiping from touch is disabled.
 */
package com.rennevio.ui.practice.adapter;

import android.graphics.Canvas;
import android.graphics.Color;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.rennevio.R;

/**
 * Touch callback for tag reorder management.
 */
public class TagReorderCallback extends ItemTouchHelper.Callback {
    /**
     * Used without a null check in onMove, so it must be set whenever dragging is possible.
     */
    private DragSortCallback reorderListener;

    public TagReorderCallback(DragSortCallback reorderListener) {
        this.reorderListener = reorderListener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Rows of different view types never swap. Otherwise the listener's return value tells
        // ItemTouchHelper whether the move happened.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        return reorderListener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Reached only by a swipe started outside touch handling, since isItemViewSwipeEnabled
        // returns false.
        reorderListener.isPositionDraggable(viewHolder.getAdapterPosition());
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag up/down, swipe left/right.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any active state, drag or swipe, highlights the row; returning to idle asks the listener
        // to refresh.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setBackgroundResource(R.drawable.tv_bg_choice_green);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE)  {
            if (reorderListener != null) {
                reorderListener.refreshData(false);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerview, RecyclerView.ViewHolder viewHolder) {
        // Undoes both the highlight from onSelectedChanged and any fade from onChildDraw.
        viewHolder.itemView.setBackgroundColor(Color.WHITE);
        viewHolder.itemView.setAlpha(1.0f);
        super.clearView(recyclerview, viewHolder);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY,
        int actionState, boolean isCurrentlyActive) {
        // The fade grows with horizontal offset: on a 400px row, a dX of 100 gives 0.75 and a dX
        // of 400 gives 0. It is applied only while swiping, so dragged rows stay opaque.
        final float alpha = 1.0f - Math.abs(dX) / (float)viewHolder.itemView.getWidth();
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            viewHolder.itemView.setAlpha(alpha);
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
