package com.rennevio.ui.practice.adapter;

/**
 * Receives the single word tapped in a clickable answer text.
 */
public interface WordClickListener {
    void onWordClick(String word);
}
