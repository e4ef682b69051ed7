/*
 * Wraps one collection id as a boxed Long, so getCollection_id returns null until the id is set.
 */
package com.rennevio.ui.practice.entity;

public class CollectionInfo {
    private Long collection_id;

    public Long getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(Long collection_id) {
        this.collection_id = collection_id;
    }
}
