package view;

import com.rennevio.ui.analysis.entity.GradeDetailEntity;

/**
 * A score report being added or edited, from GradePresenter. onAdded gets -1 when adding failed.
 */
public interface GradeView {
    void showGradeDetail(GradeDetailEntity gradeDetail);

    void onAdded(long gradeId);

    void onUpdated();

    void onDeleted();
}
