package com.rennevio.ui.practice.entity;

import com.branelix.base.BasePageInfo;

import java.util.List;

/**
 * One page of the user's "met it in the exam" reports of a question.
 */
public class ExamRecord {

    private List<ExamData> comments;
    private BasePageInfo page_info;

    public List<ExamData> getComments() {
        return comments;
    }

    public BasePageInfo getPage_info() {
        return page_info;
    }

    /**
     * One report: its text and time (seconds). show marks the placeholder row of an empty list.
     */
    public class ExamData {
        private int id;
        private String text;
        private long created_at_time;
        private boolean show;

        public ExamData() {
        }

        public ExamData(boolean show) {
            this.show = show;
        }

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public long getCreated_at_time() {
            return created_at_time;
        }

        public boolean isShow() {
            return show;
        }
    }
}
