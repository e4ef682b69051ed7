package view;

import com.rennevio.ui.analysis.entity.HistoryDetail;
import com.rennevio.ui.analysis.entity.HistoryEntity;

/**
 * Study records of one question type, from HistoryPresenter: the list page and its summary.
 */
public interface LearningHistoryListView {
    void showHistoryList(HistoryEntity list);

    void showHistoryDetail(HistoryDetail historyDetail);
}
