package com.rennevio.ui.practice.entity;

/**
 * A question type offered in MP3 mode: its model (e.g. "read_alouds") and display name.
 */
public class Mp3Topic {

    private String model;
    private String name;

    public Mp3Topic(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }
}
