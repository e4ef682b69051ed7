/*
 * Holds an exam and its comment tags, which the nested Tags splits into complaint and question
 * lists. REQUIRED and OPTIONAL are string constants declared alongside. The class has no logic
 * beyond getters and setters.
 */
package com.rennevio.ui.practice.entity;

import com.branelix.base.ApeuniInfo;

import java.util.List;

public class CommentTagOut {

    private ApeuniInfo.Exam exam;
    private Tags tags;
    public static final String REQUIRED = "required";
    public static final String OPTIONAL = "optional";

    public ApeuniInfo.Exam getExam() {
        return exam;
    }

    public Tags getTags() {
        return tags;
    }

    public void setExam(ApeuniInfo.Exam exam) {
        this.exam = exam;
    }

    public void setTags(Tags tags) {
        this.tags = tags;
    }

    /**
     * Non-static inner class grouping two lists of ApeuniInfo.CommentTag. Either list stays null
     * if it is never set.
     */
    public class Tags {
        private List<ApeuniInfo.CommentTag> complaint;
        private List<ApeuniInfo.CommentTag> question;

        public List<ApeuniInfo.CommentTag> getComplaint() {
            return complaint;
        }

        public List<ApeuniInfo.CommentTag> getQuestion() {
            return question;
        }

        public void setComplaint(List<ApeuniInfo.CommentTag> complaint) {
            this.complaint = complaint;
        }

        public void setQuestion(List<ApeuniInfo.CommentTag> question) {
            this.question = question;
        }


    }

}
