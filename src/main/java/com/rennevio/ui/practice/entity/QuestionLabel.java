package com.rennevio.ui.practice.entity;

import java.io.Serializable;

/**
 * A label of a question (its difficulty, a prediction tag, ...) with the colour it is drawn in.
 */
public class QuestionLabel implements Serializable {

    private String id;
    private String label;
    private String color;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getColor() {
        return color;
    }
}
