package views;

import com.rennevio.ui.practice.entity.CommentOut;

/**
 * A page of an item's comments, from CommentListPresenter; null when the request failed.
 */
public interface ReplyView {

    void setComments(CommentOut commentOut);
}
