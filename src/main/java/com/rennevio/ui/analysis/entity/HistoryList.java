/*
 * One history row holds an Integer id, a name string, an Integer num and a practice count, all set
 * and read with no validation.
 */
package com.rennevio.ui.analysis.entity;

public class HistoryList {
    private Integer id;
    private String name_without_num;
    /**
     * num is stored apart from name_without_num, and nothing in this class combines the two.
     */
    private Integer num;
    private Integer practices_count;

    public Integer getId() {
        return id;
    }

    public String getName_without_num() {
        return name_without_num;
    }

    public Integer getNum() {
        return num;
    }

    public Integer getPractices_count() {
        return practices_count;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName_without_num(String name_without_num) {
        this.name_without_num = name_without_num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setPractices_count(Integer practices_count) {
        this.practices_count = practices_count;
    }
}
