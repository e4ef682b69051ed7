package com.rennevio.ui.practice.entity;

/**
 * Posted on RxBus when a question's collection (colour tag) changes, so every open list and detail
 * page shows the same state. deleteAll means all collections were cleared.
 */
public class CollectionEvent {

    private boolean deleteAll;
    private boolean collection;
    private int id;
    private String type;
    private Long collectionId;

    public CollectionEvent(boolean deleteAll) {
        this.deleteAll = deleteAll;
    }

    public CollectionEvent(boolean collection, int id) {
        this.collection = collection;
        this.id = id;
    }

    public CollectionEvent(boolean collection, int id, String type) {
        this(collection, id);
        this.type = type;
    }

    public CollectionEvent(boolean collection, int id, String type, Long collectionId) {
        this(collection, id, type);
        this.collectionId = collectionId;
    }

    public boolean isDeleteAll() {
        return deleteAll;
    }

    public boolean isCollection() {
        return collection;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Long getCollectionId() {
        return collectionId;
    }
}
