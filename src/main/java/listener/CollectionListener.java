package listener;

/**
 * A practice record or collection changed (ModelActionPresenter): the list is to be refreshed.
 */
public interface CollectionListener {

    void onCollectionChanged();
}
