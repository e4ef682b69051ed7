package view;

import com.rennevio.ui.analysis.entity.RecordList;
import com.rennevio.ui.home.entity.StudyData;

/**
 * Study records by day, from RecordPresenter: the day's study data and the page of records.
 */
public interface LearningHistoryView {
    void showStudyData(StudyData data);

    void showRecords(RecordList list);
}
