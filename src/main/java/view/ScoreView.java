package view;

import com.rennevio.ui.analysis.entity.AnalysisScoreMainEntity;

/**
 * The learning advice of a score report, from ScorePresenter.
 */
public interface ScoreView {
    void showScore(AnalysisScoreMainEntity scoreMain);
}
