/*
 * Describes one word category as returned by WordTypePresenter: display data (colour, icon, name,
 * description), progress counts and percentage, a parent flag and the word model string. Counts
 * and the percentage are boxed Integers and may be null, while is_parent defaults to false.
 */
package com.rennevio.ui.word.entity;

public class WordType {

    private String color;
    private String description;
    private String icon;
    private Integer id;
    private Integer learned_count;
    private Integer learned_percentage;
    private boolean is_parent;
    private String name;
    private String nameid;
    private Integer total_count;
    private String wordModel;

    /**
     * Static constant shared by all instances; nothing in this class reads it.
     */
    public final static int MY_VOCAB = 1;

    public String getColor() {
        return color;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLearned_count() {
        return learned_count;
    }

    /**
     * The getter name doubles the prefix because the field itself is named is_parent.
     */
    public boolean isIs_parent() {
        return is_parent;
    }

    public Integer getLearned_percentage() {
        return learned_percentage;
    }

    public String getName() {
        return name;
    }

    public String getNameid() {
        return nameid;
    }

    /**
     * Appends a percent sign to the raw percentage, e.g. 45 gives "45%"; a null percentage yields
     * "null%" because string concatenation prints null as the text null.
     */
    public String getPercent() {
        return learned_percentage + "%";
    }

    public Integer getTotal_count() {
        return total_count;
    }

    public String getWordModel() {
        return wordModel;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIs_parent(boolean is_parent) {
        this.is_parent = is_parent;
    }

    public void setLearned_count(Integer learned_count) {
        this.learned_count = learned_count;
    }

    public void setLearned_percentage(Integer learned_percentage) {
        this.learned_percentage = learned_percentage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameid(String nameid) {
        this.nameid = nameid;
    }

    public void setTotal_count(Integer total_count) {
        this.total_count = total_count;
    }

    public void setWordModel(String wordModel) {
        this.wordModel = wordModel;
    }
}
