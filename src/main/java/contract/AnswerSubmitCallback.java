package contract;

import com.rennevio.ui.practice.entity.WordInfo;

/**
 * Word look-up results from WordDetailPresenter: the word book entry (-1, -1 on failure), its
 * removal, and a word's dictionary info (null on failure).
 */
public interface AnswerSubmitCallback {

    void onWordAdded(long newWordId, int wordSetId);

    void onWordRemoved();

    void onWordInfo(WordInfo info);
}
