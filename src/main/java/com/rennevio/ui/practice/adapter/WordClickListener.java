package com.rennevio.ui.practice.adapter;

import com.rennevio.weight.textfillinview.FillBlankView;

/**
 * Receives the single word tapped in a clickable answer text. It is FillBlankView's word listener
 * too, so the screens that implement it can hand themselves to FillBlankView.setWordListener.
 */
public interface WordClickListener extends FillBlankView.WordListener {
    @Override
    void onWordClick(String word);
}
