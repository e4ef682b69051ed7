package com.rennevio.weight.pupwindow.entity;

/**
 * One entry of a wheel picker: the id reported back and the title shown.
 */
public class SelectEntity {
    private int id;
    private String title;

    public SelectEntity(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
