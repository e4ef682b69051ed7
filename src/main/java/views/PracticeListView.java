package views;

import com.rennevio.ui.practice.entity.QuestionListV2;
import com.rennevio.ui.practice.entity.QuestionTagMain;

/**
 * A page of questions and the filter tags of a question type, from QuestionListPresenter.
 */
public interface PracticeListView {

    void onQuestionListLoaded(QuestionListV2 list);

    void onTagMainLoaded(QuestionTagMain tags);
}
