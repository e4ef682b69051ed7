/*
 * Holds one page of question results: the QuestionOutItem list, the page info, a toast block with
 * an incomplete count, and a partial_e string, each with a plain getter and setter.
 */
package com.rennevio.ui.practice.entity;

import com.branelix.base.BasePageInfo;

import java.util.List;

public class QuestionListV2 {

    private List<QuestionOutItem> questions;
    private BasePageInfo page_info;
    private ToastInfo toast_info;
    private String partial_e;

    public BasePageInfo getPage_info() {
        return page_info;
    }

    public String getPartial_e() {
        return partial_e;
    }

    public List<QuestionOutItem> getQuestions() {
        return questions;
    }

    public ToastInfo getToast_info() {
        return toast_info;
    }

    public void setPage_info(BasePageInfo page_info) {
        this.page_info = page_info;
    }

    public void setPartial_e(String partial_e) {
        this.partial_e = partial_e;
    }

    public void setQuestions(List<QuestionOutItem> questions) {
        this.questions = questions;
    }

    public void setToast_info(ToastInfo toast_info) {
        this.toast_info = toast_info;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing QuestionListV2; incomplete_count
     * is an int and reads 0 when never set.
     */
    public class ToastInfo {
        private int incomplete_count;

        public int getIncomplete_count() {
            return incomplete_count;
        }

        public void setIncomplete_count(int incomplete_count) {
            this.incomplete_count = incomplete_count;
        }
    }
}
