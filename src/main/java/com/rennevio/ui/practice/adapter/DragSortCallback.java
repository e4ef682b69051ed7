/*
 * Contract for drag-sorted lists: a row's drag permission, moves between positions, and a data
 * refresh.
 */
package com.rennevio.ui.practice.adapter;

public interface DragSortCallback {
    boolean isPositionDraggable(int position);

    void refreshData(boolean deletePages);

    boolean onItemMove(int fromPosition, int toPosition);
}
