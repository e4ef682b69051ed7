package contract;

import com.rennevio.ui.practice.entity.AnswerInfo;

/**
 * Receives one answer's details loaded by AnswerInfoPresenter, with the two extra values the caller
 * passed along (null when it passed none). A failed load gives a null info.
 */
public interface AnswerInfoView {

    void onAnswerInfoLoaded(AnswerInfo info, String arg1, String arg2);
}
