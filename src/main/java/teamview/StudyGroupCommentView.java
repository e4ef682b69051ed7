package teamview;

/**
 * A wall post added to or deleted from a study group, from StudyGroupCommentPresenter.
 */
public interface StudyGroupCommentView {

    void onCommentAdded();

    void onCommentDeleted();
}
