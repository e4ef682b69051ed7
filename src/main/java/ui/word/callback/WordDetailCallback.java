package ui.word.callback;

import com.rennevio.ui.word.entity.WordDetailInfo;

/**
 * A review reports its word and action, and a delete has its own onWordDeleted.
 */
public interface WordDetailCallback {

    void onWordSetIdsLoaded(long newWordId, int wordSetId);

    void onWordDetail(WordDetailInfo data); //详情

    void onWordReviewed(int wordId, String action);

    void onWordDeleted();
}
