/*
 * String values for a word-list filter (learned or unlearned) and a sort order; CREATED_ASC and
 * CREATED_DESC carry "create_asc" and "create_desc", not "created".
 */
package com.rennevio.ui.word.entity;

public class ParamterConstant {
    public final static String LEARNED = "learned";
    public final static String UNLEARNED = "unlearned";
    public final static String DEFAULT = "default";
    public final static String CREATED_ASC = "create_asc";
    public final static String CREATED_DESC = "create_desc";
    public final static String REVIEW_ASC = "review_asc";
    public final static String REVIEW_DESC = "review_desc";
}
