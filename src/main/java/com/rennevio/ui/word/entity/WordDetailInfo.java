/*
 * Extends WordInfo with the ids of the neighbouring words and a list of spellings;
 * WordActionPresenter receives it from both the word-detail and the word-set-id requests.
 */
package com.rennevio.ui.word.entity;

import com.rennevio.ui.practice.entity.WordInfo;

import java.util.List;

public class WordDetailInfo extends WordInfo {
    /**
     * Boxed Integer, so either neighbour id can be null rather than defaulting to 0.
     */
    private Integer next_word_id;
    private Integer prev_word_id;
    private List<String> spellings;

    public Integer getNext_word_id() {
        return next_word_id;
    }

    public Integer getPrev_word_id() {
        return prev_word_id;
    }

    public List<String> getSpellings() {
        return spellings;
    }

    public void setNext_word_id(Integer next_word_id) {
        this.next_word_id = next_word_id;
    }

    public void setPrev_word_id(Integer prev_word_id) {
        this.prev_word_id = prev_word_id;
    }

    public void setSpellings(List<String> spellings) {
        this.spellings = spellings;
    }
}
