/*
 * Holds one page of community discussion: page info plus a list of threads, each pairing a lead
 * comment with its replies. CommunityMainPresenter receives a whole instance, and
 * CommentDetailPresenter receives a single CommList.
 */
package com.rennevio.ui.community.entity;

import com.branelix.base.BasePageInfo;

import java.util.List;

public class CommunityMainEntity {
    private BasePageInfo page_info;
    private List<CommList> comments;

    public BasePageInfo getPage_info() {
        return page_info;
    }

    public void setPage_info(BasePageInfo page_info) {
        this.page_info = page_info;
    }

    public List<CommList> getComments() {
        return comments;
    }

    public void setComments(List<CommList> comments) {
        this.comments = comments;
    }

    /**
     * One thread: a lead comment and the replies under it. It is an inner, non-static class, so
     * each instance belongs to an enclosing CommunityMainEntity.
     */
    public class CommList {
        private CommunityEntity lead;
        private List<CommunityEntity> replies;

        public CommunityEntity getLead() {
            return lead;
        }

        public void setLead(CommunityEntity lead) {
            this.lead = lead;
        }

        public List<CommunityEntity> getReplies() {
            return replies;
        }

        public void setReplies(List<CommunityEntity> replies) {
            this.replies = replies;
        }
    }
}
