package com.rennevio.weight.pupwindow.entity;

/**
 * One row of an option popup: the text shown, an optional type (tag) and audio url, and whether
 * the row is selected.
 */
public class PointEntity {
    private int id;
    private String text;
    private String type;
    private String redio_url;
    private String content;
    private boolean selected;

    public PointEntity(String text) {
        this.text = text;
    }

    public PointEntity(String text, String type) {
        this.text = text;
        this.type = type;
    }

    public PointEntity(String text, String type, boolean selected) {
        this.text = text;
        this.type = type;
        this.selected = selected;
    }

    public PointEntity(String text, String redio_url, String type) {
        this.text = text;
        this.redio_url = redio_url;
        this.type = type;
    }

    public PointEntity(int id, String text, String redio_url, String content, String type) {
        this.id = id;
        this.text = text;
        this.redio_url = redio_url;
        this.content = content;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getRedio_url() {
        return redio_url;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
