package ui.word.callback;

import com.rennevio.ui.word.entity.TranslateInfo;
import com.rennevio.weight.pupwindow.entity.AiLanguage;

import java.util.List;

/**
 * There is one method per outcome. Errors arrive as text, with no code.
 */
public interface TranslateCallback {

    void onTextReady(String text);

    void onTranslateResult(TranslateInfo result);

    void onLanguagesLoaded(List<AiLanguage> languages);

    void onError(String message);
}
