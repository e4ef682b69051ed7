/*
 * Describes one selectable option in a tag, order or filter group: an id, a label, extra info, a
 * tag string, an optional badge, a condition, a prediction_ai flag and whether it is selected. The
 * three-argument constructor sets label, id and selection and leaves the other reference fields
 * null and prediction_ai false.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;

public class QuestionTagV2 implements Serializable {

    /**
     * TAG_ALL and PREDICTION_AI are plain string constants; PREDICTION_AI is separate from the
     * boolean prediction_ai field below, which only its setter changes.
     */
    public static final String TAG_ALL="all";
    public static final String PREDICTION_AI="prediction_ai";
    private String id;
    private String label;
    private String info;
    private String tag;
    private Badge badge;
    /**
     * Starts false; only the three-argument constructor and setSelect change it, so a tag from the
     * no-argument constructor is unselected.
     */
    private boolean isSelect=false;
    private String condition;

    private boolean prediction_ai;

    public QuestionTagV2() {
    }

    /** A tag built on the device: its label, its id (the question type it filters on) and whether it starts selected. */
    public QuestionTagV2(String label, String id, boolean isSelect) {
        this.label = label;
        this.id = id;
        this.isSelect = isSelect;
    }

    public String getCondition() {
        return condition;
    }

    public Badge getBadge() {
        return badge;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }


    public String getLabel() {
        return label;
    }

    public String getTag() {
        return tag;
    }

    public boolean isPrediction_ai() {
        return prediction_ai;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBadge(Badge badge) {
        this.badge = badge;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrediction_ai(boolean prediction_ai) {
        this.prediction_ai = prediction_ai;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Non-static inner class holding the badge text and its two colour strings; it needs an
     * enclosing QuestionTagV2 to be created.
     */
    public class Badge implements Serializable{
        private String text;
        private String color;
        private String bg_color;

        public String getBg_color() {
            return bg_color;
        }

        public String getColor() {
            return color;
        }

        public String getText() {
            return text;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
