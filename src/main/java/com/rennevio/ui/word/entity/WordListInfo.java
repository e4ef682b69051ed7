/*
 * Models one page of a word list: the words themselves in nwords and paging data in page_info,
 * handed whole to WordListCallback.onWordList by WordListPresenter. Each entry is a WordList
 * holding its word id, the separate long new_word_id, a review count and two timestamps kept as
 * strings.
 */
package com.rennevio.ui.word.entity;

import com.branelix.base.BasePageInfo;

import java.util.List;

public class WordListInfo {
    private List<WordList> nwords;
    private BasePageInfo page_info;

    /**
     * Declared as a non-static inner class, so every WordList instance is tied to an enclosing
     * WordListInfo and cannot be built without one.
     */
    public class WordList {
        private String created_at;
        private String last_review;
        /**
         * long, matching the parameter type of WordActionPresenter.deleteWord, which sends this id
         * rather than word_id.
         */
        private long new_word_id;
        private Integer review_count;
        private String word;
        private int word_id;

        public String getCreated_at() {
            return created_at;
        }

        public String getLast_review() {
            return last_review;
        }

        public long getNew_word_id() {
            return new_word_id;
        }

        public Integer getReview_count() {
            return review_count;
        }

        public String getWord() {
            return word;
        }

        public int getWord_id() {
            return word_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setLast_review(String last_review) {
            this.last_review = last_review;
        }

        public void setNew_word_id(long new_word_id) {
            this.new_word_id = new_word_id;
        }

        public void setReview_count(Integer review_count) {
            this.review_count = review_count;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setWord_id(int word_id) {
            this.word_id = word_id;
        }
    }

    public List<WordList> getNwords() {
        return nwords;
    }

    public BasePageInfo getPage_info() {
        return page_info;
    }

    public void setNwords(List<WordList> nwords) {
        this.nwords = nwords;
    }

    public void setPage_info(BasePageInfo page_info) {
        this.page_info = page_info;
    }
}
