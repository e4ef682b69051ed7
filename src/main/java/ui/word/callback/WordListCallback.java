/*
 * Delivers a loaded word list to its listener as one WordListInfo.
 */
package ui.word.callback;

import com.rennevio.ui.word.entity.WordListInfo;

public interface WordListCallback {

    void onWordList(WordListInfo data);
}
