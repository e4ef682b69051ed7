package contract;

import com.rennevio.ui.practice.entity.WordAnswer;
import com.rennevio.ui.practice.entity.WordInfo;
import com.rennevio.ui.practice.entity.WordScore;

/**
 * Word results of an answer, from PracticeWordPresenter: the word book entry (-1, -1 on failure),
 * a re-read word's answer and its score, and a word's dictionary info. A failed load gives null.
 */
public interface AnswerDetailView {

    void onWordAdded(long newWordId, int wordSetId);

    void onWordRemoved();

    void onWordInfo(WordInfo info);

    void onWordAnswer(WordAnswer answer);

    void onWordScore(WordScore score);
}
