/*
 * Holds one page of comments: a comment count, the community, paging info and a list of Lead
 * threads. Each Lead pairs a top comment with its replies, both of type AnswerInfo.Comments, so
 * the list is two levels deep. All fields are plain data with getters and setters.
 */
package com.rennevio.ui.practice.entity;

import com.branelix.base.BasePageInfo;
import com.branelix.base.Community;

import java.util.List;

public class CommentOut {

    /**
     * Stored on its own and never worked out from comments, so it can differ from the list size.
     */
    private int comment_count;
    private Community community;
    private BasePageInfo page_info;
    private List<Lead> comments;

    public int getComment_count() {
        return comment_count;
    }

    public Community getCommunity() {
        return community;
    }

    public BasePageInfo getPage_info() {
        return page_info;
    }

    public List<Lead> getComments() {
        return comments;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setComments(List<Lead> comments) {
        this.comments = comments;
    }

    public void setCommunity(Community community) {
        this.community = community;
    }

    public void setPage_info(BasePageInfo page_info) {
        this.page_info = page_info;
    }

    /**
     * Non-static inner class, so its instances are tied to an enclosing CommentOut. replies may be
     * null or empty when a lead has no replies set.
     */
    public class Lead {
        private AnswerInfo.Comments lead;
        private List<AnswerInfo.Comments> replies;

        public AnswerInfo.Comments getLead() {
            return lead;
        }

        public List<AnswerInfo.Comments> getReplies() {
            return replies;
        }

        public void setLead(AnswerInfo.Comments lead) {
            this.lead = lead;
        }

        public void setReplies(List<AnswerInfo.Comments> replies) {
            this.replies = replies;
        }
    }
}
