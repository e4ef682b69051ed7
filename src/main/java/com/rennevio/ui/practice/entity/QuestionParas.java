package com.rennevio.ui.practice.entity;

import java.io.Serializable;

/**
 * One paragraph of a re-order question, with the letter that names it.
 */
public class QuestionParas implements Serializable {

    private String id;
    private String para;

    public String getId() {
        return id;
    }

    public String getPara() {
        return para;
    }
}
