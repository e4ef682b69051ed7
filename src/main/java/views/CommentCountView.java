package views;

/**
 * The number of comments of an item, from CommentCountPresenter; -1 when the request failed.
 */
public interface CommentCountView {

    void showCommentCount(int commentCount);
}
