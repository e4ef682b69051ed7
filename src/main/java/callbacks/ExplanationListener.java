package callbacks;

import com.rennevio.ui.practice.entity.AiExplans;

/**
 * Results of ExplanationPresenter: an AI explanation loaded by id, and one requested (needVip when
 * it is for VIP members only). A failure gives a null item.
 */
public interface ExplanationListener {

    void onExplanationLoaded(AiExplans item);

    void onExplanationUpdate(AiExplans item, boolean needVip);
}
