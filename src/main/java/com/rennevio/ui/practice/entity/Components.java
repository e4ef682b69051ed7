/*
 * Holds one scoring dimension's result: its id (cid), the score earned, the maximum, a blog link
 * and comment text. The eleven CID constants match the eleven Components slots of
 * AnserScoreInfo.Choice, and getComponentsList there collects instances of this class.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;

public class Components implements Serializable {

    public static final String CID_CONTEMT = "content";
    public static final String CID_PRONUNCIATION = "pronunciation";
    public static final String CID_FLUENCY = "fluency";
    public static final String CID_GRAMMAR = "grammar";
    public static final String CID_VOCAB = "vocab";
    public static final String CID_FORM = "form";
    public static final String CID_SPELLING = "spelling";
    public static final String CID_CHOICE = "choice";
    public static final String CID_DEVELOPMENT = "development";
    public static final String CID_PAIR = "pair";
    public static final String CID_LINGUISTIC = "linguistic";


    private String cid;
    /**
     * Neither score nor max is range-checked here, so score may exceed max and max may be 0. For
     * example, score 7.5 with max 10 gives a ratio of 0.75.
     */
    private double score;
    private double max;
    private String blog_url;
    private String comment;

    public String getBlog_url() {
        return blog_url;
    }

    public String getCid() {
        return cid;
    }

    public String getComment() {
        return comment;
    }

    public double getMax() {
        return max;
    }

    public double getScore() {
        return score;
    }

    public void setBlog_url(String blog_url) {
        this.blog_url = blog_url;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setMax(double max) {
        this.max = max;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
