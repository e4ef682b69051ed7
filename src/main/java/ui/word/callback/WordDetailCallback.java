package ui.word.callback;

import com.rennevio.ui.word.entity.WordDetailInfo;

/**
 * Failure carries a code, and an empty result has its own onEmpty.
 */
public interface WordDetailCallback {

    void onProgress(long timestamp, int second);

    void onWordDetail(WordDetailInfo data); //详情

    void onWordFailed(int code, String msg);

    void onEmpty();
}
