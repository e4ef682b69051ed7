package views;

/**
 * A comment posted through CommentPresenter.
 */
public interface CommentView {

    void onCommentPosted();
}
