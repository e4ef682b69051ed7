/*
 * Reports the loaded word types, and separately a single chosen type.
 */
package ui.word.callback;

import com.rennevio.ui.word.entity.WordType;

import java.util.List;

public interface WordTypeCallback {

    void onWordTypesLoaded(List<WordType> types);

    void onWordTypeSelected(WordType type);
}
