/*
 * Groups the options a question list screen offers: tag choices and order-method choices as
 * QuestionTagV2 lists, and filter groups as RightTag entries. Each RightTag has a label, a tag
 * string, its option items and a separate list of actions, with a set of fixed string constants
 * kept on it. Lists are stored and returned as given, without copies.
 */
package com.rennevio.ui.practice.entity;

import java.io.Serializable;
import java.util.List;

public class QuestionTagMain implements Serializable {


    private List<QuestionTagV2> tag;
    private List<QuestionTagV2> order_method;
    private List<RightTag> filter;
    public List<RightTag> getFilter() {
        return filter;
    }

    public List<QuestionTagV2> getOrder_method() {
        return order_method;
    }

    public List<QuestionTagV2> getTag() {
        return tag;
    }

    public void setFilter(List<RightTag> filter) {
        this.filter = filter;
    }

    public void setOrder_method(List<QuestionTagV2> order_method) {
        this.order_method = order_method;
    }

    public void setTag(List<QuestionTagV2> tag) {
        this.tag = tag;
    }


    /**
     * Non-static inner class, so both constructors need an enclosing QuestionTagMain; the
     * no-argument one leaves all four fields null, and the two-argument one leaves actions and tag
     * null.
     */
    public class RightTag implements Serializable{
        public static final String KIND="kind";
        public static final String COL_DELETE="col_delete";
        public static final String PRA_DELETE="pra_delete";
        public static final String KIND_COMPLETE="kind_complete";
        public static final String KIND_INCOMPLETE="kind_incomplete";
        /**
         * items and actions are separate lists, and their setters keep the caller's list itself.
         */
        private List<QuestionTagV2> items;
        private List<QuestionTagV2> actions;
        //data filter label
        private String label;
        private String tag;

        public RightTag() {
        }

        /** A filter group built on the device (the loop record screen's type filter). */
        public RightTag(String label, List<QuestionTagV2> items) {
            this.label = label;
            this.items = items;
        }

        public List<QuestionTagV2> getActions() {
            return actions;
        }

        public List<QuestionTagV2> getItems() {
            return items;
        }

        public String getLabel() {
            return label;
        }

        public String getTag() {
            return tag;
        }

        public void setActions(List<QuestionTagV2> actions) {
            this.actions = actions;
        }

        public void setItems(List<QuestionTagV2> items) {
            this.items = items;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }


}
