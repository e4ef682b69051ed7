package views;

/**
 * Outcome of posting or deleting a comment, from CommentSubmitPresenter.
 */
public interface CommentListView {

    void onSubmitResult(boolean success);

    void onDeleteSuccess();
}
