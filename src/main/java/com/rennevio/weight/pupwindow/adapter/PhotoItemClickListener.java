package com.rennevio.weight.pupwindow.adapter;

/**
 * Callbacks of the photo source popup: the tag of the tapped row, and the popup closing itself.
 */
public interface PhotoItemClickListener {
    void itemClick(String type);

    void dismiss();
}
