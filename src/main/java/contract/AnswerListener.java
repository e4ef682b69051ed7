package contract;

import com.rennevio.ui.practice.entity.CollectionInfo;

/**
 * Collection (colour tag) results from CollectionPresenter: the new collection, or null after a
 * removal; and all collections of a type cleared.
 */
public interface AnswerListener {

    void onCollectionChanged(CollectionInfo info);

    void onCollectionsCleared();
}
