package com.rennevio.ui.community.entity;

/**
 * The number of comments an item (answer, question, article) has.
 */
public class CommentCount {
    private int comment_count;

    public int getComment_count() {
        return comment_count;
    }
}
