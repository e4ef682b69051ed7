package ui.word.callback;

import com.rennevio.ui.word.entity.TranslateInfo;
import com.rennevio.weight.pupwindow.entity.AiLanguage;

import java.util.List;

/**
 * There is one method per outcome. A generated article arrives as its full text.
 */
public interface TranslateCallback {

    void onTextReady(String text);

    void onTranslateResult(TranslateInfo result);

    void onLanguagesLoaded(List<AiLanguage> languages);

    void onArticleLoaded(String fullText);
}
