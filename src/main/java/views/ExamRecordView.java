package views;

import com.rennevio.ui.practice.entity.ExamRecord;

/**
 * The user's exam reports of a question, from ExamRecordPresenter, and one deleted.
 */
public interface ExamRecordView {

    void showExamRecord(ExamRecord record);

    void onCommentDeleted(int id);
}
